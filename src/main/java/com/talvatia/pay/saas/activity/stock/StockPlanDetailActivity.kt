/*
 * Shows one stock-taking plan and, depending on how it was opened, lists either the plan's goods
 * (audit mode) or the stock sheets under it (stocking mode). onCreate reads the plan from the
 * intent and calls initData, which fills the header, installs the adapter for the chosen mode and
 * starts the first refresh. The refresh and load-more callbacks set in initViews call loadData,
 * which pages through the shared queryParams and appends into goodsList or sheetList. Import,
 * audit, create, delete and event-bus messages all end by calling autoRefresh on the same layout,
 * so the list always reloads from page 1 after a change.
 */
package com.talvatia.pay.saas.activity.stock

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityStockPlanDetailBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.PreSheetAddResult
import com.talvatia.pay.saas.model.StockPageParams
import com.talvatia.pay.saas.model.StockPlanModel
import com.talvatia.pay.saas.model.StockSheetGoods
import com.talvatia.pay.saas.model.StockSheetModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FormatUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.utils.StringUtil
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Description:盘点计划单详情
 */
class StockPlanDetailActivity : BaseActivity() {
    lateinit var binding: ActivityStockPlanDetailBinding
    /**
     * Set only when the intent carries a "data" extra. Every handler below reads it, so they
     * assume the activity was started with a plan.
     */
    lateinit var mDetail: StockPlanModel
    /**
     * Both flags come from intent extras. If both are true, initData installs the goods adapter
     * first and then the sheet adapter, so the sheet list wins both the RecyclerView and loadData.
     */
    var isAudit = false //是审核进入
    var isStocking = false //是否正在盘点
    /**
     * Evaluated once, when the activity object is constructed. When false, goods rows show fixed
     * labels instead of stock and profit figures.
     */
    val showStock = !AppPermissionHelps.actionCheckPermission("501125")

    //盘点单集合
    var sheetAdapter: QuickAdapter<StockSheetModel>? = null
    /**
     * Backing list handed to sheetAdapter. The adapter reads it directly, so loadSheetList mutates
     * it in place and then calls notifyDataSetChanged.
     */
    var sheetList = mutableListOf<StockSheetModel>()

