/*
 * Provides a reusable list screen whose rows come from a view model shared across the host
 * activity. The subclass's initAbsBinding must set absBinding before initView wires the refresh
 * layout, the recycler view and the empty view to the shared FuncMenuViewModel. Each change to the
 * model's data is handed to the subclass through refreshUI, while finshRefresh copies itemLists
 * into the adapter. Reloads come from pull-to-refresh, the empty view's listener, a first-show
 * delay or a REFRESH_USER_DATA event.
 */
package com.talvatia.pay.saas.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.databinding.LayoutAbsListViewBinding
import com.talvatia.pay.saas.model.FuncMenuViewModel
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.ui.adapter.FyAdapter
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.utils.RecyclerViewUitl
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AbsLsitFragment : BaseFragment() {

    var absBinding: LayoutAbsListViewBinding? = null
    var viewModel: FuncMenuViewModel? = null

    protected var adapter: FyAdapter? = null
    protected var itemLists: MutableList<FyDataItem<*, *>> = arrayListOf()

    var mdivider: RecycleViewDivider? = null

    /**
     * Must assign absBinding, because every view step in initView reads it and does nothing while
     * it is null.
     */
    abstract fun initAbsBinding()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter = FyAdapter(context)

        // Uses a fixed divider size of 29 and an offset of 0.
        mdivider = RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 29, 0)
        EventBus.getDefault().register(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment in the same activity gets the same model
        // instance.
        viewModel = ViewModelProvider(
            requireActivity(), ViewModelProvider.NewInstanceFactory()
        ).get(
            FuncMenuViewModel::class.java
        )
    }

    override fun initView() {
        initAbsBinding()
        absBinding?.loaddingView?.contentLoading?.setVisibility(View.VISIBLE)
        // The activity is the lifecycle owner here, so the observer outlives this view until
        // onDestroyView removes it.
        viewModel?.data?.observe(requireActivity(), observer)
        RecyclerViewUitl.setVertcal(absBinding?.funcRw)
        // Adds the divider only when none exists yet, so recreating the view does not stack
        // dividers.
        if (absBinding?.funcRw?.getItemDecorationCount() == 0 && mdivider != null) {
            absBinding?.funcRw?.addItemDecoration(
                mdivider!!
            )
        }
        if (absBinding?.funcRw?.adapter == null) {
            absBinding?.funcRw?.setAdapter(adapter)
        }


        absBinding?.srf?.setOnRefreshListener(onRefreshListener)
        absBinding?.emptyDataView?.setListener {
            viewModel?.loadFuncMenuDatas(false)
        }
        // Loads only on first show. A recreated view with items already present skips the reload.
        if (itemLists.isEmpty()) { ///// 延时加载数据
            absBinding?.srf?.postDelayed({
                viewModel?.loadFuncMenuDatas()
            }, 300)
        }
        absBinding?.srf?.setEnableLoadMore(false)
    }

    /**
     * Always rebuilds the adapter from itemLists, then shows the empty view when no rows remain.
     */
    fun finshRefresh() {
        absBinding?.loaddingView?.contentLoading?.setVisibility(View.GONE)
        absBinding?.srf?.finishRefresh()
        absBinding?.srf?.finishLoadMore()
        adapter?.clearItems()
        adapter?.addItems(itemLists, true)
        if (adapter?.itemCount == 0) {
            absBinding?.emptyDataView?.visibility = View.VISIBLE
            absBinding?.funcRw?.visibility = View.GONE
        } else {
            absBinding?.funcRw?.visibility = View.VISIBLE
            absBinding?.emptyDataView?.visibility = View.GONE
        }

    }

    abstract fun refreshUI()


    var observer: Observer<Int> = object : Observer<Int> {
        override fun onChanged(value: Int) {
            // Ignores changes that arrive after the fragment is no longer alive.
            if (!isAlive) {
                return
            }
            refreshUI()
        }

    }

    var onRefreshListener = OnRefreshListener {
        // Ends the refresh animation after a 1000 ms delay, whether or not the load has finished.
        absBinding?.srf?.finishRefresh(1000)
        viewModel?.loadFuncMenuDatas(false)
        EventBusHelp.post(BaseMessage(MessageType.MSG_NOTICE_PUSH))
    }

    override fun onPause() {
        // Stops any refresh animation still running when the fragment leaves the screen.
        absBinding?.srf?.finishRefresh()
        super.onPause()
    }

    override fun onDestroyView() {
        viewModel?.data?.removeObserver(observer)


        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // Only REFRESH_USER_DATA triggers a reload, delayed by 300 ms like the first load.
        when (message?.what) {
        //刷新数据
            MessageType.REFRESH_USER_DATA -> absBinding?.srf?.postDelayed({
                viewModel?.loadFuncMenuDatas()
            }, 300)
            else -> {

            }
        }
    }


}
