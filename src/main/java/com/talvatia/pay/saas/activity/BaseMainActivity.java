/*
 * Hosts the main tab screen of the point-of-sale app and drives its startup once a user is logged
 * in; logged-out users are sent to the welcome route instead. The path runs from onCreate and
 * initViews into appInit, which requests permissions and then calls showViewInfo. showViewInfo
 * builds the pager and tab bar from the shared fragments and bottomViewList, then runs a callback
 * that sets the download listener and calls initData. initData posts a LOGIN message, and
 * onEventMainThread answers it by setting up crash reporting, analytics, MQTT, shop sync and the
 * logo download. The permission grant path separately starts the device service, push registration
 * and the version check, and subclasses supply registerPush.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.deviceinfo.DeviceInfoHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.device.utils.NewPrintUtils;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.manager.FloatWindowManager;
import com.talvatia.pay.dialog.models.OrderPayResultModel;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityMainBinding;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.SelectShopFragment;
import com.talvatia.pay.saas.listener.CustomCallBack;
import com.talvatia.pay.saas.listener.OnDownloadListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppSettingManager;
import com.talvatia.pay.saas.manager.AppUpgradeManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.WebViewPoolManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.NeedSelectShopMessage;
import com.talvatia.pay.saas.message.NoticeMessage;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.message.UpdateMainMenuMessage;
import com.talvatia.pay.saas.message.UpdateProductMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.views.MainBottomView;
import com.talvatia.pay.translate.I18nUtils;
import com.peldarex.deviceservice.aidl.deviceinfo.TusnData;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMainActivity extends BaseActivity {

    public static final String SERVICE_PAK = "com.peldarex.deviceservice";

    /**
     * All three are requested together under one request code. requestPermission may instead
     * report all of them as granted without asking the system. onPermissionsGranted checks whether
     * the write-storage entry is present to decide whether to add file logging.
     */
    protected String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    protected static final String TAG = "MainActivity";
    /**
     * Non-null while the product-update prompt is on screen, so alertAllUpate will not open a
     * second one. The prompt's button sets it back to null.
     */
    protected Dialog updateProductDialog = null;

    /**
     * Pager pages in tab order; a bottom view's tab index is used as a position in this list. The
     * adapter reads the list directly, so it has to be filled before showViewInfo runs.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Click listeners are attached only to the views in this list when showViewInfo runs.
     * changeBottonView matches each view to a page by its tab index.
     */
    List<MainBottomView> bottomViewList = new ArrayList<>();
    boolean isFistLoad = true;
    //MainActivity可以从外部跳到指定的Tab上
    protected int fragmentIndex = 0;

    ActivityMainBinding binding;
    private View statusBarView;

    /**
     * Starts the runtime request for every entry of permissions, with a localized rationale, under
     * REQUEST_READ_PHONE_STATE. The grant path continues in onPermissionsGranted.
     */
    protected synchronized void getSystemService() {
        appRequestPermissions(permissions, getString(R.string.login_auth_rights), REQUEST_READ_PHONE_STATE);
    }

    /**
     * 可以指定Activity的哪一个TAB位置开始打开
     *
     * @param _index from 0
     */
    public static void toThere(Context context, int _index, String data) {
        // The target class is taken from AppGlobals rather than fixed here, so whichever main
        // activity class it holds is opened. The tab index travels as the _index extra, which
        // onCreate or onNewIntent reads back.
        Intent i = new Intent();
        i.setClass(context, AppGlobals.INSTANCE.getMainAct());
        i.putExtra("_index", _index);
        if (!TextUtils.isEmpty(data)) {
        }
        // The cast only probes the context type. A non-Activity context throws ClassCastException,
        // which adds FLAG_ACTIVITY_NEW_TASK; Android needs that flag to start an activity from
        // outside an activity context. finally starts the intent on both paths.
        try {
            Activity act = (Activity) context;
        } catch (Exception e) {
            e.printStackTrace();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } finally {
            context.startActivity(i);
        }
    }

    public static void toThere(Context context, int _index) {
        toThere(context, _index, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads the tab index from the new intent, keeping the current one if none is given.
        fragmentIndex = intent.getIntExtra("_index", fragmentIndex);
        // Both the pager position and the tab highlighting are updated here. changeBottonView only
        // touches a fragment when the index is below the list size.
        if (fragments != null && fragmentIndex <= fragments.size()) {
            binding.viewPager.setCurrentItem(fragmentIndex);
            changeBottonView(fragmentIndex);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HiStatusBar.INSTANCE.setStatusBar(this, true, 0, true);
        super.onCreate(savedInstanceState);
        // Initial tab from the launching intent, defaulting to the first. showViewInfo applies it
        // once the pager has its adapter.
        fragmentIndex = getIntent().getIntExtra("_index", 0);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // The pager is put into its no-scroll mode, so tab changes come from the bottom bar or
        // from code.
        binding.viewPager.setNoScroll(true);
        setContentView(binding.getRoot());

        // Pads the bottom tab bar by the system-bar bottom inset so it sits above the navigation
        // bar. The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            binding.bottomView.setPadding(0, 0, 0, bottomInset);
            return insets;
        });

        // The early return also skips the location privacy calls. initData repeats this same login
        // gate.
        if (!LoginCtrl.getInstance().isLogin()) {
            FyRoute.INSTANCE.startActivity(getActivity(), FyRoute.Destination.WELCOME.getPath(), null, 0);
            finish();
            return;
        }
        //高德定位隐私合规
        AMapLocationClient.updatePrivacyShow(AppGlobals.INSTANCE.get(), true, true);
        // Both privacy flags are set to shown and agreed before any AMapLocationClient is created,
        // as the location SDK requires.
        AMapLocationClient.updatePrivacyAgree(AppGlobals.INSTANCE.get(), true);
    }

    @Override
    protected void initViews() {
        ViewHelps.getScreen(this);
        // The no-argument Handler binds to the Looper of the thread that calls initViews. appInit
        // then runs the permission request and builds the tabs.
        handler = new android.os.Handler();
        appInit();
    }


    //获取设备TUSN
    public static String getTUSN() {
        try {
            // Returns an empty string when the helper is null, when the TUSN call returns null, or
            // when any exception is thrown.
            DeviceInfoHelper helper = DeviceManager.getInstance().getDeviceInfoHelper(new Bundle());
            if (helper == null) {
                return "";
            }
            // An 8-byte array with every byte set to 1 is passed as the seed argument, with 0 as
            // the first argument.
            byte[] seed = new byte[8];
            Arrays.fill(seed, (byte) 1);
            TusnData tusnData = helper.getTUSN(0, seed);
            if (tusnData != null) {
                return tusnData.getTusn();
            }
        } catch (Exception e) {
            XLog.i(" getTUSN 异常  : " + e.getMessage());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 安卓 6.0 以上需要主动申请读取手机状态权限
     */
    private void requestPermission() {
        // Huawei devices in the mobile POS build skip the system request for their first 11 calls.
        // The counter stored under hw_permission is read, and values 0 through 10 call
        // onPermissionsGranted directly with all three permissions. From 11 on, getSystemService
        // asks the system. The counter is incremented after either branch, and every other device
        // always asks.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER.toUpperCase()) &&
                LMAppConfig.isPosProjectForMoblie()) {
            int time = MmkvUtil.get("hw_permission", 0);
            if (time > 10) {
                getSystemService();
            } else {
                //不申请权限，直接按已授权处理
                onPermissionsGranted(REQUEST_READ_PHONE_STATE, Arrays.asList(permissions));
            }
            MmkvUtil.put("hw_permission", (time + 1));
        } else {
            getSystemService();
        }
    }

    private Handler handler;

    //初始化
    protected void appInit() {

        //Android 6.0+申请读设备序列号权限
        requestPermission();

        // showViewInfo builds the pager and then runs this callback synchronously at its end. So
        // the download listener, initData and the help view setup only start once the tabs exist.
        showViewInfo(new CustomCallBack() {
            @Override
            public void callback() {
                DownloadManager.getInstance().init(getApplicationContext());//下载管理器
                //设置下载监听者
                DownloadManager.getInstance().setOnDownloadListener(new OnDownloadListener() {
                    @Override
                    public void onDownloadStart(DownloadManager.DownloadBean downloadBean) {
                        // Only the download whose id is download_app feeds upgrade progress; its
                        // start is reported as 0 of 0.
                        if (downloadBean == null) {
                            return;
                        }
                        if ("download_app".equals(downloadBean.getDownloadId())) {//下载应用
                            AppUpgradeManager.INSTANCE.apkDownloadProgress(0, 0);
                        }
                    }

                    @Override
                    public void onDownloadProgress(DownloadManager.DownloadBean downloadBean, long total, long current) {
                        if (downloadBean == null) {
                            return;
                        }
                        if ("download_app".equals(downloadBean.getDownloadId())) {//下载应用

                            AppUpgradeManager.INSTANCE.apkDownloadProgress(total, current);
                        }
                    }

                    @Override
                    public void onDownloadEnd(DownloadManager.DownloadBean downloadBean, boolean isSuccess, String errorMessage) {
                        if (downloadBean == null) {
                            return;
                        }
                        // Downloads that end with no logged-in user are dropped. This also keeps
                        // the getUserModel calls below from running on null.
                        if (LoginCtrl.getInstance().getUserModel() == null) {
                            //没有登录用户，直接返回
                            return;
                        }
                        if ("download_app".equals(downloadBean.getDownloadId())) {//下载应用
                            // The APK path joins directory and file name with the platform
                            // separator; a directory /x and a name a.apk give /x/a.apk.
                            String downloadApkPath = downloadBean.getDirPath() + File.separator + downloadBean.getFileName();
                            AppUpgradeManager.INSTANCE.apkDownloadDone(getApplicationContext(), isSuccess, errorMessage, new File(downloadApkPath));
                        }

                        //企业商户图标
                        if (LoginCtrl.getInstance().getUserModel().hasShopLogo()&&
                            downloadBean.getDownloadId().equals(ProductConst.ShopPicType.logo.getTag())) {
                            PrintManager.getInstance().loadTicketLogo();
                        }
                    }
                });

                // The listener is set before initData, so the logo download queued by the LOGIN
                // message that initData posts reports back to it.
                initData();

                binding.aiHelpDw.initData();

            }
        });
    }

    /**
     * 保存一些全局变量参数
     */
    protected void initData() {

        // padAppSn always takes the device UUID. appSn is only replaced outside the pad project,
        // so the pad build keeps whatever appSn already held.
        LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(this);
        if (!LMAppConfig.isPadProject()) {
            //平板项目采用uuid作为sn
            LMAppConfig.appSn = AppInfoUtils.getAppSN();
        }
        // Same gate as in onCreate. The return here stops the settings load, product sync and the
        // LOGIN post.
        if (!LoginCtrl.getInstance().isLogin()) {
            FyRoute.INSTANCE.startActivity(getActivity(), FyRoute.Destination.WELCOME.getPath(), null, 0);
            finish();
            return;
        }

        AppSettingManager.INSTANCE.initData();

        // Product data is synced only outside the mobile POS build. When no newest product is
        // stored, a full update with its dialog runs; otherwise a delayed partial sync is
        // scheduled.
        if (!LMAppConfig.isPosProjectForMoblie()) {
            if (SqliteProductManager.getInstance().getNewProduct() == null) {
                updateAllProduct();
            } else {
                //否则延迟进行局部商品更新
                ProductSyncManager.getInstance().delayedUpdateProduct();
            }
        }
        //通知登录用户信息已就绪
        EventBus.getDefault().post(new BaseMessage(MessageType.LOGIN));
    }

    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        switch (msg.what) {
            case MessageType.MAIN_HIDE_SPLASH:
                binding.splashIv.setVisibility(View.GONE);
                break;
            case MessageType.REQUEST_UPDATE_ALL_PRODUCT: {//商品需要刷新
                // The message is stored even when the activity has no focus. onResume calls
                // alertAllUpate again, so the prompt appears once the activity is back in front.
                updateProductMessage = (UpdateProductMessage) msg;
                if (mTheActivityFocus) {
                    alertAllUpate();
                }
            }
            break;
            case MessageType.LOGIN: {
                // userModel is also used outside the try below, in the role and shop checks. So
                // this case needs a logged-in user, which initData ensures before posting LOGIN.
                UserModel userModel = LoginCtrl.getInstance().getUserModel();
                try {
                    //初始化SqliteProductManager类相关成员
                    SqliteProductManager.getInstance().setUseModelnfo(userModel.getCashierId(), userModel.getBusiModel(), userModel.getCountry());
                    //设置问题监测系统
                    CrashReport.setUserId(LMAppConfig.appSn);
                    CrashReport.putUserData(BaseMainActivity.this, "ShopId", userModel.getShopId());
                    CrashReport.putUserData(BaseMainActivity.this, "ShopName", userModel.getShopName());
                    CrashReport.putUserData(BaseMainActivity.this, "mchntName", userModel.getMchntName());
                    CrashReport.putUserData(BaseMainActivity.this, "mchntCd", userModel.getMchntCd());
                    CrashReport.putUserData(BaseMainActivity.this, "termId", userModel.getTermId());
                    CrashReport.putUserData(BaseMainActivity.this, "cashierId", userModel.getCashierId());
                    // Desk builds report both ids joined by two dashes; a pad UUID U and a serial
                    // S give U--S.
                    CrashReport.putUserData(BaseMainActivity.this, "appSn", LMAppConfig.isDeskProject() ? LMAppConfig.padAppSn + "--" + LMAppConfig.appSn : LMAppConfig.appSn);

                    MobclickAgent.onProfileSignIn(LMAppConfig.appSn);
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

                    UMConfigure.setProcessEvent(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only real cashier accounts get the desk refresh, the MQTT config and the receipt
                // logo download.
                if (userModel.isRealCashierRole()) {
                    if (userModel.isDeskBusi()) {
                        //餐饮行业，刷新座位列表
                        DeskStateManager.getInstance().waitRefreshAllDesk();
                        //餐饮行业需要计算待下单座位码
                        DeskStateManager.getInstance().calcDeskList();
                    }
                    //mqtt配置
                    DataManager.getInstance().mqttConfig(false, null);

                    DownloadManager.getInstance().addDownloadBean(userModel.getReceiptLogo(), ProductConst.ShopPicType.logo.getTag(), FileUtils.shopPicParent);
                }
                // With a shop set, today's reservations load, and outside desk builds the shop
                // info syncs. A successful sync posts UPDATE_PRODUCT, and the menu update message
                // is posted on both outcomes with the status text. Without a shop, only the unit
                // list loads.
                if (!TextUtils.isEmpty(userModel.getShopId())) {
                    DataManager.getInstance().getTodayReserveList(null);
                    if (!LMAppConfig.isDeskProject()) {
                        //同步门店信息
                        DataManager.getInstance().syncShopInfo(false, true, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus status) {
                                if (status.success) {
                                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_PRODUCT, true));
                                }
                                EventBus.getDefault().post(new UpdateMainMenuMessage(status.success, status.msg));
                            }
                        });
                    }
                } else {
                    //获取所有的基本单位信息
                    DataManager.getInstance().loadProductUnitList(false, false, null);
                }
                // The splash is hidden here as well as on MAIN_HIDE_SPLASH, so finishing login
                // alone removes it.
                binding.splashIv.setVisibility(View.GONE);
                //获取客服电话
                binding.aiHelpDw.initContactUs(userModel.getContactUsUrl());
            }
            break;
            case MessageType.TOP_NOTIFY_MESSAGE: {
                // Shows the text as a successful payment result in the float window. Any exception
                // there falls back to a toast with the same text.
                NotifyMessage msg2 = (NotifyMessage) msg;
                try {
                    //弹窗显示支付成功信息
                    OrderPayResultModel result = new OrderPayResultModel();
                    result.isSuccess = true;
                    result.des = msg2.message;
                    FloatWindowManager.getInstance().showOrderPayResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppInfoUtils.toast(msg2.message);
                }
            }
            break;
            case MessageType.FUNC_ACTION_NEED_HAS_SHOP: {
                NeedSelectShopMessage msg2 = (NeedSelectShopMessage) msg;
                // The shop picker is shown as a dialog carrying the bundle and action from the
                // message, so the blocked action travels with it.
                SelectShopFragment.Companion.newInstance(false, msg2.bundle, msg2.action)
                        .show(getSupportFragmentManager(), "selet_shop");
            }
            break;
            case MessageType.MSG_NOTICE: {//收到公告消息
                NoticeMessage msg50 = (NoticeMessage) msg;
                DialogUtils.showNoticeDialog(getActivity(), msg50.getNoticeMsg());
            }
            break;
            case MessageType.GOTO_ORDER_LIST: {//重置页面
                // With four or five tabs the message is ignored. Otherwise, with more than one
                // tab, the pager jumps to the order tab and the highlighting is refreshed.
                if (fragments.size() == 5 || fragments.size() == 4) {
                    //底部菜单为4或5个时不切换
                    return;
                }

                if (fragments != null && fragments.size() > 1) {
                    binding.viewPager.setCurrentItem(binding.orderMv.getTabIndex());
                    changeBottonView(binding.orderMv.getTabIndex());
                }
            }
            break;
            case MessageType.SYNC_SHOP_DATA: {
                // Refreshes the product manager's user fields and the contact URL after shop data
                // changes. It skips the crash-report, MQTT and sync work that LOGIN does.
                UserModel userModel = LoginCtrl.getInstance().getUserModel();
                try {
                    //初始化SqliteProductManager类相关成员
                    SqliteProductManager.getInstance().setUseModelnfo(userModel.getCashierId(), userModel.getBusiModel(), userModel.getCountry());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //更新客服电话
                binding.aiHelpDw.initContactUs(userModel.getContactUsUrl());
            }
            break;
            case MessageType.NO_PAPER:
                // These messages come from the print listener set in onResume. Without focus they
                // are dropped; otherwise the dialog's action runs the ticket task again with the
                // same print bean.
                ModelMessage<TicketPrintBean> modelMessage = (ModelMessage<TicketPrintBean>) msg;
                if (!mTheActivityFocus) {
                    //Activity在后台，不处理
                    return;
                }
                DialogUtils.showNopaperDialog(this, () -> {
                    SSDeviceManager.getInstance().getTicketTask()
                            .execute(modelMessage.model);
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows any product-update prompt that was stored while the activity had no focus.
        alertAllUpate();
        BleManager.getInstance().specialDeviceNeedOpenBLE();
        // The print listener is set again on every resume. Error codes other than 0 toast only
        // when a user is logged in and the POS service is connected. Every paper result is posted
        // as NO_PAPER whatever its flag, and the handler above answers it.
        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int errorCode, String message) {
                XLog.i("打印   errorCode  ： " + errorCode + "     message ： " + message);
                if (errorCode != 0 && LoginCtrl.getInstance().isLogin()
                        //如果是在POS设备启动时，显示异常信息
                        && LMAppConfig.IS_CONNECT_POS_SERVICE)
                    toast(message);
            }

            //是否缺纸
            @Override
            public void onPrintResult(boolean isOutOfPaper, TicketPrintBean model) {
                XLog.i("打印  onPrintResult  success  ： " + isOutOfPaper);
                EventBus.getDefault().post(new ModelMessage<TicketPrintBean>(MessageType.NO_PAPER, model));
            }
        });

        // The print utilities get their QR code and barcode bitmaps from FyAbility through this
        // generator.
        NewPrintUtils.setCodeBitmapGenerator(new NewPrintUtils.CodeBitmapGenerator() {
            @Override
            public Bitmap generateQrCode(String text, int width, int height) {
                return FyAbility.INSTANCE.generateQRCode(text, width, height);
            }

            @Override
            public Bitmap generateBarCode(String text, int width, int height) {
                return FyAbility.INSTANCE.generateBarCode(text, width, height);
            }
        });
        startCheckTimeError();
    }

    @Override
    public void checkTimeError(UserModel userModel) {
        // After the base check, a non-empty mismatch text from TimeZoneUtils shows the time-zone
        // warning banner. An empty text hides it.
        super.checkTimeError(userModel);
        if (!TextUtils.isEmpty(TimeZoneUtils.getLocalTimeErrorStr(false))) {
            showErrorAlert(I18nUtils.getString(R.string.dang_qian_xi_tong_shi_qu_he_men_dian_she_zhi_shi_qu_bu_pi_pei_dhui_ying_xiang_shang_pin_you_hui_xin_xi_dding_dan_jin_e_dbao_biao_shu_ju_dqing_jin_kuai_qu_xi_tong_she_zhi_xiu_gai_shi_qu_i));
        } else {
            hideErrorAlert();
        }
    }

    private void showErrorAlert(String text) {
        binding.errorAlertTv.setVisibility(View.VISIBLE);
        binding.errorAlertTv.setText(text);
    }

    private void hideErrorAlert() {
        binding.errorAlertTv.setVisibility(View.GONE);
    }

    protected void showViewInfo(CustomCallBack callBack) {
        // getCount and getItem read fragments directly, so the pager follows the list as it
        // stands. notifyDataSetChanged below makes it pick up the current count.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, whether from code or a tap, to update highlighting
                // and the fragments' hidden state.
                changeBottonView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.getAdapter().notifyDataSetChanged();
        // ViewPager does not report onPageSelected when the index equals its current item, such as
        // 0 on a fresh pager. That is why changeBottonView is also called directly.
        binding.viewPager.setCurrentItem(fragmentIndex);
        changeBottonView(fragmentIndex);
        for (MainBottomView view : bottomViewList) {
            view.setOnClickListener(clickBottomViewListener);
        }
        // Progress is dismissed before the callback starts downloads and initData.
        dismissProgress();
        if (callBack != null) {
            callBack.callback();
        }

        binding.bottomView.setVisibility(View.VISIBLE);
        // On every layout pass, the tab bar is hidden in landscape (height below width) and shown
        // in portrait. Visibility is set only when it differs, which avoids extra layout requests.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (DisplayUtil.getDisplayHeightInPx(getActivity()) < DisplayUtil.getDisplayWidthInPx(getActivity())) {
                    //横屏
                    if (binding.bottomView.getVisibility() != View.GONE) {
                        binding.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    //竖屏
                    if (binding.bottomView.getVisibility() != View.VISIBLE) {
                        binding.bottomView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

    }

    protected BaseFragment currentFragment;

    /**
     * Marks the selected fragment visible and calls its common resume hook. Then it highlights the
     * matching tab and sends onHiddenChanged(true) to every other tab's fragment. Size checks skip
     * tabs without a fragment; with 3 fragments and position 3, only the highlighting changes.
     */
    private void changeBottonView(int position) {
        if (fragments.size() > position) {
            //让Fragment刷新
            currentFragment = fragments.get(position);
            currentFragment.onHiddenChanged(false);
            currentFragment.onResumeCommon();
        }
        for (MainBottomView view : bottomViewList) {
            if (view.getTabIndex() == position) {
                view.setSelectStatus();
            } else {
                view.setNormalStatus();
                if (fragments.size() > view.getTabIndex()) {
                    BaseFragment fragment = fragments.get(view.getTabIndex());
                    fragment.onHiddenChanged(true);
                }
            }
        }
    }


    /**
     * In desk builds the order tab never switches pages. Accounts not bound as main cashier get an
     * info dialog; others get a cleared cart and ProductListActivity opened with argument 1. All
     * other taps set the pager item, and onPageSelected then updates the tab bar.
     */
    View.OnClickListener clickBottomViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof MainBottomView) {
                MainBottomView view = (MainBottomView) v;

                if (LMAppConfig.isDeskProject()) {
                    if (view.getTabIndex() == binding.orderMv.getTabIndex()) {
                        //餐饮行业是点单
                        UserModel userModel = LoginCtrl.getInstance().getUserModel();
                        if (userModel != null && !userModel.dcbBindDeviceIsMainCashier()) {
                            CommomDialog dialog = new CommomDialog(getActivity(),
                                    I18nUtils.getString(R.string.dang_qian_bang_ding_shou_yin_ji_fei_jie_dan_shou_yin_ji_dqing_zai_geng_duo_fzhang_hao_xin_xi_zhong_xiu_gai_bang_ding_shou_yin_ji));
                            dialog.setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le));
                            dialog.show();
                            return;
                        }
                        ShopCartManager.getInstance().clearProducts();
                        startActivity(ProductListActivity.class, 1);

                    } else {
                        binding.viewPager.setCurrentItem(view.getTabIndex());
                    }
                } else {
                    binding.viewPager.setCurrentItem(view.getTabIndex());
                }
            }
        }
    };

    //更新所有的商品
    private UpdateProductMessage updateProductMessage;

    protected void alertAllUpate() {

        // The dialog field is cleared before updateAllProduct runs, so a later update message can
        // prompt again.
        if (updateProductMessage != null && updateProductDialog == null
                && !ProductSyncManager.getInstance().isSync()) {
            //如果没有更新信息，或正在处于更新状态，则不提示
            updateProductDialog = DialogUtils.showAlert(this, I18nUtils.getString(R.string.dang_qian_men_dian_you_shang_pin_shu_ju_fa_sheng_bian_hua_xin_zeng_ashan_chu_axiu_gai_deng_dqing_li_ji_geng_xin_entong_bu_ke_neng_xu_yao_yisanfen_zhong_dqing_nai_xin_deng_dai),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            try {
                                di.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            updateProductDialog = null;
                            updateAllProduct();

                        }
                    });
        }
    }

    protected void updateAllProduct() {

        // The callback clears the pending message and empties the cart on both outcomes, since
        // isSuccess is not checked.
        DialogUtils.updateProduct(this, true, new com.talvatia.pay.saas.listener.Callback() {
            @Override
            public void onCallback(boolean isSuccess, String errorMessage, Object object) {

                updateProductMessage = null;
                ShopCartManager.getInstance().clearProducts();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Also reached without a system grant through requestPermission's Huawei branch.
        // Notifications start on the calling thread. Push registration, device service init and
        // the optional file logger run on the AsyncTask executor.
        super.onPermissionsGranted(requestCode, perms);
        CustomApplicaiton.applicaiton.startNotification();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                registerPush();

                //初始化服务
                SSDeviceManager.getInstance().init(getApplicationContext());
                if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    FULog.addFilePrinter();
                }
                // View.postDelayed runs on the UI thread, so the version check runs there one
                // second later even though it is scheduled from the background task.
                binding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUpgradeManager.INSTANCE.checkAppVersion(getActivity(), true);
                    }
                }, 1000);
            }
        });
    }

    /**
     * 注册推送
     */
    abstract void registerPush();

    @Override
    protected void onDestroy() {
        // The four shutdown calls share one try, so an exception in one skips those after it.
        // super.onDestroy still runs.
        try {
            SSDeviceManager.getInstance().exit();
            MQTTManager.getInstance().disconnect();
            MqttMakeupManager.getInstance().exit();
            WebViewPoolManager.INSTANCE.exit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        XLog.i("程序退出");
        super.onDestroy();
    }

    @Override
    protected boolean isMainActivity() {
        return true;
    }

    @Override
    protected boolean onBackAction() {
        // A back press here always goes to the exit prompt.
        onExitPrompt();
        //表示子Fragment中并未消费该返回键事件
        return false;
    }
}
