/*
 * Backs a shop edit form: it copies one ShopSimpleInfoModel into the shared views, lets the user
 * change fields through pickers and dialogs, and writes everything back into the same model on
 * submit. shopDataModel is the shared state. Subclasses must set it (and pickImgDetegate, if used)
 * before initViews runs, because every init step reads it. Submitting runs in a fixed order:
 * validateCommonFields, buildCommonModelFields, validateAndBuildTimes, then uploadImageAndSubmit,
 * which ends in the subclass's updateShopInfo. Subclasses also decide how the country, time zone,
 * amount format, currency position and lat/lon rows are shown or hidden.
 */
package com.talvatia.pay.saas.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CountryModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.views.SelectMoreTimesView
import com.talvatia.pay.saas.views.UploadPicView
import com.talvatia.pay.translate.I18nUtils
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 店铺表单页面基类，封装共用逻辑。
 */
abstract class BaseShopFormActivity : BaseActivity() {

    // ==================== 共用 View 引用 ====================
    protected val uploadPicV: UploadPicView by lazy { findViewById(R.id.uploadPicV) }
    protected val shopNameRt: EditText by lazy { findViewById(R.id.shopNameRt) }
    protected val shopStateSw: Switch by lazy { findViewById(R.id.shopStateSw) }
    protected val sellChannelCasiherRb: CheckBox by lazy { findViewById(R.id.sellChannelCasiherRb) }
    protected val sellChannelXCXTangRb: CheckBox by lazy { findViewById(R.id.sellChannelXCXTangRb) }
    protected val sellChannelXCXWaiMaiRb: CheckBox by lazy { findViewById(R.id.sellChannelXCXWaiMaiRb) }
    protected val shopAuthDisableTv: TextView by lazy { findViewById(R.id.shopAuthDisableTv) }
    protected val rvEatInTimes: RecyclerView by lazy { findViewById(R.id.rv_eat_in_times) }
    protected val eatIntSelectTmView: SelectMoreTimesView by lazy { findViewById(R.id.eatIntSelectTmView) }
    protected val takeOutSelectTmView: SelectMoreTimesView by lazy { findViewById(R.id.takeOutSelectTmView) }
    /**
     * The internal view and state members can be reached by helper classes in the same module,
     * such as the input handler and the selection listeners built further down.
     */
    internal val shopModelEt: TextView by lazy { findViewById(R.id.shopModelEt) }
    internal val countryTv: TextView by lazy { findViewById(R.id.countryTv) }
    internal val timeZoneTv: TextView by lazy { findViewById(R.id.timeZoneTv) }
    internal val amtFormatTv: TextView by lazy { findViewById(R.id.amtFormatTv) }
    internal val currencyPositionTv: TextView by lazy { findViewById(R.id.currencyPositionTv) }
    protected val latlonTv: TextView by lazy { findViewById(R.id.latlonTv) }
    internal val shopSiteShowTv: TextView by lazy { findViewById(R.id.shopSiteShowTv) }
    internal val shopSiteTv: TextView by lazy { findViewById(R.id.shopSiteTv) }
    protected val shopContractEt: EditText by lazy { findViewById(R.id.shopContractEt) }
    protected val shopPhoneEt: EditText by lazy { findViewById(R.id.shopPhoneEt) }
    protected val sumbitTv: TextView by lazy { findViewById(R.id.sumbitTv) }

    // ==================== 共用用户信息 ====================
    protected val mUserModel: UserModel by lazy { BaseShopFormActivityUserModelProvider()!! }

