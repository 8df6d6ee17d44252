/*
 * Shows the accounts bound to the openId held in a WxLoginInfo and logs in with the account or
 * shop the user picks. onCreate takes that login info from the launch model or, failing that, from
 * a storage cache. initViews wires the listeners and loads the region tree once. loadData then
 * runs on every onResume, after each debounced change to the search text, and when the region
 * popup is confirmed; it refills mList and rebuilds the expandable list. Clicks on a group or a
 * child pass the chosen account and an optional ShopInfoModel to loginDelegate.wxLogin. The
 * selected region codes are shared state: the popup writes them and loadData sends them as the
 * query filter.
 */
package com.talvatia.pay.saas.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.SelectVxShopAdapter
import com.talvatia.pay.saas.adapter.SelectVxShopAdapter.OnActionListener
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentWxSelectAccountBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager
import com.talvatia.pay.saas.model.RegionTreeModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.model.WxLoginInfo
import com.talvatia.pay.saas.model.WxUserInfo
import com.talvatia.pay.saas.activity.login.SelectAccountActivityDistrictAdapter as DistrictAdapter
import com.talvatia.pay.saas.activity.login.SelectAccountActivityRegionAdapter as RegionAdapter
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable

//微信登陆
class SelectAccountActivity : BaseActivity() {

    /**
     * Holds wxLoginInfo, whose openId both queries need, and performs the final login once an
     * account or shop has been chosen.
     */
    lateinit var loginDelegate: LoginDelegate


    lateinit var binding: FragmentWxSelectAccountBinding

    /**
     * Read only in loadData, where its mchntCd and shopId decide which group or child gets
     * highlighted; when it is null, its fields compare as null.
     */
    val mUserModel: UserModel? by lazy(SelectAccountUserModelProvider)

    var adapter: SelectVxShopAdapter? = null

    /**
     * Copied from the "_index" extra and passed unchanged to every wxLogin call.
     */
    var fromLogin = false

    /**
     * The same list instance is handed to the adapter and indexed by the click handlers, so
     * loadData clears and refills it in place instead of replacing it.
     */
    var mList: MutableList<WxUserInfo> = arrayListOf()

    /**
     * Province-to-city-to-district tree filled by loadShopData; while it is empty, the region
     * popup refuses to open.
     */
    var mRegionList: MutableList<RegionTreeModel> = arrayListOf()

