/*
 * Binds one row of a vertical spec-option list, adding price, count and plus/minus controls on top
 * of what the base spec item adapter binds in super.convert. The selected count comes from the
 * base class's getSelectCount by spec detail id, and the base class's decCount and addCount change
 * it. The plus button takes one of three paths. With nothing selected yet it fires the row's own
 * click. If the item can be selected, it opens ProductInfoActivity for a copied product. Otherwise
 * it adds one directly.
 */
package com.talvatia.pay.saas.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ProductInfoActivity
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.utils.StringHelp

/**
 * 竖向规格项
 */
class NewProductSpecLinearItemAdapter(
    infoProductModel: ProductModel,
    productSpecIndex: Int,
    productSpecModel: ProductSpecModel,
    onProductSpecListener: OnProductSpecListener
) : NewProductSpecBaseItemAdapter(infoProductModel, productSpecModel, onProductSpecListener, productSpecIndex) {

    override fun getLayoutId(itemType: Int): Int {
        return R.layout.item_product_info_spec_item_linear
    }

    override fun convert(holder: VH?, data: SpecItemModel?, position: Int) {
        super.convert(holder, data, position)
        if(holder == null) return
        if(data == null) return
        val itemView = holder.itemView
        val selectCount = getSelectCount(data.specDetailId)
        // Package products charge the package's extra price for this option; other products use
        // the option's base price.
        val amount = if(infoProductModel.isPackage) {
            data.pkgGoodsExtraPrice
        }else{
            data.basePrice
        }
        val amountTv = holder.getView<TextView>(R.id.amountTv)
        // The amount is in fen and formatted with a currency symbol, for example 150 becomes "+"
        // and the symbol and 1.50.
        amountTv.text = "+${StringHelp.formatSymbolMoneyFen(amount)}"
        // Free or negative options hide the price label, so "+0" is never shown.
        amountTv.visibility = if(amount > 0) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the row's layout width stable when the count and minus
        // button appear.
        if(selectCount <= 0) {
            holder.getView<ImageView>(R.id.decCountTv).visibility = View.INVISIBLE
            holder.getView<TextView>(R.id.goodsCountTv).visibility = View.INVISIBLE
        }else{
            val decCountTv = holder.getView<ImageView>(R.id.decCountTv)
            decCountTv.visibility = View.VISIBLE
            decCountTv.setOnClickListener {
                decCount(holder, data, position)
            }
            val countTv = holder.getView<TextView>(R.id.goodsCountTv)
            countTv.visibility = View.VISIBLE
            countTv.text = StringHelp.formatDoubleCount(selectCount)
        }
        val addCountTv = holder.getView<ImageView>(R.id.addCountTv)
        addCountTv.visibility = View.VISIBLE
        addCountTv.setOnClickListener {
            // selectCount is captured at bind time, so this branch reflects the count as of the
            // last bind. With zero selected, performClick runs whatever click listener the row
            // itself carries.
            if(selectCount <= 0) {
                itemView.performClick()
            } else {
                if(data.isCanSelect) {
                    // Opens the product page with -1 and a new cart product of quantity 0.0 built
                    // from a copy of this item, passing the spec index and row position so the
                    // result can be tied back to this row.
                    ProductInfoActivity.toThere(-1, CartProductModel(0.0, data.copyNewItemModel().productModel), false, true, productSpecIndex, position)
                }else{
                    addCount(holder, data, position)
                }
            }
        }
    }

}
