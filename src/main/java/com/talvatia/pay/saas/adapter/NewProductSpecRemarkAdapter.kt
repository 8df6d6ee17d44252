/*
 * Shows order-remark chips: a default set plus one custom chip that is always last. The defaults
 * come from the logged-in user's orderRemarkList, or from a resource array when that list is null
 * or empty. init parses the existing memo into selectData and builds mDatas. It then tells
 * calculateCallback whether all chips fit within the screen width. convert styles each chip by
 * whether selectData holds it. Clicking a default chip toggles it, and clicking the custom chip
 * opens a text dialog that rewrites both lists. getRemark joins the selected texts in selection
 * order.
 */
package com.talvatia.pay.saas.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.dialog.InputTextDialog
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.DisplayUtil

/**
 * 备注适配器
 */
class NewProductSpecRemarkAdapter(dishCashierMemo: String, calculateCallback: ((Boolean) -> Unit)) : QuickAdapter<Pair<Int, String>>(arrayListOf()) {
    /**
     * The full-width comma both splits the incoming memo in init and joins the outgoing remark, so
     * a memo round-trips through the same separator.
     */
    private val point = "，"

    /**
     * 默认备注
     */
    private val defaultStringData: List<String>

    /**
     * Chips the user has selected, held in selection order. Matching with mDatas is by Pair
     * equality, so type and text must both be equal.
     */
    private val selectData: MutableList<Pair<Int, String>>

    companion object {
        /**
         * 默认数据类型
         */
        const val TYPE_NORMAL = 1

        /**
         * 自定义数据类型
         */
        const val TYPE_CUSTOM = 2

        /**
         * 自定义显示值
         */
        const val CUSTOM_VALUE = "自定义备注"
    }

    init {
        val orderRemarkList = LoginCtrl.getInstance().userModel.orderRemarkList
        defaultStringData = if(orderRemarkList == null || orderRemarkList.isEmpty()) {
            CustomApplicaiton.applicaiton.resources.getStringArray(R.array.default_remark).toMutableList()
        } else {
            orderRemarkList
        }
        // Parts that match a default remark are TYPE_NORMAL; any other part is TYPE_CUSTOM. Empty
        // parts from doubled or trailing commas are dropped.
        // All custom parts are joined into one TYPE_CUSTOM entry, kept at the first custom position.
        val memoParts = dishCashierMemo.split("，").filter { it.isNotEmpty() }
        // Example: memo "A，x，B，y", where A and B are defaults, gives customText "x，y" and
        // firstCustomIndex 1. selectData becomes [(1,A),(2,"x，y"),(1,B)].
        val customText = memoParts.filter { !defaultStringData.contains(it) }.joinToString(point)
        val firstCustomIndex = memoParts.indexOfFirst { !defaultStringData.contains(it) }
        selectData = memoParts.filterIndexed { index, part -> defaultStringData.contains(part) || index == firstCustomIndex }.map {
            if (defaultStringData.contains(it)) Pair(TYPE_NORMAL, it) else Pair(TYPE_CUSTOM, customText)
        }.toMutableList()
        // Collects every chip's visible text so its width can be measured below.
        val stringBuilder = StringBuilder()
        val result = defaultStringData.map {
            stringBuilder.append(it)
            Pair(TYPE_NORMAL, it)
        }.toMutableList()
        val customData = selectData.find { it.first == TYPE_CUSTOM }
        // With no custom text, the custom chip holds an empty string; it is displayed and measured
        // as CUSTOM_VALUE.
        if(customData == null) {
            stringBuilder.append(CUSTOM_VALUE)
            result.add(Pair(TYPE_CUSTOM, ""))
        }else{
            stringBuilder.append(customData.second)
            result.add(customData)
        }
        mDatas = result

        val paint = Paint()
        paint.textSize = DisplayUtil.dp2px(15f).toFloat()
        // 每项固定宽度 + 文字宽度，不超过屏幕宽度时回调 true
        calculateCallback.invoke(DisplayUtil.dp2px(50f * result.size) + paint.measureText(stringBuilder.toString()) <= DisplayUtil.getDisplayWidthInPx(CustomApplicaiton.applicaiton))

        // Runs only after mDatas is assigned, so the inserted range matches the full chip list.
        notifyItemRangeInserted(0, mDatas.size)
    }

