/*
 * Provides the product-list side of the production screen. The two-argument onClickModel and
 * onItemInputCountClick are empty, so only the one-argument onClickModel reacts to a tap. That tap
 * opens a new keypad dialog in which the product's stored count appears both as old stock and as
 * the editable quantity. A positive confirmed quantity re-reads the product from SQLite by goodsId
 * and adds it to ShopCartManager as a new CartProductModel.
 */
package com.talvatia.pay.saas.fragment.makeProduct;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.constants.AppConst;

public class MakeProductRightFragment extends BaseProductTypeFragment {
    @Override
    protected void onClickModel(ProductModel model, boolean isImageClick) {

    }

    @Override
    public void onItemInputCountClick(int position) {

    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.MAKE_PRODUCT;
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // A new dialog is built on every tap, unlike the cart side, which reuses one.
        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity());
        keyBoardDialog.changeSceneType(SceneType.STOCK_QUERY).setEtFirstSelected(true).hideSoftInputMethod().creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(model.getGoodsName())
                .setFirstTitleRightOldStockNum(StringHelp.formatDoubleCount(model.getGoodsCount()))
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(model.getGoodsCount()))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        dialog.dismissWithAnimation();
                        String countText = dialog.getSecondTitleLeftBottomNum();
                        // Empty input is dropped without a message. Zero and negative values show
                        // the toast and nothing is added.
                        if (!StringHelp.isEmpty(countText)) {
                            double count = AmtHelps.strToBigDecimal(countText).doubleValue();
                            if (count <= 0) {
                                toast("生产制作的数量不能小于0");
                            } else {
                                // Adds a product row freshly loaded by goodsId, not the tapped
                                // model instance.
                                ProductModel product = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
                                CartProductModel cartProductModel = new CartProductModel(count, product);
                                ShopCartManager.getInstance().addProduct(cartProductModel);
                            }
                        }
                    }
                }).showWithDialog();
    }
}
