/*
 * Builds and sends a stock transfer order from the shared shop cart, with a chosen source shop, a
 * remark and a date. initViews wires the clicks and starts a product count sync behind a progress
 * indicator. Cart events recompute the totals on a single worker thread and hand the result to a
 * main-thread Handler, which also drops any selected shop. A shop can be picked only while the
 * cart has items, since the shop query sends the cart's goods and counts. submit then copies the
 * cart lines into stockProductParams and sends them, clearing the cart and closing the screen on
 * success.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 调货菜下单
 */
public class StockShiftConfrimActivity extends BaseStockConfrimActivity {
    private EditItemView shopNameEI;
    /**选择调货门店*/
    private EditItemView shopBusEI;
    private TextView addProductBtn;
    private StockProductListView stockProductListView;
    private EditItemView remarkEI;
    private EditItemView inStockTimeEI;
    private DatePickerDialog dialog;
    /**
     * Scene passed to the product list view and to getTmpStockPrice when calcuData sums the cart.
     */
    public  int getSceneType(){
        return AppConst.ShopCartScenes.SHIFT_PRODUCT;
    }
    private ShopInfoModel shopInfoModel;
    @Override
    protected void handleCacheData(CacheStockData cacheStockData) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_shift_confirm);
    }

    @Override
    protected void initViews() {
        shopNameEI = (EditItemView) findViewById(R.id.shopNameEI);
        // The logged-in user's shop; submit sends its id as shopId, while the selected shop
        // becomes transShopId.
        shopNameEI.setContentText(LoginCtrl.getInstance().getUserModel().getShopName());
        shopBusEI = (EditItemView) findViewById(R.id.shopBusEI);
        productTotalTv = (TextView) findViewById(R.id.productTotalTv);
        productTotalAmtTv = (TextView) findViewById(R.id.productTotalAmtTv);
        stockProductListView = (StockProductListView) findViewById(R.id.stockListView);
        remarkEI = (EditItemView) findViewById(R.id.remarkEI);
        inStockTimeEI = (EditItemView) findViewById(R.id.inStockTimeEI);
        addProductBtn = (TextView) findViewById(R.id.addProductBtn);
        stockProductListView.setScenseType(getSceneType());
        findViewById(R.id.nowInStockTv).setOnClickListener(this);
        findViewById(R.id.sqInStockTv).setOnClickListener(this);
        remarkEI.setOnClickListener(this);
        shopBusEI.setOnClickListener(this);
        inStockTimeEI.setOnClickListener(this);
        // The list view shows the same list object that ShopCartManager holds, so submit and
        // calcuData read what the list displays.
        stockProductListView.setCheckData(ShopCartManager.getInstance().getProductList());
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Back asks for confirmation first; confirming finishes the activity, and either
                // answer dismisses the dialog.
                new CommomDialog(getActivity(), R.style.Dialog, I18nUtils.getString(R.string.dang_qian_zheng_zai_diao_huo_dque_ren_fan_hui_tui_chu_dang_qian_ye_mian_ma_j), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if(confirm){
                            finish();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle(BaseLanguage.tips).setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm)).show();
            }
        });
        addProductBtn.setOnClickListener(this);
        stockProductListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void addProduct(CartProductModel model) {

            }

            @Override
            public void onItemOnClick(CartProductModel model) {

            }
        });

        // The progress shown at the end of initViews is closed by this callback, whatever
        // dataChange or msg reports.
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean dataChange, String msg) {
                dismissProgress();
            }
        });
        super.initViews();
        showProgress(I18nUtils.getString(R.string.tong_bu_ku_cun_zhong),true);
    }

    /**
     * One params object serves every submit attempt; onClick sets isManualConfirm just before
     * calling submit, and submit refills the other fields each time.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /**
     * Set only after all checks pass and reset in the request callback on both outcomes, so a
     * second tap is ignored only while a request is in flight.
     */
    private boolean submitting = false;

    private void submit(){
        if(submitting) {
            return;
        }
        // The checks run in order: advance payment, then a non-empty cart, then a selected shop;
        // the first one that fails shows its toast and stops.
        if(stockProductParams.advancePayment < 0) {
            toast(I18nUtils.getString(R.string.qing_tian_xie_yu_fu_kuan));
            return;
        }
        if(ShopCartManager.getInstance().getProductList().size() == 0) {
            toast(I18nUtils.getString(R.string.qing_tian_jia_diao_huo_shang_pin));
            return;
        }
        if(shopInfoModel == null) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_chu_huo_men_dian));
            return;
        }
        stockProductParams.remarks = remarkEI.getContentTv().getText().toString();
        stockProductParams.transShopId = shopInfoModel.getShopId();
        stockProductParams.shopId = LoginCtrl.getInstance().getUserModel().getShopId();
        // Fixed codes for this order kind; the remark list in onClick sends its own fixed code.
        stockProductParams.orderType = "03";
        stockProductParams.orderState = "07";
        // Clearing detailList and orderCount keeps a retry after a failed request from duplicating
        // lines or adding to the old count.
        stockProductParams.detailList.clear();
        stockProductParams.orderCount = 0;
        long incomeAmt = 0;
        for(CartProductModel model : ShopCartManager.getInstance().getProductList()){
            ProductModel productModel = model.getProductModel();
            StockProductParams.StockProduct stockProduct = new StockProductParams.StockProduct();
            stockProduct.goodsId = productModel.getGoodsId();
            stockProduct.goodsName = productModel.getGoodsName();
            stockProduct.stockUnit = productModel.getStockUnit();
            // The unit price depends on whether the login is a store login.
            stockProduct.incomePrice = productModel.getStockPriceByLoginInfo(isStoreLogin);
            stockProduct.goodsPurchaseUnit = productModel.getGoodsPurchaseUnit();
            stockProduct.goodsConvertScale = productModel.getGoodsConvertScale();
            stockProduct.isShelfLife = productModel.getIsShelfLife();
            stockProduct.barCode = productModel.getBarCode();
            stockProduct.shelfLife = productModel.getShelfLife();
            // Falls back to the line's own goodsId when the main-spec id is negative.
            stockProduct.tmpGoodsId = productModel.getMainSpecGoodsId() >= 0 ? productModel.getMainSpecGoodsId() : stockProduct.goodsId;
            // Lines of products without a main spec convert their count by the spec conversion,
            // e.g. count 2 with conversion 6 gives tmpGoodsCount 12; other lines keep the raw
            // count.
            stockProduct.tmpGoodsCount = productModel.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getCount()),productModel.getSpecStockConvert()).doubleValue() : model.getCount();
            stockProduct.incomeCount = model.getCount();
            // The purchase type comes from whether the line's temporary unit is the stock unit;
            // only type "02" converts incomeCount, e.g. 3 purchase units at scale 10 become 30.
            if(productModel.isGoodsPurchaseTypeIsStockUint(productModel.getTmpUnit())) {
                stockProduct.goodPurchaseType = "01";
            } else {
                stockProduct.goodPurchaseType = "02";
            }
            if("02".equals(stockProduct.goodPurchaseType)) {
                stockProduct.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(stockProduct.incomeCount),stockProduct.goodsConvertScale).doubleValue();

            }
            // The order amount uses the converted incomeCount with incomePrice, while orderCount
            // below adds the raw cart counts.
            incomeAmt += AmtHelps.goodsTotalAmt(BigDecimal.valueOf(stockProduct.incomePrice), stockProduct.incomeCount);
            stockProductParams.orderCount += model.getCount();
            stockProductParams.detailList.add(stockProduct);
        }
        stockProductParams.orderAmt = incomeAmt;
        submitting = true;
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpResult) {
                ActivityManager.getInstance().dismissDialog();
                submitting = false;
                if(httpResult.success) {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    // On success the cart is emptied before the screen closes.
                    ShopCartManager.getInstance().clearProducts();
                    try {
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    toast(httpResult.msg);
                    // Failures show the server message and also go through the shared HTTP error
                    // handling.
                    ActivityManager.getInstance().handleHttpError(httpResult);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int displayedId = v.getId();
        if(displayedId == R.id.addProductBtn) {
            startActivity(StockShiftActivity.class);
        } else if(displayedId == R.id.sqInStockTv) {
            // The two submit buttons differ only in the isManualConfirm flag they set ("1" here,
            // "0" below).
            stockProductParams.isManualConfirm = "1";
            submit();
        } else if(displayedId == R.id.nowInStockTv) {
            stockProductParams.isManualConfirm = "0";
            submit();
        } else if(displayedId == R.id.remarkEI) {
            ActivityManager.getInstance().showDialog();
            // The remark choices are fetched on every tap; the list always starts with the empty
            // entry and ends with the custom entry, so a failed fetch still offers those two.
            DataManager.getInstance().getCommonRemarkList("05", new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpResult) {
                    ActivityManager.getInstance().dismissDialog();
                    List<String> remarks = new ArrayList<>();
                    remarks.add(I18nUtils.getString(R.string.empty));
                    if(httpResult.success) {
                        remarks.addAll((ArrayList<String>)httpResult.obj);
                    }
                    remarks.add(I18nUtils.getString(R.string.define));
                    String re[] = new String[remarks.size()];
                    for(int i = 0; i < remarks.size();i++) {
                        re[i] = remarks.get(i);
                    }
                    DialogUtils.showCancelReasonDialog(getActivity(), I18nUtils.getString(R.string.remake),re, new OnCancelReasonListener() {
                        @Override
                        public void onDialogClick(String text, DialogInterface dialog) {
                            dialog.dismiss();
                            // The picked text goes into remarkEI, which submit reads as remarks.
                            remarkEI.getContentTv().setText(text);
                        }
                    });

                }
            });
        } else if(displayedId == R.id.inStockTimeEI) {
            // The date dialog is built once, starting at the calendar's date when it is created;
            // later taps reuse it with its last picked date.
            if(dialog == null) {
                dialog = new DatePickerDialog(
                        this,
                        AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                        dateListener, calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH));
            }
            dialog.show();
        } else if(displayedId == R.id.shopBusEI) {
            // The shop query needs the cart's goods, so an empty cart only shows a toast.
            if(ShopCartManager.getInstance().getProductList().size() <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_tian_jia_diao_huo_shang_pin_iii));
                return;
            }
            // Disabled while the query runs so repeated taps don't start parallel queries; the
            // callback enables it again.
            shopBusEI.setEnabled(false);
            QueryShopProductParams queryShopProductParams = new QueryShopProductParams();
            for(CartProductModel cModel: ShopCartManager.getInstance().getProductList()) {
                // Each cart line is sent as its goods id with its cart count.
                QueryShopProductParams.ShiftProduct shiftProduct = new QueryShopProductParams.ShiftProduct(cModel.getProductModel().getGoodsId(),cModel.getCount());
                queryShopProductParams.detailList.add(shiftProduct);
            }
            ActivityManager.getInstance().showDialog();
            queryShopProductParams.shopTypeList.clear();
            queryShopProductParams.orderType = "03";
            DataManager.getInstance().queryShopListInfos(queryShopProductParams, new OnDataListener<Object>() {
                @Override
                public void callBack(HttpStatus<Object> httpResult) {
                    if(httpResult.success) {
                        List<ShopInfoModel> shopList = (List<ShopInfoModel>)httpResult.obj;
                        // A null or empty result shows a toast and restores the button without
                        // opening the chooser.
                        if(shopList == null || shopList.isEmpty()) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_no_select_shift_shop));
                            shopBusEI.setEnabled(true);
                            return;
                        }
                        ChooseListDialog shiftCHooseDialog = new ChooseListDialog(getActivity());
                        shiftCHooseDialog.setPositiveButton(getString(R.string.que_ding));
                        // Pre-selects the current shop, which is null if none has been picked yet.
                        shiftCHooseDialog.addSelectedItem(shopInfoModel);
                        shiftCHooseDialog.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List selsected) {
                                if(confirm){
                                    dialog.dismiss();
                                    if(!selsected.isEmpty()){
                                        // Only the first selected entry is used.
                                        shopInfoModel = (ShopInfoModel)selsected.get(0);
                                        shopBusEI.setContentText(shopInfoModel.getShopName());

                                    }
                                }
                            }
                        });
                        shiftCHooseDialog.setTitle(getString(R.string.select_shop));
                        shiftCHooseDialog.setChooseList(shopList);
                        shiftCHooseDialog.show();
                    } else {
                        ActivityManager.getInstance().handleHttpError(httpResult);
                    }
                    // Reached after the success path and after the error path, but not after the
                    // early return above.
                    shopBusEI.setEnabled(true);
                }
            });
        }
    }

    private final int MSG_UPDATE_PRODUCT = 1;
    Calendar calendar = Calendar.getInstance();

    /**
     * A single thread runs recomputations one at a time, in the order they were queued.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();

    private double productTotalAmt;
    private double productTotalCount;

    /**
     * Counts the distinct cart lines and sums each line's price times its count; e.g. lines of 3
     * at 150 and 1 at 200 give a count of 2 and an amount of 650.
     */
    private void calcuData(){
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                List<CartProductModel> cartProumct = ShopCartManager.getInstance().getProductList();
                productTotalAmt = productTotalCount = 0;
                productTotalCount = cartProumct.size();
                for(CartProductModel model : ShopCartManager.getInstance().getProductList()) {
                    double itemAmt = AmtHelps.goodsTotalAmt(BigDecimal.valueOf(model.getProductModel().getTmpStockPrice(isStoreLogin,getSceneType())), model.getCount());
                    productTotalAmt += itemAmt;
                }
                // Drops an update that is still waiting so that only the latest recomputation gets
                // posted.
                if(handler.hasMessages(MSG_UPDATE_PRODUCT)) {
                    handler.removeMessages(MSG_UPDATE_PRODUCT);
                }
                handler.sendEmptyMessage(MSG_UPDATE_PRODUCT);
            }
        });
    }

    /**
     * Created with the activity's looper, so handleMessage touches the views on the main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_PRODUCT) {
                // Every recompute clears the chosen shop, because the shop query depended on the
                // cart contents it was made for; submit then refuses until a shop is picked again.
                StockShiftConfrimActivity.this.shopInfoModel = null;
                StockShiftConfrimActivity.this.shopBusEI.setContentText("");
                if(StockShiftConfrimActivity.this.productTotalCount != 0) {
                    StockShiftConfrimActivity.this.productTotalTv.setVisibility(View.VISIBLE);
                    // The amount is shown only when showPrice is set; an empty cart hides both
                    // totals.
                    StockShiftConfrimActivity.this.productTotalAmtTv.setVisibility(StockShiftConfrimActivity.this.showPrice ? View.VISIBLE :View.GONE);
                    StockShiftConfrimActivity.this.productTotalTv.setText(I18nUtils.getString(R.string.shang_pin_zhong_lei_b) + StringHelp.formatDoubleCount(productTotalCount));
                    StockShiftConfrimActivity.this.productTotalAmtTv.setText(I18nUtils.getString(R.string.zong_jin_e_b) + StringHelp.formatSymbolMoneyFen(productTotalAmt));
                } else {
                    StockShiftConfrimActivity.this.productTotalTv.setVisibility(View.GONE);
                    StockShiftConfrimActivity.this.productTotalAmtTv.setVisibility(View.GONE);
                }

            }
        }
    };

    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so month 0 is shown as 1.
            StockShiftConfrimActivity.this.inStockTimeEI.getContentTv().setText((year) + "-" +  (month + 1) + "-" + dayOfMonth);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // Both event types recompute the totals; a SHOP_CART event is cast to ShopCartMessage so
        // that only the row for its goodsId is refreshed.
        switch (message.what) {
            case MessageType.UPDATE_STOCK_PRODUCT:
                calcuData();
                break;
            case MessageType.SHOP_CART:
                calcuData();
                ShopCartMessage cartMessage = (ShopCartMessage)message;
                stockProductListView.updateUI(cartMessage.goodsId);
                break;
        }
    }
}
