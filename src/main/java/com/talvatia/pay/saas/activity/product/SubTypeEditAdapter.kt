/*
 * Binds each subtype row of the category edit screen, showing its name, its order number and, in
 * edit mode, its product count, plus move-up and delete buttons. Both buttons change the
 * activity's subTypeList and then call notifyDataSetChanged, so every row rebinds and takes its
 * new position. Each bind swaps the name field's text watcher through the view tag.
 */
package com.talvatia.pay.saas.activity.product

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.ClickUtils
import java.util.Collections

/**
 * 商品管理--编辑分类--子分类列表适配器
 */
class SubTypeEditAdapter(
    private val activity: ProductTypeCreateAndEditActivity,
    list: List<ProductTypeModel>
) :
    QuickAdapter<ProductTypeModel>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_sub_type
    }

    /**
     * Positions come from the current bind, and the click handlers below capture that position.
     */
    override fun convert(holder: QuickAdapter.VH?, data: ProductTypeModel?, position: Int) {
        val inputNameEt = holder?.getView<EditText>(R.id.subTypeNameEt)
        val sortNoEt = holder?.getView<TextView>(R.id.sortNoEt)
        val productCountTv = holder?.getView<TextView>(R.id.productCountTv)
        val sortUpIv = holder?.getView<ImageView>(R.id.sortUpIv)
        val productCountLl = holder?.getView<LinearLayout>(R.id.productCountLl)
        if (activity.isEdit) {
            productCountLl?.visibility = View.VISIBLE
            productCountTv?.text = data?.goodsSum?.toString()
        } else
            productCountLl?.visibility = View.GONE
        // Rows are recycled, so the watcher left by an earlier bind is removed first. Otherwise
        // setText would fire it and write this row's name into another item. If the tag is not an
        // OnTextChangeListener, the cast fails, and the error is printed and skipped.
        try {
            if (null != inputNameEt?.tag) {
                val oldListener = inputNameEt.tag as OnTextChangeListener
                inputNameEt.removeTextChangedListener(oldListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val textWatcher = SubTypeNameChangeListener(data)
        inputNameEt?.setText(data?.typeName)
        inputNameEt?.clearFocus()
        sortNoEt?.text = position.toString()
        // The row's index is stored on the model as its sort order, for example "2" for the third
        // row.
        data?.reserve1 = position.toString()
        if (position == 0) {
            //置顶隐藏上移
            sortUpIv?.visibility = View.INVISIBLE
        } else {
            sortUpIv?.visibility = View.VISIBLE
            sortUpIv?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick())
                    return@setOnClickListener
                inputNameEt?.removeTextChangedListener(textWatcher)
                val posA = position
                val tempList = activity.subTypeList
                // The swap exchanges this item with the one above it, so position 2 trades places
                // with index 1.
                Collections.swap(tempList, posA, posA - 1)
                notifyDataSetChanged()
            }
        }
        val deleteIv = holder?.getView<ImageView>(R.id.deleteIv)
        deleteIv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            // The size check keeps removeAt in range when the position captured at bind time is
            // stale.
            if (activity.subTypeList.size > position) {
                activity.subTypeList.removeAt(position)
                if (activity.subTypeList.isEmpty())
                    activity.binding.bixuanRb.isEnabled = true
                notifyDataSetChanged()
            }
            //从全部删除至少一个后，必选为默认不可选
            activity.binding.bixuanRb.isEnabled = activity.subTypeList.isEmpty()
        }
        inputNameEt?.addTextChangedListener(textWatcher)
        // The watcher is kept in the tag so the next bind of this view can remove it.
        inputNameEt?.tag = textWatcher
    }
}
