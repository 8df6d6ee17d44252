/*
 * Binds a two-level list of ProductTypeModel rows, where each parent row can show a nested list of
 * its sub types and marks its selected state by looking up activity.typeIds. Tapping a parent row
 * toggles the parent together with all of its sub types. Tapping a sub type toggles only that sub
 * type but keeps the parent's id in step with it. Both levels read and write the same
 * activity.typeIds collection, so the selection survives rebinding, while each row's fold state is
 * kept in the model's own isCheck flag.
 */
package com.talvatia.pay.saas.activity.product.ocr

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl

class AiTypeAdapter(private val activity: AiSetecltProductTypeActivity,list:MutableList<ProductTypeModel>?):
    QuickAdapter<ProductTypeModel>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_ai_type
    }

    override fun convert(holder: VH?, data: ProductTypeModel?, position: Int) {
        holder?.setText(R.id.typeNameTv,data?.typeName)
        val  selectTpyeIV = holder?.getView<ImageView>(R.id.selectTypeIv)
        selectTpyeIV?.isSelected = activity.typeIds.contains(data?.typeId)
        val subRv  =  holder?.getView<RecyclerView>(R.id.rv_sub_type_list)
        val foldIv = holder?.getView<ImageView>(R.id.iv_type_fold)
        if (data?.subTypeList.isNullOrEmpty()){
            foldIv?.visibility = View.GONE
            subRv?.visibility = View.GONE
        } else{
            foldIv?.visibility = View.VISIBLE
            // An isCheck value of false shows the sub list with the down arrow, and true hides it;
            // the click handler below flips between these two states.
            if (data?.isCheck == false){
                foldIv?.setImageResource(R.mipmap.arrow_down_black)
                subRv?.visibility = View.VISIBLE
            }else{
                foldIv?.setImageResource(R.mipmap.arrow_up_black)
                subRv?.visibility = View.GONE
            }
            foldIv?.setOnClickListener {
                data?.isCheck=!(data?.isCheck ?: false)
                // A full rebind redraws the arrow and the sub list's visibility for the row that
                // was tapped.
                notifyDataSetChanged()
            }
            RecyclerViewUitl.setVertcal(subRv)
            // A new inner adapter is built on every bind over this row's subTypeList, so it always
            // reflects the current model.
            val adapter = object :QuickAdapter<ProductTypeModel>(data?.subTypeList){
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_ai_sub_type
                }

                override fun convert(holder: VH?, subData: ProductTypeModel?, position: Int) {
                    holder?.setText(R.id.subTypeNameTv,subData?.typeName)
                    val selectSubTypeIv = holder?.getView<ImageView>(R.id.selectSubTypeIv)
                    selectSubTypeIv?.isSelected = activity.typeIds.contains(subData?.typeId)
                    holder?.itemView?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // For example, take parent 5 with subs 7 and 8 and nothing selected:
                        // tapping 7 gives {5, 7}, and tapping 7 again removes 7 and then 5,
                        // because neither 7 nor 8 is still selected.
                        if (activity.typeIds.contains(subData?.typeId)) {
                            activity.typeIds.remove(subData?.typeId)
                            // Deselect the parent type once none of its sub types is selected
                            if (data!!.subTypeList.none { sub -> activity.typeIds.contains(sub.typeId) }) {
                                activity.typeIds.remove(data.typeId)
                            }
                        }else{
                            // The parent is added before the sub type if it is absent, so a parent
                            // is in typeIds whenever any of its sub types was picked here.
                            if (!activity.typeIds.contains(data?.typeId)) {
                                activity.typeIds.add(data?.typeId!!)
                            }
                            subData?.typeId?.let { activity.typeIds.add(it) }
                        }
                        // The activity's adapter is refreshed, not this inner one, so the parent
                        // row's icon is redrawn after the parent id has changed.
                        activity.adapter?.notifyDataSetChanged()
                    }
                }

            }
            subRv?.adapter = adapter
        }
        val wrapLl = holder?.getView<LinearLayout?>(R.id.ll_type_wrap)
        wrapLl?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // A selected parent is removed along with every id in its sub list; an unselected
            // parent is added along with all of them.
            if (activity.typeIds.contains(data?.typeId)) {
                activity.typeIds.remove(data?.typeId)
                val subTypeList = data!!.subTypeList
                if (!subTypeList.isNullOrEmpty()) {
                    activity.typeIds.removeAll(subTypeList.map { it.typeId })
                }
            }else{
                data?.typeId?.let { activity.typeIds.add(it) }
                val subTypeList = data!!.subTypeList
                if (!subTypeList.isNullOrEmpty()) {
                    activity.typeIds.addAll(subTypeList.map { it.typeId })
                }

            }
            // Rebinding every row also rebuilds the nested adapters, so the sub-type icons pick up
            // the new ids.
            notifyDataSetChanged()
        }
    }
}
