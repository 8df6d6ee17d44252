/*
 * Bridges a Cordova web page to native app features: the page calls exec with an action name,
 * execute dispatches on that name, and each branch either answers at once or opens a screen,
 * dialog, scan, permission request or network call whose result arrives later. Every answer goes
 * through notifyResult to the single stored callbackContext, so a late result always reaches
 * whichever waiting action stored its context most recently. Late results come back through dialog
 * and activity listeners, or through EventBus messages handled in onEvent. The webDataRefresh
 * action keeps a separate context that the FyAppCordovaManager listener answers while the plugin
 * is started. The page's key/value data is kept in per-account MMKV files and in a bounded
 * in-memory map.
 */
package com.talvatia.pay.saas.cordova;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.share.ShareBundle;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.MacEcbUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeskListActivity;
import com.talvatia.pay.saas.activity.PoiAroundSearchActivity;
import com.talvatia.pay.saas.activity.ScanMoreCodeActivity;
import com.talvatia.pay.saas.activity.product.ocr.SelectOrderProductActivity;
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.PickTableDialog;
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.GoodsSyncToShopMessage;
import com.talvatia.pay.saas.message.GoodsTypeSelectMessage;
import com.talvatia.pay.saas.message.OnLocationChooseMessage;
import com.talvatia.pay.saas.message.OnPermissionsGrantedMessage;
import com.talvatia.pay.saas.message.UpdateGoodsMessage;
import com.talvatia.pay.saas.message.UploadGoodsPicMessage;
import com.talvatia.pay.saas.message.UploadPicMessage;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FyWifiInfo;
import com.talvatia.pay.saas.model.OpenDeskModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.PingNetUtil;
import com.talvatia.pay.saas.utils.StatusBarUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.tencent.msepay.sdk.openapi.MSEPayAPIFactory;
import com.tencent.msepay.sdk.openapi.MSEPayCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * WebApp 调 app 能力类
 */
public class FyAppPlugin extends CordovaPlugin implements Handler.Callback {


    /**
     * Bound to the main looper with this plugin as its callback; handleMessage returns false, so
     * any message sent here falls through to the Handler's own handling.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    private static final String TAG = "FyAppPlugin";
    /**
     * Context that notifyResult answers. A single field shared by every action, so a second
     * waiting action replaces the first, and any later result goes to the newer page call.
     */
    private CallbackContext callbackContext;
    /**
     * Set only by webDataRefresh and answered only by notifyWebRefresh, so refresh notices never
     * use callbackContext.
     */
    private CallbackContext callbackContextRefresh;


