/*
 * Runs the screen that confirms a stock-in order built from the shared shopping cart. On start it
 * syncs product stock counts, shows the shop name and preselects the first supplier returned by
 * DataManager. The user then sets an advance payment with a custom keyboard, a remark, an in-stock
 * date and pictures. Either submit button turns each cart line into a StockProductParams detail,
 * adding up the order count and amount, and sends it with the picture files through
 * DataManager.prouctStock. Cart events recompute the totals on a worker thread and pass them to a
 * Handler that updates the summary views.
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
import android.widget.ImageView;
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
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.StockProductListView;
import com.talvatia.pay.saas.views.UploadPicView;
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
 * Handles touches itself so that taps on the advance-payment field open the custom keyboard. Click
 * handling is routed through onClick, which calls the base class first.
 */
public class StockInConfrimActivity extends BaseStockConfrimActivity implements View.OnTouchListener {

    public static boolean priceVerify;

    /**
     * What value of the Handler message that refreshes the totals; calcuData removes any pending
     * copy before it sends a new one.
     */
    private final int MSG_UPDATE_PRODUCT = 1;
    private UploadPicView uploadImg1;
    private UploadPicView uploadImg2;
    private UploadPicView uploadImg3;
    private UploadPicView uploadImg4;
    private UploadPicView uploadImg5;
    private EditItemView shopNameEI;
    private EditItemView shopBusEI;

    private StockProductListView stockProductListView;

    private TextView addProductBtn;

    private EditItemView remarkEI;
    private EditItemView inStockTimeEI;
    private TextView nowInStockTv;

    private EditText revicePhoneEt;
    private EditText reviceAdrrEt;
    private EditText prePriceEt;

    //当前选择的供货商
    private ManufacturerModel manufacturerModel;

