/*
 * Shows a message center as a refreshable list. Its first row sums up the published notices, and
 * each later row sums up one known group of shop messages. loadData runs three server requests in
 * order inside a coroutine, each wrapping a DataManager callback with suspendCancellableCoroutine.
 * It builds a fresh list of NoticeRow and then swaps it into rows, which NoticeRowAdapter reads.
 * Reloads come from onResume, pull-to-refresh and a main-thread event bus message. Tapping a row
 * opens either the notice activity or a message list fragment for that type, and the bell queries
 * the current push settings before opening them.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityNoticeCenterBinding
import com.talvatia.pay.saas.databinding.ItemNoticeCenterBinding
import com.talvatia.pay.saas.fragment.NoticeMsgListFragment
import com.talvatia.pay.saas.model.FyMessageModel
import com.talvatia.pay.saas.model.MsgNoticeModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.FyMessageParams
import com.talvatia.pay.saas.params.UpdateMsgModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息中心
 *
 * One row for the published notices (announcements, opening [SystemNoticeActivity]) and one row
 * for each group of shop messages (sensitive operations, turnover, system, stock warnings, supply
 * chain, reservations; opening [NoticeMsgListFragment] for that type). A row shows its latest
 * message and a red dot while something in it is unread. The bell opens the push settings.
 */
class NoticeCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityNoticeCenterBinding
    /**
     * Filled by the provider on first access and then kept for the life of the activity, so a
     * later change of user is not picked up here.
     */
    private val mUseModel: UserModel? by lazy(NoticeCenterActivityUserModelProvider)
    /**
     * Read by NoticeRowAdapter and written only by loadData, which runs on the main thread inside
     * lifecycleScope.
     */
    private val rows = mutableListOf<NoticeRow>()
    private val adapter = NoticeRowAdapter()

    /**
     * One row of the center: msgType is null for the published notices.
     */
    private class NoticeRow(
        val msgType: String?,
        val title: String,
        val content: String?,
        val date: String?,
        val unRead: Boolean
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityNoticeCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        binding.titleBar.setTitle(I18nUtils.getString(R.string.xiao_xi_zhong_xin))
        binding.titleBar.setLeftClickListener { finish() }
        binding.rw.layoutManager = LinearLayoutManager(this)
        binding.rw.adapter = adapter
        // Every row comes from one load, so there is no further page and only pull-to-refresh is
        // used.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener { loadData() }
        binding.noticeSetTv.setOnClickListener {
            // Fast repeated taps are dropped so the settings query is not sent twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            showNoticeSetting()
        }
    }

    override fun onResume() {
        super.onResume()
        // Read states change in the lists opened from here, so the rows are reloaded on return.
        loadData()
    }

    private fun loadData() {
        // Without a user nothing is requested, but the refresh spinner must still be stopped or it
        // would keep spinning.
        if (mUseModel == null) {
            binding.srf.finishRefresh()
            return
        }
        // The three requests run one after another, and rows is only touched after all have
        // resumed, so the adapter never sees a half-built list; overlapping loads each replace the
        // whole list, and the last one to finish wins.
        lifecycleScope.launch {
            val newRows = mutableListOf<NoticeRow>()
            val firstNotice = getFirstPublishNotice()
            val hasUnReadNotice = getUnReadPublishNotices()
            // The notice row is always first, even with no notice, in which case its text and date
            // are null; createDate is used and createTime is the fallback.
            newRows.add(
                NoticeRow(
                    null, I18nUtils.getString(R.string.gong_gao),
                    firstNotice?.title, firstNotice?.createDate ?: firstNotice?.createTime,
                    hasUnReadNotice
                )
            )
            for (group in getShopMessages()) {
                // Groups whose type has no title are skipped; for example msgType "5" maps to null
                // and gets no row.
                val title = msgTypeTitle(group.msgType) ?: continue
                // Only the first message of the group is shown as its latest, and an empty or null
                // list leaves the text and date null.
                val latest = group.msgList?.firstOrNull()
                newRows.add(
                    NoticeRow(
                        group.msgType, title, latest?.msgTitle, latest?.createTime,
                        group.noReadNum > 0
                    )
                )
            }
            rows.clear()
            rows.addAll(newRows)
            adapter.notifyDataSetChanged()
            binding.srf.finishRefresh()
        }
    }

    /**
     * Titles of the shop message groups; groups of any other type are not shown.
     */
    private fun msgTypeTitle(msgType: String?): String? {
        // The codes are compared as strings, so a value such as "01" would not match "1" and its
        // group would be hidden.
        return when (msgType) {
            "1" -> I18nUtils.getString(R.string.xi_tong_xiao_xi)
            "2" -> I18nUtils.getString(R.string.ying_ye_e_ti_xing)
            "3" -> I18nUtils.getString(R.string.ku_cun_yu_jing)
            "4" -> I18nUtils.getString(R.string.min_gan_cao_zuo)
            "6" -> I18nUtils.getString(R.string.gong_ying_lian_yu_jing)
            "8" -> I18nUtils.getString(R.string.yu_ding_tui_song)
            else -> null
        }
    }

    /**
     * 最新一条发布公告
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getFirstPublishNotice(): FyMessageModel? = suspendCancellableCoroutine { cont ->
        val params = FyMessageParams()
        // One item from page one is enough, since the callback keeps only the first element.
        params.pageNum = 1
        params.pageSize = 1
        // The callback is declared for Any?, so it is cast to the listener type this call expects;
        // generic types are erased, so the cast passes at runtime.
        DataManager.getInstance().getMessageList(
            params,
            NoticeCenterActivityGetFirstPublishNoticeCallback(cont) as OnDataListener<List<FyMessageModel>>
        )
    }

    /**
     * 是否有未读的发布公告
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getUnReadPublishNotices(): Boolean = suspendCancellableCoroutine { cont ->
        val params = FyMessageParams()
        params.queryNotAllRead()
        DataManager.getInstance().getMessageList(
            params,
            NoticeCenterActivityGetUnReadPublishNoticesCallback(cont) as OnDataListener<List<FyMessageModel>>
        )
    }

    /**
     * 商户消息分组
     */
    suspend fun getShopMessages(): List<MsgNoticeModel> = suspendCancellableCoroutine { cont ->
        DataManager.getInstance().queryShopMsg(NoticeCenterActivityGetShopMessagesCallback(cont))
    }

    /**
     * A null msgType marks the notice row, which loadData always builds first.
     */
    private fun openRow(row: NoticeRow) {
        val msgType = row.msgType
        if (msgType == null) {
            startActivity(SystemNoticeActivity::class.java)
            return
        }
        val fragment = NoticeMsgListFragment.newInstance()
        fragment.mNoticeType = msgType
        // shopId is null only when no user was found, and in that case loadData builds no rows
        // that could be tapped.
        fragment.shopId = mUseModel?.shopId
        fragment.showNow(supportFragmentManager, "notice_msg_list")
    }

    private fun showNoticeSetting() {
        DataManager.getInstance().queryMsgSet(object : OnDataListener<UpdateMsgModel> {
            override fun callBack(status: HttpStatus<UpdateMsgModel>) {
                // The reply can arrive after the activity is gone, when showing a fragment would
                // fail, so it returns early.
                if (!isActivityExist) return
                val fragment = NoticeSettingFragment.newInstance()
                // A failed query still opens the settings; they then start unchecked.
                if (status.success) {
                    fragment.updateMsgModel = status.obj
                }
                fragment.showNow(supportFragmentManager, "notice_setting")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(msg: BaseMessage) {
        super.onEventMainThread(msg)
        // 69: messages were read somewhere, so the dots are refreshed.
        if (msg.what == MessageType.MSG_NOTICE_PUSH) {
            loadData()
        }
    }

    private inner class NoticeRowAdapter : RecyclerView.Adapter<NoticeRowAdapter.Holder>() {

        inner class Holder(val itemBinding: ItemNoticeCenterBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemNoticeCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.itemBinding.noticeTitleTv.text = row.title
            // Views are recycled, so every field is set on each bind, including the empty-string
            // and GONE cases that clear what a previous row left behind.
            holder.itemBinding.contentTv.text = if (TextUtils.isEmpty(row.content)) "" else row.content
            holder.itemBinding.dateTv.text = row.date ?: ""
            holder.itemBinding.readStatusView.visibility = if (row.unRead) View.VISIBLE else View.GONE
            holder.itemBinding.noticeTitleTv.setTextColor(
                FyRes.getColor(if (row.unRead) R.color.color_c12 else R.color.color_c11)
            )
            // The row is captured at bind time, and a reload calls notifyDataSetChanged, so
            // rebinding gives the listener the new row.
            holder.itemView.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                openRow(row)
            }
        }
    }
}
