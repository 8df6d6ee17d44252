/*
 * Product picker for the reported-loss scene, where tapping a product opens a numeric keypad and
 * the confirmed quantity is added to the shared cart. onClickModel ignores taps while a keypad is
 * shown, seeds the temporary stock price and unit for products not yet in the cart, and then calls
 * keyBoard, which builds the keypad after the parent's setup. On confirm, the product is looked up
 * again in the local product store and given the scene's price and stock unit before the cart
 * entry is created.
 */
package com.talvatia.pay.saas.fragment.StockStrap;

import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.AppConst;

public class StockStrapProductsFragment extends SupplyChainProductFragment {


    @Override
    protected void initView() {
        super.initView();
        // INVISIBLE rather than GONE keeps their space in the header layout.
        binding.backBtn.setVisibility(View.INVISIBLE);
        binding.titleTv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected ProductQueryParams getProductQueryParams(long categoryId, String productKey) {
        // The parent is called, and then the productQueryParams field is returned in place of the
        // parent's return value.
        super.getProductQueryParams(categoryId, productKey);
        return this.productQueryParams;
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Taps are ignored while a keypad is on screen, so an entry in progress is not replaced.
        if (keyBoardDialog != null && keyBoardDialog.isShown())
            return;

        CartProductModel findProduct = ShopCartManager.getInstance().findByProductId(model.getGoodsId());
        // Only a product not yet in the cart gets its temporary price and stock unit reset; a
        // product already in the cart keeps its values, and both paths open the same keypad.
        if (findProduct == null) {
            model.setTmpStockPrice(model.getTmpStockPrice(isStoreLogin, getScenesType()));
            model.setTmpUnit(model.getStockUnit());
            keyBoard(model);
        } else {
            keyBoard(model);
        }
    }

    /**
     * Long clicks do nothing in this scene.
     */
    @Override
    protected void onClickModel(ProductModel model, boolean longClick) {
    }

    @Override
    protected void keyBoard(ProductModel model) {
        // The parent's setup runs first; the settings below are applied to the same dialog after
        // it.
        super.keyBoard(model);
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        }
        // The quantity is capped at what getCanInStockNum allows for this scene.
        keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(model.getCanInStockNum(getScenesType())));
        // Old stock is shown only when permission 501125 is not granted and the product is a main
        // spec product.
        if (!AppPermissionHelps.actionCheckPermission("501125") && !model.isNoMainSpcProduct()) {
            isShowStock = true;
        } else {
            isShowStock = false;
        }
        keyBoardDialog.changeSceneType(SceneType.STOCK_QUERY)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setSupportFirstMinus(true)
                .setFirstTitleLeftName(model.getGoodsName())
                .setFirstTitleRightOldStockNum(isShowStock ? StringHelp.formatDoubleCount(model.getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum("")
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        String inputAmt = dialog.getSecondTitleLeftBottomNum();
                        // An empty quantity keeps the keypad open with a prompt; otherwise the
                        // keypad closes before the cart is updated.
                        if (StringHelp.isEmpty(inputAmt)) {
                            toast(I18nUtils.getString(R.string.qing_shu_ru_bao_sun_dian_shu_liang));
                        } else {
                            dialog.dismissWithAnimation();
                            // The cart receives the product looked up by goods id, not the tapped
                            // model; price and stock unit are still taken from the tapped model.
                            ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
                            productModel.setTmpStockPrice(model.getTmpStockPrice(isStoreLogin, getScenesType()));
                            productModel.setTmpUnit(model.getStockUnit());
                            // Minus is enabled, so "-3" gives -3.0 and is added as entered.
                            double amt = AmtHelps.strToBigDecimal(inputAmt).doubleValue();
                            CartProductModel cart = new CartProductModel(amt, productModel);
                            ShopCartManager.getInstance().addProduct(cart, true);
                        }
                    }
                }).showWithDialog();
    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS;
    }
}
