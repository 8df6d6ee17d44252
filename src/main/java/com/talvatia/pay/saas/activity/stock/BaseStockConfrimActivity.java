package com.talvatia.pay.saas.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.ShowPicActivtity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.PickImgDetegate;
import com.talvatia.pay.saas.views.UploadPicView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 出入库确认单共用Activity
 * <p>
 * Base of the stock order confirmation screens (stock in, return, transfer, booking). The order
 * lines are the shared cart (ShopCartManager); this class keeps what those screens share:
 * <ul>
 * <li>the total labels and the price permission (501138) and whether the login is a store house;</li>
 * <li>the order pictures: up to one per UploadPicView in loadImgViewList, picked from camera or
 * gallery, kept as local files in uploadUrls and sent with the order by the subclass;</li>
 * <li>a draft of the lines per screen and shop: kept when the screen goes with lines still in the
 * cart, offered back through handleCacheData by checkCacheData, dropped once the cart is empty
 * (after a submit).</li>
 * </ul>
 * Subclasses bind their views, then call super.initViews().
 */
public abstract class BaseStockConfrimActivity extends BaseActivity {

    /**
     * True while a return goes to a store house rather than to a supplier; read by the product
     * lists and keyboards of the return flow.
     */
    public static boolean isStore = false;

    private static final String CACHE_KEY_PREFIX = "stock_confirm_cache_";
    private static final int REQUEST_PICK_ORDER_PIC = 1901;

    protected TextView productTotalTv;
    protected TextView productTotalAmtTv;
    /** 权限控制是否显示进价 */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /** 是否为总部库房登录 */
    protected boolean isStoreLogin = false;

    /** Optional "add picture" button; it fills the first empty picture slot. */
    protected ImageView addImgIv;
    /** The picture slots of the screen, in order. */
    protected List<UploadPicView> loadImgViewList = new ArrayList<>();
    /** Local file of the picture in each filled slot, sent with the order. */
    protected Map<UploadPicView, String> uploadUrls = new LinkedHashMap<>();

    private PickImgDetegate pickImgDetegate;
    /** The slot the picture being picked goes into. */
    private UploadPicView pickingView;

    protected UploadPicView.UpLoadListener upLoadListener = new UploadPicView.UpLoadListener() {
        @Override
        public void viewAddImg(UploadPicView upLoadImgView) {
            pickPicture(upLoadImgView);
        }

        @Override
        public void viewdeleteImg(UploadPicView upLoadImgView) {
            uploadUrls.remove(upLoadImgView);
            upLoadImgView.updateImg("");
            updateAddImgView();
        }

        @Override
        public void viewselectImg(UploadPicView upLoadImgView) {
            ShowPicActivtity.toThere(BaseStockConfrimActivity.this, upLoadImgView.getPicUrl());
        }
    };

    /**
     * Restores the cached lines of this screen into the cart.
     */
    protected abstract void handleCacheData(CacheStockData cacheStockData);

    /**
     * The stock scene of the screen (9 stock in, 13 transfer, 14 return, 15 booking), used for
     * prices and limits.
     */
    public abstract int getSceneType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            isStoreLogin = userModel.isStoreHouse();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (addImgIv != null) {
            addImgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    UploadPicView emptyView = firstEmptyPicView();
                    if (emptyView != null) {
                        pickPicture(emptyView);
                    }
                }
            });
        }
        updateAddImgView();
    }

    private UploadPicView firstEmptyPicView() {
        for (UploadPicView view : loadImgViewList) {
            if (!uploadUrls.containsKey(view)) {
                return view;
            }
        }
        return null;
    }

    /**
     * The add button is shown only while a slot is free.
     */
    private void updateAddImgView() {
        if (addImgIv != null) {
            addImgIv.setVisibility(firstEmptyPicView() != null ? View.VISIBLE : View.GONE);
        }
    }

    private void pickPicture(UploadPicView view) {
        pickingView = view;
        if (pickImgDetegate == null) {
            pickImgDetegate = new PickImgDetegate(this);
            pickImgDetegate.setEnableCrop(false);
            pickImgDetegate.setSelectImgListener(new PickImgDetegate.SelectImgListener() {
                @Override
                public void selectImg(List<String> paths, int requestCode) {
                    if (paths == null || paths.isEmpty() || pickingView == null) {
                        return;
                    }
                    String path = paths.get(0);
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    uploadUrls.put(pickingView, path);
                    pickingView.updateImg(path);
                    pickingView = null;
                    updateAddImgView();
                }
            });
        }
        pickImgDetegate.showPicSelectorWindow(this, view, "", "", false, REQUEST_PICK_ORDER_PIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pickImgDetegate != null) {
            pickImgDetegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (pickImgDetegate != null) {
            pickImgDetegate.onWindowFocusChanged(hasFocus);
        }
    }

    private String getCacheKey() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        String shopId = userModel == null ? "" : userModel.getShopId();
        return CACHE_KEY_PREFIX + getSceneType() + "_" + shopId;
    }

    /**
     * Offers the draft kept for this screen: when the cart is empty the cached lines are handed
     * to handleCacheData. A draft of the other return mode (store house or supplier) is ignored.
     */
    protected void checkCacheData() {
        if (!ShopCartManager.getInstance().getProductList().isEmpty()) {
            return;
        }
        String json = MmkvUtil.getJson(getCacheKey());
        if (TextUtils.isEmpty(json)) {
            return;
        }
        CacheStockData cacheStockData = null;
        try {
            cacheStockData = ObjectJsonMapper.parseJsonObject(json, CacheStockData.class);
        } catch (Exception e) {
            XLog.e("读取库存缓存失败", e);
        }
        if (cacheStockData == null || !cacheStockData.isCanUse() || cacheStockData.isStore != isStore) {
            return;
        }
        handleCacheData(cacheStockData);
    }

    /**
     * Keeps the cart lines as this screen's draft, or drops the draft when the cart is empty.
     */
    protected void saveCacheData() {
        List<CartProductModel> productList = ShopCartManager.getInstance().getProductList();
        CacheStockData cacheStockData = new CacheStockData();
        for (CartProductModel cartProductModel : productList) {
            ProductModel productModel = cartProductModel.getProductModel();
            if (productModel == null) {
                continue;
            }
            CacheStockData.StockCacheProduct product = new CacheStockData.StockCacheProduct();
            product.goodsId = productModel.getGoodsId();
            product.count = cartProductModel.getCount();
            product.price = productModel.getTmpStockPrice(isStoreLogin, getSceneType());
            product.goodPurchaseType = productModel.isGoodsPurchaseTypeIsStockUint(productModel.getTmpUnit()) ? "01" : "02";
            product.date = productModel.getTmpDate();
            product.batchSsn = productModel.getTmpGoodsSn();
            cacheStockData.products.add(product);
        }
        if (!cacheStockData.isCanUse()) {
            MmkvUtil.remove(getCacheKey());
            return;
        }
        cacheStockData.isStore = isStore;
        cacheStockData.storeTm = System.currentTimeMillis();
        MmkvUtil.setJson(getCacheKey(), ObjectJsonMapper.toJson(cacheStockData));
    }

    @Override
    protected void onDestroy() {
        saveCacheData();
        super.onDestroy();
    }
}
