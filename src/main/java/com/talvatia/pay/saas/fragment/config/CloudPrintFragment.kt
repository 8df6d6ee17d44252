/*
 * Lists cloud printers in a pull-to-refresh list and filters them locally through a search box.
 * Each resume starts an auto-refresh, and its listener calls loadCloudPrinter, which refills
 * originList with the full result and list with what the adapter shows. Typing posts a delayed
 * message to the main-thread handler. When that message fires, queryPrint rebuilds list from
 * originList, so filtering sends no request. Buttons on each row test-print, edit, bind products
 * or open a settings dialog for that row's printer.
 */
package com.talvatia.pay.saas.fragment.config

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.EditOrCreateCloudPrinterActivity
import com.talvatia.pay.saas.activity.PrinterDeviceBindProductActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentCloudPrintBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import java.util.Locale

class CloudPrintFragment : BaseFragment() {

    var adapter: QuickAdapter<CloudPrinterInfoModel>? = null
    var binding: FragmentCloudPrintBinding? = null
    var searchEt: EditText? = null
    /**
     * Backing list handed to the adapter at construction. The code only clears and refills it and
     * never reassigns it.
     */
    var list: MutableList<CloudPrinterInfoModel> = ArrayList<CloudPrinterInfoModel>()
    /**
     * Unfiltered result of the last load. It is the only source queryPrint filters from.
     */
    var originList: MutableList<CloudPrinterInfoModel> = ArrayList<CloudPrinterInfoModel>()

