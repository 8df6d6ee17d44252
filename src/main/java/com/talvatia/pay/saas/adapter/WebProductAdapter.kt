/*
 * Shows a product list where tapping a row toggles its selection, and keeps that selection in
 * three maps keyed by goods id: names, full product models, and the chosen specs of multi-spec
 * products. bindItemView fills each row and sets its click handler. Plain products are toggled
 * directly, while a parent SpProductModel with isNeedSelectSpec set opens a SelectFragment through
 * showProductSpecSelectDialog. Both paths refresh the row and only then notify mListener, so the
 * listener reads maps that are already updated. getSelectSpecName turns the stored specs into the
 * row's status text when no temporary status string is present.
 */
package com.talvatia.pay.saas.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import com.talvatia.pay.translate.I18nUtils

class WebProductAdapter(list: MutableList<ProductModel>, layoutId: Int) :
        BaseAdapter<ProductModel>(list, layoutId) {

    /**
     * Maps goods id to goods name; the presence of a key is what marks a row as selected and
     * drives the select icon.
     */
    var selectGoodsMap: MutableMap<Long, String> = mutableMapOf()
    // 选中的商品详情
    var selectGoodsInfoMap: MutableMap<Long, ProductModel> = mutableMapOf()
    // 选中的多规格商品(商品ID -> 已选规格)
    var selectGoodsSpecMap: MutableMap<Long, List<SpecGoodsInfo>> = mutableMapOf()

    /**
     * Glide options shared by every row: corners rounded by 8 and a placeholder shown while the
     * logo loads.
     */
    var options: RequestOptions

    var mListener: OnSelectListener? = null
    var isNeedSelectSpec = false  // 是否需要选择规格
    var isAddFeeding = false
    var mPrinterList: List<PrintDeviceModel>? = null

    init {
        options = RequestOptions.bitmapTransform(
                RoundedCorners(8)).placeholder(
                R.mipmap.pic_new_smalls)
    }


    /**
     * Replaces the printer list and rebinds every row, not just the changed ones.
     */
    fun setPrintList(list: List<PrintDeviceModel>) {
        mPrinterList = list
        notifyDataSetChanged()
    }

    /**
     * Binds one row. Every view lookup is null-safe, so a layout lacking a view just skips that
     * part. Rows are recycled, so the image foreground and text colour are reset before the status
     * branches run.
     */
    override fun bindItemView(
            position: Int, holder: BaseHolder<ProductModel>?, data: ProductModel
    ) {
        val productNameTv = holder?.getView(R.id.productNameTv) as TextView?
        val imgIv = holder?.getView(R.id.imgIv) as ImageView?
        val pricAndUnitTv = holder?.getView(R.id.priceAndUnitTv) as TextView?
        val selectIv = holder?.getView(R.id.select_iv) as ImageView?
        val unitTv = holder?.getView(R.id.unintTv) as TextView?
        val contentTv = holder?.getView(R.id.contentTv) as TextView?

        productNameTv?.text = data.goodsName
        selectIv?.isSelected = selectGoodsMap.containsKey(data.goodsId)
        imgIv?.let {
            GlideHelp.requestManager().load(data.goodsLogo).apply(options).into(it)
        }
        unitTv?.text = "/" + data.stockZhUnit
        pricAndUnitTv?.text = StringHelp.formatSymbolMoneyFen(data.discountPrice)
        holder?.itemView?.setOnClickListener {
            // The spec dialog opens only when all three conditions hold; otherwise even a parent
            // product is toggled as a single item and no specs are stored for it.
            if (data.isParentProduct() && isNeedSelectSpec && data is SpProductModel) {
                // 多规格商品需要选择具体规格
                showProductSpecSelectDialog(position, data)
            } else {
                // A second tap removes the id from both maps, which keeps selectGoodsMap and
                // selectGoodsInfoMap in step.
                if (selectGoodsMap.containsKey(data.goodsId)) {
                    selectGoodsMap.remove(data.goodsId)
                    selectGoodsInfoMap.remove(data.goodsId)
                } else {
                    selectGoodsMap[data.goodsId] = data.goodsName
                    selectGoodsInfoMap[data.goodsId] = data
                }
                // Rebinding this row updates the select icon before the listener runs.
                notifyItemChanged(position)
                mListener?.callback()
            }
        }
        imgIv?.foreground = FyRes.getDrawble(R.drawable.bg_tran)
        contentTv?.setTextColor(FyRes.getColor(R.color.color_c12))
        // A non-empty tmpGoodsSn takes priority over the chosen-spec text, so spec names are shown
        // only when it is empty.
        if (!TextUtils.isEmpty(data.tmpGoodsSn)) {// 状态
            if ("沽清正常" == data.tmpGoodsSn) {
                contentTv?.setTextColor(
                        ContextCompat.getColor(
                                contentTv.context, R.color.color_c12
                        ))
                val spannableString = SpannableString(I18nUtils.getString(R.string.zhuang_tai_bzheng_chang))
                // With start 3, end 5 and SPAN_EXCLUSIVE_EXCLUSIVE, exactly the characters at
                // indices 3 and 4 of the localized string are coloured.
                spannableString.setSpan(ForegroundColorSpan(Color.RED), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentTv?.text = spannableString
            } else if ("沽清" == data.tmpGoodsSn) {
                contentTv?.setTextColor(
                        ContextCompat.getColor(
                                contentTv.context, R.color.color_c12
                        ))
                val spannableString = SpannableString(I18nUtils.getString(R.string.zhuang_tai_bgu_qing))
                spannableString.setSpan(ForegroundColorSpan(Color.GREEN), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentTv?.text = spannableString
            } else if (data.tmpGoodsSn.contains(I18nUtils.getString(R.string.ting_shou))) {
                contentTv?.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                                contentTv.context, R.color.color_c12
                        )
                )
                val spannableString = SpannableString(data.tmpGoodsSn)
                spannableString.setSpan(
                        BackgroundColorSpan(FyRes.getColor(R.color.color_c11)),
                        0, data.tmpGoodsSn.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                contentTv?.text = spannableString
                contentTv?.setTextColor(FyRes.getColor(R.color.white))
                // The mask foreground is reset before the status checks and set only here, so a
                // recycled row does not keep an old overlay in the other branches.
                imgIv?.foreground = FyRes.getDrawble(R.drawable.bg_mask)
            } else {
                imgIv?.foreground = FyRes.getDrawble(R.drawable.bg_tran)
                contentTv?.text = data.tmpGoodsSn
            }
        } else {
            // 多规格商品且需要选择规格，显示已选规格名称
            if (data.isParentProduct() && isNeedSelectSpec && data is SpProductModel) {
                contentTv?.text = getSelectSpecName(data)
            } else {
                contentTv?.text = ""
            }
        }
    }

    /**
     * Opens a selection dialog listing the product's specs, with the specs stored earlier for this
     * goods id preselected.
     */
    private fun showProductSpecSelectDialog(position: Int, productModel: SpProductModel) {

        val title = I18nUtils.getString(R.string.qing_xuan_ze_gui_ge)

        val construSelectFragment = SelectFragment.newInstance(true,title)
        // Each spec becomes a KeyValueModel of spec name and spec goodsId; a null spec list gives
        // an empty list.
        val list = productModel.specGoodsInfoVOList?.map {
            KeyValueModel(it.specName, it.goodsId)
        } ?: listOf()

        // This is null when nothing was chosen before, and setData then receives no preselection.
        val selectSpecList = selectGoodsSpecMap[productModel.goodsId]?.map {
            KeyValueModel(it.specName, it.goodsId)
        }

        construSelectFragment.setData(list,selectSpecList)
        construSelectFragment.listener = object :
                SelectFragment.OnComfirmListener {
            override fun callback(models: List<Any>) {
                // An empty confirm clears the product from all three maps, the same as deselecting
                // it.
                if (models.isEmpty()) {
                    selectGoodsSpecMap.remove(productModel.goodsId)
                    selectGoodsMap.remove(productModel.goodsId)
                    selectGoodsInfoMap.remove(productModel.goodsId)
                } else {
                    selectGoodsMap[productModel.goodsId] = productModel.goodsName
                    selectGoodsInfoMap[productModel.goodsId] = productModel
                    val specList = mutableListOf<SpecGoodsInfo>()
                    models.forEach { model ->
                        if (model is KeyValueModel) {
                            // The value is compared as a Long with each spec's goodsId. Models
                            // that are not KeyValueModel, or that match no spec, are dropped, so
                            // specList can be shorter than models or even empty.
                            val matchSpec = productModel.specGoodsInfoVOList?.firstOrNull {
                                it.goodsId == model.value as Long
                            }
                            matchSpec?.let {
                                specList.add(it)
                            }
                        }
                    }
                    // The previous spec selection is replaced, not merged.
                    selectGoodsSpecMap[productModel.goodsId] = specList

                }
                notifyItemChanged(position)
                mListener?.callback()
            }

        }
        // showNow commits the fragment at once on the current activity's fragment manager.
        construSelectFragment.showNow(
                ActivityManager.getInstance().getCurrentActivity().supportFragmentManager,
                "SelectFragment")
    }

    /**
     * 获取已选规格名称
     */
    private fun getSelectSpecName(productModel: SpProductModel): String {
        // For example, specs named A and B give the yi_xuan_b string followed by A/B. No entry
        // gives an empty string, while a stored empty list gives just the prefix.
        val specList = selectGoodsSpecMap[productModel.goodsId]
        return if (specList == null) {
            ""
        } else {
            val builder = StringBuilder()
            builder.append(I18nUtils.getString(R.string.yi_xuan_b))
            specList.forEachIndexed { index, spec ->
                if (index > 0) builder.append("/")
                builder.append(spec.specName)
            }
            builder.toString()
        }
    }

    /**
     * Called after every selection change, from both the direct toggle and the dialog's confirm.
     */
    interface OnSelectListener {
        fun callback()
    }
}