    //webview load url
    private String loadUrl;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // Registering here lets onEvent receive upload, permission, location and callback messages
        // for the whole life of the plugin, until onDestroy unregisters it.
        EventBusHelp.register(this);
        // Log is created here rather than where it is declared, so execute's debug logging depends
        // on Cordova calling initialize before the first exec.
        Log = XLog.tag(TAG).build();
    }

    /**
     * Tagged logger used by execute and selectOrderProduct; null until initialize runs.
     */
    private Logger Log;

    @Override
    public void onResume(boolean multitasking) {
        super.onResume(multitasking);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered only between onStart and onStop, so refresh notices reach
        // this page only while it is started.
        FyAppCordovaManager.getInstance().setOnFyAppCordovaListener(onFyAppCordovaListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passing null detaches this plugin's listener; onDestroy does the same in case onStop was
        // not reached.
        FyAppCordovaManager.getInstance().setOnFyAppCordovaListener(null);
    }

    @Override
    public boolean onOverrideUrlLoading(String url) {
        // Remembers the last URL Cordova reported here, so the refresh actions reload that page;
        // until it is set they fall back to webView.getUrl().
        loadUrl = url;
        return super.onOverrideUrlLoading(url);
    }

    @Override
    public Boolean shouldAllowNavigation(String url) {
        return super.shouldAllowNavigation(url);
    }

    /**
     * @param action          The action to execute.
     * @param args            The exec() arguments.
     * @param callbackContext The callback context used when calling back into JavaScript.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        // This check runs before callbackContext is swapped, so keeping a refresh context never
        // disturbs an action that is still waiting for its result.
        boolean isRefresh = CORDOVA_ACTION_DATA_REFRESH.equals(action);
        if (isRefresh) {
            //刷新
            this.callbackContextRefresh = callbackContext;
            return true;
        }
        // Actions answered later keep their context; the others answer before execute returns, so
        // the context of an action still waiting is put back afterwards.
        CallbackContext waitingContext = this.callbackContext;
        this.callbackContext = callbackContext;

        // printLog skips the debug line, and it has no case in the switch, so for that action
        // execute only stores and then restores the context.
        if (!CORDOVA_ACTION_PRINT_LOG.equals(action)) {
            Log.d("execute " + action + " " + args.toString());
        }


        //具体逻辑实现
        switch (action) {
            case CORDOVA_PRINT_TICKET://打印
                // getString throws JSONException when argument 0 is missing; Cordova then reports
                // a JSON error to the page. An empty string breaks out without any answer.
                String str = args.getString(0);
                if (TextUtils.isEmpty(str)) {
                    break;
                }
                JSONObject json1 = new JSONObject(str);
                String type = json1.optString("type", "");
                String ip = json1.optString("ip", "");
                if (!TextUtils.isEmpty(ip) && "0".equals(type)) {
                    //打印机测试打印
                    PrintManager.getInstance().testNetPrint(ip);
                }
                // Success is sent for every parsed request, including those that printed nothing.
                notifyResult(true, I18nUtils.getString(R.string.success));
                break;
            case CORDOVA_PING_NET://网络测速
                String ips2 = args.getString(0);
                if (TextUtils.isEmpty(ips2)) {
                    break;
                }
                JSONObject json2 = new JSONObject(ips2);
                // A missing "ips" key leaves the list empty, and the empty list is still handed to
                // PingNetUtil.
                List<String> ips = new ArrayList<>();
                if (json2.has("ips")) {
                    JSONArray array = json2.getJSONArray("ips");
                    for (int i = 0; i < array.length(); i++) {
                        ips.add(array.getString(i));
                    }
                }
                // The ping runs inside execute on the thread Cordova uses for exec, so the answer
                // is ready before execute returns.
                List<Map<String, Object>> results = PingNetUtil.ipsPing(ips);
                notifyResult(true, I18nUtils.getString(R.string.success), results);


                break;
            case CORDOVA_CHOOSE_LOCATION://选择坐标
                // optString gives "" when no argument is passed; chooseLocation then opens the
                // search with no preset address.
                String searchText = args.optString(0);
                chooseLocation(searchText);
                break;
            case CORDOVA_GET_STATUS_HEIGHT:
                // Answers at once with {"height": px} taken from the web view's context.
                getStatusHeight();
                break;
            case CORDOVA_ACTION_GO_TO_Requested_Orientation:
                String orientation = args.getString(0);
                // Cordova's context may be a wrapper, so unwrap finds the hosting Activity; a
                // finishing Activity makes execute return false instead of rotating.
                Activity activity = AppUtils.unwrap(webView.getContext());
                if (activity == null || activity.isFinishing()) {
                    return false;
                }
                // "1" selects landscape; any other value, including "0" or "", selects portrait.
                if ("1".equals(orientation)) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case CORDOVA_ACTION_GO_TO_BROWSER://打开浏览器
                // Only argument 0 is used as the target address; no answer is sent to the page.
                FyRoute.INSTANCE.startActivity4Browser(args.getString(0));
                break;
            case CORDOVA_ACTION_WEB_REFRESH://刷新
                // The WebView must be touched on the UI thread, so the reload is posted there; it
                // reloads loadUrl when known, else the current URL.
                cordova.getActivity().runOnUiThread(() -> webView.loadUrl(loadUrl != null ? loadUrl : webView.getUrl()));
                break;
            case CORDOVA_ACTION_WEB_REFRESH_AND_CLEAR_CACHE://刷新并且清除缓存
                Activity ac = AppUtils.unwrap(webView.getContext());
                String url = args.getString(0);
                if (ac == null || ac.isFinishing()) {
                    break;
                }
                ac.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //清除缓存
                        webView.clearCache();
                        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                            //如果传了，有效url请求
                            webView.loadUrl(url);
                        } else {
                            webView.loadUrl(loadUrl != null ? loadUrl : webView.getUrl());
                        }
                    }
                });
                break;
            case CORDOVA_CHOOSE_TABLE://选择桌位
                // The answer comes from the table dialog's confirm listener, so this action is in
                // ASYNC_ACTIONS.
                String tableJson = args.optString(0);
                chooseTable(tableJson);
                break;
            case CORDOVA_ACTION_JUMP_NATIVE_PAGE: //跳转到native页面
                String json = args.getString(0);
                if (TextUtils.isEmpty(json)) break;

                JSONObject jsonObject3 = new JSONObject(json);
                // Without a "pageId" key nothing is opened and the page gets no answer.
                if (jsonObject3.has("pageId")) {
                    Bundle bundle = new Bundle();
                    //如果包含参数
                    if (jsonObject3.has("params")) {
                        jsonObject3.put("productType", "00");
                        String params = jsonObject3.optString("params");
                        // Only the raw "params" string goes into the Bundle, under
                        // JUNP_PAGE_PARAMS; the productType put into jsonObject3 is not part of
                        // it.
                        bundle.putString(JUNP_PAGE_PARAMS, params);
                    }
                    String pageId = jsonObject3.optString(JUNP_PAGE_ID);

                    FyRoute.INSTANCE.startActivity(cordova.getActivity(), pageId, bundle, 0, 2);
                }


                break;
            case CORDOVA_ACTION_CHOICE_GOODS_UNIT://选择计量单位
                // choiceGoodsUnit reads argument 0 as the unit JSON and argument 1 as the
                // multi-select flag.
                choiceGoodsUnit(args);
                break;
            case CORDOVA_ACTION_CREATE_MSE_PAY: //微信支付（威旗付）
                String orderInfo = args.getString(0);
                // The payment SDK calls back later with the pay status, which notifyResult
                // forwards.
                createMsePay(orderInfo);
                break;
            case CORDOVA_ACTION_EXTRA_INFO: //web请求，直接返回额外信息
                // Answers with whitelist types and shop menus from the logged-in user.
                putExtraInfo();
                break;
            case CORDOVA_ACTION_ALERT_DIALOG:
                // The success answer below is sent as soon as the dialog is shown, not when the
                // user taps the button; the button only closes the dialog.
                new AlertDialog.Builder(cordova.getActivity()).setMessage(args.optString(0))
                        .setNegativeButton(I18nUtils.getString(R.string.que_ding), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).show();
                notifyResult(true, I18nUtils.getString(R.string.success));

                break;
            case CORDOVA_ACTION_SCAN_SCAN_MORE_CODE: //多码扫码
                // Cast to AppCompatActivity because ScanMoreCodeActivity.toThere takes one; the
                // scan screen is opened on the UI thread.
                AppCompatActivity ac1 = (AppCompatActivity) AppUtils.unwrap(webView.getContext());
                if (ac1 == null) break;
                json = args.optString(0);
                if (TextUtils.isEmpty(json)) break;
                String codeType = new JSONObject(json).optString("codeType");
                ac1.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanMoreCodeActivity.Companion.toThere(ac1, codeType, new Observer<List<String>>() {
                            @Override
                            public void onChanged(@Nullable List<String> lists) {
                                // Empty or null scan lists send nothing, so the page keeps
                                // waiting.
                                if (null == lists || lists.isEmpty()) {
                                    return;
                                }
                                Map<String, Object> result = new HashMap<>();
                                result.put("urls", lists);
                                // The list is sent as {"urls": [...]}; JSONObject turns the list
                                // into a JSON array. Cordova accepts only the first answer on a
                                // context, so repeated onChanged calls for the same exec are
                                // ignored.
                                notifyResult(true, I18nUtils.getString(R.string.sao_ma_callback), result);
                            }
                        });

                    }
                });

                break;
            case CORDOVA_ACTION_SCAN_SCAN_CODE://单码扫码
                AppCompatActivity ac2 = (AppCompatActivity) AppUtils.unwrap(webView.getContext());
                if (ac2 != null) {
                    ac2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // scanObserver answers the page and dismisses the app's dialog once
                            // the scanner returns.
                            FyAbility.INSTANCE.openHmsScanActivity(ac2, scanObserver);
                        }
                    });
                }
                break;
            case CORDOVA_ACTION_SELECT_GOODS_TYPE://确定选择后
                // Both arguments are required; getString throws JSONException if either is
                // missing. The selection goes out as an EventBus message and the page gets no
                // answer.
                String parentId = args.getString(0);
                String parentName = args.getString(1);
                EventBus.getDefault().post(new GoodsTypeSelectMessage(parentId, parentName));
                break;
            case CORDOVA_ACTION_UPLOAD_GOODS_PICS://商品图片上传
                String sceneType = args.getString(0);
                String extras = args.getString(1);

                // Works only when the foreground activity is a WebViewFuncActivity; otherwise
                // nothing starts and the page gets no answer.
                FyBaseActivity ac3 = ActivityManager.getInstance().getCurrentActivity();

                if (ac3 instanceof WebViewFuncActivity) {
                    ac3.runOnUiThread(() -> {
                        ((WebViewFuncActivity) ac3).uploadGoodsPics(110, sceneType, extras);
                    });
                }
                break;
            case CORDOVA_ACTION_UPLOAD_PICS:
                int sceneTypePics = args.getInt(0);
                String picType = args.getString(1);
                String extra = args.optString(2, "");

                FyBaseActivity ac4 = ActivityManager.getInstance().getCurrentActivity();

                // sceneType must be above zero; 0 or a negative value starts no upload and sends
                // no answer.
                if (sceneTypePics > 0 && ac4 instanceof WebViewFuncActivity) {
                    ac4.runOnUiThread(() -> {
                        ((WebViewFuncActivity) ac4).uploadPics(120, sceneTypePics, picType, extra);
                    });
                }
                break;
            case CORDOVA_HANDLE_GOODS_FINISH://商品完成
                String addFromH5Flag2 = args.getString(0);
                String ids = args.getString(1);
                UpdateGoodsMessage updateGoodsMessage2 = new UpdateGoodsMessage(0L, 0);
                // Only "1" marks the update as coming from the web page; any other value posts the
                // same message with the flag unset.
                if ("1".equals(addFromH5Flag2)) {
                    updateGoodsMessage2.setAddFromH5(true);
                }
                EventBus.getDefault().post(updateGoodsMessage2);
                break;
            case CORDOVA_CREATE_RESERVE_ORDER:
                // The handler gets the hosting Activity, the raw JSON argument and notifyResult as
                // its reply path, so its later answer goes to whatever callbackContext is then
                // stored.
                ReserveOrderCordovaHandler.getInstance()
                        .createReserveOrder(AppUtils.unwrap(webView.getContext()),
                                args.optString(0), this::notifyResult);
                break;
            case CORDOVA_COMPLETE_RESERVE_AND_OPEN_DESK:
                // Same reply path as createOrderForReserve, with the JSON argument for finishing
                // the reservation.
                ReserveOrderCordovaHandler.getInstance()
                        .completeReserveDesk(AppUtils.unwrap(webView.getContext()),
                                args.optString(0), this::notifyResult);
                break;
            case CORDOVA_OPEN_MINI_PROGRAM://打开小程序
                String miniJson = args.getString(0);
                if (TextUtils.isEmpty(miniJson)) break;
                JSONObject jsonObject = new JSONObject(miniJson);
                // userName defaults to "" and path to optString's own default ""; both go to
                // FyRoute unchecked.
                String name = jsonObject.optString("userName", "");
                String path = jsonObject.optString("path");
                FyRoute.INSTANCE.startMiniApp(AppUtils.unwrap(webView.getContext()), name, path);
                break;
            case CORDOVA_ACTION_TOAST:
                // The toast shows argument 0 as given; success is sent right after.
                AppInfoUtils.toast(args.getString(0));
                notifyResult(true, I18nUtils.getString(R.string.success));
                break;
            case CORDOVA_ACTION_TOKEN_TIME_OUT:
                // Triggers the app's re-login flow; nothing is sent back to the page.
                tokenTimeOut();
                break;
            case CORDOVA_ACTION_GO_BACK:
                // With an argument, a toast and an H5_CALLBACK message are sent before the host
                // Activity is finished; with no argument it just finishes.
                if (args.length() > 0) {
                    String msg = args.getString(0);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ha_ha_ha) + msg);
                    EventBusHelp.post(new BaseMessage(MessageType.H5_CALLBACK));
                }
                AppUtils.unwrap(webView.getContext()).finish();
                break;
            case CORDOVA_ACTION_GET_MAC_SIGN://web请求生成signKey,key参数中 key为signKey
                // The signing key is LMAppConfig.signKey, not a value from the page; only the
                // parameter map comes from argument 0.
                getSaasMacSign(args.optString(0), LMAppConfig.signKey);
                break;
            case CORDOVA_ACTION_SAVE_DATA: //保存信息
                // Saving sends no answer; the context is restored after the switch like any other
                // non-waiting action.
                saveDataToDevice(args.optString(0));
                break;
            case CORDOVA_ACTION_GET_DATA: //取信息
                // Argument 0 is a JSON object with key, defaultValue, saveType and optional
                // loginId/shopId; getDataFromDevice answers with the stored string.
                getDataFromDevice(args.optString(0));
                break;
            case CORDOVA_ACTION_OPEN_DESK://开台
                String openDeskJson = args.getString(0);
                Activity openDeskActivity = AppUtils.unwrap(webView.getContext());//获取当前的 Activity
                UserModel userModel = LoginCtrl.getInstance().getUserModel();

                // The redirect prompt is shown only for a user with onlyOnShopRole who also passes
                // the permission check; the menu id checked depends on isPosProjectForMoblie.
                if (userModel != null
                        && userModel.onlyOnShopRole()
                        && AppPermissionHelps.actionCheckPermission(LMAppConfig.isPosProjectForMoblie() ? MenuId.CASHIER_OPEN_TABLE_ID : "501131")) {
                    CommomDialog dialog = new CommomDialog(openDeskActivity, I18nUtils.getString(R.string.yi_wan_cheng_yu_ding_ishi_fou_tiao_zhuan_dao_kai_tai_jie_mian_jin_xing_kai_tai_j));
                    dialog.setTitle(BaseLanguage.tips);
                    dialog.setPositiveButton(I18nUtils.getString(R.string.que_ding));
                    dialog.setNegativeButton(I18nUtils.getString(R.string.cancel));
                    dialog.setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Nothing is opened when the JSON is empty or fails to parse into
                                // OpenDeskModel; the dialog is still dismissed below.
                                if (!TextUtils.isEmpty(openDeskJson)) {
                                    //解析预订信息，打开开台界面
                                    OpenDeskModel model = ObjectJsonMapper.parseJsonObject(openDeskJson, OpenDeskModel.class);
                                    if (model != null && webView != null) {
                                        DeskListActivity.Companion.toThere(openDeskActivity, model);
                                    }
                                }
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    CommomDialog dialog = new CommomDialog(openDeskActivity, I18nUtils.getString(R.string.yi_wan_cheng_yu_ding_dang_qian_zhang_hao_mei_you_kai_tai_quan_xian_dwu_fa_tiao_zhuan_kai_tai_e));

                    // Both messages are informational; this branch only shows text with a single
                    // dismiss button, and the page gets no answer from either branch.
                    if (userModel != null && userModel.onlyOnShopRole()) {
                        dialog.setContent(I18nUtils.getString(R.string.yi_wan_cheng_yu_ding_dang_qian_zhang_hao_mei_you_kai_tai_quan_xian_dwu_fa_tiao_zhuan_kai_tai_e));
                    } else {
                        dialog.setContent(I18nUtils.getString(R.string.yi_wan_cheng_yu_ding));
                    }
                    dialog.setTitle(BaseLanguage.tips);
                    dialog.setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le));
                    dialog.setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case CORDOVA_ACTION_GET_SHOP_GROUP:
                // Returns the cached shop list string as is.
                getShopGroup();
                break;
            case CORDOVA_ACTION_SHARE:
                json = args.getString(0);
                // An empty argument ends the action without an answer; otherwise the JSON object
                // is turned into a ShareBundle by toShare.
                if (TextUtils.isEmpty(json)) {
                    break;
                }

                toShare(new JSONObject(json));
                break;
            case CORDOVA_SELECT_ORDER_PRODUCT:
                selectOrderProduct(args.optString(0));
                break;
            case CORDOVA_GET_WIFI_INFO: //获取wifi信息
                // Only asks for location permission here; the Wi-Fi answer comes later from
                // onEvent when request code 130 is granted.
                getCurrentWifiInfo();
                break;
            case CORDOVA_GET_PERMISSIO_INFO:
                getPermissionInfo();
                break;
            case CORDOVA_SELECT_CALL_BACK:
                // Only sceneType "1" has an effect; it sends no answer.
                selectCallBack(args.getString(0));
                break;
            case CORDOVA_GET_SIMPLE_AREA_LIST: //获取区域简单信息
                getSimpleAreaList(args.optString(0));
                break;
            case CORDOVA_GET_SIMPLE_PRODUCT_INFO:
                getSimpleProductList(args.optString(0));
                break;
            case CORDOVA_GET_SIMPLE_TABLE_LIST:
                getSimpleTableList(args.optString(0));
                break;
            case CORDOVA_GET_STORE_INFO:
                getStoreInfo();
                break;
            case CORDOVA_ACTION_GET_USER_INFO: //请求用户信息
                getUserInfo();
                break;


        }
        // Also reached for action names with no case; returning true tells Cordova every name was
        // handled, so unknown actions get neither an error nor an answer.
        if (!ASYNC_ACTIONS.contains(action)) {
            this.callbackContext = waitingContext;
        }
        return true;
    }

    /**
     * JSON key read by jumpNativePage for the target page id.
     */
    private final String JUNP_PAGE_ID = "pageId";
    /**
     * Bundle key under which jumpNativePage passes the raw params string to the opened page.
     */
    public static final String JUNP_PAGE_PARAMS = "params";

    /**
     * Action names the page passes to exec; each is matched by string equality in execute's
     * switch, so spelling must match the JavaScript side exactly.
     */
    static final String CORDOVA_ACTION_GET_SHOP_GROUP = "getShopGroup"; //获取店铺列表
    static final String CORDOVA_OPEN_MINI_PROGRAM = "openMiniProgram"; //打开小程序

    static final String CORDOVA_ACTION_GET_USER_INFO = "getUserInfo";  //请求用户信息
    static final String CORDOVA_ACTION_JUMP_NATIVE_PAGE = "jumpNativePage";//跳转到native页面
    static final String CORDOVA_ACTION_TOAST = "toast";//toast
    static final String CORDOVA_ACTION_WEB_REFRESH = "webRefresh";//直接重新请求
    static final String CORDOVA_ACTION_WEB_REFRESH_AND_CLEAR_CACHE = "webRefreshAndClearCache";//刷新并且清空缓存
    static final String CORDOVA_ACTION_UPLOAD_PICS = "uploadPics";//图片上传
    static final String CORDOVA_ACTION_UPLOAD_GOODS_PICS = "uploadGoodsPics";//商品图片上传
    static final String CORDOVA_ACTION_SAVE_DATA = "saveDataToDevice";//webapp存储信息的能力
    static final String CORDOVA_ACTION_GET_DATA = "getDataFromDevice";//webapp取数据
    static final String CORDOVA_ACTION_GET_MAC_SIGN = "getSaasMacSign";//mac加密
    static final String CORDOVA_ACTION_OPEN_DESK = "openDesk";//开台
    static final String CORDOVA_ACTION_SCAN_SCAN_CODE = "scanCode"; //单码
    static final String CORDOVA_ACTION_SCAN_SCAN_MORE_CODE = "scanMoreCode"; //多码
    static final String CORDOVA_ACTION_SHARE = "share";//分享
    static final String CORDOVA_CHOOSE_TABLE = "chooseTable";//选择桌位
    static final String CORDOVA_GET_PERMISSIO_INFO = "getPermissionInfo";//获取权限信息


    static final String CORDOVA_ACTION_CHOICE_GOODS_UNIT = "choiceGoodsUnit";//选择计量单位
    static final String CORDOVA_ACTION_ALERT_DIALOG = "alertDialog";//普通弹框
    static final String CORDOVA_ACTION_CREATE_MSE_PAY = "wqPay";//创建威旗付
    static final String CORDOVA_ACTION_EXTRA_INFO = "getExtraInfo";//web请求，直接返回额外信息

    static final String CORDOVA_ACTION_SELECT_GOODS_TYPE = "goodsTypeSelectSuccess";//选择商品类型完成
    static final String CORDOVA_ACTION_GOODS_TYPE_CREATED = "goodsTypeCreated";
    static final String CORDOVA_ACTION_PRINT_LOG = "printLog";//打印日志

    static final String CORDOVA_HANDLE_GOODS_FINISH = "handleGoodsFinish";//商品完成操作
    /**
     * Handled before the switch: it stores callbackContextRefresh instead of going through the
     * shared context.
     */
    static final String CORDOVA_ACTION_DATA_REFRESH = "webDataRefresh";//数据刷新通知


    static final String CORDOVA_CREATE_RESERVE_ORDER = "createOrderForReserve";//预订-创建预订单
    static final String CORDOVA_COMPLETE_RESERVE_AND_OPEN_DESK = "completeReserveAndOpenDesk";//预订-完成预订单 & 开台


    static final String CORDOVA_CHOOSE_LOCATION = "chooseLocation"; //选择坐标
    static final String CORDOVA_ACTION_GO_TO_BROWSER = "goToBrowser"; //前往外部浏览器

    static final String CORDOVA_ACTION_GO_BACK = "goBack"; //返回

    static final String CORDOVA_GET_WIFI_INFO = "getCurrentWifiInfo";//获取手机已连接WIFI信息

    static final String CORDOVA_GET_SIMPLE_TABLE_LIST = "getSimpleTableList";//获取桌位-简单信息
    static final String CORDOVA_GET_SIMPLE_PRODUCT_INFO = "getSimpleProductList";//获取商品-简单信息

    static final String CORDOVA_GET_SIMPLE_AREA_LIST = "getSimpleAreaList";//获取区域 -简单信息

    static final String CORDOVA_GET_STORE_INFO = "queryStoreInfo"; //门店信息

    static final String CORDOVA_ACTION_TOKEN_TIME_OUT = "tokenTimeOut";//登录失效要重新登录


    static final String CORDOVA_SELECT_ORDER_PRODUCT = "selectOrderProduct";//选择订单商品
    static final String CORDOVA_PING_NET = "pingLAN";//ping网络

    static final String CORDOVA_PRINT_TICKET = "printTicket";//打印-机器测试

    static final String CORDOVA_GET_STATUS_HEIGHT = "getStatusHeight";//获取状态栏高度

    static final String CORDOVA_ACTION_GO_TO_Requested_Orientation = "requestedOrientation"; //横竖屏

    static final String CORDOVA_SELECT_CALL_BACK = "selectCallback";

    // Actions whose result comes after execute returns (a screen, dialog, scan, upload or request).
    static final List<String> ASYNC_ACTIONS = Arrays.asList(CORDOVA_ACTION_JUMP_NATIVE_PAGE, CORDOVA_CHOOSE_LOCATION,
            CORDOVA_GET_WIFI_INFO, CORDOVA_CHOOSE_TABLE, CORDOVA_ACTION_CHOICE_GOODS_UNIT, CORDOVA_ACTION_CREATE_MSE_PAY,
            CORDOVA_ACTION_SCAN_SCAN_MORE_CODE, CORDOVA_ACTION_SCAN_SCAN_CODE, CORDOVA_ACTION_UPLOAD_GOODS_PICS,
            CORDOVA_ACTION_UPLOAD_PICS, CORDOVA_SELECT_ORDER_PRODUCT, CORDOVA_CREATE_RESERVE_ORDER,
            CORDOVA_COMPLETE_RESERVE_AND_OPEN_DESK);


    /**
     * 选择回调，按场景类型分发
     */
    private void selectCallBack(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                // A malformed JSON string is wrapped in a RuntimeException, which leaves execute
                // unchecked rather than as the JSONException Cordova maps to a JSON error.
                JSONObject jsonObject = new JSONObject(json);
                String sceneType = jsonObject.optString("sceneType");
                String params = jsonObject.optString("params");
                // Only sceneType "1" is handled, posting params as a GoodsSyncToShopMessage; other
                // scene types are ignored.
                if ("1".equals(sceneType)) {
                    EventBusHelp.post(new GoodsSyncToShopMessage(params));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 获取状态栏高度
     */
    private void getStatusHeight() {
        // The height is in pixels as StatusBarUtil returns it and is sent as {"height": n} with an
        // empty message.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(webView.getContext());
        Map<String, Object> maps = new HashMap<>();
        maps.put("height", statusBarHeight);
        notifyResult(true, "", maps);
    }

    /**
     * 查询当前连接wifi ssid bssid
     */
    private void getCurrentWifiInfo() {
        FyBaseActivity ac = ActivityManager.getInstance().getCurrentActivity();

        // Only a WebViewFuncActivity can request permissions here; any other foreground activity
        // means no request and no answer.
        if (ac instanceof WebViewFuncActivity) {
            ac.runOnUiThread(() -> {
                String permissionDesc = ac.getString(R.string.permission_prompt_location);
                ((WebViewFuncActivity) ac).appRequestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        permissionDesc, 130);

            });
        }
    }


    /**
     * 获取区域信息
     *
     * @param json
     */
    private void getSimpleAreaList(String json) throws JSONException {
        // Stays null when the argument is empty or has no "areaId" key; a present key builds a
        // set, which is empty for [] and drops duplicates such as [3,3].
        Set<Long> areaIds = null;
        //如果有，需要获取
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("areaId")) {
                areaIds = new HashSet<>();

                JSONArray array = jsonObject.getJSONArray("areaId");
                for (int i = 0; i < array.length(); i++) {
                    areaIds.add(array.getLong(i));
                }
            }
        }
        // The query result is reduced to areaId and areaName pairs, e.g.
        // [{"areaId":3,"areaName":"Hall"}].
        List<DeskAreaModel> areaModels = SqliteProductManager.getInstance().findDeskAreas(false, areaIds, null);

        JSONArray array2 = new JSONArray();
        for (DeskAreaModel areaModel : areaModels) {
            JSONObject json2 = new JSONObject();
            json2.put("areaId", areaModel.getAreaId());
            json2.put("areaName", areaModel.getAreaName());
            array2.put(json2);
        }
        notifyResult(true, I18nUtils.getString(R.string.success), array2);
    }

    /**
     * 选择地址坐标
     *
     * @param jsonString
     * @throws JSONException
     */
    private void chooseLocation(String jsonString) throws JSONException {

        ShopSimpleInfoModel shopSimpleInfoModel = new ShopSimpleInfoModel();
        if (!TextUtils.isEmpty(jsonString)) {
            // Only "searchText" is read; it becomes the preset address for the search screen.
            JSONObject json1 = new JSONObject(jsonString);
            String searchText = json1.optString("searchText", "");//搜索关键字
            shopSimpleInfoModel.setAddress(searchText);
        }

        FyBaseActivity ac = ActivityManager.getInstance().getCurrentActivity();
        // The chosen point comes back as an OnLocationChooseMessage, which onEvent serialises with
        // fastjson and sends back.
        if (ac instanceof WebViewFuncActivity) {
            ac.runOnUiThread(() -> PoiAroundSearchActivity.toThere(ac, shopSimpleInfoModel, true));
        }
    }

    /**
     * 获取商品-简单信息
     */
    private void getSimpleProductList(String jsonString) throws JSONException {

        // The argument must be a JSON object holding a "goodsIdList" array; an empty string or a
        // missing key throws JSONException out of execute.
        JSONObject json1 = new JSONObject(jsonString);
        JSONArray goodsIdList = json1.getJSONArray("goodsIdList");
        // Ids are copied into a long array in order, e.g. [12,40] becomes {12,40}; a non-numeric
        // entry makes getLong throw.
        long[] goodsId = new long[goodsIdList.length()];

        for (int i = 0; i < goodsIdList.length(); i++) {
            goodsId[i] = goodsIdList.getLong(i);
        }
        List<ProductModel> list = SqliteProductManager.getInstance().findProductSimpleByWeb(goodsId);

        // No match counts as a failure (code 0), unlike the table and area lookups, which answer
        // success with an empty array.
        if (null == list || list.isEmpty()) {
            notifyResult(false, I18nUtils.getString(R.string.mei_you_cha_xun_dao_shang_pin_xin_xi));
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (ProductModel model : list) {
            JSONObject json2 = new JSONObject();
            json2.put("goodsId", model.getGoodsId());
            json2.put("name", model.getGoodsName());
            jsonArray.put(json2);
        }

        notifyResult(true, I18nUtils.getString(R.string.success), jsonArray);

    }

    /**
     * 选择桌位逻辑
     */
    private void chooseTable(String jsonString) throws JSONException {
        FyBaseActivity fyBaseActivity = ActivityManager.getInstance().getCurrentActivity();
        // A missing, finishing or destroyed activity ends the action silently, leaving the page
        // without an answer.
        if (null == fyBaseActivity || fyBaseActivity.isFinishing() || fyBaseActivity.isDestroyed()) {
            return;
        }

        String[] deskStatusArray = new String[]{};

        boolean canMoreSelect = false;
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject json1 = new JSONObject(jsonString);

            // Without "deskStatus" an empty status array is passed on; with it, each entry is
            // copied as a string in order.
            if (json1.has("deskStatus")) {
                JSONArray desk = json1.getJSONArray("deskStatus");
                deskStatusArray = new String[desk.length()];
                for (int i = 0; i < desk.length(); i++) {
                    deskStatusArray[i] = desk.getString(i);
                }
            }
            canMoreSelect = json1.optBoolean("canMoreSelect", false);

        }
        // canMoreSelect defaults to false and the dialog never shows money for this action.
        InitDiglogParams deskParams = new InitDiglogParams(5, deskStatusArray);
        deskParams.canMoreSelect = canMoreSelect;
        deskParams.needShowMoney = false;


        fyBaseActivity.runOnUiThread(() -> {

            // The current activity is looked up again here, when the UI thread runs the task,
            // rather than reusing fyBaseActivity.
            PickTableDialog pickTableDialog = new PickTableDialog(ActivityManager.getInstance().getCurrentActivity(), deskParams);
            pickTableDialog.setOnConfrimListener((initDiglogParams, isCancel, needCash, isStanderlDeskStatus, isAutoRefresh) -> {
                pickTableDialog.dismiss();
                try {
                    // The selection is serialised with fastjson and re-parsed as an org.json
                    // array; if the text is not a JSON array, the exception is only printed and
                    // the page gets no answer.
                    String str = com.alibaba.fastjson.JSONArray.toJSONString(initDiglogParams);
                    JSONArray params = new JSONArray(str);
                    notifyResult(true, I18nUtils.getString(R.string.success), params);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            pickTableDialog.show();

        });
    }

    /**
     * 分享
     *
     * @param json
     */
    private void toShare(JSONObject json) {

        // A null bundle means the JSON described a share type that generateShareBundle does not
        // support; the user sees a toast and the page gets no answer.
        ShareBundle iwebAppSharePar = ShareBundle.Companion.generateShareBundle(json);
        if (iwebAppSharePar == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.bu_zhi_chi_gai_lei_xing_fen_xiang_i));
            return;
        }

        // The test flag is true for both TEST and UAT, false for every other URL data type.
        iwebAppSharePar.setTest(LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST ? true : LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT);


        // Type 2 bundles go to the image path when the device runs HarmonyOS or isWeChatInstalled
        // is false; all other cases, including type 2 on a normal device, use doShare.
        if (iwebAppSharePar.getType() == 2 &&
                (AppGlobals.INSTANCE.isHuaWeiHarmonyOS() || !isWeChatInstalled())) {
            shareHarmonyMiniProgramAsImage(json, iwebAppSharePar);
        } else {
            doShare(iwebAppSharePar);
        }
    }

    /**
     * 鸿蒙系统或未安装微信时，将小程序码以图片形式展示
     */
    private void shareHarmonyMiniProgramAsImage(JSONObject json, ShareBundle iwebAppSharePar) {
        // The bundle's mini-program user name must be set; the value itself is not used below,
        // only its presence.
        if (TextUtils.isEmpty(iwebAppSharePar.getMiniProgramUseName())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_out_id));
            return;
        }
        // A "mchntCd" in the share JSON takes priority; otherwise the logged-in user's value is
        // used.
        String mchntCd = json.optString("mchntCd", "");
        if (TextUtils.isEmpty(mchntCd)) {
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            if (userModel != null) {
                mchntCd = userModel.getMchntCd();
            }
        }
        if (TextUtils.isEmpty(mchntCd) || TextUtils.isEmpty(iwebAppSharePar.getMiniProgramPath())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.can_shu_you_wu));
            return;
        }
        FyBaseActivity ac = ActivityManager.getInstance().getCurrentActivity();
        // The network call needs a live activity to post back to, so a missing or finishing one
        // stops here silently.
        if (null == ac || ac.isFinishing()) return;

        DataManager.getInstance().getMiniProgramQRCode(mchntCd,
                iwebAppSharePar.getMiniProgramPath(),
                new OnDataListener<Object>() {
                    @Override
                    public void callBack(HttpStatus<Object> httpStatus) {
                        // The network callback may arrive off the main thread, so the dialog is
                        // shown on the activity's UI thread.
                        ac.runOnUiThread(() -> {
                            if (httpStatus != null && httpStatus.success) {
                                // The response object is treated as a base64 image string; an
                                // empty value shows an error toast, and an unsuccessful response
                                // shows nothing.
                                String base64 = httpStatus.obj != null ? httpStatus.obj.toString() : "";
                                if (TextUtils.isEmpty(base64)) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai));
                                    return;
                                }
                                String codeDesc = I18nUtils.getString(R.string.xiao_cheng_xu_er_wei_ma);
                                DialogUtils.showBarCodeDialog(ac, base64, codeDesc, "#06BC6F",
                                        I18nUtils.getString(R.string.ke_jiang_er_wei_ma_bao_cun_dao_shou_ji_huo_shi_yong_wei_xin_sao_yi_sao_gong_neng_sao_miao_er_wei_ma), true);
                            }
                        });
                    }
                });

    }

    private void doShare(ShareBundle iwebAppSharePar) {
        // Prefers the foreground activity tracked by ActivityManager, then the web view's host if
        // it is a FyBaseActivity; with neither, a toast replaces the share.
        FyBaseActivity ac = ActivityManager.getInstance().getCurrentActivity();
        if (ac == null) {
            Activity currentAc = AppUtils.unwrap(webView.getContext());
            if (currentAc instanceof FyBaseActivity) {
                ac = (FyBaseActivity) currentAc;
            }
        }
        if (ac == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_chang_cuo_wu));
        } else {
            FyAbility.INSTANCE.share(ac, iwebAppSharePar);
        }
    }

    /**
     * 检测是否安装微信
     *
     * @return
     */
    private boolean isWeChatInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which maps
            // to false; on Android 11 and later the lookup sees only packages the app is allowed
            // to query.
            webView.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private FyAppCordovaManager.OnFyAppCordovaListener onFyAppCordovaListener = new FyAppCordovaManager.OnFyAppCordovaListener() {
        @Override
        public void notifyWebRefresh() {
            // Does nothing until the page has called webDataRefresh.
            if (callbackContextRefresh != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("code", 1);
                    json.put("msg", I18nUtils.getString(R.string.success));
                    // The result is sent without keepCallback, so Cordova treats the refresh
                    // callback as finished after this one notice; the page must call
                    // webDataRefresh again to hear the next.
                    PluginResult result = new PluginResult(PluginResult.Status.OK, json);
                    callbackContextRefresh.sendPluginResult(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 获取桌位-简单信息
     *
     * @param json
     */
    private void getSimpleTableList(String json) throws JSONException {

        String[] termIds = new String[]{};

        if (!TextUtils.isEmpty(json)) {

            JSONObject jsonObject = new JSONObject(json);
            // The "tableTalvatiaId" entries are read as strings, e.g. ["T01","T02"]; a missing key
            // or empty argument leaves termIds empty.
            if (jsonObject.has("tableTalvatiaId")) {
                JSONArray array = jsonObject.getJSONArray("tableTalvatiaId");
                termIds = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    termIds[i] = array.getString(i);
                }
            }

        }

        List<DeskInfoModel> tables;
        // An empty id list means all tables; otherwise only tables with matching term ids are
        // returned.
        if (termIds.length == 0) {
            tables = SqliteProductManager.getInstance().findDeskInfoList();
        } else {
            tables = SqliteProductManager.getInstance().findDeskInfoListByTermId(termIds);
        }
        JSONArray array = new JSONArray();
        // Each table is reduced to termId and tableNm; an empty result still answers success with
        // [].
        for (DeskInfoModel infoModel : tables) {
            JSONObject j1 = new JSONObject();
            j1.put("termId", infoModel.getTermId());
            j1.put("tableNm", infoModel.getTableNm());
            array.put(j1);
        }
        notifyResult(true, I18nUtils.getString(R.string.success), array);

    }

    /**
     * 选择订单商品
     */
    private void selectOrderProduct(String json) {
        String detailListJson = "";
        List<Long> areaIds = new ArrayList<>();
        try {
            // An empty argument leaves detailListJson empty and areaIds empty, and the screen
            // still opens.
            if (!TextUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);

                detailListJson = obj.optString("detailListJson");
                // opt returns the raw value so parseAreaIds can accept an array, a string or a
                // number.
                areaIds = parseAreaIds(obj.opt("areaIds"));

            }

        } catch (JSONException e) {
            Log.e("selectOrderProduct 参数解析失败：" + e.getMessage());
            // Malformed JSON answers failure with the can_shu_you_wu message and opens nothing.
            notifyResult(false, I18nUtils.getString(R.string.can_shu_you_wu), null);
            return;
        }

        Activity ac2 = AppUtils.unwrap(webView.getContext());
        if (ac2 == null || ac2.isFinishing()) {
            notifyResult(false, I18nUtils.getString(R.string.can_shu_you_wu), null);
            return;
        }
        // An empty detail list is passed as null, not "".
        String finalDetailListJson = TextUtils.isEmpty(detailListJson) ? null : detailListJson;
        List<Long> finalAreaIds = areaIds;
        ac2.runOnUiThread(() -> {
            SelectOrderProductActivity.toThere(ac2, finalDetailListJson, finalAreaIds, (oid) -> {
                // A null oid sends nothing, so closing the screen without a choice leaves the page
                // waiting.
                if (oid != null) {
                    notifyResult(true, I18nUtils.getString(R.string.success), oid);
                }
            });
        });

    }

    /**
     * 解析区域id数组，支持 JSONArray/String/number/null
     */
    private List<Long> parseAreaIds(Object areaIdsObj) {
        List<Long> result = new ArrayList<>();
        // Both Java null and JSONObject.NULL (a JSON null) give an empty list.
        if (areaIdsObj == null || areaIdsObj == JSONObject.NULL) {
            return result;
        }
        if (areaIdsObj instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) areaIdsObj;
            for (int i = 0; i < jsonArray.length(); i++) {
                // optLong yields 0 for entries that cannot be read as numbers, and only values
                // above zero are kept; [3,"5",-1,"x"] gives [3,5].
                long value = jsonArray.optLong(i, 0L);
                if (value > 0) {
                    result.add(value);
                }
            }
            return result;
        }
        // Any other value is flattened to text without brackets and quotes, e.g. the string "[3,
        // \"5\", x]" becomes 3, 5, x; a plain number 12 becomes "12".
        String raw = areaIdsObj.toString()
                .replace("[", "")
                .replace("]", "")
                .replace("\"", "")
                .trim();
        if (TextUtils.isEmpty(raw)) {
            return result;
        }
        String[] items = raw.split(",");
        for (String item : items) {
            try {
                // Each comma-separated piece is parsed on its own, so one bad piece is logged and
                // skipped while the rest are kept: "3, 5, x" gives [3,5].
                long value = Long.parseLong(item.trim());
                if (value > 0) {
                    result.add(value);
                }
            } catch (NumberFormatException e) {
                Log.e("selectOrderProduct 非法区域id：" + item);
            }
        }
        return result;
    }


    private void getSaasMacSign(String data, String sKey) {
        Gson gson = new Gson();
        // The page sends a flat JSON object of string values; Gson reads it into a map of
        // parameter names to values.
        HashMap<String, String> paramMap = gson.fromJson(data, new TypeToken<HashMap<String, String>>() {}.getType());
        String signKey = sKey;
        // Without a signing key the method returns before signing and sends no answer.
        if (signKey == null || signKey.isEmpty()) {
            return;
        }
        String sign = "";
        int mapsize = paramMap.size();
        String[] keySet = new String[mapsize];
        paramMap.keySet().toArray(keySet);
        // 拼成字符串
        Arrays.sort(keySet);
        StringBuffer sbuf = new StringBuffer();
        for (int i = 0; i < mapsize; ++i) {
            String k = keySet[i];
            String v = paramMap.get(k);
            sbuf.append(k).append("=").append(v);
            // The "&" separator goes only between pairs, never after the last one; an empty map
            // signs "".
            if (i != mapsize - 1) {
                sbuf.append("&");
            }
        }
        // The MAC of the joined text, keyed with signKey and encoded as UTF-8, is sent back as a
        // plain string in data.
        sign = MacEcbUtils.getMac(signKey, sbuf.toString(), "utf-8");

        notifyResult(true, I18nUtils.getString(R.string.success), sign);
    }


    /**
     * 获取额外扩展数据
     */
    private void putExtraInfo() {
        UserModel model = LoginCtrl.getInstance().getUserModel();

        Map<String, Object> maps = new HashMap<>();
        // Both fields come from the logged-in user model; each menu entry is converted to JSON
        // through ObjectJsonMapper.
        maps.put("whiteListTypes", model.getWhiteListTypes());
        JSONArray array = new JSONArray();
        for (VerifyMenuModel m1 : model.getShopMenuList()) {
            JSONObject json1 = null;
            try {
                // Each menu model is turned into a JSON string and parsed back so it can go into
                // an org.json array; a parse failure becomes a RuntimeException.
                json1 = new JSONObject(ObjectJsonMapper.toJson(m1));
                array.put(json1);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }

        maps.put("shopMenuList", array);

        notifyResult(true, I18nUtils.getString(R.string.success), maps);
    }


    /**
     * 选择计量单位
     *
     * @param args
     */
    private void choiceGoodsUnit(JSONArray args) throws JSONException {
        String unitModelStr = args.getString(0);
        // getBoolean throws JSONException if argument 1 is missing or is not a boolean.
        boolean multiSelect = args.getBoolean(1);

        FyBaseActivity ac = ActivityManager.getInstance().getCurrentActivity();
        if (ac instanceof WebViewFuncActivity) {
            ac.runOnUiThread(() -> {
                UnitModel unitModel = null;

                // An empty argument opens the picker with no preselected unit.
                if (!TextUtils.isEmpty(unitModelStr)) {
                    unitModel = ObjectJsonMapper.parseJsonObject(unitModelStr, UnitModel.class);
                }

                SelectUnitFragment fragment = SelectUnitFragment.Companion.newInstance(unitModel, multiSelect);
                fragment.setListener(new SelectUnitFragment.OnComfirmListener() {
                    @Override
                    public void callback(UnitModel unitModel1) {

                        // A null choice answers failure with the wei_xuan_ze message; a choice
                        // answers with id, unitEngId and unitName.
                        if (unitModel1 == null) {
                            notifyResult(false, I18nUtils.getString(R.string.wei_xuan_ze), null);
                        } else {
                            Map<String, Object> res = new HashMap<>();
                            res.put("id", unitModel1.getId());
                            res.put("unitEngId", unitModel1.getUnitEngId());
                            res.put("unitName", unitModel1.getUnitName());
                            notifyResult(true, I18nUtils.getString(R.string.success), res);
                        }
                    }
                });
                fragment.show(ac.getSupportFragmentManager(), "selectUnit");
            });
        }
    }


    /**
     * 调起微信端微信支付 （微企付）
     */
    private void createMsePay(String msg) {
        // The SDK is created with the first value of the configured app-id pair and started with
        // the order string from the page.
        MSEPayAPIFactory.createMSEPayAPI(webView.getContext(), LMAppConfig.getWxAppId().first)
                .start(msg, new MSEPayCallback() {
            @Override
            public void onReceiveResult(int i, HashMap<String, Object> hashMap) {
                Map<String, String> res = new HashMap<String, String>();
                // Only pay_status "SUCCEEDED" counts as success; on success order_no is added when
                // non-empty, and a failure sends an empty map.
                if ("SUCCEEDED".equals(hashMap.get("pay_status").toString())) {
                    if (!TextUtils.isEmpty(hashMap.get("order_no").toString())) {
                        res.put("order_no", hashMap.get("order_no").toString());
                    }

                    notifyResult(true, I18nUtils.getString(R.string.wei_qi_fu_callback), res);

                } else {
                    notifyResult(false, I18nUtils.getString(R.string.wei_qi_fu_callback), res);
                }
            }
        });
    }


    /**
     * 获取缓存的权限信息
     */
    private void getPermissionInfo() {

        // Reads a cached JSON string; a missing or empty cache answers failure with the
        // mei_you_huan_cun message.
        String json = (String) FyStorage.INSTANCE.getCache("cache_manage_permission_data");
        if (!TextUtils.isEmpty(json)) {

            try {
                JSONObject objectjSON = new JSONObject(json);
                notifyResult(true, I18nUtils.getString(R.string.success), objectjSON);
            } catch (JSONException e) {
                // On malformed cache the failure is sent first, then the RuntimeException
                // propagates out of execute.
                notifyResult(false, I18nUtils.getString(R.string.mei_you_huan_cun));
                throw new RuntimeException(e);
            }


        } else {
            notifyResult(false, I18nUtils.getString(R.string.mei_you_huan_cun));
        }
    }

    /**
     * 获取店铺信息
     */
    private void getStoreInfo() {
        // Same pattern as getPermissionInfo, using the cached store info.
        String json = (String) FyStorage.INSTANCE.getCache("save_store_info");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject objectjSON = new JSONObject(json);
                notifyResult(true, I18nUtils.getString(R.string.success), objectjSON);
            } catch (JSONException e) {
                notifyResult(false, I18nUtils.getString(R.string.mei_you_huan_cun));
                throw new RuntimeException(e);
            }

        } else {
            notifyResult(false, I18nUtils.getString(R.string.mei_you_huan_cun));
        }
    }


    /**
     * 获取店铺列表
     */
    private void getShopGroup() {
        String jsonArray = (String) FyStorage.INSTANCE.getCache("cache_shop_list");
        // The cached string is sent as plain text, not parsed; a null cache sends success with no
        // data field.
        notifyResult(true, I18nUtils.getString(R.string.success), jsonArray);
    }


    private void getUserInfo() {


        // Collects login, shop, app and device values into one map, which notifyResult turns into
        // a JSON object.
        UserModel model = LoginCtrl.getInstance().getUserModel();
        Map<String, Object> maps = new HashMap<>();
        maps.put("shopId", model.getShopId());
        maps.put("shopName", model.getShopName());
        maps.put("shopAddress", model.getAddress());
        maps.put("loginId", model.getCashierId());
        maps.put("mchntCd", model.getMchntCd());
        maps.put("termId", model.getTermId());
        maps.put("amtFormat", model.getAmtFormat());
        maps.put("amtShorten", model.getAmtShorten());
        maps.put("currencyPosition", model.getCurrencyPosition());
        maps.put("mchntCdMobile", model.getMobile());//商户的电话
        maps.put("roleType", model.getRoleType());//账号类型
        maps.put("appVersion", AppInfoUtils.VERSION_NAME);//APP版本号
        maps.put("appType", LMAppConfig.appTypeParam);
        maps.put("isCloud", model.isCloud());
        maps.put("systemType", "Android");//系统类型
        maps.put("channelType", "01");//交易渠道
        maps.put("appSn", LMAppConfig.appSn);//appSn
        maps.put("token", model.getToken());//token
        maps.put("timestamp", model.getTimestamp());//时间戳
        maps.put("busiModel", model.getBusiModel());//业务模式
        maps.put("chainFlag", model.getChainFlag());//总门店类型
        maps.put("tmAppType", LMAppConfig.getAppTypeStr());
        maps.put("padAppSn", LMAppConfig.padAppSn);
        // Sends the literal text "termKeySP" as its own value.
        maps.put("termKeySP", "termKeySP");
        maps.put("signKey", LMAppConfig.signKey);
        maps.put("tmAppVersion", AppInfoUtils.VERSION_NAME);
        maps.put("oprByPad", LMAppConfig.isPadProject());
        maps.put("tmSystem", "android");
        maps.put("systemVersion", Build.VERSION.RELEASE);
        maps.put("locale", I18nUtils.getLanguageStr());
        maps.put("moneySymbol", SSAppConfig.getLocalConfig().getMoneySymbol());
        maps.put("timeZone", TimeZone.getDefault().getID());

        // ENV is added only for TEST ("test") and UAT ("uat"); other environments omit the key.
        if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
            maps.put("ENV", "test");
        } else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) {
            maps.put("ENV", "uat");
        }

        notifyResult(true, I18nUtils.getString(R.string.success), maps);
    }


    private void notifyResult(boolean success, String des) {
        // Shorthand for an answer with no data field.
        notifyResult(success, des, null);
    }

    /**
     * 通知下级数据
     */
    private void notifyResult(boolean success, String des, Object content) {
        // Without a stored context the result is dropped, for example an EventBus message arriving
        // when no action is waiting.
        if (callbackContext == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {

            // The code is 200 for success and 0 for failure, and Status is OK either way, so the
            // page's success callback gets both outcomes and must read "code".
            json.put("code", success ? 200 : 0);
            json.put("msg", des);
            // Data is attached only on success, so failure answers carry just code and msg.
            if (success) {
                if (content != null) {
                    if (content instanceof String) {
                        json.put("data", content);
                    } else if (content instanceof Map) {
                        // A Map becomes a JSONObject, which also turns nested lists and maps into
                        // JSON arrays and objects.
                        Map<String, Object> data = (Map<String, Object>) content;
                        JSONObject data1 = new JSONObject(data);
                        json.put("data", data1);
                    } else if (content.getClass().isArray()) {
                        json.put("data", new JSONArray(content));
                    } else if (content instanceof JSONArray || content instanceof JSONObject) {
                        json.put("data", content);
                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 只记录结果码和描述，数据中可能含有token等敏感信息
        XLog.d("FyAppPlugin send code=" + (success ? 200 : 0) + " msg=" + des);
        PluginResult result = new PluginResult(PluginResult.Status.OK, json);
        // Cordova accepts one non-keepCallback result per context, so a second answer to the same
        // exec is ignored.
        callbackContext.sendPluginResult(result);
    }

    /**
     * 登录授权过期，app要重新登录
     */
    public void tokenTimeOut() {
        String msg = I18nUtils.getString(R.string.deng_lu_xin_xi_yi_shi_xiao_dqing_zhong_xin_deng_lu);

        // The localised expiry message is passed to ActivityManager, which runs the app's re-login
        // flow.
        ActivityManager.getInstance().appReLogin(msg);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops onEvent from answering during teardown; the refresh listener
        // is cleared as in onStop.
        EventBusHelp.unregister(this);
        FyAppCordovaManager.getInstance().setOnFyAppCordovaListener(null);
        super.onDestroy();
    }

    /**
     * 接受各类消息
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMessage message) {
        // Runs on the main thread. Each branch answers the current callbackContext, so the message
        // must belong to the action that stored it last.
        try {
            if (message instanceof UploadGoodsPicMessage) {
                UploadGoodsPicMessage message1 = (UploadGoodsPicMessage) message;
                notifyResult(true, I18nUtils.getString(R.string.success), message1.getPathMap());
            } else if (message instanceof UploadPicMessage) {
                notifyResult(true, I18nUtils.getString(R.string.success), ((UploadPicMessage) message).getUrls());
            } else if (message instanceof OnPermissionsGrantedMessage && ((OnPermissionsGrantedMessage) message).getRequestCode() == 130) {
                FyWifiInfo fyWifiInfo = AppInfoUtils.getCurrentWifiInfo();
                // A null Wi-Fi info answers failure with the dang_qian_mei_you_lian_jie_wifi
                // message; otherwise ssid and bssid go back with an empty message.
                if (fyWifiInfo == null) {
                    notifyResult(false, I18nUtils.getString(R.string.dang_qian_mei_you_lian_jie_wifi), null);
                } else {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("ssid", fyWifiInfo.getSsid());
                    maps.put("bssid", fyWifiInfo.getBssid());
                    notifyResult(true, "", maps);
                }
            } else if (message instanceof OnLocationChooseMessage) {
                OnLocationChooseMessage message1 = (OnLocationChooseMessage) message;
                // The POI is serialised with fastjson and re-parsed into an org.json object so
                // notifyResult can attach it.
                JSONObject json1 = new JSONObject(com.alibaba.fastjson.JSON.toJSONString(message1.getPoiItem()));
                notifyResult(true, I18nUtils.getString(R.string.success), json1);
            } else if (message.what == MessageType.JS_CALLBACK_MSG) {
                // A JS_CALLBACK_MSG answers a bare success with no data.
                notifyResult(true, I18nUtils.getString(R.string.success));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    Observer<String> scanObserver = str -> {
        // An empty scan sends nothing; a result goes back as {"code": text}.
        if (!TextUtils.isEmpty(str)) {
            XLog.i("扫码回叫 : " + str);
            Map<String, Object> result = new HashMap<>();
            result.put("code", str);
            notifyResult(true, I18nUtils.getString(R.string.sao_ma_callback), result);
        }
        // The app's dialog is dismissed whether or not a code was read.
        ActivityManager.getInstance().dismissDialog();
    };

    //内存缓存，最多保留100条
    private final Map<String, String> mWebAppMemoryCache = new LinkedHashMap<String, String>(100, 0.75F, false) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            // The map keeps insertion order (accessOrder false), so reading a key does not save
            // it; after each put beyond 100 entries the oldest inserted key is dropped, and
            // re-putting a key does not move it.
            return this.size() > 100;
        }
    };

    /**
     * 存数据
     */
    private void saveDataToDevice(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        String key = jsonObject.optString("key");
        String value = jsonObject.optString("value");
        // The store name is built from the optional ids: loginId "u1" and shopId "s9" give
        // "mmkv-webappu1s9"; shopId alone gives "mmkv-webapps9".
        String spId = "mmkv-webapp";

        if (jsonObject.has("loginId")) {
            String loginId = jsonObject.getString("loginId");
            spId = "mmkv-webapp" + loginId;
        }

        if (jsonObject.has("shopId")) {
            String shopId = jsonObject.getString("shopId");
            spId = spId + shopId;
        }
        // saveType 1 (the default) writes to MMKV, 2 to memory, 3 to both; any other value stores
        // nothing.
        int saveType = jsonObject.optInt("saveType", 1);
        if (saveType == 1 || saveType == 3) {
            //保存到MMKV
            MMKV mmkv = MMKV.mmkvWithID(spId);
            mmkv.putString(key, value);
        }
        if (saveType == 2 || saveType == 3) {
            // Memory keys join store name and key, e.g. "mmkv-webappu1s9" + "k" gives
            // "mmkv-webappu1s9k", so ids must match on read.
            mWebAppMemoryCache.put(spId + key, value);
        }

    }

    private void getDataFromDevice(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        String key = jsonObject.optString("key");
        // optString gives "" for a missing defaultValue, so a missing entry is answered as "".
        String dv = jsonObject.optString("defaultValue");


        // The store name is built exactly as in saveDataToDevice, so save and read must pass the
        // same loginId and shopId.
        String spId = "mmkv-webapp";
        if (jsonObject.has("loginId")) {
            String loginId = jsonObject.getString("loginId");
            spId = "mmkv-webapp" + loginId;
        }
        if (jsonObject.has("shopId")) {
            String shopId = jsonObject.getString("shopId");
            spId = spId + shopId;
        }
        int saveType = jsonObject.optInt("saveType", 1);
        if (saveType == 3) {
            // saveType 3 reads memory when the key is there and falls back to MMKV otherwise; it
            // never checks both.
            saveType = mWebAppMemoryCache.containsKey(spId + key) ? 2 : 1;
        }
        if (saveType == 2) {
            String data = "";
            // A key missing from memory answers with defaultValue instead of checking MMKV.
            if (mWebAppMemoryCache.containsKey(spId + key)) {
                data = mWebAppMemoryCache.get(spId + key);
            } else {
                data = dv;
            }
            notifyResult(true, I18nUtils.getString(R.string.success), data);
            return;
        }
        if (saveType == 1) {
            MMKV mmkv = MMKV.mmkvWithID(spId);
            // MMKV returns dv when the key is absent; a saveType other than 1, 2 or 3 sends no
            // answer.
            String data = mmkv.getString(key, dv);
            notifyResult(true, I18nUtils.getString(R.string.success), data);
        }
    }


    /**************************接口回调*******************************/
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returning false marks messages as not handled, so the Handler's own handleMessage runs
        // for any message sent to handler.
        return false;
    }
}