    // ==================== 共用状态字段 ====================
    internal var coutryModel: CountryModel? = null
    /**
     * Holds the currently chosen time-zone entry. initAbroadData fills it, and handleTimeZoneClick
     * passes it to the picker as the preselected item; while it is null, nothing is preselected.
     */
    internal var timeZoneModel: KeyValueModel? = null
    /**
     * Copied from shopDataModel in initCommonViewValues and written back in
     * buildCommonModelFields. selectSecondClassisDialog preselects the category whose value equals
     * it.
     */
    internal var secBusiModel: String? = ""
    /**
     * Every use goes through a safe call, so while it is null the add-image action, the
     * picked-image callback and the forwarded activity results all do nothing. initUploadPic only
     * registers its listener if this is already set when initViews runs.
     */
    protected var pickImgDetegate: PickImgDetegate? = null
    /**
     * When null, each assignment through ?. is silently skipped. uploadImageAndSubmit dereferences
     * it with !!, so it must be non-null by the time the form is submitted.
     */
    internal var shopDataModel: ShopSimpleInfoModel? = null
    /**
     * Filled only once, on the first call to selectSecondClassisDialog, and reused after that.
     */
    protected var mSecCategoryList: MutableList<KeyValueModel> = arrayListOf()

    // ==================== 共用静态数据 ====================
    protected val amtFormatDataList: List<KeyValueModel> = mutableListOf(
        KeyValueModel(I18nUtils.getString(R.string.gen_sui_xi_tong), ""),
        KeyValueModel("####.## (1234.56)", "####.##"),
        KeyValueModel("#,###.## (1,234.56)", "#,###.##"),
        KeyValueModel("#.###,## (1.234,56)", "#.###,##"),
        KeyValueModel("####,## (1234,56)", "####,##"),
        KeyValueModel("# ###.## (1 234.56)", "# ###.##")
    )

    /**
     * The values "0" and "1" are what ends up in shopDataModel.currencyPosition. Display logic
     * treats "1" as the after-amount label and any other value as the before-amount label.
     */
    protected val currencyPositionDataList: List<KeyValueModel> = mutableListOf(
        KeyValueModel(I18nUtils.getString(R.string.zai_jin_e_qian), "0"),
        KeyValueModel(I18nUtils.getString(R.string.zai_jin_e_hou), "1")
    )

    /**
     * The list order is for display and differs from key order: key "2" comes first and key "1"
     * comes last. Because buildCommonModelFields joins keys in list order, selecting the first two
     * entries and the last one gives "2,3,1".
     */
    protected var weekData: List<KeyValueModel> = mutableListOf(
        KeyValueModel().apply { key = "2"; value = 2; content = I18nUtils.getString(R.string.xing_qi_yi) },
        KeyValueModel().apply { key = "3"; value = 3; content = I18nUtils.getString(R.string.xing_qi_er) },
        KeyValueModel().apply { key = "4"; value = 4; content = I18nUtils.getString(R.string.xing_qi_san) },
        KeyValueModel().apply { key = "5"; value = 5; content = I18nUtils.getString(R.string.xing_qi_si) },
        KeyValueModel().apply { key = "6"; value = 6; content = I18nUtils.getString(R.string.xing_qi_wu) },
        KeyValueModel().apply { key = "7"; value = 7; content = I18nUtils.getString(R.string.xing_qi_liu) },
        KeyValueModel().apply { key = "1"; value = 1; content = I18nUtils.getString(R.string.xing_qi_ri) }
    )

    // ==================== 抽象钩子 —— 子类实现差异 ====================

    /** 设置经纬度区域可见性 */
    protected abstract fun setLatlonVisibility(visible: Boolean)

    /** 设置国家区域可见性 */
    protected abstract fun setCountryVisibility(visible: Boolean)

    /** 设置时区区域可见性 */
    internal abstract fun setTimeZoneVisibility(visible: Boolean)

    /** 设置金额格式区域可见性 */
    internal abstract fun setAmtFormatVisibility(visible: Boolean)

    /** 设置币种位置区域可见性 */
    internal abstract fun setCurrencyPositionVisibility(visible: Boolean)

    /** 获取 PoiAroundSearchActivity 的 isCreate 参数 */
    protected open fun getPoiIsCreate(): Boolean = false

