/*
 * Stock-check version of the scan-in list. Tapping a cart row opens the keypad filled in with that
 * row's current count, and confirming replaces that count in place and notifies ShopCartManager.
 */
package com.talvatia.pay.saas.fragment.checkStock;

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

import java.math.BigDecimal;
import com.talvatia.pay.saas.constants.AppConst;

public class StockCheckRedInFragment extends BaseStockRedInFragment {

    @Override
    protected void initView() {
        super.initView();
        // Holding this permission code hides stock counts in the keypad; without it they are
        // shown.
        if (AppPermissionHelps.actionCheckPermission("501125")) {
            isShowStockTxt = false;
        } else {
            isShowStockTxt = true;
        }
    }

    @Override
    protected void showKeyBoard(CartProductModel product) {
        // The dialog comes from the base initView; a tap while it is already showing is ignored.
        if (null != keyBoardDialog && keyBoardDialog.isShown()) return;
        //如果是规格商品 去掉左边库存显示
        boolean showStockTxt = isShowStockTxt && !product.getProductModel().isNoMainSpcProduct();
        keyBoardDialog.creat(KeyBoardDialogType.POP).changeSceneType(SceneType.STOCK_CHECK).setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setTextChangeEnable(false)
                .setTextChangeLinkLifeCycle(false)
                .setFirstTitleLeftName(
                        product.getProductModel().getGoodsName()
                ).setFirstTitleRightOldStockNum(showStockTxt ? StringHelp.formatDoubleCount(product.getProductModel().getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum(
                        StringHelp.formatDoubleCount(product.getCount())
                );
        // An upper bound is set only for products with a stock limit; other products get no
        // maximum from this method.
        if (product.getProductModel().hasStockLimit()) {
            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(product.getProductModel().getCanInStockNum(getScenesType())));
        }
        keyBoardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog keyBoardDialog) {
                String value = keyBoardDialog.getSecondTitleLeftBottomNum();
                if (!StringHelp.isEmpty(value)) {
                    BigDecimal decimal = AmtHelps.strToBigDecimal(value);
                    double inValue = decimal.doubleValue();
                    // Same bounds as the product picker: values outside -100000 to 100000 keep the
                    // dialog open and show a toast.
                    if (inValue > 100000 || inValue < -100000) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_shu_liang_yao_zai_fyilinglinglinglingling_yilinglinglinglingling_zhi_jian_iii));
                        return;
                    }
                    // Overwrites the existing row's count instead of adding a new cart entry, then
                    // tells the cart that this product changed.
                    product.setCount(inValue);
                    ShopCartManager.getInstance().notifyChange(product.getProductModel());
                }
                // An empty value leaves the count unchanged and simply closes the dialog.
                keyBoardDialog.dismissWithAnimation();
            }
        }).showWithDialog();
    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES;
    }
}
