/*
 * Draws the left-hand list of spec groups for SelectPropertiesFragment. The row whose specTempId
 * matches the fragment's defaultId becomes an add button that opens CreateOrEditSpecFragment.
 * Every other row shows the group name, a highlight for the selected group, a badge counting
 * entries in selectMap and a source label. Tapping a group makes it the fragment's
 * currentParentModel and reloads the detail list. The fragment's mlist, currentParentModel and
 * selectMap are read and changed directly.
 */
package com.talvatia.pay.saas.fragment

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.CreateOrEditSpecFragment
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class SpecGroupAdapter(private val parentFragment: SelectPropertiesFragment,list: MutableList<ShopSpecModel>?) : QuickAdapter<ShopSpecModel>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_web_product_type
    }

    override fun convert(holder: VH?, data: ShopSpecModel, position: Int) {
        val countTv:TextView? = holder?.getView(R.id.topCountTv)
        val btn:CheckBox? = holder?.getView(R.id.topBtn)
        val lineIcon:View? = holder?.getView(R.id.line)
        val sourceType:TextView? = holder?.getView(R.id.sourceType)

        val rootView: View? = holder?.getView(R.id.rootView)
        val addBtn:TextView? = holder?.getView(R.id.addBtn)
        // The add row hides the normal group layout and shows only the button, labelled "+ "
        // followed by the spec name.
        if(data.specTempId == parentFragment.defaultId){
            rootView?.visibility = View.GONE
            addBtn?.visibility = View.VISIBLE
            addBtn?.text = "+ "+data.specName
            addBtn?.setOnClickListener(View.OnClickListener {
                if(ClickUtils.isFastDoubleClick()){
                    return@OnClickListener
                }
                val showDialog = CreateOrEditSpecFragment.newInstance("", false,true)
                showDialog.isFeeding = parentFragment.isFeeding()
                showDialog.show(parentFragment.childFragmentManager,"create_spec")
                showDialog.listener = object : CreateOrEditSpecFragment.ActiontListener{
                    override fun callBack(mSpecModel: ShopSpecModel?) {
                        if (mSpecModel != null) {
                            if(parentFragment.mlist.isNotEmpty()){
                                // The new group goes in before the last element, so the entry
                                // SpecGroupLoader appended last stays at the end. For example, [A,
                                // B, last] becomes [A, B, new, last].
                                parentFragment.mlist.add(parentFragment.mlist.size-1,mSpecModel)
                            }else{
                                // In an empty list the new group is added first and
                                // defaultLeftModel after it, so the trailing entry is still last.
                                parentFragment.mlist.add(mSpecModel)
                                parentFragment.defaultLeftModel?.let { parentFragment.mlist.add(it) }
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            })
        }else{
            rootView?.visibility = View.VISIBLE
            addBtn?.visibility = View.GONE
            btn?.text = data.specName
            holder?.getView<TextView>(R.id.typeNameTv)?.text = data.specName
            // The highlight is decided by equality with currentParentModel, so exactly the
            // selected group is marked on each redraw.
            rootView?.isSelected = data== parentFragment.currentParentModel
            countTv?.visibility = View.GONE
            // The badge appears only for a non-empty selection list. Three selected items show
            // "3", while a missing key or an empty list leaves it hidden.
            if(parentFragment.selectMap.containsKey(data)){
               val list = parentFragment.selectMap[data]
                if(list?.isNotEmpty() == true){
                    countTv?.visibility = View.VISIBLE
                    countTv?.text = list.size.toString()
                }
            }
            // The headquarters or store source label appears only for a white-flag merchant that
            // has a non-empty shopId and more than one shop.
            if(parentFragment.mUserModel.isWhiteMchntFlag && !TextUtils.isEmpty(parentFragment.mUserModel.shopId) && !parentFragment.mUserModel.isSingleShop){
                sourceType?.visibility = View.VISIBLE
                if(data.isHQSource){
                    sourceType?.text = I18nUtils.getString(R.string.zong_bu_lai_yuan)
                }else{
                    sourceType?.text = I18nUtils.getString(R.string.men_dian_lai_yuan)
                }
            }else {
                sourceType?.visibility = View.GONE
            }

            holder?.itemView?.setOnClickListener(View.OnClickListener {
                if(ClickUtils.isFastDoubleClick()){
                    return@OnClickListener
                }
                // Tapping the group that is already selected does nothing, so the right-hand list
                // is not rebuilt.
                if(data.equals(parentFragment.currentParentModel)) return@OnClickListener
                parentFragment.currentParentModel = data
                parentFragment.addDataToRightList(data.detailList)
                parentFragment.handleNoView()
                // Both adapters are refreshed, because the highlight moved in this list and the
                // detail list's data changed.
                notifyDataSetChanged()
                parentFragment.detailAdapter?.notifyDataSetChanged()
            })
        }

    }
}
