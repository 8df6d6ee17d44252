/*
 * Runs the confirm screen for a stock booking order. On start it loads the shop list, picks the
 * first shop and fetches that shop's orderable goods, and the add-product button is enabled only
 * while that fetch returns goods. EventBus cart messages trigger a recount on a single worker
 * thread, and the handler then posts the totals back to the main thread. Submitting turns every
 * ShopCartManager cart line plus the uploaded picture paths into the reused stockProductParams and
 * sends them through DataManager. currentShop, bookModel and stockProductParams are shared between
 * the button handlers and the async callbacks.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpFile;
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
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.UploadPicView;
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
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Extends the shared stock-confirm base, which supplies views and state such as titleBarLayout,
 * loadImgViewList, uploadImgs, showPrice and isStoreLogin, and listens for touches so the
 * advance-payment field can open the custom keypad.
 */
public class BookStockConfrimActivity extends BaseStockConfrimActivity implements View.OnTouchListener {
    /**
     * Goods batch lists keyed by a Long id. Being static, the map is shared by every instance of
     * the class, is replaced wholesale by loadGoodsBatchList and is emptied in onDestroy.
     */
    public static  Map<Long,ArrayList<GoodsBatchModel>> bookProductBatchMap  =new HashMap<>();
    public static boolean IS_OVER_ORDER_PRODUCT = false;
    /**
     * The only message code the handler reacts to; calcuData posts it after each recount.
     */
    private final int MSG_UPDATE_PRODUCT = 1;
    public static Map<Long,Double> bookMap = new HashMap<>();
    private EditText prePriceEt;
    private TextView addProductBtn;

    private EditItemView shopNameEI,shopBusEI,inStockTimeEI,remarkEI;
    private StockProductListView stockProductListView;
    private UploadPicView uploadImg1,uploadImg2,uploadImg3,uploadImg4,uploadImg5;
    /**
     * Built lazily on the first touch of the advance-payment field and reused for later touches.
     */
    private KeyBoardDialog keyBoardDialog = null;
    /**
     * Captured once when the activity is built, so the date picker opens on that day every time.
     */
    Calendar calendar = Calendar.getInstance();
    private BookModel bookModel;
    /**
     * Reused across submits: submit rebuilds detailList and orderCount each time, while
     * advancePayment and isManualConfirm keep whatever was last set.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /**
     * Null means no shop is selected; submit and the add button both refuse to proceed in that
     * case.
     */
    private ShopInfoModel currentShop;
    private EditText reviceAdrrEt,revicePhoneEt;
    /**
     * One thread, so queued recounts run strictly one after another, off the main thread.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();
    private TextView submitBtn;
    /**
     * Written by calcuData on the worker thread and read by the handler on the main thread.
     */
    private double productTotalAmt = 0,productTotalCount=0;
    /**
     * Set when any cart line asks for more than the shop has in stock; reset at the start of every
     * submit.
     */
    private boolean isTypeFormulaNoStock = false;
    /**
     * The handler is created during construction on the main thread, so handleMessage runs there
     * and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==MSG_UPDATE_PRODUCT){
                // A zero line count hides both labels. Otherwise the count label is shown, and the
                // amount label only when showPrice is on. With 3 cart lines the count label shows
                // its prefix followed by the formatted 3.
                if(productTotalCount == 0){
                    productTotalTv.setVisibility(View.GONE);
                    productTotalAmtTv.setVisibility(View.GONE);
                }else {
                    productTotalTv.setVisibility(View.VISIBLE);
                    productTotalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    productTotalTv.setText(I18nUtils.getString(R.string.shang_pin_zhong_lei_b)+
                            StringHelp.formatDoubleCount(productTotalCount));
                    productTotalAmtTv.setText(I18nUtils.getString(R.string.zong_jin_e_b)+
                            StringHelp.formatSymbolMoneyFen(productTotalAmt));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_stock_confirm);
    }

    /**
     * Cached stock data is ignored on this screen.
     */
    @Override
    protected void handleCacheData(CacheStockData cacheStockData) {

    }

