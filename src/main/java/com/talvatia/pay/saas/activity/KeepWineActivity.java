/*
 * Hosts a KeepWineFragment product list and ties it to the singleton ShopCartManager under the
 * STORE_WINE scene. Barcode results from InputScannerManager reach this activity only while its
 * window has focus. They are throttled and then passed to the fragment's barcode lookup, and key
 * presses also go to the fragment first. Cart change messages on the main thread drive the two
 * bottom controls: the clear label shows the item count, and the position button is enabled only
 * while the cart holds items. Selecting a position opens SelectWinePosActivitiy, and destroying
 * the screen empties the cart.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.fragment.KeepWineFragment;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

public class KeepWineActivity extends BaseActivity {
    /**
     * Minimum gap in milliseconds between two accepted scans.
     */
    private static final long SCAN_SPACE_SCOIND = 500;
    protected TextView selectPositionTv;
    protected TextView clearProductTv;
    private FragmentManager fragmentManager;
    private KeepWineFragment productListFragment;
    /**
     * Time in milliseconds of the last accepted scan; it is zero until the first one, so the first
     * scan always passes the throttle.
     */
    private long scanTime;
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_wine);
    }

    @Override
    protected void initViews() {
        useScannerKey = true;
        isSupportA8Scan = true;
        fragmentManager = getSupportFragmentManager();
        // The fragment is added with its simple class name as tag; commitAllowingStateLoss lets
        // the add go through even if state was already saved.
        FragmentTransaction tr = fragmentManager.beginTransaction();
        productListFragment = new KeepWineFragment();
        tr.add(R.id.contentFl, productListFragment, productListFragment.getClass().getSimpleName());
        tr.commitAllowingStateLoss();

        rootView=findViewById(R.id.rootView);

        selectPositionTv = (TextView) findViewById(R.id.selectPositionTv);
        clearProductTv = (TextView) findViewById(R.id.clearProductTv);
        selectPositionTv.setOnClickListener(this);
        clearProductTv.setOnClickListener(this);

        // Both controls start idle because the cart count is only known once a SHOP_CART message
        // arrives; onEventMainThread switches them on.
        clearProductTv.setVisibility(View.INVISIBLE);
        selectPositionTv.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ShopCartManager is a singleton, so the scene is set again each time this screen comes to
        // the front; cart messages tagged with any other scene are ignored in onEventMainThread.
        ShopCartManager.getInstance().setSceneType(AppConst.ShopCartScenes.STORE_WINE);
        if (productListFragment != null) {
            productListFragment.onResumeCommon();
        }
    }

    @Override
    protected void onDestroy() {
        // Empties the singleton cart before teardown so items picked here do not remain in it.
        ShopCartManager.getInstance().clearProducts();
        productListFragment.onDestroy();
        productListFragment = null;
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A false from the fragment is returned at once and skips the default handling; a true
        // result, or no fragment at all, falls through to super.
        if (productListFragment != null) {
            boolean result = productListFragment.onKeyDown(keyCode, event);
            if (!result) return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.selectPositionTv:
                SelectWinePosActivitiy.toThere(KeepWineActivity.this, true);
                break;
            case R.id.clearProductTv:
                // The confirm dialog appears only when there is something to clear; with an empty
                // cart the click does nothing.
                if (!ShopCartManager.getInstance().getProductList().isEmpty()) {
                    CommomDialog dialog = new CommomDialog(this, I18nUtils.getString(R.string.que_ren_qing_kong_yi_xuan_shang_pin_j));
                    dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                            .setPositiveButton(I18nUtils.getString(R.string.que_ding))
                            .setListener(new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // A failed dismiss is only logged, so the confirm branch still
                                    // runs.
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (confirm) {
                                        // On confirm the cart is emptied and the label is hidden
                                        // with GONE, while an empty count in onEventMainThread
                                        // uses INVISIBLE.
                                        ShopCartManager.getInstance().clearProducts();
                                        clearProductTv.setVisibility(View.GONE);
                                    }
                                }
                            });
                    dialog.show();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        switch (message.what) {
            case MessageType.SHOP_CART:
                // Messages from other cart scenes are ignored; the cast assumes every SHOP_CART
                // message is a ShopCartMessage.
                if (((ShopCartMessage) message).sceneType != AppConst.ShopCartScenes.STORE_WINE)
                    return;
                // A count of zero or less hides the clear label and disables position selection.
                if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                    clearProductTv.setVisibility(View.INVISIBLE);
                    selectPositionTv.setEnabled(false);
                } else {
                    clearProductTv.setVisibility(View.VISIBLE);
                    selectPositionTv.setEnabled(true);
                    // The count is cast to int and closed with a parenthesis; a total of 3 yields
                    // the translated prefix followed by "3)".
                    clearProductTv.setText(I18nUtils.getString(R.string.qing_kong_13) + (int) ShopCartManager.getInstance().getTotalCount() + ")");
                }
                break;
        }
    }
    @Override
    public void onScannerResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            // With a scan accepted at 1000 ms, one at 1300 ms is dropped (300 < 500) and one at
            // 1600 ms passes. Dropped scans do not move scanTime, so the window counts from the
            // last accepted scan, and empty results are skipped without touching it.
            if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
                return;
            }
            scanTime = System.currentTimeMillis();
            productListFragment.findProductWithBarCode(result);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Registering only while focused keeps scans away from this screen while a dialog or
            // another window holds focus.
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }
}
