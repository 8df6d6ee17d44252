/*
 * Lists a shop's member recharge records, filtered by a date range and an optional search text,
 * with pull-to-refresh and paged load-more. The date tabs, the date dialog and the debounced
 * search box all go through refreshOrQueue. Its autoRefresh makes the refresh layout call
 * onRefresh and so loadData(false). loadData keeps one request in flight using isRequest and
 * pendingRefresh, and writes the filters into the shared params object. When the request returns,
 * it replaces or appends rows in dataList and notifies the adapter. initView binds the views and
 * selects today's range, which starts the first load.
 */
package com.talvatia.pay.saas.fragment.member

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentVipShopChargeBinding
import com.talvatia.pay.saas.databinding.IncludeSearchLayoutBinding
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.RechargeModel
import com.talvatia.pay.saas.params.vip.VipChargeListParams
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.devio.hi.ui.cityselector.DateSelectorDialogFragment

class VipShopChargeFragment : BaseFragment() {
    override fun contentViewId(): Any {
        return R.layout.fragment_vip_shop_charge
    }

    /**
     * Each resume reloads from page one by triggering the refresh animation, which runs onRefresh
     * and loadData(false).
     */
    override fun onResumeCommon() {
        super.onResumeCommon()
        params.pageIndex = 1
        binding?.smartRefreshLayout?.autoRefresh()
    }

    var binding: FragmentVipShopChargeBinding? = null
    var searchBinding: IncludeSearchLayoutBinding? = null
    var dateSelectorDialogFragment: DateSelectorDialogFragment? = null
    var params: VipChargeListParams = VipChargeListParams()
    var adapter: QuickAdapter<RechargeModel>? = null
    /**
     * isRequest is true from the moment a request is sent until its callback finishes, and
     * pendingRefresh records that a refresh was asked for during that window.
     */
    private var isRequest: Boolean = false
    private var pendingRefresh: Boolean = false
    /**
     * The adapter is built on this list; loadData clears it on a successful refresh and appends
     * each successful page to it.
     */
    var dataList: MutableList<RechargeModel> = mutableListOf()

    override fun initView() {
        binding = FragmentVipShopChargeBinding.bind(mRootView)
        searchBinding = binding?.vipSearch
        searchBinding?.searchEt?.hint = I18nUtils.getString(R.string.shou_ji_hao_ghui_yuan_ming_cheng)
        RecyclerViewUitl.setVertcal(binding?.orderRw)
        binding?.dateSelectSt?.setTabData(
            arrayOf(
                I18nUtils.getString(R.string.jin_ri), I18nUtils.getString(R.string.qi_ta_2)
            )
        )
        // Reselect is routed the same as select, so tapping the active second tab reopens the date
        // dialog and tapping the first tab again reloads today.
        binding?.dateSelectSt?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                dateSelect(position)
            }

