/*
 * Shows one row per spec group of a product, backed by the product's specList, and fills each row
 * with a nested list of that group's items. Every nested adapter gets the same product model and
 * listener, so selections from any row are written into infoProductModel.selectSpecItems under the
 * group's specId. Row actions (clear, show selected, item taps) refresh this row with
 * notifyItemChanged and then report the change through onSpecCountChange. Rebinding a row builds a
 * new nested adapter, which redraws the items from the current selection state.
 */
package com.talvatia.pay.saas.adapter

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.FlowLayoutManager
import com.talvatia.pay.translate.I18nUtils

/**
 * The row position becomes productSpecIndex in the nested item adapters, so row order must match
 * the order of specList.
 */
class NewProductSpecAdapter(private val activity: BaseActivity, private val infoProductModel: ProductModel,
                            val onProductSpecListener: OnProductSpecListener) :
    QuickAdapter<ProductSpecModel>(infoProductModel.specList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_product_info_spec
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getOrNull turns an out-of-range position into null, which convert then ignores, so a
        // stale position binds nothing instead of throwing.
        convert(holder, mDatas.getOrNull(position), position)
    }

    override fun convert(holder: VH?, data: ProductSpecModel?, position: Int) {
        if (holder == null) return
        if (data == null) return
        convertSpec(holder, data, position)
    }

    private fun convertSpec(holder: VH, data: ProductSpecModel, position: Int) {
        val titleTv = holder.getView<TextView>(R.id.titleTv)
        titleTv.text = data.specNameMainLanguage
        val tipTv = holder.getView<TextView>(R.id.tipTv)
        tipTv.text = ConstHelps.getProductSpecTypeStr(data, true)
        val clearTv = holder.getView<TextView>(R.id.clearTv)
        // Clear is hidden when the spec id equals the product's goodsId, or when the product is a
        // package and this spec is mandatory.
        if (data.specId == infoProductModel.goodsId
            || (infoProductModel.isPackage && data.isMust)
        ) {
            clearTv.visibility = View.GONE
        } else {
            clearTv.visibility = View.VISIBLE
        }
        clearTv.setOnClickListener {
            try {
                // The selected list is emptied in place. If no entry exists for this spec, nothing
                // is removed, but currentCount is still set to 0 and the listener is still told,
                // with a null item and false.
                val selectItemList: MutableList<SpecItemModel>? =
                    infoProductModel.selectSpecItems[data.specId]
                selectItemList?.clear()
                data.currentCount = 0
                notifyItemChanged(position)
                onProductSpecListener.onSpecCountChange(infoProductModel, data, null, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //右侧已选按钮
        val showSelectedTv = holder.getView<TextView>(R.id.showSelectedTv)
        // OR-ing the flag keeps whatever paint flags the view already had and adds the underline.
        showSelectedTv.paintFlags = showSelectedTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showSelectedTv.visibility = if (data.isHasCanSelectSpec) View.VISIBLE else View.GONE
        showSelectedTv.setOnClickListener { //多规格
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // A count of zero or less shows a toast and opens no dialog.
            val specSelectCount = infoProductModel.getSpecSelectCount(data.specId)
            if (specSelectCount <= 0) {
                activity.showToast(I18nUtils.getString(R.string.yi_xuan_shang_pin_wei_kong_dqing_xuan_ze))
                return@setOnClickListener
            }
            val dialog =
                PckSpecProductSelectDialog(
                    activity,
                    infoProductModel,
                    data
                ) { infoProductModel: ProductModel,
                    specModel: ProductSpecModel,
                    specItemModel: SpecItemModel?,
                    select: Boolean ->
                    notifyItemChanged(position)
                    onProductSpecListener.onSpecCountChange(
                        infoProductModel,
                        specModel,
                        specItemModel,
                        select
                    )
                }
            dialog.show()
        }

        val itemRecycler = holder.getView<RecyclerView>(R.id.itemRecycler)
        // Without an item animator, the notifyItemRangeChanged calls made by the item adapters
        // redraw items without a change animation.
        itemRecycler.itemAnimator = null;
        // A repeat-select spec gets a vertical list (the linear adapter); any other spec gets the
        // flow-layout grid.
        if (data.isRepeatSelect) {
            itemRecycler.layoutManager = LinearLayoutManager(itemRecycler.context)
            // The row position is passed as productSpecIndex.
            itemRecycler.adapter = NewProductSpecLinearItemAdapter(
                infoProductModel,
                position,
                data,
                onProductSpecListener
            )
        } else {
            itemRecycler.layoutManager = FlowLayoutManager()
            itemRecycler.adapter =
                NewProductSpecGridItemAdapter(infoProductModel, position, data, onProductSpecListener)
        }
    }
}
