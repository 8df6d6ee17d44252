/*
 * Binds each ProductModel row of a stock check sheet to the item layout, showing name, barcode,
 * optional book stock and, when the activity's checkProductMap holds an entry for the goodsId, the
 * counted stock. Tapping the row opens the count dialog, seeded from the existing map entry or
 * from a new StockCheckGoods, and the confirmed result is put back into the map. Tapping the
 * status icon of a counted row removes its entry instead. After either change the adapter calls
 * activity.bottomInfo(), rewrites stockSheetModel.goodsJson from all map values and saves the
 * sheet through SqliteProductManager, so the map is what gets persisted.
 */
package com.talvatia.pay.saas.activity.stock

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.StockCheckGoods
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.FormatUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * Lists the products of a stock check sheet and lets the user enter the counted stock.
 */
class StockCheckProductAdapter(val activity: StockCheckProductActivity, list: MutableList<ProductModel>) : QuickAdapter<ProductModel>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_check_product_1
    }

    override fun convert(holder: VH?, data: ProductModel?, position: Int) {
        data?.let {
            // Called on every bind before any field of the model is read.
            it.parseSimpleWithJSON()
            val nameTv = holder?.getView<TextView>(R.id.product_name_tv)
            nameTv?.text = data.goodsName
            holder?.setText(R.id.product_code_tv, if (data.barCode.isNullOrEmpty()) I18nUtils.getString(R.string.shang_pin_tiao_ma_bwu) else I18nUtils.getString(R.string.shang_pin_tiao_ma_byis, data.barCode))
            // For products flagged isNoMainSpcProduct the model's goodsCount is overwritten with
            // 0.0, so the shown stock, the match check below and a new entry's stock all use zero.
            if(it.isNoMainSpcProduct){
                it.goodsCount=0.0
            }
            val countTv = holder?.getView<TextView>(R.id.product_count_tv)
            if (activity.showStock) {
                countTv?.visibility = View.VISIBLE
                holder?.setText(R.id.product_count_tv, "${I18nUtils.getString(R.string.addproduct_store)}：" + FormatUtils.formatNum4DoubletoString(data.goodsCount) + "${data.stockZhUnit}")
            } else {
                countTv?.visibility = View.GONE
            }
            val statusIv = holder?.getView<ImageView>(R.id.status_iv)
            val checkCountTv = holder?.getView<TextView>(R.id.product_check_count_tv)
            // Holders are reused, so the icon is reset on each bind; without this a row could keep
            // the icon of an earlier product.
            statusIv?.setImageResource(R.mipmap.check_normal)
            if (activity.checkProductMap.containsKey(data.goodsId)) {
                val checkGoods = activity.checkProductMap[data.goodsId]
                if (checkGoods != null) {
                    // Exact double comparison: counted 5.0 against goodsCount 5.0 shows check_ok
                    // in nav color, while 4.0 against 5.0 shows red text with check_tips.
                    if (checkGoods.checkStock == data.goodsCount) {
                        statusIv?.setImageResource(R.mipmap.check_ok)
                        checkCountTv?.setTextColor(FyRes.getColor(R.color.nav_color))
                    } else {
                        checkCountTv?.setTextColor(FyRes.getColor(R.color.red))
                        statusIv?.setImageResource(R.mipmap.check_tips)
                    }
                    checkCountTv?.visibility = View.VISIBLE
                    checkCountTv?.text = I18nUtils.getString(R.string.pan_dian_shu_byis, checkGoods.checkStock)
                } else {
                    // A key mapped to null is dropped from the map; this branch does not set the
                    // visibility of the count text.
                    activity.checkProductMap.remove(data.goodsId)
                }
            } else {
                checkCountTv?.visibility = View.GONE
            }
            nameTv?.typeface = Typeface.defaultFromStyle(if (SSAppConfig.getTermInfoConfig().isProductTextBold) Typeface.BOLD else Typeface.NORMAL)
            // On a counted row the icon removes the count; on an uncounted row it forwards to the
            // row click handler, which opens the dialog.
            statusIv?.setOnClickListener {
                if (activity.checkProductMap.containsKey(data.goodsId)) {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    activity.checkProductMap.remove(data.goodsId)
                    activity.bottomInfo()
                    activity.stockSheetModel.goodsJson = ObjectJsonMapper.toJson(activity.checkProductMap.values)
                    SqliteProductManager.getInstance().saveOrUpdateStockSheetModel(activity.stockSheetModel)
                    // In pre-check mode without isStockCheckProductModel the row is announced as
                    // removed; otherwise it is rebound so it shows as uncounted. The position used
                    // is the one captured when this row was bound.
                    if (activity.isPreCheck && !SSAppConfig.getLocalConfig().isStockCheckProductModel) {
                        notifyItemRemoved(position)
                    } else {
                        notifyItemChanged(position)
                    }
                }else{
                    holder?.itemView?.performClick()
                }
            }
            holder?.itemView?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // An existing entry is reused so the dialog starts from the previous count;
                // otherwise a fresh entry starts with checkStock 0.0 and stock equal to the book
                // stock, or 0.0 for no-main-spec products.
                var checkGoods = activity.checkProductMap[data.goodsId]
                if (checkGoods == null) {
                    checkGoods = StockCheckGoods()
                    checkGoods.goodsId = data.goodsId
                    checkGoods.checkStock = 0.0
                    checkGoods.stock = if(data.isNoMainSpcProduct) 0.0 else data.goodsCount
                    checkGoods.avgPurchasePrice = data.avgPurchasePrice
                    checkGoods.goodsName = data.goodsName
                    checkGoods.barCode = data.barCode
                    checkGoods.createTime = DateUtil.getCurrentDateTime()
                    checkGoods.stockZhUnit = data.stockZhUnit
                }
                // The callback stores the edited goods under goodsId, refreshes the footer,
                // persists the whole map as JSON and rebinds only this row.
                DialogUtil.showStockCheckProductCountDialog(activity, checkGoods, false) { goods: StockCheckGoods ->
                    activity.checkProductMap.put(data.goodsId, goods)
                    XLog.i("   StockCheckProductActivity 盘点商品界面 ： ${goods}")
                    activity.bottomInfo()
                    activity.stockSheetModel.goodsJson = ObjectJsonMapper.toJson(activity.checkProductMap.values)
                    SqliteProductManager.getInstance().saveOrUpdateStockSheetModel(activity.stockSheetModel)
                    notifyItemChanged(position)
                }
            }
        }
    }

}
