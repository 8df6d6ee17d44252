/*
 * Lists the pre-stock-take sheets stored in the local SQLite product store and lets the user
 * create a sheet, open one for counting, or open a per-sheet menu. The only place sheets are
 * loaded is the refresh listener's onRefresh, which calls loadData; it refills the shared
 * sheetList and notifies sheetAdapter. initData builds the adapter over that list and then starts
 * a refresh. The create dialog, the sheet menu and the refresh event all reload by calling
 * autoRefresh instead of calling loadData directly.
 */
package com.talvatia.pay.saas.activity.stock

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ActivityPreStockListBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.StockSheetModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PreStockListActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initData runs; as a lateinit property, reading it earlier
     * throws.
     */
    lateinit var binding: ActivityPreStockListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreStockListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
    }

    override fun initViews() {
        binding.addBtn.setOnClickListener {
            // The callback's sheetNo is not used here. A true createRefresh triggers a reload, and
            // any error text is shown as a toast.
            DialogUtils.showSheetCreateDialog(this@PreStockListActivity, mRootView, null) { createRefresh: Boolean,
                                                                                            sheetNo: String?,
                                                                                            error: String? ->
                if (createRefresh) {
                    binding.srf.autoRefresh()
                }

                // A null or empty error produces no toast.
                if (error.isNullOrEmpty().not()) {
                    AppInfoUtils.toast(error)
                }
            }
        }
        RecyclerViewUitl.setVertcal(binding.rw)
        // Load-more is off because loadData reads every sheet in one query, which is why
        // onLoadMore is left empty.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Each pull or autoRefresh clears the list and reloads it in full.
                loadData()
            }

        })
    }

    private fun initData() {
        initSheetAdapter()
        // autoRefresh triggers the listener's onRefresh, which in turn runs loadData, so the first
        // load passes through the same refresh path as later reloads.
        binding.srf.autoRefresh()
    }

    private fun loadData() {
        // The same list object that was passed to the adapter is cleared and refilled in place,
        // rather than a new list being assigned.
        sheetList.clear()
        sheetList.addAll(SqliteProductManager.getInstance().loadPreStockSheets())
        // With no sheets, the placeholder view is shown and the list is hidden; otherwise the
        // reverse.
        if (sheetList.isEmpty()) {
            binding.noDataView.visibility = View.VISIBLE
            binding.rw.visibility = View.GONE
        } else {
            binding.rw.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }
        // Ends the refresh indicator started by autoRefresh or by a pull.
        binding.srf.finishRefresh()
        sheetAdapter?.notifyDataSetChanged()
    }

    /**
     * Shared by loadData, which fills it, and sheetAdapter, which displays it.
     */
    var sheetList = mutableListOf<StockSheetModel>()
    /**
     * Stays null until initSheetAdapter runs, which is why loadData uses a safe call on it.
     */
    var sheetAdapter: QuickAdapter<StockSheetModel>? = null

    private fun initSheetAdapter() {

        sheetAdapter = object : QuickAdapter<StockSheetModel>(sheetList) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_stock_sheet
            }

            // Binds one sheet per row; each text is a localized label followed directly by the
            // sheet's value.
            override fun convert(holder: VH, data: StockSheetModel, position: Int) {
                val tv_sheet_no = holder.getView(R.id.tv_sheet_no) as TextView;
                val tv_sheet_creator = holder.getView(R.id.tv_sheet_creator) as TextView;
                val tv_create_time = holder.getView(R.id.tv_create_time) as TextView;
                val tv_update_time = holder.getView(R.id.tv_update_time) as TextView;
                val tv_status = holder.getView(R.id.tv_status) as TextView;
                val tv_plan_remark = holder.getView(R.id.tv_plan_remark) as TextView;
                val iv_sheet_delete = holder.getView(R.id.iv_sheet_delete) as ImageView;
                // This icon opens the per-sheet menu dialog below.
                iv_sheet_delete.setImageResource(R.mipmap.ic_stock_plan_menu)
                tv_sheet_no.text = "${I18nUtils.getString(R.string.pan_dian_dan_hao_b)}${data.takeStockNo}"
                tv_sheet_creator.text = "${I18nUtils.getString(R.string.pan_dian_ren_b)}${data.crtUser}"
                tv_create_time.text = "${I18nUtils.getString(R.string.day_order_activity_create_time)}${data.createTimeStr}"
                tv_update_time.text = "${I18nUtils.getString(R.string.zui_hou_geng_xin_shi_jian_b)}${data.updateTimeStr}"
                tv_status.text = "${I18nUtils.getString(R.string.ti_jiao_zhuang_tai_b)}${data.getStatusText()}"
                // A null or empty remark leaves only the label.
                tv_plan_remark.text = "${I18nUtils.getString(R.string.bei_zhu_b)}${if (data.remark.isNullOrEmpty()) "" else data.remark}"
                holder.itemView.setOnClickListener {
                    // Ignores taps that come too soon after the previous one.
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Only sheets for which isStocking() returns true can be opened; for any other
                    // sheet a toast is shown and nothing opens.
                    if (data.isStocking().not() ){
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yi_ti_jiao_yu_pan_dian_dan_bu_neng_zai_jin_xing_bian_ji))
                        return@setOnClickListener
                    }
                    // The current sheet is passed along, with null as the third argument.
                    StockCheckProductActivity.toThere(this@PreStockListActivity,
                        data, null)
                }
                iv_sheet_delete.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // The menu callback's third value is shown as a toast whenever it is
                    // non-empty. A true first value reloads the list.
                    DialogUtils.showPreStockMenu(this@PreStockListActivity, mRootView, data) { createRefresh: Boolean,
                                                                                                action: String?,
                                                                                                sheetNo: String? ->
                        if (createRefresh) {
                            binding.srf.autoRefresh()
                        }
                        if (sheetNo.isNullOrEmpty().not()) {
                            AppInfoUtils.toast(sheetNo)
                        }
                    }
                }
            }

        }
        binding.rw.adapter = sheetAdapter
    }

    /**
     * Calls the base handler first and then reacts only to the pre-stock refresh message type.
     */
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        // message 63 asks this list to reload
        if (message.what == MessageType.PRE_STOCK_SHEET_REFRESH) {
            // Reloads through the same autoRefresh path used after creating a sheet or using the
            // menu.
            binding.srf.autoRefresh()
        }
    }


}
