/*
 * Shows a near full-width dialog that lists network printer statuses in three groups, with
 * pull-to-refresh and a test print on each row. onCreate inflates the layout and wires the views
 * and adapter in initViews. initData then rebuilds the list from
 * NetPrintSatusModel.getNetPrintList and either hands it to the adapter or shows the empty view. A
 * pull starts a check in NetPrintStatusManager, and its end callback reruns initData, which also
 * stops the refresh spinner. Closing the dialog asks DataManager to update all network tickets.
 */
package com.talvatia.pay.saas.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.baselibrary.util.DisplayUtil
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.NetPrintStatusAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener
import com.talvatia.pay.saas.manager.NetPrintStatusManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.model.NetPrintSatusModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.views.NoDataView
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class NetPrintStatusDialog : Dialog, View.OnClickListener {
    private var netPrintCloseIv: ImageView? = null
    private var netPrintSmartRefreshLayout: SmartRefreshLayout? = null
    private var netPrintRecyclerView: RecyclerView? = null
    private var netPrintNoDataView: NoDataView? = null

    private val activity: Activity

    constructor(context: Activity, themeResId: Int) : super(context, themeResId) {
        this.activity = context
    }

    constructor(context: Activity) : this(context, R.style.fullDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_dialog_net_print)
        initViews()
        initData()
    }

    private fun initViews() {
        netPrintCloseIv = findViewById(R.id.netPrintCloseIv)
        netPrintSmartRefreshLayout = findViewById(R.id.netPrintSmartRefreshLayout)
        netPrintRecyclerView = findViewById(R.id.netPrintRecyclerView)
        netPrintNoDataView = findViewById(R.id.netPrintNoDataView)
        netPrintCloseIv?.setOnClickListener(this)
        // initData relies on list!!. list is first created here, so initData called before
        // onCreate would fail.
        list = ArrayList()
        netPrintRecyclerView?.setLayoutManager(LinearLayoutManager(getContext()))
        netPrintRecyclerView?.addItemDecoration(RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL))
        if (mAdapter == null) {
            mAdapter = NetPrintStatusAdapter(getContext(),
                list,
                R.layout.recycler_net_print_status_item,
                object : NetPrintStatusAdapter.NetPrintStatusListener {
                    // A row can ask for a rebuild. This reruns initData, rereading getNetPrintList
                    // without starting a NetPrintStatusManager check.
                    override fun onRefreshData() {
                        this@NetPrintStatusDialog.initData()
                    }

                    override fun edit(model: NetPrintSatusModel?) {
                    }

                    override fun bindProduct(model: NetPrintSatusModel?) {
                    }

                    // Cloud printers are tested through DataManager using tmTalvatiaId and the result
                    // message is toasted; others print locally through PrintManager. Without a
                    // device model nothing happens.
                    override fun testPrint(model: NetPrintSatusModel) {
                        val printDeviceModel = if (model.networkTicketPrint != null) model.networkTicketPrint.printDeviceModel else null
                        if (printDeviceModel == null) {
                            return
                        }
                        if (printDeviceModel.isCloud) {
                            DataManager.getInstance().testCloudPrint(printDeviceModel.tmTalvatiaId) { status -> AppInfoUtils.toast(status.msg) }
                        } else {
                            PrintManager.getInstance().testPrint(model.networkTicketPrint)
                        }
                    }

                    override fun cloudPrintSet(tmSerialNo: String) {
                    }
                })
            mAdapter!!.isDialogShow = true
        }
        netPrintRecyclerView?.setAdapter(mAdapter)
        if (netPrintNoDataView != null) {
            netPrintNoDataView!!.setNoDataInfo(
                getContext().getString(R.string.toast_no_find_net_devices),
                R.mipmap.od_no_orders
            )
        }

        netPrintSmartRefreshLayout?.setOnRefreshListener { this.loadNetData() }
        netPrintSmartRefreshLayout?.setEnableRefresh(true)
        netPrintSmartRefreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Registers a listener, then starts the check with REFRESH_TYPE. Start and progress events are
     * ignored. On end, whether the check succeeded or not, the listener is removed and initData
     * rebuilds the list and finishes the refresh.
     */
    private fun loadNetData() {
        NetPrintStatusManager.getInstance().setOnNetPrintStatusListener(object : OnNetPrintStatusListener {
            override fun onNetPrintCheckStart() {
            }

            override fun onNetPrintCheckProgress(progress: Float, title: String, text: String) {
            }

            override fun onNetPrintCheckEnd(success: Boolean, msg: String) {
                NetPrintStatusManager.getInstance().removeOnCheckListener()
                this@NetPrintStatusDialog.initData()
            }
        })
        NetPrintStatusManager.getInstance().startCheck(REFRESH_TYPE)
    }

    /**
     * Holds the flattened display order: the main group, then the second group, then the
     * back-or-desk group. The adapter receives this same list in initData.
     */
    private var list: MutableList<NetPrintSatusModel?>? = null
    private var mAdapter: NetPrintStatusAdapter? = null

    /**
     * The list is rebuilt from scratch on every call, so rows never repeat across refreshes.
     * finishRefresh runs on both branches, so a pull ends even when no printers are found.
     */
    fun initData() {
        list!!.clear()
        handleLocalPrinterList()
        if (list!!.size > 0) {
            showContent()
            mAdapter!!.setData(list)
        } else {
            showNoData()
        }
        netPrintSmartRefreshLayout!!.finishRefresh(true)
        netPrintSmartRefreshLayout!!.finishLoadMore(true)
    }

    /**
     * Models without a print device model are skipped. A newType of "0" or "2" goes to main, and
     * "1", "3" or "4" goes to second. A null or any other value falls through to isBackOrDesk,
     * which picks back-or-desk or main. Example: A "1", B "0", C null with isBackOrDesk true, D
     * "2" gives main [B, D], second [A], back [C]. The list becomes B, D, A, C, with titles on B,
     * A and C.
     */
    private fun handleLocalPrinterList() {
        val list1 = NetPrintSatusModel.getNetPrintList(REFRESH_TYPE)
        val mainList: MutableList<NetPrintSatusModel?> =
            ArrayList<NetPrintSatusModel?>()
        val secondList: MutableList<NetPrintSatusModel?> =
            ArrayList<NetPrintSatusModel?>()
        val backOrDeskList: MutableList<NetPrintSatusModel?> =
            ArrayList<NetPrintSatusModel?>()
        for (model in list1) {
            if (model!!.networkTicketPrint.printDeviceModel == null) {
                continue
            }
            val type = model.networkTicketPrint.printDeviceModel.newType
            if (type != null) {
                when (type) {
                    "0" -> {
                        mainList.add(model)
                        // continue skips the isBackOrDesk check below, so only unmatched or null
                        // types reach it.
                        continue
                    }

                    "1" -> {
                        secondList.add(model)
                        continue
                    }

                    "2" -> {
                        mainList.add(model)
                        continue
                    }

                    "3" -> {
                        secondList.add(model)
                        continue
                    }

                    "4" -> {
                        secondList.add(model)
                        continue
                    }
                }
            }
            if (model.networkTicketPrint.printDeviceModel.isBackOrDesk) {
                backOrDeskList.add(model)
            } else {
                mainList.add(model)
            }
        }
        // The first model of each non-empty group gets isShowTitle after it is added. The flag
        // still reaches the adapter because list holds the same objects.
        list!!.addAll(mainList)
        if (mainList.size > 0) {
            mainList.get(0)!!.isShowTitle = true
        }
        list!!.addAll(secondList)
        if (secondList.size > 0) {
            secondList.get(0)!!.isShowTitle = true
        }
        list!!.addAll(backOrDeskList)
        if (backOrDeskList.size > 0) {
            backOrDeskList.get(0)!!.isShowTitle = true
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.netPrintCloseIv -> this.dismiss()
            else -> {
            }
        }
    }

    /**
     * The width is applied after super.show: 90% of the display width, so 1080 px gives 972 px.
     * The height is left unchanged.
     */
    override fun show() {
        super.show()
        val dialogWindow = window
        var lp: WindowManager.LayoutParams? = null
        if (dialogWindow != null) {
            lp = window!!.getAttributes()
        }
        if (lp != null) {
            //dialog的宽度
            lp.width = (DisplayUtil.getDisplayWidthInPx(getContext()) * 0.9).toInt()
        }
        getWindow()?.setAttributes(lp)
    }

    /**
     * Any exception from closing or from netTicketUpdateAll is caught and printed, so dismiss
     * never throws. If super.dismiss throws, the update is skipped.
     */
    override fun dismiss() {
        try {
            super.dismiss()
            DataManager.getInstance().netTicketUpdateAll(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The refresh layout and the empty view are exclusive: one is visible and the other is gone.
     */
    private fun showContent() {
        netPrintSmartRefreshLayout!!.visibility = View.VISIBLE
        netPrintNoDataView!!.visibility = View.GONE
    }

    private fun showNoData() {
        netPrintSmartRefreshLayout!!.visibility = View.GONE
        netPrintNoDataView!!.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The same value goes to both getNetPrintList and startCheck, so the list that is read and
         * the check that is run use the same type.
         */
        const val REFRESH_TYPE: Int = 1
    }
}
