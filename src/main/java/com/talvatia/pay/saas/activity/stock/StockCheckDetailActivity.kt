/*
 * Shows one stock-check sheet's goods split into normal and abnormal groups, lets the user edit
 * counted quantities, and submits the sheet. onCreate reads the sheet and an optional plan from
 * the intent, then initViews builds the title bar, the three tabs and the list adapter, and calls
 * initData to load the saved sheet and fill the two goodsId-keyed maps. Every count edit moves the
 * item between those maps, rebuilds the visible list for the current tab, recomputes the footer
 * totals, and writes both maps back to the sheet's goodsJson in local storage. Submitting sends
 * the sheet through DataManager and closes this screen and the product-check screen on success.
 */
package com.talvatia.pay.saas.activity.stock

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityStockCheckDetailBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.StockCheckGoods
import com.talvatia.pay.saas.model.StockPlanModel
import com.talvatia.pay.saas.model.StockSheetModel
import com.talvatia.pay.saas.model.TabEntity
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FormatUtils
import com.talvatia.pay.saas.utils.StringUtil
import com.talvatia.pay.translate.I18nUtils
import java.util.ArrayList

class StockCheckDetailActivity : BaseActivity() {

    lateinit var binding: ActivityStockCheckDetailBinding

    /**
     * Assigned from the intent in onCreate, then replaced in initData by the locally stored copy
     * with the same takeStockNo when one exists.
     */
    lateinit var stockSheetModel: StockSheetModel
    /**
     * Null means the sheet has no plan, which initViews treats as a pre-check sheet.
     */
    var stockPlanModel: StockPlanModel? = null
    //预盘点单
    var isPreCheck = true

    /**
     * Keyed by goodsId, so a second item with the same goodsId replaces the first. The dialog
     * callback removes an item from one map when it adds it to the other, so an edited item is in
     * only one of them.
     */
    var normalGoodsMap = mutableMapOf<Long, StockCheckGoods>()
    var abnormalGoodsMap = mutableMapOf<Long, StockCheckGoods>()

    /**
     * Backing list passed to the adapter. tabData clears and refills this same list object rather
     * than replacing it.
     */
    var productList = mutableListOf<StockCheckGoods>()

