/*
 * Builds and shows a centered pop-up listing light and billing actions for one desk. tryShow
 * checks the logged-in user's light-control flag, the desk's light and desk status, the stored
 * order's charge type and several permission codes, and collects each allowed action as a label
 * paired with a callback. If at least one action remains, the dialog is created with that list,
 * and tapping a row runs its callback and then closes the dialog. Every callback goes through
 * sendMsg, which shows a loading dialog, sends the request and toasts either the returned message
 * or a success string.
 */
package com.talvatia.pay.saas.views

import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.PopDeskListActionMenuBinding
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.DataConstants

/**
 * Takes the host activity, used for the display width in show, and the ordered label-callback
 * pairs to render as rows.
 */
class DeskListActionMenuDialog(private val mActivity: FyBaseActivity, private val mActions: List<Pair<String,  () -> Unit>>) : BaseDialog(mActivity) {

    /**
     * The binding is inflated at construction from the activity that ActivityManager reports as
     * current, and becomes the content view in onCreate.
     */
    private var mBinding = PopDeskListActionMenuBinding.inflate(LayoutInflater.from(ActivityManager.getInstance().getCurrentActivity()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the decor padding so the content can fill the window width that show sets.
        this.window?.decorView?.setPadding(0, 0, 0, 0)
        setContentView(mBinding.root)
        mBinding.closeIv.setOnClickListener {
            dismiss()
        }
        mBinding.actionList.adapter = object : QuickAdapter<Pair<String,  () -> Unit>>(mActions) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_product_list_menu_action
            }

            // The click listener is attached once per holder and reads layoutPosition at click
            // time, so the callback that runs matches the row currently bound, even after
            // recycling.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                return super.onCreateViewHolder(parent, viewType).apply {
                    this.itemView.setOnClickListener {
                        // The callback runs before dismiss, so anything it starts, such as the
                        // loading dialog in sendMsg, begins while this dialog is still open.
                        mDatas.get(this.layoutPosition).second.invoke()
                        this@DeskListActionMenuDialog.dismiss()
                    }
                }
            }

            // A null holder or null data leaves the row unbound; otherwise only the label is
            // shown.
            override fun convert(holder: VH?, data: Pair<String, () -> Unit>?, position: Int) {
                if (holder == null) {
                    return
                }
                if (data == null) {
                    return
                }
                holder.setText(R.id.txtTv, data.first)
            }

        }
    }
    /**
     * Window attributes are changed after super.show, once the window is set up, and any exception
     * here is caught and ignored. The width is 70% of the display width, so a 1080 px display
     * gives 756 px.
     */
    override fun show() {
        try {
            super.show()
            val dialogWindow = this.window
            val d: Display = mActivity.windowManager.defaultDisplay
            val p: WindowManager.LayoutParams? = dialogWindow?.attributes
            p?.width = (d.width * 0.7).toInt()
            p?.gravity = Gravity.CENTER

            dialogWindow?.attributes = p
        } catch (e: Exception) {
        }
    }

    companion object {

        /**
         * The global loading dialog is dismissed in the callback whatever the outcome, and a
         * failed status toasts its own msg.
         */
        private fun sendMsg(deskInfoModel: DeskInfoModel, actionType: Int) {
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance().sendRecreationTempTurnLightMsg(deskInfoModel, actionType) { status ->
                ActivityManager.getInstance().dismissDialog()
                if (!status.success) {
                    AppInfoUtils.toast(status.msg)
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4))
                }
            }
        }

        /**
         * On phone POS builds the permission code is passed as a Long parsed from the string,
         * otherwise as the string itself, so every code given here must be numeric.
         */
        private fun checkPermission(permissionId: String): Boolean {
            return AppPermissionHelps.actionCheckPermission(if (LMAppConfig.isPhonePosProject()) permissionId.toLong() else permissionId)
        }

        @JvmStatic
        fun tryShow(activity: FyBaseActivity, deskInfoModel: DeskInfoModel) {
            val userModel =  LoginCtrl.getInstance().userModel
            // With no user, or a user without the light-control right, nothing is shown at all.
            if (userModel == null || !userModel.isCanControlLight) {
                return
            }
            val deskStatus = deskInfoModel.deskStatus
            val lightStatus = deskInfoModel.lightStatus
            // The charge type comes from the stored order looked up by actionId. Any missing link
            // in this chain leaves it null, which skips all billing actions below.
            val model = SqliteProductManager.getInstance().findOrder(deskInfoModel.actionId)
            val tableServiceFeeModel = model?.tableServiceFeeModel
            val detailDurationData = tableServiceFeeModel?.detailDurationData
            val chargeType = detailDurationData?.chargeType
            val actions = mutableListOf<Pair<String,  () -> Unit>>()

            // A light status of "0" offers the open action and "1" offers close. An empty status
            // offers both.
            if (checkPermission("501158") && (TextUtils.isEmpty(lightStatus) || "0" == lightStatus)) {
                actions.add(Pair<String,  () -> Unit>(I18nUtils.getString(R.string.kai_deng), {
                    sendMsg(deskInfoModel, DataConstants.RecreationTurnLightType.OPEN)
                }))
            }
            if (checkPermission("501158") && (TextUtils.isEmpty(lightStatus) || "1" == lightStatus)) {
                actions.add(Pair<String,  () -> Unit>(I18nUtils.getString(R.string.guan_deng), {
                    sendMsg(deskInfoModel, DataConstants.RecreationTurnLightType.CLOSE)
                }))
            }
            if (checkPermission("501161")) {
                // Temporary open needs a desk status other than "03" and the same light status as
                // the open action.
                if (deskStatus != "03" && (TextUtils.isEmpty(lightStatus) || "0" == lightStatus)) {
                    actions.add(Pair<String,  () -> Unit>(I18nUtils.getString(R.string.lin_shi_kai_deng), {
                        sendMsg(deskInfoModel, DataConstants.RecreationTurnLightType.TMP_OPEN)
                    }))
                }
            }
            if (chargeType != null) {
                // When the light status is set and is not "0", the two pause actions are offered
                // separately, each under its own permission. Otherwise a single pause entry
                // appears if either permission is held, and it sends the same type as
                // pause-with-light-off.
                if (!TextUtils.isEmpty(lightStatus) && "0" != lightStatus) {
                    if (chargeType != "02" && deskStatus != "02" && checkPermission("501154")) {
                        actions.add(Pair<String,  () -> Unit>(I18nUtils.getString(R.string.zan_ting_ji_fei_qie_guan_deng), {
                            sendMsg(deskInfoModel, DataConstants.RecreationTurnLightType.PAUSE_CHARGE_AND_LIGHT_OFF)
                        }))
                    }
                    if (chargeType != "02" && deskStatus != "02" && checkPermission("501171")) {
                        actions.add(Pair<String,  () -> Unit>(I18nUtils.getString(R.string.zan_ting_ji_fei_bu_guan_deng), {
                            sendMsg(deskInfoModel, DataConstants.RecreationTurnLightType.PAUSE_CHARGE)
                        }))
                    }
                } else {
                    if (chargeType != "02" && deskStatus != "02") {
                        if (checkPermission("501154") || checkPermission("501171")) {
                            actions.add(Pair<String,  () -> Unit>(I18nUtils.getString(R.string.zan_ting_ji_fei), {
                                sendMsg(deskInfoModel, DataConstants.RecreationTurnLightType.PAUSE_CHARGE_AND_LIGHT_OFF)
                            }))
                        }
                    }
                }
                // Resume is offered only when the desk status is "02", the opposite of the pause
                // entries' condition, so pause and resume never appear together.
                if (chargeType != "02" && deskStatus == "02" && checkPermission("501171")) {
                    actions.add(Pair<String,  () -> Unit>(I18nUtils.getString(R.string.ji_xu_ji_fei), {
                        sendMsg(deskInfoModel, DataConstants.RecreationTurnLightType.RESUME_CHARGE)
                    }))
                }
            }

            // An empty list means the dialog is never created.
            if (actions.isEmpty()) {
                return
            }
            DeskListActionMenuDialog(activity, actions).show()
        }
    }
}