    //计划单商品集合
    var goodsAdapter: QuickAdapter<StockSheetGoods>? = null
    var goodsList = mutableListOf<StockSheetGoods>()
    /**
     * Paging and filter state shared by both loaders and the filter dialog. pageNum is reset to 1
     * on refresh and increased by 1 on each load-more, so after a refresh and two load-mores it is
     * 3.
     */
    var queryParams = StockPageParams.getInitParams(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockPlanDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without this extra, initData is skipped and no adapter or header is set up, but the
        // result launcher below is still registered.
        val planModel = intent.getSerializableExtra("data")
        if (planModel != null) {
            mDetail = planModel as StockPlanModel
            //包含审核按钮
            isAudit = intent.getBooleanExtra("isAudit", false)
            isStocking = intent.getBooleanExtra("isStocking", false)
            initData()
        }
        // Registered in onCreate on every start. AndroidX requires registerForActivityResult
        // before the activity reaches STARTED; registering later throws.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // The chooser returns the picked pre-stock sheet numbers under "result_list".
                    // Each is looked up in the local SQLite store before the whole set is sent
                    // with this plan.
                    val resultList = data?.getStringArrayListExtra("result_list")
                    if (resultList != null) {
                        DataManager.getInstance().addPreStockSheets(
                            mDetail,
                            SqliteProductManager.getInstance().findStockSheetModels(resultList.toTypedArray())
                        ) { status ->
                            if (status.code == "000000") {
                                // Only reached when the status code equals "000000". obj is cast
                                // without checking its element type; a null or empty list shows no
                                // dialog and triggers no refresh.
                                val data = status.obj as List<PreSheetAddResult>?
                                if (!data.isNullOrEmpty()) {
                                    //处理导入的预盘点单
                                    for (result in data) {
                                        // Only entries with submitStatus exactly true are changed
                                        // locally. Their stored sheet gets this plan's planNo and
                                        // status "1" and is saved back, while null or false
                                        // entries stay as they were.
                                        if (result.submitStatus == true) {
                                            val sheetModel = SqliteProductManager.getInstance()
                                                .findStockSheetModel(result.takeStockNo)
                                            if (sheetModel != null) {
                                                //标记完成状态
                                                sheetModel.planNo = mDetail.planNo
                                                sheetModel.status = "1"
                                                SqliteProductManager.getInstance()
                                                    .saveOrUpdateStockSheetModel(sheetModel)
                                            }
                                        }
                                    }
                                    // Lists every returned takeStockNo, whether or not it was
                                    // accepted, one per line. For results A (true) and B (false),
                                    // the message is "A\nB".
                                    val message = data.joinToString(
                                        separator = "\n",
                                        transform = { "${it.takeStockNo}" }
                                    )
                                    DialogUtils.showAlert(
                                        this@StockPlanDetailActivity,
                                        I18nUtils.getString(R.string.zheng_zai_ti_jiao_yu_pan_dian),
                                        message,
                                        I18nUtils.getString(R.string.que_ding)
                                    ) { _, _ -> }
                                    // Reloads page 1 so the newly attached sheets appear under the
                                    // plan.
                                    binding.srf.autoRefresh()
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Sets up the list, the refresh and load-more callbacks, and the import and audit buttons. The
     * callbacks route through loadData, so the mode flags chosen in onCreate decide which list is
     * paged.
     */
    override fun initViews() {
        RecyclerViewUitl.setVertcal(binding.rw)
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }

        })
        //导入预盘点单
        binding.importPreBtn.setOnClickListener {
            // Goes through resultLauncher rather than a plain startActivity, so the chosen sheet
            // numbers return to the callback registered in onCreate.
            val intent = Intent(this@StockPlanDetailActivity, PreStockChooseActivity::class.java)
            resultLauncher.launch(intent)
        }
        //审核
        binding.auditBtn.setOnClickListener {
            // On isRefresh the activity closes and posts STOCK_PLAN_AUDIT_SUCCESS, so other
            // screens that listen for it can update. A non-empty tip is toasted whether or not the
            // audit succeeded.
            DialogUtils.showStockPlanAuditDialog(this, mRootView, mDetail) { isRefresh, msg, tip ->
                if (isRefresh) {
                    //刷新列表
                    finish()
                    val message = BaseMessage(
                        MessageType.STOCK_PLAN_AUDIT_SUCCESS
                    )
                    EventBusHelp.post(message)
                }
                if (!tip.isNullOrEmpty())
                    AppInfoUtils.toast(tip)
            }
        }
    }

    /**
     * 导入预盘点结果
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * 初始化数据
     */
    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Audit mode: the audit button appears only when the plan has no audit yet, and goods rows
        // are used. loadStockList may hide the button again if the plan has no goods.
        if (isAudit) {
            //审核页面
            binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.gao_ji_pan_dian_dan_xiang_qing))
            //显示审核图标
            if (!mDetail.hasAudit()) {
                binding.auditBtn.visibility = View.VISIBLE
            }
            initGoodsAdapter()
        }
        if (isStocking) {
            //盘点计划单
            binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.pan_dian_qu_yu_bao_biao));
            binding.includeTitleBarLayout.setRightTitle(I18nUtils.getString(R.string.shai_xuan))
            binding.includeTitleBarLayout.setRightTextViewVisible(View.VISIBLE)
            // The filter dialog gets the current queryParams. On success its returned params
            // replace them, and autoRefresh reloads from page 1 with the new filter.
            binding.includeTitleBarLayout.setRightTitleTvClickListener {
                DialogUtils.showStockFilter(
                    this@StockPlanDetailActivity,
                    mRootView,
                    supportFragmentManager,
                    queryParams
                ) { result, reason, params ->
                    if (result) {
                        queryParams = params
                        binding.srf.autoRefresh()
                    }
                }
            }
            //下部的盘点单处理
            binding.llStockHandle.visibility = View.VISIBLE
            // Installed after any goods adapter, so in stocking mode the RecyclerView always ends
            // up showing sheets.
            initSheetAdapter()
        }
        //盘点计划信息
        binding.tvPlanCode.text = I18nUtils.getString(R.string.ji_hua_dan_hao_b) + mDetail.planNo
        binding.tvCreateUser.text = I18nUtils.getString(R.string.zhi_dan_ren_b) + mDetail.crtUser
        binding.tvStockDate.text = I18nUtils.getString(R.string.pan_dian_ri_qi_b) + mDetail.takeStockDate
        // Each mode hides one of tvPlanSort and tvShopName. When neither flag is set, both keep
        // whatever the layout defines.
        if (isAudit) {
            binding.tvPlanSort.visibility = View.GONE
            //显示门店名字
            binding.tvShopName.text = I18nUtils.getString(R.string.dian_pu_ming_cheng_b) + mDetail.shopName
        }
        if (isStocking) {
            binding.tvShopName.visibility = View.GONE
            //盘点计划单详情，显示盘点商品筛选
            binding.tvPlanSort.text = I18nUtils.getString(R.string.shang_pin_b) + mDetail.planTypeName
            //立即创建盘点单
            binding.createOnlineBtn.setOnClickListener {
                // A refresh follows only when the dialog reports isRefresh; a non-empty tip is
                // toasted in either case.
                DialogUtils.showSheetCreateDialog(
                    this@StockPlanDetailActivity,
                    mRootView,
                    mDetail
                ) { isRefresh, msg, tip ->
                    if (isRefresh) {
                        binding.srf.autoRefresh()
                    }
                    if (!tip.isNullOrEmpty())
                        AppInfoUtils.toast(tip)
                }
            }
        }
        //审核信息
        if (mDetail.hasAudit()) {
            // Audit user and time are filled only for audited plans. Otherwise both rows are
            // removed with GONE so they take no space.
            binding.tvAuditUser.text = I18nUtils.getString(R.string.shen_he_ren_b) + mDetail.auditUser
            binding.tvAuditTime.text = I18nUtils.getString(R.string.shen_he_shi_jian_b) + mDetail.auditTimeStr
        } else {
            binding.tvAuditUser.visibility = View.GONE
            binding.tvAuditTime.visibility = View.GONE
        }
        binding.tvPlanRemark.text = I18nUtils.getString(R.string.bei_zhu_b_21) + mDetail.remark
        binding.tvPlanType.text = I18nUtils.getString(R.string.pan_dian_lei_xing_b) + mDetail.getPlanTypeText()
        // Only plan status "1" selects the first string; any other value, including null, selects
        // the second.
        binding.tvPlanState.text =
            I18nUtils.getString(R.string.zhuang_tai_b) + I18nUtils.getString(if (mDetail.status == "1") R.string.yi_shen_he else R.string.wei_shen_he)
        // First load for whichever mode was set up above; it goes through the same refresh
        // callback as a user pull.
        binding.srf.autoRefresh()
    }

    /**
     * 盘点单适配器
     */
    private fun initSheetAdapter() {
        // Shares sheetList by reference, so loadSheetList only has to mutate the list and notify.
        sheetAdapter = object : QuickAdapter<StockSheetModel>(sheetList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_stock_sheet
            }

            // Binds one sheet row. Tapping it opens the sheet for counting, and the delete icon
            // asks before removing it.
            override fun convert(holder: VH, data: StockSheetModel, position: Int) {
                val tvSheetNo = holder.getView(R.id.tv_sheet_no) as TextView
                val tvSheetCreater = holder.getView(R.id.tv_sheet_creator) as TextView
                val tvCreateTime = holder.getView(R.id.tv_create_time) as TextView
                val tvUpdateTime = holder.getView(R.id.tv_update_time) as TextView
                val tvStatus = holder.getView(R.id.tv_status) as TextView
                val tvRemark = holder.getView(R.id.tv_plan_remark) as TextView
                val ivDel = holder.getView(R.id.iv_sheet_delete) as ImageView
                tvSheetNo.text = I18nUtils.getString(R.string.pan_dian_dan_hao_b) + data.takeStockNo
                tvSheetCreater.text = I18nUtils.getString(R.string.pan_dian_ren_b) + data.crtUser
                tvCreateTime.text = I18nUtils.getString(R.string.day_order_activity_create_time) + data.createTimeStr
                tvUpdateTime.text = I18nUtils.getString(R.string.zui_hou_geng_xin_shi_jian_b) + data.updateTimeStr
                tvStatus.text = I18nUtils.getString(R.string.ti_jiao_zhuang_tai_b) + data.getStatusText()
                tvRemark.text = I18nUtils.getString(R.string.bei_zhu_b) + data.remark

                // ClickUtils.isFastDoubleClick drops a tap that follows another too quickly, so a
                // double tap cannot start two reverts or open two screens.
                holder.itemView.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Sheets with status "1" are first reverted on the server. The counting screen
                    // opens only if that call succeeds; otherwise the server's message is toasted.
                    if (data.status == "1") {
                        //已提交的先撤回
                        DataManager.getInstance().revertStockSheetStatus(data) { status ->
                            if (status.success) {
                                //刷新列表
                                binding.srf.autoRefresh()
                                // The refresh is requested before navigating, so the reverted
                                // status is already showing when the user returns.
                                StockCheckProductActivity.toThere(
                                    this@StockPlanDetailActivity,
                                    data,
                                    mDetail
                                )
                            } else {
                                AppInfoUtils.toast(status.msg)
                            }
                        }
                    } else {
                        StockCheckProductActivity.toThere(this@StockPlanDetailActivity, data, mDetail)
                    }
                }

                //盘点单删除逻辑
                ivDel.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // The dialog performs the delete. This callback only reloads on isRefresh and
                    // shows any non-empty tip.
                    DialogUtils.showSheetDeleteDialog(
                        this@StockPlanDetailActivity,
                        mRootView,
                        data
                    ) { isRefresh, msg, tip ->
                        if (isRefresh) {
                            binding.srf.autoRefresh()
                        }
                        if (!tip.isNullOrEmpty())
                            AppInfoUtils.toast(tip)
                    }
                }
            }
        }
        // Replaces whatever adapter the RecyclerView had, so the list view belongs to the mode
        // that was initialised last.
        binding.rw.adapter = sheetAdapter
    }

    /**
     * 商品适配器
     */
    private fun initGoodsAdapter() {
        // Backed by goodsList in the same way sheetAdapter is backed by sheetList.
        goodsAdapter = object : QuickAdapter<StockSheetGoods>(goodsList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_stock_sheet_goods
            }

            override fun convert(holder: VH, data: StockSheetGoods, position: Int) {
                val tvGoodsName = holder.getView(R.id.tv_goods_name) as TextView
                val tvStockBefore = holder.getView(R.id.tv_origin_stock) as TextView
                val tvStockCount = holder.getView(R.id.tv_check_stock) as TextView
                val tvProfitCount = holder.getView(R.id.tv_profit_count) as TextView
                val tvProfitAmount = holder.getView(R.id.tv_profit_amount) as TextView
                val tvPurchasePrice = holder.getView(R.id.tv_purchase_price) as TextView
                tvGoodsName.text = data.goodsName
                // When showStock is true, stock and profit count carry stockUnit's name, and
                // profit amount goes through formatSymbolMoneyFen. Otherwise fixed label strings
                // appear in their place.
                if (showStock) {
                    tvStockBefore.text =
                        I18nUtils.getString(R.string.pan_dian_ku_cun_b) + FormatUtils.formatNum4DoubletoString(data.stock) + StringHelp.getUnitName(
                            data.stockUnit
                        )
                    tvProfitCount.text =
                        I18nUtils.getString(R.string.ying_kui_shu_liang_b) + FormatUtils.formatNum4DoubletoString(data.profitCount) + StringHelp.getUnitName(
                            data.stockUnit
                        )
                    tvProfitAmount.text =
                        I18nUtils.getString(R.string.ying_kui_jin_e_b) + StringUtil.formatSymbolMoneyFen(data.profitAmount)
                } else {
                    tvStockBefore.text = I18nUtils.getString(R.string.pan_dian_ku_cun_bff)
                    tvProfitCount.text = I18nUtils.getString(R.string.ying_kui_shu_liang_bff)
                    tvProfitAmount.text = I18nUtils.getString(R.string.ying_kui_jin_e_bff)
                }
                // Counted quantity and purchase price are shown in both cases, with the same
                // number and money formatting as above.
                tvStockCount.text =
                    I18nUtils.getString(R.string.pan_dian_shu_liang_b) + FormatUtils.formatNum4DoubletoString(data.checkStock) + StringHelp.getUnitName(
                        data.stockUnit
                    )
                tvPurchasePrice.text =
                    I18nUtils.getString(R.string.jin_huo_jia_b) + StringUtil.formatSymbolMoneyFen(data.avgPurchasePrice)
            }
        }
        binding.rw.adapter = goodsAdapter
    }

    /**
     * 加载数据
     */
    private fun loadData(isLoadMore: Boolean) {
        // Picks the loader from isStocking alone, so any mode other than stocking pages goods even
        // when no goods adapter exists. The ?. calls inside then do nothing.
        if (isStocking) {
            loadSheetList(isLoadMore)
        } else {
            loadStockList(isLoadMore)
        }
    }

    /**
     * 加载盘点单
     */
    private fun loadSheetList(isLoadMore: Boolean) {
        // Refresh clears the list before the request, so a failed refresh leaves it empty and the
        // no-data view appears.
        if (isLoadMore) {
            queryParams.pageNum += 1
        } else {
            sheetList.clear()
            queryParams.pageNum = 1
        }
        // The callback both appends the page and ends the refresh or load-more animation. Both
        // finish calls run on every outcome, so the layout never stays stuck loading.
        DataManager.getInstance().getPlanDetailSheets(mDetail, queryParams) { status ->
            if (status.success) {
                // Each page is appended. There is no end-of-data check here, so load-more keeps
                // asking for the next pageNum.
                val data = status.obj as List<StockSheetModel>
                sheetList.addAll(data)
            }
            // Empty and non-empty states are switched by visibility, so only one of noDataView and
            // rw is visible at a time.
            if (sheetList.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.rw.visibility = View.GONE
            } else {
                binding.rw.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
            binding.srf.finishLoadMore()
            binding.srf.finishRefresh()
            sheetAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 加载计划单商品详情
     */
    private fun loadStockList(isLoadMore: Boolean) {
        // Same paging rules as loadSheetList, but against goodsList and getPlanDetailGoods.
        if (isLoadMore) {
            queryParams.pageNum += 1
        } else {
            goodsList.clear()
            queryParams.pageNum = 1
        }
        DataManager.getInstance().getPlanDetailGoods(mDetail, queryParams) { status ->
            if (status.success) {
                val data = status.obj as List<StockSheetGoods>
                goodsList.addAll(data)
            }
            if (goodsList.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.rw.visibility = View.GONE
                // An empty goods list also hides the audit button, even if initData showed it for
                // an unaudited plan.
                binding.auditBtn.visibility = View.GONE
            } else {
                binding.rw.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
            binding.srf.finishLoadMore()
            binding.srf.finishRefresh()
            goodsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null message is ignored. STOCK_PLAN_SHEET_REFRESH reloads page 1 so sheet changes posted
     * elsewhere show here; other types go only to the base class.
     */
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        if (message == null)
            return
        if (message.what == MessageType.STOCK_PLAN_SHEET_REFRESH) {
            //刷新盘点单信息
            binding.srf.autoRefresh()
        }
    }
}
