/*
 * Shows a paged list of orders filtered by a date range, an order status and a payment type, and
 * loads each page through DataManager into a RecyclerView that has pull-to-refresh and load-more.
 * initView wires the date tabs, the two spinners and the refresh layout. Each filter change writes
 * into the shared params object, then either calls autoRefresh, which runs onRefresh and
 * loadData(false), or calls loadData directly. loadData owns the page counter and the isRequest
 * flag, and its callback merges results into dataList, which the adapter renders. Resuming the
 * fragment and NEW_ORDER or NETWORK_STATUS messages also trigger a refresh from page 1.
 */
package com.talvatia.pay.saas.fragment.oil

import android.os.SystemClock
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.elvishew.xlog.XLog
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentOilOrderListBinding
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.OrderQueryParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.atomic.AtomicReference
import org.devio.hi.ui.cityselector.DateSelectorDialogFragment

 class OilOrderListFragment: BaseFragment() {

   companion object {
       fun newStance() =  OilOrderListFragment()
   }
    var binding: FragmentOilOrderListBinding? = null

    /**
     * Shared query state that the date tabs, both spinners and loadData write into. getOrderList
     * reads it, so every filter persists across page loads until it is changed.
     */
    var params = OrderQueryParams()
    /**
     * Both start at 0 to match the initial spinner selection, so the first onItemSelected callback
     * returns early without issuing a request.
     */
    private var lastStatusTypeIndex = 0
    private var lastPayTypeIndex = 0
    /**
     * The label for the first spinner entry in both maps, where it maps to an empty code.
     */
    private val ALL_STATUS = I18nUtils.getString(R.string.all)
    private var searchStatus  = ALL_STATUS
    private var searchPayType = ALL_STATUS
    /**
     * Set just before a request and cleared in its callback, so refresh or load-more calls made
     * while a request is in flight are dropped.
     */
    private var isRequest = false
    /**
     * Appended to a bare date string with its leading space, so "<date>" becomes "<date>
     * 00:00:00"; END_TIME closes the same day.
     */
    val START_TIME = " 00:00:00"
    val END_TIME = " 23:59:59"
    var dataList = mutableListOf<OrderModel>()
    var adapter: QuickAdapter<OrderModel>? = null
   var dateSelectorDialogFragment: DateSelectorDialogFragment? = null

    override fun onResumeCommon() {
        super.onResumeCommon()
        // Resets to the first page before the visible refresh. onRefresh resets it again through
        // loadData(false).
        params.pageIndex = 1
        binding?.smartRefreshLayout?.autoRefresh()
    }

    /**
     * Maps each display label to the code sent in params.orderStatus. mutableMapOf keeps insertion
     * order, so the keys become spinner entries in this order, with the all-status label at
     * position 0.
     */
    val ORDER_STATUS = mutableMapOf(
        ALL_STATUS to "",
        I18nUtils.getString(R.string.day_order_type_cancel) to "00",
        I18nUtils.getString(R.string.day_order_receive_wait_pay) to "01",
        I18nUtils.getString(R.string.day_order_receive_finish) to "05",
        I18nUtils.getString(R.string.history_order_status_error) to "99",
    )

    val ORDER_PAY_TYPE = mutableMapOf(
        ALL_STATUS to "",
        I18nUtils.getString(R.string.wei_xin_bei_sao) to "WECHAT",
        I18nUtils.getString(R.string.shift_change_sale_wxpay) to "JSAPI",
        I18nUtils.getString(R.string.zhi_fu_bao_bei_sao) to "ALIPAY",
        I18nUtils.getString(R.string.shift_change_sale_alipay) to "FWC",
        I18nUtils.getString(R.string.xian_jin) to "CASH",
        I18nUtils.getString(R.string.pay_type_bank_card) to "BRUSHCARD",
        I18nUtils.getString(R.string.pay_type_vip) to "YFK",
    )



    override fun initView() {
        binding = FragmentOilOrderListBinding.bind(mRootView)
        // Passed to OilOrderAdapter below, so the list adapter sees the same user reference.
        val accountModel = AtomicReference<UserModel?>(LoginCtrl.getInstance().getUserModel())

        // Without a user, the method stops here after the toast, so no tabs, spinners, refresh
        // listener or list adapter get set up.
        if (null == accountModel.get()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yong_hu_xin_xi_you_wu_dqing_zhong_xin_deng_lu_i))
            return
        }

        if (accountModel.get()!!.isBusiGas()) {
            ORDER_STATUS.remove(I18nUtils.getString(R.string.history_order_status_before_order))
        }
        RecyclerViewUitl.setVertcal(binding?.orderRw)
        binding?.dateSelectSt?.setTabData(
            arrayOf(
                I18nUtils.getString(R.string.zuo_ri),
                I18nUtils.getString(R.string.jin_ri),
                I18nUtils.getString(R.string.qi_ta_2)
            )
        )
        binding?.dateSelectSt?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                dateSelect(position)
            }

            // Only the custom-range tab reacts to reselection, which lets the user reopen the date
            // dialog. Reselecting yesterday or today does nothing.
            override fun onTabReselect(position: Int) {
                if (position == 2) {
                    dateSelect(position)
                }

            }
        })


        binding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })

        // Spinner entries are copied from the map keys at this point, after any removal above, so
        // later map changes do not reach the spinner.
        val adapter = ArrayAdapter(
            requireActivity(),
            R.layout.simple_list_item,
            ORDER_STATUS.keys.toMutableList()
        )
        binding?.orderStatusSpinner?.let {
            it.adapter = adapter
            it.dropDownVerticalOffset = 100
            it.setSelection(0, true)
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Compares against the last handled index, so a repeated callback for the same
                    // entry, including the initial one at 0, causes no reload.
                    if (lastStatusTypeIndex == it.selectedItemPosition) {
                        return
                    }
                    lastStatusTypeIndex = it.selectedItemPosition
                    val temp = it.adapter.getItem(lastStatusTypeIndex).toString()
                    // getValue throws for a missing key. The label comes from the adapter built
                    // from these keys, so it is present.
                    searchStatus = ORDER_STATUS.getValue(temp)
                    if (ALL_STATUS == searchStatus) searchStatus = ""
                    params.orderStatus = searchStatus
                    // Calls loadData directly, without autoRefresh, so the refresh indicator is
                    // not started here.
                    loadData(false)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }

        val adapterPayType = ArrayAdapter(
            requireActivity(),
            R.layout.simple_list_item,
            ORDER_PAY_TYPE.keys.toMutableList()
        )
        binding?.payTypeSpinner?.let {
            it.adapter = adapterPayType
            it.dropDownVerticalOffset = 100
            it.setSelection(0)
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    if (lastPayTypeIndex == it.selectedItemPosition) {
                        return
                    }
                    lastPayTypeIndex = it.selectedItemPosition
                    val temp = it.adapter.getItem(lastPayTypeIndex).toString()
                    searchPayType = ORDER_PAY_TYPE.getValue(temp)
                    if (ALL_STATUS == searchPayType) searchPayType = ""
                    params.payType = searchPayType
                    loadData(false)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }


        // The list adapter holds dataList itself, and loadData mutates that list in place before
        // calling notifyDataSetChanged.
        this.adapter = OilOrderAdapter(accountModel, this, dataList)
        binding?.orderRw?.adapter = this.adapter
        binding?.dateSelectSt?.currentTab = 1
        // Called explicitly so params gets today's range and a first refresh starts during setup.
        dateSelect(1)
    }

    /**
     * Positions 0 and 1 fill a whole-day range for yesterday or today and refresh at once.
     * Position 2 opens a dialog and refreshes only after the user picks a range.
     */
    private fun dateSelect(position: Int) {
        when (position) {
            0 -> {
                params.queryDateStart = DateUtil.getYesterdayDate() + START_TIME
                params.queryDateEnd = DateUtil.getYesterdayDate() + END_TIME
                binding?.dateTv?.text = DateUtil.getYesterdayDate()
                binding?.smartRefreshLayout?.autoRefresh()
            }

            1 -> {
                params.queryDateStart = DateUtil.getCurrentDate2() + START_TIME
                params.queryDateEnd = DateUtil.getCurrentDate2() + END_TIME
                binding?.dateTv?.text = DateUtil.getCurrentDate2()
                binding?.smartRefreshLayout?.autoRefresh()
            }

            2 -> {
                // Debounces quick repeated taps so the dialog is not opened twice.
                if (ClickUtils.isFastDoubleClick()) return
                dateSelectorDialogFragment = null
                dateSelectorDialogFragment =
                    DateSelectorDialogFragment.newInstance(30, 365)
                // The tag comes from the thread's CPU time, so each shown dialog gets a different
                // tag. The listener is attached right after the dialog has been shown.
                dateSelectorDialogFragment?.showNow(
                    childFragmentManager,
                    "" + SystemClock.currentThreadTimeMillis()
                )
                dateSelectorDialogFragment?.setListener(object :
                    DateSelectorDialogFragment.SelectTimeListener {

                    override fun selectedTime(
                        startTime: String?,
                        endTime: String?
                    ) {
                        // For a selected range, start becomes "<start> 00:00:00" and end becomes
                        // "<end> 23:59:59", and the label shows both dates through a formatted
                        // string.
                        params.queryDateStart = "$startTime$START_TIME"
                        params.queryDateEnd = "$endTime 23:59:59"
                        binding?.dateTv?.text =  I18nUtils.getString(R.string.yis_zhi_ers, startTime, endTime)
                        binding?.smartRefreshLayout?.autoRefresh()
                    }

                })
            }
        }
    }

    override fun contentViewId(): Any {
        return R.layout.fragment_oil_order_list
    }

    /**
     * isLoad true requests the next page and appends. False restarts at page 1 and, on success,
     * replaces the list.
     */
    private fun loadData(isLoad: Boolean) {
        if (isRequest) {
            return
        }

        // Example: on page 3, load-more asks for page 4. If that fails, the counter goes back to
        // 3, so the next load-more retries page 4.
        if (isLoad) {
            params.pageIndex++
        } else {
            params.pageIndex = 1
        }


        if (ALL_STATUS == searchStatus) {
            params.orderStatus
        }else{
            params.orderStatus = searchStatus
        }

        if (ALL_STATUS == searchPayType) {
            params.payType
        } else {
            params.payType = searchPayType
        }

        // A fixed list type is sent with every request from this screen.
        params.queryOrderListType = "01"
        isRequest = true
        DataManager.getInstance().getOrderList(params) {

            // Cleared first, whatever the result, so later refresh or load-more calls are accepted
            // again.
            isRequest = false
            if (it.success) {

                // Only a page-1 response clears the list, so a refresh replaces the old rows and
                // later pages add to them.
                if (params.pageIndex == 1) {
                    dataList.clear()
                }
                dataList.addAll(it.obj as Collection<OrderModel>)
            } else {
                if (isLoad) {
                    params.pageIndex--
                }
                ActivityManager.getInstance().handleHttpError(it)
            }
            // The list is redrawn and the empty view updated on failure as well, leaving the
            // existing rows in place.
            adapter?.notifyDataSetChanged()
            if (dataList.isEmpty()) {
                binding?.noDataView?.setVisibility(View.VISIBLE)
            }else{
                binding?.noDataView?.setVisibility(View.GONE)
            }
            // Both indicators are finished because the callback does not track which gesture
            // started the request.
            binding?.smartRefreshLayout?.finishRefresh(true)
            binding?.smartRefreshLayout?.finishLoadMore(true)
        }

    }

    /**
     * Reloads from page 1 when a new order arrives or the network status changes.
     */
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        // Message codes that trigger a reload when the network is available
        when (message.what) {
            MessageType.NEW_ORDER, MessageType.NETWORK_STATUS -> {
                // Skipped while detached or offline, so no refresh runs without a host or a
                // connection.
                if (!this@OilOrderListFragment.isAdded() || !CustomApplicaiton.applicaiton.isNetworkConnect()) {
                    return
                }
                binding?.smartRefreshLayout?.autoRefresh()
            }
        }
    }

    /**
     * Only logs the visibility change. Hiding or showing the fragment does not reload data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)


        XLog.i("  订单列表  onHiddenChanged   hidden ： $hidden")
    }
}
