/*
 * Hosts the product-picking screen: it adds a ProductListFragment for browsing and picking
 * products, and keeps a bottom bar in step with the cart, showing the item count, the discounted
 * and original amounts, a pending-order control and a checkout button. Cart state lives in
 * ShopCartManager, and updateBottomCartUI reads it after the views are set up and on each
 * SHOP_CART event from the order-product scene. Barcodes arrive in three ways: a device scanner
 * callback set up in onResume, the key-input scanner listener, and continuous-scan events. All of
 * them end in the fragment's findProductWithBarCode. The isHeavy flag, set in onCreate, chooses
 * between the table-based flow and the light flow for cache restore, the pending-order control and
 * checkout routing.
 */
package com.talvatia.pay.saas.activity.product;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.Messaage.ScanCodeMessage;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseNfcActivity;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.DeskListActivity;
import com.talvatia.pay.saas.activity.NewCasiherActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.activity.PendingDishsActivity;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.delegate.HeavyActionDelegate;
import com.talvatia.pay.saas.dialog.ProductListBottomDialog;
import com.talvatia.pay.saas.fragment.product.ProductListFragment;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.OrderCacheManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.obnovia.scanner.ScannerResult;
import com.obnovia.scanner.XcBarcodeScanner;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

public class ProductListActivity extends BaseNfcActivity implements OnScannerListener {

    /**
     * Used both as the minimum gap in milliseconds between two accepted scans in onScannerResult
     * and as the delay before loadOrderCount runs its query.
     */
    private static final long SCAN_SPACE_SCOIND = 500;
    private FragmentManager fragmentManager;
    private ProductListFragment productListFragment;
    private View rootView;
    private View bottomLayout;
    private ImageView cartShopIv;

    protected TextView titleTv;
    protected TextView totalAmtTv;
    protected TextView payAmtTv;
    protected TextView goBillTv;
    protected TextView countTv;
    private DeskInfoModel deskInfoModel;
    private ProductListBottomDialog bottomPopWindows;
    protected TextView pendingOrderBtn;
    protected TextView orderCountTv;
    private View pendingOrderLl;
    /**
     * Time in milliseconds of the last accepted scan. It starts at 0, so the first scan always
     * passes the gap check.
     */
    private long scanTime;
    /**
     * Read from the "_index" extra. In heavy mode, 1 empties the cart before the cache restore,
     * and in a desk project it sends checkout to table selection instead of dish confirmation.
     */
    private int selectType = 0;
    private HeavyActionDelegate heavyActionDelegate;
    /**
     * True when the user is a desk business or the app is a desk project. The pending-order
     * control, the order badge and fast cashier checkout are only used when it is false.
     */
    private boolean isHeavy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanPosReadM1Card(false);
        FyRoute.INSTANCE.inject(this);
        HiStatusBar.INSTANCE.setStatusBar(this, true, FyRes.INSTANCE.getColor(R.color.home_pager_top_color_1), false);
        deskInfoModel = (DeskInfoModel) getModel();
        // The desk from the launching intent becomes DeskActionWorkManager's current desk before
        // any cart restore runs.
        DeskActionWorkManager.getInstance().setDeskInfoModel(deskInfoModel);
        selectType = getIntent().getIntExtra("_index", 0);
        useScannerKey = false;
        // isHeavy and selectType must be set before initViews runs, because it reads both to build
        // the fragment and the bottom bar.
        isHeavy = LoginCtrl.getInstance().getUserModel().isDeskBusi() || LMAppConfig.isDeskProject();
        if (!isHeavy) {
            //先判断一下当前是否设置模式  如果轻饮模式    订单的恢复需要放到这里
            OrderCacheManager.INSTANCE.loadCacheBefour();
            OrderCacheManager.INSTANCE.loadOrderCache(false, null,null);
        } else {
            //如果为餐饮模式，则恢复products 订单 order 重点1是桌台的恢复  重点2是把轻饮模式的普通订单恢复
            if (selectType == 1) {
                // With selectType 1 in heavy mode the cart is emptied first, so the restore starts
                // from an empty cart.
                ShopCartManager.getInstance().clearProducts();
                OrderCacheManager.INSTANCE.loadCacheBefour();
            }
        }