    /**
     * Built the first time the advance-payment field is touched, then reused for every later
     * touch.
     */
    private KeyBoardDialog keyBoardDialog = null;
    /**
     * Read once when the activity is constructed, so the date picker first opens on that day.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * A single request object shared by the keyboard dismiss listener, onClick and submit, so its
     * fields keep their values across a failed submit.
     */
    StockProductParams stockProductParams = new StockProductParams();
    /**
     * One worker thread, so calcuData runs queued one after another and never in parallel.
     */
    private ExecutorService threadExecutors = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_in_confirm);
    }

    @Override
    protected void initViews() {

        revicePhoneEt = findViewById(R.id.revicePhoneEt);
        reviceAdrrEt = findViewById(R.id.reviceAdrrEt);

        shopNameEI = findViewById(R.id.shopNameEI);
        // The shop name comes from the logged-in user model and is only shown here; submit never
        // reads it.
        shopNameEI.setContentText(LoginCtrl.getInstance().getUserModel().getShopName());

        shopBusEI = findViewById(R.id.shopBusEI);
        prePriceEt = findViewById(R.id.prePriceEt);

        productTotalTv = findViewById(R.id.productTotalTv);
        productTotalAmtTv = findViewById(R.id.productTotalAmtTv);
        stockProductListView = findViewById(R.id.stockListView);

        remarkEI = findViewById(R.id.remarkEI);
        inStockTimeEI = findViewById(R.id.inStockTimeEI);

        addProductBtn = findViewById(R.id.addProductBtn);

        //图片上传
        uploadImg1 = findViewById(R.id.uploadImg1);
        uploadImg2 = findViewById(R.id.uploadImg2);
        uploadImg3 = findViewById(R.id.uploadImg3);
        uploadImg4 = findViewById(R.id.uploadImg4);
        uploadImg5 = findViewById(R.id.uploadImg5);
        uploadImg1.setLoadListener(upLoadListener);
        uploadImg2.setLoadListener(upLoadListener);
        uploadImg3.setLoadListener(upLoadListener);
        uploadImg4.setLoadListener(upLoadListener);
        uploadImg5.setLoadListener(upLoadListener);
        addImgIv = findViewById(R.id.addImgIv);
        // The five upload views are added in layout order after each has been given the shared
        // upload listener.
        loadImgViewList.add(uploadImg1);
        loadImgViewList.add(uploadImg2);
        loadImgViewList.add(uploadImg3);
        loadImgViewList.add(uploadImg4);
        loadImgViewList.add(uploadImg5);

        // The list view and getSceneType both use the stock scene, so prices are read for that
        // scene throughout.
        stockProductListView.setScenseType(AppConst.ShopCartScenes.STOCK_SCENES);
        // Only the advance-payment field gets this touch listener; onTouch also checks the view
        // id.
        prePriceEt.setOnTouchListener(this);

        nowInStockTv = findViewById(R.id.nowInStockTv);
        nowInStockTv.setOnClickListener(this);
        findViewById(R.id.sqInStockTv).setOnClickListener(this);
        remarkEI.setOnClickListener(this);
        shopBusEI.setOnClickListener(this);
        inStockTimeEI.setOnClickListener(this);

        // Passes the view and a permission code to AppPermissionHelps, which decides what the
        // immediate stock-in button may do.
        AppPermissionHelps.viewCheckPermission(nowInStockTv, "501201");
        // The list shows the same product list that submit and calcuData read from
        // ShopCartManager.
        stockProductListView.setCheckData(ShopCartManager.getInstance().getProductList());
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the title-bar back button asks for confirmation first; only a
                // positive answer finishes the activity, and both answers dismiss the dialog.
                new CommomDialog(getActivity(), R.style.Dialog, I18nUtils.getString(R.string.dang_qian_zheng_zai_jin_huo_dque_ren_fan_hui_tui_chu_dang_qian_ye_mian_ma_j), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            finish();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle(BaseLanguage.tips)
                        .setNegativeButton(I18nUtils.getString(R.string.cancel))
                        .setPositiveButton(I18nUtils.getString(R.string.confirm))
                        .show();
            }
        });

        addProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adding products needs a supplier, because the supplier id is passed as the extra
                // to StockInActivity.
                if (manufacturerModel == null) {
                    toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_gong_huo_shang));
                    return;
                }

                startActivity(StockInActivity.class, manufacturerModel.id + "");
            }
        });

        stockProductListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void addProduct(CartProductModel productModel) {

            }

            @Override
            public void onItemOnClick(CartProductModel cartProductModel) {

            }
        });
        // Stays disabled until getManufacturerList sets a supplier, either the first one on load
        // or one picked in the chooser.
        addProductBtn.setEnabled(false);

        /**
         *  同步商品库存数量
         */
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.tong_bu_ku_cun_zhong), true);
        // The progress dialog is closed whenever the sync callback fires, whether counts changed
        // or an error message came back.
        ProductSyncManager.getInstance().asyncUpdateCount(new OnProductCountListener() {
            @Override
            public void onProductCountChange(boolean isChange, String errorMsg) {
                ActivityManager.getInstance().dismissDialog();
            }
        });
        // Runs after this class has bound its views and filled loadImgViewList.
        super.initViews();
        // The first load shows no progress dialog of its own and picks the first supplier without
        // asking.
        getManufacturerList(true);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the down event on the advance-payment field is handled; every other event goes on
        // to default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getId() == R.id.prePriceEt) {

            if (keyBoardDialog == null) {
                keyBoardDialog = new KeyBoardDialog(this);
            }
            prePriceEt.setFocusable(true);
            // The keyboard works in amount mode on a bottom bubble, limited to 0 through 999999.
            keyBoardDialog.changeSceneType(SceneType.AMT_INPUT)
                    .setEtCurrentShow(prePriceEt)
                    .setEtFirstSelected(true)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(ViewHelps.dipToPx(0f))
                    .setStockInput(true)
                    .setMinNumber("0")
                    .setMaxNumber("999999")
                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                        @Override
                        public void onClick(KeyBoardDialog keyBoardDialog) {
                            // advancePayment is set only when the keyboard is dismissed and the
                            // field is not empty, so clearing the field leaves the previous value
                            // in place.
                            String tmpAmt = prePriceEt.getText().toString();
                            if (!TextUtils.isEmpty(tmpAmt))
                                stockProductParams.advancePayment = AmtHelps.strToAmt(tmpAmt).longValue();
                        }
                    }).show();
            // Returning true consumes the down event, so the EditText's own touch handling does
            // not run.
            return true;
        }
        return false;
    }


    /**
     * Checks the input, builds the detail list from the cart, and sends the order. Validation
     * stops at the first failure with a toast. The progress dialog is shown only after the cheap
     * checks pass, and every later exit path dismisses it.
     */
    private void submit() {

        if (stockProductParams.advancePayment < 0) {
            toast(I18nUtils.getString(R.string.qing_tian_xie_yu_fu_kuan));
            return;
        }
        //检测是否添加商品
        if (ShopCartManager.getInstance().getProductList().size() == 0) {
            toast(I18nUtils.getString(R.string.qing_tian_jia_jin_huo_shang_pin));
            return;
        }

        if (manufacturerModel == null) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_gong_huo_shang));
            return;
        }
        // A non-cancelable progress dialog stops a second submit while this one is being built and
        // sent.
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_toast_load_data), false);

        stockProductParams.remarks = remarkEI.getContentTv().getText().toString();
        stockProductParams.mftId = manufacturerModel.id;
        // Order type and state are fixed codes here; only isManualConfirm differs between the two
        // submit buttons.
        stockProductParams.orderType = "01";
        stockProductParams.orderState = "01";

        stockProductParams.receivePhone = revicePhoneEt.getText().toString();
        stockProductParams.receiveAddress = reviceAdrrEt.getText().toString();
        // The detail list must be emptied because the params object is reused, so a retry would
        // otherwise send duplicate lines.
        stockProductParams.detailList.clear();

        List<StockProductParams.StockProduct> productDteilList = stockProductParams.detailList;

        // The count is reset for the same reason, since the loop below adds to it.
        stockProductParams.orderCount = 0d;

        long goodsTotalAmt = 0l;
        for (CartProductModel cartProductModel : ShopCartManager.getInstance().getProductList()) {

            ProductModel productModel = cartProductModel.getProductModel();

            // A shelf-life product with no in-stock date aborts the whole submit partway through
            // the loop; the partly filled detail list is cleared on the next attempt.
            if (TextUtils.isEmpty(cartProductModel.getInStockDate()) && productModel.hasShelfLife()) {

                AppInfoUtils.toast(I18nUtils.getString(R.string.ni_you_jin_huo_shang_pin_wei_xuan_ze_ri_qi_i));
                ActivityManager.getInstance().dismissDialog();
                return;
            }
            // Each detail copies the product's identity and unit fields. tmpGoodsId uses the
            // main-spec id when it is 0 or more, for example -1 falls back to goodsId.
            // tmpGoodsCount is rescaled by getSpecStockConvert only for non-main-spec products.
            StockProductParams.StockProduct stockProduct = new StockProductParams.StockProduct();
            stockProduct.goodsId = productModel.getGoodsId();
            stockProduct.goodsName = productModel.getGoodsName();
            stockProduct.stockUnit = productModel.getStockUnit();
            stockProduct.goodsPurchaseUnit = productModel.getGoodsPurchaseUnit();
            stockProduct.goodsConvertScale = productModel.getGoodsConvertScale();
            stockProduct.isShelfLife = productModel.getIsShelfLife();
            stockProduct.barCode = productModel.getBarCode();
            stockProduct.shelfLife = productModel.getShelfLife();
            //有主规格商品时优先用主规格商品ID
            stockProduct.tmpGoodsId = productModel.getMainSpecGoodsId() >= 0 ? productModel.getMainSpecGoodsId() : stockProduct.goodsId;
            //非主规格商品按规格换算库存数量
            stockProduct.tmpGoodsCount = productModel.isNoMainSpcProduct() ?
                    AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(cartProductModel.getCount()), productModel.getSpecStockConvert()).doubleValue() : cartProductModel.getCount();
            // Starts as the raw cart count and is rescaled below when the purchase type is "02".
            stockProduct.incomeCount = cartProductModel.getCount();
            stockProduct.productDate = cartProductModel.getInStockDate();

            // The product's current unit decides the branch. The stock-unit branch keeps the scene
            // price as is and tags "01". The other branch tags "02" and converts the price with
            // the goods convert scale.
            if (productModel.isGoodsPurchaseTypeIsStockUint(productModel.getTmpUnit())) {
                //以库存单位计 单位价格
                stockProduct.incomePrice = productModel.getTmpStockPrice(isStoreLogin, getSceneType());
                stockProduct.goodPurchaseType = "01";

            } else {
                stockProduct.goodPurchaseType = "02";
                //将价格换成和采购单位相应的价格
                BigDecimal tmpScale = BigDecimal.valueOf(productModel.getGoodsConvertScale());
                stockProduct.incomePrice = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getTmpStockPrice(isStoreLogin, getSceneType())), tmpScale).doubleValue();
            }

            /** 计算总的入库数量 */
            if ("02".equals(stockProduct.goodPurchaseType)) {
                // For "02" the count is converted with the same scale as the price, so the price
                // and count passed to goodsTotalAmt below use the same unit.
                stockProduct.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(stockProduct.incomeCount), stockProduct.goodsConvertScale).doubleValue();
            }

            /** 统计总的订单金额*/
            goodsTotalAmt += AmtHelps.goodsTotalAmt(BigDecimal.valueOf(stockProduct.incomePrice), stockProduct.incomeCount);

            /**统计总的货品数量*/
            stockProductParams.orderCount += cartProductModel.getCount();
            // orderCount adds the raw cart counts before any rescaling; for example, two lines
            // with counts 3 and 2.5 give 5.5 even if one of them is "02".
            productDteilList.add(stockProduct);

        }

        // Stays null when there are no uploads, and is sent that way.
        List<HttpFile> mHttpFiles = null;

        if (uploadUrls.size() > 0) {
            mHttpFiles = new ArrayList<>();
            for (String filePath : uploadUrls.values()) {
                // Empty paths are skipped, and every file is sent under the same form key "file".
                if (!TextUtils.isEmpty(filePath)) {
                    HttpFile httpFile = new HttpFile();
                    httpFile.setFilePath(filePath);
                    httpFile.setKey("file");
                    mHttpFiles.add(httpFile);
                }
            }
        }

        // The amount is the sum of goodsTotalAmt over all detail lines, computed in the loop
        // above.
        stockProductParams.orderAmt = goodsTotalAmt;

        // On success the cart is emptied and the screen closed. On failure the server message is
        // shown and the cart is kept for a retry.
        DataManager.getInstance().prouctStock(stockProductParams, mHttpFiles, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    ShopCartManager.getInstance().clearProducts();
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        // The two submit buttons differ only in the isManualConfirm flag, "1" here and "0" for
        // immediate stock-in.
        if (id == R.id.sqInStockTv) {
            stockProductParams.isManualConfirm = "1";
            submit();
        } else if (id == R.id.nowInStockTv) {
            stockProductParams.isManualConfirm = "0";
            submit();
        } else if (id == R.id.remarkEI) {

            ActivityManager.getInstance().showDialog();
            // Fetches the common remarks for category "05" before showing the picker.
            DataManager.getInstance().getCommonRemarkList("05", new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    ActivityManager.getInstance().dismissDialog();

                    // The choices are always an empty option first and a define option last, with
                    // any server remarks in between; for example, two server remarks give four
                    // choices. On failure only the two fixed options remain.
                    List<String> dataList = new ArrayList<>();
                    dataList.add(I18nUtils.getString(R.string.empty));
                    if (httpStatus.success) {
                        // Assumes a successful response carries an ArrayList of strings in obj.
                        ArrayList<String> serverDatas = (ArrayList<String>) httpStatus.obj;
                        dataList.addAll(serverDatas);
                    }
                    dataList.add(I18nUtils.getString(R.string.define));

                    // Copies the list into an array because the remark dialog takes a String
                    // array.
                    String[] data = new String[dataList.size()];

                    for (int i = 0; i < dataList.size(); i++) {
                        data[i] = dataList.get(i);
                    }

                    DialogUtils.showCancelReasonDialog(getActivity(), I18nUtils.getString(R.string.remake), data, new OnCancelReasonListener() {
                        @Override
                        public void onDialogClick(String tmpReason, DialogInterface dialog) {
                            dialog.dismiss();
                            remarkEI.getContentTv().setText(tmpReason);
                        }
                    });
                }
            });
        } else if (id == R.id.inStockTimeEI) {
            // The date dialog is created once and then reused, so it reopens on the last picked
            // date.
            if (dialog == null) {
                //设置上下文环境，内容修改监听器，并设置当前日，月，年
                dialog = new DatePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            dialog.show();
        } else if (id == R.id.shopBusEI) {
            getManufacturerList(false);
        }
    }

    /**
     * Loads the suppliers. With isFirst true it silently picks the first one. Otherwise it shows
     * no-dialog progress first and then opens a single-choice dialog with the current supplier
     * preselected. An empty list only shows a toast and leaves the current selection unchanged.
     */
    private void getManufacturerList(boolean isFirst) {
        if (!isFirst) {
            ActivityManager.getInstance().showDialog();
        }
        DataManager.getInstance().getManufacturerList(new OnDataListener<Object>() {
            @Override
            public void callBack(HttpStatus<Object> httpStatus) {

                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    List<ManufacturerModel> manufacturers = (List<ManufacturerModel>) httpStatus.obj;

                    if (manufacturers.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.stock_no_supplier));
                    } else {
                        // The first load sets the supplier directly and enables adding products
                        // without asking the user.
                        if (isFirst) {
                            //默认选择第一个
                            manufacturerModel = manufacturers.get(0);
                            addProductBtn.setEnabled(true);
                            shopBusEI.getContentTv().setText(manufacturerModel.mftName);
                        } else {
                            ChooseListDialog chooseListDialog = new ChooseListDialog(getActivity());
                            chooseListDialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                            // The current supplier is passed as the preselected item so the
                            // chooser opens on it.
                            chooseListDialog.addSelectedItem(manufacturerModel);
                            chooseListDialog.setListener(new ChooseListDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm, List selectList) {
                                    if (confirm) {
                                        dialog.dismiss();
                                        // Confirming with nothing selected only closes the dialog
                                        // and keeps the old supplier.
                                        if (!selectList.isEmpty()) {
                                            ManufacturerModel tmp = (ManufacturerModel) selectList.get(0);
                                            shopBusEI.getContentTv().setText(tmp.mftName);
                                            if (tmp != null && manufacturerModel != null) {
                                                if (tmp.id != manufacturerModel.id) {
                                                    // Switching to a supplier with a different id
                                                    // empties the cart, so products picked for the
                                                    // previous supplier are not submitted under the new
                                                    // one; picking the same supplier keeps the cart.
                                                    if (ShopCartManager.getInstance().getCount() > 0)
                                                        ShopCartManager.getInstance().clearProducts();
                                                }
                                            }
                                            manufacturerModel = tmp;
                                            addProductBtn.setEnabled(true);
                                        }
                                    }
                                }
                            });
                            chooseListDialog.setTitle(I18nUtils.getString(R.string.xuan_ze_gong_huo_shang));
                            chooseListDialog.setChooseList(manufacturers);
                            chooseListDialog.show();
                        }
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });

    }

    /**
     * Written by calcuData on the worker thread and read by the Handler on the main thread.
     */
    private double productTotalAmt = 0;
    private double productTotalCount = 0;

    /**
     * Shows the totals only when the cart has lines. The amount view also depends on showPrice,
     * and both views are hidden when the count is zero.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_UPDATE_PRODUCT) {
                if (productTotalCount != 0) {
                    productTotalTv.setVisibility(View.VISIBLE);
                    productTotalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
                    productTotalTv.setText(I18nUtils.getString(R.string.shang_pin_zhong_lei_b) + StringHelp.formatDoubleCount(productTotalCount));
                    productTotalAmtTv.setText(I18nUtils.getString(R.string.zong_jin_e_b) + StringHelp.formatSymbolMoneyFen(productTotalAmt));
                } else {
                    productTotalTv.setVisibility(View.GONE);
                    productTotalAmtTv.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Recomputes the cart totals off the main thread and then posts one refresh message to the
     * Handler.
     */
    private void calcuData() {
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {

                List<CartProductModel> cartProductModels = ShopCartManager.getInstance().getProductList();
                productTotalAmt = productTotalCount = 0;
                // The count shown is the number of cart lines, not the sum of their quantities;
                // for example, three lines of ten units each show 3.
                productTotalCount = cartProductModels.size();
                for (CartProductModel cartProductModel : ShopCartManager.getInstance().getProductList()) {
                    /**计算总的商品金额*/
                    double tmp = AmtHelps.goodsTotalAmt(BigDecimal.valueOf(cartProductModel.getProductModel().getTmpStockPrice(isStoreLogin, getSceneType())), cartProductModel.getCount());
                    productTotalAmt += tmp;
                }
                // Dropping a pending refresh before sending a new one folds a burst of cart events
                // into fewer UI updates that read the latest fields.
                if (handler.hasMessages(MSG_UPDATE_PRODUCT)) {
                    handler.removeMessages(MSG_UPDATE_PRODUCT);
                }
                handler.sendEmptyMessage(MSG_UPDATE_PRODUCT);
            }
        });
    }

    private DatePickerDialog dialog;

    DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        //设置日期
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at 0, so 1 is added; monthOfYear 0 is shown as 1. The text
            // is neither padded nor copied into stockProductParams.
            inStockTimeEI.getContentTv().setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
    };


    @Override
    protected void onDestroy() {
        // Unregisters the sync listener before the base class tears down.
        ProductSyncManager.getInstance().removeOnSyncProductListener();
        super.onDestroy();
    }

    @Override
    public int getSceneType() {
        // Used by getTmpStockPrice calls in submit and calcuData to choose the stock-scene price.
        return AppConst.ShopCartScenes.STOCK_SCENES;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        int what = msg.what;
        // A cart change recomputes the totals and refreshes the row for that goodsId; the cast
        // relies on SHOP_CART events being ShopCartMessage.
        if (what == MessageType.SHOP_CART) {
            calcuData();
            ShopCartMessage cartMessage = (ShopCartMessage) msg;
            stockProductListView.updateUI(cartMessage.goodsId);
        } else if (what == MessageType.UPDATE_STOCK_PRODUCT) {
            // A stock-product update only recomputes the totals and leaves the list rows
            // unchanged.
            calcuData();
        }
    }

    @Override
    protected void handleCacheData(CacheStockData stockData) {

    }


}