    //true 展示库存数据
    val showStock = !AppPermissionHelps.actionCheckPermission("501125")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a sheet the screen cannot work, so it shows an error toast and returns before
        // the binding is inflated.
        stockSheetModel = (intent?.getSerializableExtra(StockCheckProductActivity.ITENT_STOCK_SHEET) as StockSheetModel?) ?: run {
            toast(I18nUtils.getString(R.string.shu_ju_yi_chang))
            finish()
            return
        }
        stockPlanModel = intent?.getSerializableExtra(StockCheckProductActivity.ITENT_STOCK_PLAN) as? StockPlanModel
        binding = ActivityStockCheckDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Reads binding and stockSheetModel, which are lateinit, so this must run only after onCreate
     * has assigned both.
     */
    override fun initViews() {
        val stockSheetModel = stockSheetModel
        val stockPlanModel = stockPlanModel
        if (stockPlanModel == null) {
            //预盘点单
            isPreCheck = true
            // A pre-check sheet has no visible right title action, so it cannot be submitted from
            // this screen.
            binding.includeTitleBarLayout.setRightTextViewVisible(View.INVISIBLE)
            binding.includeTitleBarLayout.setLeftTitle(I18nUtils.getString(R.string.pan_dian_xiang_qing_2))
        } else {
            isPreCheck = false
            binding.includeTitleBarLayout.setLeftTitle(
                I18nUtils.getString(
                    R.string.pan_dian_xiang_qing_yisn_dan_hao_bers,
                    this.stockPlanModel?.getPlanTypeText(),
                    stockSheetModel.takeStockNo
                )
            )
        }
        val activity = this
        binding.includeTitleBarLayout.setRightTitleTvClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setRightTitleTvClickListener
            val dialog = CommomDialog(activity)
            dialog.setPositiveButton(I18nUtils.getString(R.string.ti_jiao))
                .setNegativeButton(I18nUtils.getString(R.string.cancel))
                .setContent(
                    I18nUtils.getString(
                        R.string.shi_fou_que_ren_ti_jiao_pan_dian_dan_byis,
                        this.stockSheetModel.takeStockNo
                    )
                )
            // Submits only on the positive button. The dialog is dismissed for either choice.
            dialog.setListener { dialog, isPositive ->
                if (isPositive) {
                    sumbitCheckDetail()
                }
                dialog.dismiss()
            }
            dialog.show()
        }
        val mTitles = arrayOf(
            I18nUtils.getString(R.string.normal),
            I18nUtils.getString(R.string.yi_chang),
            I18nUtils.getString(R.string.all)
        )
        // Tab positions 0, 1 and 2 map to normal, abnormal and all, which is the order tabData and
        // the profit-column logic rely on.
        val mTabEntities = ArrayList<CustomTabEntity>()
        for (i in 0..2) {
            mTabEntities.add(TabEntity(mTitles[i]))
        }
        binding.tabLayout.setTabData(mTabEntities)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tabData(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        adapter = object : QuickAdapter<StockCheckGoods>(productList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_check_detail_goods
            }

            override fun convert(holder: VH?, data: StockCheckGoods?, position: Int) {
                if (data == null) return
                val name_tv = holder?.getView<TextView>(R.id.name_tv)
                name_tv?.text = data.goodsName
                holder?.setText(R.id.barcode_tv, data.barCode)
                // Fills a missing stock unit from the local product table and stores it on the
                // item, so later binds of the same item skip the lookup.
                if (TextUtils.isEmpty(data.stockZhUnit)) {
                    val product = SqliteProductManager.getInstance().findProduct(data.goodsId)
                    product?.let {
                        data.stockZhUnit = it.stockZhUnit
                    }
                }
                if (showStock) {
                    holder?.setText(
                        R.id.stock_count_tv,
                        "${FormatUtils.formatNum4DoubletoString(data.stock)}\n${data.stockZhUnit}"
                    )
                } else {
                    // Without stock permission the system stock is masked but the unit is still
                    // shown.
                    holder?.setText(R.id.stock_count_tv, "--\n${data.stockZhUnit}")
                }
                holder?.setText(
                    R.id.stock_check_count_tv,
                    FormatUtils.formatNum4DoubletoString(data.checkStock)
                )
                val profit_count_tv = holder?.getView<TextView>(R.id.profit_count_tv)
                val profit_amt_tv = holder?.getView<TextView>(R.id.profit_amt_tv)
                val ll_profit = holder?.getView<View>(R.id.ll_profit)
                // The profit column is hidden only on the normal tab (position 0), matching
                // tvTitleProfit in tabData.
                if (binding.tabLayout.currentTab == 0) {
                    ll_profit?.visibility = View.GONE
                } else {
                    ll_profit?.visibility = View.VISIBLE
                }
                if (showStock) {
                    profit_count_tv?.text = FormatUtils.formatNum4DoubletoString(data.calProfitCount())
                    profit_amt_tv?.text = StringUtil.formatMoneyFen(data.calProfitAmount())
                } else {
                    profit_count_tv?.text = "--"
                    profit_amt_tv?.text = "--"
                }
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    DialogUtil.showStockCheckProductCountDialog(
                        activity,
                        data,
                        true
                    ) {
                        // The edited item returned by the dialog decides the group. For example,
                        // an item in the normal map whose new count makes it abnormal is put in
                        // abnormalGoodsMap under the same goodsId and removed from normalGoodsMap.
                        if (it.isNormal()) {
                            normalGoodsMap[data.goodsId] = it
                            abnormalGoodsMap.remove(data.goodsId)
                        } else {
                            abnormalGoodsMap[data.goodsId] = it
                            normalGoodsMap.remove(data.goodsId)
                        }
                        tabData(binding.tabLayout.currentTab)
                        bottomInfo()
                        EventBusHelp.post(BaseMessage(MessageType.STOCK_CHECK_DETAIL))
                        // Persists after every edit, listing normal items first and then abnormal
                        // ones. initData re-splits them by isNormal, so the order does not change
                        // which map an item lands in.
                        this@StockCheckDetailActivity.stockSheetModel.goodsJson =
                            ObjectJsonMapper.toJson(mutableListOf<StockCheckGoods>().apply {
                                addAll(normalGoodsMap.values)
                                addAll(abnormalGoodsMap.values)
                            })
                        SqliteProductManager.getInstance()
                            .saveOrUpdateStockSheetModel(this@StockCheckDetailActivity.stockSheetModel)
                    }
                }
            }

        }
        binding.productRw.adapter = adapter
        initData()
    }

    private var adapter: QuickAdapter<StockCheckGoods>? = null

    /**
     * Rebuilds productList for a tab position. Any position other than 0 or 1 shows both maps, and
     * the empty view is toggled from the rebuilt list.
     */
    fun tabData(position: Int) {
        productList.clear()
        when (position) {
            0 -> {
                binding.tvTitleProfit.visibility = View.GONE
                productList.addAll(normalGoodsMap.values)
            }
            1 -> {
                binding.tvTitleProfit.visibility = View.VISIBLE
                productList.addAll(abnormalGoodsMap.values)
            }
            else -> {
                binding.tvTitleProfit.visibility = View.VISIBLE
                productList.addAll(normalGoodsMap.values)
                productList.addAll(abnormalGoodsMap.values)
            }
        }
        if (productList.isEmpty()) {
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.noDataView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()

    }

    /**
     * Prefers the locally saved sheet over the one from the intent, so edits saved earlier by the
     * dialog callback are restored when the screen reopens.
     */
    fun initData() {
        val localStockSheetModel =
            SqliteProductManager.getInstance().findStockSheetModel(stockSheetModel.takeStockNo)
        localStockSheetModel?.let {
            stockSheetModel = it
        }
        // goodsList is read right after this call, so the JSON must be parsed first.
        stockSheetModel.parseWithJSON()
        val logBildder =
            StringBuilder(I18nUtils.getString(R.string.stockcheckdetailactivity_pan_dian_xiang_qing_bn))
        stockSheetModel.goodsList?.forEach {
            if (it.isNormal()) {
                normalGoodsMap[it.goodsId] = it
                logBildder.append(I18nUtils.getString(R.string.zheng_chang_b))
                logBildder.append(it.toString())
                logBildder.append("\n")
            } else {
                abnormalGoodsMap[it.goodsId] = it
                logBildder.append(I18nUtils.getString(R.string.yi_chang_b_3))
                logBildder.append(it.toString())
                logBildder.append("\n")
            }
        }
        XLog.i(logBildder.toString())
        // Opens on the abnormal tab when nothing is normal. For example, a sheet with 0 normal and
        // 3 abnormal items starts on position 1 instead of an empty normal tab.
        val defaultPosition = if (normalGoodsMap.isEmpty()) {
            1
        } else {
            0
        }
        binding.tabLayout.currentTab = defaultPosition
        tabData(binding.tabLayout.currentTab)
        bottomInfo()
    }

    //底部信息
    fun bottomInfo() {
        var total = 0.0
        var goodsCountSum = 0.0
        var profitCountSum = 0.0
        var profitAmountSum = 0.0
        normalGoodsMap.values.forEach {
            total += it.checkStock
            profitCountSum += it.calProfitCount()
            profitAmountSum += it.calProfitAmount()
        }
        // Counts map entries, so the goods count is the number of distinct goodsIds, not a sum of
        // quantities.
        goodsCountSum += normalGoodsMap.size

        abnormalGoodsMap.values.forEach {
            total += it.checkStock
            profitCountSum += it.calProfitCount()
            profitAmountSum += it.calProfitAmount()
        }
        goodsCountSum += abnormalGoodsMap.size

        binding.countInfoTv.text = I18nUtils.getString(
            R.string.pan_dian_shang_pin_shu_byisnzong_pan_dian_shu_bers,
            goodsCountSum.toInt(),
            FormatUtils.formatNum4DoubletoString(total)
        )
        // Without stock permission the profit sums are computed but a fixed string without numbers
        // is shown instead.
        if (showStock) {
            binding.profitInfoTv.text =
                I18nUtils.getString(
                    R.string.ying_kui_shu_liang_byisnying_kui_jin_e_bers,
                    FormatUtils.formatNum4DoubletoString(profitCountSum),
                    StringUtil.formatMoneyFen(profitAmountSum)
                )
        } else {
            binding.profitInfoTv.text =
                I18nUtils.getString(R.string.ying_kui_shu_liang_bffnying_kui_jin_e_bff)
        }
    }

    /**
     * The progress indicator is dismissed before the result is checked, so it closes on both
     * success and failure.
     */
    fun sumbitCheckDetail() {
        showProgress()
        val activity = this
        DataManager.getInstance().submitStockSheet(stockSheetModel) {
            activity.dismissProgress()
            if (it.success) {
                EventBusHelp.post(BaseMessage(MessageType.STOCK_PLAN_SHEET_REFRESH))
                // Also removes the product-check screen so the user goes back past it after a
                // successful submit.
                ActivityManager.getInstance().removeActivity(StockCheckProductActivity::class.java)
                activity.finish()
            }
            // The returned message is toasted in both cases, so a failure is reported while the
            // screen stays open.
            activity.toast(it.msg)
        }
    }

    companion object {
        val ITENT_STOCK_SHEET = "intent_stock_sheet"
        var ITENT_STOCK_PLAN = "intent_stock_plan"
        /**
         * The plan extra is added only when one is given. Leaving it out makes the screen run as a
         * pre-check sheet.
         */
        fun toThere(activity: BaseActivity, stockSheetModel: StockSheetModel,stockPlanModel: StockPlanModel? = null) {
            val intent = Intent()
            intent.setClass(activity, StockCheckDetailActivity::class.java)
            intent.putExtra(ITENT_STOCK_SHEET, stockSheetModel)
            stockPlanModel?.let{
                intent.putExtra(ITENT_STOCK_PLAN,it)
            }
            activity.startActivity(intent)
        }
    }
}
