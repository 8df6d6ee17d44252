/*
 * Binds the StockCheckGoods rows held in the activity's productList, showing name, barcode,
 * optional stock and the counted stock when the goodsId is in checkProductMap. Tapping a row
 * pauses continuous scanning and opens the count dialog on the row's own object. On confirm the
 * result is stored in the map, the row is rebound, the footer is refreshed and scanning resumes;
 * the activity's dismissListener is also attached to the dialog. Tapping the icon of a counted row
 * removes it from the map and rebuilds productList from the map values. Unlike the sheet adapter,
 * nothing here writes to the database.
 */
package com.talvatia.pay.saas.activity.stock

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.StockCheckGoods
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FormatUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * Lists the goods counted while scanning and lets the user edit the counted stock.
 */
class StockCheckScanProductAdapter(val activity: StockCheckScanProductActivity, list: MutableList<StockCheckGoods>) : QuickAdapter<StockCheckGoods>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_check_product_1
    }

    override fun convert(holder: VH?, data: StockCheckGoods?, position: Int) {
        data?.let {
            val nameTv = holder?.getView<TextView>(R.id.product_name_tv)
            nameTv?.text = data.goodsName
            holder?.setText(R.id.product_code_tv, data.barCode)
            // A missing unit is looked up by goodsId and stored on the item, so later binds of the
            // same item skip the lookup.
            if (TextUtils.isEmpty(data.stockZhUnit)) {
                val smp = SqliteProductManager.getInstance().findProduct(data.goodsId)
                data.stockZhUnit = smp?.stockZhUnit.toString()
            }
            val countTv = holder?.getView<TextView>(R.id.product_count_tv)
            if (activity.showStock) {
                countTv?.visibility = View.VISIBLE
                holder?.setText(R.id.product_count_tv, "${FyRes.getString(R.string.addproduct_store)}：" + FormatUtils.formatNum4DoubletoString(data.stock) + "${data.stockZhUnit}")
            } else {
                countTv?.visibility = View.GONE
            }
            val statusIv = holder?.getView<ImageView>(R.id.status_iv)
            val checkCountTv = holder?.getView<TextView>(R.id.product_check_count_tv)
            // The icon is reset because holders are reused.
            statusIv?.setImageResource(R.mipmap.check_normal)
            if (activity.checkProductMap.containsKey(data.goodsId)) {
                // The status comes from the item's own isNormal() result rather than from a
                // comparison made here.
                if (data.isNormal()) {
                    statusIv?.setImageResource(R.mipmap.check_ok)
                    checkCountTv?.setTextColor(FyRes.getColor(R.color.nav_color))
                } else {
                    checkCountTv?.setTextColor(FyRes.getColor(R.color.red))
                    statusIv?.setImageResource(R.mipmap.check_tips)
                }
                checkCountTv?.visibility = View.VISIBLE
                // The text shows the row object's checkStock, not the entry held in the map.
                checkCountTv?.text = I18nUtils.getString(R.string.pan_dian_shu_byis, data.checkStock)
            } else {
                checkCountTv?.visibility = View.GONE
            }

            statusIv?.setOnClickListener {
                if (activity.checkProductMap.containsKey(data.goodsId)) {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    activity.checkProductMap.remove(data.goodsId)
                    // productList is rebuilt from the map values, so the list order follows the
                    // map's iteration order. notifyDataSetChanged is used because every position
                    // after the removed row shifts.
                    activity.productList.clear()
                    activity.productList.addAll(activity.checkProductMap.values)
                    notifyDataSetChanged()
                    activity.bottomInfo()
                }else{
                    holder?.itemView?.performClick()
                }
            }
            holder?.itemView?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Scanning is paused while the dialog is open and resumed in the confirm callback;
                // remoteView may be null, in which case nothing is paused.
                activity.remoteView?.pauseContinuouslyScan()
                // The dialog receives the row's own object; the returned goods replaces the map
                // entry under the same goodsId before this row is rebound.
                DialogUtil.showStockCheckProductCountDialog(activity, data, false) { goods: StockCheckGoods ->
                    activity.checkProductMap.put(data.goodsId, goods)
                    notifyItemChanged(position)
                    activity.bottomInfo()
                    activity.resumeContinuouslyScan()
                }.setOnDismissListener(activity.dismissListener)
            }
        }
    }

}
