/*
 * Shared base for stock-scene product screens; each subclass supplies the scene type and the
 * keyBoard hook. Key presses in the search field lead to findProduct, and the scan icon opens a
 * scene-specific scan activity. findProduct queries the local product database with the shared
 * query parameters, lets the user choose when several products match, and hands one product to
 * handleProduct. handleProduct either adds a new cart line with count 1 and a scene-specific unit
 * and price, or increments an existing line, and it calls keyBoard when the stored STOCK_OPERTE
 * setting is non-zero. Cart-change events recompute the per-category counts shown in the category
 * list.
 */
package com.talvatia.pay.saas.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.BaseStockActivity;
import com.talvatia.pay.saas.activity.stock.StockBookScanInActivity;
import com.talvatia.pay.saas.activity.stock.StockCheckScanInActivity;
import com.talvatia.pay.saas.activity.stock.StockInScanInActivity;
import com.talvatia.pay.saas.activity.stock.StockReturnScanInActivity;
import com.talvatia.pay.saas.activity.stock.StockShiftScanInActivity;
import com.talvatia.pay.saas.activity.stock.StockStrapScanInActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ScanBarCodeMoreProductDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

public abstract class SupplyChainProductFragment extends BaseProductTypeFragment {
    protected boolean isShowStock = true;

