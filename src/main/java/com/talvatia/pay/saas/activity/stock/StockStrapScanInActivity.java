/*
 * Scan-entry screen for the loss-of-goods scene that, when a scanned cart line is edited, opens a
 * pop-up number keyboard showing the product name, the current count and, where allowed, the stock
 * figure. The keyboard accepts a leading minus and caps input at the product's in-stock limit when
 * the product has one. Confirming writes the typed number back to the cart line and notifies the
 * cart manager; an empty entry leaves the count unchanged and shows a prompt instead.
 */
package com.talvatia.pay.saas.activity.stock;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 报损扫码录入
 */
public class StockStrapScanInActivity extends BaseStockCameraScanActivity {

    @Override
    protected void initViews() {
        super.initViews();
        // Holding action permission "501125" hides the stock figure; without it the figure is
        // shown.
        if (AppPermissionHelps.actionCheckPermission("501125")) {
            isShowStockTxt = false;
        }else {
            isShowStockTxt = true;
        }
    }
    /**
     * Whether the permission allows the stock figure to be shown; set in initViews.
     */
    private boolean isShowStockTxt = true;
    @Override
    protected void showKeyBoard(CartProductModel model) {
        // Non-main-spec products hide the stock figure even when the permission allows it, so the
        // right title gets an empty string.
        boolean showStockTxt = isShowStockTxt && !model.getProductModel().isNoMainSpcProduct();
        keyBoardDialog.creat(KeyBoardDialogType.POP)
                .changeSceneType(SceneType.STOCK_QUERY)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setFirstTitleLeftName(model.getProductModel().getGoodsName())
                .setFirstTitleRightOldStockNum(showStockTxt ? StringHelp.formatDoubleCount(Double.valueOf(model.getProductModel().getGoodsCount())):"")
                .setSecondTitleLeftBottomNum(model.getCount() + "");
        if (model.getProductModel().hasStockLimit()) {
            // The cap comes from getCanInStockNum for this screen's scene type and is formatted
            // the same way as the stock figure.
            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(Double.valueOf(model.getProductModel().getCanInStockNum(getScenesType()))));
        }
        keyBoardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // The keyboard closes before validation, so an empty entry both closes it
                        // and shows the toast.
                        dialog.dismissWithAnimation();
                        if (!StringHelp.isEmpty(dialog.getSecondTitleLeftBottomNum())) {
                            // The text is parsed through BigDecimal, then narrowed to double
                            // because the cart line stores its count as a double.
                            double number = AmtHelps.strToBigDecimal(dialog.getSecondTitleLeftBottomNum()).doubleValue();
                            model.setCount(number);
                            // The count is changed in place on the cart line, so the cart manager
                            // must be told explicitly for listeners to refresh.
                            ShopCartManager.getInstance().notifyChange(model.getProductModel());
                        } else {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_bao_sun_dian_shu_liang));
                        }
                    }
                })
                .showWithDialog();
    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS;
    }
}
