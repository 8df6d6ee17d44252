package com.talvatia.pay.saas.activity.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvatia.pay.saas.fragment.bookStock.StockBookProductsFragment;
import com.talvatia.pay.saas.fragment.bookStock.StockBookRedInFragment;
import com.talvatia.pay.saas.model.BookModel;

import java.util.HashMap;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 订货商品选择activity
 * <p>
 * Picks the goods of a booking (stock order from a warehouse). The warehouse's orderable goods
 * and their counts (BookModel.map) limit the product list through bookGoodsIds, and its
 * over-ordering flag decides whether goods without warehouse stock may be booked.
 */
public class BookStockActivity extends BaseStockActivity {

    public static final String INTENT_BOOK_SHOP_ID = "intent_book_shop_id";

    /**
     * @param shopId    the warehouse the goods are ordered from
     * @param bookModel the warehouse's orderable goods, as loaded by the confirmation screen
     */
    public static void toThere(Activity activity, long shopId, BookModel bookModel) {
        bookGoodsIds = bookModel != null ? bookModel.map : new HashMap<>();
        BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT = bookModel != null && bookModel.isOverOrdering;
        Intent intent = new Intent(activity, BookStockActivity.class);
        intent.putExtra(INTENT_BOOK_SHOP_ID, shopId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void confirm() {

    }

    @Override
    protected void initViews() {
        // Both fragments must be assigned before super.initViews(), which pages them.
        productsFragment = new StockBookProductsFragment();
        redInFragment = new StockBookRedInFragment();
        super.initViews();
    }

    @Override
    protected boolean onBackAction() {
        boolean onBackAction = super.onBackAction();
        if (onBackAction) {
            finish();
        }
        return false;
    }

    @Override
    protected int getScenesType() {
        return AppConst.ShopCartScenes.BOOK_PRODUCT;
    }
}
