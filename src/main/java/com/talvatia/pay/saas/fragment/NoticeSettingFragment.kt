/*
 * Full-screen dialog for choosing which notification categories are pushed. updateMsgModel is read
 * in onViewCreated to seed six checkboxes from its "1"/"0" flags, and each row click toggles its
 * box; nothing is saved while the dialog is open. onDismiss writes every box back into the model,
 * creating one if none was set, stamps the device id and passes it to DataManager.updateMsgSet.
 * onResume rechecks the system notification permission each time the screen returns, so the status
 * line reflects changes made in system settings.
 */
package com.talvatia.pay.saas.fragment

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
import com.talvatia.pay.translate.I18nUtils

class NoticeSettingFragment : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView; any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityNoticeSettingBinding

    /**
     * Holds string flags where only "1" means on; rewritten from the checkboxes on dismiss.
     */
    var updateMsgModel: UpdateMsgModel? = null

    companion object {
        /**
         * Created without an arguments bundle, so settings reach the dialog only through
         * updateMsgModel.
         */
        fun newInstance(): NoticeSettingFragment {
            val fragment = NoticeSettingFragment()
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists, making it transparent and full screen so only the
        // layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates against the dialog content view when present so layout params resolve against
        // the window; attachToRoot false leaves adding the view to the fragment.
        val view = inflater.inflate(
            R.layout.activity_notice_setting,
            dialog?.window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false
        )

        // Clearing background and padding on both window and decor view removes the default dialog
        // frame and inset.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        binding = ActivityNoticeSettingBinding.bind(view)


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setLeftClickListener {
            // Taps that ClickUtils reports as a fast double click are ignored.
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            //返回上一个界面
            dismiss()
        }

        // Only the exact string "1" checks a box; a null model, null field or any other value
        // leaves it unchecked, e.g. isTxnPush "0" leaves turnoverCb unchecked.
        binding.stockCb.isChecked = ("1" == updateMsgModel?.isStockPush)
        binding.supplyCb.isChecked = ("1" == updateMsgModel?.isSupplyPush)
        binding.turnoverCb.isChecked = ("1" == updateMsgModel?.isTxnPush)
        binding.sensitiveAuditCb.isChecked = ("1" == updateMsgModel?.isAuditPush)
        binding.sensitiveOperateCb.isChecked = ("1" == updateMsgModel?.isSensitiveOperPush)
        binding.colltionAmtCb.isChecked = ("1" == updateMsgModel?.isPaymentPush)

        // Each row toggles its checkbox so the whole row is the tap target; state lives only in
        // the views until dismiss.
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

        // Stock row shows only when the logged-in user has a non-empty shopId; a null user model
        // also hides it.
        if (TextUtils.isEmpty(LoginCtrl.getInstance().userModel?.shopId)) {
            binding.stockRl.visibility = View.GONE
        } else {
            binding.stockRl.visibility = View.VISIBLE
        }

        // Supply row shows only for a user model that is not an area role; no user model hides it.
        if (LoginCtrl.getInstance().userModel != null && !LoginCtrl.getInstance().userModel!!.isAreaRole) {
            binding.supplyRl.visibility = View.VISIBLE
        } else {
            binding.supplyRl.visibility = View.GONE
        }

    }


    override fun onResume() {
        super.onResume()
        //检测还有没有权限
        if (CheckNotifyPermissionUtils.checkNotifyPermission(activity)) {
            //有权限，隐藏提示信息
            binding.deviceNoticeTv.setTextColor(FyRes.getColor(R.color.nav_color))
            // Granted: removes the arrow and click listener so the label is only a status.
            binding.deviceNoticeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.deviceNoticeTv.text = I18nUtils.getString(R.string.tong_zhi_yi_kai_qi)
            binding.deviceNoticeTv.setOnClickListener(null)
        } else {
            //无权限，显示提示
            binding.deviceNoticeTv.text = I18nUtils.getString(R.string.qu_kai_qi)
            binding.deviceNoticeTv.setTextColor(FyRes.getColor(R.color.color_c11))
            binding.deviceNoticeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_right_jian, 0)
            // Not granted: the label opens the notification settings page through
            // CheckNotifyPermissionUtils.
            binding.deviceNoticeTv.setOnClickListener {
                CheckNotifyPermissionUtils.tryJumpNotifyPage(activity)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {

        // A missing model is replaced by an empty one so the chosen settings are still sent.
        if (updateMsgModel == null) {
            updateMsgModel = UpdateMsgModel()
        }
        updateMsgModel?.let {
            // The device id is overwritten on every dismiss with the current value from FyAbility.
            it.deviceId = FyAbility.getDeviceId()
            // Each box maps to "1" when checked and "0" otherwise, e.g. sensitiveOperateCb checked
            // sets isSensitiveOperPush to "1".
            if (binding.sensitiveOperateCb.isChecked) {
                it.isSensitiveOperPush = "1"
            } else {
                it.isSensitiveOperPush = "0"
            }
            if (binding.sensitiveAuditCb.isChecked) {
                it.isAuditPush = "1"
            } else {
                it.isAuditPush = "0"
            }
            // Hidden stock and supply rows are still written, keeping whatever state their boxes
            // were loaded with.
            if (binding.stockCb.isChecked) {
                it.isStockPush = "1"
            } else {
                it.isStockPush = "0"
            }
            if (binding.supplyCb.isChecked) {
                it.isSupplyPush = "1"
            } else {
                it.isSupplyPush = "0"
            }
            if (binding.colltionAmtCb.isChecked) {
                it.isPaymentPush = "1"
            } else {
                it.isPaymentPush = "0"
            }
            if (binding.turnoverCb.isChecked) {
                it.isTxnPush = "1"
            } else {
                it.isTxnPush = "0"
            }
            // Called on every dismiss, even when no box changed, because all fields are rewritten
            // unconditionally.
            DataManager.getInstance().updateMsgSet(it)
        }

        // The model is updated and handed off before the superclass dismiss handling runs.
        super.onDismiss(dialog)
    }


    override fun onDestroy() {
        super.onDestroy()

    }

}
