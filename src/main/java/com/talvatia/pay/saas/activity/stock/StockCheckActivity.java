/*
 * Runs a stock count (盘存) session on top of BaseStockActivity and submits counted quantities to
 * the server through DataManager.takeStock. On start it submits whatever the shared
 * ShopCartManager cart already holds, empties the cart, and after 500 ms offers to reload an
 * unfinished count cached in MMKV as JSON. The confirm dialog then calls confirm(false, remark),
 * which merges cart lines per main-spec goods id into the shared countParams before sending. A
 * successful submission clears the cache and finishes the activity.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.stock.CheckHintDilog;
import com.talvatia.pay.saas.fragment.checkStock.StockCheckProductsFragment;
import com.talvatia.pay.saas.fragment.checkStock.StockCheckRedInFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.StockCheckProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Description:盘存
 */
public class StockCheckActivity extends BaseStockActivity {

    // 缓存的未完成盘存数据
    public static final String CHECK_STOCK_DATA = "STOCK_DATA";

    /**
     * Reused by every submission; confirm() clears it first so one submission's lines never carry
     * into the next.
     */
    private ChangeProductCountParams countParams = new ChangeProductCountParams();
    public static final String INTENT_CHECK_SCREEN_PRODUCT = "screen_product";
    /**
     * Set once in initViews from the STOCK_CHECK_CONFRIM verify action; it decides checkState
     * ("01" when shop confirmation applies, "02" otherwise).
     */
    private boolean isShopCheckConfirm = false;

    @Override
    protected int getScenesType() {
        return AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES;
    }

