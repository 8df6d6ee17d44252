/*
 * Shows the logged-in account's details (shop or merchant name, cashier, opening hours, address,
 * device serial, terminal id, pad serial) from the user model held by LoginCtrl, and offers three
 * actions: sync shop data, log out, and, on some desk builds, switch the bound cashier device.
 * initView binds the views, fills them through initData, wires the buttons through setListener,
 * and then may add the switch link. The sync button runs syncShopInfo, which on success goes on to
 * syncProduct for shop-role or single-shop users. The logout button first asks for confirmation,
 * and a password too on stock builds, before logout sends the user to the login screen and clears
 * local data.
 */
package com.talvatia.pay.saas.fragment.config;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.PasswordDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.BindCasherFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.LogoutMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountSetFragment extends BaseFragment implements View.OnClickListener {

    private EditItemView shopNameEditItemView;
    private EditItemView cashierNameEditItemView;
    private EditItemView openHouseEditItemView;
    private TextView addressTv;
    private EditItemView snEditItemView;
    private EditItemView padAppSnEditItemView;
    private EditItemView termNameEditItemView;
    private TextView accountSetBtnSyncBtn;
    private TextView accountSetBtnLogoutBtn;
    private View appSnLine;
    private View padAppSnLineView;

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_account_set;
    }

    /**
     * Read in initView and again when the switch link is clicked, because the logged-in user can
     * change in between; the bind callback changes this instance and then saves it through
     * LoginCtrl.
     */
    private UserModel mUserModel ;

    @Override
    protected void initView() {
        shopNameEditItemView = findViewById(R.id.shopNameEditItemView);
        cashierNameEditItemView = findViewById(R.id.cashierNameEditItemView);
        openHouseEditItemView = findViewById(R.id.openHouseEditItemView);
        addressTv = findViewById(R.id.addressTv);
        snEditItemView = findViewById(R.id.snEditItemView);
        appSnLine = findViewById(R.id.appSnLine);
        padAppSnEditItemView = findViewById(R.id.padAppSnEditItemView);
        padAppSnLineView = findViewById(R.id.padAppSnLineView);
        termNameEditItemView = findViewById(R.id.termNameEditItemView);
        accountSetBtnSyncBtn = findViewById(R.id.accountSetBtnSyncBtn);
        accountSetBtnLogoutBtn = findViewById(R.id.accountSetBtnLogoutBtn);
        mUserModel = LoginCtrl.getInstance().getUserModel();
        initData();
        setListener();
        // The switch link appears only when a user is logged in, the build is a desk project and
        // the bound device is not the main cashier.
        if(mUserModel!=null&&LMAppConfig.isDeskProject()&&!mUserModel.dcbBindDeviceIsMainCashier()){
            snEditItemView.setTestShowable(true);
            TextView testTv = snEditItemView.getTestTv();
            testTv.setText(I18nUtils.getString(R.string.qie_huan_shou_yin_ji));
            testTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Re-read so the dialog gets the current shop and cashier ids; if either is
                    // empty the user is told to log in again and no dialog opens.
                    mUserModel = LoginCtrl.getInstance().getUserModel();
                    if(mUserModel==null||TextUtils.isEmpty(mUserModel.getShopId())||TextUtils.isEmpty(mUserModel.getCashierId())){
                        AppInfoUtils.toast(I18nUtils.getString(R.string.deng_lu_xin_xi_gai_bian_dqing_zhong_xin_deng_lu_i));
                        return;
                    }
                    BindCasherFragment bindCasherFragment = BindCasherFragment.Companion.newInstance(mUserModel.getShopId(),mUserModel.getCashierId());
                    bindCasherFragment.setDefaultTermId(mUserModel.getDefaultTermId());
                    bindCasherFragment.setFormLogin(false);
                    bindCasherFragment.showNow(getChildFragmentManager(),"bind_appSn");
                    // The callback gets the new app serial and terminal id; it updates the
                    // terminal row the same way initData does, so an empty terminal id hides the
                    // row.
                    bindCasherFragment.setListener((appSn, s) -> {
                        mUserModel.setAppSn(appSn);
                        mUserModel.setTermId(s);
                        LMAppConfig.appSn = appSn;
                        if (!TextUtils.isEmpty(mUserModel.getTermId())) {
                            termNameEditItemView.setContentText(mUserModel.getTermId());
                            termNameEditItemView.setVisibility(View.VISIBLE);
                        } else {
                            termNameEditItemView.setVisibility(View.GONE);
                        }
                        snEditItemView.setContentText(LMAppConfig.appSn);
                        // The model is handed back to LoginCtrl before saveUserInfo, so the stored
                        // user info holds the new serial and terminal id.
                        LoginCtrl.getInstance().setUserModel(mUserModel);
                        LoginCtrl.getInstance().saveUserInfo();
                    });
                }
            });
        }
    }

    private void setListener() {
        accountSetBtnLogoutBtn.setOnClickListener(this);
        accountSetBtnSyncBtn.setOnClickListener(this);
    }

    /**
     * Does nothing when no user is logged in, so every row keeps its layout default.
     */
    private void initData() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) {
            return;
        }

        if (LMAppConfig.isPosProjectForMoblie()) {
            accountSetBtnLogoutBtn.setText(I18nUtils.getString(R.string.zhang_hao_qie_huan_1));
        } else {
            accountSetBtnLogoutBtn.setText(R.string.shift_logout);
        }
        // An empty shop id marks a merchant-level account: the sync button is hidden and the name
        // row shows the merchant name under a merchant title instead of the shop name.
        if (TextUtils.isEmpty(userModel.getShopId())) {
            accountSetBtnSyncBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userModel.getShopId())) {
            StringBuilder builder = new StringBuilder();
            builder.append(userModel.getShopName());
            // Outside stock and OEM KM builds the business mode goes in brackets on a second line,
            // e.g. shop name "North" gives "North", a newline, then "【", the mode label and "】".
            if (!LMAppConfig.isStockProject() && !LMAppConfig.isOEMKMApp()) {
                builder.append("\n【");
                builder.append(ConstHelps.getBusiStr(userModel.getBusiModel()));
                builder.append("】");
            }
            shopNameEditItemView.setContentText(builder.toString());
            // The title changes with the account type: warehouse name for store-house accounts,
            // store name otherwise.
            if (userModel.isStoreHouse()) {
                shopNameEditItemView.setTitle(I18nUtils.getString(R.string.cang_ku_ming_cheng));
            } else {
                shopNameEditItemView.setTitle(I18nUtils.getString(R.string.men_dian_ming_cheng));
            }
        } else {
            shopNameEditItemView.setTitle(I18nUtils.getString(R.string.shang_hu_ming_cheng));
            shopNameEditItemView.setContentText(userModel.getMchntName());
        }
        cashierNameEditItemView.setContentText(userModel.getCashierId());
        addressTv.setText(userModel.getAddress());
        openHouseEditItemView.setContentText(userModel.openHours());
        // The serial comes from LMAppConfig, not from the user model, so it shows the value the
        // bind callback last set.
        snEditItemView.setContentText(LMAppConfig.appSn);
        if (LMAppConfig.isStockProject()) {
            snEditItemView.setVisibility(View.GONE);
            appSnLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userModel.getTermId())) {
            termNameEditItemView.setContentText(userModel.getTermId());
            termNameEditItemView.setVisibility(View.VISIBLE);
        } else {
            termNameEditItemView.setVisibility(View.GONE);
        }

        // The pad serial row and its divider are shown or hidden together, and only on pad builds.
        if (LMAppConfig.IS_PAD) {
            padAppSnEditItemView.setVisibility(View.VISIBLE);
            padAppSnLineView.setVisibility(View.VISIBLE);
            padAppSnEditItemView.setContentText(LMAppConfig.padAppSn);
        } else {
            padAppSnEditItemView.setVisibility(View.GONE);
            padAppSnLineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.accountSetBtnLogoutBtn) {
            // Stock builds need a password and then always clear product data (logout(true));
            // other builds let the dialog checkbox decide whether product data is cleared.
            if (LMAppConfig.isStockProject()) {
                DialogUtils.showPassWordDialog(requireActivity(), true, new PasswordDialog.OnPwdListener() {
                    @Override
                    public void passwordCallback(String pwd) {
                        CommomDialog commomDialog = new CommomDialog(mContext);
                        commomDialog.setContent(I18nUtils.getString(R.string.tui_chu_zhang_hao_jiang_shan_chu_suo_you_ben_di_shu_ju_inqing_que_bao_shu_ju_yi_shang_chuan_i));
                        commomDialog.setPositiveButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.que_ding))
                                .setListener((dialog, confirm) -> {
                                    dialog.dismiss();
                                    if (confirm) {
                                        logout(true);
                                    }

                                });
                        commomDialog.show();
                    }
                }, null);
            } else {
                CommomDialog commomDialog = new CommomDialog(mContext);
                commomDialog.setContent(I18nUtils.getString(R.string.shi_fou_tui_chu_dang_qian_zhang_hao_j));
                commomDialog.setCheckBoxText(I18nUtils.getString(R.string.shi_fou_qing_chu_ben_di_suo_you_shang_pin_shu_ju_j));
                commomDialog.setPositiveButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.que_ding))
                        .setListener((dialog, confirm) -> {
                            dialog.dismiss();
                            if (confirm) {
                                logout(commomDialog.isCheckBoxChecked());
                            }

                        });
                commomDialog.show();
            }
        } else if (i == R.id.accountSetBtnSyncBtn) {
            syncShopInfo();
        }
    }

    /**
     * Returns early with a toast while a product sync is already running, so only one sync runs at
     * a time; the empty callback leaves the result to DialogUtils.updateProduct.
     */
    void syncProduct() {
        if (ProductSyncManager.getInstance().isSync()) {
            toast(I18nUtils.getString(R.string.toast_product_is_sync));
            return;
        }
        DialogUtils.updateProduct(getMainActivity(), true, new Callback() {
            @Override
            public void onCallback(boolean success, String errMsg, Object obj) {

            }
        });

    }

    void syncShopInfo() {
        // The progress dialog is shown before the request and dismissed first in the callback,
        // whether the request succeeds or fails.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().syncShopInfo(true, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                ActivityManager.getInstance().dismissDialog();
                if (result.success) {
                    // Product sync follows only for shop-role or single-shop users; other users
                    // get only the shop info refresh.
                    if (LoginCtrl.getInstance().getUserModel() != null && (LoginCtrl.getInstance().getUserModel().isShopRole() || LoginCtrl.getInstance().getUserModel().isSingleShop())) {
                        syncProduct();
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(result);
                }
            }
        });
    }

    /**
     * Any exception from the server logout is caught and printed, so the local logout below still
     * runs.
     */
    private void logout(boolean clearProductData) {
        try {
            DataManager.getInstance().logout(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(mContext, AppGlobals.INSTANCE.getLoginAct());
        // NEW_TASK with CLEAR_TASK makes the login activity the only one in a new task, and
        // finish() also closes the current one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
        EventBus.getDefault().post(new LogoutMessage());
        // The logged-out flag is saved right away, so the login state is kept as logged out.
        LoginCtrl.getInstance().setLogin(false);
        LoginCtrl.getInstance().saveUserInfo();
        // Product data is cleared only on request, but desk, other and print data are cleared on
        // every logout.
        if (clearProductData) {
            ProductSyncManager.getInstance().clearData();
        }
        SqliteProductManager.getInstance().clearDeskData();
        SqliteProductManager.getInstance().clearOtherData();
        SqliteProductManager.getInstance().clearPrintData();
        // On ZZTQ builds the stored table binding is also removed from MMKV.
        if (LMAppConfig.isZZTQProject()) {
            MmkvUtil.remove("TQ_BIND_TABLE");
        }
    }
}
