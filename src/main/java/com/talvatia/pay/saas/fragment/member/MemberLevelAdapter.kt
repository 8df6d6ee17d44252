/*
 * Binds member levels into a selection list whose row state mirrors the fragment's
 * selectMemberLevel; tapping a row writes the choice back to that fragment and the optional label,
 * then closes the fragment's level popup.
 */
package com.talvatia.pay.saas.fragment.member

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.MemberLevelInfo

class MemberLevelAdapter(data: List<MemberLevelInfo>,private val fragment: RegisterVipFragment,private val textView:TextView?) :
    QuickAdapter<MemberLevelInfo>(data){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_select_member_level
    }

    override fun convert(holder: VH, data: MemberLevelInfo, position: Int) {
        holder.setText(R.id.memberLevelNameTv,data.levelName)
        val selectIv=holder.getView<ImageView>(R.id.selectIv)
        // Rows match by levelName, not identity, so two levels with the same name would both show
        // as selected.
        if (data.levelName==fragment.selectMemberLevel?.levelName){
            selectIv.visibility=View.VISIBLE
            holder.itemView.setBackgroundColor(fragment.resources.getColor(R.color.welcome_bg))

        }else{
            holder.itemView.setBackgroundColor(fragment.resources.getColor(R.color.main_bg))

            selectIv.visibility=View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            // Tapping the already selected level changes nothing and only closes the popup.
            if (!TextUtils.equals(data.levelName,fragment.selectMemberLevel?.levelName)){
                fragment.selectMemberLevel=data
                textView?.text=data.levelName
            }
            fragment.memberLevelPW?.dissmiss()

        }
    }
}
