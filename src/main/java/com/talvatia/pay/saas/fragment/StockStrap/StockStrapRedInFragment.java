/*
 * Edits the quantity of an item already in the reported-loss cart. showKeyBoard opens the keypad
 * prefilled with the item's current count; on confirm, it writes the new count back and tells
 * ShopCartManager that the product changed. initView decides once, from permission 501125, whether
 * stock is shown, and each keypad open narrows that per product.
 */
package com.talvatia.pay.saas.fragment.StockStrap;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.AppConst;

public class StockStrapRedInFragment extends BaseStockRedInFragment{
    @Override
    protected void initView() {
        super.initView();
        // Stock text is allowed only when permission 501125 is not granted.
        isShowStockTxt = AppPermissionHelps.actionCheckPermission("501125")?false:true;
    }

    @Override
    protected void showKeyBoard(CartProductModel model) {
        // A request to open the keypad is ignored while one is already showing.
        if (keyBoardDialog != null && keyBoardDialog.isShown())
            return;
        // A non-main spec product shows no stock; later products still follow the permission.
        boolean showStockTxt = isShowStockTxt && !model.getProductModel().isNoMainSpcProduct();

        keyBoardDialog
                .creat(KeyBoardDialogType.POP)
                .changeSceneType(SceneType.STOCK_QUERY)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setFirstTitleLeftName(model.getProductModel().getGoodsName())
                .setFirstTitleRightOldStockNum(showStockTxt ? StringHelp.formatDoubleCount(model.getProductModel().getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(model.getCount()));

        // A maximum is set here only for stock-limited products.
        if (model.getProductModel().hasStockLimit()) {
            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(model.getProductModel().getCanInStockNum(getScenesType())));
        }
        keyBoardDialog
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // Dismissed first, so an empty entry closes the keypad with a toast and
                        // leaves the count unchanged.
                        dialog.dismissWithAnimation();
                        if (StringHelp.isEmpty(dialog.getSecondTitleLeftBottomNum())) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_bao_sun_dian_shu_liang));
                            return;
                        }
                        double numPack = AmtHelps.strToBigDecimal(dialog.getSecondTitleLeftBottomNum()).doubleValue();
                        // The count on the existing cart entry is replaced, not added to, e.g.
                        // entering 4 turns a count of 1 into 4, and notifyChange is then called
                        // with its product.
                        model.setCount(numPack);
                        ShopCartManager.getInstance().notifyChange(model.getProductModel());
                    }
                }).showWithDialog();
    }


    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS;
    }
}
