/*
 * Renders each selected package spec item as a row with the product thumbnail, its name, the
 * chosen spec details and a count with minus and plus buttons. Count changes go through decCount
 * and addCount inherited from NewProductSpecBaseAdapter. A plus tap on an item whose count is zero
 * clicks the whole row instead.
 */
package com.talvatia.pay.saas.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.StringHelp

class PckSpecProductSelectAdapter(infoProductModel: ProductModel, productSpecModel: ProductSpecModel, data: List<SpecItemModel>, onSpecChangeListener: OnProductSpecListener) : NewProductSpecBaseAdapter(infoProductModel, productSpecModel, onSpecChangeListener, data) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_pck_spec_product_select
    }


    override fun convert(holder: QuickAdapter.VH?, data: SpecItemModel?, position: Int) {
        if (holder == null) return
        if (data == null) return
        if (data.productModel == null) return
        // Thumbnails get 4-pixel rounded corners and use the same image as placeholder while
        // loading and on error.
        GlideHelp.requestManager().load(data.productModel.goodsPicTiny).apply(RequestOptions.bitmapTransform(RoundedCorners(4)).placeholder(R.mipmap.pic_new_smalls).error(R.mipmap.pic_new_smalls)).into(holder.getView<ImageView>(R.id.goodsImageIv))
        holder.setText(R.id.goodsNameTv, data.productModel.goodsNameMainLanguage)
        // Empty or null spec groups are dropped, and both the items in a group and the groups
        // themselves are joined by "|". An item gets "x" plus its count only when the count is
        // above 1, e.g. groups [A×1, B×2] and [C×1] give "A|Bx2|C" when formatDoubleCount renders
        // 2 as "2".
        holder.setText(R.id.goodsSpecTv, data.productModel.selectSpecItems.values.filter { it != null && it.isNotEmpty() }.joinToString ("|") { specModel ->
            specModel.joinToString ("|") {
                "${it.detailDescMainLanguage}${if (it.count > 1) "x" + StringHelp.formatDoubleCount(it.count) else ""}"
            }
        })
        val decCountTv: ImageView = holder.getView(R.id.decCountTv)
        decCountTv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            decCount(holder, data, position)
        }
        val goodsCountTv: TextView = holder.getView(R.id.goodsCountTv)
        goodsCountTv.text = StringHelp.formatDoubleCount(data.count)
        val addCountTv: ImageView = holder.getView(R.id.addCountTv)
        addCountTv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // At zero count the tap goes to the row's own click handling instead of incrementing.
            if (data.count > 0) {
                addCount(holder, data, position)
            } else {
                holder.itemView.performClick()
            }
        }
    }
}
