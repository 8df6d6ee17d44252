/*
 * Shows a dialog or full-screen picker of the shops a logged-in user may switch to, with a
 * grouping column on the left and the shops of the chosen group on the right. loadData fills
 * originShopList. filterShopList then rebuilds groupList by the filter type named in tvFilterType,
 * and updateRightShopList turns a group's shops into header and shop rows for the right adapter. A
 * debounced search bypasses the groups and matches across originShopList. Picking a shop, or the
 * merchant-level card, runs selectShop, which stores the choice, clears per-shop caches and either
 * hands off to SelectRoleActivity or syncs data and routes to the requested action.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SelectRoleActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSelectShopBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.AppSettingManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CacheLogionInfo
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.translate.I18nUtils

import java.util.Locale

import kotlin.comparisons.compareBy

/**
 * Runs in one of two modes, fixed by the INTENT_SHOW_IN_ACTIVITY argument. In activity mode, back
 * finishes the host and a pick opens SelectRoleActivity. In dialog mode, back dismisses and a pick
 * updates the user model in place.
 */
class SelectShopFragment : AppCompatDialogFragment() {

    lateinit var binding: FragmentSelectShopBinding

    lateinit var searchinding: IncludeSearchProductLayoutBinding

    /**
     * Left-column groups; LeftGroupAdapter holds this same list, so it is cleared and refilled in
     * place and then the adapter is notified.
     */
    var groupList = mutableListOf<ShopGroupModel>()
    /**
     * Shops currently shown on the right, before header rows are added; only written here.
     */
    var rightShopList = mutableListOf<ShopInfoModel>()
    /**
     * Backing list of rightShopAdapter, rebuilt by buildRightDisplay on every right-list update.
     */
    private val rightDisplayList = mutableListOf<ShopRow>()
    /**
     * Full shop list from the last successful load; search and every grouping read from it and
     * never from groupList.
     */
    var originShopList = mutableListOf<ShopInfoModel>()
    var showInActicity = true


    internal var leftGroupAdapter: QuickAdapter<ShopGroupModel>? = null
    private var rightShopAdapter: QuickAdapter<ShopRow>? = null
    /**
     * Index into groupList of the selected left group; reset to 0 whenever groups are rebuilt.
     */
    internal var currentGroupIndex = 0

    /**
     * Id of the chosen shop as a string; an empty value means the merchant level is chosen. Rows
     * compare it with shopId.toString() to draw the tick.
     */
    var selectShopId: String? = ""

    /**
     * 省/直辖市筛选栏
     */
    private var provAdapter: QuickAdapter<String>? = null
    /**
     * Index into provList of the selected province tab, used only in filter type 7.
     */
    internal var currentProvIndex = 0
    internal val provList = mutableListOf<String>()

    /** 省筛选项首条「全部省份」 */
    private val ALL_PROV = I18nUtils.getString(R.string.quan_bu_sheng_fen)
    /**
     * 城市分组首项「全部城市」
     */
    private val ALL_CITY = I18nUtils.getString(R.string.quan_bu_cheng_shi)

