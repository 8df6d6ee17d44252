/*
 * Dialog fragment that shows one member's details in memberInfoView and closes from the title
 * bar's left button. A model set before the view exists is shown by initView, while refreshVipInfo
 * replaces the model and order afterwards. queryMemberInfos looks members up by phone through
 * DataManager and shows the first match.
 */
package com.talvatia.pay.saas.activity

import android.text.TextUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityMemberInfoBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils

class MemberInfoFragment : BaseDialogFragment() {

    lateinit var binding: ActivityMemberInfoBinding
    var model: MemberInfoModel? = null
    var orderModel: OrderModel? = null

    /**
     * Uses binding, so it must run after initView; calling it earlier throws because binding is
     * lateinit.
     */
    fun refreshVipInfo(model: MemberInfoModel?, orderModel: OrderModel?) {
        this.model = model
        this.orderModel = orderModel
        binding.memberInfoView.setModel(model)
    }

    override fun contentViewId(): Int {
        return R.layout.activity_member_info
    }

    override fun initView() {
        binding = ActivityMemberInfoBinding.bind(rootView)
        binding.memberInfoView.setModel(model)

        binding.titleBaseView.setLeftClickListener {
            dismiss()
        }
    }

    /**
     * An empty phone does nothing. An empty list keeps the current model, and a failed call toasts
     * its message and passes the response to handleHttpError.
     */
    private fun queryMemberInfos(phone: String) {
        if (TextUtils.isEmpty(phone)) return
        DataManager.getInstance().queryCustomerMultiPayWithPhone(
            true,
            if (orderModel == null) 0 else orderModel!!.orderNo,
            phone
        ) {
            val result = it.obj
            if (it.success && result is List<*>) {
                val list: MutableList<MemberInfoModel> =
                    result as MutableList<MemberInfoModel>
                if (list.size > 0) {
                    model = list[0]
                    binding.memberInfoView.setModel(model)
                }
            } else {
                AppInfoUtils.toast(it.msg)
                ActivityManager.getInstance().handleHttpError(it)
            }
        }
    }
}
