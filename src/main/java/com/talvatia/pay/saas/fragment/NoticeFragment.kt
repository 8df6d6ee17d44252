/*
 * Shows a paged list of notice messages in a pull-to-refresh list and marks them read on the
 * server. Refresh and load-more both go through loadData, which adjusts messageParams.pageNum and
 * fills the shared list that the adapter renders. Tapping an item, or the all-read control, passes
 * messages to messageRead. That method sends the unread rowIds, then updates the matching entries
 * in list and posts a notice event. contentViewId must bind the views before onViewCreated uses
 * binding.
 */
package com.talvatia.pay.saas.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.NoticeDetailActivty
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentNoticeBinding
import com.talvatia.pay.saas.model.FyMessageModel
import com.talvatia.pay.saas.params.FyMessageParams
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable
import java.util.Arrays

class NoticeFragment : BaseFragment() {

    lateinit var binding: FragmentNoticeBinding
    /**
     * Backing store for the adapter; loadData and messageRead change it in place, so the adapter
     * shows the changes only after notifyDataSetChanged.
     */
    var list = mutableListOf<FyMessageModel>()
    var adapter: QuickAdapter<FyMessageModel>? = null
    /**
     * Request parameters reused for every page request; pageNum holds the last page requested.
     */
    var messageParams = FyMessageParams()

    override fun contentViewId(): Any {
        binding = FragmentNoticeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeTitleBarLayout.setLeftClickListener {
            activity?.finish()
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
        // The dialog is shown here and dismissed by messageRead on every path, including when
        // nothing is unread.
        binding.allReadTv.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                ActivityManager.getInstance().showDialog()
                messageRead(list)
            }
        }
        adapter = object : QuickAdapter<FyMessageModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_notice_center
            }

            override fun convert(holder: VH?, data: FyMessageModel?, position: Int) {
                val titleTv = holder?.getView(R.id.noticeTitleTv) as TextView?
                titleTv?.text = data?.title
                holder?.setText(R.id.dateTv, data?.createDate)
                holder?.setText(R.id.contentTv, data?.content)
                val readStatusView = holder?.getView<View>(R.id.readStatusView)
                if (data?.isRead == true) {
                    readStatusView?.visibility = View.GONE
                    titleTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_c11))

                } else {
                    readStatusView?.visibility = View.VISIBLE
                    titleTv?.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12))

                }
                holder?.itemView?.setOnClickListener {
                    if (!ClickUtils.isFastDoubleClick()) {
                        @Suppress("UNCHECKED_CAST")
                        messageRead(Arrays.asList(data) as List<FyMessageModel>)
                        startActivity(NoticeDetailActivty::class.java, data as Serializable?)
                    }
                }
            }
        }
        binding.rw.adapter = adapter
        // Triggers onRefresh, so the first page is loaded through loadData(false) after the
        // adapter is attached.
        binding.srf.autoRefresh()
    }

    /**
     * Refresh clears the list and restarts at page 1, while load-more asks for the next page. A
     * failed load-more steps pageNum back: from 3 it goes to 4 for the request and returns to 3,
     * so the next attempt asks for page 4 again.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (isLoadMore) {
            messageParams.pageNum += 1
        } else {
            list.clear()
            adapter?.notifyDataSetChanged()
            messageParams.pageNum = 1
        }
        DataManager.getInstance().getMessageList(messageParams) {
            if (it.success) {
                list.addAll(it.obj)
            } else if (isLoadMore) {
                messageParams.pageNum -= 1
            }
            if (list.isNullOrEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.rw.visibility = View.GONE
            } else {
                binding.rw.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
            // Both are finished because the callback does not know which gesture started the
            // request.
            binding.srf.finishLoadMore()
            binding.srf.finishRefresh()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 消息已读
     */
    private fun messageRead(pList: List<FyMessageModel>) {
        // Only unread messages are sent; if none remain, the dialog is dismissed and no request is
        // made.
        val unRead = pList.filter { !it.isRead }
        if (unRead.isNullOrEmpty()) {
            ActivityManager.getInstance().dismissDialog()
            return
        }
        // The set collapses duplicate rowIds.
        val set = mutableSetOf<Long>()
        for (v in unRead) {
            set.add(v.rowId)
        }
        DataManager.getInstance().readMessageList(set) {
            if (it.success) {
                EventBusHelp.post(BaseMessage(MessageType.MSG_NOTICE_PUSH))
                // Every entry in list with a matching rowId is updated, so duplicate entries in
                // the list all change.
                for (rowId in set) {
                    for (messageModel in list) {
                        if (messageModel.rowId == rowId) {
                            messageModel.readStatus = "01"
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }
}
