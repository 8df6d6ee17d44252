/*
 * Handles the transfer scene of the camera scan screen: a scanned cart line opens a numeric
 * keyboard for its quantity, capped by the product's allowed quantity. The keyboard also shows the
 * unit price when showPrice is set. On confirm, a positive quantity, together with the price and
 * unit, is written into the cart line, and ShopCartManager is notified of the change.
 */
package com.talvatia.pay.saas.activity.stock;

import android.text.TextUtils;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.AppConst;

public class StockShiftScanInActivity extends BaseStockCameraScanActivity {
    @Override
    protected void showKeyBoard(final CartProductModel cModel) {
        final ProductModel model = cModel.getProductModel();
        // A limit of zero or below means no more can be added, so only a toast is shown.
        double max = model.getCanInStockNum(getScenesType(), false);
        if(max <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }
        // The price text depends on whether the user logs in as a storehouse.
        String inPrice = StringHelp.formatMoneyFen(model.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));

        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(this).changeSceneType(SceneType.IN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                .setTvSecondTitleRithtTop(I18nUtils.getString(R.string.logistics_refect_shift_price))
                .showFirstTitleRightLayout(false)
                .setEtFirstSelected(true)
                .showSecondTitleRightLayout(showPrice)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(model.getStockUnit())+")")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(max == Integer.MAX_VALUE ? 1 : max))
                .setMaxNumber(StringHelp.formatDoubleCount(max))
                .setSecondTitleRithtBottomInPrice(inPrice)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        String numStr = keyBoardDialog.getSecondTitleLeftBottomNum();
                        String amtStr = keyBoardDialog.getSecondTitleRithtBottomInPrice();
                        // The unit chosen in the dialog is stored as the tag of the unit view;
                        // without one the stock unit is used.
                        String unit = (String) keyBoardDialog.getTvSecondTitleLeftTop().getTag();
                        if(TextUtils.isEmpty(unit)) {
                            unit = model.getStockUnit();
                        }
                        // Empty input only closes the dialog, and a zero or negative quantity
                        // shows a toast; in both cases the cart line is left unchanged.
                        if(!StringHelp.isEmpty(numStr)) {
                            double num = AmtHelps.strToBigDecimal(numStr).doubleValue();
                            double amt = AmtHelps.strToAmt(amtStr).doubleValue();
                            if(num <= 0) {
                                toast(I18nUtils.getString(R.string.toast_shift_product_not_zero));
                            } else {
                                model.setTmpStockPrice(amt);
                                model.setTmpUnit(unit);
                                cModel.setProductModel(model);
                                cModel.setCount(num);
                                ShopCartManager.getInstance().notifyChange(model);
                            }
                        }
                        keyBoardDialog.dismissWithAnimation();
                    }
                });
        // Adds the dialog's unit-switching behaviour for this product and scene.
        DialogUtils.keyBoardDialogEventForUnit(keyBoardDialog.showWithDialog(),model,getScenesType(),true);
    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.SHIFT_PRODUCT;
    }
}
