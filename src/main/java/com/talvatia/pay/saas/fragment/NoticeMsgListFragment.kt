/*
 * Shows a full-screen dialog that lists shop notices of one type, chosen by mNoticeType, and lets
 * the user mark one notice or all of them as read. A refresh of srf calls loadData. loadData
 * empties msgList and then refills it from getMsgListWithType, which wraps DataManager's
 * queryShopMsg callback in a coroutine and parses each raw entry's msgContent into the model class
 * for that type. The list given to the adapter is changed in place, and each change is followed by
 * notifyDataSetChanged. In convert, each row is bound by its model's runtime class, which also
 * decides what a tap opens after readMessage is called.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.StockWarmActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentNoticeMsgListBinding
import com.talvatia.pay.saas.model.BaseNoticeMsgModel
import com.talvatia.pay.saas.model.ReservePushModel
import com.talvatia.pay.saas.model.SensitiveOperationModel
import com.talvatia.pay.saas.model.StockWarmNoticeMsg
import com.talvatia.pay.saas.model.SupplyPushModel
import com.talvatia.pay.saas.model.SystemNoticeModel
import com.talvatia.pay.saas.model.TurnoverMsg
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.constants.AppConst
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * mNoticeType should be set before onViewCreated runs, because the autoRefresh there starts the
 * first load, and that load reads it.
 */
class NoticeMsgListFragment : AppCompatDialogFragment() {
    companion object {
        /**
         * Takes no arguments, so the type stays "4" until the caller assigns mNoticeType.
         */
        fun newInstance(): NoticeMsgListFragment {
            return NoticeMsgListFragment()
        }
    }

    lateinit var binding: FragmentNoticeMsgListBinding
    /**
     * Built in onViewCreated, and null before that; loadData uses safe calls, so early
     * notifications do nothing.
     */
    var adapter: QuickAdapter<BaseNoticeMsgModel>? = null
    var shopId: String? = null
    /**
     * loadData clears and refills this same instance, the one handed to QuickAdapter, and never
     * assigns a new list.
     */
    var msgList: MutableList<BaseNoticeMsgModel> = mutableListOf()
    //4类型.敏感操作，2类型.营业额提醒, 1类型.系统消息, 3类型.库存预警. 6类型.供应链预警消息推送, 8类型.预订推送
    var mNoticeType: String = "4"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates against the dialog window's content view when there is a dialog, and against
        // container otherwise, so the XML root's layout params resolve against the dialog.
        // attachToRoot is false because the fragment adds the view itself.
        val viewRoot = dialog?.window?.findViewById<ViewGroup>(android.R.id.content)
        val view = inflater.inflate(R.layout.fragment_notice_msg_list, viewRoot ?: container, false)
        // Padding is zeroed on both the root view and the window decor, so the content reaches the
        // window edges.
        view.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // binding is lateinit, so any access before onCreateView throws.
        binding = FragmentNoticeMsgListBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Window changes are made in onStart because the dialog's window exists by then; the
        // transparent background removes the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )//设置对话框充满全屏
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeTitleBarLayout.setLeftClickListener { dismiss() }
        RecyclerViewUitl.setVertcal(binding.rw)
        // Refresh and load-more both call loadData, which reloads the whole list; load-more is
        // disabled below, so only refresh and autoRefresh reach it.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
        binding.allReadTv.setOnClickListener {
            // Repeated fast taps are dropped. ActivityManager's showDialog is called before the
            // mark-all request is made.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            ActivityManager.getInstance().showDialog()
            readAllMsgWithType()
        }

        adapter = object : QuickAdapter<BaseNoticeMsgModel>(msgList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_notice_msg
            }

