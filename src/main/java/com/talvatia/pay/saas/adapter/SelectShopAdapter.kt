/*
 * Feeds an expandable list with shops grouped by ShopGroupModel: each group row shows the group
 * name, and each child row shows one shop's name, number label and logo. The data is swapped in
 * through setList, which triggers a redraw, and positions index straight into it. A child row is
 * marked selected when its shop id matches the logged-in user's shop id.
 */
package com.talvatia.pay.saas.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.translate.I18nUtils

class SelectShopAdapter : BaseExpandableListAdapter() {

    /**
     * This stays null until setList is called, and until then the count methods report zero so the
     * list draws nothing.
     */
    private var list: List<ShopGroupModel>? = null

    fun setList(list: List<ShopGroupModel>) {
        this.list = list
        notifyDataSetChanged()
    }


    override fun getGroupCount() = if (list == null) 0 else list!!.size

    override fun getChildrenCount(groupPosition: Int): Int {
        return if (list == null) 0 else list!![groupPosition].groupItemInfoList.size
    }

    override fun getGroup(groupPosition: Int): Any? {
        return list?.get(groupPosition)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return list?.get(groupPosition)?.groupItemInfoList?.get(childPosition)
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are the shop ids, but hasStableIds returns false, so the list view does not
        // rely on them across data changes.
        return if (list == null) 0 else list!![groupPosition].groupItemInfoList[childPosition].shopId
    }

    /**
     * This is changed through setShopId, which redraws the list, while child rows take their
     * selection state from LoginCtrl's current user.
     */
    var selectShopId: String? = null

    fun setShopId(shopId: String?) {
        selectShopId = shopId
        notifyDataSetChanged()
    }

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new row is inflated on every call and convertView is not used; the group row layout
        // must have a TextView as its root, or the cast fails.
        val view: TextView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shop_group_title, parent, false) as TextView
        val group: ShopGroupModel? = list?.get(groupPosition)
        if (group != null) {
            view.text = group.groupName
        }
        return view
    }

    override fun getChildView(
        groupPosition: Int, childPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup?
    ): View {
        val view: View = LayoutInflater.from(parent?.context).inflate(R.layout.item_sub_shop, parent, false)
        val shopNameTv: TextView = view.findViewById(R.id.shopNameTv)
        val shopNmTv: TextView = view.findViewById(R.id.shopNmTv)
        val shopIv: ImageView = view.findViewById(R.id.shopIv)
        val selectIv: ImageView? = view.findViewById(R.id.selectIv)
        val selectCl: View? = view.findViewById(R.id.selectCl)
        val model = this.list!![groupPosition].groupItemInfoList[childPosition]
        shopNameTv.text = model.shopName
        shopNmTv.text = I18nUtils.getString(R.string.men_dian_hao_byis, model.shopId)
        // The shop ids are compared in string form. If the user or its shop id is null, neither
        // branch runs and the row keeps the layout's default visibility and selection.
        LoginCtrl.getInstance().userModel?.shopId?.let {
            if (it == model.shopId.toString()) {
                selectIv?.visibility = View.VISIBLE
                selectCl?.isSelected = true
            } else {
                selectIv?.visibility = View.GONE
                selectCl?.isSelected = false
            }
        }
        // The default picture shows while the logo loads.
        GlideHelp.requestManager()
            .load(model.shopLogo)
            .fitCenter()
            .placeholder(R.mipmap.icon_defaut_pic)
            .into(shopIv)
        return view
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shopNameTv: TextView = itemView.findViewById(R.id.shopNameTv)

        /**
         * A null type model leaves the row text unchanged.
         */
        fun setData(typeModel: ProductTypeModel?) {
            if (typeModel == null) {
                return
            }
            shopNameTv.text = typeModel.typeName
        }
    }
}
