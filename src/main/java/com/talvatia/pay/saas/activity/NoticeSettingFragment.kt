/*
 * Shows the user's notification-push settings as a full-screen dialog of six switches, filled from
 * updateMsgModel, and saves them when it closes. onCreateView inflates the layout and strips the
 * window background and padding, and onStart stretches the window to the whole screen.
 * onViewCreated turns each "1" flag into a checked box, lets each row toggle its box, and shows or
 * hides the stock and supply rows by login role. onResume refreshes the device-permission label.
 * onDismiss writes every box back as "1" or "0" with the device id and hands the model to
 * DataManager, so callers must set updateMsgModel before the view is created.
 */
package com.talvatia.pay.saas.activity

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityNoticeSettingBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.params.UpdateMsgModel
import com.talvatia.pay.saas.utils.CheckNotifyPermissionUtils
import com.talvatia.pay.saas.utils.ClickUtils

class NoticeSettingFragment : AppCompatDialogFragment() {

    companion object {
        fun newInstance(): NoticeSettingFragment {
            return NoticeSettingFragment()
        }
    }

    /**
     * Assigned in onCreateView. onViewCreated, onResume and onDismiss all read it and would throw
     * if the view had not been created.
     */
    lateinit var binding: ActivityNoticeSettingBinding
    //通知设置
    var updateMsgModel: UpdateMsgModel? = null
    /**
     * Runs on each start, so the window is reset to transparent and full screen every time the
     * dialog becomes visible.
     */
    override fun onStart() {
        super.onStart()
        var window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        var window = dialog?.window
        // The window's content view only supplies layout params, because attachToRoot is false.
        // With no window, or no content view, the container is used instead.
        var vg = if (null == window) {
            container
        } else {
            (window.findViewById<ViewGroup>(android.R.id.content) ?: container)
        }
        val v = inflater.inflate(
            R.layout.activity_notice_setting,
            vg, false
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        v.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = ActivityNoticeSettingBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setLeftClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setLeftClickListener
            }
            dismiss()
        }
        // A null model, or any value other than "1", leaves the box unchecked; for example,
        // isTxnPush of "0" or null both give false.
        binding.stockCb.isChecked = "1".equals(updateMsgModel?.isStockPush)
        binding.supplyCb.isChecked = "1".equals(updateMsgModel?.isSupplyPush)
        binding.turnoverCb.isChecked = "1".equals(updateMsgModel?.isTxnPush)
        binding.sensitiveAuditCb.isChecked = "1".equals(updateMsgModel?.isAuditPush)
        binding.sensitiveOperateCb.isChecked = "1".equals(updateMsgModel?.isSensitiveOperPush)
        binding.colltionAmtCb.isChecked = "1".equals(updateMsgModel?.isPaymentPush)
        // Tapping anywhere on a row flips its checkbox, so the row and its box act as one control.
        binding.sensitiveAuditRl.setOnClickListener {
            binding.sensitiveAuditCb.isChecked = !binding.sensitiveAuditCb.isChecked
        }
        binding.sensitiveOperateRl.setOnClickListener {
            binding.sensitiveOperateCb.isChecked = !binding.sensitiveOperateCb.isChecked
        }
        binding.colltionAmtRl.setOnClickListener {
            binding.colltionAmtCb.isChecked = !binding.colltionAmtCb.isChecked
        }
        binding.turnoverRl.setOnClickListener {
            binding.turnoverCb.isChecked = !binding.turnoverCb.isChecked
        }
        binding.stockRl.setOnClickListener {
            binding.stockCb.isChecked = !binding.stockCb.isChecked
        }
        binding.supplyRl.setOnClickListener {
            binding.supplyCb.isChecked = !binding.supplyCb.isChecked
        }

        // Stock row only with a shop; supply row only for non-area roles
        val userModel = LoginCtrl.getInstance().userModel
        // TextUtils.isEmpty treats null as empty, so a missing user model also hides the stock
        // row. A hidden row's box keeps its state, and onDismiss still saves it.
        if (TextUtils.isEmpty(userModel?.shopId)) {
            binding.stockRl.visibility = View.GONE
        } else {
            binding.stockRl.visibility = View.VISIBLE
        }
        // Only an explicit false shows the supply row, because a null user or a null isAreaRole
        // both fail this comparison.
        if (userModel?.isAreaRole == false) {
            binding.supplyRl.visibility = View.VISIBLE
        } else {
            binding.supplyRl.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so coming back from the system notification page updates
        // the label.
        if (CheckNotifyPermissionUtils.checkNotifyPermission(activity)) {
            binding.deviceNoticeTv.setTextColor(FyRes.getColor(R.color.nav_color))
            binding.deviceNoticeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.deviceNoticeTv.setText("通知已开启")
            // Clearing the listener stops the label from opening the settings page once
            // notifications are already on.
            binding.deviceNoticeTv.setOnClickListener(null)
        } else {
            binding.deviceNoticeTv.setText("去开启")
            binding.deviceNoticeTv.setTextColor(FyRes.getColor(R.color.color_c11))
            binding.deviceNoticeTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_right_jian,
                0
            )

            binding.deviceNoticeTv.setOnClickListener {
                CheckNotifyPermissionUtils.tryJumpNotifyPage(activity)
            }
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        // The model is created here when none was passed, so a save is still sent. Its unset
        // fields keep UpdateMsgModel's defaults.
        if (updateMsgModel == null) {
            updateMsgModel = UpdateMsgModel()
        }
        updateMsgModel?.run {
            this.deviceId = FyAbility.getDeviceId()
            // 0代表关，1代表开

            if (binding.sensitiveOperateCb.isChecked) {
                this.isSensitiveOperPush = "1"
            } else {
                this.isSensitiveOperPush = "0"
            }

            if (binding.sensitiveAuditCb.isChecked) {
                this.isAuditPush = "1"
            } else {
                this.isAuditPush = "0"
            }

            if (binding.stockCb.isChecked) {
                this.isStockPush = "1"
            } else {
                this.isStockPush = "0"
            }

            if (binding.supplyCb.isChecked) {
                this.isSupplyPush = "1"
            } else {
                this.isSupplyPush = "0"
            }

            if (binding.colltionAmtCb.isChecked) {
                this.isPaymentPush = "1"
            } else {
                this.isPaymentPush = "0"
            }

            if (binding.turnoverCb.isChecked) {
                this.isTxnPush = "1"
            } else {
                this.isTxnPush = "0"
            }

            // The model is non-null by this point, so the settings are sent on every dismiss, even
            // when no box changed.
            DataManager.getInstance().updateMsgSet(this)
        }
        // The parent call comes after the save because the block above reads the checkboxes
        // through binding.
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
