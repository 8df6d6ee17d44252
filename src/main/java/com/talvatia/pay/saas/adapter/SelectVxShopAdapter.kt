/*
 * Backs an expandable list in which each WxUserInfo account is a group and the entries of its
 * shopInfoList are the children. setList replaces the data and the region flag, then refreshes the
 * list. getGroupView picks the labels and the expand control from the account's role checks, and
 * getChildView draws each shop. Both views mark the row that matches the user logged in through
 * LoginCtrl, and both add a province-city-county line when hasRegionFilter is set. Taps are passed
 * on to onActionListener rather than handled here, and every call inflates a fresh binding instead
 * of reusing convertView.
 */
package com.talvatia.pay.saas.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ItemVxSelectShopBinding
import com.talvatia.pay.saas.databinding.ItemVxSeleectMnhBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.WxUserInfo
import com.talvatia.pay.translate.I18nUtils.getString

class SelectVxShopAdapter : BaseExpandableListAdapter() {
    /**
     * selectParent gets the group index when a group's showInfoView is tapped.
     * expandOrCollapseGroup is wired only for area and merchant-level groups that have shops, so
     * expanding is left to the listener.
     */
    interface OnActionListener {
        fun selectParent(index: Int)
        fun expandOrCollapseGroup(index: Int)
    }

    var selectShopId: String? = null
    /**
     * Stays null until setList is called. The count methods and getGroup return 0 or null while it
     * is null, but getChild dereferences it directly.
     */
    private var list: List<WxUserInfo>? = null

    /**
     * Read while a view is being built, so a change only shows after the next refresh, such as the
     * one setList triggers.
     */
    var hasRegionFilter = false
    var onActionListener: OnActionListener? = null

    fun setList(list: List<WxUserInfo>, hasRegionFilter: Boolean) {
        this.list = list
        this.hasRegionFilter = hasRegionFilter
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return if (list == null) 0 else list!!.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return if (list == null) 0 else list!![groupPosition].shopInfoList.size
    }