    //商品处理
    @Override
    protected void initViews() {
        // The fragments are assigned before super.initViews() runs, and the screening option comes
        // from the extra written by toThere.
        screenProduct = (DataConstants.SCREEN_PRODUCT) getIntent().getSerializableExtra(INTENT_CHECK_SCREEN_PRODUCT);
        productsFragment = new StockCheckProductsFragment();
        redInFragment = new StockCheckRedInFragment();
        super.initViews();

        VerifyMenuModel verifyMenuModel = ActivityManager.getInstance().getVerifyAction(VerifyAction.STOCK_CHECK_CONFRIM);
        if (verifyMenuModel != null && verifyMenuModel.isShopConfirm()) {
            isShopCheckConfirm = true;
        } else {
            isShopCheckConfirm = false;
        }
        //上传所有商品
        confirm(true, "");
        //清除已有商品
        ShopCartManager.getInstance().clearProducts();
        // The 500 ms delay lets the screen settle before the restore dialog appears. The cart has
        // already been emptied by then, so restored lines do not stack on old ones.
        titleBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                String json = MmkvUtil.get(CHECK_STOCK_DATA, "");
                if (!TextUtils.isEmpty(json)) {
                    Type listType = new TypeToken<List<StockCheckProductModel>>() {
                    }.getType();
                    final List<StockCheckProductModel> list = new Gson().fromJson(json, listType);
                    // A cached "[]" parses to an empty list and shows no dialog; declining the
                    // dialog leaves the cache in place.
                    if (list.size() > 0) {
                        CommomDialog commomDialog = new CommomDialog(StockCheckActivity.this, I18nUtils.getString(R.string.nin_you_wei_wan_cheng_de_pan_dian_xiang_mu_dque_ren_ji_xu_ma_j));
                        commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                                .setNegativeButton(I18nUtils.getString(R.string.cancel))
                                .setListener(new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // 处理
                                            handleCheckData(list);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                        commomDialog.show();
                    }
                }
            }
        }, 500);
    }

    @Override
    protected void confirm() {
        // The remark typed in the dialog becomes countParams.remark. A cancelled dialog submits
        // nothing.
        DialogUtils.showCheckStockDialog(StockCheckActivity.this, "", new CheckHintDilog.ActionListener() {
            @Override
            public void action(boolean isCancel, boolean isSubCategory, String remark) {
                if (!isCancel) {
                    confirm(false, remark);
                }
            }
        });
    }

    //确认盘存
    public void confirm(final boolean isUploadAll, String remark) {
        ActivityManager.getInstance().showDialog();
        List<CartProductModel> productModels = ShopCartManager.getInstance().getProductList();
        // An empty cart is rejected only for a user submission; the upload-all call at start goes
        // on to send whatever it finds.
        if (!isUploadAll && (productModels == null || productModels.isEmpty())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin));
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        Set<Long> goodIdMap = new HashSet<>();
        countParams.clear();
        Map<Long, ChangeProductCountParams.CountProduct> map = new HashMap<>();
        for (CartProductModel item : productModels) {
            ProductModel productModel = item.getProductModel();
            ChangeProductCountParams.CountProduct countProduct = new ChangeProductCountParams.CountProduct();
            countProduct.name = productModel.getProductSpecName();
            // A non-main spec line is counted in main-spec units: its count is scaled by
            // getSpecStockConvert, and it is filed under the main spec's goods id.
            countProduct.incomeCount = productModel.isNoMainSpcProduct() ?//非主规格按换算比例折算
                    AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(item.getCount()), productModel.getSpecStockConvert()).doubleValue() :
                    item.getCount();
            countProduct.goodsId = productModel.isNoMainSpcProduct() ? productModel.getMainSpecGoodsId() : productModel.getGoodsId();

            //整合已有的商品
            if (!map.containsKey(countProduct.goodsId)) {
                // Lines sharing a goods id add together. For example, two specs of goods 100
                // giving 12 and 3 send one detail of 15.
                map.put(countProduct.goodsId, countProduct);
            } else {
                ChangeProductCountParams.CountProduct countProduct1 = map.get(countProduct.goodsId);
                countProduct1.incomeCount += countProduct.incomeCount;
            }
            goodIdMap.add(countProduct.goodsId);
        }
        //购物车中没有的主规格商品 加上当前的库存
        List<CartProductModel> allProducts = ShopCartManager.getInstance().getProductList();
        // Ids that appear directly as a cart line were counted by the user and are dropped from
        // the set. What remains are main-spec ids reached only through non-main specs.
        for (CartProductModel cartProductModel : allProducts) {
            ProductModel productModel = cartProductModel.getProductModel();
            if (goodIdMap.contains(productModel.getGoodsId())) {
                //盘存的
                goodIdMap.remove(productModel.getGoodsId());
            }
        }
        // For each remaining id, its current stock from the local product table is added to the
        // merged count. An id not found in the local product table adds nothing.
        for (Long goodId : goodIdMap) {
            // For such an id, the main spec's current local stock is added to the converted spec
            // counts. For example, 12 plus a stock of 30 sends 42.
            long id = goodId;
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(id);
            if (productModel != null && map.containsKey(id)) {
                //整合未盘存的商品
                ChangeProductCountParams.CountProduct countProduct = map.get(id);
                countProduct.incomeCount += productModel.getGoodsCount();
            }
        }
        countParams.remark = remark;
        countParams.detailList.addAll(map.values());

        // Permission "501125" switches checkType from "01" to "02"; the scan screen uses the same
        // permission to hide stock figures.
        if (!AppPermissionHelps.actionCheckPermission("501125")) {
            countParams.checkType = "01";
        } else {
            countParams.checkType = "02";
        }
        if (isShopCheckConfirm) {
            countParams.checkState = "01";
        } else {
            countParams.checkState = "02";
        }
        // countParams is fully built before this call, so clearing the cart right after the
        // upload-all call does not change what is sent.
        DataManager.getInstance().takeStock(false, "", countParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    toast(status.msg);
                    MmkvUtil.put(CHECK_STOCK_DATA, "");
                    finish();
                } else {
                    // During the upload-all at start, only error code "500025" is shown; other
                    // failures stay silent. A user submission shows every failure message.
                    if ("500025".equalsIgnoreCase(status.code)
                            && isUploadAll) {
                        AppInfoUtils.toast(status.msg);
                    } else if (!isUploadAll) {
                        AppInfoUtils.toast(status.msg);
                    }
                }
                // Runs for success and failure alike, closing the dialog opened at the top of
                // confirm.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    // 处理缓存的盘存数据
    public void handleCheckData(List<StockCheckProductModel> list){
        ActivityManager.getInstance().showDialog();
        // Each cached item is looked up in the local product table by goodId; an id no longer
        // found there is skipped without notice.
        for(StockCheckProductModel item :list){
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(item.goodId);
            if(productModel == null){
                continue;
            }
            CartProductModel cartProductModel = new CartProductModel(item.count,productModel);
            ShopCartManager.getInstance().addProduct(cartProductModel);

        }
        ActivityManager.getInstance().dismissDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy and finish both call dismissProgress, so the progress indicator is closed
        // whichever path ends the screen.
        dismissProgress();
    }

    @Override
    public void finish() {
        super.finish();
        dismissProgress();
    }

    //跳转页面
    public static void toThere(Activity activity, DataConstants.SCREEN_PRODUCT screen_product) {
        // The screening option travels as a Serializable extra under INTENT_CHECK_SCREEN_PRODUCT,
        // which initViews reads back.
        Intent intent = new Intent();
        intent.putExtra(INTENT_CHECK_SCREEN_PRODUCT, screen_product);
        intent.setClass(activity, StockCheckActivity.class);
        activity.startActivity(intent);
    }
}
