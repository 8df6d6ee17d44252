/*
 * Builds the home navigation bar from views found in a supplied root view, and keeps its badges
 * and icons in step with order counts, network-printer checks and device connection state. init
 * must run first: it finds the views, clears the badges, starts the periodic printer check and
 * then wires the shared click listener, and every later method relies on those fields. Counts are
 * read from SqliteProductManager when onEventMainThread receives a BaseMessage. A loop on
 * deviceHandler, started by sendDevieConnectMsg, refreshes the connection icon and any open device
 * dialog every five seconds until onDestory. A second, lazily created mHandler repeats the button
 * rotation animations.
 */
package com.talvatia.pay.saas.views;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.DeviceStatusDialog;
import com.talvatia.pay.dialog.devicestatus.DeviceModel;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NetPrintStatusDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnNetPrintStatusTimerListener;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NavHomeLayoutAction implements Handler.Callback{
    public static final String TAG = "NavHomeLayoutAction";

    ImageButton dayOrderBtn;
    ImageButton deviceConnectInfoIb;
    ImageButton syncShopInfoBtn;
    ImageButton netPrintInfoBtn;
    ImageButton searchBtn;
    ImageButton cellCountBtn;
    TextView netPrintNotUseCountTv;
    TextView orderProgressCountTv;
    TextView cellCountTv;
    private DeviceStatusDialog dialog;
    private NetPrintStatusDialog netPrintStatusDialog;

    private BaseActivity activity;

    private View rootView;
    private Handler deviceHandler = new Handler(this);
    private final int DEVICE_CONNECTED = 1;
    ImageButton queryVipBtn;
    Handler mHandler;

    /**
     * The order matters: initData and setListener both use the views that initView looks up, so
     * calling them earlier would throw a NullPointerException.
     */
    public void init(BaseActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        initView();
        initData();
        setListener();
    }

    private void setListener() {
        deviceConnectInfoIb.setOnClickListener(onClickListener);
        dayOrderBtn.setOnClickListener(onClickListener);
        syncShopInfoBtn.setOnClickListener(onClickListener);
        netPrintInfoBtn.setOnClickListener(onClickListener);
        searchBtn.setOnClickListener(onClickListener);
        cellCountBtn.setOnClickListener(onClickListener);
        queryVipBtn.setOnClickListener(onClickListener);
    }
    /**
     * The badges start empty, and the cell-count badge stays hidden until updateCellCount finds a
     * positive count.
     */
    private void initData() {
        netPrintNotUseCountTv.setText("");
        orderProgressCountTv.setText("");
        cellCountTv.setText("");
        cellCountTv.setVisibility(View.GONE);
        doNetPrintTimerTask();
    }


    private void initView() {
        orderProgressCountTv = rootView.findViewById(R.id.orderProgressCountTv);
        netPrintNotUseCountTv = rootView.findViewById(R.id.netPrintNotUseCountTv);
        cellCountTv = rootView.findViewById(R.id.cellCountTv);
        dayOrderBtn = rootView.findViewById(R.id.dayOrderBtn);
        deviceConnectInfoIb = rootView.findViewById(R.id.deviceConnectInfo);
        syncShopInfoBtn = rootView.findViewById(R.id.syncShopInfoBtn);
        netPrintInfoBtn = rootView.findViewById(R.id.netPrintInfoBtn);
        cellCountBtn = rootView.findViewById(R.id.cellCountBtn);
        searchBtn = rootView.findViewById(R.id.searchBtn);
        queryVipBtn = rootView.findViewById(R.id.queryVipBtn);

        // On a pad these buttons are hidden but still looked up, so setListener can attach to them
        // without a null check.
        if (LMAppConfig.IS_PAD) {
            netPrintInfoBtn.setVisibility(View.GONE);
            deviceConnectInfoIb.setVisibility(View.GONE);
            queryVipBtn.setVisibility(View.GONE);
            syncShopInfoBtn.setVisibility(View.GONE);
            cellCountBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The badge stays invisible until the first check result arrives. Each call restarts the check
     * through startCheckWithTimerTask and registers a fresh listener that hands the result to
     * updateNetPrintNotUseCount.
     */
    private void doNetPrintTimerTask() {
        netPrintNotUseCountTv.setVisibility(View.INVISIBLE);
        NetPrintStatusManager.getInstance().startCheckWithTimerTask(60*1000L,1);
        NetPrintStatusManager.getInstance().setOnNetPrintStatusTimerListener(new OnNetPrintStatusTimerListener() {
            @Override
            public void onNetPrintCheckEnd(int netPrintNotUseCount) {
                Log.i(TAG,"netPrintNotUseCount="+netPrintNotUseCount);
                updateNetPrintNotUseCount(netPrintNotUseCount);
            }
        });
    }

    /**
     * The early return covers calls made before initView has set the views. Any running blink is
     * cleared first, so a repeated result restarts the animation from scratch. A positive count is
     * capped for display: 7 shows "7" and 150 shows "99", after which the button and badge blink
     * on a 1000 ms cycle. Zero or a negative count hides the badge.
     */
    private void updateNetPrintNotUseCount(int netPrintNotUseCount) {
        if (netPrintInfoBtn == null || netPrintNotUseCountTv == null) return;
        netPrintInfoBtn.clearAnimation();
        netPrintNotUseCountTv.clearAnimation();
        if (netPrintNotUseCount > 0) {
            String netPrintNotUseCountStr = "";
            if (netPrintNotUseCount > 99) {
                netPrintNotUseCountStr = "99";
            } else {
                netPrintNotUseCountStr = netPrintNotUseCount + "";
            }
            netPrintNotUseCountTv.setText(netPrintNotUseCountStr);
            netPrintNotUseCountTv.setVisibility(View.VISIBLE);
            netPrintInfoBtn.startAnimation(getAlphaAnimation(1000));
            netPrintNotUseCountTv.startAnimation(getAlphaAnimation(1000));
        } else {
            netPrintNotUseCountTv.setVisibility(View.INVISIBLE);
            netPrintInfoBtn.clearAnimation();
            netPrintNotUseCountTv.clearAnimation();
        }
    }

    /**
     * @description: 展示未取餐订单数量
     */
    public void updateCellCount() {
        if (cellCountBtn == null || cellCountTv == null) return;
        // Counts only orders matching the "02" argument, unlike updateOrderCount, which counts
        // without it. The rotation is stopped first so that showCellCountAnim does not post a
        // second repeating runnable beside the old one.
        long cellCount = SqliteProductManager.getInstance().getCurOrderProgressCount("02");
        stopCellCountAnim();
        if (cellCount < 1) {
            cellCountTv.setVisibility(View.INVISIBLE);
        } else {
            showCellCountAnim();
            String cellCountStr = "";
            if (cellCount > 99) {
                cellCountStr = "99";
            } else {
                cellCountStr = cellCount + "";
            }
            cellCountTv.setText(cellCountStr);
            cellCountTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @description: 展示订单数量
     */
    public void updateOrderCount() {
        // Refreshes the cell badge as part of every order-count update. It then stores the total
        // in the count field and applies the same rule: below 1 hides the badge, and above 99
        // shows "99".
        updateCellCount();
        count = SqliteProductManager.getInstance().getCurOrderProgressCount();
        // stopAnim must come before showAnim, because showAnim posts a new self-rescheduling
        // runnable and overwrites executeAnim. Without removing the old runnable first, it would
        // keep rotating every 5 seconds with no reference left to cancel it.
        stopAnim();
        if (count < 1) {
            orderProgressCountTv.setVisibility(View.INVISIBLE);
        } else {
            showAnim();
            String countStr = "";
            if (count > 99) {
                countStr = "99";
            } else {
                countStr = count + "";
            }
            orderProgressCountTv.setText(countStr);
            orderProgressCountTv.setVisibility(View.VISIBLE);
        }
    }

    long count;

    /**
     * Holds the three dialog rows in a fixed order: network at 0, label printer at 1 and
     * order-push connection at 2. updataDialogData reads them by those indices, and only
     * createDeviceStatusDialog fills the list.
     */
    List<DeviceModel> deviceModelList = new ArrayList<>();

    /**
     * Runs only while dialog is null, so the list receives its three placeholder rows once. The
     * dialog starts with an all-connected description until updataDialogData overwrites it.
     */
    private void createDeviceStatusDialog() {
        dialog = new DeviceStatusDialog(activity, R.style.Dialog);
        DeviceModel deviceModel = new DeviceModel();
        deviceModelList.add(deviceModel);
        DeviceModel deviceModel1 = new DeviceModel();
        deviceModelList.add(deviceModel1);
        DeviceModel deviceModel2 = new DeviceModel();
        deviceModelList.add(deviceModel2);
        dialog.setDateList(deviceModelList).setDescription("所有设备正常").setAllConnected(true);
    }

    private void updataDialogData() {
        if (dialog == null) {
            createDeviceStatusDialog();
        }
        // Each check rewrites its own row and, on failure, records its message in formatError: the
        // first failure replaces the all-normal text and later failures are appended. For example,
        // with the network down, the label printer connected and the push connection down, the
        // result is the network message followed by the push-connection message, each ending in a
        // semicolon, and isAllConnected is false.
        int index = 0;
        boolean isAllConnected = true;
        String formatError = "所有设备正常";
        DeviceModel itemData = deviceModelList.get(index);
        if (CustomApplicaiton.applicaiton.isNetworkConnect()) {
            itemData.setDescription("网络正常");
            itemData.setImage(R.mipmap.ic_device_connected);
            itemData.setConnected(true);
            itemData.setAnim(0);
        } else {
            formatError = "网络异常，请检查WiFi或网线是否已连接;";
            itemData.setDescription("网络异常，请检查WiFi或网线是否已连接");
            itemData.setImage(R.mipmap.ic_no_device);
            itemData.setAnim(1);
            itemData.setConnected(false);
            isAllConnected = false;
        }
        index = 1;
        itemData = deviceModelList.get(index);
        if (SSDeviceManager.getInstance().getLabelAction().isCanTask()) {
            itemData.setImage(R.mipmap.ic_device_connected);
            itemData.setDescription("标签机正常连接");
            itemData.setConnected(true);
            itemData.setAnim(0);
        } else {
            itemData.setImage(R.mipmap.ic_no_device);
            itemData.setDescription("本机未连接标签机");
            itemData.setAnim(1);
            itemData.setConnected(false);
            if (!isAllConnected) {
                formatError += "本机未连接标签机;";
            } else {
                formatError = "本机未连接标签机;";
            }
            isAllConnected = false;
        }

        index = 2;
        itemData = deviceModelList.get(index);
        if (MQTTManager.getInstance().isConnected()) {
            itemData.setImage(R.mipmap.ic_device_connected);
            itemData.setDescription("订单推送连接正常");
            itemData.setConnected(true);
            itemData.setAnim(0);
        } else {
            itemData.setImage(R.mipmap.ic_no_device);
            itemData.setDescription("订单推送连接失败");
            itemData.setAnim(1);
            itemData.setConnected(false);
            if (!isAllConnected) {
                formatError += "订单推送连接失败;";
            } else {
                formatError = "订单推送连接失败;";
            }
            isAllConnected = false;
        }

        // The rows were changed in place in the list passed to setDateList, so only updata and the
        // final summary are applied here.
        dialog.updata().setDescription(formatError).setAllConnected(isAllConnected);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns before any action when ClickUtils.isFastDoubleClick() reports true.
            if (ClickUtils.isFastDoubleClick()) return;
            switch (v.getId()) {
                case R.id.deviceConnectInfo://查看设备连接状态
                    showDeviceStatusDialog();
                    break;
                case R.id.netPrintInfoBtn://查看网络打印连接
                    // The periodic printer check is stopped before the manual check runs and is
                    // restarted only from the status dialog's dismiss listener. When the check
                    // reports failure and no dialog opens, this branch does not restart it.
                    NetPrintStatusManager.getInstance().removeTimer();
                    DialogUtils.checkNetPrint(activity, new Callback() {
                        @Override
                        public void onCallback(boolean isSuccess, String content, Object object) {
                            Log.i(TAG, "" + isSuccess);
                            Log.i(TAG, "" + content);
                            Log.i(TAG, "" + object);
                            if (isSuccess) {
                                netPrintStatusDialog = new NetPrintStatusDialog(activity, R.style.Dialog);
                                netPrintStatusDialog.show();
                                netPrintStatusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        doNetPrintTimerTask();
                                    }
                                });
                            }
                        }
                    });
                    break;
                case R.id.syncShopInfoBtn:
                    syncShopInfo();
                    break;
                case R.id.searchBtn:
                    EventBus.getDefault().post(new BaseMessage(MessageType.SEARCH_PRODUCT_SHOW));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * @description: 查看所有设备连接状态
     */
    private void showDeviceStatusDialog() {
        // updataDialogData creates the dialog on first use, so it must run before dialog.show() or
        // dialog could still be null.
        updataDialogData();
        dialog.show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each handled message posts exactly one follow-up five seconds later, so the loop runs
        // until onDestory removes the pending message. Every extra call to sendDevieConnectMsg
        // adds another independent chain. Returning false means the Handler's own handleMessage
        // runs as well, per Handler.Callback.
        if (msg.what == DEVICE_CONNECTED) {
            setDeviceConnectUI();
            if (dialog != null && dialog.isShowing()) {
                updataDialogData();
            }
            sendDevieConnectMsg();
        }
        return false;
    }

    public void sendDevieConnectMsg() {
        // 1000*5 gives a 5000 ms delay, which sets the polling period of the loop in
        // handleMessage.
        deviceHandler.sendEmptyMessageDelayed(DEVICE_CONNECTED, 1000*5);
    }

    /**
     * Fades from 10% to full opacity and back again forever, so a 1000 ms duration gives a
     * 2-second blink cycle.
     */
    private Animation getAlphaAnimation(long duration) {
        Animation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setDuration(duration);
        return alphaAnimation;
    }



    /**
     * Each check sets the icon in turn, so the result comes from the last one that acts. A ready
     * label printer gives the normal icon with no blinking. Otherwise the push-connection state
     * alone decides between the normal icon and the blinking no-wifi icon.
     */
    private void setDeviceConnectUI() {
        Animation alphaAnimation = getAlphaAnimation(800);
        if (CustomApplicaiton.applicaiton.isNetworkConnect()) {
            deviceConnectInfoIb.setImageResource(R.mipmap.icon_white_waft);
            deviceConnectInfoIb.clearAnimation();
        } else {
            deviceConnectInfoIb.setImageResource(R.mipmap.no_wifi);
            deviceConnectInfoIb.startAnimation(alphaAnimation);
        }
        if (MQTTManager.getInstance().isConnected()) {
            deviceConnectInfoIb.setImageResource(R.mipmap.icon_white_waft);
            deviceConnectInfoIb.clearAnimation();
        } else {
            deviceConnectInfoIb.setImageResource(R.mipmap.no_wifi);
            deviceConnectInfoIb.startAnimation(alphaAnimation);
        }
        if (SSDeviceManager.getInstance().getLabelAction().isCanTask()) {
            deviceConnectInfoIb.setImageResource(R.mipmap.icon_white_waft);
            deviceConnectInfoIb.clearAnimation();
        }
    }

    public void onDestory () {
        // Passing null removes every pending message and runnable on deviceHandler, which ends the
        // five-second loop. The rotation runnables on mHandler are not touched here.
        deviceHandler.removeCallbacksAndMessages(null);
    }

    public void onEventMainThread(BaseMessage message) {
        // Dispatches on message.what. The literal 31 refreshes only the cell badge, while
        // NEW_ORDER refreshes both badges through updateOrderCount.
        switch (message.what) {
            case MessageType.NEW_ORDER://同步订单数量
                updateOrderCount();
                break;
            case 31://展示未取餐数量
                updateCellCount();
                break;
            case MessageType.NETWORK_STATUS:
                setDeviceConnectUI();
                break;
            default:
                break;
        }
    }

    void syncShopInfo() {
        // The progress dialog shown here is dismissed in the callback on both success and failure,
        // after the toast or the error handling.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().syncShopInfo(true,false, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    AppInfoUtils.toast("同步门店数据成功！");
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    public ImageButton getSearchBtn() {
        return searchBtn;
    }

    Runnable executeAnim;
    /**
     * mHandler is created lazily with the no-argument constructor, so it binds to the looper of
     * the thread that makes the first call. The runnable rotates dayOrderBtn and reposts itself
     * every 5000 ms until stopAnim removes it.
     */
    private void showAnim () {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        executeAnim = new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().setRotateAnim(dayOrderBtn);
                mHandler.postDelayed(this, 5000);
            }
        };
        mHandler.post(executeAnim);
    }
    /**
     * Does nothing, not even clearing the animation, while mHandler is still null, that is, before
     * the first showAnim or showCellCountAnim.
     */
    public void stopAnim () {
        if (mHandler != null) {
            mHandler.removeCallbacks(executeAnim);
            dayOrderBtn.clearAnimation();
        }
    }

    Runnable executeCellCountAnim;
    /**
     * Shares mHandler with showAnim but uses its own runnable, which repeats every 2000 ms, so
     * stopCellCountAnim removes only this one.
     */
    private void showCellCountAnim () {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        executeCellCountAnim = new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().setRotateAnim(cellCountBtn);
                mHandler.postDelayed(this, 2000);
            }
        };
        mHandler.post(executeCellCountAnim);
    }
    public void stopCellCountAnim(){
        if (mHandler != null) {
            mHandler.removeCallbacks(executeCellCountAnim);
            cellCountBtn.clearAnimation();
        }
    }

}