    /**
     * Debounce target: the text watcher keeps only one pending message 0, so search runs on the
     * main thread once input has been idle for 800 ms.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            search()

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Both windows get a transparent background so only the binding root's own shape and
        // corner radius are drawn.
        binding = FragmentSelectShopBinding.inflate(layoutInflater)
        searchinding = binding.inclueSearch
        val window = getDialog()?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(0)
        // A missing argument bundle or key means dialog mode.
        showInActicity = arguments?.getBoolean(INTENT_SHOW_IN_ACTIVITY) ?: false

        if (showInActicity) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.root.radius = 10f
        }
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    /**
     * Reads the search box and rebuilds the right list; called only from the debounced handler.
     */
    private fun search() {
        val keyword = searchinding.searchEt.text.toString()
        if (TextUtils.isEmpty(keyword)) {
            // 清空搜索：恢复左侧分组与当前分组的右侧列表
            binding.rvLeftGroup.visibility = View.VISIBLE
            binding.mchntcdCv.visibility = View.VISIBLE
            // The index check covers a group list that shrank after a reload, falling back to an
            // empty list instead of indexing out of range.
            if (groupList.isNotEmpty() && groupList.indices.contains(currentGroupIndex)) {
                updateRightShopList(groupList[currentGroupIndex].groupItemInfoList)
            } else {
                updateRightShopList(emptyList())
            }
        } else {
            // 搜索中：隐藏左侧分组，并隐藏商户入口
            binding.rvLeftGroup.visibility = View.GONE
            binding.mchntcdCv.visibility = View.GONE
            // 跨全量 originShopList 按店名/店铺号模糊匹配，无视当前选中的分组
            val searchList = ArrayList<ShopInfoModel>()
            for (shop in originShopList) {
                // The name match ignores case, so "cafe" finds "Central Cafe". The id match uses
                // the raw keyword against the id text.
                val shopName = shop.shopName.lowercase(Locale.getDefault())
                val query = keyword.lowercase(Locale.getDefault())
                if (shopName.contains(query) || shop.shopId.toString().contains(keyword)) {
                    searchList.add(shop)
                }
            }
            // Search results go through updateRightShopList; while the box is non-empty
            // isRegionGroupMode is false, so they are shown as a flat list with no headers.
            updateRightShopList(searchList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shopBackIv.setOnClickListener {
            // In activity mode, backing out also marks the user as logged out.
            if (showInActicity) {
                activity?.finish()
                LoginCtrl.getInstance().isLogin = false;
            } else {
                dismiss()
            }
        }

        searchinding.searchEt.hint = I18nUtils.getString(R.string.qing_shu_ru_men_dian_ming_cheng_gmen_dian_id)

        searchinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        searchinding.searchLayout.setBackgroundResource(R.drawable.bg_search_bg)
        searchinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(s: String) {
                // Removing the pending message before posting restarts the 800 ms timer on every
                // keystroke; clearing the box through searchDeleteIv takes this path too.
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, 800)
            }
        })
        binding.rvLeftGroup.layoutManager = LinearLayoutManager(context)
        // The adapter receives the fragment and the shared groupList, so group clicks can call
        // back into the internal members here.
        leftGroupAdapter = LeftGroupAdapter(this, groupList)
        binding.rvLeftGroup.adapter = leftGroupAdapter
        binding.rvRightShop.layoutManager = LinearLayoutManager(context)

