/*
 * Runs the dish-picking screen. It embeds ProductListFragment for browsing and keeps a bottom bar
 * that shows cart count, pay amount and struck-through order amount, all read from the
 * ShopCartManager singleton. The bar is redrawn on each SHOP_CART event for the order-product
 * scene. Its buttons toggle the cart popup, start checkout or table opening, and park or recall
 * pending orders. Scans come from three places: the hardware scanner listener (registered on one
 * device model only), camera scan results, and UPDATE_TAB events. All three meet in
 * onScannerResult, which sends payment codes to checkout and everything else to the fragment's
 * barcode lookup.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.Messaage.ScanCodeMessage;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.MyNumberDialog;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.PickTableDialog;
import com.talvatia.pay.saas.dialog.ProductListBottomDialog;
import com.talvatia.pay.saas.fragment.product.ProductListFragment;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 选菜
 */

public class ProductListActivity extends BaseActivity implements OnScannerListener {
    private View rootView;  // 购物车弹框依附view
    protected TextView titleTv; // 标题
    protected TextView goBillTv;    // 下单
    protected TextView payAmtTv;    // 实付金额
    protected TextView totalAmtTv;  // 总金额
    protected TextView pendingOrderBtn; // 挂单
    protected TextView countTv; // 总数量
    private ImageView cartShopIv;
    private FragmentManager fragmentManager;
    private ProductListFragment productListFragment;
    /**
     * Cart popup. It is null whenever not shown, because both the toggle and its dismiss listener
     * clear it, so each opening builds a fresh one.
     */
    private ProductListBottomDialog bottomPopWindows;
    private View bottomLayout;
    /**
     * Current desk; may be null, which the order and cart clicks guard against. Replaced by
     * onNewIntent and by UPDATE_DESK_INFO refreshes.
     */
    private DeskInfoModel deskInfoModel;
    private MyNumberDialog keyBoardDialog;
    /**
     * Read from the _index extra. Value 1 in a desk project makes the order button open the table
     * picker instead of going straight to dish confirmation.
     */
    private int selectType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deskInfoModel = (DeskInfoModel) getModel();
        // The incoming desk is registered with DeskActionWorkManager as well as kept here.
        DeskActionWorkManager.getInstance().setDeskInfoModel(deskInfoModel);
        selectType = getIntent().getIntExtra("_index", 0);
        setContentView(R.layout.activity_product);
        // Scanner key use starts off; onResume turns it on or off by device model.
        useScannerKey = false;
        // One keypad dialog is built here and reused by selectDesk for the guest count.
        keyBoardDialog = new MyNumberDialog(this);

    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        // 使用Fragment管理器
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        productListFragment = new ProductListFragment();
        productListFragment.setModel(deskInfoModel);
        productListFragment.setSelectType(selectType);
        // The fragment is tagged with its simple class name. commitAllowingStateLoss avoids the
        // exception a plain commit throws once state has been saved.
        transaction.add(R.id.contentFl, productListFragment, productListFragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();

        // The fragment's pay button reuses the order button's click, so both paths run the same
        // empty-cart and mode checks. Its scan button asks for the camera, and
        // onPermissionsGranted then opens the scanner.
        productListFragment.setListener(new ProductListFragment.BtnClickListener() {
            @Override
            public void clickGoPay() {
                goBillTv.callOnClick();
            }

            @Override
            public void clickScanBtn() {
                appRequestPermissions(new String[]{Manifest.permission.CAMERA}, "", 0);
            }
        });
        rootView = findViewById(R.id.rootView);
        bottomLayout = findViewById(R.id.bottomRL);
        pendingOrderBtn = (TextView) findViewById(R.id.pendingOrderBtn);
        // The pending-order button gets a listener and is forced visible only for non-desk
        // businesses. For desk businesses it keeps its layout visibility but still has its label
        // set by updateBottomCartUI.
        if (!LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            pendingOrderBtn.setVisibility(View.VISIBLE);
            pendingOrderBtn.setOnClickListener(this);
        }
        titleTv = (TextView) findViewById(R.id.titleTv);
        goBillTv = (TextView) findViewById(R.id.goBillTv);
        payAmtTv = (TextView) findViewById(R.id.payAmtTv);
        totalAmtTv = (TextView) findViewById(R.id.totalAmtTv);
        totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线
        cartShopIv = (ImageView) findViewById(R.id.cartShopIv);
        cartShopIv.setOnClickListener(this);
        goBillTv.setOnClickListener(this);
        countTv = (TextView) findViewById(R.id.countTv);
        // Draws the bar from whatever the cart already holds.
        updateBottomCartUI();
        goBillTv.setBackgroundColor(Color.parseColor("#999999"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new desk from the _model extra; onResume hands it to the
        // fragment again anyway.
        deskInfoModel = (DeskInfoModel) intent.getSerializableExtra("_model");
        if (productListFragment != null) {
            productListFragment.setModel(deskInfoModel);
        }
    }

    @Override
    protected void onDestroy() {
        // Tears the fragment down explicitly and drops the reference before the activity's own
        // teardown.
        productListFragment.onDestroy();
        productListFragment = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Scanner callbacks are detached while paused, so scans are not delivered to a hidden
        // screen.
        InputScannerManager.getInstance().setOnScannerListener(null);
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On the one model that uses the scanner key, the listener follows window focus. When a
        // dialog or popup takes focus, scans stop reaching this screen until focus comes back.
        if (Build.MODEL.equalsIgnoreCase("APOS A9")) {
            if (hasFocus) {
                InputScannerManager.getInstance().setOnScannerListener(this);
            } else {
                InputScannerManager.getInstance().setOnScannerListener(null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only that model gets the scanner listener and useScannerKey; every other model has both
        // cleared.
        if (Build.MODEL.equalsIgnoreCase("APOS A9")) {
            useScannerKey = true;
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            useScannerKey = false;
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
        // Re-syncs the fragment with the current desk each time the screen returns.
        if (productListFragment != null) {
            productListFragment.setModel(deskInfoModel);
            productListFragment.onResumeCommon();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (productListFragment != null) {
            // The fragment sees keys first. If it returns false, the event is reported unhandled
            // and the base class never sees it.
            if (!productListFragment.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cartShopIv:
                // Debounced; an empty cart leaves any popup as it is.
                if (ClickUtils.isFastDoubleClick()) {
                    break;
                }
                if (ShopCartManager.getInstance().getProductList().size() <= 0) {
                    return;
                }
                // Logging iterates a copy of the cart list, not the live list.
                List<CartProductModel> productModels = new ArrayList<>(ShopCartManager.getInstance().getProductList());
                for (CartProductModel model : productModels) {
                    if (model != null && model.getProductModel() != null) {
                        XLog.i(" 购物车商品    " + model.getProductModel().getGoodsName() + "  新下单的 " + model.isNewOrder() + "  来自 " + model.getInStockDate());
                    }
                }

                if (bottomPopWindows == null) {
                    // The popup is bound to the order-product scene and this desk's id, or -1 when
                    // there is no desk.
                    bottomPopWindows = new ProductListBottomDialog(this, AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES, deskInfoModel != null ? deskInfoModel.getId() : -1L);
                    bottomPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            bottomPopWindows = null;
                        }
                    });
                }
                // 判断是否展开
                if (bottomPopWindows.isShowing()) {
                    bottomPopWindows.dismiss();
                    bottomPopWindows = null;
                } else {
                    // Anchored to the bottom of the root view and lifted by the bar's measured
                    // height, so it sits just above the bar.
                    bottomPopWindows.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomLayout.getMeasuredHeight());
                }
                break;
            case R.id.goBillTv:
                // The desk's locally stored dishes, keyed by table id, are cleared before the
                // empty-cart check, so even an empty attempt drops them.
                if (deskInfoModel != null) {
                    XLog.d("goBillbut remove:" + deskInfoModel.getTableId());
                    SharedPreferencesUtil.remove(deskInfoModel.getTableId() + "");
                }
                if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                    toast("您还没有选择菜品");
                    return;
                }
                // Table-pick mode in a desk project opens the picker. Otherwise the cart is
                // unlocked and the confirmation screen opens with the current desk, which may be
                // null.
                if (selectType == 1 && LMAppConfig.isDeskProject()) {
                    selectTable();  // 选台下单
                } else {
                    ShopCartManager.getInstance().setLockCart(false);
                    startActivity(ConfirmDishsActivity.class, deskInfoModel);
                }
                // 200 ms later the cart popup is closed if it is still showing; both branches
                // above have already started their next step by then.
                goBillTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
                            bottomPopWindows.dismiss();
                        }
                    }
                }, 200);
                break;
            case R.id.pendingOrderBtn:
                if (ClickUtils.isFastDoubleClick()) {
                    break;
                }
                // The label set by updateBottomCartUI carries the cart state. With items, the
                // button parks the cart; when empty, it opens the pending list, but only if the
                // database holds at least one pending order.
                String text = pendingOrderBtn.getText().toString();
                if ("挂单".equals(text)) {
                    pendingOrder();
                } else {
                    if (SqliteProductManager.getInstance().getPendingOrderList().size() <= 0) {
                        AppInfoUtils.toast("暂时没有挂单");
                        break;
                    }
                    startActivity(PendingDishsActivity.class);
                }
                break;
        }
    }

    /**
     * 选台点餐
     */
    private void selectTable() {
        // Builds the picker input from the local database: desks fetched with 0L and status "00",
        // plus all areas.
        List<DeskInfoModel> deskList = new ArrayList<>();
        deskList.addAll(SqliteProductManager.getInstance().findDeskInfoList(0L,
                new String[]{"00"}));
        List<DeskAreaModel> deskTypelList = new ArrayList<>();
        deskTypelList.addAll(SqliteProductManager.getInstance().findDeskAreas());
        // An extra all-tables area is put first with area id 0 and desk count -1; its label shows
        // the count that findDeskCount(-1L) returns.
        DeskAreaModel areaModel = new DeskAreaModel();
        areaModel.setAreaName("全部桌台(" + SqliteProductManager.getInstance().
                findDeskCount(-1L) + ")");
        areaModel.setDeskCount(-1L);
        areaModel.setAreaId(0L);
        deskTypelList.add(0, areaModel);
        InitDiglogParams initDiglogParams = new InitDiglogParams(0, new String[]{"00"});
        initDiglogParams.deskList = deskList;
        initDiglogParams.deskTypelList = deskTypelList;
        initDiglogParams.dialogType = 0;
        initDiglogParams.setDeskStatus("00");
        PickTableDialog dialog = new PickTableDialog(this, initDiglogParams);
        dialog.setOnConfrimListener(new PickTableDialog.OnConfrimListener() {
            @Override
            public void onConfirm(List<DeskInfoModel> selectList, double count, boolean isPart, boolean isBatch, boolean printTicket) {
                // Only the first selected desk is used. A null or empty selection just closes the
                // dialog.
                DeskInfoModel deskInfoModel = selectList == null || selectList.isEmpty() ? null : selectList.get(0);
                if (deskInfoModel != null) {
                    selectDesk(deskInfoModel);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 选择桌台
    private void selectDesk(DeskInfoModel deskInfoModel) {
        // Any desk not in that state is ignored without a message.
        if (!deskInfoModel.getTableState().equals("00")) {  // 00  空闲
            return;
        }
        // Opening a desk needs this permission code; without it the user gets a toast and nothing
        // else happens.
        if (!AppPermissionHelps.actionCheckPermission("501131", null)) {
            toast("当前帐号无开台权限!");
            return;
        }
        // 开台前清除本地菜缓存
        if (deskInfoModel.getTableId() > 0) {
            XLog.d("开台先清除本地菜缓存");
            SharedPreferencesUtil.remove(deskInfoModel.getTableId() + "");
            SharedPreferencesUtil.remove(deskInfoModel.getTermId());
        }
        // Asks for the guest count on the shared keypad: whole numbers only, no decimal point, at
        // most 999.
        keyBoardDialog.changeSceneType(SceneType.DESK_GUEST_INPUT).creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName("请输入用餐人数")
                .setIsDecimalInput(false)
                .setNoShowPoint(true)
                .setEtSecondTitleLeftResult("0")
                .setMaxNumber("999")
                .setConfirmClickListener(new MyNumberDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(MyNumberDialog dialog) {
                        dialog.dismissWithAnimation();
                        String curSeatNumStr = dialog.getSecondTitleLeftBottomNum();
                        // An empty or zero count cancels silently after the keypad has closed.
                        if (StringHelp.isEmpty(curSeatNumStr) || "0".equals(curSeatNumStr)) {
                            return;
                        }
                        deskInfoModel.setCurSeatNum(Long.parseLong(curSeatNumStr));
                        // Opening time is the current moment in the cached year-month-day
                        // hour-minute-second format.
                        deskInfoModel.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
                        // The opener is the cashier picked in the cart manager if there is one,
                        // else the logged-in user's cashier.
                        if (ShopCartManager.getInstance().selectCashierModel != null) {
                            deskInfoModel.openCashierId = ShopCartManager.getInstance().selectCashierModel.getCashierId();
                        } else {
                            deskInfoModel.openCashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
                        }
                        DataManager.getInstance().saasOpenDesk(false, deskInfoModel, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                // On success it broadcasts UPDATE_DESK, opens confirmation with
                                // _index 1 and the opened desk, and finishes this screen.
                                if (httpStatus.success) {
                                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                    Intent intent = new Intent(ProductListActivity.this, ConfirmDishsActivity.class);
                                    intent.putExtra("_index", 1);
                                    intent.putExtra("_model", deskInfoModel);
                                    ProductListActivity.this.startActivity(intent);
                                    ProductListActivity.this.finish();
                                } else {
                                    if ("600002".equals(httpStatus.code)) { // 状态错误，重新查询
                                        // For this code it refreshes the desk's state by term id.
                                        // Whatever that refresh returns, it re-reads the local
                                        // desk, broadcasts UPDATE_DESK and asks the user to retry.
                                        DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus httpStatus) {
                                                SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                                ProductListActivity.this.toast("桌台状态重新刷新，请重试");
                                            }
                                        });
                                    } else {
                                        // Any other failure shows the server message and goes to
                                        // the shared HTTP error handling.
                                        ProductListActivity.this.toast(httpStatus.msg);
                                        ActivityManager.getInstance().handleHttpError(httpStatus);
                                    }
                                }

                            }
                        });
                    }
                }).showWithDialog();
    }

    /**
     * Redraws the bar from ShopCartManager. It first refreshes an open popup's data, then switches
     * the cart button, amounts, order button colour and pending label by whether the count is
     * above zero.
     */
    protected void updateBottomCartUI() {
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.updateData();
        }
        double totalCount = ShopCartManager.getInstance().getTotalCount();
        // A count of zero or below counts as empty.
        boolean isEmptyCart = totalCount > 0 ? false : true;
        if (isEmptyCart) {
            cartShopIv.setEnabled(false);
            pendingOrderBtn.setText("取单"); // 取单
            payAmtTv.setVisibility(View.INVISIBLE);
            totalAmtTv.setVisibility(View.INVISIBLE);
            goBillTv.setBackgroundColor(Color.parseColor("#999999"));
        } else {
            pendingOrderBtn.setText("挂单");
            payAmtTv.setVisibility(View.VISIBLE);
            totalAmtTv.setVisibility(View.VISIBLE);
            // Both amounts are formatted from fen values with a currency symbol.
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getPayAmt()));
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getOrderAmt()));
            cartShopIv.setEnabled(true);
            goBillTv.setBackgroundColor(Color.parseColor("#ff04bd6e"));
        }

        String count = "";
        // Badge text: under 100 keeps the formatted double. From 100 to 999 the long cast drops
        // the fraction, e.g. 150.7 shows 150. Above 999, e.g. 1000, shows dots.
        if (totalCount < 100) {
            count = StringHelp.formatDoubleCount(totalCount);
        } else if (totalCount <= 999) {
            count = (long) totalCount + "";
        } else {
            count = "•••";
        }
        countTv.setText(count);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // The base handler runs first for every message.
        super.onEventMainThread(message);
        switch (message.what) {
            case MessageType.SHOP_CART:
                ShopCartMessage cartMessage = (ShopCartMessage) message;
                // Cart events from other scenes are ignored, so only this screen's cart redraws
                // the bar.
                if (cartMessage.sceneType != AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                    return;
                }
                updateBottomCartUI();
                break;
            case MessageType.UPDATE_DESK_INFO:
                if (deskInfoModel != null && LMAppConfig.isDeskProject()) { // 餐饮
                    // Re-reads the desk by term id. The first-open flag is copied from the current
                    // object, and the current desk is kept if nothing is found.
                    DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                    if (model != null) {
                        model.isFirstOpenDesk = deskInfoModel.isFirstOpenDesk;
                        deskInfoModel = model;
                    }
                    // If the desk is now free, waiting to be cleared or in error, this screen
                    // closes along with the confirmation, desk list and order cart screens.
                    if (deskInfoModel == null || deskInfoModel.isFreeStatus()
                            || deskInfoModel.isWaitClear() || deskInfoModel.isErrorStatus()) {
                        AppInfoUtils.toast("桌台状态已更新！！！");
                        ActivityManager.getInstance().removeActivity(ConfirmDishsActivity.class);
                        ActivityManager.getInstance().removeActivity(DeskListActivity.class);
                        ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
                        finish();
                    }
                }
                break;
            case MessageType.UPDATE_TAB:
                // Messages of this type must be ScanCodeMessage; anything else fails the cast.
                ScanCodeMessage scanCodeMessage = (ScanCodeMessage) message;
                onScannerResult(scanCodeMessage.getScanResult());
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    // 挂单数据
    private void pendingOrder() {
        // Parks the cart through CartHelps with null, then empties the live cart so a new order
        // can start.
        CartHelps.peedingOrder(null);
        ShopCartManager.getInstance().clearProducts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera scans come back under request code 1, with the text in the SCAN_RESULT extra.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            onScannerResult(result);
        }
    }

    /**
     * Time of the last accepted scan. With scans at 0, 300 and 600 ms, the 300 ms one is dropped
     * and scanTime stays 0, so the 600 ms one passes (600 − 0 ≥ 500).
     */
    private long scanTime;
    private static final long SCAN_SPACE_SCOIND = 500; // 防止重复触发时间间隔

    @Override
    public void onScannerResult(String result) {
        // Empty or null results are ignored and do not reset the interval.
        if (!TextUtils.isEmpty(result)) {
            if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
                return;
            }
            // The timestamp is taken before the checks, so a pay code rejected below still blocks
            // scans for the next 500 ms.
            scanTime = System.currentTimeMillis();
            // 非桌台业务且为支付码
            if (!LoginCtrl.getInstance().getUserModel().isDeskBusi() && StringHelp.isPayCode(result)) {
                // A pay code needs a non-empty cart and a pay amount no greater than
                // AppConst.MAX_AMT.
                if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                    toast("您还没有加购商品！！！");
                    return;
                }
                if (ShopCartManager.getInstance().getPayAmt() > AppConst.MAX_AMT) {
                    toast("订单金额超限");
                    return;
                }
                // Scanner screens are closed and the cart unlocked before confirmation opens with
                // the pay code and an empty remark.
                ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
                ActivityManager.getInstance().removeActivity(CustomCaptureActivity.class);
                ShopCartManager.getInstance().setLockCart(false);
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra(BaseConfirmOrderActivity.INTENT_KEY_REMARK, "");
                intent.putExtra(BaseConfirmOrderActivity.INTENT_PAY_CODE, result);
                startActivity(intent);
            } else {
                // 商品条形码扫码
                XLog.i("扫码枪扫码内容 商品：" + result);
                // Everything else goes to the fragment's barcode lookup, including pay codes when
                // the business is desk-based.
                productListFragment.findProductWithBarCode(result);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Ignores requestCode and opens the continuous scanner with a prompt to place the barcode
        // in the frame.
        FyAbility.INSTANCE.openContinuousScanActivity(getActivity(), "将商品条码放入取景框中即可自动扫描", 1200L);
    }
}
