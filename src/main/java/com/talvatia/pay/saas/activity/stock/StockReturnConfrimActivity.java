/*
 * Confirms a stock return of the goods in the shared shop cart, either back to a supplier or over
 * to a warehouse, as chosen by the launching intent. The cart lives in ShopCartManager; SHOP_CART
 * events trigger a background total recalculation that posts to the handler for display, plus a
 * reload of the static batch map keyed by goods id. The user picks the counterparty (supplier list
 * or a warehouse query built from the cart), a remark and a date. Pressing either submit button
 * first sets the order state and confirm flag on the shared stockProductParams, then submit()
 * validates, fills the detail lines and sends them.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockReturnConfrimActivity extends BaseStockConfrimActivity
{

    /**
     * What code shared by calcuData's worker and the handler; calcuData drops any pending copy
     * before posting a new one.
     */
    private final int MSG_UPDATE_PRODUCT = 1;
    private StockProductListView stockProductListView;
    private TextView sqInStockTv;
    private TextView nowInStockTv;
    private EditItemView remarkEI;
    private EditItemView shopNameEI;
    private EditItemView shopBusEI;
    private EditItemView inStockTimeEI;
    private TextView addProductBtn;
    /**
     * The chosen counterparty: a ShopInfoModel in warehouse mode or a ManufacturerModel in
     * supplier mode. Null means none is chosen, which blocks submit(); in warehouse mode the
     * handler resets it after each recalculation.
     */
    private KeyValueModel keyValueModel;
    private static final String INTENT_USE_STORE = "intent_use_store";
    Calendar calendar = Calendar.getInstance();
    /**
     * Reused across submits, so submit() clears detailList and orderCount each time before
     * refilling them.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /**
     * Set just before the request and cleared in its callback, so repeat taps cannot send a second
     * order while one is in flight.
     */
    private boolean submitting = false;
    /**
     * A single worker thread, so cart total calculations run one at a time and in order.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();
    /**
     * Written on the executor thread and read by the handler on the main thread.
     */
    private double productTotalAmt = 0;
    /**
     * Holds the number of distinct cart lines, not the summed quantities.
     */
    private double productTotalCount = 0;
    /***是否可以立即退厂*/
    private boolean isImmediatelyReturnMfn = false;

    /**
     * Set to the cart size on each non-empty cart event; nothing in this class reads it.
     */
    private int cartProductModelCount = 0;

    /**
     * 退货商品货度
     */
    public static Map<Long, ArrayList<GoodsBatchModel>> returnProductBatchMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The mode must be read before the views are bound, because initViews branches on isStore.
        isStore = getIntent().getBooleanExtra(INTENT_USE_STORE,false);
        setContentView(R.layout.activity_stock_return_confirm);
    }

    @Override
    protected void initViews()
    {
        shopNameEI = (EditItemView) findViewById(R.id.shopNameEI);
        shopNameEI.setContentText(LoginCtrl.getInstance().getUserModel().getShopName());
        shopBusEI = (EditItemView) findViewById(R.id.shopBusEI);
        productTotalTv = (TextView) findViewById(R.id.productTotalTv);
        productTotalAmtTv = (TextView) findViewById(R.id.productTotalAmtTv);
        stockProductListView = (StockProductListView) findViewById(R.id.stockListView);
        remarkEI = (EditItemView) findViewById(R.id.remarkEI);
        inStockTimeEI = (EditItemView) findViewById(R.id.inStockTimeEI);
        addProductBtn = (TextView) findViewById(R.id.addProductBtn);
        // Passes this screen's scene type (14) and mode to the list so its rows price and show
        // stock the same way submit() does.
        stockProductListView.setScenseType(getSceneType());
        stockProductListView.setReutrnStore(isStore);

        nowInStockTv = (TextView) findViewById(R.id.nowInStockTv);
        sqInStockTv = (TextView) findViewById(R.id.sqInStockTv);
        sqInStockTv.setOnClickListener(this);
        nowInStockTv.setOnClickListener(this);
        remarkEI.setOnClickListener(this);
        shopBusEI.setOnClickListener(this);
        inStockTimeEI.setOnClickListener(this);

        remarkEI.getContentTv().setText(I18nUtils.getString(R.string.empty));
        shopBusEI.getContentTv().setHint(I18nUtils.getString(R.string.stock_please_select_store_house));

        // Binds the list to the shared cart list that later SHOP_CART events refresh row by row.
        stockProductListView.setCheckData(ShopCartManager.getInstance().getProductList());

        // 判断是否有立即退厂权限
        isImmediatelyReturnMfn = AppPermissionHelps.actionCheckPermission("501128");


        // Backing out asks for confirmation; only a positive answer finishes the screen, and both
        // answers dismiss the dialog.
        titleBarLayout.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                new CommomDialog(getActivity(), R.style.Dialog, I18nUtils.getString(R.string.dang_qian_zheng_zai_tui_huo_dque_ren_fan_hui_tui_chu_dang_qian_ye_mian_ma_j), new CommomDialog.OnCloseListener()
                {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm)
                    {
                        if (confirm)
                        {
                            StockReturnConfrimActivity.this.finish();
                            dialog.dismiss();
                        } else
                        {
                            dialog.dismiss();
                        }
                    }
                }).setTitle(BaseLanguage.tips).setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm)).show();
            }
        });


        addProductBtn.setOnClickListener(this);

        stockProductListView.setCallBack(new StockProductListView.CPListViewCallBack()
        {
            @Override
            public void addProduct(CartProductModel cartProductModel)
            {

            }

            @Override
            public void onItemOnClick(CartProductModel cartProductModel)
            {

            }
        });


        // Warehouse mode hides the immediate-return button in all cases; supplier mode shows it
        // only when the permission check above passed. Both branches clear any earlier selection
        // and label the picker to match.
        if (isStore)
        {
            shopBusEI.getContentTv().setText("");
            shopBusEI.getTitleView().setText(I18nUtils.getString(R.string.gong_huo_cang_ku));
            shopBusEI.getContentTv().setHint(I18nUtils.getString(R.string.stock_please_select_store_house));
            keyValueModel = null;
            nowInStockTv.setVisibility(View.GONE);
        } else
        {
            keyValueModel = null;
            shopBusEI.getContentTv().setText("");
            shopBusEI.getTitleView().setText(I18nUtils.getString(R.string.gong_huo_shang));
            shopBusEI.getContentTv().setHint(I18nUtils.getString(R.string.qing_xuan_ze_gong_huo_shang));
            nowInStockTv.setVisibility(isImmediatelyReturnMfn ? View.VISIBLE : View.GONE);
        }

        // Cached cart data is restored before the base class finishes its own setup.
        checkCacheData();
        super.initViews();


        // Refreshes local stock counts in the background; the progress dialog shown below is
        // closed by the callback whether the sync succeeds or not.
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener()
        {
            @Override
            public void onProductCountChange(boolean isSuccess, String msg)
            {
                ActivityManager.getInstance().dismissDialog();
            }
        });
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.tong_bu_ku_cun_zhong));
    }

    @Override
    protected void handleCacheData(CacheStockData cacheStockData)
    {
        // A cached product is restored only if it is still in the local database and its local
        // stock covers the cached count. For example, cached count 5 with local stock 3 is dropped
        // silently, while local stock 5 or more adds it back.
        if (cacheStockData != null)
        {
            for (CacheStockData.StockCacheProduct cacheProduct : cacheStockData.products)
            {
                if (cacheProduct == null)
                {
                    continue;
                }
                ProductModel productModel = SqliteProductManager.getInstance().findProduct(cacheProduct.goodsId);
                if (productModel != null)
                {
                    boolean hasProduct = productModel.getGoodsCount() >= cacheProduct.count;
                    if (hasProduct)
                    {
                        // Purchase type "02" restores the line in the purchase unit; any other
                        // value restores it in the stock unit.
                        if ("02".equals(cacheProduct.goodPurchaseType))
                        {
                            productModel.setTmpUnit(productModel.getGoodsPurchaseUnit());
                        } else
                        {
                            productModel.setTmpUnit(productModel.getStockUnit());
                        }
                        productModel.setTmpStockPrice(cacheProduct.price);
                        // Batch number and date are restored together and only when a date was
                        // cached, so a line never gets a batch number without a date.
                        if (!TextUtils.isEmpty(cacheProduct.date))
                        {
                            productModel.setTmpGoodsSn(cacheProduct.batchSsn);
                            productModel.setTmpDate(cacheProduct.date);
                        }
                        CartProductModel model = new CartProductModel(cacheProduct.count, productModel);
                        ShopCartManager.getInstance().addProduct(model);
                    }
                }
            }

        }
    }


    private void submit()
    {
        if (submitting)
        {
            return;
        }
        // Checks run in order: cart not empty, then a counterparty chosen; each failure shows a
        // toast and returns before any field of stockProductParams is changed.
        List<CartProductModel> productModels = ShopCartManager.getInstance().getProductList();
        if (productModels.size() == 0)
        {
            toast(I18nUtils.getString(R.string.qing_tian_jia_tui_huo_shang_pin));
            return;
        }

        if (keyValueModel == null)
        {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_chu_huo_fang));
            return;
        }

        stockProductParams.remarks = remarkEI.getContentTv().getText().toString();
        // Anything other than a ShopInfoModel is cast to ManufacturerModel, matching the two kinds
        // the picker dialog can set.
        if(keyValueModel instanceof ShopInfoModel)
            stockProductParams.transShopId = ((ShopInfoModel) keyValueModel).getShopId();
        else
            stockProductParams.mftId = ((ManufacturerModel)keyValueModel).id;
        stockProductParams.shopId = LoginCtrl.getInstance().getUserModel().getShopId();
        // Order type "02" is also the type loadChannelList sends when querying warehouses.
        stockProductParams.orderType = "02";
        stockProductParams.detailList.clear();
        stockProductParams.orderCount = 0;
        long orderAmt = 0;
        for (CartProductModel c : productModels)
        {
            ProductModel productModel = c.getProductModel();
            StockProductParams.StockProduct product = new StockProductParams.StockProduct();
            product.goodsId = productModel.getGoodsId();
            product.goodsName = productModel.getGoodsName();
            product.stockUnit = productModel.getStockUnit();
            product.incomePrice = productModel.getTmpStockPrice(isStoreLogin,getSceneType());
            product.goodsPurchaseUnit =productModel.getGoodsPurchaseUnit();
            product.goodsConvertScale =productModel.getGoodsConvertScale();
            product.barCode =productModel.getBarCode();
            product.isShelfLife =productModel.getIsShelfLife();
            product.tmpGoodsId = productModel.getMainSpecGoodsId()>=0?productModel.getMainSpecGoodsId():product.goodsId;
            // For products that are not the main spec, the cart count is converted through the
            // spec stock ratio and the line refers to the main spec goods id; otherwise the count
            // and goods id are used unchanged.
            product.tmpGoodsCount = productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(c.getCount()), productModel.getSpecStockConvert()).doubleValue() : c.getCount();
            product.tmpGoodsId = productModel.isNoMainSpcProduct() ? productModel.getMainSpecGoodsId() : productModel.getGoodsId();

            // Batch fields are sent only when a date was picked and the product tracks shelf life;
            // otherwise they keep the StockProduct defaults.
            if(!TextUtils.isEmpty(productModel.getTmpDate()) && productModel.hasShelfLife()){
                product.productDate = productModel.getTmpDate();
                product.batchSsn = productModel.getTmpGoodsSn();
                product.shelfLife = productModel.getShelfLife();
            }

            product.incomeCount = c.getCount();
            // The line is "01" when the chosen unit is the stock unit, otherwise "02" (purchase
            // unit).
            if (productModel.isGoodsPurchaseTypeIsStockUint(productModel.getTmpUnit()))
            {
                product.goodPurchaseType = "01";
            } else
            {
                product.goodPurchaseType = "02";
            }

            // Purchase-unit lines are restated in stock units: the price is divided and the count
            // multiplied by the convert scale. For example, price 12 per case with scale 6 gives 2
            // per unit, and count 3 cases becomes 18 units, so the line total stays 36.
            if ("02".equals(product.goodPurchaseType))
            {
                //重新计算入库单价
                product.incomePrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(product.incomePrice), BigDecimal.valueOf(product.goodsConvertScale)).doubleValue();
                product.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(product.incomeCount), product.goodsConvertScale).doubleValue();
            }

            // The order amount adds the converted price times the converted count, while
            // orderCount below adds the raw cart count in the unit the user chose.
            orderAmt += AmtHelps.goodsTotalAmt(BigDecimal.valueOf(product.incomePrice), product.incomeCount);
            stockProductParams.orderCount += c.getCount();
            stockProductParams.detailList.add(product);
        }
        stockProductParams.orderAmt = orderAmt;
        // Set only after every line is built, so an early return above never leaves the flag stuck
        // on.
        submitting = true;
        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener()
        {
            @Override
            public void callBack(HttpStatus httpStatus)
            {
                submitting = false;
                // On success the cart is cleared before finishing, so the next return starts
                // empty; on failure the cart and screen stay as they were, so the user can try
                // again.
                if (httpStatus.success)
                {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    ShopCartManager.getInstance().clearProducts();
                    try
                    {
                        finish();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.addProductBtn:
                /**跳转到StockReturnActivity页面进行二次添加*/
                startActivity(StockReturnActivity.class, String.valueOf(isStore));
                break;
            case R.id.sqInStockTv:
                // Submitting for approval uses order state "17" in warehouse mode and "20" in
                // supplier mode, marked for manual confirmation. Both fields must be set before
                // submit(), which reads them from the shared params.
                stockProductParams.orderState = isStore?"17":"20";
                stockProductParams.isManualConfirm =  "1";
                submit();
                break;
            case R.id.nowInStockTv:
                // Immediate return uses order state "06" with no manual confirmation; this button
                // is only visible in supplier mode with the permission.
                stockProductParams.isManualConfirm =  "0";
                stockProductParams.orderState = "06";
                submit();
                break;
            case R.id.remarkEI:
                ActivityManager.getInstance().showDialog();
                // Builds the remark choices: an empty entry first, then the server's common
                // remarks if the call succeeds, then a custom entry last. A failed call still
                // offers the two fixed entries.
                DataManager.getInstance().getCommonRemarkList("06", new OnDataListener()
                {
                    @Override
                    public void callBack(HttpStatus httpStatus)
                    {
                        ActivityManager.getInstance().dismissDialog();
                        List<String> remarkList = new ArrayList<>();
                        remarkList.add(I18nUtils.getString(R.string.empty));
                        if (httpStatus.success)
                        {
                            remarkList.addAll((ArrayList<String>) httpStatus.obj);
                        }
                        remarkList.add(I18nUtils.getString(R.string.define));
                        String [] msgs = new String[remarkList.size()];
                        for(int i=0;i<remarkList.size();i++){
                            msgs[i] = remarkList.get(i);
                        }
                        DialogUtils.showCancelReasonDialog(getActivity(),I18nUtils.getString(R.string.tui_huo_yuan_yin), msgs, new OnCancelReasonListener()
                        {
                            @Override
                            public void onDialogClick(String value, DialogInterface dialog)
                            {
                                dialog.dismiss();
                                // The picked text becomes the remark that submit() reads from this
                                // view.
                                remarkEI.getContentTv().setText(value);
                            }
                        });
                    }
                });
                break;
            case R.id.inStockTimeEI:
                // The picker is created once and then reused, so it opens on the last date chosen
                // rather than on today each time.
                if (dialog == null)
                {
                    dialog = new DatePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
                dialog.show();
                break;
            case R.id.shopBusEI:
                List<CartProductModel> list = ShopCartManager.getInstance().getProductList();
                // The counterparty can only be picked once the cart has items, since the warehouse
                // query sends the cart lines.
                if (list.isEmpty()){
                    //退货商品不能为空
                    toast( getString(R.string.toast_return_product_not_null));
                    return;
                }

                // Disabled until the list callback runs, so repeat taps don't stack requests;
                // every branch of the callback enables it again.
                shopBusEI.setEnabled(false);
                loadChannelList(new OnDataListener()
                {
                    @Override
                    public void callBack(HttpStatus httpStatus)
                    {
                        if (httpStatus.success)
                        {
                            List list = (List) httpStatus.obj;
                            if (list.isEmpty())
                            {
                                AppInfoUtils.toast(I18nUtils.getString(isStore ? R.string.stock_no_store : R.string.stock_no_supplier));
                                shopBusEI.setEnabled(true);
                                return;
                            }
                            ChooseListDialog dialog = new ChooseListDialog(getActivity());
                            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                            // Preselects the current choice, if any, in the list.
                            dialog.addSelectedItem(keyValueModel);
                            dialog.setListener(new ChooseListDialog.OnCloseListener()
                            {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, List   keyValueModels)
                                {
                                    if (confirm)
                                    {
                                        dialog.dismiss();
                                        // Only the first selected item is used, and it replaces
                                        // the previous counterparty. The shown name comes from
                                        // mftName for a supplier or the shop name for a warehouse.
                                        if (!keyValueModels.isEmpty())
                                        {
                                            keyValueModel = (KeyValueModel) keyValueModels.get(0);
                                            if(keyValueModels.get(0) instanceof ManufacturerModel){
                                                ManufacturerModel model = (ManufacturerModel) keyValueModels.get(0);
                                                shopBusEI.setContentText(model.mftName);
                                            }else{
                                                ShopInfoModel model = (ShopInfoModel) keyValueModels.get(0);
                                                shopBusEI.setContentText(model.getShopName());
                                            }

                                        }
                                    }
                                }
                            });
                            String title = I18nUtils.getString(isStore ? R.string.select_store_house : R.string.xuan_ze_gong_huo_shang);
                            dialog.setTitle(title);
                            dialog.setChooseList(list);
                            dialog.show();
                        } else
                        {
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                        }
                        shopBusEI.setEnabled(true);
                    }
                });
                break;
        }
    }


    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            // DatePicker months are zero-based, so 1 is added, and the parts are not zero-padded:
            // month index 2, day 5 appears as "-3-5" after the year.
            inStockTimeEI.getContentTv().setText(year + "-" + (month + 1) + "-" + day);
        }
    };


    private DatePickerDialog dialog;

    private void calcuData()
    {
        // Sums price times count for each cart line at this scene's price, off the main thread. It
        // then hands the result to the handler, dropping any older pending update so only the
        // latest totals are drawn.
        threadExecutors.execute(new Runnable()
        {
            @Override
            public void run()
            {
                List<CartProductModel> list = ShopCartManager.getInstance().getProductList();
                productTotalAmt = 0;
                productTotalCount = 0;

                productTotalCount = list.size();

                for (CartProductModel product : ShopCartManager.getInstance().getProductList())
                {
                    double amt = AmtHelps.goodsTotalAmt(BigDecimal.valueOf(product.getProductModel().getTmpStockPrice(isStoreLogin,getSceneType())), product.getCount());
                    productTotalAmt += amt;
                }
                if (handler.hasMessages(MSG_UPDATE_PRODUCT))
                {
                    handler.removeMessages(MSG_UPDATE_PRODUCT);
                }
                handler.sendEmptyMessage(MSG_UPDATE_PRODUCT);
            }
        });
    }


    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PRODUCT)
            {
                // A count of zero means the cart is empty, so both totals are hidden; otherwise
                // the amount is shown only when showPrice allows it.
                if (productTotalCount != 0)
                {
                    productTotalTv.setVisibility(View.VISIBLE);
                    productTotalAmtTv.setVisibility(showPrice?View.VISIBLE:View.GONE);
                    productTotalTv.setText(I18nUtils.getString(R.string.shang_pin_zhong_lei_b) + StringHelp.formatDoubleCount(productTotalCount));
                    productTotalAmtTv.setText(I18nUtils.getString(R.string.zong_jin_e_b) + StringHelp.formatSymbolMoneyFen(productTotalAmt));
                } else
                {
                    productTotalTv.setVisibility(View.GONE);
                    productTotalAmtTv.setVisibility(View.GONE);
                }

                // In warehouse mode every cart recalculation clears the chosen warehouse, so it
                // must be chosen again against the current cart contents.
                if (isStore)
                {
                    keyValueModel = null;
                    shopBusEI.setContentText("");
                }
            }
        }
    };


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg)
    {
        super.onEventMainThread(msg);
        switch (msg.what)
        {
            // 购物车更新
            case MessageType.SHOP_CART:
                calcuData();
                ShopCartMessage shopCartMessage = (ShopCartMessage) msg;
                stockProductListView.updateUI(shopCartMessage.goodsId);

                int len = ShopCartManager.getInstance().getProductList().size();
                if(len > 0 ){
                    cartProductModelCount = len;
                    //加载商品货度
                    List<Long> list = new ArrayList<>();
                    for(CartProductModel cartProductModel : ShopCartManager.getInstance().getProductList()){
                        if(cartProductModel.getProductModel().isNoMainSpcProduct()){
                            list.add(cartProductModel.getProductModel().getMainSpecGoodsId());
                        }else
                            list.add(cartProductModel.getProductModel().getGoodsId());
                    }
                    loadGoodsBatchList(list);
                }
                break;
            // A stock product update only needs the totals recalculated.
            case MessageType.UPDATE_STOCK_PRODUCT:
                calcuData();
                break;
        }
    }

    private void loadChannelList(OnDataListener listener)
    {
        shopBusEI.setEnabled(false);
        // Warehouse mode queries shops of type "03" for order type "02", sending each cart goods
        // id and count; supplier mode fetches the supplier list. Both results go to the caller's
        // listener.
        if (isStore)
        {
            QueryShopProductParams params = new QueryShopProductParams();
            for (CartProductModel model : ShopCartManager.getInstance().getProductList())
            {
                params.detailList.add(new QueryShopProductParams.ShiftProduct(model.getProductModel().getGoodsId(), model.getCount()));
            }
            params.shopTypeList.clear();
            params.shopTypeList.add("03");
            params.orderType = "02";
            DataManager.getInstance().queryShopListInfos(params, listener);
        } else
        {
            DataManager.getInstance().getManufacturerList(listener);
        }

    }

    @Override
    public int getSceneType()
    {
        return 14;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Empties the static batch map so the next return screen does not start with this one's
        // batch data.
        returnProductBatchMap.clear();
    }

    /**
     * The caller must pass an ArrayList, because the list is cast to one for the request. On
     * success the static map is swapped for the new result; on failure the old map stays.
     */
    public void loadGoodsBatchList(List<Long> list){
        DataManager.getInstance().getGoodsBatchList((ArrayList<Long>) list, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    returnProductBatchMap = (Map<Long, ArrayList<GoodsBatchModel>>) (httpStatus.obj);
                }
            }
        });
    }

    /**
     * Opens this screen in warehouse mode when isUsrStore is true, otherwise in supplier mode.
     */
    public static void toThere(Activity activity, boolean isUsrStore)
    {
        Intent intent = new Intent();
        intent.setClass(activity, StockReturnConfrimActivity.class);
        intent.putExtra(INTENT_USE_STORE, isUsrStore);
        activity.startActivity(intent);
    }
}