    @Override
    protected void initView() {
        super.initView();
        binding.topLayout.setVisibility(View.GONE);
        binding.scanIv.setVisibility(View.VISIBLE);
        binding.scanIv.setOnClickListener(this);
        // Focus goes to the search field so that key events are delivered to the listener below.
        binding.redIntEt.requestFocus();
        binding.redIntEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so each press triggers one lookup. The field is then
                // cleared, ready for the next code.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_FOCUS:
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_F10:
                            findProduct(binding.redIntEt.getText().toString());
                            binding.redIntEt.setText("");
                            break;
                    }
                }
                // Returning false leaves the event unconsumed, so other handlers still receive it.
                return false;
            }
        });
    }

    @Override
    protected ProductQueryParams getProductQueryParams(long typeId, String seachText) {
        // One params object is kept and overwritten on every call. Subclasses call this first and
        // then set their own fields on the same object.
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = typeId;
        // Always requests the first page, with up to 500 rows.
        productQueryParams.pageCount = 500;
        productQueryParams.pageIndex = 1;
        productQueryParams.seachText = seachText;
        productQueryParams.sceneType = getScenesType();
        return productQueryParams;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (binding.scanIv.getId() == v.getId()) {
            // Fast repeat taps are ignored so that only one activity opens. A scene not listed
            // here opens nothing.
            if (!ClickUtils.isFastDoubleClick()) {
                int sceneType = getScenesType();
                switch (sceneType) {
                    case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                        startActivity(StockCheckScanInActivity.class);
                        break;
                    case AppConst.ShopCartScenes.STOCK_SCENES:
                        startActivity(StockInScanInActivity.class);
                        break;
                    case AppConst.ShopCartScenes.RETURN_PRODUCT:
                        startActivity(StockReturnScanInActivity.class);
                        break;
                    case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                        startActivity(StockShiftScanInActivity.class);
                        break;
                    case AppConst.ShopCartScenes.BOOK_PRODUCT:
                        startActivity(StockBookScanInActivity.class);
                        break;
                    case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                        startActivity(StockStrapScanInActivity.class);
                        break;
                }

            }
        }
    }


    public void findProduct(String str) {
        // Empty or null text does nothing.
        if (TextUtils.isEmpty(str)) return;

        // Uses type id 0 and the barcode as the search text, and also passes the barcode
        // separately to the lookup.
        List<ProductModel> listScan = SqliteProductManager.getInstance().getProductWithBarcode(str, getProductQueryParams(0, str));
        // A null list is logged as 0 products; the null check below then shows the not-found
        // toast.
        XLog.i(" 条码 参数 ：barCode ： " + str
                + " scenseType : " + this.getScenesType()
                + " supplier  " + BaseStockActivity.inStockSupplier
                + "   screenProduct : "
                + (BaseStockActivity.screenProduct == null ? " -- " : BaseStockActivity.screenProduct.name())
                + " 商品数  " + (listScan == null ? 0 : listScan.size()));

        if (listScan == null || listScan.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString (R.string.wei_zhao_dao_gai_shang_pin));
            return;
        }
        // When several products share the barcode they are offered in a dialog, and only the one
        // chosen there reaches handleProduct.
        if (listScan.size() > 1) {
            DialogUtils.showScanCodeMoreProductDialog(AppUtils.unwrap(getContext()), listScan, getScenesType(), new ScanBarCodeMoreProductDialog.OnSelectProdcuctListener() {
                @Override
                public void selectProduct(ProductModel productModel) {
                    handleProduct(productModel);
                }
            });
        } else {
            ProductModel productModel = listScan.get(0);
            handleProduct(productModel);
        }
    }

    private void handleProduct(ProductModel productModel) {
        if (productModel == null)
            return;
        int stockOper = MmkvUtil.get("STOCK_OPERTE", 0);
        CartProductModel cartProductModel = ShopCartManager.getInstance().findByProductId(productModel.getGoodsId());
        List<CartProductModel> shopProductList;
        if (cartProductModel == null) {
            //不存在
            int scenesType = getScenesType();
            // The temporary unit and price are set only for a product not yet in the cart. Scenes
            // not listed here, such as check and reported loss, keep whatever values the model
            // already holds.
            switch (scenesType) {
                case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                case AppConst.ShopCartScenes.RETURN_PRODUCT:
                    productModel.setTmpUnit(productModel.getStockUnit());
                    // The price depends on whether the logged-in user is a storehouse.
                    productModel.setTmpStockPrice(productModel.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));
                    break;
                case AppConst.ShopCartScenes.STOCK_SCENES: {
                    productModel.setTmpUnit(productModel.getStockUnit());
                    productModel.setTmpStockPrice(productModel.getStockPriceByLoginInfo(LoginCtrl.getInstance().getUserModel().isStoreHouse()));
                    break;
                }
                case AppConst.ShopCartScenes.BOOK_PRODUCT: {
                    if (productModel.hasGoodsPurchaseUnit()) {
                        productModel.setTmpUnit(productModel.getGoodsPurchaseUnit());
                    } else {
                        productModel.setTmpUnit(productModel.getStockUnit());
                    }
                    // 有采购单位时按换算比例折算价格和整批数量
                    boolean hasPurchaseUnit = productModel.hasGoodsPurchaseUnit();

                    // With a purchase unit, both prices are multiplied by the conversion scale and
                    // the batch number is divided by it. Example: purchase price 2.5, wholesale
                    // price 2.0, batch number 12 and scale 12 give 30, 24 and 1. If wholesale is
                    // supported, that batch of 1 selects the wholesale price of 24.
                    double stockPrice = hasPurchaseUnit ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getPurchasePrice()), productModel.getGoodsConvertScale()).doubleValue() : productModel.getPurchasePrice();
                    double wholesalePrice = hasPurchaseUnit ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getWholesalePrice()), productModel.getGoodsConvertScale()).doubleValue() : productModel.getWholesalePrice();
                    double bacthStock = hasPurchaseUnit ? AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getBatchNumber()), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue() : productModel.getBatchNumber();
                    if (productModel.isSupportWholesale() && bacthStock == 1) {
                        productModel.setTmpStockPrice(wholesalePrice);
                    } else {
                        productModel.setTmpStockPrice(stockPrice);
                    }
                    break;
                }
            }
            // The line is added with count 1 before the keyboard opens, so a keyBoard override
            // already finds it in the cart.
            cartProductModel = new CartProductModel(1.0d, productModel);
            ShopCartManager.getInstance().addProduct(cartProductModel);
            if (stockOper != 0) {//键盘操作  填写
                keyBoard(productModel);
            }
        } else { //已存在
            if (stockOper == 0) {
                shopProductList = ShopCartManager.getInstance().getProductList();
                Iterator<CartProductModel> iter = shopProductList.iterator();
                int index = 0;
                while (iter.hasNext()) {
                    CartProductModel cart_product = iter.next();
                    if (cart_product.getProductModel().getGoodsId() == productModel.getGoodsId()) {
                        break;
                    }
                    index++;
                }

                // 数量累加
                cartProductModel.setCount(cartProductModel.getCount() + 1.0d);
                // Notifies after the in-place change so that cart listeners refresh.
                ShopCartManager.getInstance().notifyChange(productModel);
            } else {//键盘操作  填写
                keyBoard(productModel);
            }

        }

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        switch (baseMessage.what) {
            case MessageType.SHOP_CART: {
                // Every category is reset and recounted from the whole cart. Example: line A
                // (types 3 and 5, count 2) and line B (type 3, count 1.5) give category 3 a count
                // of 3.5 and category 5 a count of 2.
                for (ProductTypeModel level1Data : productTypelList) {
                    level1Data.setProductCount(0);
                    level1Data.isShowCount = false;
                    for (CartProductModel cartProductModel : ShopCartManager.getInstance().getProductList()) {
                        long[] typeIdArrays = cartProductModel.getProductModel().getTypeIdArray();
                        // A line with no type ids counts toward no category.
                        if (typeIdArrays == null) {
                            continue;
                        }
                        for (long type : typeIdArrays) {
                            if (type == level1Data.getId()) {
                                level1Data.isShowCount = true;
                                level1Data.setProductCount(level1Data.getProductCount() + cartProductModel.getCount());
                                // Stops at the first match, so a line that lists the same type
                                // twice is counted only once.
                                break;
                            }
                        }
                    }
                }
                productTypeAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Hook for entering a count, empty here. In a subclass that does not override it, a non-zero
     * STOCK_OPERTE setting only adds a new line, and an existing line stays unchanged.
     */
    protected void keyBoard(ProductModel productModel) {
    }


}
