/*
 * Shows a searchable list of stalls and opens an edit dialog for a tapped row or a create dialog
 * from the create button. Every reload goes through the refresh layout: autoRefresh fires
 * onRefresh, which calls queryStalls with the current search text and replaces mList before the
 * adapter is notified. Typing is debounced through the main-thread handler, which posts
 * MSG_QUERY_STALLS and turns it into autoRefresh when it arrives. An event bus message of type
 * MSG_STALLS_REFRESH reloads the list the same way.
 */
package com.talvatia.pay.saas.activity.product.stall

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityStallManageBinding
import com.talvatia.pay.saas.databinding.IncludeSearchStallLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.StallModel
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StallManageActivity : BaseActivity(), View.OnKeyListener {

    lateinit var binding: ActivityStallManageBinding
    lateinit var searchBinding: IncludeSearchStallLayoutBinding

    val mList = mutableListOf<StallModel>()
    lateinit var adapter: QuickAdapter<StallModel>

    /**
     * The page size is large enough that one request is meant to return the whole list, which
     * matches load-more being switched off below.
     */
    var pageParams: PageParams = PageParams().apply {
        pageSize = 9999
    }

    val MSG_QUERY_STALLS = 0x29A
    /**
     * dispatchMessage runs the normal handling first and then starts a refresh for
     * MSG_QUERY_STALLS, so any delayed query message ends up in queryStalls through onRefresh.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == MSG_QUERY_STALLS) {
                binding.srf.autoRefresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityStallManageBinding.inflate(layoutInflater)
        searchBinding = binding.searchLy
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.stallTitlebar.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            finish()
        }

        binding.srf.setEnableLoadMore(false)
        // Only onRefresh does work here; onLoadMore is left empty because load-more is disabled.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryStalls()
            }
        })

        RecyclerViewUitl.setVertcal(binding.rw)
        adapter = object : QuickAdapter<StallModel>(mList) {
            override fun convert(holder: VH?, data: StallModel?, position: Int) {
                val stallNameTv = holder?.getView<TextView>(R.id.stallNameTv)
                val productNmTv = holder?.getView<TextView>(R.id.productNmTv)

                stallNameTv?.text = data?.stallName
                productNmTv?.text =
                    "${I18nUtils.getString(R.string.yi_bang_shang_pin_b)}${data?.count}"

                holder?.itemView?.setOnClickListener {
                    val fragment = StallEditFragment.newInstance()
                    // The edit dialog always gets the stall name, but it gets stallId only when
                    // stallNo is positive, so a stall with stallNo 0 opens without an id.
                    fragment.stallName = data?.stallName!!
                    if (data!!.stallNo > 0) {
                        fragment.stallId = data.stallNo.toString()
                    }
                    fragment.show(supportFragmentManager, "stall_edit")
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_stall_list
            }
        }
        binding.rw.adapter = adapter

        searchBinding.searchEt.setInputType(InputType.TYPE_CLASS_TEXT)

        searchBinding.searchEt.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus)
                    KeyboardUtils.showInput(searchBinding.searchEt, activity)
                else
                    KeyboardUtils.hideInput(searchBinding.searchEt, activity)
            }
        })

        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                // The delete icon is kept INVISIBLE rather than GONE, so the search bar layout
                // does not shift as it appears and disappears.
                if (text.isNullOrEmpty()) {
                    searchBinding.searchDeleteIv.visibility = View.INVISIBLE
                } else {
                    searchBinding.searchDeleteIv.visibility = View.VISIBLE
                }

                // Removing the pending message first means only the last keystroke counts: typing
                // "a" then "b" 200 ms apart runs one query, 500 ms after the "b".
                handler.removeMessages(MSG_QUERY_STALLS)
                handler.sendEmptyMessageDelayed(MSG_QUERY_STALLS, 500)
            }
        })

        // The lambda's value is the Boolean returned by sendEmptyMessageDelayed, which becomes the
        // editor action result. The search runs 800 ms after the action, with any debounced query
        // dropped first.
        searchBinding.searchEt.setOnEditorActionListener { _, _, _ ->
            KeyboardUtils.hideInput(searchBinding.searchEt, activity)
            handler.removeMessages(MSG_QUERY_STALLS)
            handler.sendEmptyMessageDelayed(MSG_QUERY_STALLS, 800)
        }

        searchBinding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Setting empty text also fires the text listener above, which schedules another
            // refresh 500 ms after the immediate autoRefresh below.
            searchBinding.searchEt.setText("")
            searchBinding.searchEt.clearFocus()
            binding.srf.autoRefresh()
        }

        searchBinding.searchEt.setOnKeyListener(this)

        binding.createStallTv.setOnClickListener(this)

        binding.srf.autoRefresh()
    }

    /**
     * A refresh resets pageIndex to 1 and clears mList in the callback. A load-more would advance
     * the page and append instead, but only the default refresh path is used here.
     */
    private fun queryStalls(loadMore: Boolean = false) {
        if (loadMore) {
            pageParams.pageIndex++
        } else {
            pageParams.pageIndex = 1
        }
        // The search field text is read when the request is sent, so the result matches what was
        // typed at that moment.
        DataManager.getInstance().queryStallList(pageParams, searchBinding.searchEt.text.toString()) {
            if (loadMore) {
                binding.srf.finishLoadMore()
            } else {
                binding.srf.finishRefresh()
                mList.clear()
            }
            mList.addAll(it)
            adapter.notifyDataSetChanged()

            // Toggling visibility only after the list is rebuilt keeps the empty view in step with
            // the final contents, including an empty search result.
            if (mList.isEmpty()) {
                binding.rw.visibility = View.GONE
                binding.fgStallNoDataView.visibility = View.VISIBLE
            } else {
                binding.rw.visibility = View.VISIBLE
                binding.fgStallNoDataView.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.createStallTv -> {
                StallEditFragment.newInstance().show(supportFragmentManager, "stall_create")
            }
        }
    }

    /**
     * A back key reaching the search field only clears its focus, which hides the keyboard through
     * the focus listener. Returning true consumes the event, so that key press does not also close
     * the screen.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return false
    }

    private fun back() {
        searchBinding.searchEt.clearFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending messages stops a delayed query from calling autoRefresh on a destroyed
        // screen's binding.
        handler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        when (message?.what) {
            MessageType.MSG_STALLS_REFRESH -> {
                binding.srf.autoRefresh()
            }
        }
    }
}