    /** 处理子类特有的点击事件 */
    protected open fun onSubViewClick(v: View?) {}

    /** 更新店铺信息 */
    protected abstract fun updateShopInfo(shopModel: ShopSimpleInfoModel)

    // ==================== 初始化入口 ====================

    /**
     * 初始化所有共用 View 的值、监听器、适配器。
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // All of these steps read shopDataModel. initAbroadVisibility comes last so its visibility
        // calls set the final state of the optional rows.
        initUploadPic()
        initAbroadData()
        initCommonViewValues()
        initWeekAdapter()
        initShopSiteListeners()
        initCommonClickListeners()
        initAbroadVisibility()
    }

    protected fun initUploadPic() {
        uploadPicV.setLoadListener(object : UploadPicView.UpLoadListener {
            override fun viewdeleteImg(uploadPicView: UploadPicView) {
                // Deleting clears the stored URL as well as the shown image, so a later submit
                // sends an empty logo.
                uploadPicView.setPicUrl("")
                uploadPicView.updateImg("")
            }

            override fun viewselectImg(uploadPicView: UploadPicView) {
                // Tapping an existing image opens a full view of the current picUrl instead of
                // replacing it.
                ShowPicActivtity.toThere(this@BaseShopFormActivity, uploadPicView.picUrl)
            }

            override fun viewAddImg(uploadPicView: UploadPicView) {
                pickImgDetegate?.showPicSelectorWindow()
            }
        })
        // Only the first picked image is used; an empty result clears the image.
        pickImgDetegate?.setSelectImgListener { picUrlList, _ ->
            uploadPicV.updateImg(if (picUrlList.isNotEmpty()) picUrlList.first() else "")
        }
    }

    protected fun initAbroadData() {
        // Only merchants flagged as abroad resolve country and time-zone labels. Both lookups are
        // asynchronous, so each label updates whenever its callback arrives.
        if (mUserModel.isAbroadMchntFlag()) {
            if (!shopDataModel?.country.isNullOrEmpty()) {
                // The first country whose countryCode equals the shop's country sets both the
                // label and coutryModel. If the call fails or nothing matches, both stay
                // unchanged.
                DataManager.getInstance().getCountryCd { countryResult ->
                    if (countryResult.success) {
                        for (c in countryResult.obj) {
                            if (c.countryCode == shopDataModel?.country) {
                                countryTv.text = c.key
                                coutryModel = c
                                break
                            }
                        }
                    }
                }
            }
            if (!shopDataModel?.timeZoneVal.isNullOrEmpty()) {
                // Entries are matched on value against timeZoneVal. For an entry with key A and
                // content B, the label reads "A(B)".
                DataManager.getInstance().querySelectObjects(77) { dicResult ->
                    if (dicResult.success) {
                        for (t in dicResult.obj) {
                            if (t.value == (shopDataModel?.timeZoneVal)) {
                                timeZoneTv.text = "${t.key}(${t.content})"
                                timeZoneModel = t
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    protected fun initCommonViewValues() {
        // Both time pickers receive the stored open-time lists, which may be null when
        // shopDataModel is null.
        eatIntSelectTmView.initData(shopDataModel?.eatInOpenTimeList)
        takeOutSelectTmView.initData(shopDataModel?.takeOutOpenTimeList)

        uploadPicV.updateImg(shopDataModel?.shopLogo)
        shopNameRt.setText(shopDataModel?.shopName)
        shopSiteShowTv.text = shopDataModel?.address

        // Comparing with == true means a null model leaves every checkbox and the switch
        // unchecked.
        sellChannelCasiherRb.setChecked(shopDataModel?.canSellByCashierApp() == true)
        sellChannelXCXTangRb.setChecked(shopDataModel?.isSellByEatIn() == true)
        sellChannelXCXWaiMaiRb.setChecked(shopDataModel?.canSellByTakeOut() == true)
        shopStateSw.setChecked(shopDataModel?.isOpen() == true)

        secBusiModel = shopDataModel?.secBusiModel

        // The secondary category is added in parentheses only for shops where isQiPaiBusi holds
        // and secBusiModel is non-empty. Every other case shows just the business label.
        if (shopDataModel?.isQiPaiBusi() == true) {
            if (!shopDataModel?.secBusiModel.isNullOrEmpty()) {
                shopModelEt.text =
                    "${ConstHelps.getBusiStr(shopDataModel?.busiModel)}(${ConstHelps.getCategoryMapName(shopDataModel?.secBusiModel)})"
            } else {
                shopModelEt.text = "${ConstHelps.getBusiStr(shopDataModel?.busiModel)}"
            }
        } else {
            shopModelEt.text = "${ConstHelps.getBusiStr(shopDataModel?.busiModel)}"
        }
        // The tag keeps the raw busiModel code, separate from the displayed label.
        // buildCommonModelFields reads it back from here.
        shopModelEt.tag = shopDataModel?.busiModel

        shopContractEt.setText(shopDataModel?.contacts)
        shopPhoneEt.setText(shopDataModel?.phone)

        // A day counts as selected when its key occurs in eatInDays. With a null model or null
        // eatInDays, every day is unselected.
        for (w in weekData) {
            val key = w.key
            w.isHandle = key != null && shopDataModel?.eatInDays?.contains(key) == true
        }

        val unit = I18nUtils.getString(R.string.jing_du_b)
        val weidu = I18nUtils.getString(R.string.wei_du_b)
        latlonTv.text = "$unit${shopDataModel?.gitu}-$weidu${shopDataModel?.titu}"
        // An empty or null format shows the same follow-system label that the first
        // amtFormatDataList entry uses.
        amtFormatTv.text =
            if (shopDataModel?.amtFormat.isNullOrEmpty()) I18nUtils.getString(R.string.gen_sui_xi_tong) else shopDataModel?.amtFormat
        currencyPositionTv.text =
            I18nUtils.getString(if (shopDataModel?.currencyPosition == "1") R.string.zai_jin_e_hou else R.string.zai_jin_e_qian)
    }

    protected fun initWeekAdapter() {
        // Flexbox lets the weekday chips wrap onto more lines.
        rvEatInTimes.layoutManager = FlexboxLayoutManager(this)
        rvEatInTimes.adapter = object : QuickAdapter<KeyValueModel>(weekData) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_open_weekdays

            @SuppressLint("SetTextI18n")
            override fun convert(holder: QuickAdapter.VH, data: KeyValueModel, position: Int) {
                holder.setText(R.id.tv_weekday, data.content)
                (holder.getView(R.id.tv_weekday) as TextView).apply {
                    // The selected state comes from isHandle, so a rebind is enough to refresh the
                    // chip's look.
                    isSelected = data.isHandle
                    setOnClickListener {
                        data.isHandle = !data.isHandle
                        // 至少保留一天，全部取消时恢复为全选
                        if (!data.isHandle && weekData.none { it.isHandle }) {
                            weekData.forEach { it.isHandle = true }
                        }
                        // The whole list is rebound because the reset above may change every row,
                        // not just the one tapped.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    protected fun initShopSiteListeners() {
        shopSiteShowTv.setOnClickListener {
            // Quick repeated taps are dropped, so at most one dialog or search screen opens.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val shopSite = shopSiteShowTv.text.toString()
            // When an address already exists, it is edited as text in an input dialog; when it is
            // empty, the user is sent to point-of-interest search to pick a location.
            if (!TextUtils.isEmpty(shopSite)) {
                DialogUtil.showInputStrDialog(
                    activity,
                    shopSite,
                    I18nUtils.getString(R.string.qing_shu_ru),
                    150,
                    I18nUtils.getString(R.string.qing_shu_ru_di_zhi),
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                    BaseShopFormActivityShopSiteInputHandler(this@BaseShopFormActivity)
                )
            } else {
                PoiAroundSearchActivity.toThere(activity, shopDataModel, getPoiIsCreate())
            }
        }

        // This row always goes to point search, even when an address is already filled in.
        shopSiteTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            PoiAroundSearchActivity.toThere(activity, shopDataModel, getPoiIsCreate())
        }
    }

    protected fun initCommonClickListeners() {
        // latlonTv has no branch in onClick, so its clicks fall through to onSubViewClick.
        countryTv.setOnClickListener(this)
        timeZoneTv.setOnClickListener(this)
        amtFormatTv.setOnClickListener(this)
        currencyPositionTv.setOnClickListener(this)
        sumbitTv.setOnClickListener(this)
        latlonTv.setOnClickListener(this)
    }

    protected fun initAbroadVisibility() {
        if (mUserModel.isAbroadMchntFlag()) {
            // Abroad shops hide lat/lon and show country, time zone and amount format. The
            // currency-position row appears only once an amount format is set. For a Chinese shop
            // the three regional rows are hidden again and timeZoneVal is cleared.
            setLatlonVisibility(false)
            setCountryVisibility(true)
            setTimeZoneVisibility(true)
            setAmtFormatVisibility(true)
            setCurrencyPositionVisibility(!shopDataModel?.amtFormat.isNullOrEmpty())
            if (shopDataModel?.isChina() == true) {
                shopDataModel?.timeZoneVal = ""
                setTimeZoneVisibility(false)
                setAmtFormatVisibility(false)
                setCurrencyPositionVisibility(false)
            }
        } else {
            // Domestic merchants see none of the regional rows and get the extra shopSiteTv entry
            // to point search.
            setCountryVisibility(false)
            setTimeZoneVisibility(false)
            setAmtFormatVisibility(false)
            setCurrencyPositionVisibility(false)
            setLatlonVisibility(false)
            shopSiteTv.visibility = View.VISIBLE
        }
    }

    // ==================== 共用 OnClick 处理 ====================

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // The base handler runs first, even for clicks that the double-click guard then drops.
        super.onClick(v)
        if (ClickUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.countryTv -> handleCountryClick()
            R.id.timeZoneTv -> handleTimeZoneClick()
            R.id.amtFormatTv -> handleAmtFormatClick()
            R.id.currencyPositionTv -> handleCurrencyPositionClick()
            R.id.sumbitTv -> sumbit()
            else -> onSubViewClick(v)
        }
    }

    protected fun handleCountryClick() {
        // The picker opens only when the country list is non-empty, with the current coutryModel,
        // if any, preselected.
        DataManager.getInstance().getCountryCd { countryResult ->
            if (countryResult.obj.isNotEmpty()) {
                val selectFragment = SelectFragment.newInstance(false)
                val countryCdModels: List<CountryModel> = countryResult.obj
                val select: ArrayList<CountryModel> = ArrayList()
                if (coutryModel != null) select.add(coutryModel!!)
                selectFragment.setData(countryCdModels, select)
                selectFragment.showNow(supportFragmentManager, "select_country")
                // The listener is attached after showNow, so the fragment must not deliver a
                // selection before this line runs.
                selectFragment.listener = BaseShopFormActivityCountrySelectedListener(this@BaseShopFormActivity)
            }
        }
    }

    protected fun handleTimeZoneClick() {
        // Inside this lambda, this refers to the activity, which is why the listener is passed
        // this directly.
        DataManager.getInstance().querySelectObjects(77) {
            if (it.obj.isNotEmpty()) {
                val selectFragment = SelectFragment.newInstance(false)
                val select: ArrayList<KeyValueModel> = ArrayList()
                if (timeZoneModel != null) select.add(timeZoneModel!!)
                selectFragment.setData(it.obj, select)
                selectFragment.showNow(supportFragmentManager, "select_time_zone")
                selectFragment.listener = BaseShopFormActivityTimeZoneSelectedListener(this)
            }
        }
    }

    protected fun handleAmtFormatClick() {
        // Example: a stored format of "#,###.##" preselects the third entry, while null or an
        // unknown value falls back to the first, follow-system entry whose value is "".
        val currencyAmtFormat = shopDataModel?.amtFormat ?: ""
        var curAmtFormat = amtFormatDataList.firstOrNull { it.value == currencyAmtFormat }
        if (curAmtFormat == null) curAmtFormat = amtFormatDataList.first()
        SelectFragment.newInstance(false, I18nUtils.getString(R.string.jin_e_xian_shi_ge_shi)).apply {
            hideSumbit = true
            setData(amtFormatDataList, mutableListOf(curAmtFormat))
            showNow(supportFragmentManager, "select_amt_format")
            listener = object : SelectFragment.OnComfirmListener {
                override fun callback(modeList: List<Any>) {
                    if (modeList.isNotEmpty()) {
                        val model = modeList.first() as KeyValueModel
                        // Choosing the follow-system entry stores "" and hides the
                        // currency-position row; any other entry shows it.
                        shopDataModel?.amtFormat = model.value as String
                        amtFormatTv.text = model.key
                        setCurrencyPositionVisibility(model.value.toString().isNotEmpty())
                    }
                }
            }
        }
    }

    protected fun handleCurrencyPositionClick() {
        // A missing position defaults to "0", which preselects the before-amount entry.
        val currencyPosition = shopDataModel?.currencyPosition ?: "0"
        var curCurrencyPosition = currencyPositionDataList.firstOrNull { it.value == currencyPosition }
        if (curCurrencyPosition == null) curCurrencyPosition = currencyPositionDataList.first()
        SelectFragment.newInstance(false, I18nUtils.getString(R.string.huo_bi_fu_hao_wei_zhi)).apply {
            hideSumbit = true
            setData(currencyPositionDataList, mutableListOf(curCurrencyPosition))
            showNow(supportFragmentManager, "select_currency_position")
            listener = object : SelectFragment.OnComfirmListener {
                override fun callback(modeList: List<Any>) {
                    if (modeList.isNotEmpty()) {
                        val model = modeList.first() as KeyValueModel
                        shopDataModel?.currencyPosition = model.value as String
                        currencyPositionTv.text = model.key
                    }
                }
            }
        }
    }

    // ==================== 共用提交逻辑 ====================

    protected open fun sumbit() {
        // Model fields are written before the time ranges are checked. A time-range failure
        // therefore stops submission but leaves those fields already changed on shopDataModel.
        if (!validateCommonFields()) return
        buildCommonModelFields()
        if (!validateAndBuildTimes()) return
        uploadImageAndSubmit()
    }

    /** 校验共用字段，返回 false 表示校验失败 */
    protected fun validateCommonFields(): Boolean {
        // Fields are checked in order: phone, site, contact, name, then business model. The first
        // empty one shows its hint and stops the rest, because && short-circuits.
        if (checkValue(shopPhoneEt) &&
            checkValue(shopSiteShowTv) &&
            checkValue(shopContractEt) &&
            checkValue(shopNameRt) &&
            checkValue(shopModelEt)
        ) {
            // Eat-in time rows are checked before take-out rows, and only the first incomplete
            // picker shows its hint.
            if (!eatIntSelectTmView.isAllViewSelected()) {
                AppInfoUtils.toast(eatIntSelectTmView.getHintTxt())
                return false
            }
            if (!takeOutSelectTmView.isAllViewSelected()) {
                AppInfoUtils.toast(takeOutSelectTmView.getHintTxt())
                return false
            }
            return true
        }
        return false
    }

