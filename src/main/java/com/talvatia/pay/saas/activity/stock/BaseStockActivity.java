/*
 * Shared base screen for stock scenes. Subclasses supply the scene through getScenesType and the
 * submit step through confirm, and must have set productsFragment (and optionally redInFragment)
 * by the time initViews pages them in a ViewPager. The scene picks the titles and hint texts, and
 * decides whether the bottom button and the back-exit dialogs apply. Cart figures come from the
 * ShopCartManager singleton and are refreshed by SHOP_CART messages on the event bus, registered
 * in initViews and unregistered in onDestroy. The chosen page and input mode persist in MMKV, and
 * scanned barcodes, including those from the vendor scanner set up in onResume, fill the product
 * page's search.
 */
package com.talvatia.pay.saas.activity.stock;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.checkStock.BaseStockRedInFragment;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;
import com.obnovia.scanner.ScannerResult;
import com.obnovia.scanner.XcBarcodeScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 出入库共用Activity
 */

public abstract class BaseStockActivity extends BaseActivity {
    /**
     * Optional second page. When null the pager holds only the product page, and focus changes are
     * not forwarded anywhere.
     */
    protected BaseStockRedInFragment redInFragment = null;
    /**
     * Always page 0. It is asked first about back presses on that page and receives scanned
     * barcodes.
     */
    protected BaseProductTypeFragment productsFragment = null;
    private ViewPager viewPager;
    /**
     * Index of the visible page. It is kept in sync by the page listener and by the restore in
     * initViews, and back handling and the popup menu read it.
     */
    private int currentFragmentIndex = 0;
    /**
     * Pager pages in order: the product page at 0, then the red-in page at 1 when present.
     */
    List<Fragment> fragments = new ArrayList<>();
    private TextView cartProductStockCountTv;
    private TextView submitProductBtn, cartProductCountTv, stockOpertaTxtTv, bottomCartHintTv;
    private CustomPopWindow mCustomPopWindow;
    /**
     * MMKV key for the last chosen page: 0 for the product page, 1 for the red-in page.
     */
    public static final String STOCK_MODE = "STOCK_MODE";
    /**
     * MMKV key for the input mode picked in the popup: 0 for scan input, 1 for keyboard input.
     */
    public static final String STOCK_OPERTE = "STOCK_OPERTE";
    // 在入库界面，供应商信息
    public static String inStockSupplier = "";

    public static Map<Long, Double> bookGoodsIds;

    //是否退货到供应商
    public static boolean isReturnStockToSupplier = false;