    /**
     * A null code means no limit at that level; these values survive closing the popup, so
     * reopening it restores the previous choice.
     */
    private var selectedProvinceCode: String? = null
    private var selectedCityCode: String? = null
    /**
     * District codes allow several selections at once; an empty list means no district filter.
     */
    private val selectedCountyCdList: MutableList<String> = arrayListOf()
    /**
     * Keeps the last shown popup so a second tap can close it and onPause can dismiss it.
     */
    private var mRegionFilterPopup: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this@SelectAccountActivity, true, Color.WHITE, false)
        binding = FragmentWxSelectAccountBinding.inflate(layoutInflater)
        loginDelegate = LoginDelegate(this)
        // The safe cast yields null when the model is not a WxLoginInfo, which sends control to
        // the cache fallback below.
        loginDelegate.wxLoginInfo = getModel() as? WxLoginInfo
        fromLogin = intent.getBooleanExtra("_index", false)
        // This clears the list only on the model from the intent; an instance loaded from the
        // cache below keeps its own bindMchntList.
        loginDelegate.wxLoginInfo?.bindMchntList = null
        if (loginDelegate.wxLoginInfo == null) {
            // Fallback for when no usable model came with the intent; if the cache is empty too,
            // wxLoginInfo stays null and both queries skip their requests.
            val cache = FyStorage.getCache<WxLoginInfo>("cache_login_vx_info")
            loginDelegate.wxLoginInfo = cache
        }
        setContentView(binding.root)
    }


    override fun initViews() {
        AliyunVerityCodeManager.getInstance().init(mRootView)
        binding.titleBar.setLeftClickListener { v ->
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            finish()
        }

        binding.llRegionFilter.setOnClickListener { v ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            showRegionSelectPopup()
        }
        binding.inclueSearch.searchDeleteIv.setOnClickListener {
            binding.inclueSearch.searchEt.setText("")
        }

        binding.inclueSearch.searchEt.inputType = EditorInfo.TYPE_CLASS_TEXT //类型
        binding.inclueSearch.searchEt.hint = I18nUtils.getString(R.string.qing_shu_ru_shang_hu_ming_cheng_gshang_hu_bian_hao_gmen_dian_ming_cheng_gmen_dian_id)
        binding.inclueSearch.searchEt.setImeActionLabel(I18nUtils.getString(R.string.done), EditorInfo.IME_ACTION_DONE)
        // Always returns true, so every editor action is consumed; doWhichOperation only logs, and
        // searching is driven by text changes instead.
        binding.inclueSearch.searchEt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            doWhichOperation(actionId) //actionId就是可以判断用户点击的是回车还是后退
            true
        })
        // Debounce: each change cancels the pending message 0 and posts a new one. Clearing the
        // text reloads after 10 ms; typing waits 500 ms, so quickly typing three characters yields
        // a single query 500 ms after the last one.
        binding.inclueSearch.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                mHander.removeMessages(0)
                if (TextUtils.isEmpty(text)) {
                    mHander.sendEmptyMessageDelayed(0, 10)
                } else {
                    mHander.sendEmptyMessageDelayed(0, 500)
                }
            }
        })
        adapter = SelectVxShopAdapter()
        adapter?.onActionListener = (object : OnActionListener {
            // Toggles a group between expanded and collapsed; it only acts when pindex passes the
            // size check against mList.
            override fun expandOrCollapseGroup(pindex: Int) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                if (pindex <= mList.size) {
                    if (binding.accountRw.isGroupExpanded(pindex)) {
                        binding.accountRw.collapseGroup(pindex)
                    } else {
                        binding.accountRw.expandGroup(pindex)
                    }
                }
            }

            // Three cases choose the shop sent to wxLogin: a single-shop account with shops uses
            // its first shop, a shop-role account gets a ShopInfoModel built from its own shopId
            // and shopName, and any other account logs in with no shop.
            override fun selectParent(index: Int) {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                if (index <= mList.size) {
                    val wxUserInfo = mList[index]
                    if (wxUserInfo.isSingleShop() && wxUserInfo.shopInfoList.isNotEmpty()) {
                        val shopInfoModel = wxUserInfo.shopInfoList.first()
                        loginDelegate.wxLogin(wxUserInfo.openId, wxUserInfo.account, shopInfoModel, fromLogin)
                    } else {
                        if (wxUserInfo.isShopRole()) {
                            val shopInfoModel = ShopInfoModel()
                            // The account's shopId is a string, while ShopInfoModel stores it as a
                            // Long.
                            shopInfoModel.shopId = wxUserInfo.shopId.toLong()
                            shopInfoModel.shopName = wxUserInfo.shopName
                            loginDelegate.wxLogin(wxUserInfo.openId, wxUserInfo.account, shopInfoModel, fromLogin)
                        } else {
                            loginDelegate.wxLogin(wxUserInfo.openId, wxUserInfo.account, null, fromLogin)
                        }
                    }
                }
            }
        })
        adapter?.setList(mList, false)
        binding.accountRw.setAdapter(adapter)
        // A child row is one shop of the group's account; the handler returns true in every case,
        // so the list does no default handling of child clicks.
        binding.accountRw.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnChildClickListener true
            }
            // Checks that the group exists in mList and has shops before childPosition is used to
            // index shopInfoList.
            if (mList.size > groupPosition && mList[groupPosition].shopInfoList.size > 0) {
                val wxUserInfo = mList[groupPosition]
                val shopInfoModel = wxUserInfo.shopInfoList[childPosition]
                loginDelegate.wxLogin(wxUserInfo.openId, wxUserInfo.account, shopInfoModel, fromLogin)
            }
            true
        }
        binding.bindOtherAccountTv.setOnClickListener { v ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            BindAccountActivity.toThere(getActivity(), loginDelegate.wxLoginInfo)
        }
        // The region tree is loaded once here, while the account list reloads on every onResume.
        loadShopData()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the init call in onResume, and dismissing the popup keeps it from staying
        // attached while the activity is in the background.
        AliyunVerityCodeManager.getInstance().release()
        mRegionFilterPopup?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //点击enter后根据actionId打印日志
    fun doWhichOperation(actionId: Int) {
        when (actionId) {
            EditorInfo.IME_ACTION_UNSPECIFIED -> Log.e("BALLACK", "IME_ACTION_UNSPECIFIED")
            EditorInfo.IME_ACTION_NONE -> Log.e("BALLACK", "IME_ACTION_NONE")
            EditorInfo.IME_ACTION_GO -> Log.e("BALLACK", "IME_ACTION_GO")
            EditorInfo.IME_ACTION_SEARCH -> Log.e("BALLACK", "IME_ACTION_SEARCH")
            EditorInfo.IME_ACTION_SEND -> Log.e("BALLACK", "IME_ACTION_SEND")
            EditorInfo.IME_ACTION_NEXT -> Log.e("BALLACK", "IME_ACTION_NEXT")
            EditorInfo.IME_ACTION_DONE -> Log.e("BALLACK", "IME_ACTION_DONE")
            EditorInfo.IME_ACTION_PREVIOUS -> Log.e("BALLACK", "IME_ACTION_PREVIOUS")
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        AliyunVerityCodeManager.getInstance().init(mRootView)
        // The dialog opens only when loadData will actually send a request, because dismissDialog
        // runs only in that request's callback.
        if (loginDelegate.wxLoginInfo?.openId != null) {
            ActivityManager.getInstance().showDialog()
        }
        loadData()
    }

    /**
     * Queries the bound accounts using the openId, the current search text and the region filter,
     * then rebuilds the list and highlights the current merchant or shop.
     */
    fun loadData() {
        if (loginDelegate.wxLoginInfo != null) {
            val openId = loginDelegate.wxLoginInfo?.openId
            if (openId != null) {
                val searchText = binding.inclueSearch.searchEt.text.toString()
                val provinceCode = selectedProvinceCode
                val cityCode = selectedCityCode
                // This refers to the same list the popup edits, not a snapshot of it.
                val countyCdList = selectedCountyCdList
                DataManager.getInstance().queryVXBindUser(openId, searchText, provinceCode, cityCode, countyCdList, object : OnDataListener<List<WxUserInfo>> {
                    override fun callBack(httpStatus: HttpStatus<List<WxUserInfo>>?) {
                        ActivityManager.getInstance().dismissDialog()
                        // The list is cleared before the status is checked, so a failed or empty
                        // response leaves mList empty and shows the no-data view.
                        mList.clear()
                        if (httpStatus !=null &&  httpStatus.success) {
                            if (httpStatus.obj != null) {
                                mList.addAll(httpStatus.obj!!)
                            }
                        }
                        // The view updates below are posted to the UI thread.
                        runOnUiThread {
                            val hasFilter = !TextUtils.isEmpty(selectedProvinceCode) ||
                                    !TextUtils.isEmpty(selectedCityCode) ||
                                    selectedCountyCdList.isNotEmpty()
                            adapter?.setList(mList, hasFilter)
                            // Groups with several shops are expanded and the rest are collapsed;
                            // for example, [A with 3 shops, B single-shop] expands group 0 and
                            // collapses group 1.
                            var index = 0
                            for (wxUserInfo in mList) {
                                val group = index ++
                                if (wxUserInfo.shopInfoList.isNotEmpty() && !wxUserInfo.isSingleShop()) {
                                    binding.accountRw.expandGroup(group)
                                } else {
                                    binding.accountRw.collapseGroup(group)
                                }
                            }
                            if (mList.isNotEmpty()) {
                                binding.noDataView.visibility = View.GONE
                                binding.accountRw.visibility = View.VISIBLE
                                // Defaults select group 0 with no child when no entry matches the
                                // user's merchant.
                                var groupIndex = 0
                                var childIndex = -1
                                var isCollect = true
                                var index = 0
                                for (wxUserInfo in mList) {
                                    val group = index++
                                    if (wxUserInfo.mchntCd == mUserModel?.mchntCd) {
                                        if (wxUserInfo.isSingleShop()) {
                                            // Assigns false here, because isSingleShop() is true
                                            // in this branch.
                                            isCollect = !wxUserInfo.isSingleShop()
                                        } else if (TextUtils.isEmpty(mUserModel?.shopId)
                                            || "0" == mUserModel?.shopId
                                        ) {
                                            // Assigns true here, because the single-shop case was
                                            // already handled above.
                                            isCollect = !wxUserInfo.isSingleShop()
                                        } else if (mUserModel?.shopId != wxUserInfo.shopId) {
                                            if (wxUserInfo.shopInfoList.isNotEmpty()) {
                                                // For example, with user shopId "12" and shops with
                                                // ids 7 and 12, childIndex becomes 1, and the call
                                                // below is setSelectedChild(groupIndex, 1, true).
                                                var index = 0
                                                for (info in wxUserInfo.shopInfoList) {
                                                    if (mUserModel?.shopId == info.shopId.toString()) {
                                                        childIndex = index
                                                        break
                                                    }
                                                    index++
                                                }
                                            }
                                            // 未匹配到门店时继续查找下一个商户
                                            if (childIndex == -1) {
                                                continue
                                            }
                                        } else {
                                            isCollect = false
                                        }
                                        groupIndex = group
                                        break
                                    }
                                }
                                // Without a child match, the group recorded for the merchant is
                                // selected, or group 0 when no merchant matched.
                                if (childIndex == -1) {
                                    binding.accountRw.setSelectedGroup(groupIndex)
                                } else {
                                    binding.accountRw.setSelectedChild(groupIndex, childIndex, isCollect)
                                }
                            } else {
                                binding.noDataView.visibility = View.VISIBLE
                                binding.accountRw.visibility = View.GONE
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 显示地区筛选弹窗
     */
    private fun showRegionSelectPopup() {
        // Returns silently while the region tree has not loaded or came back empty.
        if (mRegionList.isEmpty()) {
            return
        }

        // 如果已经显示，则关闭
        if (mRegionFilterPopup != null && mRegionFilterPopup!!.isShowing) {
            mRegionFilterPopup!!.dismiss()
            return
        }

        // 加载布局
        val popupView = layoutInflater.inflate(R.layout.dialog_select_region, null)
        val lvProvince = popupView.findViewById<ListView>(R.id.lvProvince)
        val lvCity = popupView.findViewById<ListView>(R.id.lvCity)
        val lvDistrict = popupView.findViewById<ListView>(R.id.lvDistrict)
        val presdBtn = popupView.findViewById<TextView>(R.id.tvReset)
        val submitBtn = popupView.findViewById<TextView>(R.id.tvConfirm)

        // 初始化省份列表（带“不限”）
        val provinceList: MutableList<RegionTreeModel> = arrayListOf<RegionTreeModel>()
        val provinceAll = RegionTreeModel()
        provinceAll.code = ""
        provinceAll.name = I18nUtils.getString(R.string.bu_xian)
        provinceList.add(provinceAll)
        provinceList.addAll(mRegionList)
        lvProvince.adapter = RegionAdapter(this@SelectAccountActivity, provinceList, selectedProvinceCode)

        // 初始化市列表和区县列表
        var cityList: MutableList<RegionTreeModel> = arrayListOf<RegionTreeModel>()
        var districtList: List<RegionTreeModel> = emptyList()

        // 根据已选省份加载市列表
        val currentProvince = mRegionList.firstOrNull { it.code == selectedProvinceCode }
        val cityAll = RegionTreeModel()
        cityAll.code = ""
        cityAll.name = I18nUtils.getString(R.string.bu_xian)
        cityList.add(cityAll)
        cityList.addAll(currentProvince?.children ?: emptyList())
        lvCity.adapter = RegionAdapter(this@SelectAccountActivity, cityList, selectedCityCode)

        // 根据已选市加载区县列表
        val currentCity = currentProvince?.children?.firstOrNull { it.code == selectedCityCode }
        districtList = currentCity?.children ?: emptyList()
        // 区县列表 - 添加"不限"选项
        val districtAll = RegionTreeModel()
        districtAll.code = ""
        districtAll.name = I18nUtils.getString(R.string.bu_xian)
        districtAll.shopCount = 0
        val districtItems: MutableList<RegionTreeModel> = arrayListOf<RegionTreeModel>()
        districtItems.add(districtAll)

        // 添加实际的区县
        districtItems.addAll(districtList)

        // 创建自定义适配器并传入当前已选中的区县代码
        val districtAdapter = DistrictAdapter(this, districtItems, selectedCountyCdList.toList())
        lvDistrict.adapter = districtAdapter
        // 当只有“不限”选项时，设置为单选模式，以使 SINGLE_CHOICE 生效
        lvDistrict.choiceMode = if (districtItems.size <= 1) ListView.CHOICE_MODE_SINGLE else ListView.CHOICE_MODE_MULTIPLE

        // 刷新市列表
        fun refreshCityList(province: RegionTreeModel?) {
            cityList.clear()
            // 添加“不限”选项
            val cityAll = RegionTreeModel()
            cityAll.code = ""
            cityAll.name = I18nUtils.getString(R.string.bu_xian)
            cityList.add(cityAll)
            cityList.addAll(province?.children ?: emptyList())
            lvCity.adapter = RegionAdapter(this@SelectAccountActivity, cityList, selectedCityCode)
            // 清空区县列表，但也添加“不限”
            districtList = emptyList()
            val districtAll = RegionTreeModel()
            districtAll.code = ""
            districtAll.name = I18nUtils.getString(R.string.bu_xian)
            districtAll.shopCount = 0
            districtAdapter.data = listOf(districtAll)
            districtAdapter.selectedCodes = selectedCountyCdList.toList()
            districtAdapter.notifyDataSetChanged()
            lvDistrict.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        }
        // 刷新区县列表
        fun refreshDistrictList(city: RegionTreeModel?) {
            districtList = city?.children ?: emptyList()
            val list: MutableList<RegionTreeModel> = arrayListOf<RegionTreeModel>()
            // 确保"不限"选项在列表的第一位
            val districtAll = RegionTreeModel()
            districtAll.code = ""
            districtAll.name = I18nUtils.getString(R.string.bu_xian)
            districtAll.shopCount = 0
            list.add(districtAll)
            list.addAll(districtList)
            districtAdapter.data = list
            districtAdapter.selectedCodes = selectedCountyCdList.toList()
            districtAdapter.notifyDataSetChanged()
            lvDistrict.choiceMode = if (list.size > 1) ListView.CHOICE_MODE_MULTIPLE else ListView.CHOICE_MODE_SINGLE
        }

        // 省份点击
        lvProvince.onItemClickListener = OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val selected = provinceList.getOrNull(position)
            selectedProvinceCode = if (selected != null && !selected.code.isNullOrEmpty()) selected.code else null
            selectedCityCode = null
            selectedCountyCdList.clear()
            (lvProvince.adapter as? RegionAdapter)?.let {
                it.selectedCode = selectedProvinceCode
                it.notifyDataSetChanged()
            }
            refreshCityList(if (selected == null || selected.code.isNullOrEmpty()) null else selected)
            refreshDistrictList(null)
        }

        // 市点击
        lvCity.onItemClickListener = OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            val selected = cityList.getOrNull(position)
            selectedCityCode = if (selected != null && !selected.code.isNullOrEmpty()) selected.code else null
            selectedCountyCdList.clear()
            (lvCity.adapter as? RegionAdapter)?.let {
                it.selectedCode = selectedCityCode
                it.notifyDataSetChanged()
            }
            refreshDistrictList(if (selected == null || selected.code.isNullOrEmpty()) null else selected)
        }

        // 区县点击
        lvDistrict.onItemClickListener = OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            if (position == 0) {
                selectedCountyCdList.clear()
            } else {
                // Position 0 is "不限", so subtract 1 to get the actual district
                val selected = districtList.getOrNull(position - 1)
                selected?.code?.let { code ->
                    if (selectedCountyCdList.contains(code)) {
                        selectedCountyCdList.remove(code)
                    } else {
                        selectedCountyCdList.add(code)
                    }
                }
            }
            districtAdapter.selectedCodes = selectedCountyCdList.toList()
            districtAdapter.notifyDataSetChanged()
        }

        // 重置按钮
        presdBtn.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            selectedProvinceCode = null
            selectedCityCode = null
            selectedCountyCdList.clear()
            districtList = emptyList()
            lvProvince.adapter = RegionAdapter(this@SelectAccountActivity, provinceList, selectedProvinceCode)
            // 刷新市列表
            cityList.clear()
            val cityAll = RegionTreeModel()
            cityAll.code = ""
            cityAll.name = I18nUtils.getString(R.string.bu_xian)
            cityList.add(cityAll)
            lvCity.adapter = RegionAdapter(this@SelectAccountActivity, cityList, selectedCityCode)
            // 刷新区县列表
            val districtAll = RegionTreeModel()
            districtAll.code = ""
            districtAll.name = I18nUtils.getString(R.string.bu_xian)
            districtAll.shopCount = 0
            districtAdapter.data = listOf(districtAll)
            districtAdapter.selectedCodes = selectedCountyCdList.toList()
            districtAdapter.notifyDataSetChanged()
            lvDistrict.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        }

        // 确定按钮
        submitBtn.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            mRegionFilterPopup?.dismiss()
            val hasSelection = !TextUtils.isEmpty(selectedProvinceCode) ||
                    !TextUtils.isEmpty(selectedCityCode) ||
                    selectedCountyCdList.isNotEmpty()
            if (hasSelection) {
                val displayText = StringBuilder()
                val provinceModel: RegionTreeModel? = if (selectedProvinceCode.isNullOrEmpty()) null else mRegionList.firstOrNull { it.code == selectedProvinceCode }
                val provinceName = if (provinceModel == null) null else provinceModel.name
                if (!provinceName.isNullOrEmpty()) {
                    displayText.append(provinceName)
                }
                val cityModel: RegionTreeModel? = if (selectedCityCode.isNullOrEmpty()) null else mRegionList.firstOrNull { it.code == selectedProvinceCode }?.children?.firstOrNull { it.code == selectedCityCode }
                val cityName = if (cityModel == null) null else cityModel.name
                // A city whose name equals its province's name is left out of the label, so the
                // same name does not appear twice.
                if (!cityName.isNullOrEmpty() && cityName != provinceName) {
                    if (displayText.isNotEmpty()) {
                        displayText.append("-")
                    }
                    displayText.append(cityName)
                }
                // 构建区县显示文本
                if (selectedCountyCdList.isNotEmpty()) {
                    val provinceModel = mRegionList.firstOrNull { it.code == selectedProvinceCode }
                    val cityModel = provinceModel?.children?.firstOrNull { it.code == selectedCityCode }
                    val districtNames = mutableListOf<String>()
                    selectedCountyCdList.forEach { code ->
                        val districtModel = cityModel?.children?.firstOrNull { it.code == code }
                        districtModel?.name?.let { districtNames.add(it) }
                    }
                    if (districtNames.isNotEmpty()) {
                        if (displayText.isNotEmpty()) {
                            displayText.append("-")
                        }
                        displayText.append(districtNames.joinToString("、"))
                    }
                }
                // If no selected code resolves to a name, the label is hidden even though the
                // filter codes are still sent.
                if (displayText.isNotEmpty()) {
                    binding.regionFilterTv.text = displayText.toString()
                    binding.regionFilterTv.visibility = View.VISIBLE
                } else {
                    binding.regionFilterTv.visibility = View.GONE
                }
            } else {
                binding.regionFilterTv.visibility = View.GONE
            }

            loadData()
        }

        // 创建PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))

        // 弹窗在搜索栏下方
        popupWindow.showAsDropDown(binding.inclueSearch.root)
        mRegionFilterPopup = popupWindow
    }

    /**
     * Appends the region tree for the openId to mRegionList; on failure the list stays empty and
     * the region button does nothing.
     */
    fun loadShopData() {
        if (loginDelegate.wxLoginInfo != null) {
            val openId = loginDelegate.wxLoginInfo?.openId
            if (openId != null) {
                DataManager.getInstance().queryVXBindUserShopDistrubtion(openId
                ) { httpStatus ->
                    if (httpStatus.success) {
                        val list = httpStatus.obj
                        if(list != null){
                            mRegionList.addAll(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every message, whatever its what value, triggers loadData after normal dispatch; the text
     * watcher only posts what 0, and it removes any pending one first.
     */
    val mHander: Handler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            loadData()
        }
    }

    companion object {
        /**
         * Starts this screen with the login info as "_model" and the flag as "_index", the extra
         * that onCreate reads into fromLogin.
         */
        fun toThere(activity: Activity, wxLoginInfo: WxLoginInfo?, fromLogin: Boolean) {
            val intent = Intent()
            intent.setClass(activity, SelectAccountActivity::class.java)
            intent.putExtra("_model", wxLoginInfo as Serializable?)
            intent.putExtra("_index", fromLogin)
            activity.startActivity(intent)
        }
    }
}