        setContentView(R.layout.activity_product);
    }


    @Override
    protected void initViews() {
        // A single delegate is shared with the fragment, and checkout also uses it to open the
        // table selection dialog.
        heavyActionDelegate = new HeavyActionDelegate(new WeakReference<>(this), true);
        useScannerKey = false;
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        productListFragment = new ProductListFragment();
        productListFragment.setHeavyActionDelegate(heavyActionDelegate);
        productListFragment.setModel(deskInfoModel);
        productListFragment.setSelectType(selectType);
        transaction.add(R.id.contentFl, productListFragment, productListFragment.getClass().getSimpleName());
        // The fragment is kept in a field, so later calls use it directly rather than finding it
        // by tag.
        transaction.commitAllowingStateLoss();
        productListFragment.setListener(new ProductListFragment.BtnClickListener() {
            @Override
            public void clickGoPay() {
                // Reuses the checkout button's click path, so the fragment's pay button goes
                // through the same empty-cart check and routing.
                goBillTv.callOnClick();
            }

            @Override
            public void clickScanBtn() {
                // Only asks for the camera permission; the scan screen opens from
                // onPermissionsGranted once the permission is granted.
                appRequestPermissions(new String[]{Manifest.permission.CAMERA},
                        I18nUtils.getString(R.string.wei_le_sao_shang_pin_tiao_ma_cha_xun_shang_pin_xin_xi_dxu_yao_kai_qi_pai_zhao_quan_xian),
                        REQUEST_CAMERA);
            }
        });
        rootView = findViewById(R.id.rootView);
        bottomLayout = findViewById(R.id.bottomRL);
        pendingOrderBtn = findViewById(R.id.pendingOrderBtn);
        orderCountTv = findViewById(R.id.orderCountTv);
        pendingOrderLl = findViewById(R.id.pendingOrderLl);
        // The pending-order control is made visible and clickable only in light mode; in heavy
        // mode it gets no click listener here.
        if (!isHeavy) {
            pendingOrderLl.setVisibility(View.VISIBLE);
            pendingOrderLl.setOnClickListener(this);
        }
        titleTv = findViewById(R.id.titleTv);
        goBillTv = findViewById(R.id.goBillTv);
        payAmtTv = findViewById(R.id.payAmtTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        // The original total is drawn struck through, beside the discounted pay amount.
        totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        cartShopIv = findViewById(R.id.cartShopIv);
        cartShopIv.setOnClickListener(this);
        goBillTv.setOnClickListener(this);
        countTv = findViewById(R.id.countTv);
        // Fills the bar from the current cart, which may already hold products restored in
        // onCreate.
        updateBottomCartUI();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "_model" extra is checked for before it is read.
        if (intent.hasExtra("_model")) {
            DeskInfoModel model = (DeskInfoModel) intent.getSerializableExtra("_model");
            deskInfoModel = model;
            if (productListFragment != null) {
                // The fragment gets the new desk at once, and onResume passes the same model to it
                // again.
                productListFragment.setModel(model);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Expects the fragment set in initViews to be present.
        productListFragment.onDestroy();
        productListFragment = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The TEKPAL scanner and the key scanner listener are released on every pause. onResume
        // sets them up again.
        XcBarcodeScanner.deInit(this);
        InputScannerManager.getInstance().setOnScannerListener(null);
        // Closes any dialog ActivityManager holds, so it does not stay open while the screen is
        // paused.
        ActivityManager.getInstance().dismissDialog();
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On the matched model the key scanner listener follows window focus, so no scans are
        // delivered while another window, such as a dialog, has focus.
        if (Build.MODEL.equalsIgnoreCase("APOS A9")) {
            if (hasFocus) {
                InputScannerManager.getInstance().setOnScannerListener(this);
            } else {
                InputScannerManager.getInstance().setOnScannerListener(null);
            }
        }
        if (productListFragment != null) {
            productListFragment.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 条码扫描
        if ("TEKPAL".equalsIgnoreCase(Build.BRAND)) {
            // On the matched brand the device scanner is set up again on every resume, because
            // onPause releases it. Its results bypass the gap check in onScannerResult and are
            // posted to the UI thread before reaching the fragment.
            XcBarcodeScanner.init(this, new ScannerResult() {
                @Override
                public void onResult(final String code) {
                    if (!TextUtils.isEmpty(code)) {
                        XLog.i("ProductListActivity ====== 扫码  ： " + code);
                        // Scans that arrive while the screen is not in front are dropped.
                        if (isFront) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (productListFragment != null) {
                                        productListFragment.findProductWithBarCode(code);
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
        // useScannerKey and the key listener are turned on only for the matched model; on other
        // devices both are cleared.
        if (Build.MODEL.equalsIgnoreCase("APOS A9")) {
            useScannerKey = true;

            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            useScannerKey = false;
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
        if (productListFragment != null) {
            // Passes the current desk to the fragment again, which covers a desk that was changed
            // by onNewIntent or by events.
            productListFragment.setModel(deskInfoModel);
            productListFragment.onResumeCommon();
        }
        //刷新计数
        loadOrderCount();
    }

    /**
     * Light mode only: after the 500 ms delay it counts unfinished orders from DataManager plus
     * the local pending list from SqliteProductManager. It shows the total, capped as "99+", and
     * stores the raw sum in the badge's tag, which pendingOrder later increments. Example: 3
     * unfinished and 2 pending orders show 5; 98 and 4 show "99+" with a tag of 102.
     */
    public void loadOrderCount() {
        if (orderCountTv != null && !isHeavy) {
            orderCountTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The query is skipped while the pending-order control is hidden.
                    if (pendingOrderLl.getVisibility() == View.VISIBLE)
                        DataManager.getInstance().getNoCompleteOrders(status -> {
                            orderCountTv.setVisibility(View.GONE);
                            int sum = 0;
                            // A failed query or an empty list counts as zero, so the local pending
                            // list alone sets the total.
                            if (status.success && !((List) status.obj).isEmpty()) {
                                sum = ((List) status.obj).size();
                            }
                            int size = SqliteProductManager.getInstance().getPendingOrderList().size();
                            sum += size;
                            if (sum > 99) {
                                orderCountTv.setText("99+");
                            } else {
                                orderCountTv.setText(sum + "");
                            }
                            orderCountTv.setTag(sum);
                            // The badge stays hidden while the button shows the
                            // order_pending_order text; otherwise it is shown only for a sum above
                            // zero.
                            if (FyRes.INSTANCE.getString(R.string.order_pending_order).equals(pendingOrderBtn.getText().toString())) {
                                orderCountTv.setVisibility(View.GONE);
                            } else if (sum > 0) {
                                orderCountTv.setVisibility(View.VISIBLE);
                            }
                        });
                }
            }, SCAN_SPACE_SCOIND);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (productListFragment != null) {
            // When the fragment returns false, this returns false without calling super, so the
            // base activity never sees the key.
            if (!productListFragment.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.pendingOrderLl) {
            // Fast double clicks are ignored here and on the cart icon, but not on the checkout
            // button.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            //挂单
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.GUA_DAN, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean suc, String message, VerifyMenuModel model) {

                    if (suc) {
                        if (FyRes.INSTANCE.getString(R.string.order_pending_order).equals(pendingOrderBtn.getText().toString())) {
                            pendingOrder();
                        } else {
                            startActivity(PendingDishsActivity.class);
                        }

                    } else {
                        AppInfoUtils.toast(message);
                    }
                }
            });
        } else if (id == R.id.cartShopIv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // An empty cart opens no popup.
            if (ShopCartManager.getInstance().getProductList().size() <= 0) {
                return;
            }
            // The popup is built lazily with the desk id, or -1 without a desk. Its dismiss
            // listener clears the field, so the next click builds a fresh popup, and it also
            // refreshes the fragment's member view.
            if (bottomPopWindows == null) {
                bottomPopWindows = new ProductListBottomDialog(this, AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES,deskInfoModel!=null?deskInfoModel.getId():-1);
                bottomPopWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bottomPopWindows = null;
                        productListFragment.checkMemberInfoView();
                    }
                });
            }
            // A second click on the icon closes the open popup instead of showing it again.
            if (bottomPopWindows.isShowing()) {
                bottomPopWindows.dismiss();
                bottomPopWindows = null;
            } else {
                // Anchored at the bottom and raised by the bar's measured height, so the popup
                // sits above the bottom bar.
                bottomPopWindows.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomLayout.getMeasuredHeight());
            }

        } else if (id == R.id.goBillTv) {
            //结账
            DeskActionWorkManager.getInstance().clearCartProductList(this.deskInfoModel);
            // Checkout stops with a toast when the total count is zero or less. This check runs
            // after the desk's cart list has been cleared above.
            if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                toast(FyRes.INSTANCE.getString(R.string.toast_you_not_select_product));
                return;
            }
            // A desk project with selectType 1 opens table selection. Light mode with the
            // cart-to-cashier config opens the cashier with the desk's term id. Every other case
            // goes to dish confirmation.
            if(selectType==1&&LMAppConfig.isDeskProject()){//订单转台
                heavyActionDelegate.selectTableDialog(true);
            }else if (!isHeavy && SSAppConfig.getLocalConfig().isCartGoCashierDirect()) { //非重度用户 快速支付
                NewCasiherActivity.Companion.toThere(this, null, null, this.deskInfoModel != null ? this.deskInfoModel.getTermId() : null, null);
            } else {
                ConfirmDishsActivity.toThere(this, deskInfoModel);
            }

            // 200 ms after the next screen is started, any popup still showing is dismissed, and
            // its listener then clears the field.
            goBillTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
                        bottomPopWindows.dismiss();
                    }
                }
            }, 200);

        }

    }


    /**
     * Redraws the bottom bar from ShopCartManager and refreshes the popup if it is open. With a
     * total count of zero or less, it disables the icon, hides both amounts, gives checkout a
     * fixed color and sets the take-order label. Otherwise, it shows both amounts, enables the
     * icon and, in light mode without a light order model, shows the control with the hang-order
     * label.
     */
    protected void updateBottomCartUI() {
        if (bottomPopWindows != null && bottomPopWindows.isShowing()) {
            bottomPopWindows.updateData();
        }
        // Holds the cart's total count, not an amount.
        double price = ShopCartManager.getInstance().getTotalCount();
        if (price <= 0) {
            cartShopIv.setEnabled(false);
            pendingOrderBtn.setText(FyRes.INSTANCE.getString(R.string.dialogs_take_order));
            payAmtTv.setVisibility(View.INVISIBLE);
            totalAmtTv.setVisibility(View.INVISIBLE);
            goBillTv.setBackgroundColor(Color.parseColor("#999999"));
            // The badge stays visible only if loadOrderCount or pendingOrder has already set its
            // text.
            if (TextUtils.isEmpty(orderCountTv.getText())) {
                orderCountTv.setVisibility(View.GONE);
            } else {
                orderCountTv.setVisibility(View.VISIBLE);
            }
        } else {
            // A cart already tied to a light order model hides the pending control, and so does
            // heavy mode.
            if (!ShopCartManager.getInstance().hasLightOrderModel() && !isHeavy) {
                pendingOrderLl.setVisibility(View.VISIBLE);
                orderCountTv.setVisibility(View.GONE);
                pendingOrderBtn.setText(FyRes.INSTANCE.getString(R.string.dialogs_hang_order));
            } else {
                pendingOrderLl.setVisibility(View.GONE);
            }
            payAmtTv.setVisibility(View.VISIBLE);
            totalAmtTv.setVisibility(View.VISIBLE);
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getNewDisAmt()));
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getNewAmt()));
            cartShopIv.setEnabled(true);
            goBillTv.setBackgroundColor(FyRes.INSTANCE.getColor(R.color.nav_color));

        }
        //显示数量和悬浮的数量保持一致
        String countString;
        // Example: a count below 100 is formatted by formatDoubleCount, 150.7 shows as 150 by
        // truncation, and 1000 shows the dot placeholder.
        if (price < 100) {
            countString = StringHelp.formatDoubleCount(price);
        } else if (price <= 999) {
            countString = (long) price + "";
        } else {
            countString = "•••";
        }

        countTv.setText(countString);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        switch (msg.what) {
            case MessageType.UPDATE_DESK_INFO:
                //更新台桌状态
                if (deskInfoModel != null && LMAppConfig.isDeskProject()) {
                    DeskInfoModel infoModel = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                    if (infoModel != null) {
                        infoModel.isFirstOpenDesk = deskInfoModel.isFirstOpenDesk;
                        deskInfoModel = infoModel;
                    }
                    if (deskInfoModel == null || deskInfoModel.isFreeStatus() || deskInfoModel.isWaitClear() || deskInfoModel.isErrorStatus()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_geng_xin_iii));
                        ActivityManager.getInstance().removeActivity(ConfirmDishsActivity.class);
                        ActivityManager.getInstance().removeActivity(DeskListActivity.class);
                        ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
                        finish();
                    }
                }
                break;

            case MessageType.SHOP_CART:
                ShopCartMessage smsg = (ShopCartMessage) msg;
                // Only cart changes from the order-product scene redraw the bar.
                if (smsg.sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                    updateBottomCartUI();
                }
                break;

            case MessageType.SCAN_CODE_CONTINUOUS:
                ScanCodeMessage scanCodeMessage = (ScanCodeMessage) msg;
                String scanResult = scanCodeMessage.getScanResult();
                // Continuous-scan results go through onScannerResult, so they share its 500 ms gap
                // check.
                onScannerResult(scanResult);

                break;
            case MessageType.NOT_CONFIRM_DISH_CHANGE_DESK:
                // Switches the desk in place without leaving the screen; messages that are not
                // ModelMessage are ignored.
                if (msg instanceof ModelMessage) {
                    DeskInfoModel deskInfoModel = (DeskInfoModel) ((ModelMessage) msg).model;
                    this.deskInfoModel = deskInfoModel;
                    productListFragment.setModel(deskInfoModel);
                }
                break;
        }
    }


    @Override
    public void finish() {

        super.finish();

    }

    /**
     * Parks the current cart as a light pending order. It clears and re-saves the desk's light
     * cache, then clears the mechanic, the light order model, the member and the cart products.
     * The badge count is the tag plus one, with no new query: for example, a tag of 99 becomes 100
     * and shows "99+", and no tag gives 1.
     */
    private void pendingOrder() {
        TableCacheManager.getInstance().clearLightCache(deskInfoModel);
        // Saved before the member is cleared below, so the pending order keeps the member info.
        TableCacheManager.getInstance().saveLightCache(true, new DBOrderModel(), deskInfoModel, null, null, AppCalcManager.getInstance().getMemberInfoModel());
        //清空信息 计入待结算角标
        DeskActionWorkManager.getInstance().setMechanicModel(null);
        ShopCartManager.getInstance().clearLightOrderModel();
        AppCalcManager.getInstance().setMemberInfoModel(null);
        ShopCartManager.getInstance().clearProducts();
        int count = orderCountTv.getTag() != null ? (int) orderCountTv.getTag() : 0;
        count++;
        orderCountTv.setTag(count);
        if (count > 99) {
            orderCountTv.setText("99+");
        } else {
            orderCountTv.setText(count + "");
        }
        // Lets the fragment refresh its member view now that the member has been cleared.
        productListFragment.checkMemberInfoView();
    }

    /**
     * 处理扫码回调
     */
    @Override
    public void onScannerResult(String code) {
        if (!TextUtils.isEmpty(code)) {
            // Example: a scan at 1000 ms after one accepted at 700 ms is dropped. scanTime changes
            // only on accepted scans, so repeated scans inside the gap do not extend it.
            if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
                return;
            }
            scanTime = System.currentTimeMillis();
            if (productListFragment != null) {
                productListFragment.findProductWithBarCode(code);
            }
        }
    }


    protected void onSelectProduct(ProductModel productModel, boolean more, double count) {
        CartHelps.addProductToCart(this, productModel, more, count);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs for any granted request code. The device scanner is released before the continuous
        // camera scan screen opens.
        XcBarcodeScanner.deInit(this);
        FyAbility.INSTANCE.openContinuousScanActivity(this.getActivity(), I18nUtils.getString(R.string.jiang_shang_pin_tiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao), 1800);
    }


    @Override
    public void readNFCCardNo(String cardNo) {
        // NFC card numbers go straight to the fragment.
        productListFragment.readNFCCardNo(cardNo);
    }
}
