/*
 * Implements a search screen that matches a typed keyword against loaded function menus, cached
 * report permissions and, in the all scope, app setting entries, then shows the hits in a list or
 * goes back to a tag list of past searches. The scope read from the intent decides which adapter
 * initView installs and which sources doSearch scans. The shopkeeper scope uses ShopKeeperAdapter
 * over resultKeeperList, and every other scope uses a QuickAdapter over resultList. doSearch
 * stores the keyword in SearchHistoryManager, puts contiguous hits ahead of subsequence hits and
 * sets inResultMode. The back icon, system back and the text watcher all read inResultMode to
 * return to the history view. matchIndexes supplies both the filter and the character positions
 * that convert highlights.
 */
package com.talvatia.pay.saas.activity.search

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.dialog.flowlayout.FlowLayout
import com.talvatia.pay.dialog.flowlayout.TagAdapter
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.config.ConfigActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.adapter.ShopKeeperAdapter
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.config.ConfigItem
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.databinding.ActivityFuncSearchBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.manager.SearchHistoryManager
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.adapter.QuickAdapter
import kotlinx.coroutines.launch

/**
 * 功能搜索页
 *
 * - 顶部：返回按钮 + 搜索框 + 搜索按钮
 * - 历史：历史记录标签，默认折叠显示6条，可展开
 * - 结果：搜索结果列表，空列表时显示提示
 */
class FuncSearchActivity : BaseActivity() {

    /**
     * Intent extra keys and the scope values they accept. Any scope other than these four makes
     * doSearch scan no sources, and a missing scope extra falls back to SCOPE_ALL.
     */
    companion object {
        const val KEY_SEARCH_SCOPE = "search_scope"
        const val KEY_SEARCH_KEYWORD = "search_keyword"
        const val SCOPE_FUNC = "func"
        const val SCOPE_REPORT = "report"
        const val SCOPE_SHOPKEEPER = "shopkeeper"
        const val SCOPE_ALL = "all"
    }

    private lateinit var binding: ActivityFuncSearchBinding

    /**
     * Tags currently shown, rebuilt by refreshHistory: either the first collapsedSize stored
     * entries or all of them.
     */
    private val historyList = mutableListOf<String>()
    /**
     * Rows for every scope except SCOPE_SHOPKEEPER. Contiguous hits come first, then subsequence
     * hits, then any setting entries that appendConfigItems adds later.
     */
    private val resultList = mutableListOf<ResultItem>()
    /**
     * Rows for SCOPE_SHOPKEEPER only, filled inside a coroutine after the auth query returns.
     */
    private val resultKeeperList = mutableListOf<FuncMenuModel>()
    /**
     * Initialized only when the scope is not SCOPE_SHOPKEEPER, so every use has to sit behind that
     * check, as in doSearch.
     */
    internal lateinit var resultAdapter: QuickAdapter<ResultItem>
    /**
     * Set only for SCOPE_SHOPKEEPER and null otherwise, hence the safe call when notifying.
     */
    private var resultKeeperAdapter: ShopKeeperAdapter? = null
    private var searchScope: String = SCOPE_ALL
    /**
     * Number of history tags shown while collapsed; with 9 stored keywords, for example, the
     * collapsed view shows 6 and the toggle appears.
     */
    private val collapsedSize = 6
    private var historyExpanded = false
    /**
     * True while the result panel is visible; decides whether back actions return to history or
     * close the page.
     */
    private var inResultMode = false
    private lateinit var historyAdapter: TagAdapter<String>

    /**
     * One result row. isShopKeeper selects the keeper layout and binding, configItem marks a
     * setting entry, isReport selects a remote icon and the report route, and matchIndexes are the
     * name positions to highlight.
     */
    internal data class ResultItem(
        val func: FuncMenuModel,
        val groupName: String?,
        val isReport: Boolean,
        val matchIndexes: List<Int>,
        val isShopKeeper: Boolean = false,
        val configItem: ConfigItem? = null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFuncSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        // A missing scope extra defaults to SCOPE_ALL.
        searchScope = intent?.getStringExtra(KEY_SEARCH_SCOPE) ?: SCOPE_ALL
        initView()
    }

