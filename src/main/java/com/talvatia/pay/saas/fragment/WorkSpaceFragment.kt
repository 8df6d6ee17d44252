/*
 * Shows a workspace screen that lists function menu groups in a RecyclerView under an expandable
 * top tab bar, and keeps the selected tab and the scroll position in step in both directions.
 * refreshUI rebuilds the tabs from FuncMenuManager.funcMap only when the group titles change. It
 * then fills itemLists with one FuncMenuItem per tab group, in tab order, and tab indices are used
 * directly as list positions. Two flags stop the two directions from feeding back into each other,
 * and the same scroll listener also fades and slides the header. Each time the fragment becomes
 * visible again, non-OEM users may get a notice dialog built from decoration data.
 */
package com.talvatia.pay.saas.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.FuncManagerActivity
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentWorkSpaceBinding
import com.talvatia.pay.saas.dialog.CenterNoticeDialog
import com.talvatia.pay.saas.fragment.workspace.FuncMenuItem
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.CenterDialogModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView
import com.talvatia.pay.ui.tab.top.FyTabTopInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkSpaceFragment : AbsLsitFragment() {
    var binding: FragmentWorkSpaceBinding? = null

    /** 为 true 表示列表滚动由 Tab 点击触发，此时不再反向同步 Tab */
    private var scrollingFromTabClick = false

    /**
     * Set just before syncTabWithList selects a tab in code; tabSelect consumes and clears it, so
     * that selection does not scroll the list back.
     */
    private var tabSelectFromScroll = false
    /**
     * Group ids in tab order; an id's index is both its tab index and its list position.
     */
    private var tabGroupIds: List<Long> = emptyList()
    private val tabInfos = ArrayList<FyTabTopInfo<*>>()
    private var currentTabNames: List<String> = emptyList()
    /**
     * -1 means nothing synced yet; it stops the same tab being re-selected on every scroll frame.
     */
    private var lastSyncedTabIndex = -1

    override fun contentViewId(): Any {
        return R.layout.fragment_work_space
    }

    override fun initAbsBinding() {
        if (absBinding == null) {
            absBinding = binding?.absListLl
        }
    }

    override fun initView() {
        if (mRootView != null && binding == null) {
            binding = FragmentWorkSpaceBinding.bind(mRootView)
        }

        binding?.selectShopBar?.fragment = this

        binding?.selectShopBar?.setOnSearchClickListener {
            val args = Bundle().apply { putString("search_scope", "func") }
            FyRoute.startActivity(activity, FyRoute.Destination.FUNC_SEARCH.path, args)
        }
        

        binding?.editFuncTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startActivity(FuncManagerActivity::class.java)
        }

        binding?.expandTabView?.setListener(object : FyExpandTopTabView.OnTabSelectListener {
            override fun tabSelect(info: FyTabTopInfo<*>?) {
                if (tabSelectFromScroll) {
                    tabSelectFromScroll = false
                    return
                }
                // obj holds the group id set in buildTabsIfNeeded; a tab without a Long obj is
                // ignored.
                val groupId = info?.obj as? Long ?: return
                val position = tabGroupIds.indexOf(groupId)
                if (position < 0) return
                // Recording the index here means syncTabWithList will not select the same tab
                // again when the scroll settles.
                lastSyncedTabIndex = position
                scrollingFromTabClick = true
                absBinding?.funcRw?.smoothScrollToPosition(position)
            }

            override fun cancelSelect() {}
        })
        binding?.expandTabView?.findViewById<View>(com.talvatia.pay.ui.R.id.rl_tab)?.setBackgroundResource(0)
        binding?.expandTabView?.findViewById<View>(com.talvatia.pay.ui.R.id.dividerView)?.visibility = View.GONE
        super.initView()
        flag = "700400000000"

        absBinding?.funcRw?.addOnScrollListener(onScrollListener)
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                // Syncing runs only for drags and flings; during a tab-click smooth scroll, the
                // positions passed through would otherwise flick the tab selection along the way.
                if (!scrollingFromTabClick && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    syncTabWithList(recyclerView)
                }
                updateHeaderBg()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            try {
                // A user drag interrupts a tab-started scroll, so syncing resumes for the rest of
                // that scroll.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollingFromTabClick = false
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After a tab-click scroll the flag is cleared without syncing, so the clicked
                    // tab stays selected even if its group cannot reach the top of the list.
                    if (scrollingFromTabClick) {
                        scrollingFromTabClick = false
                    } else {
                        scrollingFromTabClick = false
                        syncTabWithList(recyclerView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 根据最上方可见的分组更新 Tab；滚到顶部/底部时分别选中第一个/最后一个 Tab */
    private fun syncTabWithList(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
            ?: return
        if (tabInfos.isEmpty()) return

        // Example with 5 tabs: at the very top the index is 0, at the very bottom it is 4 even if
        // item 2 is the first visible, otherwise it is the first visible position.
        val syncIndex = when {
            !recyclerView.canScrollVertically(-1) -> 0
            !recyclerView.canScrollVertically(1) -> tabInfos.size - 1
            else -> lm.findFirstVisibleItemPosition()
        }
        // Also rejects the -1 that findFirstVisibleItemPosition returns when nothing is laid out.
        if (syncIndex < 0 || syncIndex >= tabInfos.size) return
        if (syncIndex == lastSyncedTabIndex) return

        lastSyncedTabIndex = syncIndex
        tabSelectFromScroll = true
        binding?.expandTabView?.selectTab(tabInfos[syncIndex])
    }

    private fun updateHeaderBg() {
        val rv = absBinding?.funcRw ?: return
        val lm = rv.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return
        // 100dp in pixels; at density 3 this is 300px.
        val scrollPx = (rv.resources.displayMetrics.density * 100).toFloat()

        // Only item 0's offset can be measured; once it has scrolled off, Int.MAX_VALUE makes both
        // progress values clamp to 1.
        val scrollY = if (lm.findFirstVisibleItemPosition() == 0) {
            (-(lm.findViewByPosition(0)?.top ?: 0)).coerceAtLeast(0)
        } else {
            Int.MAX_VALUE
        }

        // Example: scrollY 150 with scrollPx 300 gives progress 0.5, so the background alpha is
        // 0.5.
        val progress = (scrollY / scrollPx).coerceIn(0f, 1f)
        binding?.backGroundView?.alpha = 1f - progress

        binding?.homePageShowFuncRl?.let { funcRl ->
            val funcRlHeight = funcRl.height.coerceAtLeast(1)
            val funcRlProgress = (scrollY.toFloat() / funcRlHeight.toFloat()).coerceIn(0f, 1f)
            // Example: height 200 and scrollY 50 give progress 0.25 and translation -50; header,
            // tabs and list move up together until the header is fully hidden.
            val translationY = -funcRlHeight * funcRlProgress
            funcRl.translationY = translationY
            funcRl.alpha = 1f - funcRlProgress
            funcRl.visibility = if (funcRlProgress >= 1f) View.INVISIBLE else View.VISIBLE

            binding?.expandTabView?.translationY = translationY
            absBinding?.root?.translationY = translationY
            // The tab divider appears only once the header is fully hidden.
            binding?.expandTabView?.findViewById<View>(com.talvatia.pay.ui.R.id.dividerView)?.visibility =
                if (funcRlProgress >= 1f) View.VISIBLE else View.GONE
        }
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val userModel = LoginCtrl.getInstance().userModel
            // A null user or an OEM merchant skips the dialog query.
            if (userModel!=null&&!userModel.isMerTypeOEM){
                queryCenterDialogData()
            }
        }
    }

    override fun refreshUI() {
        if (!isAlive()) return
        // Tabs are built first because tabGroupIds sets the order of itemLists.
        buildTabsIfNeeded()
        itemLists.clear()
        for (groupId in tabGroupIds) {
            val items = FuncMenuManager.funcMap[groupId]
            if (!items.isNullOrEmpty()) {
                itemLists.add(
                    FuncMenuItem(
                        MenuId.menuTitleMap[groupId],
                        items
                    )
                )
            }
        }
        if (itemLists.isNotEmpty()) {
            binding?.homePageShowFuncRl?.visibility = View.VISIBLE
        } else {
            binding?.homePageShowFuncRl?.visibility = View.GONE
        }

        finshRefresh()
        // Posted so the header offsets use heights measured after layout.
        absBinding?.funcRw?.post { updateHeaderBg() }
    }

    private fun buildTabsIfNeeded() {
        // Order follows the iteration order of funcMap keys, keeping only workspace groups that
        // have items.
        val orderedGroupIds = FuncMenuManager.funcMap.keys
            .filter { it in MenuId.workPlaceGroupSet && FuncMenuManager.funcMap[it]?.isNotEmpty() == true }
        // Groups without a title get no tab.
        val orderedTitles = orderedGroupIds.mapNotNull { gid ->
            MenuId.menuTitleMap[gid]?.let { gid to it }
        }

        val names = orderedTitles.map { it.second }
        // Only titles are compared; if they are unchanged, the existing tabs and their selection
        // are kept.
        if (names == currentTabNames) return
        currentTabNames = names
        tabGroupIds = orderedTitles.map { it.first }
        tabInfos.clear()
        // Reset so that the next sync selects a tab even if its index equals the old one.
        lastSyncedTabIndex = -1

        val newTabs = ArrayList<FyTabTopInfo<*>>()
        for ((gid, title) in orderedTitles) {
            val info = FyTabTopInfo<Any?>(
                title,
                ContextCompat.getColor(requireContext(), R.color.color_c11),
                ContextCompat.getColor(requireContext(), R.color.color_c12),
                ContextCompat.getColor(requireContext(), R.color.nav_color)
            )
            info.obj = gid
            newTabs.add(info)
            tabInfos.add(info)
        }
        binding?.expandTabView?.setData(newTabs)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // Only a user-data refresh reaches the shop bar; other messages are left to the base
        // class.
        if (message?.what == MessageType.REFRESH_USER_DATA) {
            binding?.selectShopBar?.refresh()
        }
    }

    private fun queryCenterDialogData(){
        DataManager.getInstance().loadDecorationData<Any>(DataConstants.DecorationData.CENTER_DIALOG_INFO,false,true) { httpstatus ->
            if (httpstatus.success){
                if (httpstatus.obj!=null){
                    // The decoration result for this key is read as a list of CenterDialogModel.
                    val list :MutableList<CenterDialogModel> = httpstatus.obj as MutableList<CenterDialogModel>
                    val filterList = mutableListOf<CenterDialogModel>()
                    for (item in list){
                        // Only workbench banners whose needShow passes qualify, and each is
                        // stamped with the current date as its last show date.
                        if (item.bannerType=="workbench"&&item.needShow()){
                            val lastShowDate = DateUtil.getCurrentDate2()
                            item.lastShowDate = lastShowDate
                            filterList.add(item)
                        }
                    }
                    if (filterList.isNotEmpty()){
                        // The whole list is cached, so the new dates are stored with the other
                        // entries; the cache is written only when a dialog will be shown.
                        DataManager.getInstance().updateDecorationDataCache(list)
                        val centerNoticeDialog = CenterNoticeDialog(requireActivity(),filterList)
                        centerNoticeDialog.show(mRootView)
                    }
                }
            }
        }
    }
}
