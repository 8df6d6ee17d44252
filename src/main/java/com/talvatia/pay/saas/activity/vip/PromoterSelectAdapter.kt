package com.talvatia.pay.saas.activity.vip

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.PromoterModel

/**
 * Promoter picker rows. The selected promoter lives in the activity's params, so this
 * adapter holds no selection state of its own.
 */
class PromoterSelectAdapter(
    list: List<PromoterModel?>,
    private val activity: VipRechargeActivity
) :
    QuickAdapter<PromoterModel>(list) {
    override fun convert(holder: VH, data: PromoterModel?, position: Int) {
        holder.setText(R.id.txtTv, data?.promoterName)
        val selectIv = holder.getView(R.id.selectIv) as ImageView

        // When both promoterNo values are null, including when params is null, the row is
        // shown as selected.
        if (data?.promoterNo == activity.params?.promoterNo) {
            selectIv.visibility = View.VISIBLE
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity.baseContext, R.color.welcome_bg))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity.baseContext, R.color.main_bg))
            selectIv.visibility = View.INVISIBLE

        }
        holder.itemView.setOnClickListener {

            // Tapping the selected row clears the choice by setting promoterNo to an empty string;
            // tapping another row selects it. Either way the popup closes.
            if (TextUtils.equals(data?.promoterNo, activity.params?.promoterNo)) {
                activity.params?.promoterNo = ""
                activity.promoterTv!!.text = ""
            } else {
                activity.params?.promoterNo = data?.promoterNo
                activity.promoterTv!!.text = data?.promoterName
            }
            activity.promoterPopWindow!!.dissmiss()
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_select_prome
    }
}
