/*
 * Binds one spec item row for both the grid and the linear styles; the concrete class is checked
 * at runtime to choose the tap limit and whether an extra price is shown. Each bind reads the
 * item's selected count once. That value decides the background, the text colour and what a tap
 * does: select, decrement, or ignore. The label is a spannable built in this order: a red sold-out
 * text or a clickable change link, then the description, then the package number, then the
 * grid-only extra price. Items tied to a sold-out product in a package spec open a prompt to
 * change goods, and items with isCanSelect are chosen in ProductInfoActivity instead of being
 * selected here.
 */
package com.talvatia.pay.saas.adapter

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.FindProductActivity
import com.talvatia.pay.saas.activity.ProductInfoActivity
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.ClickableSpanWithTextViewClick
import com.talvatia.pay.translate.I18nUtils

open abstract class NewProductSpecBaseItemAdapter(
    infoProductModel: ProductModel,
    productSpecModel: ProductSpecModel,
    onProductSpecListener: OnProductSpecListener,
    productSpecIndex: Int,
) : NewProductSpecBaseAdapter(
    infoProductModel,
    productSpecModel,
    onProductSpecListener,
    productSpecModel.specItemList
) {

    /**
     * Index of this spec group in the outer adapter, passed on to ProductInfoActivity.
     */
    protected val productSpecIndex: Int

    init {
        this.productSpecIndex = productSpecIndex
    }

    override fun convert(holder: VH?, data: SpecItemModel?, position: Int) {
        if (holder == null) return
        if (data == null) return
        // The click handler uses this captured value, so after a change the row must be rebound
        // (updateCount does this) before a tap sees the new count.
        val selectCount: Double = getSelectCount(data.specDetailId)
        holder.itemView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The linear style ignores taps once anything is selected. The grid ignores them above
            // 1. For example, a grid count of 1 goes on to decrement, while a grid count of 2 is
            // ignored.
            if (selectCount > (if (this is NewProductSpecLinearItemAdapter) 0 else 1)) {//已选数量超过可切换上限时点击不处理
                return@setOnClickListener
            }
            // position indexes specItemList directly, which holds because this adapter is backed
            // by that same list.
            if (isNeedChangeGoods(position)) return@setOnClickListener
            selectOrUnSelect(holder, data, position, selectCount)
        }

        val recommendTv: TextView = holder.getView(R.id.recommendTv)
        recommendTv.visibility = if (data.isDefSelect) View.VISIBLE else View.GONE

        var builder: SpannableStringBuilder = SpannableStringBuilder()

        // A sold-out item shows one of two red texts at size 12. Which one depends on whether its
        // product has isSell set and isNotSell cleared.
        if (data.isNotSell) {// 商品已沽清字体颜色标红
            StringHelp.hignStr(builder, if (data.productModel !=
                null && data.productModel.isSell && !data.productModel.isNotSell) I18nUtils.getString(R.string.yi_shou_qing_2)
            else I18nUtils.getString(R.string.yi_gu_qing_1), Color.RED, 12)
        } else if (data.changedSpecDetailId > 0) {
            val text = I18nUtils.getString(R.string.geng_huan)
            builder.append(text)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //to 商品列表页面
                    FindProductActivity.launch(productSpecModel.specId, data.specDetailId)
                }
            }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(data.detailDescMainLanguage)
        // Only package specs with a packageNumber above 1 show the number, plus the product's
        // stock unit (empty when there is no product), in parentheses.
        if (productSpecModel.isPackageSpec && data.packageNumber > 1) {
            builder.append("(" + StringHelp.formatDoubleCount(data.packageNumber) + (data.productModel?.stockUnitMainLanguage ?: "") + ")")
        }
        if (this is NewProductSpecGridItemAdapter) {//仅网格样式需要加额外价
            val pkgGoodsExtraPrice: Long
            // Package products show pkgGoodsExtraPrice and other products show basePrice. The
            // amount is formatted as fen with a currency symbol and is shown only when positive.
            if (infoProductModel.isPackage) {
                pkgGoodsExtraPrice = data.pkgGoodsExtraPrice
            } else {
                pkgGoodsExtraPrice = data.basePrice
            }
            if (pkgGoodsExtraPrice > 0) {
                val showPriceStr = "+" + StringHelp.formatSymbolMoneyFen(pkgGoodsExtraPrice)
                val start = builder.length
                builder.append(showPriceStr)
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF8500")), start, start + showPriceStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        var textColor: Int

        if (selectCount > 0) {
            holder.itemView.setBackgroundResource(R.drawable.bg_product_info_item_selected)
            textColor = ContextCompat.getColor(
                holder.itemView.context,
                R.color.product_info_selected_text
            )
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_product_info_item_normal)
            textColor = ContextCompat.getColor(
                holder.itemView.context,
                R.color.product_info_normal_text
            )
        }
        val specNameTv = holder.getView<TextView>(R.id.specNameTv)
        specNameTv.setTextColor(textColor)

        specNameTv.setText(builder)
        // The movement method lets the change link receive taps, and it forwards other taps on the
        // text to the row's own click listener.
        specNameTv.setMovementMethod(ClickableSpanWithTextViewClick {
            holder.itemView.performClick()
        })
    }

    private fun isNeedChangeGoods(specDetailIndex: Int): Boolean {
        if (!productSpecModel.isPackageSpec) return false
        // An index outside specItemList counts as no change needed.
        if (specDetailIndex < 0 || specDetailIndex > productSpecModel.specItemList.size - 1) {
            return false
        }
        val specItemModel = productSpecModel.specItemList.get(specDetailIndex)
        if (specItemModel.productModel != null && specItemModel.isNotSell) {
            showChangeGoodsAlert(productSpecModel.specId, specItemModel.specDetailId)
            return true
        }
        return false
    }

    private fun showChangeGoodsAlert(specId: Long, specDetailId: Long) {
        // The dialog uses the current activity from ActivityManager, cast to Activity.
        val context = ActivityManager.getInstance().currentActivity as Activity
        DialogUtils.showWarnDialog(
            context,
            "",
            I18nUtils.getString(R.string.shi_fou_xu_yao_geng_huan_shang_pin),
            { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            },
            { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                //to FindProductActivity
                FindProductActivity.launch(specId, specDetailId)
            })
    }

    private fun selectOrUnSelect(
        holder: VH,
        specItemModel: SpecItemModel,
        position: Int, 
        selectCount: Double
    ) {
        // Tapping a selected item decrements it. An unselected item first passes
        // handleOtherProductSelect, then gets count 1.0 and is added as selected.
        if (selectCount > 0) {// 之前已经选择
            decCount(holder, specItemModel, position)
        } else {
            if (!handleOtherProductSelect(specItemModel, position)) return
            specItemModel.count = 1.0
            updateCount(specItemModel, position, true)
        }
    }


    /**
     * Returns false, and nothing is selected here, for a sold-out product (a toast is shown) or
     * for an isCanSelect item (ProductInfoActivity opens instead). Only other items return true.
     */
    private fun handleOtherProductSelect(specItemModel: SpecItemModel, position: Int): Boolean {
        if (specItemModel.productModel != null && specItemModel.isNotSell) {
            AppInfoUtils.toast(CustomApplicaiton.applicaiton.getString(R.string.product_sell_out))
            return false
        }
        if (specItemModel.isCanSelect) {// 新页面处理选择商品事件
            // The product from copyNewItemModel is sent wrapped in a CartProductModel with count
            // 0.0, together with the spec index and this item's position.
            val oldSelectProduct = specItemModel.copyNewItemModel().productModel
            ProductInfoActivity.toThere(
                -1,
                CartProductModel(0.0, oldSelectProduct),
                false,
                true,
                productSpecIndex,
                position
            )
            return false
        }
        return true
    }
}