    //选择的过滤类型
    public static DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the layout is already in place while the base class's
        // onCreate code runs.
        setContentView(R.layout.activity_stock);
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so it overrides whatever the base class set for this
        // flag.
        isSupportA8Scan = false;
    }

    @Override
    protected void initViews() {
        // Cleared so the base class's scanner-key flag is off on stock screens.
        useScannerKey = false;
        viewPager = findViewById(R.id.viewPager);
        cartProductStockCountTv = findViewById(R.id.cartProductStockCountTv);
        submitProductBtn = findViewById(R.id.submitProductBtn);
        cartProductCountTv = findViewById(R.id.cartProductCountTv);
        bottomCartHintTv = findViewById(R.id.bottomCartHintTv);

        titleBarLayout.setVisibility(View.VISIBLE);
        // Registered here and unregistered in onDestroy. Between those two calls,
        // onEventMainThread keeps the cart figures current.
        EventBusHelp.register(this);
        // Added first so it is always page 0. A subclass must have created it before this point.
        fragments.add(productsFragment);
        if (redInFragment != null) {
            fragments.add(redInFragment);
        }
        // Pages come straight from the fragments list, so adding or removing pages later would
        // also need notifyDataSetChanged.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentFragmentIndex = position;
                // Pages inside a ViewPager are not shown or hidden through fragment transactions,
                // so each page is told here whether it is now visible.
                hideFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the last chosen page. 0 is already the default, and an out-of-range index is
        // ignored: for example, a stored 1 is ignored when redInFragment is null and only one page
        // exists.
        int index = MmkvUtil.get(STOCK_MODE, 0);
        if (index > 0 && index < fragments.size()) {
            currentFragmentIndex = index;
            // false jumps straight to the page without a scroll animation.
            viewPager.setCurrentItem(index, false);
        }

        stockOpertaTxtTv = findViewById(R.id.stockOpertaTxtTv);
        //退出或者更多
        titleBarLayout.setRightIconRes(R.mipmap.icon_more_white);
        titleBarLayout.setRightBackViewVisible(View.VISIBLE);
        titleBarLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopTopWithDarkBg();
            }
        });
        titleBarLayout.setRightTitleTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap inside ClickUtils' fast-click window is dropped, so confirm runs
                // once per press.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                confirm();
            }
        });
        submitProductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom button only closes the screen. Outside check and reported-loss scenes
                // it is shown only while the cart has entries.
                finish();
            }
        });

        //按场景设置文案
        switch (getScenesType()) {
            case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                stockOpertaTxtTv.setText(I18nUtils.getString(R.string.gong_pan_dian_1));
                bottomCartHintTv.setText(I18nUtils.getString(R.string.kuan_shang_pin_dpan_dian_zong_shu));
                titleBarLayout.setTitle(I18nUtils.getString(R.string.pan_dian));
                break;
            case AppConst.ShopCartScenes.STOCK_SCENES:
                stockOpertaTxtTv.setText(I18nUtils.getString(R.string.gong_jin_huo));
                bottomCartHintTv.setText(I18nUtils.getString(R.string.kuan_shang_pin_djin_huo_zong_shu));
                titleBarLayout.setTitle(I18nUtils.getString(R.string.jin_huo));
                titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
                break;
            case AppConst.ShopCartScenes.BOOK_PRODUCT:
                stockOpertaTxtTv.setText(I18nUtils.getString(R.string.gong_ding_huo));
                bottomCartHintTv.setText(I18nUtils.getString(R.string.kuan_shang_pin_dding_huo_zong_shu));
                titleBarLayout.setTitle(I18nUtils.getString(R.string.ding_huo));
                titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
                break;
            case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                stockOpertaTxtTv.setText(I18nUtils.getString(R.string.gong_diao_huo));
                bottomCartHintTv.setText(I18nUtils.getString(R.string.kuan_shang_pin_ddiao_huo_zong_shu));
                titleBarLayout.setTitle(I18nUtils.getString(R.string.diao_huo));
                titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
                break;
            case AppConst.ShopCartScenes.RETURN_PRODUCT:
                stockOpertaTxtTv.setText(I18nUtils.getString(R.string.history_order_refund_goods));
                bottomCartHintTv.setText(I18nUtils.getString(R.string.kuan_shang_pin_dtui_huo_zong_shu));
                titleBarLayout.setTitle(I18nUtils.getString(R.string.product_back));
                titleBarLayout.getRightTitleTv().setVisibility(View.GONE);
                break;
            case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                stockOpertaTxtTv.setText(I18nUtils.getString(R.string.gong_bao_sun));
                bottomCartHintTv.setText(I18nUtils.getString(R.string.kuan_shang_pin_dbao_sun_zong_shu));
                titleBarLayout.setTitle(I18nUtils.getString(R.string.function_scrap));
                break;
        }
        // Closes any dialog held by the ActivityManager singleton before the screen is used.
        ActivityManager.getInstance().dismissDialog();
        // Shows the number of cart entries. The next line shows getTotalCount formatted by
        // StringHelp.formatDoubleCount.
        cartProductCountTv.setText(ShopCartManager.getInstance().getProductList().size() + "");
        cartProductStockCountTv.setText(StringHelp.formatDoubleCount(ShopCartManager.getInstance().getTotalCount()));
        //盘点和报损不使用结算，默认禁用
        if (getScenesType() != AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES && getScenesType() != AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS) {
            // Visible only with at least one cart entry. In check and reported-loss scenes the
            // button keeps the visibility the layout gives it.
            submitProductBtn.setVisibility(ShopCartManager.getInstance().getProductList().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Only SHOP_CART messages are handled. They repeat the count and button update from
        // initViews, so the bottom bar tracks cart edits made while the screen is open.
        switch (message.what) {
            case MessageType.SHOP_CART:
                cartProductCountTv.setText(ShopCartManager.getInstance().getProductList().size() + "");
                cartProductStockCountTv.setText(StringHelp.formatDoubleCount(ShopCartManager.getInstance().getTotalCount()));
                //盘点和报损不使用结算，默认禁用
                if (getScenesType() != AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES && getScenesType() != AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS) {
                    submitProductBtn.setVisibility(ShopCartManager.getInstance().getProductList().size() > 0 ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }


    /**
     * Run from the title bar's right text after the double-click guard. Subclasses carry out the
     * scene's submit step.
     */
    protected abstract void confirm();

    /**
     * A constant from AppConst.ShopCartScenes. It drives the texts, back handling, the cart
     * manager's scene and whether the cart is cleared on destroy.
     */
    protected abstract int getScenesType();

    @Override
    protected boolean onBackAction() {

        if (currentFragmentIndex == 0) {
            if (!productsFragment.onBackAction()) {
                return false;
            }
        }
        // When isActivityExist reports false, no dialog is shown and true is returned.
        if (!isActivityExist()) {
            return true;
        }
        // 盘点界面点击回退，弹出退出确认框
        if (getScenesType() == AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES) {
            DialogUtils.showCheckExitDialog(this);
        } else if (getScenesType() == AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS) {
            // An empty cart has nothing to discard, so the screen gives no prompt. With entries,
            // only a confirm press calls finish, and either button dismisses the dialog.
            if (!ShopCartManager.getInstance().getProductList().isEmpty()) {
                CommomDialog commomDialog = new CommomDialog(getActivity(), I18nUtils.getString(R.string.qing_kong_dang_qian_bao_sun_shu_ju_bing_tui_chu_i));
                commomDialog.setTitle(BaseLanguage.tips);
                commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.que_ding));
                commomDialog.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            finish();
                        }
                        dialog.dismiss();
                    }
                });
                commomDialog.show();
                return false;
            } else {
                return true;
            }
        } else
            return true;
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the popup menu first so it does not stay over the screen, then runs
        // onBackAction. Every key gets false from this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCustomPopWindow != null) {
                mCustomPopWindow.dissmiss();
            }
            onBackAction();
        }
        return false;
    }

    /**
     * 隐藏fragment
     *
     * @param showIndex
     */
    private void hideFragment(int showIndex) {
        // Only the page at showIndex is told it is visible; all others receive hidden=true.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == showIndex) {
                fragments.get(i).onHiddenChanged(false);
            } else {
                fragments.get(i).onHiddenChanged(true);
            }

        }
    }

    //显示popTop图
    private void showPopTopWithDarkBg() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.stock_check_pop_menu, null);
        TextView menuTv = contentView.findViewById(R.id.menuTv);
        TextView redLightScanTv = contentView.findViewById(R.id.redLightScanTv);
        TextView scanInputTv = contentView.findViewById(R.id.scanInputTv);
        TextView keyboardInputTv = contentView.findViewById(R.id.keyboardInputTv);

        // 获取上次选择的输入方式
        int inputMode = MmkvUtil.get(STOCK_OPERTE, 0);
        scanInputTv.setSelected(inputMode == 0);
        keyboardInputTv.setSelected(inputMode != 0);

        // Marks the entry for the page now showing: index 0 selects menuTv, index 1 selects
        // redLightScanTv.
        if (currentFragmentIndex == 0) {
            menuTv.setSelected(true);
            redLightScanTv.setSelected(false);
        } else if (currentFragmentIndex == 1) {
            menuTv.setSelected(false);
            redLightScanTv.setSelected(true);
        }
        handleLogic(contentView);

        mCustomPopWindow = new CustomPopWindow
                .PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissal sends true to undo the false sent before showing, so the
                        // red-in page regains focus state.
                        onWindowFocusChanged(true);
                    }
                })
                .create();
        // Tells the red-in page the window has lost focus while the popup covers it.
        onWindowFocusChanged(false);
        // Anchored below the title bar's right icon, offset 200 horizontally and -20 vertically.
        mCustomPopWindow.showAsDropDown(titleBarLayout.getRightImageView(), 200, -20);
    }

    // 点击事件
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes on any menu choice before the choice is applied.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                // All four entries share this listener and are told apart by view id. The
                // input-mode entries only store 0 or 1 under STOCK_OPERTE, which the next popup
                // reads back.
                int id = v.getId();
                if (id == R.id.redLightScanTv) {
                    // Picking the page already shown does nothing. A switch stores the new page
                    // under STOCK_MODE, so the next opening of the screen restores it.
                    if (currentFragmentIndex != 0)
                        return;
                    MmkvUtil.put(STOCK_MODE, 1);
                    viewPager.setCurrentItem(1);
                } else if (id == R.id.menuTv) {
                    if (currentFragmentIndex == 0)
                        return;
                    MmkvUtil.put(STOCK_MODE, 0);
                    viewPager.setCurrentItem(0);
                } else if (id == R.id.scanInputTv) {
                    // 扫码输入
                    MmkvUtil.put(STOCK_OPERTE, 0);
                } else if (id == R.id.keyboardInputTv) {
                    // 键盘输入
                    MmkvUtil.put(STOCK_OPERTE, 1);
                }
            }
        };
        contentView.findViewById(R.id.redLightScanTv).setOnClickListener(listener);
        contentView.findViewById(R.id.menuTv).setOnClickListener(listener);
        contentView.findViewById(R.id.scanInputTv).setOnClickListener(listener);
        contentView.findViewById(R.id.keyboardInputTv).setOnClickListener(listener);
    }

    // 将焦点变化同步给红光扫描页
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (redInFragment != null) {
            redInFragment.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any listener left on the InputScannerManager singleton before the scene and
        // vendor scanner are set up.
        InputScannerManager.getInstance().setOnScannerListener(null);
        // Set on every resume, so the cart's scene is set again after returning from another
        // screen.
        ShopCartManager.getInstance().setSceneType(getScenesType());
        initTekpalScanner();
    }

    /**
     * Last vendor-scanner barcode and the time it was accepted, used to drop repeats within 800
     * ms.
     */
    private String lastTekpalScanResult = "";
    private long lastTekpalScanTime = 0;

    private void initTekpalScanner() {
        // Runs only when Build.BRAND equals TEKPAL, ignoring case.
        if (!"TEKPAL".equalsIgnoreCase(Build.BRAND)) {
            return;
        }
        // deInit first so a repeated resume does not leave two registrations. onPause calls deInit
        // as well.
        XcBarcodeScanner.deInit(this);
        XcBarcodeScanner.init(this, new ScannerResult() {

            @Override
            public void onResult(String barcode) {
                if (TextUtils.isEmpty(barcode)) {
                    return;
                }
                if (isActivityExist()) {
                    // Scans that arrive while mTheActivityFocus is false are dropped.
                    if (mTheActivityFocus) {
                        long cur = System.currentTimeMillis();
                        // 800ms内重复的扫码结果忽略
                        if (barcode.equals(lastTekpalScanResult) && (cur - lastTekpalScanTime < 800)) {
                            return;
                        }
                        lastTekpalScanResult = barcode;
                        lastTekpalScanTime = cur;
                        XLog.i("BaseStockActivity ====== 扫码  ： " + barcode);
                        // The callback may run off the main thread, so the result is posted to the
                        // UI thread before it reaches the fragment.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onScannerResult(barcode);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onScannerResult(String barcode) {
        // The base class handling runs first. A non-empty code then fills the product page's
        // search.
        super.onScannerResult(barcode);
        if (!TextUtils.isEmpty(barcode)) {
            if (productsFragment != null) {
                productsFragment.fillSearchByScannerResult(barcode);
            }
        }

    }

    @Override
    protected void onPause() {
        // Releases the vendor scanner before the base pause. onResume sets it up again.
        XcBarcodeScanner.deInit(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
        // Only the check scene empties the shared cart on destroy; other scenes keep their
        // entries.
        boolean isCheck = getScenesType() == AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES;
        if (isCheck) {
            ShopCartManager.getInstance().clearProducts();
        }
    }
}
