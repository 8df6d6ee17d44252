/*
 * Shows a paged, pull-to-refresh list of stock plans filtered by queryParams, and opens either a
 * plan's details or its menu from each row. initViews wires up the filter dialog, the refresh and
 * load-more listener, and a QuickAdapter over the shared list, then calls autoRefresh, which
 * reaches loadData through onRefresh. queryParams is the state shared by the filter dialog, the
 * filter summary text and paging: the filter replaces it and refreshes, while loadData moves its
 * pageNum. Confirmed menu actions and the STOCK_PLAN_AUDIT_SUCCESS message both refresh the list
 * and start a product sync, unless a sync is already running.
 */
package com.talvatia.pay.saas.activity.stock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityStockPlanListBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.model.StockPageParams
import com.talvatia.pay.saas.model.StockPlanModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable
import java.util.ArrayList

class StockPlanListActivity : BaseActivity() {
    /**
     * Shared query state: the filter dialog replaces it wholesale, setFilterText renders it, and
     * loadData moves its pageNum.
     */
    var queryParams: StockPageParams = StockPageParams.getInitParams()
    /**
     * Backing list handed to the adapter; loadData clears it and appends to it in place, so the
     * adapter must be notified after every change.
     */
    var list: MutableList<StockPlanModel> = ArrayList()
    var adapter: QuickAdapter<StockPlanModel>? = null
    lateinit var binding: ActivityStockPlanListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockPlanListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        initFilter()
        setFilterText()

        binding.includeTitleBarLayout.setLeftClickListener {
            activity?.finish()
        }

        binding.tvFilter.setOnClickListener {
            DialogUtils.showStockFilter(
                this,
                mRootView,
                supportFragmentManager,
                queryParams
            ) { isRight, which, params ->
                if (isRight) {
                    // Only a confirmed dialog (isRight) replaces the params; autoRefresh then
                    // reloads from page 1 through onRefresh.
                    queryParams = params
                    setFilterText()
                    binding.srf.autoRefresh()
                }
            }

        }


        RecyclerViewUitl.setVertcal(binding.rw)

        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