        binding.rvRightShop.addItemDecoration(RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 10, 0))

        rightShopAdapter = object : QuickAdapter<ShopRow>(rightDisplayList) {

            // Type 1 marks a header row with the district layout; type 0 marks a shop row.
            override fun getItemViewType(position: Int): Int =
                if (rightDisplayList[position].isHeader) 1 else 0

            override fun getLayoutId(viewType: Int): Int =
                if (viewType == 1) R.layout.item_shop_district_header else R.layout.item_sub_shop

            override fun convert(holder: VH?, data: ShopRow, position: Int) {
                if (data.isHeader) {
                    holder?.setText(R.id.tv_district, data.header)
                    return
                }
                // A non-header row always carries a shop; the early return only guards the
                // nullable type.
                val shopModel = data.shop ?: return
                var selectIv: ImageView? = null
                var cl: View? = null
                cl = holder?.getView<View?>(R.id.selectCl)
                holder?.setText(R.id.shopNameTv, shopModel.getShopName())
                holder?.setText(R.id.shopNmTv, I18nUtils.getString(R.string.men_dian_hao_byis, shopModel.getShopId()))
                selectIv = holder?.getView<ImageView?>(R.id.selectIv)
                holder?.itemView?.setOnClickListener {
                    selectShop(shopModel)
                }
                val shopIv = holder?.getView<ImageView?>(R.id.shopIv)
                if (shopIv != null) {
                    GlideHelp.requestManager().load(shopModel.getShopLogo()).fitCenter().placeholder(R.mipmap.icon_defaut_pic).into(shopIv)
                }
                // Binding the selected shop's row also clears the merchant-level tick and
                // selection on the card above, so only one of the two ever shows as chosen once
                // that row is on screen.
                if (selectShopId == shopModel.shopId.toString()) {
                    selectIv?.visibility = View.VISIBLE
                    binding.selectIv?.visibility = View.GONE
                    binding.mchntcdRL?.isSelected = false
                    cl?.isSelected = true

                } else {
                    selectIv?.visibility = View.GONE
                    cl?.isSelected = false
                }


            }
        }
        binding.rvRightShop.adapter = rightShopAdapter

        /** 省/直辖市筛选栏：仅“按省市区分组”模式显示 */
        binding.rvProv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        provAdapter = ProvAdapter(this, provList)
        binding.rvProv.adapter = provAdapter
        // 回填上次选择的筛选方式（MmkvUtil 中的 SP_KEY_FILTER_TYPE）
        applyRememberedFilter()

        binding.srf.setOnRefreshListener {
            loadData()
        }
        // Starts the first load through the refresh listener, so the pull indicator shows during
        // it.
        binding.srf.autoRefresh()
        searchinding.searchDeleteIv.setOnClickListener {
            searchinding.searchEt.setText("")
        }
        binding.mchntcdCv.setOnClickListener {
            // The double-click guard keeps a fast second tap from starting a second switch to
            // merchant level.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            selectShop(null)
        }

        val userModel = LoginCtrl.getInstance().getUserModel()
        GlideHelp.requestManager().load(userModel.getMerLogo()).fitCenter().placeholder(R.mipmap.icon_defaut_pic).into(binding.mchntcdIv)
        // Only users allowed to act at merchant level see the merchant card; an empty shop id on
        // the user means merchant level is the current choice.
        if (userModel.canSelectMchntLevelRole()) {
            binding.mchntcdCv.visibility = View.VISIBLE
            binding.mchntcdTv.text = userModel.mchntName
            if (TextUtils.isEmpty(userModel.getShopId())) {
                binding.selectIv?.visibility = View.VISIBLE
                binding.mchntcdRL?.isSelected = true
            } else {
                binding.selectIv?.visibility = View.GONE
                binding.mchntcdRL?.isSelected = false
            }
        } else {
            binding.mchntcdCv.visibility = View.GONE
            binding.mchntcdRL?.isSelected = false
        }

        // Seeds the current selection so the matching shop row is ticked when the list is bound.
        selectShopId = userModel.getShopId();

        initFilter()
    }

    /**
     * Single entry point for changing the right column: it records the shops, rebuilds display
     * rows and redraws.
     */
    internal fun updateRightShopList(shops: List<ShopInfoModel>) {
        rightShopList.clear()
        rightShopList.addAll(shops)
        buildRightDisplay(shops)
        rightShopAdapter?.notifyDataSetChanged()
    }

    /** 右侧是否处于「按省市区分组」浏览模式（非搜索状态） */
    private val isRegionGroupMode: Boolean
        get() = this::binding.isInitialized && this::searchinding.isInitialized &&
                getFilterTypeNumber(binding.tvFilterType.text.toString()) == 7 &&
                TextUtils.isEmpty(searchinding.searchEt.text.toString())

    /**
     * 由店铺列表生成右侧展示行；按省市区分组时按分组键插入分组头，占位分组排在末尾
     */
    private fun buildRightDisplay(shops: List<ShopInfoModel>) {
        // Flat list unless the filter is type 7 and the search box is empty.
        rightDisplayList.clear()
        if (!isRegionGroupMode) {
            shops.forEach { rightDisplayList.add(ShopRow(it, null)) }
            return
        }
        // Shops with an empty grouping field are gathered under the unknown label, which is one of
        // tailGroupNames.
        val otherKey = I18nUtils.getString(R.string.const_order_status_unknow)
        // 当前是否选中「全部城市」
        val cityDisplay = groupList.indices.contains(currentGroupIndex)
                && groupList[currentGroupIndex].groupName == ALL_CITY
        val groupedMap = LinkedHashMap<String, MutableList<ShopInfoModel>>()
        // Under the all-cities group the headers are regions; under a region group they are
        // cities. For example, two shops in region R1 with cities X and Y give headers X and Y
        // when R1 is selected.
        val groupKeySel: (ShopInfoModel) -> String = { shop ->
            if (cityDisplay) {
                if (TextUtils.isEmpty(shop.regionNm)) otherKey else shop.regionNm
            } else {
                if (TextUtils.isEmpty(shop.cityNm)) otherKey else shop.cityNm
            }
        }
        shops.forEach { shop ->
            val groupKey = groupKeySel(shop)
            groupedMap.getOrPut(groupKey) { mutableListOf() }.add(shop)
        }
        // Placeholder names sort after all others, and the rest sort by plain string order. For
        // example, keys B, other and A give A, B, other.
        groupedMap.keys.sortedWith(compareBy<String>({ it in tailGroupNames }, { it })).forEach { header ->
            val items = groupedMap[header]
            if (items.isNullOrEmpty()) return@forEach
            rightDisplayList.add(ShopRow(null, header))
            items.forEach { rightDisplayList.add(ShopRow(it, null)) }
        }
    }

    /**
     * A row is either a header (header set, shop null) or a shop (shop set, header null).
     */
    private class ShopRow(val shop: ShopInfoModel?, val header: String?) {
        val isHeader: Boolean get() = header != null
    }


    /**
     * A null shopModel means switching to merchant level. Both cases save display info under
     * save_login_info before any cache is cleared.
     */
    private fun selectShop(shopModel: ShopInfoModel?) {
        if (shopModel == null) {
            selectShopId = ""
            val infoModel = CacheLogionInfo().apply {
                isWxLogin = false
                nmhNm = LoginCtrl.getInstance().getUserModel()?.mchntName.toString()
                imgURL = LoginCtrl.getInstance().getUserModel()?.merLogo
            }
            MmkvUtil.saveObject("save_login_info", infoModel)
        } else {
            selectShopId = shopModel.getShopId().toString()
            val infoModel = CacheLogionInfo().apply {
                isWxLogin = false
                nmhNm = shopModel.getShopName().toString()
                imgURL = shopModel.getShopLogo()
            }
            MmkvUtil.saveObject("save_login_info", infoModel)
        }

        //清空上一个门店的打印机缓存数据
        val printDeviceList = SSDeviceManager.getInstance().getAllPrintDeviceList()
        // The printer list and local product table belong to the previous shop, so they are
        // emptied before the switch.
        printDeviceList?.clear()

        SqliteProductManager.getInstance().clearData()

        val imei = FyAbility.getDeviceId()

        // The server is told of the change only when a device id is available.
        imei?.let {
            DataManager.getInstance().changeShop(imei, selectShopId, null)
        }



        // In activity mode, the stored shop id and shop caches are cleared and SelectRoleActivity
        // takes the chosen shop; the user model is not touched here.
        if (showInActicity) {
            LMAppConfig.shopId = ""
            FyStorage.deleteCache("cache_shop_data");
            FyStorage.deleteCache("save_stall_info");
            SelectRoleActivity.toThere(requireActivity(), shopModel, false)
        } else {
            var actionPath = arguments?.getString(INTENT_ACTION)
            val userModel = LoginCtrl.getInstance().getUserModel()
            // The user model is updated and saved before the sync, so the sync and the
            // REFRESH_USER_DATA receivers see the new shop.
            if (shopModel != null) {
                userModel.setShopId(shopModel.getShopId().toString())
                userModel.setShopName(shopModel.getShopName())
                userModel.setShopCode(shopModel.getShopCode())
                userModel.setTicket(shopModel.ticket)
            } else {
                userModel.setShopId(null)
                userModel.setShopCode(null)
                userModel.setShopName("")
                userModel.setTicket("")
                userModel.setShopCode(userModel.getShopCode())
            }
            LoginCtrl.getInstance().saveUserInfo()
            // A non-empty shop id means a shop was chosen, so shop data is synced; an empty one
            // means merchant level, so only store info is queried.
            if (!TextUtils.isEmpty(userModel.shopId)) {
                FyStorage.deleteCache("cache_shop_data");
                FyStorage.deleteCache("save_stall_info")
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.huo_qu_men_dian_shu_ju))
                AppSettingManager.syncData()
                // Both callbacks close the loading dialog, broadcast the refresh and dismiss with
                // state loss allowed, because they may arrive after the fragment's state is saved.
                DataManager.getInstance().syncShopInfo(false, true) {
                    ActivityManager.getInstance().dismissDialog()
                    EventBusHelp.post(BaseMessage(MessageType.REFRESH_USER_DATA))
                    dismissAllowingStateLoss()
                    // The non-empty check means actionPath is non-null at the !!. The target
                    // receives this fragment's own arguments, including the two INTENT_ keys.
                    if (!TextUtils.isEmpty(actionPath)) {
                        FyRoute.startActivity(activity, actionPath!!, arguments)
                    }
                }
            } else {
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.huo_qu_shang_hu_xin_xi))
                DataManager.getInstance().queryStoreInfo {
                    ActivityManager.getInstance().dismissDialog()
                    EventBusHelp.post(BaseMessage(MessageType.REFRESH_USER_DATA))
                    dismissAllowingStateLoss()
                    if (!TextUtils.isEmpty(actionPath)) {
                        FyRoute.startActivity(activity, actionPath!!, arguments)
                    }
                }
            }
        }
    }

    private fun initFilter() {
        binding.tvFilterType.setOnClickListener {
            showFilterPop(it)
        }
    }

    /**
     * Builds a new popup on each tap; the options list follows the insertion order of
     * filterTypeMap: 1, 7, 2, 3, 4, 5, 6.
     */
    private fun showFilterPop(anchorView: View) {
        // 选中筛选项后需显式关闭弹窗
        val popupWindow = BubblePopupWindow(context)

        val popView =
            LayoutInflater.from(context).inflate(R.layout.layout_shop_filter_pop, null)
        val rvFilter = popView.findViewById<RecyclerView>(R.id.rv_filter)
        rvFilter.layoutManager = LinearLayoutManager(context)

        val filterList = filterTypeMap.values.toList()
        val adapter = object : QuickAdapter<String>(filterList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_shop_filter
            }

            override fun convert(holder: VH, data: String, position: Int) {
                holder.setText(R.id.tv_title, data)
                holder.itemView.setOnClickListener {
                    // The label is set before filterShopList because buildRightDisplay decides
                    // region mode by reading this text.
                    binding.tvFilterType.text = data
                    // Stores the numeric code rather than the label, so the choice survives a
                    // change of language.
                    MmkvUtil.put(SP_KEY_FILTER_TYPE, getFilterTypeNumber(data))
                    filterShopList(data)
                    popupWindow.dismiss()
                }
            }
        }
        rvFilter.adapter = adapter
        popupWindow.setBubbleView(popView)
        popupWindow.show(anchorView)
    }

    /**
     * Unknown text gives 0, which matches no branch in filterShopList and leaves the groups empty.
     */
    private fun getFilterTypeNumber(filterType: String) : Int {
        return filterTypeReverseMap[filterType] ?: 0
    }

    private fun getFilterTypeText(type: Int) : String {
        return filterTypeMap[type] ?: ""
    }

    private fun applyRememberedFilter() {
        // On first use the stored value defaults to 1. A code with no label leaves the layout's
        // own text in place.
        val filterTypeText = getFilterTypeText(MmkvUtil.get(SP_KEY_FILTER_TYPE, 1))
        if (!TextUtils.isEmpty(filterTypeText)) {
            binding.tvFilterType.text = filterTypeText
        }
    }

    /**
     * 根据筛选类型，对原始店铺数据进行分组筛选更新左侧分组与右侧列表
     */
    private fun filterShopList(filterType: String) {
        // Clears the groups before reading originShopList, so an empty load still redraws an empty
        // left column.
        groupList.clear()
        // 每次切换筛选先隐藏省栏，仅按省市区分组时再显示
        binding.rvProv.visibility = View.GONE
        // With no shops the province bar stays hidden even for type 7.
        if (originShopList.isEmpty()) {
            leftGroupAdapter?.notifyDataSetChanged()
            updateRightShopList(emptyList())
            return
        }

        when(getFilterTypeNumber(filterType)) {
            1 -> {
                // “获取店铺信息/店铺列表”接口返回的已分好组的数据
                if (originGroupList.isNotEmpty()) {
                    groupList.addAll(originGroupList)
                }
            }
            3 -> {
                // 按省份分组
                groupBy { it.provNm ?: "" }
            }
            4 -> {
                // 按城市分组
                groupBy { it.cityNm ?: "" }
            }
            5 -> {
                // 按营业状态分组
                groupBy { getOpenStateText(it) }
            }
            6 -> {
                // 按经营模式分组
                groupBy { getBusiModelText(it) }
            }
            2 -> {
                // 按门店类型分组
                groupBy { getShopTypeText(it) }
            }
            7 -> {
                // 按省市区分组：先建省份栏，再恢复上次选中的省
                buildProvList()
                // A saved province missing from the new list falls back to index 0, the
                // all-provinces entry. For example, a saved name absent from provList gives
                // indexOf -1, so the target is 0.
                val savedProv = MmkvUtil.get(SP_KEY_FILTER_PROV, ALL_PROV)
                val targetPos = provList.indexOf(savedProv).takeIf { it >= 0 } ?: 0
                currentProvIndex = targetPos
                buildRegionCityGroups(provList[targetPos])
                binding.rvProv.visibility = View.VISIBLE
                provAdapter?.notifyDataSetChanged()
            }
        }
        // After any rebuild, the first group is selected and shown. In type 7 this is the
        // all-cities group, so the right side gets region headers.
        currentGroupIndex = 0
        leftGroupAdapter?.notifyDataSetChanged()
        if (groupList.isNotEmpty()) {
            updateRightShopList(groupList[0].groupItemInfoList)
        } else {
            updateRightShopList(emptyList())
        }
    }

    /**
     * 营业状态文案：00 休息 / 01 营业中
     */
    private fun getOpenStateText(shopModel: ShopInfoModel) : String {
        return when (shopModel.openState) {
            "00" -> I18nUtils.getString(R.string.zhi_xiu)
            "01" -> I18nUtils.getString(R.string.ying_ye_zhong)
            else -> I18nUtils.getString(R.string.other)
        }
    }

    /**
     * 经营模式文案，取 ConstHelps.getBusiStr，无对应文案时归为其他
     */
    private fun getBusiModelText(shopModel: ShopInfoModel) : String {
        // A null label from ConstHelps.getBusiStr falls back to the generic other label.
        return ConstHelps.getBusiStr(shopModel.busiModel) ?: I18nUtils.getString(R.string.other)
    }

    /**
     * 店铺类型文案：01 加盟 / 02 直营 / 03 库房 / 04 合作 / 05 托管 / 06 加工车间 / 空 未分配 / 其他 其他
     */
    private fun getShopTypeText(shopModel: ShopInfoModel) : String {
        // An empty code maps to the unassigned label, while any code not listed maps to other;
        // both sort last.
        return when (shopModel.shopType) {
            "01" -> I18nUtils.getString(R.string.jia_meng)
            "02" -> I18nUtils.getString(R.string.zhi_ying)
            "03" -> I18nUtils.getString(R.string.stock_store_house)
            "04" -> I18nUtils.getString(R.string.he_zuo)
            "05" -> I18nUtils.getString(R.string.tuo_guan)
            "06" -> I18nUtils.getString(R.string.jia_gong_che_jian)
            "" -> I18nUtils.getString(R.string.wei_fen_pei)
            else -> I18nUtils.getString(R.string.other)
        }
    }

    /**
     * 按 keySelector 对原始店铺分组，占位分组排在末尾
     */
    private fun groupBy(keySelector: (ShopInfoModel) -> String) {
        // LinkedHashMap collects shops per key in load order. The sort after it fixes the group
        // order, and shops keep load order inside each group.
        val groupedMap = LinkedHashMap<String, MutableList<ShopInfoModel>>()
        originShopList.forEach { shop ->
            val key = keySelector(shop)
            groupedMap.getOrPut(key) { mutableListOf() }.add(shop)
        }
        groupedMap.keys.sortedWith(compareBy<String>({ it in tailGroupNames }, { it })).forEach { groupName ->
            val items = groupedMap[groupName] ?: emptyList()
            // Each key comes from at least one shop, so this check never drops a group built here.
            if (items.isNotEmpty()) {
                val group = ShopGroupModel()
                group.groupName = groupName
                group.groupItemInfoList.addAll(items)
                groupList.add(group)
            }
        }
    }

    /**
     * 排在末尾的占位分组名：其他/未分配/未知
     */
    private val tailGroupNames = setOf(
        I18nUtils.getString(R.string.other),
        I18nUtils.getString(R.string.wei_fen_pei),
        I18nUtils.getString(R.string.const_order_status_unknow)
    )

    /**
     * Count shown on a province tab: the total for the all-provinces entry, otherwise the shops
     * whose provNm equals the name.
     */
    internal fun provCount(provName: String): Int {
        return if (provName == ALL_PROV) originShopList.size
        else originShopList.count { it.provNm == provName }
    }

    /** 将选中的省 tab 平滑滚动到中央 */
    internal fun scrollProvToCenter(position: Int) {
        // Does nothing unless the province bar uses a LinearLayoutManager.
        val lm = binding.rvProv.layoutManager as? LinearLayoutManager ?: return
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // Returns the distance from the view's centre to the box's centre. For example, a
                // box of 0 to 1000 and a view at 700 to 900 give 500 - 800 = -300, moving the tab
                // 300 pixels left to the middle.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }
        }
        lm.startSmoothScroll(scroller.apply { targetPosition = position })
    }

    /** 收集原始店铺的省份，首条为 ALL_PROV */
    private fun buildProvList() {
        // 排除空省份、去重后按名称排序
        provList.clear()
        provList.add(ALL_PROV)
        // The all-provinces entry stays at index 0. The rest are distinct non-empty names in plain
        // string order, which filterShopList relies on when it falls back to 0.
        originShopList.map { it.provNm }.filter { !TextUtils.isEmpty(it) }.distinct().sorted().forEach { provList.add(it) }
    }

    /**
     * 按省筛出店铺，首项为「全部城市」，其余按区域名分组，占位分组排在末尾
     */
    internal fun buildRegionCityGroups(provName: String) {
        // Replaces the left groups for one province; ProvAdapter can call it when a different tab
        // is chosen.
        groupList.clear()
        // The all-provinces entry covers every shop; any other name keeps only exact provNm
        // matches.
        val scopeList = if (provName == ALL_PROV) originShopList.toList() else originShopList.filter { it.provNm == provName }
        // 「全部城市」：包含该省全部店铺
        ShopGroupModel().also { it.groupName = ALL_CITY }.let { allGroup ->
            allGroup.groupItemInfoList.addAll(scopeList)
            groupList.add(allGroup)
        }
        // For example, a province with two shops in R1, one in R2 and one with no region gives
        // groups all-cities (4), R1 (2), R2 (1) and unknown (1).
        val otherKey = I18nUtils.getString(R.string.const_order_status_unknow)
        // 区域名为空的店铺归入「未知」
        val groupedMap = LinkedHashMap<String, MutableList<ShopInfoModel>>()
        scopeList.forEach { shop ->
            val key = if (TextUtils.isEmpty(shop.regionNm)) otherKey else shop.regionNm
            groupedMap.getOrPut(key) { mutableListOf() }.add(shop)
        }
        groupedMap.keys.sortedWith(compareBy<String>({ it in tailGroupNames }, { it })).forEach { groupName ->
            val items = groupedMap[groupName] ?: emptyList()
            if (items.isNotEmpty()) {
                val group = ShopGroupModel()
                group.groupName = groupName
                group.groupItemInfoList.addAll(items)
                groupList.add(group)
            }
        }
    }

    fun loadData() {
        // The refresh indicator is stopped before the isAdded check, so it stops even if the
        // fragment has since been detached.
        DataManager.getInstance().loadSPShopList(false) { status ->
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
            if (!isAdded) return@loadSPShopList
            if (status.success) {
                groupList.clear()
                originShopList.clear()
                // The payload is read as (shops, server groups). Any other payload leaves both
                // lists empty, and the filter below then shows nothing.
                if (status.obj is Pair<*, *>) {
                    val pair = status.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>
                    groupList.addAll(pair.second)
                    originShopList.addAll(pair.first)
                    // Kept so that switching back to filter type 1 can show server groups without
                    // another request.
                    originGroupList = pair.second
                }
                currentGroupIndex = 0
                leftGroupAdapter?.notifyDataSetChanged()
                // 按当前筛选方式重新分组
                filterShopList(binding.tvFilterType.text.toString())
            } else {
                // On failure the previous lists and groups stay as they were.
                AppInfoUtils.toast(status.msg)
            }
        }
    }

    /** 接口返回的原始店铺分组数据，用于切换筛选时直接展示 */
    private var originGroupList = emptyList<ShopGroupModel>()

    companion object {

        private const val INTENT_ACTION = "INTENT_ACTION"
        private const val INTENT_SHOW_IN_ACTIVITY = "INTENT_SHOW_IN_ACTIVITY"

        /** 记忆所选筛选方式与选中的省（MmkvUtil），弹窗关闭→再开时恢复选项 */
        private const val SP_KEY_FILTER_TYPE = "select_shop_filter_type"
        // Internal so province-tab code in this module can save the chosen province under the same
        // key that filterShopList reads.
        internal const val SP_KEY_FILTER_PROV = "select_shop_filter_prov"

        @JvmOverloads
        fun newInstance(isInActivity: Boolean = false, routeBundle: Bundle? = null, actionPath: String = ""): SelectShopFragment {
            // When the caller passes a bundle, the two keys are written into that same bundle,
            // which later also goes to FyRoute as the action's arguments.
            val bundle = routeBundle ?: Bundle()
            bundle.putString(INTENT_ACTION, actionPath)
            bundle.putBoolean(INTENT_SHOW_IN_ACTIVITY, isInActivity)
            return SelectShopFragment().also { it.setArguments(bundle) }
        }

        // Codes 1 to 7 are what is stored under SP_KEY_FILTER_TYPE and matched in filterShopList;
        // the entry order here is the order shown in the popup.
        private val filterTypeMap = mapOf(
            1 to I18nUtils.getString(R.string.an_men_dian_fen_zu),
            7 to I18nUtils.getString(R.string.an_sheng_shi_qu),
            2 to I18nUtils.getString(R.string.an_men_dian_lei_xing),
            3 to I18nUtils.getString(R.string.an_sheng_fen),
            4 to I18nUtils.getString(R.string.an_cheng_shi),
            5 to I18nUtils.getString(R.string.an_ying_ye_zhuang_tai),
            6 to I18nUtils.getString(R.string.an_jing_ying_mo_shi),
        )

        // 反向映射：选项名字 -> 类型码
        private val filterTypeReverseMap = filterTypeMap.entries.associate { (k, v) -> v to k }
    }
}