            override fun onTabReselect(position: Int) {
                dateSelect(position)
            }

        })
        binding?.smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }

        })


        // Each change cancels any pending message 0 and posts a new one, so typing three digits
        // quickly gives a single refresh 800 ms after the last keystroke.
        searchBinding?.searchEt?.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, 800)
            }
        })
        searchBinding?.searchEt?.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0, 800)
                }
            }
            // Returning false leaves the editor action to its default handling after the search is
            // scheduled.
            return@setOnEditorActionListener false
        }

        searchBinding?.searchIvDelete?.setOnClickListener {
            searchBinding?.searchEt?.setText("")
            // Clearing the text also fires the text listener, which posts at 800 ms; removing that
            // message and reposting at 500 ms makes a cleared search refresh sooner.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, 500)
        }
        adapter = object : QuickAdapter<RechargeModel>(dataList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_shop_vip_charge
            }

            override fun convert(holder: VH?, data: RechargeModel, position: Int) {
                holder?.setText(R.id.vipNameTv, I18nUtils.getString(R.string.fy_customer_name) + data.userName)
                holder?.setText(R.id.promoterNameTv, data.promoterNameTxt)
                holder?.setText(R.id.vipPhoneTv, data.phoneOrVipNo)
                holder?.setText(R.id.chargeAmtTv, StringHelp.formatSymbolMoneyFen(data.chargeAmt))
                holder?.setText(R.id.chargeBalanceTv, StringHelp.formatSymbolMoneyFen(data.balance))
                holder?.setText(R.id.orderNoTv, I18nUtils.getString(R.string.liu_shui_hao_byis, data.fyTraceNo))
                holder?.setText(R.id.tmTv, data.shopDate)

                // The free amount row shows only for a positive freeAmt; for zero or less it is
                // set to GONE and takes no space.
                val freeAmtTv: View? = holder?.getView(R.id.freeAmtLl)
                val freeFiedll: View? = holder?.getView(R.id.freePointLl)
                if (data.freeAmt > 0) {
                    freeAmtTv?.visibility = View.VISIBLE
                    holder?.setText(R.id.freeAmtTv, StringHelp.formatSymbolMoneyFen(data.freeAmt))
                } else {
                    freeAmtTv?.visibility = View.GONE
                }
                if (data.freeAmt > 0) {
                    freeFiedll?.visibility = View.VISIBLE
                    holder?.setText(R.id.freePointTv, data.freeFoint.toString())
                } else {
                    freeFiedll?.visibility = View.GONE
                }

                // Several payType codes share one icon, and any code not listed gets the default
                // icon.
                var payTypeTv: ImageView? = holder?.getView(R.id.payTypeIv) as ImageView?
                when (data.payType) {
                    "BRUSHCARD", "YMSS" -> {//刷卡
                        payTypeTv?.setBackgroundResource(R.mipmap.icon_bank_card_oil)
                    }

                    "WECHAT", "JSAPI" -> //微信
                        payTypeTv?.setBackgroundResource(R.mipmap.icon_wx_pay_oil)
                    "FWC", "ALIPAY"//支付宝
                    -> payTypeTv?.setBackgroundResource(R.mipmap.icon_ai_pay_type)
                    "YFK"//余额
                    -> payTypeTv?.setBackgroundResource(R.mipmap.icon_vip_pay_oil)
                    "CASH" -> payTypeTv?.setBackgroundResource(R.mipmap.icon_cash_oil)
                    else -> payTypeTv?.setBackgroundResource(R.mipmap.icon_defuat_pay)
                }

            }

        }
        binding?.orderRw?.adapter = adapter

        // Starts on today's range; dateSelect(0) sets the dates and requests the first refresh.
        binding?.dateSelectSt?.currentTab = 0
        dateSelect(0)

    }

    /** autoRefresh does nothing while a request runs, so the refresh is queued for its return. */
    private fun refreshOrQueue() {
        if (isRequest) pendingRefresh = true else binding?.smartRefreshLayout?.autoRefresh()
    }

    private fun loadData(isLoad: Boolean) {
        // Only one request runs at a time; a load-more fired while one is pending is dropped, a
        // refresh is queued to run when it returns, and the spinner is left for that callback.
        if (isRequest) {
            if (!isLoad) {
                pendingRefresh = true
            }
            return;
        }
        if (isLoad) {
            // Load-more advances the page before the request, and a failed response rolls it
            // back, so the next load-more asks for the failed page again.
            params.pageIndex++
        } else {
            // A refresh always restarts at page 1 whatever page load-more had reached, for example
            // 3 becomes 1, and the rows are replaced only if that request succeeds.
            params.pageIndex = 1
        }
        val text = searchBinding?.searchEt?.text.toString()
        // An empty box sends no query filter at all rather than an empty string.
        if (TextUtils.isEmpty(text)) {
            params.queryParam = null
        } else {
            params.queryParam = text
        }

        isRequest = true
        DataManager.getInstance().rechargeDetail(params) {
            // A refresh asked for during this request makes its result stale, so the response is
            // dropped and a fresh page-1 load is sent, leaving the spinner running for it.
            // isRequest must be cleared before that call, or loadData would queue the refresh
            // again and return.
            if (pendingRefresh) {
                isRequest = false
                pendingRefresh = false
                loadData(false)
                return@rechargeDetail
            }
            if (it?.success!!) {
                // On success a refresh replaces the list and a load-more appends to it; a failed
                // refresh keeps the old rows.
                if (!isLoad) {
                    dataList?.clear()
                }
                dataList?.addAll(it.obj!!)
            } else if (isLoad) {
                params.pageIndex--
            }
            adapter?.notifyDataSetChanged()
            val noDataView = binding?.noDataView
            val orderRw = binding?.orderRw
            // The empty view follows the list after merging, so a failed load-more still shows the
            // rows already loaded.
            if (dataList.isEmpty()) {
                noDataView?.visibility = View.VISIBLE
                orderRw?.visibility = View.GONE
            } else {
                noDataView?.visibility = View.GONE
                orderRw?.visibility = View.VISIBLE
            }
            // Both finish calls run whichever gesture started the request, so any running spinner
            // stops.
            isRequest = false
            binding?.smartRefreshLayout?.finishRefresh()
            binding?.smartRefreshLayout?.finishLoadMore()
        }
    }

    private fun dateSelect(position: Int) {
        if (position == 0) {
            // The first tab fills both ends of the range with the same current date string.
            params.beginTimeStr = DateUtil.currentDate2
            params.endTimeStr = DateUtil.currentDate2
            binding?.dateTv?.text = DateUtil.currentDate2
            refreshOrQueue()
        } else if (position == 1) {
            // A fast repeat tap returns without opening another dialog.
            if (ClickUtils.isFastDoubleClick()) return
            dateSelectorDialogFragment = null
            dateSelectorDialogFragment =
                DateSelectorDialogFragment.newInstance(30)
            // A new dialog is built for each open and shown at once with showNow, tagged with the
            // current thread time in milliseconds.
            dateSelectorDialogFragment?.showNow(
                childFragmentManager,
                SystemClock.currentThreadTimeMillis().toString() + ""
            )
            // The listener is attached after showNow, and the range, label and refresh change only
            // when selectedTime is called back.
            dateSelectorDialogFragment?.setListener(object : DateSelectorDialogFragment.SelectTimeListener {
                override fun selectedTime(startTime: String?, endTime: String?) {
                    params.beginTimeStr = startTime
                    params.endTimeStr = endTime
                    binding?.dateTv?.text = I18nUtils.getString(
                        R.string.yis_zhi_ers,
                        startTime,
                        endTime
                    )
                    refreshOrQueue()
                }
            })
        }

    }

    /**
     * Handler() with no Looper argument attaches to the Looper of the thread that constructs the
     * fragment; message 0 is the debounced search trigger, and any other what is ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    refreshOrQueue()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show, so the keyboard is closed whenever the fragment's visibility
        // flips.
        KeyboardUtils.hideInput(searchBinding?.searchEt, activity)
    }

    companion object {

        /**
         * Returns a new fragment with default params and no arguments set.
         */
        fun newStance(): VipShopChargeFragment {
            return VipShopChargeFragment()
        }
    }
}