        adapter = object : QuickAdapter<StockPlanModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_stock_plan
            }

            override fun convert(holder: VH, data: StockPlanModel, position: Int) {
                val tvPlanNo = holder.getView(R.id.tv_plan_no) as TextView
                val tvCreateUser = holder.getView(R.id.tv_create_user) as TextView
                val tvStockDate = holder.getView(R.id.tv_stock_date) as TextView

                val tvAuditUser = holder.getView(R.id.tv_audit_user) as TextView
                val tvAuditTime = holder.getView(R.id.tv_audit_time) as TextView
                val tvShopName = holder.getView(R.id.tv_shop_name) as TextView
                val tvPlanRemark = holder.getView(R.id.tv_plan_remark) as TextView
                val tvPlanType = holder.getView(R.id.tv_plan_type) as TextView
                val ivAuditStatus = holder.getView(R.id.iv_audit_status) as ImageView
                val ivStockPlanMenu = holder.getView(R.id.iv_stock_plan_menu) as ImageView

                tvPlanNo.text = I18nUtils.getString(R.string.dan_hao_b) + data.planNo
                tvCreateUser.text = I18nUtils.getString(R.string.zhi_dan_ren_b) + data.crtUser
                tvStockDate.text = I18nUtils.getString(R.string.pan_dian_ri_qi_b) + data.takeStockDate
                tvAuditUser.text = I18nUtils.getString(R.string.shen_he_ren_b) + data.auditUser
                tvAuditTime.text = I18nUtils.getString(R.string.shen_he_shi_jian_b) + data.auditTimeStr
                tvShopName.text = I18nUtils.getString(R.string.dian_pu_ming_cheng_b) + data.shopName
                tvPlanRemark.text = I18nUtils.getString(R.string.bei_zhu_b_21) + data.remark
                tvPlanType.text = data.getPlanTypeText()
                // Status "1" gets the audited icon and hides the menu while keeping its space
                // (INVISIBLE); any other status, null included, shows the unaudited icon and the
                // menu.
                if (data.status == "1") {
                    ivAuditStatus.setImageResource(R.mipmap.ic_stock_audit)
                    ivStockPlanMenu.visibility = View.INVISIBLE
                } else {
                    ivAuditStatus.setImageResource(R.mipmap.ic_stock_no_audit)
                    ivStockPlanMenu.visibility = View.VISIBLE
                }

                // Taps inside ClickUtils' fast-double-click window are dropped; otherwise the plan
                // opens in the detail screen with isAudit set.
                holder.itemView.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    val intent = Intent(baseContext, StockPlanDetailActivity::class.java)
                    intent.putExtra("data", data as Serializable)
                    intent.putExtra("isAudit", true)
                    startActivity(intent)
                }

                ivStockPlanMenu.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    showMenu(data)
                }
            }
        }
        binding.rw.adapter = adapter
        binding.srf.autoRefresh()
    }

    /**
     * A confirmed menu action refreshes the list and starts a product sync; a non-empty message o
     * is toasted whether or not the action was confirmed.
     */
    private fun showMenu(data: StockPlanModel) {
        DialogUtils.showStockPlanMenu(this, activity.mRootView, data) { isRight, which, o ->
            if (isRight) {
                binding.srf.autoRefresh()
                syncProduct()
            }
            if (!TextUtils.isEmpty(o)) {
                AppInfoUtils.toast(o)
            }
        }
    }

    /**
     * Paging with rollback: a load-more raises pageNum first, for example from 3 to 4, and a
     * failed response sets it back to 3, so the next load-more asks for page 4 again; a refresh
     * resets it to page 1.
     */
    private fun loadData(isAddMore: Boolean) {
        if (isAddMore) {
            queryParams.pageNum++
        } else {
            // The list is emptied and the adapter notified before the request, so old rows
            // disappear at once and refreshed results are never appended to stale data.
            list.clear()
            adapter?.notifyDataSetChanged()
            queryParams.pageNum = 1
        }
        DataManager.getInstance().getStockPlanList(queryParams) {
            if (it.success) {
                // The page is whatever obj holds, cast to a list without a check.
                list.addAll(it.obj as List<StockPlanModel>)
            } else if (isAddMore) {
                queryParams.pageNum--
            }
            // The empty view depends on the whole list, not the last page, so an empty load-more
            // page after earlier results still shows the rows.
            if (list.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.rw.visibility = View.GONE
            } else {
                binding.rw.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }

            // Both finish calls run for either kind of request, ending whichever indicator the
            // refresh layout had started.
            binding.srf.finishLoadMore()
            binding.srf.finishRefresh()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Skips with a toast when ProductSyncManager already reports a sync; otherwise it opens the
     * product update dialog, whose callback here is empty, so nothing follows its completion.
     */
    private fun syncProduct() {
        //这里判断数据是否在同步中
        if (ProductSyncManager.getInstance().isSync) {
            toast(I18nUtils.getString(R.string.toast_product_is_sync))
            return
        }
        DialogUtils.updateProduct(this as Activity, true) { _, _, _ ->

        }
    }


    /**
     * Builds two coloured summaries, with labels in 0xff333333 and values in 0xff999999, and
     * computes each span's offsets from string lengths. For example, a label of length 3, a
     * startTime of length 10, a separator of length 1 and an endTime of length 10 give the spans
     * [0,3), [3,13), [13,14) and [14,24).
     */
    private fun setFilterText() {
        val time = StringBuilder()
        val num = StringBuilder()
        val timeT = I18nUtils.getString(R.string.shi_jian_b)
        val numT = I18nUtils.getString(R.string.dan_hao_b)
        time.append(timeT)
            .append(queryParams.startTime)
            .append(I18nUtils.getString(R.string.zhi_5))
            .append(queryParams.endTime)
        // A null planNo is shown as an empty value, and the value span below then has zero length.
        num.append(numT).append(queryParams.planNo ?: "")

        val timeString = SpannableStringBuilder(time.toString())
        timeString.setSpan(
            ForegroundColorSpan(0xff333333.toInt()),
            0,
            timeT.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each offset must follow the append order above; changing the text pieces without
        // updating these sums misplaces the colours, or throws if an end goes past the text
        // length.
        timeString.setSpan(
            ForegroundColorSpan(0xff999999.toInt()),
            timeT.length,
            timeT.length + queryParams.startTime.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        timeString.setSpan(
            ForegroundColorSpan(0xff333333.toInt()),
            timeT.length + queryParams.startTime.length,
            timeT.length + queryParams.startTime.length + I18nUtils.getString(R.string.zhi_5).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        timeString.setSpan(
            ForegroundColorSpan(0xff999999.toInt()),
            timeT.length + queryParams.startTime.length + I18nUtils.getString(R.string.zhi_5).length,
            timeT.length + queryParams.startTime.length + I18nUtils.getString(R.string.zhi_5).length + queryParams.endTime.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvFilterTime.text = timeString

        val numString = SpannableStringBuilder(num.toString())
        numString.setSpan(
            ForegroundColorSpan(0xff333333.toInt()),
            0,
            numT.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        numString.setSpan(
            ForegroundColorSpan(0xff999999.toInt()),
            numT.length,
            numT.length + (queryParams.planNo?.length ?: 0),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvFilterCode.text = numString
    }

    /**
     * An audit success message triggers the same refresh and product sync as a confirmed menu
     * action.
     */
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        if (message.what == MessageType.STOCK_PLAN_AUDIT_SUCCESS) {
            binding.srf.autoRefresh()
            syncProduct()
        }
    }



    /**
     * Called first in initViews but does nothing, so queryParams keeps its getInitParams values
     * until the filter dialog changes them.
     */
    private fun initFilter() {}


}
