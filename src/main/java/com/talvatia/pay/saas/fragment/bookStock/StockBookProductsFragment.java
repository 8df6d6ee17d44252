/*
 * Handles product taps in the book-stock purchasing mall and turns them into cart entries through
 * the shared ShopCartManager. A tap on a product not yet in the cart, or any tap when the stored
 * STOCK_OPERTE setting is non-zero, opens a pop-up numeric keypad. Otherwise the tap adds one to
 * the existing cart line. The keypad checks the warehouse stock and the allowed quantity first. It
 * then shows a read-only unit price that switches between the purchase price and the wholesale
 * price as the typed quantity crosses the wholesale batch threshold. On confirm, the chosen price
 * and unit are written onto the ProductModel before a new CartProductModel is added.
 */
package com.talvatia.pay.saas.fragment.bookStock;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 采购商城
 */
public class StockBookProductsFragment extends SupplyChainProductFragment {

    /**
     * Both price labels are resolved once, when the fragment is created; the keypad swaps between
     * them as it changes which price applies.
     */
    String priceBatchTxt = I18nUtils.getString(R.string.stock_wholesale_price);
    String priceInStockTxt = I18nUtils.getString(R.string.logistics_book_price);

    @Override
    protected void initView() {
        super.initView();
        // INVISIBLE rather than GONE, so the hidden back button and title still take up their
        // layout space.
        binding.backBtn.setVisibility(View.INVISIBLE);
        binding.titleTv.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Ignores taps while a keypad dialog is showing, so a second dialog cannot be stacked on
        // top.
        if (keyBoardDialog != null && keyBoardDialog.isShown()) return;
        // The stored setting defaults to 0. With 0, a tap on a product already in the cart adds
        // one to its count; with any other value, the tap opens the keypad instead.
        int stockOperate = MmkvUtil.get("STOCK_OPERTE", 0);

        final CartProductModel cartModel = ShopCartManager.getInstance().findByProductId(model.getGoodsId());
        if (cartModel == null) {
            // First tap on a product: seeds the temporary price from the stock price for the
            // current login type, and the temporary unit from the stock unit, before the keypad
            // opens.
            model.setTmpStockPrice(model.getStockPriceByLoginInfo(isStoreLogin));
            model.setTmpUnit(model.getStockUnit());
            keyBoard(model);
        } else {
            if (stockOperate == 0) {
                if (model.hasStockLimit()) {
                    // The limit check uses cart count + 1 + goods count. For example, with a cart
                    // count of 3, a goods count of 2 and a limit of 5, the total is 6, so the
                    // toast is shown and the count stays at 3.
                    double countAfterAdd = cartModel.getCount() + 1d + model.getGoodsCount();
                    if (model.getStockLimit() < countAfterAdd) {
                        toast(I18nUtils.getString(R.string.yi_da_dao_ku_cun_shang_xian));
                        return;
                    }
                }
                cartModel.setCount(cartModel.getCount() + 1);
                // The cart count is changed in place, so the manager must be notified for
                // listeners to see the change.
                ShopCartManager.getInstance().notifyChange(model);
            } else {
                keyBoard(model);
            }
        }

    }

    @Override
    protected ProductQueryParams getProductQueryParams(long selectedKind, String keyword) {
        super.getProductQueryParams(selectedKind, keyword);
        // Runs after super has filled productQueryParams. It attaches the static booked-goods map
        // shared through BaseStockActivity to the query.
        productQueryParams.productCountMap = BaseStockActivity.bookGoodsIds;
        return productQueryParams;
    }