    /** 将 View 上的共用字段填充到 shopDataModel */
    protected fun buildCommonModelFields() {
        // Each checkbox and the switch become flag strings: "01" when checked and "00" when not.
        shopDataModel?.openState = if (shopStateSw.isChecked()) "01" else "00"
        shopDataModel?.reserve1 = if (sellChannelCasiherRb.isChecked()) "01" else "00"
        shopDataModel?.eatInState = if (sellChannelXCXTangRb.isChecked()) "01" else "00"
        shopDataModel?.takeOut = if (sellChannelXCXWaiMaiRb.isChecked()) "01" else "00"

        // The tag set in initCommonViewValues is cast to String, so any other tag type would throw
        // here.
        if (shopModelEt.tag != null) {
            shopDataModel?.busiModel = shopModelEt.tag as String
        }
        shopDataModel?.shopName = shopNameRt.text.toString()
        shopDataModel?.contacts = shopContractEt.text.toString()
        shopDataModel?.address = shopSiteShowTv.text.toString()
        shopDataModel?.phone = shopPhoneEt.text.toString()
        shopDataModel?.secBusiModel = secBusiModel

        // The net effect is that a null amtFormat becomes "" and any other value stays as it is.
        if (!shopDataModel?.amtFormat.isNullOrEmpty()) {
            shopDataModel?.amtFormat = shopDataModel?.amtFormat
        } else {
            shopDataModel?.amtFormat = ""
        }

        // A Chinese shop with a city set has its time zone cleared and its currency position
        // forced to "1", whatever was picked.
        if (!shopDataModel?.cityId.isNullOrEmpty() && shopDataModel?.isChina() == true) {
            shopDataModel?.timeZoneVal = ""
            shopDataModel?.currencyPosition = "1"
        }

        // Selected keys are joined with commas in list order, and the trailing comma is removed.
        // If nothing is selected, eatInDays becomes "".
        val eatInDays = StringBuilder()
        for (w in weekData) {
            if (w.isHandle) eatInDays.append(w.key).append(",")
        }
        shopDataModel?.eatInDays = eatInDays.toString().removeSuffix(",")
    }

