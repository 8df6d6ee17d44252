/*
 * Cart-style screen that lists sold-out goods. On start it loads the products already marked sold
 * out from SQLite into ShopCartManager. Adding an item sends a "1" sell-out request for that one
 * product, and removing one sends "0". The fields goodsIdList, productModelList and revertSellOut
 * carry the pending request into the async callback in moreSellOut. On success that callback syncs
 * the cart and posts a ProductSellStatusMessage over EventBus; on failure it can restore the
 * earlier flag on the models. The search icon only posts a SEARCH_PRODUCT_SHOW message for a
 * subscriber to act on.
 */
package com.talvatia.pay.saas.fragment.sellOut;

import android.view.View;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ProductSellStatusMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

public class SellOutProductFragment extends BaseCartFragment {

    private List<Long> goodsIdList = new ArrayList<>();
    private List<ProductModel> productModelList = new ArrayList<>();
    private String revertSellOut;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_sell_out_product;
    }

    @Override
    protected void initView() {
        super.initView();

        titleBarLayout.setTitleName("沽清");
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
            }
        });
        titleBarLayout.setRightTextViewVisible(View.GONE);
        titleBarLayout.setRightBackViewVisible(View.VISIBLE);
        titleBarLayout.setRightIconRes(R.mipmap.icon_white_search);
        titleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BaseMessage(MessageType.SEARCH_PRODUCT_SHOW));
            }
        });
        // The list is rebuilt from the database. Each sold-out product goes into the shared cart
        // with its own goods count and false as the second argument, and the cart view is redrawn
        // once after the loop.
        productModelList.clear();
        productModelList.addAll(SqliteProductManager.getInstance().findSellOutProducts());
        for (ProductModel productModel : productModelList) {
            ShopCartManager.getInstance().addProduct(new CartProductModel(productModel.getGoodsCount(), productModel) , false);
        }
        updateShopCart();
    }


    @Override
    public int getCartType() {
        return AppConst.ShopCartScenes.SELL_OUT;
    }

    @Override
    protected void addSellOutProduct(ProductModel model) {
        super.addSellOutProduct(model);
        // Adding a product to this cart means marking it sold out ("1") on the server.
        singleSellOut(model, "1");
    }

    @Override
    protected void removeSellOutProduct(ProductModel model) {
        super.removeSellOutProduct(model);
        // Removing a product from this cart sends "0" for that product.
        singleSellOut(model, "0");
    }

    @Override
    protected void clearData() {
        goodsIdList.clear();
        productModelList.clear();
        productModelList.addAll(SqliteProductManager.getInstance().findSellOutProducts());
        for (CartProductModel cartProductModel : ShopCartManager.getInstance().getProductList()) {
            productModelList.add(cartProductModel.getProductModel());
            goodsIdList.add(Long.valueOf(cartProductModel.getProductModel().getGoodsId()));
        }
        moreSellOut(goodsIdList, "0");
    }


    @Override
    public void onItemClick(int position, CartProductModel productModel) {

    }

    @Override
    public void updateShopCart() {
        super.updateShopCart();
        // The count is added to the button text only when the cart has items; otherwise the text
        // is left as it is.
        if (cartProductList.size() > 0) {
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }
    }

    @Override
    public boolean onBackAction() {
        // The activity is finished directly, without calling the base class, and the press is
        // always reported as handled.
        requireActivity().finish();
        return true;
    }

    public void singleSellOut(ProductModel model, String isSellOut) {
        goodsIdList.clear();
        productModelList.clear();
        // Holds the opposite of the requested value for the failure branch: "1" gives "0", and any
        // other value gives "1".
        revertSellOut = "1".equals(isSellOut) ? "0" : "1";
        model.setIsSellOut(isSellOut);
        goodsIdList.add(Long.valueOf(model.getGoodsId()));
        productModelList.add(model);
        moreSellOut(goodsIdList, isSellOut);
    }

    public void moreSellOut(final List<Long> goodsIds, final String isSellOut) {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().sellOutProduct(goodsIds , isSellOut, new OnDataListener() {
            @Override
            public void callBack(HttpStatus hs) {
                if (hs.success) {

                    // The loop reads the productModelList field as it stands when the reply
                    // arrives. A model whose isNotSell() is true after the update is added to the
                    // cart; any other model is removed by goods id.
                    for (ProductModel model : productModelList) {
                        model.setIsSellOut(isSellOut);
                        if (model.isNotSell()) {
                            ShopCartManager.getInstance().addProduct(new CartProductModel(model.getGoodsCount(), model) , false);
                        } else {
                            ShopCartManager.getInstance().removeProduct(model.getGoodsId() , false);
                        }
                    }
                    // Other screens learn the ids and their new state through this EventBus
                    // message.
                    EventBus.getDefault().post(new ProductSellStatusMessage(goodsIds, isSellOut));
                    updateShopCart();
                    ActivityManager.getInstance().dismissDialog();
                } else {
                    // The undo runs only when singleSellOut set revertSellOut: the models go back
                    // to the earlier state and the cart is redrawn.
                    if (revertSellOut != null) {
                        for (ProductModel model : productModelList) {
                            model.setIsSellOut(revertSellOut);
                        }
                        updateShopCart();
                    }
                    ActivityManager.getInstance().dismissDialog();
                }
                AppInfoUtils.toast(hs.msg);
                // All per-request state is reset after either branch so the next request starts
                // empty.
                revertSellOut = null;
                goodsIdList.clear();
                productModelList.clear();
            }
        });
    }
}