    override fun getGroup(groupPosition: Int): Any? {
        return if (list == null) null else list!![groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return list!![groupPosition].shopInfoList[childPosition]
    }

    /**
     * Ids are group positions, which is why hasStableIds returns false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // A child's id is its shop's shopId, cast through ShopInfoModel, and 0 when there is no
        // list.
        return if (list == null) 0 else (list!![groupPosition].shopInfoList[childPosition] as ShopInfoModel).shopId
    }

    fun setShopId(shopId: String?) {
        selectShopId = shopId
        this.notifyDataSetChanged()
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val vb = ItemVxSeleectMnhBinding.inflate(LayoutInflater.from(parent.context))
        // When info is null, only the divider visibility is set and an unfilled row is returned.
        val info = list?.get(groupPosition)
        info?.let {
            // These default texts are written first so that a role the branches below do not match
            // still shows a name and an account line. In that case flagTv and expandFy keep their
            // layout state.
            vb.name1Tv.text = it!!.mchntName
            vb.name2Tv.text = getString(R.string.zhang_hao_byis, it.account)
            vb.showInfoView.setOnClickListener {
                onActionListener?.selectParent(groupPosition)
            }
            // The role checks run in order and only the first match applies. A single shop is
            // tested before the shop, area and merchant-level roles.
            if (it.isSingleShop()) {
                //单店
                vb.flagTv.text = getString(R.string.dan_dian)
                if (TextUtils.isEmpty(it.shopName)) {
                    vb.name1Tv.text = it!!.mchntName
                } else {
                    // For example, mchntName "A" with shopName "B" shows "A(B)". An empty shopName
                    // shows just "A".
                    vb.name1Tv.text = it!!.mchntName + "(" + it.shopName + ")"
                }
                vb.name2Tv.text = getString(R.string.shang_hu_bian_hao_byis, it.mchntCd)
                vb.expandFy.visibility = View.GONE
            } else if (info.isShopRole()) {
                //门店
                vb.flagTv.text = getString(R.string.men_dian)
                vb.name2Tv.text = getString(R.string.men_dian_idbyis, it.shopId)
                vb.name1Tv.text = it!!.shopName
                vb.expandFy.visibility = View.GONE
            } else if (info.isAreaRole()) {
                vb.expandFy.visibility = View.GONE
                //区域
                vb.flagTv.text = getString(R.string.qu_yu)
                vb.name2Tv.text = getString(R.string.shang_hu_bian_hao_byis, it.mchntCd)
                if (!it.shopInfoList.isEmpty()) {
                    // The expand label is formatted with the number of shops, for example 3 for a
                    // list of three.
                    vb.expandTv.text = getString(R.string.yisdian, info.shopInfoList.size)
                    vb.expandFy.visibility = View.VISIBLE
                    vb.expandFy.setOnClickListener {
                        onActionListener?.expandOrCollapseGroup(groupPosition)
                    }
                } else {
                    vb.expandFy.visibility = View.GONE
                }
            } else if (info.isMchntLevelRole()) {
                //总部
                vb.flagTv.text = getString(R.string.zong_bu)
                vb.name2Tv.text = getString(R.string.shang_hu_bian_hao_byis, it.mchntCd)
                if (!it.shopInfoList.isEmpty()) {
                    vb.expandTv.text = getString(R.string.yisdian, info.shopInfoList.size)
                    vb.expandFy.visibility = View.VISIBLE
                    vb.expandFy.setOnClickListener {
                        onActionListener?.expandOrCollapseGroup(groupPosition)
                    }
                } else {
                    vb.expandFy.visibility = View.GONE
                }
            }
            // The arrow icon follows isExpanded even when expandFy is hidden.
            if (isExpanded) {
                vb.expandTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_green_down, 0)
            } else {
                vb.expandTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_green_end, 0)
            }
            //显示区域信息：省-市-区县
            if (hasRegionFilter) {
                // Non-empty parts are joined with "-". The region is skipped when it equals the
                // province, and the county is skipped when it equals either. For example, province
                // "X", region "X" and county "Y" give "X-Y". If no text results, the line is
                // hidden.
                val regionTxt = StringBuilder()
                if (!info!!.provNm.isNullOrEmpty()) regionTxt.append(info.provNm)
                if (!info!!.regionNm.isNullOrEmpty() && info.regionNm != info.provNm) {
                    if (regionTxt.isNotEmpty())
                        regionTxt.append("-")
                    regionTxt.append(info.regionNm)
                }
                if (!info!!.countyName.isNullOrEmpty() && info.countyName != info.provNm && info.countyName != info.regionNm) {
                    if (regionTxt.isNotEmpty())
                        regionTxt.append("-")
                    regionTxt.append(info.countyName)
                }
                if (regionTxt.isNotEmpty()) {
                    vb.regionTv.text = regionTxt.toString()
                    vb.regionTv.visibility = View.VISIBLE
                } else {
                    vb.regionTv.visibility = View.GONE
                }
            } else {
                vb.regionTv.visibility = View.GONE
            }

            // Inside this block, it is the user model. Marking only happens when the group's
            // mchntCd equals the user's. Otherwise selectIv and the selected state keep their
            // layout defaults, because a fresh binding is inflated each time.
            LoginCtrl.getInstance()?.userModel?.let {
                if (info.mchntCd == it.mchntCd) {
                    //在同一个商户下切换门店
                    if (!info.isSingleShop() && !TextUtils.isEmpty(it.shopId) && "0" != it.shopId) {
                        if (it.shopId == info.shopId) {
                            vb.selectIv.visibility = View.VISIBLE
                            vb.showInfoView.isSelected = true
                        } else {
                            vb.selectIv.visibility = View.GONE
                            vb.showInfoView.isSelected = false
                        }
                    } else {
                        vb.selectIv.visibility = View.VISIBLE
                        vb.showInfoView.isSelected = true
                    }
                }
            }
        }


        // The divider under the group shows only while it is expanded. It stays INVISIBLE when
        // collapsed, so the row keeps its height.
        if (isExpanded) {
            vb.line1.visibility = View.VISIBLE
        } else {
            vb.line1.visibility = View.INVISIBLE
        }

        return vb.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val vb = ItemVxSelectShopBinding.inflate(LayoutInflater.from(parent?.context))
        // The shop count is read once here and used to hide the divider after the last child.
        val groupSize = list?.get(groupPosition)?.shopInfoList?.size
        list?.get(groupPosition)?.let { groupInfo ->
            groupInfo.shopInfoList?.get(childPosition)?.let { it ->
                //显示区域信息：省-市-区县
                if (hasRegionFilter) {
                    val regionTxt = StringBuilder()
                    if (!it!!.provNm.isNullOrEmpty()) regionTxt.append(it.provNm)
                    if (!it!!.regionNm.isNullOrEmpty() && it.regionNm != it.provNm) {
                        if (regionTxt.isNotEmpty())
                            regionTxt.append("-")
                        regionTxt.append(it.regionNm)
                    }
                    if (!it!!.countyName.isNullOrEmpty() && it.countyName != it.provNm && it.countyName != it.regionNm) {
                        if (regionTxt.isNotEmpty())
                            regionTxt.append("-")
                        regionTxt.append(it.countyName)
                    }
                    if (regionTxt.isNotEmpty()) {
                        vb.regionTv.text = regionTxt.toString()
                        vb.regionTv.visibility = View.VISIBLE
                    } else {
                        vb.regionTv.visibility = View.GONE
                    }
                } else {
                    vb.regionTv.visibility = View.GONE
                }
                vb.name1Tv.text = it!!.shopName
                vb.name2Tv.text = getString(R.string.men_dian_idbyis, it.shopId)
                vb.flagTv.text = getString(R.string.men_dian)
                // With groupSize 3, children 0 and 1 show line1 and child 2 hides it. A null size
                // keeps the divider visible.
                if (groupSize == null || groupSize != childPosition + 1) {
                    vb.line1.visibility = View.VISIBLE
                } else {
                    vb.line1.visibility = View.INVISIBLE
                }
                // Compares the user's shopId string with this shop's shopId turned into a string.
                // If there is no user model or no shopId, the run block leaves the child
                // unselected.
                LoginCtrl.getInstance().userModel?.shopId?.let { shopId ->
                    if (shopId == it.shopId.toString()) {
                        vb.selectIv.visibility = View.VISIBLE
                        vb.selectView.isSelected = true
                    } else {
                        vb.selectIv.visibility = View.GONE
                        vb.selectView.isSelected = false
                    }
                } ?: run {
                    vb.selectIv.visibility = View.GONE
                    vb.selectView.isSelected = false
                }
            }
        }

        return vb.root
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child reports itself as selectable, so the list delivers child clicks to its click
     * listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var shopNameTv: TextView = itemView.findViewById(R.id.shopNameTv)

        /**
         * Does nothing when typeModel is null. Otherwise it shows the model's typeName in
         * shopNameTv.
         */
        fun setData(typeModel: ProductTypeModel?) {
            if (typeModel == null) {
                return
            }
            shopNameTv.text = typeModel!!.typeName
        }
    }

}