    /** 校验并构建堂食/外卖时间段，返回 false 表示有交叉 */
    protected fun validateAndBuildTimes(): Boolean {
        val canSelect = eatIntSelectTmView.getSelectedTimes()
        if (eatIntSelectTmView.hasOverlappingTimeRanges(canSelect)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tang_shi_ying_ye_shi_jian_duan_you_jiao_cha_dqing_zhong_xin_xuan_ze))
            return false
        }
        // The eat-in list is saved before take-out is checked, so a take-out overlap returns false
        // with the eat-in times already written.
        shopDataModel?.eatInOpenTimeList = canSelect

        val selectedTimes = takeOutSelectTmView.getSelectedTimes()
        if (takeOutSelectTmView.hasOverlappingTimeRanges(selectedTimes)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wai_mai_ying_ye_shi_jian_duan_you_jiao_cha_dqing_zhong_xin_xuan_ze))
            return false
        }
        shopDataModel?.takeOutOpenTimeList = selectedTimes
        return true
    }

    /** 上传图片 → 提交 */
    protected fun uploadImageAndSubmit() {
        ActivityManager.getInstance().showDialog()
        // A non-empty picUrl that does not start with "http" is treated as a local file and
        // uploaded first. Remote URLs and empty values are passed through as the logo unchanged.
        if (!TextUtils.isEmpty(uploadPicV.picUrl) && !uploadPicV.picUrl.startsWith("http")) {
            val files: MutableList<HttpFile> = ArrayList()
            val file = HttpFile()
            file.setFilePath(uploadPicV.picUrl)
            // The file goes out under the multipart key "file".
            file.setKey("file")
            files.add(file)
            DataManager.getInstance().uploadFile(files, object : OnDataListener<Any?> {
                override fun callBack(status: HttpStatus<Any?>) {
                    if (status.success) {
                        // On success, the returned object is taken as the new logo URL and updates
                        // both the view and the model.
                        val logoUrl: String = status.obj as String
                        uploadPicV.updateImg(logoUrl)
                        shopDataModel?.shopLogo = logoUrl
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                    // updateShopInfo runs even when the upload fails, after the error toast, with
                    // shopLogo left as it was.
                    updateShopInfo(shopDataModel!!)
                }
            })
        } else {
            shopDataModel?.shopLogo = uploadPicV.picUrl
            updateShopInfo(shopDataModel!!)
        }
    }

    // ==================== 工具方法 ====================

    @SuppressLint("SetTextI18n")
    protected fun checkValue(textView: TextView): Boolean {
        // An empty field shows its own hint as the toast and falls back to a generic prompt when
        // the hint is empty.
        if (TextUtils.isEmpty(textView.text)) {
            var hint: String = textView.hint.toString()
            if (TextUtils.isEmpty(hint))
                hint = I18nUtils.getString(R.string.qing_shu_ru)
            AppInfoUtils.toast(hint)
            return false
        }
        return true
    }

    /** 经营类目选择 Fragment */
    internal fun selectSecondClassisDialog(callback: (String) -> Unit) {
        // The picker lists the categories from busiModel_12_SendBusi_list, labelled through
        // getCategoryMapName, with the current secBusiModel preselected when it is set.
        val selectMTReasonFragment = SelectFragment.newInstance(false, I18nUtils.getString(R.string.qing_xuan_ze_jing_ying_lei_mu))
        if (mSecCategoryList.isEmpty()) {
            for (b in AppConst.SecBusiModel.busiModel_12_SendBusi_list) {
                mSecCategoryList.add(KeyValueModel(ConstHelps.getCategoryMapName(b), b))
            }
        }
        val lists = ArrayList<KeyValueModel>()
        if (!TextUtils.isEmpty(secBusiModel)) {
            for (mt in mSecCategoryList) {
                if (mt.value == secBusiModel) {
                    lists.add(mt)
                }
            }
        }
        selectMTReasonFragment.setData(mSecCategoryList, lists)
        selectMTReasonFragment.showNow(supportFragmentManager, "select_mnh_busi_category")
        // The chosen value reaches the caller through callback; this method does not update
        // secBusiModel itself.
        selectMTReasonFragment.listener = BaseShopFormActivitySecondClassSelectedListener(callback)
    }

    // ==================== 生命周期共用 ====================

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The image delegate is told about focus changes as well, when it exists.
        this.pickImgDetegate?.onWindowFocusChanged(hasFocus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 carries a point picked from search; every other result is forwarded to
        // the image delegate.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The point is read from the "select_point" extra; a cancelled result or a missing
                // point leaves the model untouched.
                val poiItem = data?.getParcelableExtra<PoiItem>("select_point")
                if (poiItem != null) {
                    shopDataModel?.provCd = poiItem.getProvinceCode()
                    // Note that regionCd is taken from the point's type code, not from an area
                    // code.
                    shopDataModel?.regionCd = poiItem.getTypeCode()
                    shopDataModel?.countyCd = poiItem.getAdCode()
                    shopDataModel?.cityId = poiItem.getCityCode()
                    shopDataModel?.cityName = poiItem.getCityName()
                    // Latitude goes into titu and longitude into gitu, matching the order
                    // initCommonViewValues uses for the lat/lon label.
                    shopDataModel?.titu = poiItem.latLonPoint.latitude.toString()
                    shopDataModel?.gitu = poiItem.latLonPoint.longitude.toString()
                    // The point's snippet replaces the address, and the address view is updated so
                    // a later submit sends this text.
                    shopDataModel?.address = poiItem.getSnippet()
                    shopSiteShowTv.text = shopDataModel?.address
                }
            }
        } else {
            pickImgDetegate?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