    @Override
    protected void initViews() {

        revicePhoneEt = (EditText) findViewById(R.id.revicePhoneEt);
        reviceAdrrEt = findViewById(R.id.reviceAdrrEt);
        shopNameEI = findViewById(R.id.shopNameEI);
        // The shop name comes from the logged-in user model, not from the selected shop.
        shopNameEI.setContentText(LoginCtrl.getInstance().getUserModel().getShopName());
        shopBusEI = findViewById(R.id.shopBusEI);
        prePriceEt = findViewById(R.id.prePriceEt);
        productTotalTv = findViewById(R.id.productTotalTv);
        productTotalAmtTv = findViewById(R.id.productTotalAmtTv);
        stockProductListView = findViewById(R.id.stockListView);
        remarkEI = findViewById(R.id.remarkEI);
        inStockTimeEI = findViewById(R.id.inStockTimeEI);
        addProductBtn = findViewById(R.id.addProductBtn);
        // Gives the list view the same scene that getSceneType reports for this screen.
        stockProductListView.setScenseType(getSceneType());
        uploadImg1 = findViewById(R.id.uploadImg1);
        uploadImg2 = findViewById(R.id.uploadImg2);
        uploadImg3 = findViewById(R.id.uploadImg3);
        uploadImg4 = findViewById(R.id.uploadImg4);
        uploadImg5 = findViewById(R.id.uploadImg5);
        // All five picture slots share one upload listener and are added to loadImgViewList in
        // order.
        uploadImg1.setLoadListener(upLoadListener);
        uploadImg2.setLoadListener(upLoadListener);
        uploadImg3.setLoadListener(upLoadListener);
        uploadImg4.setLoadListener(upLoadListener);
        uploadImg5.setLoadListener(upLoadListener);
        addImgIv = findViewById(R.id.addImgIv);
        loadImgViewList.add(uploadImg1);
        loadImgViewList.add(uploadImg2);
        loadImgViewList.add(uploadImg3);
        loadImgViewList.add(uploadImg4);
        loadImgViewList.add(uploadImg5);

        // A touch listener rather than a click listener. onTouch consumes the press, so the custom
        // keypad takes over input for this field.
        prePriceEt.setOnTouchListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        remarkEI.setOnClickListener(this);
        shopBusEI.setOnClickListener(this);
        inStockTimeEI.setOnClickListener(this);
        // Routes through the same onClick switch as the other buttons.
        addProductBtn.setOnClickListener(this::onClick);

        // Starts the remark as the "empty" string, which is also the first choice in the remark
        // dialog.
        remarkEI.getContentTv().setText(I18nUtils.getString(R.string.empty));
        // Shows the lines already in the shared cart.
        stockProductListView.setCheckData(ShopCartManager.getInstance().getProductList());
        // Back asks for confirmation first. Confirm finishes the screen and closes the dialog,
        // while cancel only closes the dialog.
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommomDialog(getActivity(), R.style.Dialog,I18nUtils.getString(R.string.dang_qian_zheng_zai_ding_huo_dque_ren_fan_hui_tui_chu_dang_qian_ye_mian_ma_j),
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    finish();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle(BaseLanguage.tips).setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm)).show();
            }
        });
        // Both callbacks are left empty, so taps on list rows do nothing here.
        stockProductListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void addProduct(CartProductModel product) {

            }

            @Override
            public void onItemOnClick(CartProductModel product) {

            }
        });

        // Stays disabled until loadStoreInfo confirms the chosen shop has orderable goods.
        addProductBtn.setEnabled(false);
        super.initViews();
        // The first load runs without a progress dialog and picks the first shop automatically.
        loadShopList(true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only a press on the advance-payment field is consumed. Every other view or action
        // returns false and gets normal handling.
        if(event.getAction()== MotionEvent.ACTION_DOWN){
            if(view.getId() == R.id.prePriceEt){
                if(keyBoardDialog == null){
                    keyBoardDialog = new KeyBoardDialog(this);
                }
                prePriceEt.setFocusable(true);;
                // Opens the keypad in amount mode, limited to 0 through 999999. When it closes,
                // non-empty text goes through AmtHelps.strToAmt into advancePayment as a long.
                // Empty text leaves the earlier value in place.
                keyBoardDialog.changeSceneType(SceneType.AMT_INPUT)
                        .setEtCurrentShow(prePriceEt)
                        .setEtFirstSelected(true)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .setStockInput(true)
                        .setMinNumber("0")
                        .setMaxNumber("999999")
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog ibb) {
                                String amt = prePriceEt.getText().toString();
                                if (!TextUtils.isEmpty(amt)){
                                    stockProductParams.advancePayment = AmtHelps.strToAmt(amt).longValue();
                                }
                            }
                        })
                        .show();
                 return true;
            }
        }
        return false;
    }

    private void submit() {
        // Nothing is sent without cart lines or a selected shop, and in those cases no loading
        // dialog is shown.
        if(ShopCartManager.getInstance().getProductList().size()==0){
            toast(I18nUtils.getString(R.string.qing_tian_jia_ding_huo_shang_pin));
            return;
        }
        if (currentShop == null) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_chu_huo_cang_ku));
            return;
        }
        // The loading dialog stays up until the request callback, or the shortage dialog closing,
        // dismisses it.
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_toast_load_data),false);
        stockProductParams.remarks = remarkEI.getContentTv().getText().toString();
        stockProductParams.transShopId = currentShop.getShopId();
        // Fixed order type and state codes; the remark request in onClick sends the same type
        // code.
        stockProductParams.orderType = "05";
        stockProductParams.orderState = "12";
        stockProductParams.receivePhone = revicePhoneEt.getText().toString();
        stockProductParams.receiveAddress = reviceAdrrEt.getText().toString();
        // Cleared because the params object is reused, so a second submit does not duplicate
        // lines.
        stockProductParams.detailList.clear();
        stockProductParams.orderCount = 0;
        isTypeFormulaNoStock = false;
        List<HttpFile> files;
        // Accumulated as a long. The compound += narrows each line total to long as it is added.
        long amout = 0;
        for (CartProductModel cartProduct : ShopCartManager.getInstance().getProductList()) {
            ProductModel product = cartProduct.getProductModel();
            StockProductParams.StockProduct checkeProduct = new StockProductParams.StockProduct();
            checkeProduct.goodsId = product.getGoodsId();
            checkeProduct.goodsName = product.getGoodsName();;
            checkeProduct.stockUnit = product.getStockUnit();
            checkeProduct.goodsPurchaseUnit = product.getGoodsPurchaseUnit();
            checkeProduct.goodsConvertScale = product.getGoodsConvertScale();
            checkeProduct.isShelfLife = product.getIsShelfLife();
            checkeProduct.incomeCount = cartProduct.getCount();

            checkeProduct.barCode = product.getBarCode();
            // A negative main-spec id means none, so the goods id is used instead.
            checkeProduct.tmpGoodsId = product.getMainSpecGoodsId() >= 0 ? product.getMainSpecGoodsId() : checkeProduct.goodsId;
            // For a product that is not a main spec, the cart count is scaled by the spec stock
            // conversion. For example, 2 at a conversion of 6 gives 12.
            checkeProduct.tmpGoodsCount = product.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(cartProduct.getCount()), product.getSpecStockConvert()).doubleValue() : cartProduct.getCount();
            // In the stock unit the price is used as is, with type "01". Otherwise, with type
            // "02", the price is divided by the convert scale and the count is multiplied by it.
            // For example, price 1200 with scale 12 gives 100 per unit, and count 3 gives 36, so
            // the line total stays 3600.
            if(product.isGoodsPurchaseTypeIsStockUint(product.getTmpUnit())){
                checkeProduct.incomePrice = product.getTmpStockPrice(isStoreLogin,getSceneType());
                checkeProduct.goodPurchaseType = "01";
            }else {

                checkeProduct.goodPurchaseType = "02";
                BigDecimal convertPo = BigDecimal.valueOf(product.getGoodsConvertScale());
                checkeProduct.incomePrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(product.getTmpStockPrice(isStoreLogin,getSceneType())),convertPo).doubleValue() ;
            }

            if("02".equals(checkeProduct.goodPurchaseType)){
                checkeProduct.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(checkeProduct.incomeCount),checkeProduct.goodsConvertScale).doubleValue();
            }

            // Ordered quantity exceeds the available stock
            if(product.isCanBookProduct() && checkeProduct.incomeCount > product.getTmpStockCount()){
                isTypeFormulaNoStock = true;
            }

            amout+=AmtHelps.goodsTotalAmt(BigDecimal.valueOf(checkeProduct.incomePrice),checkeProduct.incomeCount);

            // Adds the raw cart count, not the converted incomeCount.
            stockProductParams.orderCount += cartProduct.getCount();
            stockProductParams.detailList.add(checkeProduct);
        }
        stockProductParams.orderAmt = amout;
        // Only non-empty paths become files, each sent under the key "file". With no uploads files
        // is null, but if every path is empty it is an empty list.
        if (uploadUrls.size() > 0) {
            files = new ArrayList<>();
            for (String key : uploadUrls.values()) {
                if (!TextUtils.isEmpty(key)) {
                    HttpFile file = new HttpFile();
                    file.setFilePath(key);
                    file.setKey("file");
                    files.add(file);
                }
            }
        } else {
            files = null;
        }

        // The warning sends only on confirm. Both buttons close the dialog, and its dismiss
        // listener then clears the loading dialog.
        if(isTypeFormulaNoStock){
            CommomDialog commDialog = new CommomDialog(this,I18nUtils.getString(R.string.stock_book_stock_may_be_delayed_delivery));
            commDialog.setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm))
                    .setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if(confirm){
                                bookProductStock(stockProductParams,files);
                            }
                        }
                    });
            commDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
            });
            commDialog.show();
        } else {
            bookProductStock(stockProductParams,files);
        }
    }

    /**
     * On success it toasts, empties the cart and finishes. On failure it lets ActivityManager
     * handle the error; status code "500005" also empties the cart and finishes, while any other
     * code shows the server message. The loading dialog is dismissed on every path.
     */
    private void bookProductStock(StockProductParams params,List<HttpFile> files){
        DataManager.getInstance().prouctStock(params, files, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    ShopCartManager.getInstance().clearProducts();
                    try{
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                    if("500005".equals(status.code)){
                        ShopCartManager.getInstance().clearProducts();
                        finish();
                    }else {
                        toast(status.msg);
                    }

                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then this switch handles this screen's ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.addProductBtn:
                if (currentShop != null) {
                    // Opens the goods picker with the shop id and the loaded bookModel, then
                    // reloads that shop's goods.
                    BookStockActivity.toThere(BookStockConfrimActivity.this,currentShop.getShopId(),bookModel);
                    loadStoreInfo(currentShop.getShopId());
                } else {
                    toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_chu_huo_cang_ku));
                }
                break;
            case R.id.submitBtn:
                // Marks the order as manually confirmed before every submit; the flag stays set on
                // stockProductParams.
                stockProductParams.isManualConfirm = "1";
                submit();
                break;
            case R.id.remarkEI:
                // The remark choices are "empty" first, then the server's remarks when the request
                // succeeds, then "define" last. A failed request still opens the dialog with just
                // those two entries.
                DataManager.getInstance().getCommonRemarkList("05", new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        List<String> arrays = new ArrayList<>();
                        arrays.add(I18nUtils.getString(R.string.empty));
                        if(status.success){
                            // The server list is added unchecked through a raw cast.
                            arrays.addAll((ArrayList) status.obj);
                        }
                        arrays.add(I18nUtils.getString(R.string.define));
                        String [] reasonArr = new String[arrays.size()];
                        for (int i =0;i<arrays.size();i++){
                            reasonArr[i] = arrays.get(i);
                        }
                        DialogUtils.showCancelReasonDialog(getActivity(), I18nUtils.getString(R.string.remake), reasonArr, new OnCancelReasonListener() {
                            @Override
                            public void onDialogClick(String reason, DialogInterface dialog) {
                                dialog.dismiss();
                                remarkEI.getContentTv().setText(reason);
                            }
                        });
                    }
                });

                break;
            case R.id.inStockTimeEI:
                // Created once and reused, so the picker keeps its last state between openings.
                if(dialog == null ){
                    dialog = new DatePickerDialog(this,DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,dateListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
                dialog.show();
                break;
            case R.id.shopBusEI:
                // Not a first load, so a progress dialog is shown and the user picks a shop from a
                // dialog.
                loadShopList(false);
                break;
        }
    }

    @Override
    public int getSceneType() {
        return AppConst.ShopCartScenes.BOOK_PRODUCT;
    }

    /**
     * Lazily created date picker for the in-stock time, shared by the onClick handler.
     */
    private DatePickerDialog dialog;

    /**
     * With isFirstLoad the first shop is selected without asking. Otherwise a choice dialog opens
     * with the current shop preselected. Confirming a choice switches shops and reloads its goods,
     * and confirming none clears the selection. Closing without confirming changes nothing.
     */
    private void loadShopList(boolean isFirstLoad){
        if(!isFirstLoad){
            ActivityManager.getInstance().showDialog();
        }
        DataManager.getInstance().getShopList(false, new OnDataListener<Object>() {
            @Override
            public void callBack(HttpStatus<Object> status) {
                // Runs even on the first load, where no progress dialog was shown.
                ActivityManager.getInstance().dismissDialog();
                if(status.success){
                    List<ShopInfoModel> list = (List<ShopInfoModel>) status.obj;
                    if(isFirstLoad){
                        if(!list.isEmpty()){
                            currentShop = list.get(0);
                            shopBusEI.getContentTv().setText(currentShop.getShopName());
                            loadStoreInfo(currentShop.getShopId());
                        }else {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_mei_you_ke_xuan_cang_ku_dqing_que_ren_i));
                        }
                    }else {
                        ChooseListDialog chooseListDialog = new ChooseListDialog(getActivity());
                        chooseListDialog.addSelectedItem(currentShop);
                        chooseListDialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                        chooseListDialog.setListener(new ChooseListDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, List chooses) {
                                if(confirm ){
                                    if(!chooses.isEmpty()){
                                        dialog.dismiss();
                                        currentShop = (ShopInfoModel) chooses.get(0);
                                        shopBusEI.getContentTv().setText(currentShop.getShopName());
                                        // Disabled while the new shop's goods load; loadStoreInfo
                                        // re-enables it.
                                        addProductBtn.setEnabled(false);
                                        loadStoreInfo(currentShop.getShopId());
                                    }else {
                                        currentShop = null;
                                        addProductBtn.setEnabled(false);
                                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_chu_huo_cang_ku));
                                    }
                                }
                            }
                        });
                        chooseListDialog.setTitle(I18nUtils.getString(R.string.qing_xuan_ze_chu_huo_cang_ku));
                        chooseListDialog.setChooseList(list);
                        chooseListDialog.show();
                    }
                }else{
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    /**
     * DatePicker months start at 0, hence the +1. Parts are not zero-padded, so month 0 and day 5
     * end as "-1-5".
     */
    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            inStockTimeEI.getContentTv().setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
    };

    /**
     * A successful load with a non-empty map enables adding goods. A null or empty model, or a
     * failed request, clears currentShop and the shop label and keeps the button disabled, so the
     * user must pick another shop.
     */
    private void loadStoreInfo(long storeId) {
        showProgress(I18nUtils.getString(R.string.jia_zai_cang_ku_shang_pin_shu_ju));
        DataManager.getInstance().getRepositoryGoodsList(storeId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if(status.success){
                    bookModel = (BookModel) status.obj;
                    if(bookModel !=null && bookModel.map.size()>0){
                        addProductBtn.setEnabled(true);
                    }else {
                        addProductBtn.setEnabled(false);
                        currentShop = null;
                        shopBusEI.getContentTv().setText("");
                        AppInfoUtils.toast(I18nUtils.getString(R.string.gai_cang_ku_mei_you_ke_ding_huo_shang_pin_dqing_xuan_ze_qi_ta_cang_ku));;
                    }
                }else {
                    AppInfoUtils.toast(status.msg);
                    addProductBtn.setEnabled(false);
                    currentShop = null;
                    shopBusEI.getContentTv().setText("");
                }
            }
        });
    }

    /**
     * Recounts on the worker thread, then hands display to the handler. Any pending update is
     * removed first, so only the latest totals stay queued.
     */
    private void calcuData() {
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                List<CartProductModel> list2 = ShopCartManager.getInstance().getProductList();
                productTotalAmt = productTotalCount = 0;
                // Counts cart lines, not units, so two lines of 5 units each give 2.
                productTotalCount = list2.size();
                double amt;
                for (CartProductModel c : ShopCartManager.getInstance().getProductList()) {
                    // Sums price times cart count per line, using the stock price for this scene
                    // and login type.
                    amt = AmtHelps.goodsTotalAmt(BigDecimal.valueOf(c.getProductModel().getTmpStockPrice(isStoreLogin,getSceneType())),c.getCount());
                    productTotalAmt += amt;
                }
                if(handler.hasMessages(MSG_UPDATE_PRODUCT)){
                    handler.removeMessages(MSG_UPDATE_PRODUCT);
                }
                handler.sendEmptyMessage(MSG_UPDATE_PRODUCT);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage messageEvent) {
        super.onEventMainThread(messageEvent);
        // Both messages recount the totals; a cart message also refreshes the list row for its
        // goods id.
        switch (messageEvent.what) {
            case MessageType.UPDATE_STOCK_PRODUCT:
                calcuData();

                break;
            case MessageType.SHOP_CART:
                calcuData();
                ShopCartMessage m6 = (ShopCartMessage) messageEvent;
                stockProductListView.updateUI(m6.goodsId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static batch map would otherwise keep its data after this screen is gone.
        bookProductBatchMap.clear();
    }

    /**
     * The id list must actually be an ArrayList, because it is cast before the request. Only a
     * successful response replaces the shared map; a failure keeps the old map.
     */
    public void loadGoodsBatchList(List<Long> pids){
        DataManager.getInstance().getGoodsBatchList((ArrayList<Long>) pids, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success){
                    bookProductBatchMap = (Map<Long,ArrayList<GoodsBatchModel>>) status.obj;
                }
            }
        });
    }

}
