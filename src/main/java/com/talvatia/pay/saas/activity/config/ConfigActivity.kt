/*
 * Builds the settings screen as a set of top tabs, each holding rows of ConfigItem settings, and
 * sends the edited values to the server when the user submits. initData filters every ConfigItem
 * through srceenItemShow: visible title items become tabs in mTopTabList, and the rest are grouped
 * under their parentItem in mutableMap. Selecting a tab turns that tab's children into rows
 * through getItem and getItemView, and shows them in the adapter. saveData walks mutableMap and
 * copies each item's fieldNameValue into the request section named by its parentField. routeAction
 * and targetConfigItem must be set before initData(isFirst = true) runs, because they choose the
 * first tab and the row to scroll to.
 */
package com.talvatia.pay.saas.activity.config

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvatia.pay.baselibrary.constants.BaseDataConstants.ReserveRemindTimeName
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.config.ConfigItem
import com.talvatia.pay.saas.config.NewConfigManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.config.SettingConst
import com.talvatia.pay.saas.config.model.AppSnInfoListConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityConfigBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.AppSettingManager
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.configSet.ConfigSetItemView
import com.talvatia.pay.saas.views.configSet.InputNumRangeView
import com.talvatia.pay.saas.views.configSet.InputNumView
import com.talvatia.pay.saas.views.configSet.ItemTitleView
import com.talvatia.pay.saas.views.configSet.RightSwitch
import com.talvatia.pay.saas.views.configSet.RightTextView
import com.talvatia.pay.saas.views.configSet.ViewInitParams
import com.talvatia.pay.saas.views.configSet.expandViews.CasiherOrderAutoCompleteView
import com.talvatia.pay.saas.views.configSet.expandViews.ShopPasswordSettingView
import com.talvatia.pay.saas.views.configSet.expandViews.WdReservationSettingView
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.fragment.config.LanguageConfigItem
import com.talvatia.pay.ui.adapter.FyAdapter
import com.talvatia.pay.ui.tab.common.IFyTabLayout
import com.talvatia.pay.ui.tab.top.FyTabTopInfo
import com.talvatia.pay.baselibrary.util.FyRes
import org.json.JSONArray
import org.json.JSONObject

/**
 * The screen state is spread over several fields: the tab list, the rows of the current tab, and
 * the map of children per tab.
 */
class ConfigActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityConfigBinding


    /**
     * Index into mTopTabList of the tab selected first. It stays 0 unless initData finds a
     * matching target item or routeAction, and it is only ever set to an index that exists in
     * mTopTabList.
     */
    var tabIndex=0
    /**
     * Filled only by initData(isFirst = true), in enum declaration order; each entry's obj holds
     * its title ConfigItem, which the tab listener reads back.
     */
    var mTopTabList: MutableList<FyTabTopInfo<*>> = mutableListOf()
    /**
     * Rows of the currently shown tab. It is rebuilt on each tab selection, and the select
     * callback calls check() on each row before it allows a switch.
     */
    var itemList = mutableListOf<ConfigSetItemView>()
    var adapter : FyAdapter? = null
    /**
     * A LinkedHashMap, so parent tabs keep the enum order in which they were first met, and
     * saveData processes and logs them in that order. Each child list also keeps enum order.
     */
    private val mutableMap  : MutableMap<ConfigItem,MutableList<ConfigItem>> = LinkedHashMap()
    @JvmField
    var routeAction =""
    @JvmField
    var targetConfigItem = ""
    /**
     * Set once by initData and consumed by the tab listener the first time the item's parent tab
     * is shown.
     */
    private var pendingTargetItem: ConfigItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConfigBinding.inflate(layoutInflater)

        if(LMAppConfig.isStockProject()){
            binding.includeTitleBarLayout.titleTv.text = I18nUtils.getString(R.string.ji_chu_she_zhi)
        }

        HiStatusBar.setStatusBar(this,true,-0x1,false)

        // orEmpty turns a missing extra or a null intent into "", so the checks in initData only
        // ever compare strings.
        if(routeAction == ""){
            routeAction = intent?.getStringExtra("routeAction").orEmpty()
        }
        if(targetConfigItem == ""){
            targetConfigItem = intent?.getStringExtra("targetConfigItem").orEmpty()
        }
        setContentView(binding.root)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Fast repeated taps are dropped before either button is handled.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when(v?.id){
            R.id.syncProductBtn -> {
                syncProduct()
            }
            R.id.syncDataTv -> {
                // The progress indicator stays up until both syncs finish. syncShopInfo calls its
                // callback even when the shop sync fails, so the settings sync still runs
                // afterwards.
                showProgress()
                syncShopInfo {
                    AppSettingManager.syncData {
                        dismissProgress()
                    }
                }
            }
        }
    }

    /**
     * Sets the default config, then builds the tabs and children with initData, then attaches the
     * listeners. The tab listener is added before inflateInfo and defaultSelected, so the first
     * selection fills the rows.
     */
    override fun initViews() {

        binding.syncDataTv.setOnClickListener(this)
        binding.syncProductBtn.setOnClickListener(this)

        RecyclerViewUitl.setVertcal(binding.configRw)
        adapter = FyAdapter(this)
        binding.configRw.adapter =adapter
        binding.configRw.addItemDecoration(RecycleViewDivider(this,LinearLayoutManager.VERTICAL,20,0))


        //设置配置项
        NewConfigManager.setConfig(NewConfigManager.getDefaultConfig())

        //初始化数据
        initData(isFirst = true)
        // itemList is normally still empty at this point; the real rows are added when a tab is
        // selected below.
        adapter?.clearItems()
        adapter?.addItems(itemList,true)

        // Switching is blocked while any row of the current tab fails check(). With no rows,
        // switching is always allowed.
        binding.titleTabLy.setSelectCallBack {
            for (itemView in itemList){
                if(!itemView.check()){
                    return@setSelectCallBack
                }
            }
            binding.titleTabLy.defaultSelected(it)
        }

        binding.titleTabLy.addTabSelectedChangeListener(tabSelectedListener)
        binding.titleTabLy.inflateInfo(mTopTabList)

        // Guards against a screen where every title tab was filtered out, since tabIndex indexes
        // mTopTabList.
        if(mTopTabList.isNotEmpty()){
            binding.titleTabLy.defaultSelected(mTopTabList[tabIndex])
        }

        // Fast repeated taps are dropped so that saveData does not send the request twice.
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            saveData()
        }

    }


    /**
     * Runs on every tab change. It rebuilds the rows from the children stored in mutableMap, and
     * it scrolls to pendingTargetItem when that item belongs to this tab.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val tabSelectedListener = IFyTabLayout.OnTabSelectedListener<FyTabTopInfo<*>> { index, prevInfo, nextInfo ->

        if(index >= mTopTabList.size){
            return@OnTabSelectedListener
        }
        var info = mTopTabList[index]
        val configItem = info.obj
        // The product sync button is only visible on the SPSZ tab.
        if(configItem == ConfigItem.SPSZ){
            binding.syncProductBtn.visibility = View.VISIBLE
        }else{
            binding.syncProductBtn.visibility = View.GONE
        }

        val list = mutableListOf<ConfigSetItemView>()
        // A tab with no visible children gives null here, which leaves the list empty and clears
        // the adapter.
        val list1= mutableMap[configItem]
        list1?.forEach {
            // getItem always returns a non-null view, so each child gets exactly one row, in the
            // same order as its list in mutableMap.
            getItem(it)?.let {
                list.add(it)
            }
        }

        // itemList is refilled in place rather than replaced, so the select callback keeps
        // checking the rows that are on screen.
        itemList.clear()
        itemList.addAll(list)
        adapter?.clearItems()
        adapter?.addItems(itemList,true)

        val targetItem = pendingTargetItem
        // The row position equals the child's index in mutableMap, because rows are built one per
        // child in that order. For children [A, B, target], targetIndex is 2 and row 2 is scrolled
        // to the top.
        if (targetItem != null && configItem == targetItem.parentItem) {
            val targetIndex = (configItem as? ConfigItem)?.let { mutableMap[it]?.indexOf(targetItem) } ?: -1
            if (targetIndex >= 0) {
                // post waits until the new rows have been laid out before scrolling.
                binding.configRw.post {
                    val layoutManager = binding.configRw.layoutManager
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetIndex, 0)
                }
            }
            // Cleared even when the item was not found, so a scroll is tried at most once.
            pendingTargetItem = null
        }

    }

    /**
     * isFirst 只有第一次进入界面的时候添加页签并确定默认选中的页签
     */
     fun initData(isFirst:Boolean){

        // Cleared so that repeated calls do not duplicate children. mTopTabList is not cleared, so
        // tabs are only added when isFirst is true.
        mutableMap.clear()
       // 遍历所有枚举项
        for (enum in ConfigItem.values()){
            // srceenItemShow can rename itemName on retail, so it runs before itemName is read for
            // the tab label.
            if(srceenItemShow(enum, LoginCtrl.getInstance().userModel)){
                //如果是title页签
                if(enum.isTitleTab()){
                    if(isFirst){
                        val info = FyTabTopInfo<Any>(enum.itemName,
                            FyRes.getColor(R.color.color_c11),
                            FyRes.getColor(R.color.color_c12),
                            FyRes.getColor(R.color.nav_color)
                        )
                        info.obj = enum
                        mTopTabList.add(info)
                    }

                }else{
                    // A non-title item with a null parentItem throws here. A child is grouped even
                    // when its parent tab was filtered out; such a child has no tab but is still
                    // walked by saveData.
                    val parentItem = enum.parentItem!!
                    val list = mutableMap[parentItem] ?: mutableListOf()
                    list.add(enum)
                    mutableMap[parentItem] = list
                }
            }


        }

        // On first entry, a valid targetConfigItem decides the tab and returns early, so
        // routeAction is ignored whenever targetConfigItem is non-empty.
        if(isFirst){
            if(this.targetConfigItem.isNotEmpty()){
                // An unknown name makes valueOf throw IllegalArgumentException. runCatching turns
                // that into null, and tabIndex then stays 0.
                val targetItem = runCatching { ConfigItem.valueOf(this.targetConfigItem) }.getOrNull()
                if(targetItem != null && !targetItem.isTitleTab()){
                    pendingTargetItem = targetItem
                    // If the parent tab is not in mTopTabList, tabIndex is left unchanged.
                    // pendingTargetItem still waits for a tab that matches its parent.
                    val targetTabIndex = mTopTabList.indexOfFirst { it.obj == targetItem.parentItem }
                    if(targetTabIndex >= 0){
                        tabIndex = targetTabIndex
                    }
                }
                return
            }

            // The first tab whose obj and routeAction both match wins. For example, if routeAction
            // equals the TABLE_SETTING funcId string and ZTSZ is at index 3, tabIndex becomes 3.
            for (item in mTopTabList.withIndex()){
                if(item.value.obj == ConfigItem.SPSZ){
                    if(routeAction == SupportFuncMenuModel.PRODUCT_SHOW_SETTING.funcId.toString()){
                        tabIndex = item.index
                        break
                    }
                }
                if(item.value.obj == ConfigItem.ZTSZ){
                    if(routeAction == SupportFuncMenuModel.TABLE_SETTING.funcId.toString()){
                        tabIndex = item.index
                        break
                    }
                }
                if(item.value.obj == ConfigItem.XPXXSZ){
                    if(routeAction == SupportFuncMenuModel.TICKETS_INFO_SETTING.funcId.toString()){
                        tabIndex = item.index
                        break
                    }
                }
            }
        }
    }

    /**
     * Builds one request holding four sections, fills them from every item in mutableMap, and then
     * either saves locally or sends the request. toInt throws NumberFormatException if shopId is
     * not numeric.
     */
    fun saveData(){

        //拼接网络请求参数
        showProgress()
        // Each section object is put into jsonObject before it is filled. Later puts on object5
        // change these same instances, so they end up in the request.
        val jsonObject = JSONObject()
        val shopInfo = JSONObject()
        shopInfo.put("shopId", LMAppConfig.shopId.toInt())
        jsonObject.put("shopInfo",shopInfo)
        val termInfo = JSONObject()
        jsonObject.put("termInfo",termInfo)
        val localInfo = JSONObject()
        jsonObject.put("localInfo",localInfo)
        val receiptSetInfo = JSONObject()
        jsonObject.put("receiptSetInfo",receiptSetInfo)

        // Every grouped item is walked, including items of tabs the user never opened, so their
        // current fieldNameValue is sent as well.
        val iterator: Iterator<ConfigItem> = mutableMap.keys.iterator()
        while (iterator.hasNext()){
            val parent = iterator.next()
            val sb = StringBuilder()
            sb.append("=============tab title=========== ${parent.itemName}")
            sb.append("\n")
            mutableMap[parent]?.forEach {
                //门店密码不写入日志
                sb.append("===================== ${it.itemName} : ${if (it == ConfigItem.MDMMSZ) "***" else it.fieldNameValue}=========== ${it.parentField} ")
                sb.append("\n")
                // Items whose parentField is not one of the four sections are only logged, not
                // sent.
                if(jsonObject.has(it.parentField)){
                    val object5 = jsonObject.optJSONObject(it.parentField)
                    it.fieldNameValue?.keys?.forEach fieldName@{ it2->
                        if(it2 == "pickedUpCustomTimeList"){
                            val arrayList = it.fieldNameValue!![it2] as ArrayList<String>
                            if(arrayList.isEmpty()){
                                object5?.put(it2,null)
                            }else{
                                val jsonArray = JSONArray()
                                arrayList.forEach {
                                    jsonArray.put(it)
                                }
                                object5?.put(it2,jsonArray)
                            }
                        } else {
                            when(it){
                                //接单设备的序列号及对应的终端号
                                ConfigItem.JDSYJ -> {
                                    // The serial number is written under both app sn keys. The
                                    // term ids are added only when appSnList has an entry with the
                                    // same tmSerialNo; with no match they are left out. This
                                    // branch runs once per key in the map.
                                    val appSn = it.fieldNameValue!![it2]
                                    object5?.put("takAppSn",appSn)
                                    object5?.put("appSn",appSn)
                                    SSAppConfig.getSpShopInfoConfig().appSnList?.apply {
                                        val append: AppSnInfoListConfig? = this.firstOrNull { item -> item.tmSerialNo == appSn }
                                        append?.apply {
                                            object5?.put("termId",this.tmTalvatiaId)
                                            object5?.put("takTermId",this.tmTalvatiaId)
                                        }
                                    }
                                }
                                ConfigItem.MDMMSZ -> {
                                    // The password is sent only when the open flag is the string
                                    // "1"; otherwise an empty password is sent. The open flag
                                    // itself is never written to the request.
                                    val isOpen = it.fieldNameValue!![ShopPasswordSettingView.KEY_SHOPPWD_OPEN]
                                    val pas = it.fieldNameValue!![ShopPasswordSettingView.KEY_SHOPPWD]
                                    val dataArray = JSONArray()
                                    val permissionIds = it.fieldNameValue!![ShopPasswordSettingView.KEY_MENUIDS]

                                    // A menu id value that is not an ArrayList still produces an
                                    // empty JSON array in the request.
                                    if(permissionIds is ArrayList<*>){
                                        permissionIds.forEach {
                                            dataArray.put(it)
                                        }
                                    }

                                    if("1" == isOpen){
                                        object5?.put(ShopPasswordSettingView.KEY_SHOPPWD,pas)
                                    }else{
                                        object5?.put(ShopPasswordSettingView.KEY_SHOPPWD,"")
                                    }
                                    object5?.put(ShopPasswordSettingView.KEY_MENUIDS,dataArray)
                                }
                                else -> {
                                    // Any other key is copied as its raw value into the item's
                                    // section.
                                    object5?.put(it2,it.fieldNameValue!![it2])
                                }
                            }
                        }
                    }
                }
            }

            Log.i(TAG, sb.toString())
        }

        // On the pad project, the values are stored through AppSettingManager and the screen
        // closes without a server request.
        if(LMAppConfig.isPadProject()){
            AppSettingManager.saveData(jsonObject)
            finish()
        }else{
            // The toast and the shop info resync happen on every response. Local save and finish
            // happen only on success, so after a failure the screen stays open with the entered
            // values.
            DataManager.getInstance().updateBasicConfig(jsonObject) {
                dismissProgress()
                showToast(it.msg)
                //同步门店信息
                DataManager.getInstance().syncShopInfo(true,false,null)
                if(it.success){
                    AppSettingManager.saveData(jsonObject)
                    finish()
                }
            }
        }
    }


    /**
     * Always returns the view built by getItemView; despite the nullable return type it never
     * gives null.
     */
    fun getItem(configItem: ConfigItem):ConfigSetItemView ?{

        val value = if(!configItem.fieldNameValue.isNullOrEmpty()){
            configItem.fieldNameValue
        }else{
            null
        }
        return getItemView(configItem)
    }

    /**
     * Chooses the options list (selectList) and the optional extra editor (expandView) for each
     * item. Items not listed get a row built from the bare ViewInitParams.
     */
    private fun getItemView(configItem: ConfigItem): ConfigSetItemView {

        val params = ViewInitParams(configItem).apply {
            when(configItem){

                ConfigItem.TGQMZ -> {
                    selectList = mutableListOf(KeyValueModel(I18nUtils.getString(R.string.shang_jia_shi_shou_chou_yong_qian),"00"),KeyValueModel(I18nUtils.getString(R.string.hua_xian_jia),"01"))
                }

                ConfigItem.QCMSCFS -> {
                    // The range editor is bound to the mealCodeStart and mealCodeEnd keys, with
                    // bounds "0" to "999".
                    expandView = ItemTitleView(getActivity(), I18nUtils.getString(R.string.qu_dan_ma_fan_wei),InputNumRangeView(
                        getActivity(),
                        ViewInitParams(configItem),
                        "mealCodeStart",
                        "mealCodeEnd",
                        "0","999")
                    )

                    selectList = mutableListOf(
                        KeyValueModel(I18nUtils.getString(R.string.zi_dong_sheng_cheng),"01",true),
                        KeyValueModel(I18nUtils.getString(R.string.define),"02"))
                }



                ConfigItem.TKGZ -> {
                    // The input is bound to the refundableTimeValues key, with bounds "0" to
                    // "9999".
                    expandView = InputNumView(getActivity(), ViewInitParams(configItem), "refundableTimeValues","0","9999",I18nUtils.getString(R.string.time_minus))
                    selectList = mutableListOf(
                        KeyValueModel(I18nUtils.getString(R.string.ding_dan_wan_cheng_hou_bu_ke_tui),"00"),
                        KeyValueModel(I18nUtils.getString(R.string.sui_shi_ke_tui),"01"),
                        KeyValueModel(I18nUtils.getString(R.string.gui_ding_shi_jian_nei_ke_tui),"02",true),
                    )
                }
                ConfigItem.HCCDSX -> {
                    selectList = mutableListOf(KeyValueModel(I18nUtils.getString(R.string.xia_dan_shun_xu),"00"),
                        KeyValueModel(I18nUtils.getString(R.string.shang_pin_shun_xu),"01"))
                }

                ConfigItem.LDSMSXTSZ -> {
                    selectList = mutableListOf(KeyValueModel(I18nUtils.getString(R.string.qian_zhi),"1"),
                        KeyValueModel(I18nUtils.getString(R.string.hou_zhi),"2"))
                }
                ConfigItem.ZJMSPZS -> {
                    val list = mutableListOf(KeyValueModel(I18nUtils.getString(R.string.wu_tu),"00"),
                        KeyValueModel(I18nUtils.getString(R.string.you_tu),"01"))
                    // Option "04" is offered only on the desk project.
                    if(LMAppConfig.isDeskProject()){
                        list.add(KeyValueModel(I18nUtils.getString(R.string.wu_tu_yi_xing_san_lie),"04"))
                    }
                    selectList = list
                }

                ConfigItem.YYTXSJ -> {
                    // Values are reminder minutes as strings: 0, then 15 to 60 in steps of 5, then
                    // 70 to 180 in steps of 10.
                    selectList = mutableListOf(
                        KeyValueModel(ReserveRemindTimeName.ZERO,"0"),
                        KeyValueModel(ReserveRemindTimeName.min_15,"15"),
                        KeyValueModel(ReserveRemindTimeName.min_20,"20"),
                        KeyValueModel(ReserveRemindTimeName.min_25,"25"),
                        KeyValueModel(ReserveRemindTimeName.min_30,"30"),
                        KeyValueModel(ReserveRemindTimeName.min_35,"35"),
                        KeyValueModel(ReserveRemindTimeName.min_40,"40"),
                        KeyValueModel(ReserveRemindTimeName.min_45,"45"),
                        KeyValueModel(ReserveRemindTimeName.min_50,"50"),
                        KeyValueModel(ReserveRemindTimeName.min_55,"55"),
                        KeyValueModel(ReserveRemindTimeName.min_60,"60"),
                        KeyValueModel(ReserveRemindTimeName.min_70,"70"),
                        KeyValueModel(ReserveRemindTimeName.min_80,"80"),
                        KeyValueModel(ReserveRemindTimeName.min_90,"90"),
                        KeyValueModel(ReserveRemindTimeName.min_100,"100"),
                        KeyValueModel(ReserveRemindTimeName.min_110,"110"),
                        KeyValueModel(ReserveRemindTimeName.min_120,"120"),
                        KeyValueModel(ReserveRemindTimeName.min_130,"130"),
                        KeyValueModel(ReserveRemindTimeName.min_140,"140"),
                        KeyValueModel(ReserveRemindTimeName.min_150,"150"),
                        KeyValueModel(ReserveRemindTimeName.min_160,"160"),
                        KeyValueModel(ReserveRemindTimeName.min_170,"170"),
                        KeyValueModel(ReserveRemindTimeName.min_180,"180"),)
                }

                ConfigItem.YGTCSZ -> {
                    // The nested switch writes "1" or "0" under orderSelectCommissionPerson. The
                    // first option's code is the empty string.
                    expandView = ItemTitleView(getActivity(),
                        I18nUtils.getString(R.string.xia_dan_xuan_ze_ti_cheng_ren),
                        RightSwitch(getActivity(), ViewInitParams(configItem)).apply {
                            mParamsKey = "orderSelectCommissionPerson"
                            trueValue = "1"
                            falseValue = "0"
                        })
                    selectList = mutableListOf(KeyValueModel(
                        I18nUtils.getString(R.string.wei_she_zhi), ""),
                        KeyValueModel(I18nUtils.getString(R.string.shou_yin_yuan_mo_shi), "01",true),
                        KeyValueModel(I18nUtils.getString(R.string.dao_gou_yuan_mo_shi), "02",true))
                }
                ConfigItem.MLGZ -> {
                    // The nested selector writes "0", "1" or "2" under isAutoZeroWiping. The main
                    // list codes are given in display order, not in numeric order.
                    expandView = ItemTitleView(getActivity(),
                        I18nUtils.getString(R.string.shi_fou_zi_dong_mo_ling),
                        RightTextView(getActivity(), ViewInitParams(item).apply {
                            selectList = mutableListOf(KeyValueModel(I18nUtils.getString(R.string.fou),"0"),KeyValueModel(I18nUtils.getString(R.string.shi_quan_bu_zhi_fu_fang_shi),"1"),KeyValueModel(I18nUtils.getString(R.string.shi_jin_xian_jin_zhi_fu),"2"))
                        }).apply {
                            mParamsKey = "isAutoZeroWiping"
                        })
                    val list = mutableListOf(KeyValueModel(I18nUtils.getString(R.string.bu_mo_ling),"07"),
                        KeyValueModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_yuan),"01",true),
                        KeyValueModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_jiao),"05",true),
                        KeyValueModel(I18nUtils.getString(R.string.mo_ling_dao_wu_fen),"10",true),
                        KeyValueModel(I18nUtils.getString(R.string.mo_ling_dao_jiao),"03",true),
                        KeyValueModel(I18nUtils.getString(R.string.mo_ling_dao_wu_jiao),"08",true),

                        KeyValueModel(I18nUtils.getString(R.string.mo_ling_dao_yuan),"00",true),
                        KeyValueModel(I18nUtils.getString(R.string.jin_wei_dao_yuan),"02",true),
                        KeyValueModel(I18nUtils.getString(R.string.jin_wei_dao_jiao),"04",true),
                        KeyValueModel(I18nUtils.getString(R.string.bao_liu_dao_shi_yuan),"06",true))

                    // Six more options, "11" to "16", are added only when SettingConst.isCountryID
                    // or isCountryVN is set.
                    if(SettingConst.isCountryID || SettingConst.isCountryVN){
                        list.add(KeyValueModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_bai),"11",true))
                        list.add(KeyValueModel(I18nUtils.getString(R.string.xiang_shang_jin_wei_dao_bai),"12",true))
                        list.add(KeyValueModel(I18nUtils.getString(R.string.xiang_xia_she_wei_dao_bai),"13",true))
                        list.add(KeyValueModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_qian),"14",true))
                        list.add(KeyValueModel(I18nUtils.getString(R.string.jin_wei_dao_qian),"15",true))
                        list.add(KeyValueModel(I18nUtils.getString(R.string.mo_ling_dao_qian),"16",true))
                    }
                    selectList = list
                }

                ConfigItem.SYJDDZDWCDD -> {
                    // This item and XCXDDZDWC share the same view class but are bound to different
                    // key pairs.
                    expandView = CasiherOrderAutoCompleteView(getActivity(),ViewInitParams(configItem),"immediate","cashierMinuteCost")
                }
                ConfigItem.XCXDDZDWC -> {
                    expandView = CasiherOrderAutoCompleteView(getActivity(),ViewInitParams(configItem),"immediateReal","miniProgramRealTime")
                }
                ConfigItem.SMLJ -> {
                    expandView = ItemTitleView(getActivity(),
                        I18nUtils.getString(R.string.mei_ci_zeng_jia_de_shu_liang),
                        InputNumView(getActivity(), ViewInitParams(configItem), "stockAddNum","0","100",""))
                }
                ConfigItem.HJFWYYTX -> {
                    // The count input is limited to "1" to "5".
                    expandView = ItemTitleView(getActivity(), I18nUtils.getString(R.string.ti_xing_ci_shu_oyifwuci_p),InputNumView(
                        getActivity(), ViewInitParams(configItem), "miniAppCallServerVoiceCount","1","5","")
                    )
                }

                ConfigItem.WDWMYYSJSZ -> {
                    expandView = WdReservationSettingView(getActivity(), ViewInitParams(configItem))
                }

                ConfigItem.JDSYJ -> {
                    // One option per appSnList entry, keyed by tmSerialNo, which saveData later
                    // matches. The label becomes tmNameCn when that is non-empty. A null list
                    // leaves no options.
                    val data = mutableListOf<KeyValueModel>()
                    SSAppConfig.getSpShopInfoConfig().appSnList?.apply {
                        for (item in this){
                            val keyValueItem = KeyValueModel(item.tmSerialNo,item.tmSerialNo)
                            if(!TextUtils.isEmpty(item.tmNameCn)){
                                keyValueItem.content = item.tmNameCn
                            }
                            data.add(keyValueItem)
                        }
                    }
                    selectList = data
                }
                ConfigItem.MDMMSZ -> {

                    // A non-empty stored password sets KEY_SHOPPWD_OPEN to "1" in the item's own
                    // map before the view is built, so saveData sends the password unless the flag
                    // is changed. An empty password leaves the flag as it was.
                    var hasPassword = false
                    configItem.fieldNameValue?.apply {
                        this[ShopPasswordSettingView.KEY_SHOPPWD]?.toString()?.apply {
                            if(this.isNotEmpty()){
                                hasPassword = true
                            }
                        }
                    }
                    if(hasPassword){
                        configItem.fieldNameValue?.put(ShopPasswordSettingView.KEY_SHOPPWD_OPEN,"1")
                    }

                    expandView = ShopPasswordSettingView(getActivity(), ViewInitParams(configItem))
                }

                //收银机设置 可选项为本地保存的收银机地址
                ConfigItem.SYJSZ -> {
                    // The only option is the locally stored cashier device IP, used as both key
                    // and label.
                    val ip = SSAppConfig.getDeviceConfig().cashierDeviceIp
                    selectList = mutableListOf(KeyValueModel(ip, ip))
                }
                //小票语言设置
                ConfigItem.XPYYSZ -> {

                    // An empty ticketLanguage is filled from the ticket config, or "" when that is
                    // null, so the empty-code option is selected.
                    val value = configItem.fieldNameValue?.get("ticketLanguage")?.toString()
                    if(value.isNullOrEmpty()){
                        configItem.fieldNameValue?.apply {
                            put("ticketLanguage",SSAppConfig.getTicketConfig().getTicketLanguage()?:"")
                        }
                    }


                    // After the empty-code option, each language except DEFAULT is offered as
                    // language_country; for example, language "en" with country "US" gives
                    // "en_US".
                    val list = mutableListOf(KeyValueModel(I18nUtils.getString(R.string.gen_sui_xi_tong),""))
                    LanguageConfigItem.values().forEach {
                        if(it != LanguageConfigItem.DEFAULT){
                            val name = it.languageName
                            val value = "${it.language}_${it.country}"
                            list.add(KeyValueModel(name,value))
                        }
                    }
                    selectList = list

                }


                else -> {
                }
            }
        }
        return ConfigSetItemView(getActivity(),params)
    }


    /**
     * The dialog is dismissed and any error is reported first; callBack runs on both success and
     * failure.
     */
    fun syncShopInfo(callBack:()->Unit){
        DataManager.getInstance().syncShopInfo(true) {
            ActivityManager.getInstance().dismissDialog()
            if(!it.success){
                ActivityManager.getInstance().handleHttpError(it)
            }
            callBack.invoke()
        }
    }

    fun syncProduct(){

        // A sync already in progress only shows a toast, so a second sync is not started.
        if(ProductSyncManager.getInstance().isSync()){
            toast(I18nUtils.getString(R.string.toast_product_is_sync))
            return
        }

        DialogUtils.updateProduct(this,true){ code, msg, data ->
            dismissProgress()
        }
    }

    companion object {
        /**
         * An item hidden for a non-abroad merchant returns false at once. After that, only the
         * first branch of the else-if chain whose condition matches decides the result, so branch
         * order matters; for example, on the OEM KM app the stock project rules are never reached.
         */
        fun srceenItemShow(it: ConfigItem, userModel: UserModel): Boolean {
            var canshow =true
            //非境外商户 不显示仅境外商户显示的设置
            if(!userModel.isAbroadMchntFlag){
                if(ConfigItem.onlyAbroadMchntShowItem.contains(it)){
                    return false
                }
            }

            //只有联迪的手机pos上显示
            if(it == ConfigItem.LDSMSXTSZ && !(LMAppConfig.isPhonePosProject() && "VELLEREL".equals(Build.MANUFACTURER,true))) canshow = false
            else if(it == ConfigItem.LPPYJ && (!CustomApplicaiton.isPosDevice || !LMAppConfig.isDeskProject())){
                canshow = false //只有pos上显示
            }else if(!LMAppConfig.isZZBApp() && it == ConfigItem.ZDTJTMLSP){
                canshow = false
            } else if(LMAppConfig.isOEMKMApp() && (
                        ConfigItem.kmAppNotShowItems.contains(it) || it.isTableSetting()
                                || it.isStockSetting() || it.isGeneralSetting() ||  it.isProductSetting() ||  it.isThirdPlatformSetting()
                        )){
                canshow = false
            } else if(LMAppConfig.isStockProject()){
                // On the stock project, an item is shown only if it is in neither the stock
                // exclusion list nor any of the listed setting groups.
                canshow = !ConfigItem.stockAppNotShowItems.contains(it) && !it.isTableSetting()  && !it.isGeneralSetting()  && !it.isTickeSetting() && !it.isStockSetting() && !it.isReserveSetting() && !it.isTakeOrderSetting() && !it.isVoiceSetting()
                        && !it.isThirdPlatformSetting()
            }
            else if(LMAppConfig.isOilApp() || userModel.isBusiGas) {
                canshow = !ConfigItem.oilBusiNotItems.contains(it) && !it.isSupplySetting() && !it.isTableSetting() && !it.isProductSetting() && !it.isStockSetting() && !it.isProductSetting() && !it.isReserveSetting() && !it.isThirdPlatformSetting()
            }
            else if(LMAppConfig.isDeskProject()){
                // On a POS device, only four ticket items stay among the ticket settings. On other
                // devices, every ticket setting and three more items are hidden.
                canshow = !(it.isReserveSetting() || it.isSupplySetting() || it.isStockSetting() || it.isTakeOrderSetting() || ConfigItem.dcbNotShowItems.contains(it) || it.isThirdPlatformSetting())
                if(CustomApplicaiton.isPosDevice){
                    if(it.isTickeSetting() && it != ConfigItem.XPXXSZ && it != ConfigItem.XPYYSZ
                        && it != ConfigItem.SPMCTPDY && it != ConfigItem.XPATPDY){
                        canshow = false
                    }
                }else{
                    if(it == ConfigItem.BJDYKD || it == ConfigItem.BJDYJZD || it == ConfigItem.KTDYZTDCM || it.isTickeSetting()){
                        canshow = false
                    }
                }
            }
            else if(AppGlobals.isMFDevice() && it.isTickeSetting() && (it == ConfigItem.SPMCTPDY || it == ConfigItem.XPATPDY)){
                canshow = false
            }
            else if(LMAppConfig.isRetailApp() || userModel.isRetailBusi()){
                // Shown unless the item is a table, supply or third-platform setting, or is in the
                // retail exclusion list.
                canshow =  !it.isTableSetting() && !it.isSupplySetting() && !ConfigItem.retailAppNotShowItems.contains(it) && !it.isThirdPlatformSetting()

                // The rename changes itemName on the enum constant itself, so it stays in effect
                // after this call and in other screens.
                if(it ==  ConfigItem.JZDYJD){
                    //零售下使用对应的显示名称
                    it.itemName = I18nUtils.getString(R.string.jie_zhang_dan_da_yin_zhang_shu)
                }
                if(it == ConfigItem.QCQKGWCTBQKHYXX){
                    it.itemName = I18nUtils.getString(R.string.qing_kong_gou_wu_che_tong_bu_qing_kong_hui_yuan_xin_xi)
                }
            }else if(it.isSupplySetting()){
                //非零售 隐藏供应链设置
                canshow =  false
            }else if((it == ConfigItem.SRGJRS || it == ConfigItem.QCXZZT) && !userModel.isLightBusi){
                //非轻餐商户隐藏
                canshow =  false
            }else if((it == ConfigItem.JGZJTSYT || it == ConfigItem.SYTJSHFHJG) && !(userModel.isLightBusi && !LMAppConfig.isPadProject())){
                //只有轻餐商户的非平板设备显示
                canshow =  false
            }
            else{
                // The final fallback: desk merchants hide deskBusiNotShowItems, and all other
                // merchants hide otherItemsShowItems and the table settings.
                if(userModel.isDeskBusi()){
                    canshow =  !ConfigItem.deskBusiNotShowItems.contains(it)
                }else{
                    canshow = !ConfigItem.otherItemsShowItems.contains(it) && !it.isTableSetting()
                }
            }
            return canshow
        }
    }
}
