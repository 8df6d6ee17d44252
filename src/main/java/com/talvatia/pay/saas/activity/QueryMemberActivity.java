/*
 * Looks up a member from typed text, a camera scan, scanner-key input or an NFC card, and sends
 * the match to a follow-up screen. Every input path ends in queryMemberInfos, which calls
 * queryCustomerInfo; that queries DataManager, using the multi-pay variant for the cashier query
 * action. queryCustomerResult then offers registration, reports an error, lists several matches in
 * VipSearchView, or takes a single match. For a single match, gotoAction runs the step chosen by
 * goToAction, or the member info or member discount screen opens depending on orderNo.
 * customerModel, orderNo, goToAction and isYfkCode are shared by these steps. The cashier entry
 * gets its answer through a static observer rather than an activity result.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Observer;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.vip.VipPointModifyActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.vip.VipSearchView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import com.talvatia.pay.saas.constants.MenuId;

/**
 * 查会员
 */
public class QueryMemberActivity extends BaseNfcActivity implements EasyPermissions.PermissionCallbacks,
        OnScannerListener {
    RegisterVipFragment registerVipFragment;
    /**
     * Static, so it outlives this activity: it keeps the registered observer until
     * clearCashierQueryObserver or another setCashierQueryObserver call replaces it.
     */
    private static Observer<MemberInfoModel> sCashierQueryObserver;

    /**
     * Values for goToAction. gotoAction switches on them once a single member is chosen, and
     * initViews uses them to decide which bottom buttons are shown.
     */
    public interface QUERY_VIP_ACTION {
        /**
         * 默认行为，进入会员详情页
         */
        String ACTION_DEFAULT = "0";
        /**
         * 去充值
         */
        String ACTION_CHARGE = "1";
        /**
         * 去处理优惠券
         */
        String ACTION_HANDLE_COUPN = "2";
        /**
         * 去修改积分/经验
         */
        String ACTION_POINT_EDIT = "3";
        /**
         * 收银台查询会员
         */
        String ACTION_CASHIER_QUERY = "4";
    }

    /**
     * Only ACTION_CASHIER_QUERY reads this observer, after the activity has finished, so it must
     * be set before toThereForCashierQuery for that query to be delivered.
     */
    public static void setCashierQueryObserver(Observer<MemberInfoModel> observer) {
        sCashierQueryObserver = observer;
    }

    public static void clearCashierQueryObserver() {
        sCashierQueryObserver = null;
    }


    /**
     * Reused for every query: it is cleared and refilled in queryCustomerResult, so it only ever
     * holds the last response.
     */
    private List<MemberInfoModel> list = new ArrayList<>();
    private View registerRl, rechargeDetailRl;// 注册按钮
    private EditText searchEt;
    private ImageView search_iv_delete;
    private View queryBtn, scanVipCodeIv;
    /**
     * Taken from the "_index" extra. Zero or less means no order, which sends a single match to
     * MemberInfoActivity instead of MemberDisInfoActivity and makes queryCustomerInfos get -1.
     */
    private long orderNo = 0;
    /**
     * Mirrors window focus. readNFCCardNo ignores cards while the window is unfocused, for example
     * while a dialog covers it.
     */
    boolean isFocus = true;
    private VipSearchView vipSearchView;

    /**
     * 有这个参数，进入会员详情可以直接去充值界面
     */
    public static final String GO_TO_ACTION = "go_to_action";
    /**
     * 选中的会员信息
     */
    public static final String INTENT_MEMBER = "intent_member";

    /**
     * 传递本次的参数信息
     */
    public static final String INTENT_MEMBER_PARAMS = "intent_member_params";
    /**
     * 前一个界面输入的查询条件
     */
    public static final String INTENT_QUERY_TXT = "query_txt";

    /**
     * 查询参数是否是收款码
     */
    public static final String INTENT_IS_YFK_CODE = "is_yfk_code";

    private MemberInfoModel customerModel;
    private UserModel userModel;
    /**
     * Time of the last accepted scanner result. Rejected or too-fast scans do not move it.
     */
    private long scanTime;
    /**
     * 会员查询
     */
    public final static int MEMBER_DISCOUNT = 88;
    private String queryTxt = "";
    /**
     * Minimum gap in milliseconds between two accepted scanner results.
     */
    private static final long SCAN_SPACE_SCOIND = 2000;
    private String[] permissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Defaults to the member details path and may be overwritten first by the GO_TO_ACTION extra
     * and then by routeAction in onCreate.
     */
    private String goToAction = QUERY_VIP_ACTION.ACTION_DEFAULT;
    /**
     * When true, queryCustomerInfo sends no filter type, and a single match still opens
     * MemberInfoActivity with "2" after gotoAction runs. It is reset after that screen opens.
     */
    private boolean isYfkCode = false;
    /**
     * Compared against menu and function ids in onCreate after FyRoute.INSTANCE.inject(this) has
     * run.
     */
    public String routeAction = "";

    // 扫码结果
    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String result) {
            // Empty scan results, such as a cancelled scan, start no query.
            if (!TextUtils.isEmpty(result)) {
                if (vipSearchView != null) {
                    // A scanned code is searched with a fixed filter type that depends on whether
                    // the merchant is abroad, whatever filter the user had picked.
                    vipSearchView.setFilterType(userModel.isAbroadMchntFlag() ? "02" : "phone_card");
                }
                showProgress();
                queryMemberInfos(result, "");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FyRoute.INSTANCE.inject(this);
        this.userModel = LoginCtrl.getInstance().getUserModel();
        // The extras are read before routeAction so that a matching routeAction below can override
        // the GO_TO_ACTION value.
        if (getIntent().hasExtra(GO_TO_ACTION)) {
            this.goToAction = getIntent().getStringExtra(GO_TO_ACTION);
        }
        if (getIntent().hasExtra(INTENT_QUERY_TXT)) {
            this.queryTxt = getIntent().getStringExtra(INTENT_QUERY_TXT);
        }
        this.isYfkCode = getIntent().getBooleanExtra(INTENT_IS_YFK_CODE, false);
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);
        if (getIntent().hasExtra("_index")) {
            orderNo = getIntent().getLongExtra("_index", 0);
        }
        // Maps the route id to an action. For example, a routeAction equal to
        // CASHIER_VIP_CHARGE_ID makes goToAction ACTION_CHARGE even if the intent asked for
        // ACTION_DEFAULT. An unmatched routeAction leaves goToAction as it was.
        if (String.valueOf(MenuId.CASHIER_VIP_CHARGE_ID).equals(routeAction) ||
                String.valueOf(MenuId.CASHIER_VIP_CHARGE_ID_1).equals(routeAction)) {
            goToAction = QUERY_VIP_ACTION.ACTION_CHARGE;
        } else if (String.valueOf(SupportFuncMenuModel.FUNC_VIP_POINT_MODIFY.getFuncId()).equals(routeAction)) {
            goToAction = QUERY_VIP_ACTION.ACTION_POINT_EDIT;
        } else if (String.valueOf(SupportFuncMenuModel.VIP_QUERY.getFuncId()).equals(routeAction)) {
            goToAction = QUERY_VIP_ACTION.ACTION_DEFAULT;
        }
        setContentView(R.layout.activity_query_member);
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);
        // Scanner-key handling is turned off only for devices whose brand is "TEKPAL".
        useScannerKey = !"TEKPAL".equalsIgnoreCase(Build.BRAND);

    }

    /**
     * Runs the follow-up step for the current goToAction using customerModel. It returns false
     * when that step was started, so the caller stops, and true for ACTION_DEFAULT, an empty
     * action or any value not handled here. ACTION_CHARGE and ACTION_POINT_EDIT keep this activity
     * open, while coupon handling and cashier query finish it.
     */
    private boolean gotoAction() {
        if (!TextUtils.isEmpty(goToAction)) {
            switch (this.goToAction) {
                case QUERY_VIP_ACTION.ACTION_CHARGE: {
                    gotoRechargeView();
                    return false;
                }
                case QUERY_VIP_ACTION.ACTION_HANDLE_COUPN: {
                    MemberMoreCouponActivity.toThere(this, this.customerModel, true);
                    finish();
                    return false;
                }
                case QUERY_VIP_ACTION.ACTION_POINT_EDIT: {
                    VipPointModifyActivity.toThere(this, this.customerModel);
                    return false;
                }
                case QUERY_VIP_ACTION.ACTION_CASHIER_QUERY:{
                    // Copied into a local so that the delayed runnable keeps the chosen member
                    // after this activity is finished.
                    MemberInfoModel customerModel = this.customerModel;
                    finish();
                    // 必须要在视图完全销毁后，再执行此代码
                    new Handler(Looper.getMainLooper()).postDelayed(()->{
                        if (sCashierQueryObserver != null){
                            sCashierQueryObserver.onChanged(customerModel);
                        }
                    },300);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void initViews() {
        isSupportA8Scan = true;
        vipSearchView = findViewById(R.id.vipSearchView);
        this.searchEt = vipSearchView.getSearchEt();
        // 监听查询结果
        vipSearchView.setListener(new VipSearchView.SearchVipListener() {
            @Override
            public void toSearch(String filtrate, String filtrateType) {
                queryMemberInfos(filtrate, filtrateType);
            }

            @Override
            public void showRegister(String filterType, String filter) {
                // A synthetic status with code "100004" makes checkRegister show its prompt here
                // without a server round trip.
                checkRegister(filterType, filter, new HttpStatus<>("100004"));
            }

            @Override
            public void close() {
            }

            @Override
            public void onMemberDirectSelected(MemberInfoModel customerModel) {
                // Member picked straight from the search view. It follows the same gotoAction,
                // then info or discount routing as a single query result.
                QueryMemberActivity.this.customerModel = customerModel;
                if (!gotoAction()) {
                    return;
                }
                if (QueryMemberActivity.this.orderNo <= 0) {
                    startActivity(MemberInfoActivity.class, QueryMemberActivity.this.customerModel);
                } else {

                    MemberDisInfoActivity.toThere(QueryMemberActivity.this, null, null, QueryMemberActivity.this.customerModel, QueryMemberActivity.this.orderNo, true);
                }
            }
        });

        this.registerRl = findViewById(R.id.registerRl);// 注册按钮监听
        this.rechargeDetailRl = findViewById(R.id.rechargeDetailRl);
        this.queryBtn = findViewById(R.id.queryOneTv);// 查找

        findViewById(R.id.search_iv_delete).setOnClickListener(this);
        scanVipCodeIv = vipSearchView.getScanView();

        queryBtn.setOnClickListener(this);
        // The register button's visibility is gated by a menu id that depends on whether this is
        // the phone POS project.
        AppPermissionHelps.viewCheckPermission(registerRl, LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_VIP_CREATE_ID : "501301");
        registerRl.setOnClickListener(this);
        // The camera scan button is hidden on devices whose model is "APOS A9". On other devices
        // it opens the scanner through onClick.
        if (!Build.MODEL.equalsIgnoreCase("APOS A9")) {
            scanVipCodeIv.setVisibility(View.VISIBLE);
            scanVipCodeIv.setOnClickListener(this);
        } else {
            scanVipCodeIv.setVisibility(View.GONE);
        }
        // 处理优惠券或修改积分时，不显示注册和充值的按钮
        if (QUERY_VIP_ACTION.ACTION_HANDLE_COUPN.equalsIgnoreCase(this.goToAction)
                || QUERY_VIP_ACTION.ACTION_POINT_EDIT.equalsIgnoreCase(this.goToAction)) {
            // Register and recharge buttons are hidden for coupon handling and point editing.
            registerRl.setVisibility(View.GONE);
            rechargeDetailRl.setVisibility(View.GONE);
        } else if (QUERY_VIP_ACTION.ACTION_CHARGE.equalsIgnoreCase(this.goToAction)) {
            // 充值
            AppPermissionHelps.viewCheckPermission(rechargeDetailRl, LMAppConfig.isPhonePosProject() ? Long.valueOf(MenuId.CASHIER_VIP_CHARGE_ID) : "501136");
            rechargeDetailRl.setOnClickListener(this);
        } else {
            rechargeDetailRl.setVisibility(View.GONE);
            // 注册
            AppPermissionHelps.viewCheckPermission(registerRl, LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_VIP_CREATE_ID : "501301");
            registerRl.setOnClickListener(this);
        }
        // On the title bar back button with an order open and a member chosen, the order number
        // and member summary go back to the caller as an INTENT_MEMBER result before leaving.
        titleBarLayout.setLeftClickListener((v) -> {
            if (this.customerModel != null && orderNo > 0) {
                VipPayParams vipParams = new VipPayParams(orderNo + "");
                vipParams.setOpenId(customerModel.getOpenId());
                vipParams.memberName = customerModel.getShowName(userModel.isAbroadMchntFlag());
                vipParams.memberHeadUrl = customerModel.getImgUrl();
                vipParams.tmQueryMemberContent = searchEt.getText().toString();
                Intent intent = new Intent();
                intent.putExtra(INTENT_MEMBER, vipParams);
                setResult(RESULT_OK, intent);
            }
            onBackAction();
        });
        // Text passed in by the previous screen starts a query at once. For a payment code,
        // traceId is null, so only the filter is sent. Otherwise the same text goes in both
        // arguments.
        if (!TextUtils.isEmpty(queryTxt)) {
            searchEt.clearFocus();
            queryMemberInfos(queryTxt, isYfkCode ? null : queryTxt);
        } else {
            searchEt.requestFocus();
        }
    }

    @Override
    protected void onResume() {
        // Registered here and cleared in onPause, and onWindowFocusChanged also toggles it, so
        // scanner input reaches only a visible, focused screen.
        InputScannerManager.getInstance().setOnScannerListener(this);
        super.onResume();
    }

    /**
     * 提示是否注册， 点击后去注册
     *
     * @param type
     * @param content
     * @param it
     */
    private boolean checkRegister(final String type, final String content, HttpStatus<?> it) {
        // Returns true only when it showed the register prompt, which happens for status code
        // "100004" when the content is not a payment code. Callers then skip their own result
        // handling.
        if ("100004".equals(it.code) && !StringHelp.isYfkCode(content)) {
            // The search field stays disabled while the prompt is up and is turned back on by the
            // dismiss listener, whether the user registers or cancels.
            searchEt.setEnabled(false);
            DialogUtils.showWarnDialog(this, I18nUtils.getString(R.string.wei_zhu_ce_hui_yuan_xin_xi_dshi_fou_li_ji_zhu_ce_j), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    toRegister(type, content);
                }
            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    searchEt.setEnabled(true);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Failures while clearing are only printed, so super.onDestroy always runs.
        try {
            registerVipFragment = null;
            ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void queryMemberInfos(String traget, String traceId) {
        // 查询条件没有条件的时候 什么事情都不做
        if (TextUtils.isEmpty(traget) && TextUtils.isEmpty(traceId)) {
            dismissProgress();
            return;
        }
        // 动态码 没有traceId
        else if (!TextUtils.isEmpty(traget) && TextUtils.isEmpty(traceId)) {
            // 检查是不是 动态码相关的内容
            String currentFilterType = this.vipSearchView != null ? this.vipSearchView.getCurrentFilterType() : "01";
            if ("01".equals(currentFilterType)) {
                LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag();
            }
        }

        // Every non-empty input reaches the request, including the dynamic code branch above.
        queryCustomerInfo(traget, traceId);
    }

    /**
     * 查询会员信息
     *
     * @param filtrate
     * @param filtrateType
     */
    private void queryCustomerInfo(String filtrate, final String filtrateType) {
        // The filter type is read once here and also handed to queryCustomerResult, so the
        // register prompt uses the type that was active when the query was sent.
        String currentFilterType = vipSearchView != null ? vipSearchView.getCurrentFilterType() : "01";
        // Derives the type sent to the server. With isYfkCode true, or a current type of "name" or
        // "phone_card", it is null. For example, a current type of "02" is sent as "02".
        final String type = (isYfkCode || "name".equals(currentFilterType) || "phone_card".equals(currentFilterType)) ? null : currentFilterType;
        // The cashier query uses the multi-pay lookup with the real orderNo. All other actions use
        // queryCustomerInfos, which receives -1 when there is no order.
        if (QUERY_VIP_ACTION.ACTION_CASHIER_QUERY.equalsIgnoreCase(goToAction)) {
            DataManager.getInstance().queryCustomerMultiPay(true, true, orderNo, filtrate, filtrateType, type, new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<MemberInfoModel>> it) {
                    queryCustomerResult(it, filtrate, currentFilterType);
                }
            });
            return;
        }
        DataManager.getInstance().queryCustomerInfos(orderNo <= 0 ? -1 : orderNo, filtrate, filtrateType, type, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> it) {
                queryCustomerResult(it, filtrate, currentFilterType);
            }
        });
    }

    /**
     * 处理结果
     *
     * @param it
     * @param filtrate
     * @param currentFilterType
     */
    private void queryCustomerResult(HttpStatus<List<MemberInfoModel>> it, String filtrate, String currentFilterType) {
        // Progress is dismissed first so it closes on every outcome, including the early returns
        // below.
        dismissProgress();
        // The register prompt takes priority over the generic error toast for the same failed
        // response.
        if (checkRegister(currentFilterType, filtrate, it)) {
            return;
        }
        if (!it.success) {
            AppInfoUtils.toast(it.msg);
            return;
        }
        // it.obj is only read after the success check above.
        list.clear();
        list.addAll(it.obj);
        if (list.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
        } else if (list.size() > 1) {
            showMultiMemberDialog(list);
        } else {
            customerModel = list.get(0);
            // A started action ends the flow, except for a payment code, which still opens the
            // member info page with "2" below.
            if (!gotoAction() && !isYfkCode) {
                return;
            }
            // Without an order, the member info page opens. With one, the member discount screen
            // is opened for that order.
            if (orderNo <= 0) {
                MemberInfoActivity.toThere(this, customerModel, isYfkCode ? "2" : null);
                isYfkCode = false;
            } else {
                MemberDisInfoActivity.toThere(this, null, null, list.get(0), orderNo, true);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Scanner input is attached only while the window has focus and detached when a dialog or
        // another window takes it.
        isFocus = hasFocus;
        if (isFocus) {
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }

    @Override
    public void onScannerResult(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Question marks are dropped before the length check. For example, "12?34" becomes "1234",
        // which passes, while a 21-character code is rejected with a toast.
        String result = content.replace("?", "");
        if (result.length() > 20) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ma_zhang_du_chao_guo_erlingwei_dsao_ma_shi_bai_iii));
            return;
        }
        // Debounce: a second scan 1500 ms after an accepted one is dropped, and one after 2000 ms
        // or more is accepted.
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return;
        }

        // The scan is put in the search field and sent through the query button, so it goes
        // through the same filter-type and permission checks as typed input.
        scanTime = System.currentTimeMillis();
        if (this.vipSearchView != null) {
            this.vipSearchView.setFilterType(userModel.isAbroadMchntFlag() ? "02" : "phone_card");
        }
        searchEt.setText(result);
        searchEt.setSelection(result.length());
        // callOnClick goes through onClick, including ClickUtils.isFastDoubleClick, which may drop
        // the click if a recent click was recorded.
        queryBtn.callOnClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the hardware back key with a member chosen and orderNo of zero or more, the
            // member summary is returned as the result before onBackAction decides whether the key
            // is consumed.
            if (this.customerModel != null && orderNo >= 0) {
                VipPayParams vipParams = new VipPayParams(orderNo + "");
                vipParams.setOpenId(customerModel.getOpenId());
                vipParams.memberName = customerModel.getShowName(userModel.isAbroadMchntFlag());
                vipParams.memberHeadUrl = customerModel.getImgUrl();
                vipParams.tmQueryMemberContent = searchEt.getText().toString();
                Intent intent = new Intent();
                intent.putExtra(INTENT_MEMBER, vipParams);
                setResult(RESULT_OK, intent);
            }
            return onBackAction();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first. The branches below handle the ids this screen
        // owns.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.queryOneTv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            String code = this.searchEt.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                String currentFilterType = vipSearchView != null ? vipSearchView.getCurrentFilterType() : "01";
                // A name search goes to the search view's own lookup instead of the general query.
                if ("name".equals(currentFilterType)) {
                    vipSearchView.quertVipByShortPhone(code, "name", true);
                    return;
                }
                // When the shop may not query by phone, filter type "01" is refused, and
                // "phone_card" is refused only for input that validates as a mobile number. Other
                // input falls through.
                if (!userModel.isPhoneQueryFlag()) {
                    if ("01".equals(currentFilterType)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_shop_no_support_query_vip_by_phone));
                        return;
                    } else if ("phone_card".equals(currentFilterType) && StringHelp.validateMobilePhone(code)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_shop_no_support_query_vip_by_phone));
                        return;
                    }
                    //  无权限又是纯数字的情况下可能用户想搜索手机末四位，只能配合铺内开关
                }
                //如果可以模糊搜索的情况下
                if (("01".equals(currentFilterType) || "phone_card".equals(currentFilterType)) && userModel.isVipMobileFuzzy()) {
                    // Fuzzy lookup: with phone query allowed and exactly four digits, for example
                    // "1234" under "01" or "phone_card", the search view runs its short-phone
                    // lookup with type "01" instead of the general query.
                    if (userModel.isPhoneQueryFlag() && StringHelp.isDigit(code) && code.length() == 4) {
                        //  此时是手机号后四位,并且正好拦截到此处，并且店铺有权限搜手机号
                        vipSearchView.quertVipByShortPhone(code, "01", true);
                        return;
                    }
                }
                // Typed queries send an empty traceId, so queryCustomerInfo sends only the filter
                // type derived from the current selection.
                queryMemberInfos(code, "");
            } else {
                // Empty input shows the field's hint as a toast. This expects the hint to be set.
                AppInfoUtils.toast(this.searchEt.getHint().toString());
            }
        } else if (id == scanVipCodeIv.getId()) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The field is emptied before scanning so the scan result replaces stale text. The
            // camera opens in onPermissionsGranted once permission is granted.
            searchEt.clearFocus();
            searchEt.setText("");
            appRequestPermissions(permissions, I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian), 1);
        } else if (id == registerRl.getId()) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            KeyboardUtils.hideInput(searchEt);
            toRegister("", "");
        } else if (id == rechargeDetailRl.getId()) {// 充值底单
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            KeyboardUtils.hideInput(searchEt);
            startActivity(ShopRechargeDetailActivity.class);
        }

    }

    @Override
    public void onPause() {
        // Detached before super.onPause so scanner input stops going to this activity once it is
        // being paused.
        InputScannerManager.getInstance().setOnScannerListener(null);
        super.onPause();
        KeyboardUtils.hideInput(searchEt, this);
    }


    public void gotoRechargeView() {
        // The rules are fetched for the chosen member, so customerModel must already be set.
        // gotoAction only calls this after a single match or a direct selection.
        DataManager.getInstance().getMerRule(customerModel.getOpenId(), it -> {
            dismissProgress();
            if (it.success) {
                // 对rules做分组, 分为固定充和更多充
                List<RechargeRuleModel> ruleModels = it.obj;
                if (!ruleModels.isEmpty()) {

                    // A LinkedHashMap keeps rule types in first-seen order. Each key's value is
                    // the last non-fixed rule of that type, or null if a fixed rule of that type
                    // came last.
                    Map<String, RechargeRuleModel> ruleTypeModeles = new LinkedHashMap<>();
                    List<RechargeRuleModel> fixedModels = new ArrayList<>();
                    try {
                        for (RechargeRuleModel ruleModel : ruleModels) {

                            if (ruleModel.isFixedAmountType()) {
                                // Fixed rules are inserted at the front, which reverses their
                                // order. For example, fixed rules A then B give [B, A].
                                fixedModels.add(0, ruleModel);
                                ruleTypeModeles.put(ruleModel.getRuleType(), null);
                            } else {
                                // For type X, a fixed rule followed by a non-fixed rule leaves the
                                // non-fixed rule as the value, while the reverse order leaves
                                // null.
                                ruleTypeModeles.put(ruleModel.getRuleType(), ruleModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An exception in grouping is printed and the recharge screen still opens with
                    // whatever was grouped before it.
                    VipRechargeActivity.toThere(this, customerModel, fixedModels, ruleTypeModeles);
                } else {
                    DialogUtils.showVipChargeHintDialog(getActivity());
                }
            } else {
                // A failure message containing the localized text for this case shows the same
                // hint dialog as an empty rule list. Any other failure is shown as a toast.
                if (it != null && it.msg.contains(I18nUtils.getString(R.string.wei_kai_qi_chong_zhi_gui_ze))) {
                    DialogUtils.showVipChargeHintDialog(getActivity());
                } else {
                    AppInfoUtils.toast(it.msg);
                }
            }
        });
    }


    /**
     * Opens the lookup for an order, with its number stored as "_index" when an order is given,
     * plus the starting query text. The result comes back under MEMBER_DISCOUNT.
     */
    public static void toThere(Activity context, OrderModel order, String queryTxt) {
        ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.in,
                R.anim.out
        );

        Intent intent = new Intent(context, QueryMemberActivity.class);
        if (order != null) {
            intent.putExtra("_index", order.getOrderNo());
        }
        intent.putExtra(INTENT_QUERY_TXT, queryTxt);
        ActivityCompat.startActivityForResult(context, intent, MEMBER_DISCOUNT, transitionActivityOptions.toBundle());
    }

    /**
     * Opens the lookup for recharge or for plain member details, with the result expected under
     * MEMBER_DISCOUNT.
     */
    public static void toThere(Activity activity, boolean isRecharge) {
        ActivityOptionsCompat option = ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.in,
                R.anim.out
        );
        Intent intent = new Intent(activity, QueryMemberActivity.class);
        if (isRecharge) {
            intent.putExtra(GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_CHARGE);
        } else {
            intent.putExtra(GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_DEFAULT);
        }
        ActivityCompat.startActivityForResult(activity, intent, MEMBER_DISCOUNT, option.toBundle());
    }

    /**
     * 收银台页面右上角入口进入
     *
     * @param activity
     */
    public static void toThereForCashierQuery(Activity activity, long orderNo) {
        ActivityOptionsCompat option = ActivityOptionsCompat.makeCustomAnimation(
                activity, R.anim.in, R.anim.out);
        // This entry is started with startActivity, not for a result. The chosen member reaches
        // the caller only through the observer set with setCashierQueryObserver.
        Intent intent = new Intent(activity, QueryMemberActivity.class);
        intent.putExtra("_index", orderNo);
        intent.putExtra(GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_CASHIER_QUERY);
        activity.startActivity(intent);
    }

    /**
     * Opens the lookup for coupon handling. gotoAction then opens the coupon screen and finishes
     * this activity.
     */
    public static void toThereForHandleCoupon(Activity activity) {
        ActivityOptionsCompat option = ActivityOptionsCompat.makeCustomAnimation(
                activity,
                R.anim.in,
                R.anim.out
        );
        Intent intent = new Intent(activity, QueryMemberActivity.class);
        intent.putExtra(GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_HANDLE_COUPN);
        ActivityCompat.startActivityForResult(activity, intent, MEMBER_DISCOUNT, option.toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from any child started with request code 88 is passed up unchanged, and
        // this screen closes so the caller receives it. Dialogs held by ActivityManager are
        // dismissed for any result code under that request code.
        if (requestCode == MEMBER_DISCOUNT) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            ActivityManager.getInstance().dismissDialog();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The camera scanner reports through observer, which starts the query itself.
        FyAbility.INSTANCE.openHmsScanActivity(this, observer, I18nUtils.getString(R.string.auto_scan));
    }


    private void toRegister(String type, String content) {
        // The fragment reference lets readNFCCardNo route a card number into the open register
        // dialog. After registering, the returned filter is put in the field and queried.
        registerVipFragment = DialogUtil.INSTANCE.showVipRegsiterDialog(this, new RegisterVipFragment.RegisterListener() {
            @Override
            public void callBack(String filterType, String filter) {
                if (!TextUtils.isEmpty(filter)) {
                    searchEt.setText(filter);
                    vipSearchView.setFilterType(filterType);
                    queryMemberInfos(filter, "");
                }
            }
        }, content, type);
        // Clearing the reference on dismiss makes later NFC reads go to the search again.
        registerVipFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                registerVipFragment = null;
            }
        });
    }

    @Override
    public void readNFCCardNo(String nfcCardNo) {
        XLog.i("QueryMemberActivity readNFCCardNo cardNo:" + nfcCardNo + " isFocus:" + isFocus + " registerVipFragment:" + (registerVipFragment != null && registerVipFragment.isAdded()));
        if (TextUtils.isEmpty(nfcCardNo)) {
            return;
        }
        // While the register dialog is showing, the card number fills its card field and no query
        // is sent.
        if (registerVipFragment != null && registerVipFragment.isAdded()) {
            KeyboardUtils.hideInput(searchEt, this);
            registerVipFragment.setReadCardNo(nfcCardNo);
        } else if (searchEt != null && !TextUtils.isEmpty(nfcCardNo) && isFocus) {
            showMultiMemberView(false);
            KeyboardUtils.hideInput(searchEt, this);

            XLog.i("  NFC 读取 ");
            String filter = searchEt.getText().toString();
            searchEt.clearFocus();
            // The same card read again while its number is already in the field starts no new
            // query.
            if (!nfcCardNo.equals(filter)) {

                if (this.vipSearchView != null) {
                    this.vipSearchView.setFilterType(userModel.isAbroadMchntFlag() ? "02" : "phone_card");
                }
                searchEt.setText(nfcCardNo);
                queryMemberInfos(nfcCardNo, "");
            }
        }
    }

    private void showMultiMemberView(boolean b) {
    }

    /**
     * Multiple matches are handed to the search view, which reports the chosen one through
     * onMemberDirectSelected.
     */
    private void showMultiMemberDialog(List<MemberInfoModel> mList) {
        if (vipSearchView != null) {
            vipSearchView.showMultiMemberResult(mList);
        }
    }
}