            override fun convert(holder: VH?, data: BaseNoticeMsgModel?, position: Int) {
                val noticeTitleTv = holder?.getView(R.id.noticeTitleTv) as TextView?
                holder?.setText(R.id.dateTv, data?.formatDate())
                val isReadView = holder?.getView<View>(R.id.readStatusView)
                // Read state drives two things: the readStatusView marker is hidden once a notice
                // is read, and the title colour switches between color_c11 (read) and color_c12
                // (unread).
                if (data?.isRead == true) {
                    isReadView?.visibility = View.GONE
                    noticeTitleTv?.setTextColor(FyRes.getColor(R.color.color_c11))
                } else {
                    isReadView?.visibility = View.VISIBLE
                    noticeTitleTv?.setTextColor(FyRes.getColor(R.color.color_c12))
                }
                // The shop name is set for every row; the SupplyPushModel branch below overwrites
                // this slot with the order state.
                holder?.setText(R.id.shopNameTv, data?.shopName)

                // Each branch sets the title and content from its model and installs the row's
                // click listener. A null item, or a class matching no branch, gets none of these
                // set here.
                when (data) {
                    is SensitiveOperationModel -> {
                        val msg = data as SensitiveOperationModel
                        noticeTitleTv?.text = msg.showTitle()
                        holder?.setText(R.id.contentTv, msg.showContent())
                        holder?.setText(R.id.orderNoTv, msg.orderNo.toString())
                        holder?.itemView?.setOnClickListener {
                            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                            // Sensitive-operation rows that are already read ignore taps. The
                            // other types call readMessage on every tap.
                            if (msg.isRead) return@setOnClickListener
                            readMessage(data)
                        }
                    }

                    is ReservePushModel -> {
                        val msg = data as ReservePushModel
                        noticeTitleTv?.text = msg.showTitle()
                        holder?.setText(R.id.contentTv, msg.showContent())
                        holder?.itemView?.setOnClickListener {
                            readMessage(data)
                        }
                    }

                    is TurnoverMsg -> {
                        val msg = data as TurnoverMsg
                        noticeTitleTv?.text = msg.showTitle()
                        holder?.setText(R.id.contentTv, msg.showContent())
                        holder?.itemView?.setOnClickListener {
                            readMessage(data)
                        }
                    }

                    is StockWarmNoticeMsg -> {
                        val msg = data as StockWarmNoticeMsg
                        noticeTitleTv?.text = msg.showTitle()
                        holder?.setText(R.id.contentTv, msg.showContent())
                        holder?.itemView?.setOnClickListener {
                            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                            readMessage(data)
                            // After the notice is marked read, this opens StockWarmActivity with
                            // the row's model; activity?.let skips it while the fragment is
                            // detached.
                            activity?.let { StockWarmActivity.toThere(it, data) }
                        }
                    }

                    is SystemNoticeModel -> {
                        val msg = data as SystemNoticeModel
                        noticeTitleTv?.text = msg.showTitle()
                        holder?.setText(R.id.contentTv, msg.showContent())
                        holder?.itemView?.setOnClickListener {
                            readMessage(data)
                            // Notices with toObject "36" are shown with showNow on
                            // childFragmentManager, so the dialog is added synchronously inside
                            // this one.
                            if (msg.toObject == "36") {
                                // 到期提醒直接以弹窗展示
                                val expirationFragment = ExpirationNoticeFragment.newInstance()
                                expirationFragment.expirationNotice = msg
                                expirationFragment.showNow(childFragmentManager, "ExpirationNoticeFragment")
                            } else {
                                // msg.url is appended to LMAppConfig.getH5URL(); a row with a null
                                // or empty url is only marked read.
                                if (!msg.url.isNullOrEmpty()) WebViewFuncActivity.toThere(
                                    AppUtils.unwrap(context),
                                    LMAppConfig.getH5URL() + msg.url,
                                    msg.showTitle()
                                )
                            }
                        }
                    }

                    is SupplyPushModel -> {
                        val msg = data as SupplyPushModel
                        noticeTitleTv?.text = msg.showTitle()
                        // For supply rows, the shopNameTv slot shows orderStateDesc in g_color
                        // instead of the shop name.
                        val stateTv = holder?.getView(R.id.shopNameTv) as TextView?
                        stateTv?.setTextColor(FyRes.getColor(R.color.g_color))
                        holder?.setText(R.id.shopNameTv, msg.orderStateDesc)
                        holder?.setText(R.id.contentTv, msg.showContent())
                        holder?.itemView?.setOnClickListener {
                            readMessage(data)
                            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                            // The URL is the supply-chain H5 base plus a path chosen by orderType.
                            // "01" and "05" both give state=01, "02" gives state=04, "03" gives
                            // state=03, and "07" gives state=07. For example, "02" yields base +
                            // "stock/freight?iszzb=1&state=04". Any other orderType clears the
                            // builder, so nothing opens.
                            val supplyChainUrl = StringBuilder().append(LMAppConfig.getSupplyChainH5Url())
                            if (msg.orderType == "01" || msg.orderType == "05") {
                                supplyChainUrl.append("stock/freight?iszzb=1&state=01")
                            } else if (msg.orderType == "02") {
                                supplyChainUrl.append("stock/freight?iszzb=1&state=04")
                            } else if (msg.orderType == "03") {
                                supplyChainUrl.append("stock/freight?iszzb=1&state=03")
                            } else if (msg.orderType == "07") {
                                supplyChainUrl.append("stock/freight?iszzb=1&state=07")
                            } else {
                                supplyChainUrl.clear()
                            }
                            if (supplyChainUrl.isNotEmpty()) {
                                // For the TEST and UAT url data types an ENV parameter is added
                                // after the query. For example, orderType "07" on UAT gives base +
                                // "stock/freight?iszzb=1&state=07&ENV=uat". Other types leave the
                                // URL as it is.
                                when (LMAppConfig.getUrlDataType()) {
                                    AppConst.FyUrlDataType.TEST -> {
                                        supplyChainUrl.append("&ENV=test")
                                    }

                                    AppConst.FyUrlDataType.UAT -> {
                                        supplyChainUrl.append("&ENV=uat")
                                    }

                                    else -> {}
                                }
                                // orderTypeDesc becomes the web page title.
                                WebViewFuncActivity.toThere(AppUtils.unwrap(context), supplyChainUrl.toString(), msg.orderTypeDesc)
                            }
                        }
                    }
                }
            }
        }
        binding.rw.adapter = adapter
        // autoRefresh fires onRefresh, and so the first loadData. Load-more is then turned off,
        // which leaves refresh as the only way to reload.
        binding.srf.autoRefresh()
        binding.srf.setEnableLoadMore(false)
    }

    private fun loadData() {
        // Clearing and notifying before the async fetch makes the old rows disappear at once, so a
        // slow response shows an empty list in the meantime.
        msgList.clear()
        adapter?.notifyDataSetChanged()
        // lifecycleScope cancels this coroutine when the fragment is destroyed. It resumes on the
        // main dispatcher, so the view updates below run on the UI thread.
        lifecycleScope.launch {
            msgList.addAll(getMsgListWithType())
            adapter?.notifyDataSetChanged()
            // An empty result shows noDataView and sets the list to GONE. Otherwise noDataView
            // becomes INVISIBLE, which keeps its space in the layout.
            if (msgList.isNotEmpty()) {
                binding.noDataView.visibility = View.INVISIBLE
                binding.rw.visibility = View.VISIBLE
            } else {
                binding.noDataView.visibility = View.VISIBLE
                binding.rw.visibility = View.GONE
            }
            // finishRefresh waits one second after the data arrives, so the refresh header stays
            // visible for that long even after a fast response.
            binding.root.postDelayed({
                binding.srf.finishRefresh()
            }, 1000)
        }
    }

    /**
     * 获取指定类型消息列表
     */
    suspend fun getMsgListWithType(): MutableList<BaseNoticeMsgModel> {
        // queryShopMsg hands back message groups, and the first group whose msgType equals
        // mNoticeType supplies the raw entries. A missing group or an empty list resumes with an
        // empty list.
        return suspendCancellableCoroutine { coroutine ->
            DataManager.getInstance().queryShopMsg {
                val datas = it.find { it.msgType == mNoticeType }?.msgList
                if (datas == null || datas.isEmpty()) {
                    coroutine.resume(mutableListOf())
                    return@queryShopMsg
                }
                // Each entry's msgContent JSON is parsed into the model class for the current
                // type, and isRead is true only when msgState is exactly "1". For example, with
                // mNoticeType "3", an entry whose msgState is "0" becomes an unread
                // StockWarmNoticeMsg.
                val result: MutableList<BaseNoticeMsgModel> = when (mNoticeType) {
                    "4" -> {
                        datas.map {
                            val msgModel = ObjectJsonMapper.parseJsonObject(
                                it.msgContent,
                                SensitiveOperationModel::class.java
                            )
                            msgModel.isRead = it.msgState == "1"
                            msgModel
                        }.toMutableList()
                    }

                    "2" -> {
                        datas.map {
                            val msgModel =
                                ObjectJsonMapper.parseJsonObject(it.msgContent, TurnoverMsg::class.java)
                            msgModel.isRead = it.msgState == "1"
                            msgModel
                        }.toMutableList()
                    }

                    "3" -> {
                        datas.map {
                            val msgModel =
                                ObjectJsonMapper.parseJsonObject(
                                    it.msgContent,
                                    StockWarmNoticeMsg::class.java
                                )
                            msgModel.isRead = it.msgState == "1"
                            msgModel
                        }.toMutableList()
                    }

                    "1" -> {
                        datas.map {
                            val msgModel =
                                ObjectJsonMapper.parseJsonObject(
                                    it.msgContent,
                                    SystemNoticeModel::class.java
                                )
                            msgModel.isRead = it.msgState == "1"
                            msgModel
                        }.toMutableList()
                    }

                    "8" -> {
                        datas.map {
                            val msgModel =
                                ObjectJsonMapper.parseJsonObject(
                                    it.msgContent,
                                    ReservePushModel::class.java
                                )
                            msgModel.isRead = it.msgState == "1"
                            msgModel
                        }.toMutableList()
                    }

                    "6" -> {
                        datas.map {
                            val msgModel =
                                ObjectJsonMapper.parseJsonObject(
                                    it.msgContent,
                                    SupplyPushModel::class.java
                                )
                            msgModel.isRead = it.msgState == "1"
                            msgModel
                        }.toMutableList()
                    }

                    else -> return@queryShopMsg
                }
                // Resumes with the parsed list, which loadData appends to msgList.
                coroutine.resume(result)
            }
        }
    }

    /**
     * 将指定消息改为已读
     */
    private fun readMessage(msg: BaseNoticeMsgModel) {
        // The block parameter of launch is a ReadMessageTask built with the message and this
        // fragment, so that object is the body run in lifecycleScope.
        lifecycleScope.launch(block = ReadMessageTask(msg, this))
    }

    /**
     * 将指定类型消息全部读取
     */
    private fun readAllMsgWithType() {
        lifecycleScope.launch {
            suspendCancellableCoroutine<Unit> {
                // Sends mNoticeType and a ReadAllMsgResultHandler that holds this fragment to
                // DataManager, from inside the coroutine started in lifecycleScope.
                DataManager.getInstance().readAllMsgWithType(
                    mNoticeType,
                    ReadAllMsgResultHandler(this@NoticeMsgListFragment)
                )
            }
        }
    }
}
