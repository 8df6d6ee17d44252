/*
 * Builds a stock-adjustment screen for the loss-of-goods cart scene and submits the cart's
 * contents through DataManager.takeStock. initViews installs the two strap fragments before the
 * base setup runs, reads whether the verify menu requires shop confirmation, then calls
 * confirm(true) at once; later user submissions go through confirm(), which calls confirm(false).
 * confirm merges cart lines by main-spec goods id, converting multi-spec counts into main-spec
 * stock units, and picks the check state from the confirmation flag. A successful response shows a
 * toast and finishes the screen; onStart clears the shared cart once, and both finish and
 * onDestroy dismiss the progress dialog.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.Activity;
import android.content.Intent;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.StockStrap.StockStrapProductsFragment;
import com.talvatia.pay.saas.fragment.StockStrap.StockStrapRedInFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.StockCheckProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvatia.pay.saas.constants.AppConst;

public class StockStrapActivity extends BaseStockActivity {
    /**
     * Reused request object; confirm clears it before each build so a second submission does not
     * carry lines from the first.
     */
    private ChangeProductCountParams countParams = new ChangeProductCountParams();
    private boolean isConfirm = false;//是否需要商家确认
    private boolean cartCleared = false;

    @Override
    protected void initViews() {
        // Both inherited fields are set before super.initViews runs, so the base setup works with
        // these scene-specific fragments.
        productsFragment = new StockStrapProductsFragment();
        redInFragment = new StockStrapRedInFragment();
        super.initViews();

        // A missing verify action is treated the same as one that does not require shop
        // confirmation.
        VerifyMenuModel verifyAction = ActivityManager.getInstance().getVerifyAction(VerifyAction.STRAP_REQUIRE_CONFRIM);
        if(verifyAction != null && verifyAction.isShopConfirm()) {
            isConfirm = true;
        } else {
            isConfirm = false;
        }
        // The automatic submission passes first=true, which skips the empty-cart check and
        // silences most failure toasts.
        confirm(true);

    }

    @Override
    protected int getScenesType() {
        return AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS;
    }

    @Override
    protected void confirm() {
        confirm(false);
    }

    /**
     * first is true only for the call from initViews. The progress dialog shown here is dismissed
     * either on the early return below or in the response callback.
     */
    public void confirm(boolean first) {
        ActivityManager.getInstance().showDialog();
        List<CartProductModel> productList = ShopCartManager.getInstance().getProductList();
        // Only a user-triggered call rejects an empty cart; the automatic first call goes on to
        // submit.
        if (!first && (productList == null || productList.isEmpty())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin));
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        countParams.clear();
        //品规转换
        Map<Long, ChangeProductCountParams.CountProduct> productMap = new HashMap<>();
        // Lines for different specs of the same main product collapse into one entry keyed by
        // main-spec goods id, with their counts added. For example, two lines of a spec with
        // convert factor 6 and counts 2 and 1, plus a main-spec line with count 3, give
        // incomeCount 12 + 6 + 3 = 21.
        for (CartProductModel productModel : productList) {
            ProductModel model = productModel.getProductModel();

            ChangeProductCountParams.CountProduct countProduct = new ChangeProductCountParams.CountProduct();
            countProduct.name = model.getProductSpecName();
            //多品规统一转换为主品规的库存单位
            countProduct.incomeCount = model.isNoMainSpcProduct() ?AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getCount()),model.getSpecStockConvert()).doubleValue():productModel.getCount();
            // Non-main-spec lines are booked under the main spec's goods id, which matches the
            // unit conversion on the line above.
            countProduct.goodsId = model.isNoMainSpcProduct()?model.getMainSpecGoodsId():model.getGoodsId();

            Long goodsId = countProduct.goodsId;
            // The first line for a goods id becomes the stored entry; each later line only adds
            // its converted count to that entry.
            if(!productMap.containsKey(goodsId)){
                productMap.put(goodsId,countProduct);
            }else{
                ChangeProductCountParams.CountProduct countProduct1 = productMap.get(goodsId);
                countProduct1.incomeCount = countProduct1.incomeCount+countProduct.incomeCount;
            }
        }

        // One detail entry per distinct goods id, in HashMap iteration order rather than cart
        // order.
        countParams.detailList.addAll(productMap.values());

        // The check state is "11" when shop confirmation is required, otherwise "12".
        if(isConfirm){
            countParams.checkState = "11";
        } else {
            countParams.checkState = "12";
        }
        DataManager.getInstance().takeStock(true, "", countParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    toast(status.msg);
                    finish();
                } else {
                    // The automatic first call shows a failure toast only for code 500025; a
                    // user-triggered call shows every failure message.
                    if ("500025".equalsIgnoreCase(status.code) && first) {
                        AppInfoUtils.toast(status.msg);
                    } else if(!first){
                        AppInfoUtils.toast(status.msg);
                    }
                }
                // Runs on both outcomes; on success it comes after finish, which has already
                // dismissed the progress dialog.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /***
     * 处理最后一次盘点 返回的数据
     * @param list
     */
    public void handleCheckData(List<StockCheckProductModel> list) {
        // Refills the cart from a stock check result; goods ids that the local product database
        // cannot find are skipped without notice.
        ActivityManager.getInstance().showDialog();
        for (StockCheckProductModel model : list) {
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.goodId);
            if (productModel == null)
                continue;
            CartProductModel cartProductModel = new CartProductModel(model.count, productModel);
            ShopCartManager.getInstance().addProduct(cartProductModel);
        }
        ActivityManager.getInstance().dismissDialog();
    }

    @Override
    protected boolean onBackAction() {
        // Always reports false to the caller and finishes the screen only when the base back
        // handling returns true.
        if (super.onBackAction()) {
            finish();
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cart is cleared only on the first start, so returning to this screen keeps the
        // earlier selection.
        if (!cartCleared) {
            cartCleared = true;
            ShopCartManager.getInstance().clearProducts();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    /***
     * 强制 finish 关闭进度对话框
     */
    @Override
    public void finish() {
        super.finish();
        dismissProgress();
    }

    /**
     * Starts this screen from the given activity with an explicit intent and no extras.
     */
    public static void toThere (Activity from) {
        Intent intent = new Intent();
        intent.setClass(from, StockStrapActivity.class);
        from.startActivity(intent);
    }
}
