/*
 * Lets a camera-scanned product be counted for a stock check by opening a pop-up number keyboard
 * for that cart line. initViews decides once, from permission "501125", whether old stock figures
 * may be shown, and showKeyBoard applies that choice per product. Confirming writes the entered
 * count back to the cart line and notifies ShopCartManager.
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
 * 按摄像头扫描盘存处理Activity
 */
public class StockCheckScanInActivity extends BaseStockCameraScanActivity {

    /**
     * False when permission "501125" is held; set before super.initViews() runs.
     */
    private boolean isShowStockTxt = true;

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES;
    }

    @Override
    protected void initViews() {
        if(AppPermissionHelps.actionCheckPermission("501125")){
            isShowStockTxt = false;
        }else {
            isShowStockTxt = true;
        }
        super.initViews();
    }

    @Override
    protected void showKeyBoard(final CartProductModel productModel) {
            // A non-main spec shows no stock; later products still follow the permission.
            boolean showStockTxt = isShowStockTxt && !productModel.getProductModel().isNoMainSpcProduct();
            keyBoardDialog.creat(KeyBoardDialogType.POP).
                    changeSceneType(SceneType.STOCK_CHECK).
                    setEtFirstSelected(true).setSupportFirstMinus(true).
                    setFirstTitleLeftName(productModel.getProductModel().getGoodsName()).
                    setFirstTitleRightOldStockNum(showStockTxt ? StringHelp.formatDoubleCount(productModel.getProductModel().getGoodsCount()) : "").
                    setSecondTitleLeftBottomNum(showStockTxt ? StringHelp.formatDoubleCount(productModel.getProductModel().getGoodsCount()) : "");
            // Only products with a stock limit get a maximum, taken from getCanInStockNum for the
            // check scene.
            if (productModel.getProductModel().hasStockLimit()) {
                keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(productModel.getProductModel().getCanInStockNum(getScenesType())));
            }
            keyBoardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                @Override
                public void onClick(KeyBoardDialog dialog) {
                    // An empty entry changes nothing and just closes the keyboard.
                    String count = dialog.getSecondTitleLeftBottomNum();
                    if (!StringHelp.isEmpty(count)) {
                        double iCount = AmtHelps.strToBigDecimal(count).doubleValue();
                        // Both bounds are inclusive, so 100000 and -100000 pass while 100000.5 is
                        // refused. Returning early keeps the keyboard open for correction.
                        if (iCount > 100000.0 || iCount < -100000.0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_shu_liang_yao_zai_fyilinglinglinglingling_yilinglinglinglingling_zhi_jian_iii));
                            return;
                        }
                        // The count may be negative, since the first field accepts a minus sign.
                        productModel.setCount(iCount);
                        ShopCartManager.getInstance().notifyChange(productModel.getProductModel());
                    }
                    dialog.dismissWithAnimation();
                }
            }).showWithDialog();
    }
}
