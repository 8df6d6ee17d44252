/*
 * Runs the login screen. It asks for device permissions, restores saved accounts and passwords,
 * and checks the input and the agreement consent before sending the account and a lowercase MD5
 * hex of the password to UserLoginManager. On success, the user model and merchant and shop values
 * go into LoginCtrl and LMAppConfig, shop and product data are synced, desk orders with an action
 * id are queued, and the main activity opens. Some server error codes lead to a confirmed retry
 * with a flag set, or to a cashier-binding fragment that fetches a token before the login
 * completes. Device serials are written to LMAppConfig after permissions are granted or after a
 * hidden logo gesture, and are then shown on screen.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.utils.DeviceNmUtil;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.LoginNoAgreeDialog;
import com.talvatia.pay.saas.dialog.SwitchUrlDialog;
import com.talvatia.pay.saas.fragment.BindCasherFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.UpdateMainMenuMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.SaveLoginUserModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Clicks from every wired view arrive in the onClick override, because views register this
 * activity as their listener. Most state lives in view fields, in LMAppConfig statics and in
 * MmkvUtil keys such as "savePwd", "pwd", "lastLoginAct", "savePwdNew" and "deviceUUID".
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = null;
    /**
     * Popup listing saved accounts. The selectUserIv toggle closes it and sets it to null.
     * Choosing a row only dismisses it, so the next toggle sees it as not showing and builds a new
     * one.
     */
    private CustomPopWindow accountPw;
    private TextView agreeTitleTv;
    private TextView buildTypeTv;
    /**
     * Chosen once in onCreate by SDK level, then reused by the initViews request, getSystemService
     * and the hasPermissions check in checkValue, so the same set is requested and checked.
     */
    private String[] permissions;
    /**
     * Counts logo taps. At the fifth tap it goes back to 0 before the device id work runs, so a
     * failed attempt needs five new taps.
     */
    private int clickCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 29 the list leaves out READ_PHONE_STATE. Below 29 it is the first entry, which
        // onPermissionsDenied also checks.
        if (Build.VERSION.SDK_INT >= 29) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        // The status bar colour is set before the layout is inflated, using the login top colour
        // resource.
        HiStatusBar.INSTANCE.setStatusBar(this, true, FyRes.INSTANCE.getColor(R.color.login_activity_top_color), true);
        setContentView(com.talvatia.pay.order.phone.R.layout.activity_login);
    }
    TextView appIntoTv;
    View userRl;
    ImageView logoIv;
    private EditText password;
    private AutoCompleteTextView acountEditText;
    View selectUserIv;
    /**
     * Saved accounts parsed from the "savePwdNew" JSON, newest first, because saveAccountPwd
     * inserts at index 0. It stays null when nothing parses. The drop-down, saveAccountPwd and the
     * row delete buttons all share this list.
     */
    List<SaveLoginUserModel> mUserList;
    ImageView saveIv;
    ImageView agreeIv;
    TextView accountSerial;
    View serialRl;
    @Override
    protected void initViews() {
        // Binds views and asks for permissions with request code 1. It then fills the credentials
        // in two passes: first from the single-password keys and "lastLoginAct", then from the
        // first saved list entry, which overrides both fields when the list has entries.
        appIntoTv = findViewById(com.talvatia.pay.order.phone.R.id.appIntoTv);
        serialRl = findViewById(com.talvatia.pay.order.phone.R.id.serialRl);
        accountSerial = findViewById(com.talvatia.pay.order.phone.R.id.account_serial);
        appRequestPermissions(permissions, getString(R.string.permission_prompt_state), 1);
        setTitle(BaseLanguage.login);
        userRl = findViewById(com.talvatia.pay.order.phone.R.id.userRl);
        selectUserIv = findViewById(com.talvatia.pay.order.phone.R.id.selectUserIv);
        selectUserIv.setOnClickListener(this);
        logoIv = findViewById(com.talvatia.pay.order.phone.R.id.logoIv);
        acountEditText = findViewById(com.talvatia.pay.order.phone.R.id.account);
        agreeTitleTv = findViewById(com.talvatia.pay.order.phone.R.id.agreeTitleTv);
        agreeIv = findViewById(com.talvatia.pay.order.phone.R.id.agreeIv);
        password = findViewById(com.talvatia.pay.order.phone.R.id.account_pass);
        findViewById(com.talvatia.pay.order.phone.R.id.checkbox_remem_pass).setOnClickListener(this);
        saveIv = findViewById(com.talvatia.pay.order.phone.R.id.saveIv);
        buildTypeTv = findViewById(com.talvatia.pay.order.phone.R.id.buildTypeTv);
        findViewById(com.talvatia.pay.order.phone.R.id.user_logon).setOnClickListener(this);
        findViewById(com.talvatia.pay.order.phone.R.id.user_cancel).setOnClickListener(this);
        // Enter or numpad Enter on ACTION_DOWN runs checkValue(true) directly, not loginAction,
        // and consumes the event. Every other key and action returns false so normal typing still
        // works.
        password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_NUMPAD_ENTER:
                            checkValue(true);
                            return true;
                    }

                }
                return false;
            }
        });
        // Reads the single-password keys "savePwd" and "pwd". A stored password is only filled in
        // when remember is on and the value is non-empty.
        if (MmkvUtil.get("savePwd", false)) {
            saveIv.setSelected(true);
            String pwd = MmkvUtil.get("pwd", "");
            if (!TextUtils.isEmpty(pwd)) {
                password.setText(pwd);
            }
        } else {
            saveIv.setSelected(false);

        }
        acountEditText.setText(MmkvUtil.get("lastLoginAct", ""));
        // An empty or invalid "savePwdNew" value is expected to leave mUserList null or empty,
        // which takes the else branch below.
        mUserList = ObjectJsonMapper.parseJsonList(MmkvUtil.get("savePwdNew", ""), new TypeToken<List<SaveLoginUserModel>>() {
        });
        if (mUserList != null && !mUserList.isEmpty()) {
            // The arrow shows only with two or more saved accounts. With exactly one, the fields
            // are already filled from it, so there is nothing to choose.
            if (mUserList.size() == 1) {
                selectUserIv.setVisibility(View.GONE);
            } else {
                selectUserIv.setVisibility(View.VISIBLE);
            }
            acountEditText.setText(mUserList.get(0).getUserName());
            acountEditText.setSelection(acountEditText.getText().length());
            password.setText(mUserList.get(0).getPwd());
            // A non-empty list turns remember on even if "savePwd" is false, so the next
            // successful login keeps the account in the list.
            saveIv.setSelected(true);
        } else {
            saveIv.setSelected(false);
            selectUserIv.setVisibility(View.GONE);
        }
        buildTypeTv.setVisibility(View.GONE);

        // The five-tap regeneration is wired only on SDK above 28 when the manufacturer, compared
        // case-insensitively, is neither SUNMI nor VELLEREL. Elsewhere the logo has no click
        // action.
        if(Build.VERSION.SDK_INT >28&&(!Build.MANUFACTURER.equalsIgnoreCase("SUNMI")&& !Build.MANUFACTURER.equalsIgnoreCase("VELLEREL"))){
            logoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickCount++;
                    if(clickCount==5){
                        clickCount=0;
                        //更新设备编号
                        try {
                            // The new serial is stored under "deviceUUID" and as
                            // LMAppConfig.padAppSn, then shown and followed by resetUrlInfo. Any
                            // exception is only printed, which leaves the earlier steps as they
                            // were.
                            String deviceUUID= DeviceNmUtil.generateSerialNm(true,"DCB");
                            MmkvUtil.put("deviceUUID",deviceUUID);
                            LMAppConfig.padAppSn=deviceUUID;
                            showDeviceInfo();
                            LMAppConfig.resetUrlInfo();
                            AppInfoUtils.toast(I18nUtils.getString(R.string.geng_xin_she_bei_idcheng_gong_i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // Consent starts unchecked on each creation. Because the title is made visible here,
        // checkAgree treats the checkbox as required.
        agreeIv.setSelected(false);
        agreeTitleTv.setVisibility(View.VISIBLE);
        agreeIv.setVisibility(View.VISIBLE);
        agreeIv.setOnClickListener(this);
        // Builds the consent text as link, joining word, link. Each clickable span opens
        // AgreementWebActivity with its URL resource. LinkMovementMethod is needed for the spans
        // to get clicks at all.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementWebActivity.toThere(LoginActivity.this, FyRes.INSTANCE.getString(CustomApplicaiton.privacy_policy_url), "");
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementWebActivity.toThere(LoginActivity.this, FyRes.INSTANCE.getString(CustomApplicaiton.user_agreement_url), "");
            }
        };
        StringHelp.hignStr(builder, I18nUtils.getString(com.talvatia.pay.ui.R.string.ge_ren_xin_xi_bao_hu_zheng_ce), FyRes.INSTANCE.getColor(com.talvatia.pay.order.phone.R.color.nav_color), clickableSpan);
        StringHelp.hignStr(builder, I18nUtils.getString(com.talvatia.pay.ui.R.string.he), FyRes.INSTANCE.getColor(com.talvatia.pay.ui.R.color.color_c12));
        StringHelp.hignStr(builder, I18nUtils.getString(com.talvatia.pay.ui.R.string.yong_hu_xie_yi), FyRes.INSTANCE.getColor(com.talvatia.pay.order.phone.R.color.nav_color), clickableSpan1);
        agreeTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTitleTv.setText(builder);
        buildTypeTv.setVisibility(View.GONE);
        // A long press copies LMAppConfig.appSn only when it is non-empty. Returning true consumes
        // the press in every case.
        appIntoTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(!TextUtils.isEmpty(LMAppConfig.appSn)) {
                    StringHelp.copyString(LMAppConfig.appSn);
                    AppInfoUtils.toast(I18nUtils.getString(com.talvatia.pay.ui.R.string.fu_zhi_wan_cheng_i));
                }
                return true;
            }
        });

    }
    /**
     * Shows LMAppConfig.padAppSn on pad projects and appSn otherwise. The serial row appears only
     * when that value is non-empty. The info text is always rebuilt: version name, the version
     * code in brackets, then a new line, then manufacturer, model and SDK level.
     */
    private void showDeviceInfo() {
        StringBuilder stringBuilder=new StringBuilder();
        String padAppSn;
        if (LMAppConfig.isPadProject()){
            padAppSn=LMAppConfig.padAppSn;
        }else{
            padAppSn=LMAppConfig.appSn;
        }
        if(!TextUtils.isEmpty(padAppSn)){
            serialRl.setVisibility(View.VISIBLE);
            // The listener captures this local copy, so a tap copies the serial shown at that
            // moment even if LMAppConfig changes later.
            String  serialNo = padAppSn;
            serialRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringHelp.copyString(serialNo);
                    AppInfoUtils.toast(I18nUtils.getString(com.talvatia.pay.ui.R.string.fu_zhi_cheng_gong_i));
                }
            });
            accountSerial.setText(padAppSn);
        }
        stringBuilder
                .append(I18nUtils.getString(com.talvatia.pay.ui.R.string.login_version_no)).append(AppInfoUtils.VERSION_NAME).append("（").append(AppInfoUtils.VERSION_CODE).append(")").append("\n")

                .append(I18nUtils.getString(com.talvatia.pay.ui.R.string.login_device_no))
                .append(AppInfoUtils.DEVICE_COMPANY).append(" ").append(AppInfoUtils.DEVICE_MODEL)//设备信息
                .append(" ").append(Build.VERSION.SDK_INT);
        appIntoTv.setText(stringBuilder.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pad projects also overwrite appSn with the device UUID, while padAppSn is set to it on every
     * project. The serial row first appears here or after the logo gesture.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (LMAppConfig.isPadProject()){
            LMAppConfig.appSn = AppInfoUtils.getDeviceUUID(this);
        }
        LMAppConfig.padAppSn = AppInfoUtils.getDeviceUUID(this);
        showDeviceInfo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The dialog appears only when phone-state or a storage permission is among those denied.
        // Denying only network or location permissions shows nothing. The positive button requests
        // again through getSystemService and the negative button exits the app.
        if(perms.contains(Manifest.permission.READ_PHONE_STATE)||perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)||perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            CommomDialog commomDialog = new CommomDialog(this, I18nUtils.getString(R.string.wei_le_bao_zheng_cheng_xu_zheng_chang_shi_yong_dxu_du_qu_she_bei_xin_xi_quan_xian_e));
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.zhong_xin_huo_qu));
            commomDialog.setNegativeButton(I18nUtils.getString(R.string.tui_chu_cheng_xu));
            commomDialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean b) {
                    if (b) {
                        getSystemService();
                    } else {
                        ActivityManager.getInstance().exitApp();
                    }
                }
            });
            commomDialog.show();
        }
    }

    /**
     * Requests the same permission set with request code 0 and the login rights prompt, unlike the
     * code 1 request in initViews.
     */
    private synchronized void getSystemService() {
        appRequestPermissions(permissions, getString(com.talvatia.pay.ui.R.string.login_auth_rights), 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen asks again whenever the granted set is
        // still incomplete.
        getSystemService();
    }

    /**
     * Same as the login button, but without the fast-click guard and without resetUrlInfo.
     */
    public void getKey() {
        loginAction(false, false);
    }


    /**
     * Checks in this order: account non-empty, password non-empty, password at least six
     * characters, consent, then permissions. The first failure stops the check and returns false.
     * For example, a five-character password like "12345" gets the length toast before consent is
     * looked at. Only input that passes every step reaches super.checkValue.
     */
    @Override
    protected boolean checkValue(boolean showDialog) {
        if (acountEditText.getText() == null || acountEditText.getText().length() < 1) {
            toast(I18nUtils.getString(com.talvatia.pay.ui.R.string.qing_shu_ru_zhang_hao));
            return false;
        }
        if (password.getText() == null || password.getText().length() < 1) {
            toast(I18nUtils.getString(com.talvatia.pay.ui.R.string.login_pwd_cannot_null));
            return false;
        }

        if (password.getText().length() < 6) {
            toast(I18nUtils.getString(com.talvatia.pay.ui.R.string.deng_lu_mi_ma_zhang_du_bu_neng_shao_yu_liuwei));
            return false;
        }
        // With no consent, the keyboard is hidden and a dialog is shown whose agree button ticks
        // the box and starts the login again.
        if (!checkAgree()) {
            KeyboardUtils.hideInput(acountEditText, this);
            showLoginNoAgreeDialog();

            return false;
        }
        // Missing permissions start a new request and fail quietly with no toast, so the user taps
        // login again after granting.
        if (!EasyPermissions.hasPermissions(LoginActivity.this, permissions)) {
            getSystemService();
            return false;
        }
        return super.checkValue(showDialog);
    }

    @Override
    public void onClick(View v) {
        // Toggle is ignored when Tools.isFastClick(500) returns false, and also when no saved list
        // was parsed.
        if (v.getId() == com.talvatia.pay.order.phone.R.id.selectUserIv) {
            if (!Tools.isFastClick(500)) {
                return;
            }
            if (mUserList == null) {
                return;
            }
            if (accountPw != null && accountPw.getPopupWindow().isShowing()) {
                accountPw.dissmiss();
                accountPw = null;
            } else {
                selectUserAccount(mUserList);
            }
        } else if (v.getId() == com.talvatia.pay.order.phone.R.id.user_logon) {
            if (!Tools.isFastClick(500)) {
                return;
            }
            // Each button login calls LMAppConfig.resetUrlInfo first, as the device id
            // regeneration also does.
            LMAppConfig.resetUrlInfo();
            loginAction(false, false);

        } else if (v.getId() == com.talvatia.pay.order.phone.R.id.user_cancel) {
            ActivityManager.getInstance().exitApp();
        } else if (v.getId() == com.talvatia.pay.order.phone.R.id.checkbox_remem_pass) {
            // Writes "savePwd" at once, but the saved account list only changes on the next
            // successful login in saveAccountPwd.
            if (saveIv.isSelected()) {
                saveIv.setSelected(false);
                MmkvUtil.put("savePwd", false);
            } else {
                saveIv.setSelected(true);
                MmkvUtil.put("savePwd", true);
            }
        } else if (v.getId() == com.talvatia.pay.order.phone.R.id.agreeIv) {
            agreeIv.setSelected(!agreeIv.isSelected());
        }else if (v.getId()==com.talvatia.pay.order.phone.R.id.appIntoTv){
            // After a switch in the URL dialog, buildTypeTv text is refreshed from
            // LMAppConfig.getAppConfigStr.
            DialogUtils.showSwitchUrlDialog(LoginActivity.this, new SwitchUrlDialog.OnSwitchListener() {
                @Override
                public void onSwitch(int buildtype) {
                    buildTypeInfo();
                }
            });

        }
    }

    private void buildTypeInfo() {
        buildTypeTv.setText(LMAppConfig.getAppConfigStr());
    }

    /**
     * True when the box is ticked, or when the agreement title is not visible. That second case
     * lets consent be skipped by hiding the title.
     */
    private boolean checkAgree() {
        return agreeIv.isSelected() || agreeTitleTv.getVisibility() != View.VISIBLE;
    }

    /**
     * The agree callback ticks the box before calling loginAction, so the repeated checkValue
     * passes the consent step and goes on to the later checks.
     */
    private void showLoginNoAgreeDialog() {
        LoginNoAgreeDialog loginNoAgreeDialog = new LoginNoAgreeDialog(this);
        loginNoAgreeDialog.setCallback(new LoginNoAgreeDialog.AgreeCallback() {
            @Override
            public void onAgree() {
                agreeIv.setSelected(true);
                loginAction(false, false);

            }
        });
        loginNoAgreeDialog.show();
    }

    /**
     * Starts notifications, opens the main activity class from AppGlobals and finishes this
     * screen. The LOGIN message is posted 200 ms later through mRootView instead of immediately.
     */
    private void toMain() {
        CustomApplicaiton.applicaiton.startNotification();

        startActivity(new Intent(this, AppGlobals.INSTANCE.getMainAct()));
        finish();
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BaseMessage(MessageType.LOGIN));
            }
        }, 200);

    }


    /**
     * Shop sync runs after loginSuccessUpdateProduct reports back, whatever its success flag.
     * UpdateMainMenuMessage is posted for either sync result. Only a successful sync dismisses the
     * dialog, queues desk orders and moves to the main screen; a failed one leaves the user here.
     */
    private void updateProduct() {
        UserLoginManager.INSTANCE.loginSuccessUpdateProduct(this, new com.talvatia.pay.saas.listener.Callback() {
            @Override
            public void onCallback(boolean success, String msg, Object data) {
                DataManager.getInstance().syncShopInfo(false, true, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        EventBus.getDefault().post(new UpdateMainMenuMessage(httpStatus.success, httpStatus.msg));
                        if (httpStatus.success) {
                            List<DeskInfoModel> deskInfoModelList =
                                    SqliteProductManager.getInstance().findDeskInfoList(0L, new String[]{"02"});
                            ActivityManager.getInstance().dismissDialog();
                            for (int i = 0; i < deskInfoModelList.size(); i++) {
                                DeskInfoModel deskInfoModel = deskInfoModelList.get(i);
                                // Only desks with a non-empty action id are queued. Their order
                                // number is parsed with Long.valueOf, so it has to be numeric
                                // text.
                                if (!TextUtils.isEmpty(deskInfoModel.getActionId())) {
                                    // 从本地缓存中读取数据，更新如果有本地支付的订单
                                    OrderDisManager.getInstance().addWork(Long.valueOf(deskInfoModel.getOrderNo()), deskInfoModel.getTermId());
                                }
                            }
                            // 数据拉取成功后跳转到主页
                            toMain();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected boolean onBackAction() {
        onExitPrompt();
        return false;
    }


    /**
     * The two flags pass straight to UserLoginManager.login. A first call sends both false. After
     * the user confirms the warning, code "SAAS100001" retries with the first flag true and
     * "SAAS100002" with the second true. Nothing is sent unless checkValue(true) passes.
     */
    private void loginAction(final boolean checkChannel, boolean checkCannel) {
        if (checkValue(true)) {
            // Only the lowercase MD5 hex of the typed password is sent. The plain text stays in
            // the field for saveAccountPwd.
            String pwd = Convert.MD5EncodeToHex(password.getText().toString()).toLowerCase();
            UserLoginManager.INSTANCE.login(acountEditText.getText().toString(), pwd, checkChannel, checkCannel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    // Progress is dismissed before any branch runs, so every server outcome clears
                    // it.
                    dismissProgress();
                    if (httpStatus.success) {
                        UserModel mUserModel = (UserModel) httpStatus.obj;
                        loginSuccess(mUserModel);
                    } else {
                        if ("SAAS100001".equals(httpStatus.code)) {
                            DialogUtils.showWarnDialog(getActivity(), BaseLanguage.tips, httpStatus.msg, null,
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            loginAction(true, false);
                                        }
                                    });
                        } else if ("SAAS100002".equals(httpStatus.code)) {
                            DialogUtils.showWarnDialog(getActivity(), BaseLanguage.tips, httpStatus.msg, null,
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            loginAction(false, true);
                                        }
                                    });
                        } else if ("NO_DEVICE".equals(httpStatus.code)) {
                            // NO_DEVICE needs a returned UserModel. Without one, only the message
                            // is shown.
                            final UserModel userModel = (UserModel) httpStatus.obj;
                            if (userModel != null) {
                                LMAppConfig.mchntCd = userModel.getMchntCd();
                                BindCasherFragment bindCasherFragment = BindCasherFragment.Companion.newInstance(userModel.getShopId(), userModel.getCashierId());
                                bindCasherFragment.setDefaultTermId(userModel.getDefaultTermId());
                                // The fragment is shown before its listener is set. The callback
                                // fires later, when the user picks a cashier serial and desk.
                                bindCasherFragment.showNow(getSupportFragmentManager(), "bind_appSn");
                                bindCasherFragment.setListener(new BindCasherFragment.BindSnListener() {
                                    @Override
                                    public void bindCashierSn(String appSn, String deskno) {
                                        // The chosen serial and desk go into the model and into
                                        // LMAppConfig before the token request, which receives the
                                        // same model.
                                        userModel.setAppSn(appSn);
                                        userModel.setTermId(deskno);
                                        LMAppConfig.shopId = userModel.getShopId();
                                        LMAppConfig.mchntCd = userModel.getMchntCd();
                                        LMAppConfig.appSn = userModel.getAppSn();
                                        DataManager.getInstance().getSpToken(userModel, new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus httpStatus) {
                                                if (httpStatus.success) {
                                                    try {
                                                        // Reads token, timestamp and isCloud from the
                                                        // response JSON with optString, which yields an
                                                        // empty string for a missing key. The login then
                                                        // finishes through the same loginSuccess path as a
                                                        // normal login.
                                                        JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                                                        String token = jsonObject.optString("token");
                                                        String timestamp = jsonObject.optString("timestamp");
                                                        String isCloud = jsonObject.optString("isCloud");
                                                        userModel.setToken(token);
                                                        userModel.setCloud(isCloud);
                                                        userModel.setTimestamp(timestamp);
                                                        loginSuccess(userModel);
                                                    } catch (JSONException e) {
                                                        throw new RuntimeException(e);
                                                    }

                                                } else {
                                                    AppInfoUtils.toast(httpStatus.msg);
                                                }
                                            }
                                        });
                                    }
                                });
                            } else {
                                AppInfoUtils.toast(httpStatus.msg);
                            }
                        } else {
                            // Any other failure code shows the server message and is passed to the
                            // shared HTTP error handler.
                            AppInfoUtils.toast(httpStatus.msg);
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets LoginCtrl login state and model and saves them, then copies merchant and shop into
     * LMAppConfig. appSn is taken from the model only when IS_PAD is set.
     */
    private void loginSuccess(UserModel mUserModel) {
        LoginCtrl.getInstance().setLogin(true);
        LoginCtrl.getInstance().setUserModel(mUserModel);
        LoginCtrl.getInstance().saveUserInfo();
        LMAppConfig.mchntCd = mUserModel.getMchntCd();
        LMAppConfig.shopId = mUserModel.getShopId();
        if (LMAppConfig.IS_PAD) {
            LMAppConfig.appSn = mUserModel.getAppSn();
        }
        // The cashier id is overwritten with the typed account text on the model held by
        // LoginCtrl, after saveUserInfo has already run.
        LoginCtrl.getInstance().getUserModel().setCashierId(acountEditText.getText().toString());
        // updateProduct starts the sync chain, and the account list is saved right after from the
        // current field values.
        updateProduct();
        saveAccountPwd(mUserModel);
    }

    /**
     * Always records the typed account as "lastLoginAct". It then drops every saved entry with the
     * same name and, when remember is on, inserts a fresh one at the front. Example: a list of [b,
     * a] after logging in as a gives [a, b] with remember on and [b] with it off.
     */
    private void saveAccountPwd(UserModel userModel) {
        MmkvUtil.put("lastLoginAct", acountEditText.getText().toString());
        String account = acountEditText.getText().toString();
        // A list is created only when remembering. With remember off and no list, toJson receives
        // null for "savePwdNew".
        if (saveIv.isSelected() && mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (mUserList != null) {
            Iterator<SaveLoginUserModel> it = mUserList.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(it.next().getUserName(), account)) {
                    it.remove();
                }
            }
        }
        // The entry keeps the typed password as entered, not the hash, so choosing it from the
        // list can fill the password field.
        SaveLoginUserModel saveLoginUserModel = new SaveLoginUserModel(account, password.getText().toString(), userModel.getCashierName());
        if (saveIv.isSelected()) {
            mUserList.add(0, saveLoginUserModel);
        }
        MmkvUtil.put("savePwdNew", ObjectJsonMapper.toJson(mUserList));
    }

    /**
     * Width -1 and height -2 are the MATCH_PARENT and WRAP_CONTENT layout values. The popup is not
     * focusable and drops below userRl with offsets 0 and 4.
     */
    private void selectUserAccount(List<SaveLoginUserModel> accountModels) {
        View contentView = LayoutInflater.from(LoginActivity.this).inflate(com.talvatia.pay.order.phone.R.layout.pop_login_account_list, null);
        handleScreenListView(contentView, accountModels);
        accountPw = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(false)
                .size(-1, -2)
                .create()
                .showAsDropDown(userRl, 0, 4);
    }

    private void handleScreenListView(View contentView, List<SaveLoginUserModel> accountModels) {
        RecyclerView recyclerView = contentView.findViewById(com.talvatia.pay.order.phone.R.id.recyclerView);
        RecyclerViewUitl.setVertcal(recyclerView);
        recyclerView.setAdapter(new QuickAdapter<SaveLoginUserModel>(accountModels) {
            @Override
            public void convert(QuickAdapter.VH holder, SaveLoginUserModel data, int position) {
                ImageView selectIv = (ImageView) holder.getView(com.talvatia.pay.order.phone.R.id.selectIv);
                TextView accountTv = (TextView) holder.getView(com.talvatia.pay.order.phone.R.id.accountTv);
                // The label is the user name alone, or the user name, a hyphen and the real name
                // when one exists, e.g. "a01-Desk".
                String shop_nick = data.getRealName();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(data.getUserName());
                if (!TextUtils.isEmpty(shop_nick)) {
                    stringBuilder.append("-").append(shop_nick);
                }
                accountTv.setText(stringBuilder.toString());
                ImageView deleteIv = (ImageView) holder.getView(com.talvatia.pay.order.phone.R.id.deleteIv);
                holder.itemView.setBackgroundColor(getResources().getColor(com.talvatia.pay.http.R.color.white));

                // The row that matches the account field is highlighted with the selection icon
                // and the nav colour. Other rows hide the icon but keep its space.
                if (data.getUserName().equals(acountEditText.getText().toString())) {
                    selectIv.setVisibility(View.VISIBLE);
                    accountTv.setTextColor(getResources().getColor(com.talvatia.pay.order.phone.R.color.nav_color));
                } else {
                    accountTv.setTextColor(getResources().getColor(com.talvatia.pay.ui.R.color.color_c12));
                    selectIv.setVisibility(View.INVISIBLE);
                }
                // Choosing a row fills the account, moves the cursor to the end, fills the saved
                // password and closes the popup.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        acountEditText.setText(data.getUserName());
                        acountEditText.setSelection(acountEditText.getText().length());
                        password.setText(data.getPwd());
                        accountPw.dissmiss();
                    }
                });
                deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps, as judged by ClickUtils.isFastDoubleClick, are
                        // ignored so one tap removes one entry.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Removes the entry from mUserList, stores the smaller list as
                        // "savePwdNew" and redraws. The account and password fields keep their
                        // text even if they showed the removed account.
                        mUserList.remove(data);
                        MmkvUtil.put("savePwdNew", ObjectJsonMapper.toJson(mUserList));
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return com.talvatia.pay.order.phone.R.layout.item_select_user;
            }
        });
    }
}
