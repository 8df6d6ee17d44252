/*
 * Lists the network printers stored on the device in a pull-to-refresh list, filters them with a
 * search box, and sends each row's actions (bind products, edit, test print, cloud settings) to
 * other screens or managers. A refresh runs loadNetData, which registers a status listener and
 * starts a check. When the check ends, the listener removes itself and initData rebuilds both
 * lists from the stored models. originList keeps the full result and list holds what the adapter
 * shows; queryPrint refills list from originList using the search text, which a main-looper
 * Handler delays by 500 ms after typing stops.
 */
package com.talvatia.pay.saas.fragment.config

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BindProductToBackPrinterDelegate
import com.talvatia.pay.saas.activity.CreateOrEditBackPrintActivity
import com.talvatia.pay.saas.activity.EditOrCreateCloudPrinterActivity
import com.talvatia.pay.saas.activity.PrinterDeviceBindProductActivity
import com.talvatia.pay.saas.adapter.NetPrintStatusAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentCfgNetPrintBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener
import com.talvatia.pay.saas.listener.OnSelectBindCodeListener
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.manager.NetPrintStatusManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.NetPrintSatusModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.translate.I18nUtils

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale

class NetPrintFragment : BaseFragment() {

    lateinit var binding: FragmentCfgNetPrintBinding
    private var mAdapter: NetPrintStatusAdapter? = null
    var searchEt: EditText? = null
    /**
     * Rows the adapter shows. This same instance is passed to the adapter, so changing it and then
     * calling notifyDataSetChanged updates the screen.
     */
    private val list: MutableList<NetPrintSatusModel> = mutableListOf()
    /**
     * Full result of the last initData. It is never shown directly; queryPrint filters from it, so
     * clearing the search brings back every row.
     */
    private val originList: MutableList<NetPrintSatusModel> = mutableListOf()
    private var type = "005003_net"
    // Runs the search filter when a delayed message arrives
    var handle: Handler = object : Handler(
        Looper.getMainLooper()
    ) {
        // Overriding dispatchMessage instead of handleMessage means queryPrint runs after every
        // message or posted runnable on this handler, whatever its what value.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            queryPrint()
        }
    }

    override fun contentViewId(): Any {
        return R.layout.fragment_cfg_net_print
    }

    override fun initView() {
        // binding is lateinit, so any method that touches it before initView has run throws.
        binding = FragmentCfgNetPrintBinding.bind(mRootView)
        RecyclerViewUitl.setVertcal(binding.rw)
        searchEt = binding.searchLy?.searchEt
        searchEt?.inputType = InputType.TYPE_CLASS_TEXT
        searchEt?.hint = I18nUtils.getString(R.string.qing_shu_ru_da_yin_ji_ming_cheng_dxu_lie_hao)
        searchEt?.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(s: String) {
                // Removing the pending message before posting a new one debounces typing. Typing
                // "abc" quickly gives a single queryPrint, 500 ms after the last key.
                handle.removeMessages(0)
                handle.sendEmptyMessageDelayed(0, 500)
            }
        })
        binding.searchLy.searchDeleteFl?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            // Setting empty text fires the text listener, so the delayed filter runs again and
            // restores the full list.
            searchEt?.setText("")
            searchEt?.clearFocus()
        }
        // The adapter is built once per fragment instance. When the view is recreated, the same
        // adapter and list are attached again below.
        if (mAdapter == null) {
            mAdapter =
                NetPrintStatusAdapter(
                    requireActivity(),
                    list,
                    R.layout.recycler_net_print_status_item,
                    object : NetPrintStatusAdapter.NetPrintStatusListener {
                        override fun bindProduct(model: NetPrintSatusModel?) {
                            var printDeviceModel = model?.networkTicketPrint?.printDeviceModel
                            // Rows without a device model are ignored. tmTalvatiaId is
                            // force-unwrapped below, so a null id throws instead.
                            if (printDeviceModel == null) {
                                return
                            }
                            // 判断绑定的签购单类型是 小票还是标签
                            PrinterDeviceBindProductActivity.newInstance(
                                requireActivity(),
                                printDeviceModel.tmTalvatiaId!!,
                                printDeviceModel.bindType
                            )
                        }

                        override fun onRefreshData() {
                            // Clearing the search schedules a delayed queryPrint. autoRefresh then
                            // fires the refresh listener, which starts loadNetData.
                            searchEt?.setText("")
                            binding.srf.autoRefresh()
                        }

                        override fun edit(model: NetPrintSatusModel?) {
                            val printDeviceModel = model?.networkTicketPrint?.printDeviceModel
                            if (printDeviceModel == null) return
                            // The loading dialog is dismissed as the first step of the callback,
                            // whether the request succeeded or failed.
                            ActivityManager.getInstance().showDialog()
                            DataManager.getInstance()
                                .loadBackPrinterDetail(printDeviceModel.tmTalvatiaId!!) { status ->
                                    ActivityManager.getInstance().dismissDialog()
                                    if (status.success) {
                                        val cloudPrinterModel =
                                            status.obj as CloudPrinterInfoModel?
                                        if (cloudPrinterModel == null) {
                                            return@loadBackPrinterDetail
                                        } else {
                                            // Cloud printers open the cloud editor with the
                                            // fetched model as a Serializable extra. Others open
                                            // the back-printer editor with the ticket print id
                                            // under "_index" and the model under "_model".
                                            if (printDeviceModel.isCloud) {
                                                startActivity(
                                                    EditOrCreateCloudPrinterActivity::class.java,
                                                    cloudPrinterModel as Serializable
                                                )
                                            } else {
                                                var intent = Intent()
                                                intent.setClass(
                                                    this@NetPrintFragment.activity!!,
                                                    CreateOrEditBackPrintActivity::class.java
                                                )
                                                intent.putExtra(
                                                    "_index",
                                                    model!!.networkTicketPrint.id
                                                )
                                                intent.putExtra(
                                                    "_model",
                                                    cloudPrinterModel
                                                )
                                                this@NetPrintFragment.activity?.startActivity(intent)
                                            }
                                        }
                                    } else {
                                        AppInfoUtils.toast(status.msg)
                                    }
                                }
                        }

                        override fun cloudPrintSet(tmSerialNo: String) {
                            DialogUtils.showCloudPrintDialog(
                                this@NetPrintFragment.activity,
                                tmSerialNo
                            )
                        }

                        override fun testPrint(netPrintModel: NetPrintSatusModel) {
                            val networkTicketPrint = netPrintModel.networkTicketPrint
                            // Returns silently when either the ticket print or its device model is
                            // missing.
                            val printDeviceModel = networkTicketPrint?.printDeviceModel ?: return
                            // Cloud printers are tested through DataManager by tmTalvatiaId, and
                            // the reply message is shown as a toast. Other printers are printed
                            // locally through PrintManager.
                            if (printDeviceModel.isCloud) {
                                DataManager.getInstance()
                                    .testCloudPrint(printDeviceModel.tmTalvatiaId) {
                                        AppInfoUtils.toast(it.msg)
                                    }
                            } else {
                                PrintManager.getInstance()
                                    .testPrint(netPrintModel.networkTicketPrint)
                            }
                        }
                    })
        }
        binding.rw.adapter = mAdapter
        binding.fgNetPrintNoDataView?.setNoDataInfo(
            requireActivity().getString(R.string.toast_no_find_net_devices),
            R.mipmap.od_no_orders
        )
        // In this class the refresh listener is the only caller of loadNetData. onResume,
        // refreshData and onRefreshData reach it through autoRefresh.
        this@NetPrintFragment.binding.srf.setOnRefreshListener {
            loadNetData()
        }
        this@NetPrintFragment.binding.srf.setEnableRefresh(true)
        this@NetPrintFragment.binding.srf.setEnableLoadMore(false)
        // Starts from an empty adapter so rows from an earlier view are not shown before the first
        // refresh completes.
        list.clear()
        mAdapter?.setData(list)
        binding.createPrinterTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            // The first choice creates a back printer and the second creates a cloud printer.
            // Cancel does nothing.
            DialogUtils.showSelectPrinterType(
                context,
                mainActivity.mRootView,
                object : OnSelectBindCodeListener {
                    override fun selectFirst(popWindow: CustomPopWindow) {
                        this@NetPrintFragment.startActivity(CreateOrEditBackPrintActivity::class.java)
                    }

                    override fun selectSecond(popWindow: CustomPopWindow) {
                        this@NetPrintFragment.startActivity(EditOrCreateCloudPrinterActivity::class.java)
                    }

                    override fun onCancel() {

                    }
                })

        }
        binding.bandProductTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            BindProductToBackPrinterDelegate(WeakReference(mainActivity))
        }

    }

    fun queryPrint() {
        // If searchEt is null, the safe call gives null and toString() turns it into the text
        // "null", which is then used as the filter.
        val search = searchEt?.text.toString()
        if (TextUtils.isEmpty(search)) {
            list.clear()
            list.addAll(originList)
        } else {
            // A row matches when its producer, Chinese name or serial number contains the search
            // text, compared in lowercase with Locale.ROOT. For example, "ab12" matches serial
            // "XAB123".
            val findAll = originList.filter {
                it.networkTicketPrint.printDeviceModel.tmProducer.lowercase(Locale.ROOT)
                    .contains(search.lowercase(Locale.ROOT))
                        ||
                        it.networkTicketPrint.printDeviceModel.tmNameCn.lowercase(Locale.ROOT)
                            .contains(search.lowercase(Locale.ROOT))
                        || it.networkTicketPrint.printDeviceModel.tmSerialNo.lowercase(Locale.ROOT)
                    .contains(search.lowercase(Locale.ROOT))
            }
            list.clear()
            list.addAll(findAll)

        }
        // A full notify is needed because list was cleared and refilled in place.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the list after returning from the edit, create or
        // bind screens.
        binding.srf.autoRefresh()
    }

    private fun loadNetData() {
        // Each refresh sets a new listener on the shared manager, replacing any listener set
        // earlier.
        NetPrintStatusManager.getInstance()
            .setOnNetPrintStatusListener(object : OnNetPrintStatusListener {
                override fun onNetPrintCheckStart() {
                }

                override fun onNetPrintCheckProgress(
                    progress: Float,
                    title: String,
                    text: String
                ) {
                }

                override fun onNetPrintCheckEnd(success: Boolean, msg: String) {
                    val netPrintStatusManager = NetPrintStatusManager.getInstance()
                    // The listener removes itself before rebuilding, so later checks started
                    // elsewhere do not call back into this fragment.
                    netPrintStatusManager.removeOnCheckListener()
                    initData()
                }

            })
        NetPrintStatusManager.getInstance().startCheck(1)
    }

    fun setType(type: String) {
        this.type = type
    }

    //初始化打印机列表
    fun initData() {
        // Clearing the search also schedules a queryPrint 500 ms later. That run uses empty text
        // over the new originList and copies it into list again.
        searchEt?.setText("")
        list.clear()
        originList.clear()
        val localNetDeviceList = NetPrintSatusModel.getNetPrintList(0)
        for (localNetDevice in localNetDeviceList) {
            if (localNetDevice?.networkTicketPrint == null) continue
            val printDeviceModel = localNetDevice?.networkTicketPrint?.printDeviceModel
            // Only devices whose mac equals their serial number are kept; all others are left out
            // of both lists. For example, mac "A1" with serial "A1" is kept, and mac "A1" with
            // serial "B2" is dropped.
            if (printDeviceModel != null && printDeviceModel.mac == printDeviceModel.tmSerialNo) {
                list.add(localNetDevice)
                originList.add(localNetDevice)
            }
        }
        var size = list.size
        for (i in 0 until size) {
            // Every kept row gets isShowTitle set to false before it reaches the adapter.
            list[i].isShowTitle = false
        }
        // With no rows, the list area is hidden and the no-data view is shown instead. The adapter
        // keeps whatever data it had before.
        if (list.size > 0) {
            showContent()
            mAdapter?.setData(list)
        } else {
            showNoData()
        }
        // Both finish calls run in either branch, so the refresh spinner always stops once a check
        // completes.
        binding.srf?.finishRefresh(true)
        binding.srf?.finishLoadMore(true)
    }

    fun refreshData() {
        // Public entry point for a reload. It goes through the same refresh listener as a pull
        // gesture.
        binding.srf.autoRefresh()
    }

    private fun showContent() {
        binding.srf?.visibility = View.VISIBLE
        binding.fgNetPrintNoDataView?.visibility = View.GONE
    }

    private fun showNoData() {
        binding.srf?.visibility = View.GONE
        binding.fgNetPrintNoDataView?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.showInput(searchEt, activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener here stops a check that is still running from calling initData on
        // a destroyed fragment.
        NetPrintStatusManager.getInstance().removeOnCheckListener()
    }
}