    // Re-filters the list once typing has paused
    @SuppressLint("HandlerLeak")
    var handle: Handler = object : Handler(Looper.getMainLooper()) {
        // Every message delivered, whatever its what code, ends in queryPrint. Because the handler
        // runs on the main looper, it may update the adapter.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            queryPrint()
        }
    }


    override fun contentViewId(): Any? {
        return R.layout.fragment_cloud_print
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the edit or create screen starts a fresh load
        // through the refresh listener.
        binding?.srf?.autoRefresh()
    }

    override fun initView() {
        binding = FragmentCloudPrintBinding.bind(mRootView)
        RecyclerViewUitl.setVertcal(binding?.printRw)
        searchEt = binding?.searchLy?.searchEt
        searchEt?.setHint(I18nUtils.getString(R.string.qing_shu_ru_da_yin_ji_ming_cheng_dxu_lie_hao))
        searchEt?.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                // Debounce. Dropping the pending message before posting a new one means only the
                // last change within 500 ms filters. For example, keys at 0 ms and 200 ms filter
                // once, at 700 ms.
                handle.removeMessages(0)
                handle.sendEmptyMessageDelayed(0, 500)
            }
        })
        binding?.searchLy?.searchDeleteFl?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // An empty search text makes queryPrint copy all of originList back into list.
            searchEt?.setText("")
            searchEt?.clearFocus()
        }

        adapter = object : QuickAdapter<CloudPrinterInfoModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.time_cloud_printer
            }

            @SuppressLint("SetTextI18n")
            override fun convert(holder: VH?, data: CloudPrinterInfoModel, position: Int) {

                holder?.setText(R.id.printStatusItemNameTv, data.getShowName())
                holder?.setText(R.id.printerSnTv, data.tmSerialNo)
                val printTypeTv = holder?.getView(R.id.printTypeTv) as TextView?
                val bindProductBtn = holder?.getView(R.id.bindProductBtn) as TextView?
                //是否在线
                val printStatusItemIsConnectTv =
                    holder?.getView(R.id.printStatusItemIsConnectTv) as TextView?
                if (I18nUtils.getString(R.string.zai_xian) == (data.status)) {
                    printStatusItemIsConnectTv?.text = I18nUtils.getString(R.string.ok_connect)
                    printStatusItemIsConnectTv?.isSelected = true
                } else {
                    printStatusItemIsConnectTv?.text = I18nUtils.getString(R.string.no_connect)
                    printStatusItemIsConnectTv?.isSelected = false
                }

                // Only rows where isBackPrint is true show the bind type and the bind-products
                // button. INVISIBLE keeps printTypeTv's space, while GONE removes the button from
                // the layout.
                if (data.isBackPrint()) {
                    printTypeTv?.visibility = View.VISIBLE
                    printTypeTv?.text = I18nUtils.getString(R.string.bang_ding_lei_xing_ban_yis, data.getBindTypeName())
                    bindProductBtn?.visibility = View.VISIBLE
                } else {
                    // Both branches set text and visibility, so a recycled holder never keeps the
                    // previous item's state.
                    printTypeTv?.text = ""
                    printTypeTv?.visibility = View.INVISIBLE
                    bindProductBtn?.visibility = View.GONE
                }

                (holder?.getView(R.id.printerTestTv) as TextView?)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    actionTestPrint(data)
                }

                (holder?.getView(R.id.printerEditTv) as TextView?)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    startActivity(EditOrCreateCloudPrinterActivity::class.java, data)
                }

                bindProductBtn?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // The !! throws if a row shown with the bind button has a null tmTalvatiaId.
                    PrinterDeviceBindProductActivity.newInstance(
                        requireActivity() as Activity,
                        data.tmTalvatiaId!!,
                        data.bindType
                    )
                }

                (holder?.getView(R.id.printerSettingTv) as TextView?)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    DialogUtils.showCloudPrintDialog(activity, data.tmSerialNo)
                }

            }
        }

        binding?.printRw?.setAdapter(adapter)
        binding?.addCloudPrintTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startActivity(EditOrCreateCloudPrinterActivity::class.java)
        }

        binding?.srf?.setOnRefreshListener {
            loadCloudPrinter()
        }
        // Only pull-to-refresh is used, and the whole list arrives from one call.
        binding?.srf?.setEnableLoadMore(false)
    }


    fun actionTestPrint(data: CloudPrinterInfoModel) {
        // The outcome is shown only as a toast of the returned message.
        DataManager.getInstance().testCloudPrint(data.tmTalvatiaId) { status ->
            AppInfoUtils.toast(status.msg)
        }

    }

    fun queryPrint() {
        val searchStr = searchEt?.text.toString()
        if (TextUtils.isEmpty(searchStr)) {
            list.clear()
            list.addAll(originList)
        } else {
            val tempList = ArrayList<CloudPrinterInfoModel>()
            originList.forEach {
                // Case-insensitive substring match on name or serial number. Locale.ROOT keeps
                // results independent of the device locale. For example, "ab" matches the serial
                // "XAB12".
                if (it.tmNameCn.lowercase(Locale.ROOT).contains(searchStr.lowercase(Locale.ROOT))
                    || it.tmSerialNo.lowercase(Locale.ROOT).contains(searchStr.lowercase(Locale.ROOT))
                ) {
                    tempList.add(it)
                }
            }
            list.clear()
            list.addAll(tempList)
        }
        adapter?.notifyDataSetChanged()
    }

    fun loadCloudPrinter() {
        DataManager.getInstance().getCloudPrinterList ("") { status ->
            list.clear()
            originList.clear()
            if (status.success) {
                val datas: List<CloudPrinterInfoModel> = status.obj
                originList.addAll(datas)
                list.addAll(datas)

            } else {
                AppInfoUtils.toast(status.msg)
            }
            ActivityManager.getInstance().dismissDialog()
            // Visibility depends on list after the reload. At that point list always equals
            // originList, because the search filter is not applied here.
            if (list.isEmpty()) {
                binding?.printRw?.visibility = View.GONE
                binding?.noDataView?.visibility = View.VISIBLE
            } else {
                binding?.noDataView?.visibility = View.GONE
                binding?.printRw?.visibility = View.VISIBLE
            }
            adapter?.notifyDataSetChanged()
            // Ends the refresh animation started by autoRefresh or by a pull, whether the load
            // succeeded or not.
            binding?.srf?.finishRefresh()
            binding?.srf?.finishLoadMore()
        }
    }


}