    @Override
    protected void keyBoard(ProductModel productModel) {
        super.keyBoard(productModel);
        // Stops when the stored stock count is zero or less, unless over-ordering is allowed
        // globally or this product allows booking.
        if (productModel.getTmpStockCount() <= 0 && !BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT && !productModel.isCanBookProduct()) {
            //仓库库存不足且不允许超订
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_shortage_of_warehouse_stock));
            return;
        }

        // The maximum quantity depends on this fragment's scene type and the over-order flag. Zero
        // or less means nothing more can be stocked in.
        final double canInStockNum = productModel.getCanInStockNumWithOverStock(getScenesType(), BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT);
        if (canInStockNum <= 0) {//可入库数量需大于0
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }

        final String unit;
        double inPrice, batchPrice, overBatchNum;
        // A one-element array is used because the anonymous listeners below can only capture
        // effectively final variables, yet they must change the price that confirm will use.
        final double[] tempPrice = new double[1];
        String priceTxt = priceInStockTxt;

        // With a purchase unit, both prices are scaled by the convert scale through the multiply
        // helper, and the batch threshold through the divide helper, so all three are in purchase
        // units. Without one, the raw stock-unit values are used.
        if (productModel.hasGoodsPurchaseUnit()) {
            unit = productModel.getGoodsPurchaseUnit();
            batchPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getWholesalePrice()), productModel.getGoodsConvertScale()).doubleValue();
            inPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getPurchasePrice()), productModel.getGoodsConvertScale()).doubleValue();
            overBatchNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getBatchNumber()), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();
        } else {
            inPrice = productModel.getPurchasePrice();
            unit = productModel.getStockUnit();
            overBatchNum = productModel.getBatchNumber();
            batchPrice = productModel.getWholesalePrice();
        }
        // Copied into a final local so the text listener can restore the purchase price.
        final double overPrice = inPrice;
        tempPrice[0] = inPrice;

        // This local dialog is separate from the keyBoardDialog field checked in onClickModel.
        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(unit) + ")")
                .showSecondTitleRightLayout(showPrice)
                .setTvSecondTitleRithtTop(priceTxt)
                .setMaxNumber(StringHelp.formatDoubleCount(canInStockNum))
                .setSecondTitleLeftBottomNum(canInStockNum < 1 ? canInStockNum + "" : "1")
                //单价
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(inPrice))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // The dialog closes first, so it also closes when the input is empty or
                        // zero. An empty entry adds nothing and shows no message.
                        dialog.dismissWithAnimation();
                        //数量
                        String numStr = dialog.getSecondTitleLeftBottomNum();

                        if (!StringHelp.isEmpty(numStr)) {
                            double num = AmtHelps.strToBigDecimal(numStr).doubleValue();
                            if (num <= 0) {
                                toast(R.string.toast_order_product_not_zero);
                            } else {

                                // The price chosen by the listener and the unit picked above are
                                // stored on the product before the new cart line is created from
                                // it.
                                productModel.setTmpStockPrice(tempPrice[0]);
                                productModel.setTmpUnit(unit);
                                CartProductModel cartProductModel = new CartProductModel(num, productModel);
                                ShopCartManager.getInstance().addProduct(cartProductModel);
                            }

                        }
                    }
                }).showWithDialog();
        // Sets the starting price after the dialog is shown. A threshold of 1 or less makes the
        // wholesale price apply from the start, when wholesale is supported.
        if (overBatchNum <= 1 && productModel.isSupportWholesale()) {
            keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(batchPrice));
            keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
            tempPrice[0] = batchPrice;

        } else {
            keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(inPrice));
            keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
            tempPrice[0] = inPrice;
        }
        // The price field is read-only. The price changes only when the quantity moves it across
        // the threshold.
        keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
        if (productModel.isSupportWholesale()) {
            keyBoardDialog.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String numStr) {
                    // Compares the typed quantity with the threshold. For example, with a
                    // threshold of 2, typing 3 selects the wholesale price and typing 1 goes back
                    // to the purchase price. Clearing the field also falls back to the purchase
                    // price.
                    if (!TextUtils.isEmpty(numStr) && AmtHelps.strToBigDecimal(numStr).doubleValue() >= overBatchNum) {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(batchPrice));
                        tempPrice[0] = batchPrice;
                    } else {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(overPrice));
                        tempPrice[0] = overPrice;
                    }

                }
            });
        }
    }

    /**
     * The overload that takes a SKU flag does nothing in this fragment.
     */
    @Override
    protected void onClickModel(ProductModel model, boolean productsSkus) {
    }


    @Override
    public int getScenesType() {
        // This scene constant is also passed to getCanInStockNumWithOverStock, so it affects the
        // quantity limit.
        return AppConst.ShopCartScenes.BOOK_PRODUCT;
    }
}
