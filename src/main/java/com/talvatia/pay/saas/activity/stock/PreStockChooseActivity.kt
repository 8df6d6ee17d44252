/*
 * Lets the user pick one or more pre-stock sheets stored in the local database and returns their
 * numbers to the calling screen. Each pull-to-refresh reloads sheetList from SqliteProductManager,
 * and initData starts one refresh at launch so the first fill takes the same path. The adapter
 * draws that list. Tapping a row's icon toggles that sheet's number in checkedNoList and redraws.
 * The submit button returns checkedNoList under "result_list" with RESULT_OK, or shows a toast
 * when nothing is chosen.
 */
package com.talvatia.pay.saas.activity.stock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ActivityPreStockChooseBinding
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.StockSheetModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class PreStockChooseActivity : BaseActivity() {
    lateinit var binding: ActivityPreStockChooseBinding
    var sheetAdapter: QuickAdapter<StockSheetModel>? = null
    var sheetList: MutableList<StockSheetModel> = mutableListOf()
    /**
     * Holds the takeStockNo of each selected sheet. It is not cleared on refresh, so selections
     * stay across reloads.
     */
    var checkedNoList: ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreStockChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come after binding is assigned, since it attaches the adapter to binding.rw and
        // starts a refresh on binding.srf.
        initData()

    }

    override fun initViews() {
        binding.submitBtn.setOnClickListener {
            // With nothing selected, the screen stays open and no result is set.
            if (checkedNoList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_xu_yao_ti_jiao_de_yu_pan_dian_dan))
                return@setOnClickListener
            }
            val intent = Intent()
            // The caller has to read the numbers back with this same "result_list" key.
            intent.putStringArrayListExtra("result_list", checkedNoList)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        RecyclerViewUitl.setVertcal(binding.rw)
        // Load-more is off, so the whole list comes from a single refresh.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }

        })
    }

    private fun initData() {
        initSheetAdapter()
        // Starts a refresh whose listener calls loadData, which fills the list for the first time.
        binding.srf.autoRefresh()
    }

    private fun loadData() {
        // The list is refilled in place rather than reassigned, because this same object was
        // passed to the adapter's constructor.
        sheetList.clear()
        sheetList.addAll(SqliteProductManager.getInstance().loadAvailablePreStockSheets())
        // An empty result shows the no-data view and hides the list; otherwise the reverse.
        if (sheetList.isEmpty()) {
            binding.noDataView.visibility = View.VISIBLE
            binding.rw.visibility = View.GONE
        } else {
            binding.rw.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }
        // Ends the refresh spinner started by autoRefresh or by the user's pull.
        binding.srf.finishRefresh()
        sheetAdapter?.notifyDataSetChanged()
    }

    private fun initSheetAdapter() {
        sheetAdapter = object : QuickAdapter<StockSheetModel>(sheetList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_stock_sheet
            }

            override fun convert(holder: VH, data: StockSheetModel, position: Int) {
                val tvSheetNo = holder.getView<TextView>(R.id.tv_sheet_no)
                val tvSheetCreator = holder.getView<TextView>(R.id.tv_sheet_creator)
                val tvCreateTime = holder.getView<TextView>(R.id.tv_create_time)
                val tvUpdateTime = holder.getView<TextView>(R.id.tv_update_time)
                val tvStatus = holder.getView<TextView>(R.id.tv_status)
                val tvPlanRemark = holder.getView<TextView>(R.id.tv_plan_remark)
                val ivSheetDelete = holder.getView<ImageView>(R.id.iv_sheet_delete)
                // The icon reflects membership in checkedNoList, so redrawing after a toggle is
                // enough to update it.
                if (checkedNoList.contains(data.takeStockNo)) {
                    ivSheetDelete.setImageResource(R.mipmap.check_ok)
                } else {
                    ivSheetDelete.setImageResource(R.mipmap.check_normal)
                }

                // 绑定数据
                tvSheetNo.text = I18nUtils.getString(R.string.pan_dian_dan_hao_b) + data.takeStockNo
                tvSheetCreator.text =
                    I18nUtils.getString(R.string.pan_dian_ren_b) + data.crtUser
                tvCreateTime.text =
                    I18nUtils.getString(R.string.day_order_activity_create_time) + data.createTimeStr
                tvUpdateTime.text =
                    I18nUtils.getString(R.string.zui_hou_geng_xin_shi_jian_b) + data.updateTimeStr
                tvStatus.text = I18nUtils.getString(R.string.ti_jiao_zhuang_tai_b) + data.getStatusText()

                // A null or empty remark leaves only the label text.
                tvPlanRemark.text = I18nUtils.getString(R.string.bei_zhu_b) + (if (data.remark.isNullOrEmpty()) "" else data.remark)

                ivSheetDelete.setOnClickListener {
                    // Ignores a second tap that arrives too quickly, so one quick double tap does
                    // not add and then remove the sheet.
                    if (ClickUtils.isFastDoubleClick())return@setOnClickListener
                    // A sheet with empty goodsJson has no counted items, so it cannot be selected
                    // for submission.
                    if (data.goodsJson.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.gai_yu_pan_dian_dan_zan_wu_pan_dian_ming_xi_dbu_neng_jin_xing_ti_jiao))
                        return@setOnClickListener
                    }
                    // Toggle: the first tap adds the sheet number and a second tap removes it, so
                    // each number appears in the list at most once.
                    if (checkedNoList.contains(data.takeStockNo)) {
                        checkedNoList.remove(data.takeStockNo)
                    } else {
                        checkedNoList.add(data.takeStockNo)
                    }
                    // Called on the adapter itself, so every row is redrawn, not just the tapped
                    // one.
                    notifyDataSetChanged()
                }
            }
        }
        binding.rw.adapter = sheetAdapter

    }
}