    /**
     * Wires all listeners, installs the adapter chosen by scope, shows history and, when a keyword
     * extra is present, runs that search. The adapters must exist before refreshHistory and
     * doSearch run.
     */
    private fun initView() {
        binding.backIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // In result mode the back icon returns to the history view instead of closing the
            // page.
            if (inResultMode) {
                exitResultMode()
            } else {
                finish()
            }
        }

        binding.searchBtnTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            KeyboardUtils.hideInput(binding.searchEt)
            doSearch(binding.searchEt.text.toString())
        }

        // Both the search key and the done key submit, and returning true consumes the action.
        // Other actions fall through to default handling.
        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE) {
                doSearch(binding.searchEt.text.toString())
                true
            } else {
                false
            }
        }

        // 输入框清空且处于结果页时，自动回到历史页
        binding.searchEt.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                binding.clearIv.visibility =
                    if (s.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                // Emptying the field while results are showing switches back to history, so
                // setText("") elsewhere triggers this too.
                if (s.isNullOrEmpty() && inResultMode) {
                    exitResultMode()
                }
            }
        })

        // Tags are built straight from historyList, so refreshHistory has to refill it before
        // calling notifyDataChanged.
        historyAdapter = object : TagAdapter<String>(historyList) {
            override fun getView(parent: FlowLayout, position: Int, t: String): android.view.View {
                val tv = LayoutInflater.from(this@FuncSearchActivity)
                    .inflate(R.layout.item_search_history_tag, parent, false) as TextView
                tv.text = t
                return tv
            }
        }
        binding.historyFlowLayout.adapter = historyAdapter
        // A tag click fills the field, moves the cursor to the end and searches that keyword.
        // getOrNull ignores a position the list no longer holds.
        binding.historyFlowLayout.setOnTagClickListener { _, position, _ ->
            val keyword = historyList.getOrNull(position)
            if (keyword != null) {
                binding.searchEt.setText(keyword)
                binding.searchEt.setSelection(keyword.length)
                doSearch(keyword)
            }
            true
        }

        binding.moreTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Toggles between collapsed and full history; refreshHistory then rebuilds both the
            // tags and the label.
            historyExpanded = !historyExpanded
            refreshHistory()
        }

        binding.deleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            DialogUtils.showAlert(
                this,
                BaseLanguage.tips,
                I18nUtils.getString(R.string.que_ding_qing_kong_li_shi_sou_suo_ma_j),
                null
            ) { _, _ ->
                SearchHistoryManager.clear()
                // Reset so that history collected later starts collapsed.
                historyExpanded = false
                refreshHistory()
            }
        }

        binding.clearIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.searchEt.setText("")
            if (inResultMode) exitResultMode()
            binding.clearIv.visibility = android.view.View.GONE
        }

        binding.resultRv.layoutManager = LinearLayoutManager(this)
        // The shopkeeper scope uses its own adapter and list, so resultAdapter stays uninitialized
        // in this branch.
        if (searchScope == SCOPE_SHOPKEEPER) {
            resultKeeperAdapter = ShopKeeperAdapter(resultKeeperList, R.layout.item_sub_keeper_func)
            binding.resultRv.adapter = resultKeeperAdapter
            binding.resultRv.setBackgroundResource(0)
            // Multiplying 12 by the display density turns 12dp into pixels. At density 2.0 this
            // gives 24px on the left, top and right, with no bottom padding.
            binding.resultRv.setPadding((12 * resources.displayMetrics.density).toInt(), (12 * resources.displayMetrics.density).toInt(), (12 * resources.displayMetrics.density).toInt(), 0)
        } else {
            resultAdapter = object : QuickAdapter<ResultItem>(resultList) {
                // View type 1 marks keeper rows, which get their own layout and binding; every
                // other row uses the standard result layout.
                override fun getItemViewType(position: Int): Int {
                    return if (resultList[position].isShopKeeper) 1 else 0
                }

                override fun getLayoutId(viewType: Int): Int {
                    return when (viewType) {
                        1 -> R.layout.item_search_result_keeper
                        else -> R.layout.item_search_result
                    }
                }

                override fun convert(holder: VH, data: ResultItem, position: Int) {
                    // Keeper rows are bound entirely by ShopKeeperAdapter.bindItem, using handlers
                    // tied to this activity, and skip the rest of convert.
                    if (data.isShopKeeper) {
                        ShopKeeperAdapter.bindItem(
                            holder.itemView,
                            position,
                            data.func,
                            ResultItemChangedHandler(this@FuncSearchActivity),
                            ResultListChangedHandler(this@FuncSearchActivity)
                        )
                        return
                    }
                    val iconIv = holder.getView(R.id.iconIv) as ImageView
                    // Report icons load from menuIcon through Glide, while function and setting
                    // rows use a local drawable resource.
                    if (data.isReport) {
                        GlideHelp.requestManager()
                            .load(data.func.menuIcon)
                            .into(iconIv)
                    } else {
                        iconIv.setImageResource(data.func.cacheIconResID)
                    }
                    val plainName = data.func.funcName
                    // No positions means plain text, as for setting entries matched only by
                    // pinyin.
                    if (data.matchIndexes.isEmpty()) {
                        holder.setText(R.id.nameTv, plainName)
                    } else {
                        val spannable = android.text.SpannableString(plainName)
                        // Each index gets its own one-character span, so a subsequence hit
                        // highlights scattered letters; indexes [0, 6] in "Daily Report" color D
                        // and R.
                        for (index in data.matchIndexes) {
                            // Positions outside the name are skipped, so setSpan never receives an
                            // out-of-range index.
                            if (index >= 0 && index < plainName.length) {
                                spannable.setSpan(
                                    android.text.style.ForegroundColorSpan(
                                        ContextCompat.getColor(this@FuncSearchActivity, R.color.nav_color)
                                    ),
                                    index, index + 1,
                                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        val nameTv = holder.getView(R.id.nameTv) as TextView
                        nameTv.text = spannable
                    }
                    // 将 groupName 传递进去用于标题展示
                    holder.setText(R.id.groupTv, data.groupName ?: "")

                    val tagTv = holder.getView(R.id.tagTv) as TextView
                    // Badge precedence: a setting entry wins over a report, and a report wins over
                    // a plain function.
                    when {
                        data.configItem != null -> {
                            tagTv.text = I18nUtils.getString(R.string.setting)
                            tagTv.setTextColor(android.graphics.Color.parseColor("#FF7A00"))
                            tagTv.setBackgroundResource(R.drawable.bg_search_tag_setting)
                        }
                        data.isReport -> {
                            tagTv.text = I18nUtils.getString(R.string.bao_biao)
                            tagTv.setTextColor(ContextCompat.getColor(this@FuncSearchActivity, R.color.nav_color))
                            tagTv.setBackgroundResource(R.drawable.bg_search_tag_report)
                        }
                        else -> {
                            tagTv.text = I18nUtils.getString(R.string.gong_neng)
                            tagTv.setTextColor(ContextCompat.getColor(this@FuncSearchActivity, R.color.barcode_temple_bule))
                            tagTv.setBackgroundResource(R.drawable.bg_search_tag_blue)
                        }
                    }

                    // Every branch below ends by finishing this page, so the chosen destination
                    // replaces the search screen.
                    holder.itemView.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        // Setting entries open the settings route and pass the item's enum name
                        // under targetConfigItem.
                        if (data.configItem != null) {
                            val bundle = Bundle().apply {
                                putString("targetConfigItem", data.configItem.name)
                            }
                            // 打开参数设置页面并定位到目标项
                            FyRoute.startActivity(
                                this@FuncSearchActivity,
                                "/activity/appSetting",
                                bundle
                            )
                            finish()
                            return@setOnClickListener
                        }
                        // For one menuId when isOEMKMApp is true, reports open through
                        // FyRoute.startMiniApp. Other reports load menuUrl in the web view titled
                        // with menuName, and plain functions go to FuncMenuManager.funcAction.
                        if (data.isReport) {
                            if (LMAppConfig.isOEMKMApp() && data.func.menuId == MenuId.DATA_DA_KUAN_DAO_ZHANG) {
                                FyRoute.startMiniApp(AppUtils.unwrap(this@FuncSearchActivity), FyRoute.WXMiniApp.KM_DUI_ZHANG)
                            } else {
                                WebViewFuncActivity.toThere(this@FuncSearchActivity, data.func.menuUrl, data.func.menuName)
                            }
                        } else {
                            FuncMenuManager.funcAction(data.func, this@FuncSearchActivity)
                        }
                        finish()
                    }
                }
            }
            binding.resultRv.adapter = resultAdapter
        }

        // Only the report scope changes the empty-result message.
        if (searchScope == SCOPE_REPORT) {
            binding.emptyResultTv.text = I18nUtils.getString(R.string.wei_zhao_dao_xiang_guan_bao_biao)
        }

        refreshHistory()

        // A keyword passed in the intent is searched right away, once the adapter and history
        // exist.
        intent?.getStringExtra(KEY_SEARCH_KEYWORD)?.let { keyword ->
            if (keyword.isNotEmpty()) {
                binding.searchEt.setText(keyword)
                binding.searchEt.setSelection(keyword.length)
                doSearch(keyword)
            }
        }
    }

    /**
     * Returns the positions in name that match keyword, ignoring case, or null when there is no
     * match. A contiguous match wins: "Order Settings" with "set" gives [6, 7, 8].
     */
    private fun matchIndexes(name: String, keyword: String): List<Int>? {
        val start = name.indexOf(keyword, ignoreCase = true)
        if (start >= 0) return List(keyword.length) { start + it }

        // Otherwise the keyword is matched as an in-order subsequence, greedily taking each first
        // matching character: "Daily Report" with "dr" gives [0, 6].
        val indexes = ArrayList<Int>()
        var keywordIndex = 0
        for (nameIndex in name.indices) {
            if (keywordIndex < keyword.length &&
                name[nameIndex].equals(keyword[keywordIndex], ignoreCase = true)
            ) {
                indexes.add(nameIndex)
                keywordIndex++
            }
        }
        // A match counts only if the whole keyword was consumed. "Daily Report" with "dx" matches
        // one character and returns null.
        return if (keywordIndex == keyword.length) indexes else null
    }

    /**
     * Runs one search on the trimmed text, fills the list for the current scope and shows the
     * result panel. Blank input only shows a toast and changes nothing.
     */
    private fun doSearch(raw: String?) {
        val keyword = raw?.trim() ?: ""
        if (TextUtils.isEmpty(keyword)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_sou_suo_nei_rong))
            return
        }

        // Stored before results are built; the tags show it the next time refreshHistory runs.
        SearchHistoryManager.add(keyword)


        // Shopkeeper scope: after the auth query, keeper groups are gathered in group order and
        // every item whose funcName matches in either way is kept. The list and the empty hint
        // update when the coroutine resumes.
        if (searchScope == SCOPE_SHOPKEEPER) {
            val shopKeeperList = ArrayList<FuncMenuModel>()
            lifecycleScope.launch {
                val authModel = FuncMenuManager.queryTakeoutAuthInfo()
                for(groupId in MenuId.shopKeeperGroupSet){
                    // The home page data group is left out of the keeper search.
                    if (MenuId.TITLE_MAIN_HOME_PAGE_DATA == groupId){
                        continue
                    }
                    FuncMenuManager.funcMap[groupId]?.apply {
                        // Each group list goes through handleShopKeeperAuth with the queried auth
                        // info before it is filtered.
                        FuncMenuManager.handleShopKeeperAuth(authModel, this)
                        shopKeeperList.addAll(this)
                    }
                }
                resultKeeperList.clear()
                for ( item in shopKeeperList){
                    val name = item.funcName
                    val indexes = matchIndexes(name,keyword)
                    if (indexes != null){
                        resultKeeperList.add(item)
                    }
                }
                resultKeeperAdapter?.notifyDataSetChanged()
                binding.emptyResultTv.visibility =
                    if (resultKeeperList.isEmpty()) android.view.View.VISIBLE
                    else android.view.View.GONE
            }
        }

        // The shopkeeper scope matches none of the source checks below, so in that scope
        // resultList ends empty and resultAdapter is never touched.
        resultList.clear()
        // 模糊命中（次优先）
        val fuzzyResults = ArrayList<ResultItem>()
        // 相同 menuId 只展示一次
        val seenMenuIds = LinkedHashSet<Long>()

        // 功能搜索：先搜店员分组，分组标题取 menuTitleMap
        if (searchScope == SCOPE_ALL || searchScope == SCOPE_FUNC) {
            // Keeper groups are scanned first, so their items claim their menuIds in seenMenuIds
            // and render as keeper rows; later passes skip those ids.
            for (funcMapGroup in MenuId.shopKeeperGroupSet) {
                Log.i("FuncSearch", "doSearch funcMapGroup=$funcMapGroup size=${FuncMenuManager.funcMap[funcMapGroup]?.size ?: -1}")
                val funcList = FuncMenuManager.funcMap[funcMapGroup] ?: continue
                for (func in funcList) {

                    // add returns false for an id already seen, so a menu that sits in several
                    // groups shows once, under the first group visited.
                    if (!seenMenuIds.add(func.menuId)) continue
                    val matchIndexes = matchIndexes(func.funcName, keyword) ?: continue
                    val item = ResultItem(func, MenuId.menuTitleMap[funcMapGroup], false, matchIndexes,true)
                    // Contiguous hits go straight into resultList, while subsequence-only hits
                    // wait in fuzzyResults until every source has been scanned.
                    if (func.funcName.contains(keyword, ignoreCase = true)) {
                        resultList.add(item)
                    } else {
                        fuzzyResults.add(item)
                    }
                }
            }
            // 其余分组：店员分组之外的菜单，补充到功能搜索结果中
            val otherFuncList = LinkedHashMap<Long, List<FuncMenuModel>>()
            // Copies every loaded group except the home page data group. Keeper groups are
            // included again, but their ids are already in seenMenuIds.
            for((key, value) in FuncMenuManager.funcMap) {
                if (key != MenuId.TITLE_MAIN_HOME_PAGE_DATA) {
                    otherFuncList[key] = value
                }
            }
            for((groupId, funcList) in otherFuncList) {
                for (func in funcList) {
                    if (!seenMenuIds.add(func.menuId)) continue
                    val matchIndexes = matchIndexes(func.funcName, keyword) ?: continue
                    // Keeper-group membership is checked again here, so a keeper item not seen in
                    // the first pass still renders as a keeper row.
                    val item = ResultItem(
                        func,
                        MenuId.menuTitleMap[groupId],
                        false,
                        matchIndexes,
                        MenuId.shopKeeperGroupSet.contains(groupId)
                    )
                    if (func.funcName.contains(keyword, ignoreCase = true)) {
                        resultList.add(item)
                    } else {
                        fuzzyResults.add(item)
                    }
                }
            }
            Log.i("FuncSearch", "doSearch funcScope=$searchScope shopKeeperGroups=${MenuId.shopKeeperGroupSet.size} shopKeeperLoaded=${MenuId.shopKeeperGroupSet.count { FuncMenuManager.funcMap.containsKey(it) }}")
        }

        // 报表搜索：从权限缓存的 menus 中搜索（二级菜单：menuUrl 非空 且 menuName 非空）
        if (searchScope == SCOPE_ALL || searchScope == SCOPE_REPORT) {
            // Report menus come from the permission cache, and a null cache skips the report
            // search entirely.
            val cacheManagePermission =
                FyStorage.getCache("cache_manage_permission") as List<FuncMenuModel>?
            Log.i("FuncSearch", "doSearch keyword=$keyword scope=$searchScope permissionSize=${cacheManagePermission?.size}")

            // 报表搜索结果标签：取一级菜单（pid=700200000000L）的 menuName 作为“标题”
            cacheManagePermission?.let { list ->
                val reportGroupMap = list.filter { it.pid == 700200000000L }
                    .associate { it.menuId to it.menuName }

                // Counts the report entries eligible for search, for the log only; the count rises
                // before the duplicate check.
                var reportItemCount = 0
                for (item in list) {
                    val name = item.menuName ?: continue
                    val url = item.menuUrl
                    // Only entries whose parent is one of the collected top-level menus, with a
                    // non-empty url and name, count as searchable reports.
                    if (!reportGroupMap.containsKey(item.pid)) continue
                    if (url.isNullOrEmpty() || name.isNullOrEmpty()) continue
                    reportItemCount++

                    // 相同 menuId 只显示一次
                    if (!seenMenuIds.add(item.menuId)) continue

                    val matchIndexes = matchIndexes(name, keyword) ?: continue
                    // The row title is the parent menu's name, or the generic report label when
                    // that name is null.
                    val title = reportGroupMap[item.pid] ?: I18nUtils.getString(R.string.bao_biao)
                    val resultItem = ResultItem(item, title, true, matchIndexes)
                    if (name.contains(keyword, ignoreCase = true)) {
                        resultList.add(resultItem)
                    } else {
                        fuzzyResults.add(resultItem)
                    }
                }
                Log.i("FuncSearch", "doSearch reportGroups=${reportGroupMap.size} reportItems=$reportItemCount funcHits=${resultList.size} fuzzyHits=${fuzzyResults.size}")
            }
        }

        // 功能命中优先，其次模糊命中
        resultList.addAll(fuzzyResults)
        // resultAdapter exists only outside the shopkeeper scope, so everything that touches it
        // sits behind this check.
        if (searchScope != SCOPE_SHOPKEEPER) {
            resultAdapter.notifyDataSetChanged()
            // When keeper rows are present, rows are shown first without waiting. The auth info is
            // then queried, each keeper item's model goes through handleShopKeeperAuth, and the
            // list is redrawn.
            if (resultList.any { it.isShopKeeper }){
                lifecycleScope.launch {
                    val authModel = FuncMenuManager.queryTakeoutAuthInfo()
                    val itemList =  resultList.filter {
                        it.isShopKeeper
                    }
                    itemList.forEach {
                        FuncMenuManager.handleShopKeeperAuth(authModel, listOf(it.func))
                    }
                    resultAdapter.notifyDataSetChanged()
                }

            }
            binding.emptyResultTv.visibility =
                if (resultList.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE

            // 参数设置入口（全站搜索/全量结果时追加）
            if (searchScope == SCOPE_ALL && !LMAppConfig.shopId.isNullOrEmpty()) {
                // Setting entries are added on a later main-thread pass, and only if the field
                // still holds this keyword and the page is not finishing, so a stale search does
                // not append to newer results.
                binding.resultRv.post {
                    if (binding.searchEt.text.toString().trim() == keyword && !isFinishing) {
                        appendConfigItems(keyword)
                    }
                }
            }
        }

        // The result panel is shown for every scope, including the shopkeeper scope, whose rows
        // arrive later from its coroutine.
        inResultMode = true
        binding.contentSv.visibility = android.view.View.GONE
        binding.resultFl.visibility = android.view.View.VISIBLE
    }

    /**
     * 在搜索结果尾部追加参数设置入口
     * 匹配逻辑：名称包含 -> pinyin包含 -> 名称模糊匹配
     */
    private fun appendConfigItems(keyword: String) {
        // Three tiers keep the order name hit, then pinyin hit, then fuzzy name hit. All of them
        // go after the menu and report results already in resultList.
        val nameMatches = ArrayList<ResultItem>()
        val pinyinMatches = ArrayList<ResultItem>()
        val fuzzyMatches = ArrayList<ResultItem>()
        ConfigItem.values().forEach { item ->
            if (item.isTitleTab) return@forEach
            if (!ConfigActivity.srceenItemShow(item, LoginCtrl.getInstance().userModel)) return@forEach
            val matchIndexes = matchIndexes(item.itemName, keyword)
            when {
                item.itemName.contains(keyword, ignoreCase = true) -> {
                    nameMatches.add(buildConfigResultItem(item, matchIndexes))
                }
                // A pinyin hit carries no positions, because they would index pinyin rather than
                // itemName.
                item.pinyin.contains(keyword, ignoreCase = true) -> {
                    pinyinMatches.add(buildConfigResultItem(item, null))
                }
                matchIndexes != null -> {
                    fuzzyMatches.add(buildConfigResultItem(item, matchIndexes))
                }
            }
        }
        // With no hits nothing is redrawn, and the empty hint keeps its current state.
        if (nameMatches.isEmpty() && pinyinMatches.isEmpty() && fuzzyMatches.isEmpty()) return
        resultList.addAll(nameMatches)
        resultList.addAll(pinyinMatches)
        resultList.addAll(fuzzyMatches)
        resultAdapter.notifyDataSetChanged()
        binding.emptyResultTv.visibility =
            if (resultList.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Wraps a setting as a FuncMenuModel named after itemName with a fixed local icon, so convert
     * can render it like a function row. The group label is the parent item's name, and null
     * positions become an empty list.
     */
    private fun buildConfigResultItem(item: ConfigItem, matchIndexes: List<Int>?): ResultItem {
        return ResultItem(
            FuncMenuModel(item.itemName).apply {
                cacheIconResID = R.mipmap.icon_func_get_order_setting
            },
            item.parentItem?.itemName,
            false,
            matchIndexes ?: emptyList(),
            configItem = item
        )
    }

    /**
     * Returns to the history view and refreshes it, which also picks up the keyword that doSearch
     * just stored.
     */
    private fun exitResultMode() {
        inResultMode = false
        binding.resultFl.visibility = android.view.View.GONE
        binding.contentSv.visibility = android.view.View.VISIBLE
        refreshHistory()
    }

    /**
     * Rebuilds the visible tags from stored history. The card hides when there is no history, and
     * the more/less toggle appears only when more than collapsedSize entries exist.
     */
    private fun refreshHistory() {
        val all = SearchHistoryManager.get()
        historyList.clear()
        if (historyExpanded) {
            historyList.addAll(all)
        } else {
            historyList.addAll(all.take(collapsedSize))
        }

        historyAdapter.notifyDataChanged()

        binding.historyCardLl.visibility =
            if (all.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE

        // With exactly 6 entries nothing is hidden, so no toggle is shown.
        if (all.size > collapsedSize) {
            binding.moreTv.visibility = android.view.View.VISIBLE
            binding.moreTv.text = I18nUtils.getString(
                if (historyExpanded) R.string.shou_qi_2 else R.string.geng_duo_2
            )
        } else {
            binding.moreTv.visibility = android.view.View.GONE
        }
    }

    /**
     * System back mirrors the back icon: it leaves result mode first and closes the page
     * otherwise.
     */
    override fun onBackPressed() {
        if (inResultMode) {
            exitResultMode()
            return
        }
        super.onBackPressed()
    }
}
