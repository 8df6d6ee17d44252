/*
 * Base screen for stock scenes that scan with the camera through the Huawei scan kit's RemoteView,
 * which is embedded in the layout's container. A recognised code goes to onResultCallback, which
 * asks the product list view to find it. Scanning then pauses with a vibration and resumes 2
 * seconds later. Tapping a list item or adding a product calls the subclass's showKeyBoard, and
 * SHOP_CART messages refresh the matching list row. Every activity lifecycle callback is forwarded
 * to the RemoteView.
 */
package com.talvatia.pay.saas.activity.stock;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.databinding.MainFragmeContScanBinding;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.views.StockProductListView;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相机扫描的入库出库Activity
 * huawei摄像头扫描对应的页面
 ***/

public abstract class BaseStockCameraScanActivity extends BaseActivity {
    //华为Kit的界面
    protected RemoteView remoteView;
    private StockProductListView cpListView;
    protected KeyBoardDialog keyBoardDialog;
    MainFragmeContScanBinding binding;
    protected boolean hasFocus = true;
    //是否是调拨的总部库房
    protected boolean isStoreLogin = false;
    //权限控制是否显示进价
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);
        binding = MainFragmeContScanBinding.inflate(getLayoutInflater());
        // Scan box in pixels: 30 to 1050 across and 30 to 705 down, giving 1020 by 675.
        Rect rect = new Rect();
        rect.left = 30;
        rect.right = 1050;
        rect.top = 30;
        rect.bottom = 705;
        // Continuous scanning keeps reading after each hit. The result callback pauses and resumes
        // it itself.
        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setContinuouslyScan(true).setFormat(8191).build();
        // 加载自定义的View
        remoteView.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        //隐藏继续扫描按钮
        binding.conScanBbtn.setVisibility(View.GONE);
        binding.conScanBbtn.setVisibility(View.GONE);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        switch (msg.what) {
            case MessageType.SHOP_CART:
                // The cast expects every SHOP_CART message to be a ShopCartMessage. Its goodsId
                // picks the list row to refresh.
                ShopCartMessage baseMessage = (ShopCartMessage) msg;
                cpListView.updateUI(baseMessage.goodsId);
                break;
        }
    }

    @Override
    protected void initViews() {
        binding.flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the button's selected state and toggles the light together.
                binding.flushBtn.setSelected(!binding.flushBtn.isSelected());
                remoteView.switchLight();
            }
        });
        cpListView = binding.cpListView;
        keyBoardDialog = new KeyBoardDialog(this);
        // Configures the list from the static isStore flag of BaseStockConfrimActivity, the scene
        // and the current cart entries.
        cpListView.setReutrnStore(BaseStockConfrimActivity.isStore);
        cpListView.setScenseType(getScenesType());
        cpListView.setCheckData(ShopCartManager.getInstance().getProductList());
        cpListView.setCallBack(new StockProductListView.CPListViewCallBack() {
            @Override
            public void onItemOnClick(CartProductModel goodsModel) {
                showKeyBoard(goodsModel);
            }

            @Override
            public void addProduct(CartProductModel cartProductModel) {
                showKeyBoard(cartProductModel);
            }
        });
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            // Stays false when no user model is loaded.
            isStoreLogin = userModel.isStoreHouse();
        }

        //布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //暂停扫描
        binding.stopScanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remoteView.pauseContinuouslyScan();
            }
        });

        //继续扫描
        binding.conScanBbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remoteView.resumeContinuouslyScan();
            }
        });

        // Match-parent params make the camera view fill the container.
        binding.container.addView(remoteView, params);
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result in the array is used. Scanning then pauses and resumes
                // 2000 ms later, so a code held in view is read about once every 2 seconds.
                onResultCallback(result[0].originalValue);
                //停止识别
                remoteView.pauseContinuouslyScan();

                //设置扫描成功时手机震动提示
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 300 ms on each accepted scan.
                vibrator.vibrate(300);

                //2s后继续识别
                remoteView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (remoteView != null) {
                            remoteView.resumeContinuouslyScan();
                        }
                    }
                }, 2000);
            }
        });

        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean b) {
                // A visible report from the kit shows the light button, and a hidden report leaves
                // the button as it is. In both cases the button is then set opposite to the
                // current light status and the light is toggled.
                if (b) {
                    //如果环境较暗，会展示开灯按钮。
                    binding.flushBtn.setVisibility(b ? View.VISIBLE : View.GONE);
                }
                if (remoteView != null) {
                    //按手电筒当前状态设置按钮，并切换手电筒
                    binding.flushBtn.setSelected(!remoteView.getLightStatus());
                    remoteView.switchLight();
                }
            }
        });
    }

    /**
     * Scene constant passed to the product list view.
     */
    public abstract int getScenesType();

    /**
     * @param scanStr 扫码结果
     */
    public boolean onResultCallback(String scanStr) {
        // Returns true only when the activity no longer exists. Otherwise it returns false after
        // passing the code to the list view.
        if (!isActivityExist())
            return true;

        if (cpListView != null) {
            cpListView.findProduct(scanStr);
        }

        return false;
    }

    /**
     * Called for item taps and for products added from the list. Subclasses decide what to show
     * for the entry.
     */
    protected abstract void showKeyBoard(CartProductModel model);

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only records the focus in hasFocus, which starts as true.
        this.hasFocus = hasFocus;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
