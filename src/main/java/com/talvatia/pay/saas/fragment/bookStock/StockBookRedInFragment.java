/*
 * Edits the quantity of a product already in the book-stock cart. It reopens the same pop-up
 * keypad, pre-filled with the line's current count, unit and temporary price. It runs the same
 * stock and allowed-quantity checks before opening. While wholesale is supported, a text listener
 * switches the read-only price between purchase and wholesale as the typed quantity crosses the
 * batch threshold. Confirming writes the new count and price onto the existing CartProductModel in
 * place and notifies ShopCartManager; no new cart line is added.
 */
package com.talvatia.pay.saas.fragment.bookStock;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BookStockConfrimActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import com.talvatia.pay.saas.constants.AppConst;

public class StockBookRedInFragment extends BaseStockRedInFragment {
    String priceBatchTxt = I18nUtils.getString(R.string.stock_wholesale_price);
    String priceInStockTxt = I18nUtils.getString(R.string.logistics_book_price);
    /**
     * Kept as a field rather than a local, and overwritten on each showKeyBoard call. The listener
     * reads whatever value the field holds at the moment text changes.
     */
    double overBatchNum;

    @Override
    protected void showKeyBoard(CartProductModel model) {
        final ProductModel productModel = model.getProductModel();
        // Opening is refused when warehouse stock is zero or less, unless the global over-order
        // flag or the product's own booking flag allows it.
        if (productModel.getTmpStockCount() <= 0 && !BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT && !model.getProductModel().isCanBookProduct()) {
            //仓库库存不足且不允许超订
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_shortage_of_warehouse_stock));
            return;
        }
        final double canInStockNum = productModel.getCanInStockNumWithOverStock(getScenesType(), BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT);

        if (canInStockNum <= 0) {//可入库数量需大于0
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }
        final double[] tempPrice = new double[1];
        double inPrice, batchPrice;

        // With a purchase unit, the prices are scaled up and the threshold scaled down by the
        // convert scale, so they match the purchase unit in which the count is typed.
        if (productModel.hasGoodsPurchaseUnit()) {
            inPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getPurchasePrice()), productModel.getGoodsConvertScale()).doubleValue();
            batchPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getWholesalePrice()), productModel.getGoodsConvertScale()).doubleValue();
            overBatchNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getBatchNumber()), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();
        } else {
            inPrice = productModel.getPurchasePrice();
            batchPrice = productModel.getWholesalePrice();
            overBatchNum = productModel.getBatchNumber();
        }
        final double overPrice = inPrice;
        final double overBatchPrice = batchPrice;
        // Starts from the line's current temporary price, so confirming without typing keeps the
        // price unchanged.
        tempPrice[0] = productModel.getTmpStockPrice(isStoreLogin, getScenesType());
        String priceTxt;

        // The label is chosen by exact equality. A stored price equal to the converted wholesale
        // price shows the wholesale label; any other value shows the purchase-price label.
        if (productModel.getTmpStockPrice(isStoreLogin,getScenesType()) == overBatchPrice && productModel.isSupportWholesale()) {
            priceTxt = priceBatchTxt;
        } else {
            priceTxt = priceInStockTxt;
        }
        final KeyBoardDialog keyBoard = new KeyBoardDialog(requireActivity())
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(productModel.getTmpUnit()) + ")")
                .showSecondTitleRightLayout(showPrice)
                .setMaxNumber(StringHelp.formatDoubleCount(canInStockNum))
                .setTvSecondTitleRithtTop(priceTxt)
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(model.getCount()))
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(productModel.getTmpStockPrice(isStoreLogin,getScenesType())))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // Closes first. An empty entry leaves the count and price unchanged, and a
                        // value of zero or less only shows a toast.
                        dialog.dismissWithAnimation();
                        //数量
                        String numStr = dialog.getSecondTitleLeftBottomNum();

                        if (!StringHelp.isEmpty(numStr)) {
                            double num = AmtHelps.strToBigDecimal(numStr).doubleValue();
                            if (num <= 0) {
                                toast(I18nUtils.getString(R.string.toast_order_product_not_zero));
                            } else {
                                // Updates the existing cart entry in place. The notification that
                                // follows is what tells cart listeners about the change.
                                model.setCount(num);
                                model.getProductModel().setTmpStockPrice(tempPrice[0]);
                                ShopCartManager.getInstance().notifyChange(productModel);
                            }
                        }
                    }
                }).showWithDialog();
        // The price is read-only. Only a change of quantity across the threshold changes it.
        keyBoard.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
        if (productModel.isSupportWholesale()) {
            keyBoard.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String numStr) {
                    // Typing a quantity at or above the threshold selects the wholesale price; a
                    // lower or empty value restores the purchase price. Either way, the choice is
                    // stored in tempPrice for confirm to use.
                    if (!TextUtils.isEmpty(numStr) && AmtHelps.strToBigDecimal(numStr).doubleValue() >= overBatchNum) {
                        keyBoard.setTvSecondTitleRithtTop(priceBatchTxt);
                        keyBoard.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(overBatchPrice));
                        tempPrice[0] = overBatchPrice;
                    } else {
                        keyBoard.setTvSecondTitleRithtTop(priceInStockTxt);
                        keyBoard.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(overPrice));
                        tempPrice[0] = overPrice;
                    }

                }
            });
        }
    }

    @Override
    public int getScenesType() {
        // This is the same scene constant as the products fragment, so both compute the allowed
        // quantity the same way.
        return AppConst.ShopCartScenes.BOOK_PRODUCT;
    }
}
