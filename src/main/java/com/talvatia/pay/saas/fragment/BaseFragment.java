/*
 * Base for the app's screen fragments, built on FyBaseFragment and acting as the EasyPermissions
 * callback. onViewCreated finds the shared title bar and reads from LoginCtrl whether the
 * logged-in user is a store-house account. It then hands over to the subclass's initView.
 * Lifecycle overrides track whether the fragment is resumed (isFront) and hidden (isFragmentHide).
 * Helpers start activities with a "_model" or "_index" extra, and getModel reads the model back
 * from the host's intent. The permission path shows an explanation dialog before asking the
 * system, and EasyPermissions routes results to onPermissionsGranted and onPermissionsDenied.
 */
package com.talvatia.pay.saas.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.baselibrary.ui.FyBaseFragment;
import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.views.TitleBarView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends FyBaseFragment implements EasyPermissions.PermissionCallbacks, View.OnClickListener {



    public TitleBarView titleBarLayout;
    public final String TAG = getClass().getSimpleName();
    protected ViewGroup viewGroup;
    /**
     * Stays false when no user model is logged in, and is refreshed on every onViewCreated.
     */
    protected boolean isStoreLogin = false;
    protected boolean isFragmentHide = false;
    /**
     * True between onResume and onPause.
     */
    protected boolean isFront = false;
    public String flag = "";

    public BaseFragment() {

    }

    /**
     * Casts the host activity. requireActivity throws when the fragment is detached, and the cast
     * fails for a host that is not a BaseActivity.
     */
    public BaseActivity getMainActivity() {
        return (BaseActivity) requireActivity();

    }

    /**
     * getView() is null outside the created-view span, so call this only from onViewCreated
     * onward.
     */
    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.d("fragment", getClass().getSimpleName() + " onViewCreated onViewCreated");
        // Null when the layout has no include_title_bar_layout, and the title helpers check for
        // that.
        titleBarLayout = findViewById(R.id.include_title_bar_layout);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            isStoreLogin = userModel.isStoreHouse();
        }
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("fragment", getClass().getSimpleName() + " onCreate");
    }

    protected abstract void initView();

    @Override
    public void onClick(View v) {

    }

    protected void toast(int res) {
        if (res < 0) {
            return;
        }
        String string = getString(res);
        toast(string);
    }

    public void toast(String toast) {
        AppInfoUtils.toast(toast);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentHide = hidden;
    }

    public void setTitle(CharSequence ch) {
        if (titleBarLayout != null) {
            titleBarLayout.setTitle(ch.toString());
        }
    }

    public void setTitle(int ch) {
        // Ids of 0 or less are ignored.
        if (titleBarLayout != null && ch > 0) {
            titleBarLayout.setTitle(getString(ch));
        }
    }

    public void setBackHidde() {
        if (titleBarLayout != null) {
            titleBarLayout.setLeftBackViewVisible(View.GONE);
            titleBarLayout.setLeftTextViewVisible(View.GONE);
        }
    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(requireActivity(), clazz));
    }

    public void startActivity(Class clazz, Serializable model) {
        Intent intent = new Intent(requireActivity(), clazz);
        // A null model adds no extra, so getModel on the started screen returns null.
        if (model != null) {
            intent.putExtra("_model", model);
        }

        startActivity(intent);
    }

    public void startActivity(Class clazz, String index) {
        Intent intent = new Intent(requireActivity(), clazz);
        if (index != null) {
            intent.putExtra("_index", index);
        }

        startActivity(intent);
    }

    /**
     * Stores "_index" as an int, while the String overload stores it as a string under the same
     * key. The reader must use the matching getter.
     */
    public void startActivity(Class clazz, int index) {
        Intent intent = new Intent(requireActivity(), clazz);
        intent.putExtra("_index", index);
        startActivity(intent);
    }

    public void onResumeCommon() {
        Logger.d("fragment", getClass().getSimpleName() + " onResumeCommon");
    }

    public void onPauseCommon() {
        Logger.d("fragment", getClass().getSimpleName() + " onPauseCommon");
    }

    /**
     * Default back handling finishes the host activity and returns true; subclasses can override
     * it.
     */
    protected boolean onBackAction() {
        requireActivity().finish();
        return true;
    }

    /**
     * Reads the host activity's intent, not the fragment's arguments. getActivity() is null once
     * the fragment is detached.
     */
    public Serializable getModel() {
        return getActivity().getIntent().getSerializableExtra("_model");
    }


    public void appRequestPermissions(String[] perms, String showMsg, int code) {
        // Example: if NfcPayDeviceManager reports a pay device, perms {CAMERA} counts as granted
        // at once with no system request. {CAMERA, RECORD_AUDIO}, or any request on a device
        // without a pay device, goes through the normal check.
        if (NfcPayDeviceManager.getInstance().hasPayDevice() && perms != null && perms.length == 1 && Manifest.permission.CAMERA.equals(perms[0])) {
            onPermissionsGranted(code, Arrays.asList(perms));
        } else if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            onPermissionsGranted(code, Arrays.asList(perms));
        } else {
            // The explanation dialog comes first, and the system request starts only after OK. Its
            // result comes back through onRequestPermissionsResult.
            DialogUtils.showPermissionDialog(requireContext(), showMsg, new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    EasyPermissions.requestPermissions(BaseFragment.this, showMsg, code, perms);
                }
            });
        }
    }

    public boolean hasPermissions(String[] perms) {
        // Applies the same camera exemption as appRequestPermissions, so checks and requests
        // agree.
        if (NfcPayDeviceManager.getInstance().hasPayDevice() && perms != null && perms.length == 1 && Manifest.permission.CAMERA.equals(perms[0])) {
            return true;
        } else {
            return EasyPermissions.hasPermissions(requireContext(), perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Empty by default; subclasses that request permissions override these to act on the request
     * code.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
