/*
 * Opens the quantity keypad for a scanned booking line. showKeyBoard first rejects goods the
 * warehouse cannot supply. It then works out the unit, the booking price, the wholesale price and
 * the wholesale threshold, and opens a keypad seeded with the line's count. For wholesale goods, a
 * text listener switches the shown price as the typed quantity crosses the threshold and keeps the
 * chosen price in a shared one-element array. On confirm, the price, unit and count are written to
 * the cart line and the cart is notified.
 */
package com.talvatia.pay.saas.activity.stock;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 订货扫码
 * <p>
 * Booking scan screen: a scanned product opens a keypad for the quantity; the price is the
 * booking price, or the wholesale price once the quantity reaches the wholesale threshold. Goods
 * without warehouse stock can be booked only when over-ordering is allowed.
 */
public class StockBookScanInActivity extends BaseStockCameraScanActivity {

    /**
     * Price captions are read once, when the activity instance is built.
     */
    private final String priceBatchTxt = I18nUtils.getString(R.string.stock_wholesale_price);
    private final String priceInStockTxt = I18nUtils.getString(R.string.logistics_book_price);

    @Override
    protected void showKeyBoard(final CartProductModel cModel) {
        final ProductModel model = cModel.getProductModel();
        // The line is refused only when all three hold: no warehouse stock, over-ordering off, and
        // the product not bookable. Either flag alone lets a zero-stock product through.
        if (model.getTmpStockCount() <= 0 && !BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT && !model.isCanBookProduct()) {
            //仓库库存不足且不允许超订
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_shortage_of_warehouse_stock));
            return;
        }
        // The over-ordering flag is the static one that BookStockActivity.toThere sets. If the
        // allowance is zero or less, no keypad is shown.
        final double canInStockNum = model.getCanInStockNumWithOverStock(getScenesType(), BookStockConfrimActivity.IS_OVER_ORDER_PRODUCT);
        if (canInStockNum <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }

        final String unit;
        final double inPrice;
        final double batchPrice;
        final double overBatchNum;
        // With a purchase unit the prices are per purchase unit and the threshold is counted in
        // purchase units.
        if (model.hasGoodsPurchaseUnit()) {
            unit = model.getGoodsPurchaseUnit();
            // For example, with a convert scale of 6, a purchase price of 2 becomes 12, a
            // wholesale price of 1.5 becomes 9, and a batch number of 12 becomes a threshold of 2.
            inPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getPurchasePrice()), model.getGoodsConvertScale()).doubleValue();
            batchPrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getWholesalePrice()), model.getGoodsConvertScale()).doubleValue();
            overBatchNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(model.getBatchNumber()), BigDecimal.valueOf(model.getGoodsConvertScale())).doubleValue();
        } else {
            unit = model.getStockUnit();
            inPrice = model.getPurchasePrice();
            batchPrice = model.getWholesalePrice();
            overBatchNum = model.getBatchNumber();
        }
        // A new line starts at one piece, an existing one at its count, within the allowance.
        double count = cModel.getCount() > 0 ? cModel.getCount() : 1;
        // The starting count is clamped, so an existing count of 10 with an allowance of 8 opens
        // at 8.
        if (count > canInStockNum) {
            count = canInStockNum;
        }
        // Wholesale needs both support and a count at the threshold. With a threshold of 2, a
        // count of 2 takes batchPrice and a count of 1.5 takes inPrice.
        final boolean wholesale = model.isSupportWholesale() && count >= overBatchNum;
        // The array lets the anonymous listeners change the price that the confirm handler later
        // stores, since captured locals must be effectively final.
        final double[] tempPrice = new double[]{wholesale ? batchPrice : inPrice};

        final KeyBoardDialog keyBoardDialog = new KeyBoardDialog(this)
                .changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(unit) + ")")
                .showSecondTitleRightLayout(showPrice)
                .setTvSecondTitleRithtTop(wholesale ? priceBatchTxt : priceInStockTxt)
                .setMaxNumber(StringHelp.formatDoubleCount(canInStockNum))
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(count))
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(tempPrice[0]))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // Empty input stores nothing, but the dialog still closes.
                        String numStr = dialog.getSecondTitleLeftBottomNum();
                        if (!StringHelp.isEmpty(numStr)) {
                            double num = AmtHelps.strToBigDecimal(numStr).doubleValue();
                            // A zero or negative quantity only shows a toast and leaves the cart
                            // line as it was.
                            if (num <= 0) {
                                toast(I18nUtils.getString(R.string.toast_order_product_not_zero));
                            } else {
                                // This is the price last picked by the text listener, or the
                                // opening price when the product has no wholesale support.
                                model.setTmpStockPrice(tempPrice[0]);
                                model.setTmpUnit(unit);
                                cModel.setProductModel(model);
                                cModel.setCount(num);
                                // The cart is notified only after price, unit, product and count
                                // are all set, so listeners see the finished line.
                                ShopCartManager.getInstance().notifyChange(model);
                            }
                        }
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog();
        // The price follows the quantity only; it cannot be typed.
        keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
        // Only wholesale goods get the listener; other goods keep inPrice whatever quantity is
        // typed.
        if (model.isSupportWholesale()) {
            keyBoardDialog.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String numStr) {
                    // The threshold uses >=, as the opening choice does, so typing exactly the
                    // threshold switches to the wholesale price.
                    if (!TextUtils.isEmpty(numStr) && AmtHelps.strToBigDecimal(numStr).doubleValue() >= overBatchNum) {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(batchPrice));
                        tempPrice[0] = batchPrice;
                    } else {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(inPrice));
                        tempPrice[0] = inPrice;
                    }
                }
            });
        }
    }

    @Override
    public int getScenesType() {
        // This is the same booking scene that BookStockActivity returns, and showKeyBoard passes
        // it to the allowance lookup.
        return AppConst.ShopCartScenes.BOOK_PRODUCT;
    }
}