    /**
     * 获取已选备注
     */
    fun getRemark(): String {
        // Follows selection order, not display order: toggling a chip off and on moves it to the
        // end of the remark.
        return selectData.joinToString(point) { it.second }
    }

    override fun getLayoutId(itemType: Int): Int {
        return R.layout.item_product_info_spec_item_remark
    }

    override fun convert(holder: VH?, data: Pair<Int, String>?, position: Int) {
        if(holder == null) return
        if(data == null) return
        val itemView = holder.itemView
        // The custom chip counts as selected only while its text equals the custom entry in
        // selectData. The dialog keeps the two in sync.
        val selected = selectData.contains(data)
        if(selected) {
            itemView.setBackgroundResource(R.drawable.bg_product_info_item_selected)
        }else if(data.first != TYPE_NORMAL && data.second.isEmpty()) {
            itemView.setBackgroundResource(R.drawable.bg_product_info_item_hint)
        }else{
            itemView.setBackgroundResource(R.drawable.bg_product_info_item_normal)
        }
        itemView.setOnClickListener {
            // The custom chip never toggles on click; only the dialog can change or clear it.
            if (data.first == TYPE_CUSTOM) {
                showInputRemarkDialog(itemView.context, data.second)
            } else {
                if (selectData.contains(data)) {
                    selectData.remove(data)
                } else {
                    selectData.add(data)
                }
                notifyItemChanged(position)
            }
        }

        holder.getView<View>(R.id.itemIv).visibility = if(data.first == TYPE_NORMAL) View.GONE else View.VISIBLE
        val itemTv = holder.getView<TextView>(R.id.itemTv)
        itemTv.text = if(data.second.isEmpty()) CUSTOM_VALUE else data.second
        if(selected) {
            itemTv.setTextColor(ContextCompat.getColor(itemTv.context, R.color.product_info_selected_text))
        }else if(data.first != TYPE_NORMAL && data.second.isEmpty()) {
            itemTv.setTextColor(ContextCompat.getColor(itemTv.context, R.color.product_info_hint_text))
        }else{
            itemTv.setTextColor(ContextCompat.getColor(itemTv.context, R.color.product_info_normal_text))
        }
    }

    /**
     * 显示输入备注对话框
     */
    private fun showInputRemarkDialog(context: Context, oldValue: String) {
        // The callback receives the entered text, which may be empty.
        InputTextDialog(context, I18nUtils.getString(R.string.qing_shu_ru_bei_zhu), oldValue) {
            val newItemData = Pair(TYPE_CUSTOM, it.toString())
            // init always appends the custom chip, so this index is found and is the last
            // position.
            val customIndex = mDatas.indexOfFirst { data -> data.first == TYPE_CUSTOM }
            mDatas[customIndex] = newItemData

            val allDataCustomIndex = selectData.indexOfFirst { data -> data.first == TYPE_CUSTOM }
            // Non-empty text replaces the existing custom selection or adds one at the end. Empty
            // text removes it, so the chip falls back to hint styling.
            if(it.isNotEmpty()) {
                if(allDataCustomIndex >= 0) {
                    selectData[allDataCustomIndex] = newItemData
                }else{
                    selectData.add(newItemData)
                }
            }else{
                if(allDataCustomIndex >= 0) {
                    selectData.removeAt(allDataCustomIndex)
                }
            }
            // Only the custom chip is redrawn; default chips are unaffected by this edit.
            notifyItemChanged(customIndex)
        }.show()
    }
}
