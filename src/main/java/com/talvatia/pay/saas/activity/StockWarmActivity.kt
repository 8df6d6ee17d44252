/*
 * Lists the goods named in a stock warning notice. toThere puts the notice into the intent under
 * "_model"; onCreate reads it back through getModel and closes with a toast when it is missing.
 * initViews then copies the notice's goods into mList and binds them to a vertical RecyclerView
 * through a QuickAdapter built over that list.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ActivityStockWarmBinding
import com.talvatia.pay.saas.model.StockGoodsModel
import com.talvatia.pay.saas.model.StockWarmNoticeMsg
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class StockWarmActivity : BaseActivity() {
    companion object {
        fun toThere(activity: Activity, msg: StockWarmNoticeMsg) {
            val intent = Intent()
            intent.setClass(activity, StockWarmActivity::class.java)
            intent.putExtra("_model", msg)
            activity.startActivity(intent)
        }
    }

    lateinit var binding: ActivityStockWarmBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null notice shows an error toast and returns before the binding is inflated
        // or the layout is set.
        mStockWarmNoticeMsg = getModel() as StockWarmNoticeMsg?
        if (mStockWarmNoticeMsg == null){
            toast(I18nUtils.getString(R.string.shu_ju_you_wu_i))
            finish()
            return
        }
        HiStatusBar.setStatusBar(this, true, -1, false)
        binding = ActivityStockWarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    var mAdapter: QuickAdapter<StockGoodsModel>? = null
    var mStockWarmNoticeMsg: StockWarmNoticeMsg? = null
    var mList: MutableList<StockGoodsModel> = mutableListOf()
    override fun initViews() {
        mStockWarmNoticeMsg?.let {
            // The adapter is built over mList itself, so the rows shown are exactly the goods
            // copied here from the notice.
            mList.addAll(it.goods)
            binding.pushDateTv.text = it.formatDate()
        }
        RecyclerViewUitl.setVertcal(binding.stockRw)
        mAdapter = object : QuickAdapter<StockGoodsModel>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_stock_warm
            }

            // Each row shows the goods name, the warning threshold alarmCount, the current
            // goodsCount (both through formatDoubleCount) and the stock unit.
            override fun convert(h: VH?, data: StockGoodsModel?, position: Int) {
                data?.let { model ->
                    h?.setText(R.id.stockProductNameTv, model.goodsName)
                    h?.setText(R.id.stockWarmCountTv, StringHelp.formatDoubleCount(model.alarmCount))
                    h?.setText(R.id.stockProductCountTv, StringHelp.formatDoubleCount(model.goodsCount))
                    h?.setText(R.id.stockUnitTv, model.stockUnit)
                }
            }
        }
        binding.stockRw.adapter = mAdapter
    }
}
