/*
 * Product picker for stock checks, built on SupplyChainProductFragment. Its product query is
 * narrowed by a screen_product value read from the host activity's intent. onClickModel sends a
 * product not yet in ShopCartManager to the quantity keypad. For a product already in the cart, it
 * adds one to the count when the STOCK_OPERTE setting is 0 (within any stock limit) and otherwise
 * opens the keypad. On confirm, the keypad reloads the product from SqliteProductManager and adds
 * it to the cart as a new CartProductModel holding the entered quantity.
 */
package com.talvatia.pay.saas.fragment.checkStock;

import android.view.View;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.SupplyChainProductFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import com.talvatia.pay.saas.constants.AppConst;

public class StockCheckProductsFragment extends SupplyChainProductFragment {

    protected DataConstants.SCREEN_PRODUCT screenProduct;

    @Override
    protected void initView() {
        super.initView();
        // getSerializableExtra returns null when the intent has no screen_product extra, and that
        // null is then passed into every query.
        this.screenProduct = (DataConstants.SCREEN_PRODUCT) getMainActivity().getIntent().getSerializableExtra("screen_product");
        // INVISIBLE hides the back button and title but keeps the space they take in the layout.
        binding.backBtn.setVisibility(View.INVISIBLE);
        binding.titleTv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected ProductQueryParams getProductQueryParams(long id, String key) {
        // The super call fills the inherited productQueryParams field; its return value is
        // ignored, and that same field is extended and returned.
        super.getProductQueryParams(id, key);
        productQueryParams.screenProduct = screenProduct;
        return productQueryParams;
    }

    /**
     * The OCR variant of a click does nothing on this screen.
     */
    @Override
    protected void onClickModel(ProductModel productModel, boolean isOcr) {

    }

    @Override
    protected void onClickModel(ProductModel productModel) {
        // Taps are ignored while the keypad is open, so a second dialog is never stacked on the
        // first.
        if (null != keyBoardDialog && keyBoardDialog.isShown()) return;
        // Read on every tap with a default of 0, so a changed setting takes effect on the next
        // click.
        int stockOpert = MmkvUtil.get("STOCK_OPERTE", 0);
        CartProductModel inProduct = ShopCartManager.getInstance().findByProductId(productModel.getGoodsId());
        if (inProduct == null) {
            // The temporary price, worked out from the login type and scene, and the stock unit
            // are set before the keypad opens for a product not yet in the cart.
            productModel.setTmpStockPrice(productModel.getTmpStockPrice(
                    isStoreLogin,
                    getScenesType()));
            productModel.setTmpUnit(productModel.getStockUnit());
            keyBoard(productModel);
        } else {
            // mode 0: each click on a product already in the cart adds one
            if (stockOpert == 0) {
                if (productModel.hasStockLimit()) {
                    // Example: with a count of 4 and a limit of 5, tmpCount is 5, which is not
                    // above the limit, so the count becomes 5; the next tap gives 6, which shows
                    // the toast and leaves the count unchanged.
                    double tmpCount = inProduct.getCount() + 1;
                    if (productModel.getStockLimit() < tmpCount) {
                        toast(I18nUtils.getString(R.string.yi_da_dao_ku_cun_shang_xian));
                        return;
                    }
                }
                inProduct.setCount(inProduct.getCount() + 1);
                ShopCartManager.getInstance().notifyChange(productModel);
            } else {
                // In any mode other than 0, a product already in the cart also opens the keypad,
                // and confirming adds a new cart entry built from the entered value.
                keyBoard(productModel);
            }
        }
    }

    @Override
    protected void keyBoard(ProductModel productModel) {
        // The parent's keyBoard runs first; afterwards the dialog is created here only if it still
        // does not exist.
        super.keyBoard(productModel);
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(requireActivity());
        }
        // The highest value the keypad accepts is the quantity this product may take in for the
        // current scene.
        keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(productModel.getCanInStockNum(getScenesType())));
        // When either condition holds, the keypad title and bottom fields get empty strings
        // instead of the product's stock count.
        if (AppPermissionHelps.actionCheckPermission("501125") || productModel.isNoMainSpcProduct()) {
            isShowStock = false;
        } else {
            isShowStock = true;
        }
        // Minus is allowed in the first field, so negative counts can be typed; the range check on
        // confirm bounds them.
        keyBoardDialog.changeSceneType(SceneType.STOCK_CHECK).creat(KeyBoardDialogType.POP).setEtFirstSelected(true).setSupportFirstMinus(true)
                .setFirstTitleLeftName(
                        productModel.getGoodsName()
                ).setFirstTitleRightOldStockNum(
                        isShowStock ? StringHelp.formatDoubleCount(productModel.getGoodsCount()) : ""
                ).setSecondTitleLeftBottomNum(
                        isShowStock ? StringHelp.formatDoubleCount(productModel.getGoodsCount()) : ""
                ).setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        String value = keyBoardDialog.getSecondTitleLeftBottomNum();
                        if (!StringHelp.isEmpty(value)) {
                            BigDecimal decimal = AmtHelps.strToBigDecimal(value);
                            double inValue = decimal.doubleValue();
                            // Example: "100000" and "-100000" pass, while "100000.5" shows the
                            // range toast and the dialog stays open.
                            if (inValue > 100000 || inValue < -100000) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_shu_liang_yao_zai_fyilinglinglinglingling_yilinglinglinglingling_zhi_jian_iii));
                                return;
                            }
                            keyBoardDialog.dismissWithAnimation();
                            // The cart entry uses the product as re-read from the database, but
                            // its temporary price and unit still come from the clicked
                            // productModel.
                            ProductModel tmpProduct = SqliteProductManager.getInstance().findProduct(productModel.getGoodsId());
                            tmpProduct.setTmpStockPrice(productModel.getTmpStockPrice(
                                    isStoreLogin,
                                    getScenesType()));
                            tmpProduct.setTmpUnit(productModel.getStockUnit());
                            CartProductModel tmpProductModel = new CartProductModel(inValue, tmpProduct);
                            ShopCartManager.getInstance().addProduct(tmpProductModel, true);
                        } else {
                            // An empty value shows a toast and leaves the dialog open.
                            toast(I18nUtils.getString(R.string.qing_shu_ru_pan_dian_shu_liang));
                        }
                    }
                }).showWithDialog();
    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES;
    }
}
