/*
 * Shows a full-screen upgrade prompt as a Dialog built on the given activity, and the caller must
 * set upgradeInfo before showing it or onCreate dismisses it at once. Confirm either opens the app
 * market and closes, or checks storage permissions. Once those are granted, it passes upgradeInfo
 * and this dialog to AppUpgradeManager.upgradeApk. Cancel, hidden for forced upgrades, runs
 * dissmissCallBack and then dismisses. setProgressBarTxt, when called, replaces the button row
 * with a percentage progress bar.
 */
package com.talvatia.pay.kds.fragment

import android.Manifest
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.UpgradeDialogBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.manager.AppUpgradeManager
import com.talvatia.pay.saas.model.UpgradeAppVersionModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.util.AppGlobals
import pub.devrel.easypermissions.EasyPermissions

class AppUpgradeFragment(var activity: AppCompatActivity) :
    Dialog(activity, R.style.FullScreenDialog), View.OnClickListener,
    EasyPermissions.PermissionCallbacks {
    var upgradeInfo: UpgradeAppVersionModel? = null
    lateinit var binding: UpgradeDialogBinding

    /**
     * This is invoked only by the cancel button, not by dismiss in general, so closing through
     * confirm doesn't run it.
     */
    var dissmissCallBack: (() -> Unit)? = null

    /**
     * These read and write storage permissions are checked before AppUpgradeManager.upgradeApk is
     * called; the market route needs none.
     */
    private var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onStart() {
        super.onStart()
        // ColorDrawable(0) is fully transparent, and the MATCH_PARENT layout makes the dialog's
        // window cover the screen.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without upgrade data the dialog closes before binding is inflated, so nothing may touch
        // the lateinit binding afterwards.
        if (upgradeInfo == null) {
            dismiss()
            return
        }
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = UpgradeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside taps don't close it and onKeyDown holds back Back, so only the buttons end the
        // dialog.
        setCanceledOnTouchOutside(false)

        initViews()
    }

    override fun onClick(v: View?) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning false for Back bypasses Dialog's own Back handling, which would otherwise
        // cancel it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun initViews() {
        binding.confirmTv.setOnClickListener {
            // Fast repeat taps are dropped so the market isn't opened or permissions requested
            // twice.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The market is opened from the current foreground activity; the other route starts
            // the permission check with request code 0.
            if (AppInfoUtils.isSupportMarket()) {
                //跳转应用市场
                AppInfoUtils.openAppMarket(ActivityManager.getInstance().getCurrentActivity())
                dismiss()
            } else {
                appRequestPermissions(permissions, I18nUtils.getString(R.string.ban_ben_geng_xin_dxu_yao_fang_wen_du_xie_quan_xian_quan_xian_ddan_jin_xian_yu_cheng_xu_shi_yong_dgan_xie_nin_de_pei_he), 0);
            }
        }
        binding.cancelTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (dissmissCallBack != null) {
                dissmissCallBack?.invoke();
            }
            dismiss()
        }
        upgradeInfo?.let {
            // A forced upgrade hides Cancel, leaving confirm as the only way out.
            val forceUpgrade = it.isForceUpgrade()
            if (forceUpgrade) {
                //强制更新
                binding.cancelTv.visibility = View.GONE
            } else {
                binding.cancelTv.visibility = View.VISIBLE
            }
            //更新提示信息
            binding.contentTv.text = it.remark
        }
        binding.versionTitleTv.text = I18nUtils.getString(R.string.ban_ben_geng_xin)
    }

    fun setProgressBarTxt(totalSize: Long, progressSize: Long) {
        // Multiplying by 1.0f gives float division, e.g. 512 of 2048 bytes gives 0.25 * 100 = 25;
        // a totalSize of 0 gives NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
        val i = (progressSize * 1.0f / (totalSize * 1.0f) * 100).toInt()
        binding.bottomView.visibility = View.GONE
        binding.flProgress.visibility = View.VISIBLE
        binding.progressBar.progress = i
        binding.tvProgress.text = "$i%"
    }

    /**
     * 请求权限
     */
    fun appRequestPermissions(
        perms: Array<String>,
        prompt: String,
        requestCode: Int,
    ) {

        // When permissions are already held, the grant callback runs directly, so
        // onPermissionsGranted is the one place upgradeApk is called. Otherwise DialogUtils shows
        // the prompt first.
        if (EasyPermissions.hasPermissions(context, *perms)) {
            onPermissionsGranted(requestCode, perms.asList())
        } else {
            DialogUtils.showPermissionDialog(context, prompt) {
                // The request is made through the activity, so the system delivers its result to
                // the activity.
                EasyPermissions.requestPermissions(
                    activity,
                    prompt,
                    requestCode,
                    *perms
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        // If AppGlobals.get() is null, nothing starts; upgradeInfo!! relies on onCreate having
        // dismissed the dialog when upgradeInfo was null.
        AppGlobals.get()?.let {
            AppUpgradeManager.upgradeApk(it, upgradeInfo!!, this)
        }
    }
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
    }
}
