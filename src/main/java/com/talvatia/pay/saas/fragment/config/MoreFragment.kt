/*
 * Builds the "more" screen: a menu list whose entries depend on app-type flags, the user's roles
 * and permission checks, and a header showing the shop or merchant name, account role, business
 * mode, secondary category and logo. onViewCreated binds the views, then initData fills the list
 * and, inside a coroutine, decides whether the business labels are editable. Shop-level users edit
 * through selectSecondClassisDialog and quickUpdateShopBusi. Merchant-level users without a shop
 * first await queryMnhInfo, then edit through SelectFragment or MnhInfoFragment and saveMnhInfo.
 * The shared isShopInfo flag and the mUserModel and mMchntInfoModel fields carry state between
 * these paths, and a SYNC_SHOP_DATA event or onResume refreshes the screen.
 */
package com.talvatia.pay.saas.fragment.config

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.models.MoreItemModel
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.MnhInfoFragment
import com.talvatia.pay.saas.adapter.MoreRvAdapter
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DownloadManager
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.MchntInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FileUtils
import com.talvatia.pay.saas.utils.RoundedBackgroundSpan
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.DisplayUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.MenuId

/**
 * 功能描述： 更多
 */
class MoreFragment : BaseFragment() {

    /**
     * Header views start as null and are assigned in initViews, so every later access either goes
     * through ?. or asserts with !!.
     */
    private var shopImageIv: ImageView? = null
    private var shopNameTv: TextView? = null
    private var shopPeopleTv: TextView? = null
    private var excondClassBusiTv: TextView? = null
    private var shopBusiTv: TextView? = null

    /**
     * Bound to the view with id editTv, this is hidden at the start of each initData and shown
     * only after the merchant info query returns a model.
     */
    public var editIv: ImageView? = null
    private var moreRv: RecyclerView? = null
    /**
     * The adapter lives on the fragment rather than the view, so it is created once and reattached
     * if the view is rebuilt.
     */
    private var mMoreAdapter: MoreRvAdapter? = null
    /**
     * Holds the most recently opened merchant info dialog so that a successful saveMnhInfo can
     * dismiss it.
     */
    var mMnhInfoFragment: MnhInfoFragment? = null
    /**
     * Snapshot of the logged-in user taken from LoginCtrl in initData and updateShopInfoView;
     * saveMnhInfo edits it in place and hands it back to LoginCtrl.
     */
    var mUserModel: UserModel? = null
    /**
     * Set from the query result or after a successful save, and cleared when the query yields
     * null; the category dialog compares against it when isShopInfo is false.
     */
    var mMchntInfoModel: MchntInfoModel? = null

    /**
     * Nothing happens here; all setup runs from onViewCreated.
     */
    override fun initView() {
    }

    override fun contentViewId(): Any {
        return R.layout.fragment_more
    }

    /**
     * The order matters: initData reads the views and the adapter that initViews assigns, so
     * binding must come first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        setListener()
    }

    private fun initViews() {
        // Each lookup is cast to a nullable type, so a missing id leaves the field null instead of
        // throwing at this point.
        shopImageIv = findViewById(R.id.shopImageIv) as ImageView?
        shopNameTv = findViewById(R.id.shopNameTv) as TextView?
        shopPeopleTv = findViewById(R.id.shopPeopleTv) as TextView?
        moreRv = findViewById(R.id.moreRv) as RecyclerView?
        editIv = findViewById(R.id.editTv) as ImageView?
        excondClassBusiTv = findViewById(R.id.excondClassBusiTv) as TextView?
        shopBusiTv = findViewById(R.id.shopBusiTv) as TextView?

        moreRv?.run {
            layoutManager = LinearLayoutManager(activity)
        }
        // The null check keeps a single adapter instance when onViewCreated runs again on the same
        // fragment.
        if (mMoreAdapter == null) {
            mMoreAdapter =
                MoreRvAdapter(activity, dataList, R.layout.item_layout_more_item)
        }
        moreRv?.run {
            adapter = mMoreAdapter
        }
    }

    /**
     * Rebuilds the menu list, resets the header controls and then asynchronously fills in business
     * mode, category and logo; it is rerun on SYNC_SHOP_DATA, so each step resets what it sets.
     */
    private fun initData() {
        mUserModel = LoginCtrl.getInstance().userModel
        var merLogo = mUserModel?.merLogo
        // Nothing is rebuilt when dataList or the adapter is null; clear() comes first so repeated
        // calls do not duplicate entries.
        dataList?.run {
            if (mMoreAdapter != null) {
                clear()
                // The check-in entry needs both the permission and either the phone POS or the
                // retail app type.
                if (AppPermissionHelps.actionCheckPermission(MenuId.FUN_CHECK_IN_CHECK)) {
                    if (LMAppConfig.isPhonePosProject || LMAppConfig.isRetailApp) {
                        add(
                            MoreItemModel(
                                I18nUtils.getString(R.string.kao_qin_da_ka),
                                "TYPE_CHECK_IN",
                                R.mipmap.icon_check_in
                            )
                        )
                    }
                }
                // The three-way split: phone POS gets only the cashier setting entry, and only
                // when that function menu exists; retail and ZZTQ add nothing here; every other
                // type gets the general, goods and table entries below.
                if (LMAppConfig.isPhonePosProject) {
                    //手机收银
                    if (FuncMenuManager.getFuncMenuModelByID(MenuId.CASHIER_GET_ORDER_SETTING_ID) != null) {
                        add(
                            MoreItemModel(
                                I18nUtils.getString(R.string.ji_chu_shou_yin_she_zhi),
                                "TYPE_SHOP",
                                R.mipmap.icon_shop_setting
                            )
                        )
                    }
                } else if (LMAppConfig.isRetailApp || LMAppConfig.isZZTQProject()) {

                } else {
                    // Skipped for the stock project; the desk project needs permission "50160401".
                    // For example, a desk project without that permission gets none of the
                    // general, goods or table entries.
                    if (!LMAppConfig.isStockProject() && (!LMAppConfig.isDeskProject() || AppPermissionHelps.actionCheckPermission(
                            "50160401"
                        ))
                    ) {
                        add(
                            MoreItemModel(
                                I18nUtils.getString(R.string.tong_yong_she_zhi),
                                "TYPE_SHOP",
                                R.mipmap.icon_shop_setting
                            )
                        )
                    }
                    if (!LMAppConfig.isDeskProject() || AppPermissionHelps.actionCheckPermission("50160401")) {
                        // Shown under the same desk permission rule, but unlike the general entry
                        // it also appears for the stock project, where it takes the basic settings
                        // label.
                        add(
                            MoreItemModel(
                                if (LMAppConfig.isStockProject()) I18nUtils.getString(R.string.ji_chu_she_zhi) else I18nUtils.getString(
                                    R.string.shang_pin_she_zhi
                                ),
                                "TYPE_GOODS",
                                R.mipmap.icon_product_setting
                            )
                        )
                    }

                    // The table entry appears only for the desk project and only with permission
                    // "50160401".
                    if (LMAppConfig.isDeskProject() && AppPermissionHelps.actionCheckPermission(
                            "50160401"
                        )
                    ) {//cdesk且有桌位设置权限
                        add(
                            MoreItemModel(
                                I18nUtils.getString(R.string.table_setting),
                                "TYPE_DESK",
                                R.mipmap.icon_table_setting
                            )
                        )
                    }
                }

                // The language entry is omitted for the OEMKM app and the ZZTQ project.
                if (!LMAppConfig.isOEMKMApp && !LMAppConfig.isZZTQProject()) {
                    add(
                        MoreItemModel(
                            I18nUtils.getString(R.string.yu_yan_she_zhi),
                            "TYPE_LANGUAGE",
                            R.mipmap.icon_language_setting
                        )
                    )
                }
                // ZZTQ gets its own basic and table entries in place of those from the branch
                // above.
                if (LMAppConfig.isZZTQProject()) {
                    add(
                        MoreItemModel(
                            I18nUtils.getString(R.string.ji_chu_she_zhi),
                            "TYPE_TQ_BASIC",
                            R.mipmap.icon_device_setting
                        )
                    )
                    add(
                        MoreItemModel(
                            I18nUtils.getString(R.string.table_setting),
                            "TYPE_TQ_TABLE",
                            R.mipmap.icon_table_setting
                        )
                    )
                }

                // The account entry is added unconditionally, so the list is never empty once the
                // adapter exists.
                add(
                    MoreItemModel(
                        I18nUtils.getString(R.string.zhang_hao_xin_xi),
                        "TYPE_ACCOUNT",
                        R.mipmap.icon_acount_info
                    )
                )

                // The settlement entry needs a non-null user model, none of the four excluded
                // roles, the mobile POS type and the menu permission; a null user model skips it.
                mUserModel?.run {
                    if (!isStockRole && !isRealCashierRole && !isAreaRole &&
                        !isGoodsTypeLimit && LMAppConfig.isPosProjectForMoblie()
                    ) {
                        if (AppPermissionHelps.actionCheckPermission(MenuId.MORE_Settlement_account_ID))
                            add(
                                MoreItemModel(
                                    I18nUtils.getString(R.string.jie_suan_zhang_hu),
                                    "TYPE_SETTLEMENT_ACCOUNT",
                                    R.mipmap.icon_zhanghu_balance
                                )
                            )
                    }
                }

                // About us is appended last in every configuration.
                add(
                    MoreItemModel(
                        I18nUtils.getString(R.string.guan_yu_wo_men),
                        "TYPE_ABOUT_US",
                        R.mipmap.icon_about_us
                    )
                )
                mMoreAdapter!!.setData(dataList)
            }
        }

        // Clears the header state left by an earlier run before the branches below decide what to
        // show again.
        excondClassBusiTv?.visibility = View.GONE
        excondClassBusiTv?.setText("")
        editIv?.visibility = View.GONE
        shopBusiTv?.run {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // The work runs in lifecycleScope because queryMnhInfo suspends; the coroutine is tied to
        // the fragment's lifecycle and is cancelled when that ends.
        lifecycleScope.launch {
            if (LMAppConfig.isStockProject() || LMAppConfig.isOEMKMApp) {
                // INVISIBLE keeps the label's layout space, while the secondary label is removed
                // entirely.
                shopBusiTv?.visibility = View.INVISIBLE
                excondClassBusiTv?.visibility = View.GONE
            } else {
                if (LMAppConfig.isPosProjectForMoblie() && !LMAppConfig.isRetailApp) {
                    var needModel = false
                    // A merchant-level user with no shop id sees merchant data, so isShopInfo
                    // becomes false and the merchant model must be fetched below.
                    if (TextUtils.isEmpty(mUserModel?.shopId) && mUserModel?.isMchntLevelRole == true) {
                        isShopInfo = false
                        needModel = true
                    } else {
                        // A shop user with the shop manager permission gets clickable labels; any
                        // other shop user falls to the read-only branch below.
                        if (!TextUtils.isEmpty(mUserModel?.shopId) && AppPermissionHelps.actionCheckPermission(
                                MenuId.CASHIER_PA_SHOP_MANAGER_ID
                            )
                        ) {
                            if (mUserModel != null) {
                                // The !! assumes the view was found in initViews; a missing view
                                // throws here.
                                shopBusiTv!!.text = ConstHelps.getBusiStr(mUserModel?.busiModel)
                                isShopInfo = true
                                shopBusiTv?.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.mipmap.icon_more_down,
                                    0
                                )
                            }
                            // Taps within ClickUtils' double-click window are ignored, which keeps
                            // a second dialog from stacking.
                            shopBusiTv?.setOnClickListener {
                                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                                DialogUtils.showBusiDialog(
                                    requireActivity(),
                                    false,
                                    false,
                                    ShopBusiTypeCallback(this@MoreFragment)
                                )
                            }
                            excondClassBusiTv?.setOnClickListener {
                                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                                selectSecondClassisDialog(
                                    mUserModel!!.busiModel,
                                    ShopSecClassHandler(this@MoreFragment)
                                )
                            }

                            // The secondary label shows only when the business mode is "12" and
                            // the stored secondary mode is in that mode's list; otherwise it is
                            // hidden and its click handler is removed.
                            if ("12" == mUserModel?.busiModel) {
                                if (AppConst.SecBusiModel.busiModel_12_SendBusi_list.contains(
                                        mUserModel?.secBusiModel
                                    )
                                ) {
                                    excondClassBusiTv?.run {
                                        // The tag keeps the raw category value so
                                        // selectSecondClassisDialog can preselect it.
                                        tag = mUserModel?.secBusiModel
                                        text =
                                            I18nUtils.getString(R.string.er_lei_jing_ying_lei_mu_b) + ConstHelps.getCategoryMapName(
                                                mUserModel?.secBusiModel
                                            )
                                        setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.mipmap.icon_more_down,
                                            0
                                        )
                                        visibility = View.VISIBLE
                                    }
                                } else {
                                    excondClassBusiTv?.run {
                                        setOnClickListener(null)
                                        visibility = View.GONE
                                    }
                                }

                            } else {
                                excondClassBusiTv?.run {
                                    setOnClickListener(null)
                                    visibility = View.GONE

                                }
                            }


                        } else {
                            // The read-only path shows the business text, strips both click
                            // handlers and removes the drop-down arrows.
                            shopBusiTv!!.text = ConstHelps.getBusiStr(mUserModel?.busiModel)
                            excondClassBusiTv?.setOnClickListener(null)
                            shopBusiTv?.run {
                                setOnClickListener(null)
                                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                excondClassBusiTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }
                    }

                    // needModel is true only for the merchant-level branch; execution suspends
                    // here until the query callback resumes it.
                    if (needModel) {
                        queryMnhInfo()?.let { model ->
                            mUserModel?.setMchntBusi(model.busiModel)
                            mMchntInfoModel = model
                            shopBusiTv?.text = ConstHelps.getBusiStr(model.busiModel)
                            shopBusiTv?.tag = model.busiModel
                            shopBusiTv?.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.mipmap.icon_more_down,
                                0
                            )
                            excondClassBusiTv?.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.mipmap.icon_more_down,
                                0
                            )
                            // Visibility is set here and then overridden at the
                            // NEED_SELECT_SEC_CATEGORY check below, so only business modes in that
                            // set keep the secondary label.
                            excondClassBusiTv?.text =
                                I18nUtils.getString(R.string.er_lei_jing_ying_lei_mu_b) + ConstHelps.getCategoryMapName(
                                    model.alipaySecCategory
                                )
                            excondClassBusiTv?.visibility = View.VISIBLE
                            editIv?.visibility = View.VISIBLE
                            // Switches the logo source so the image loaded at the end of the
                            // coroutine is the merchant's logo rather than the user's.
                            merLogo = model.merLogo

                            if (AppConst.BusiModel.NEED_SELECT_SEC_CATEGORY.contains(model.busiModel)) {
                                excondClassBusiTv?.run {
                                    visibility = View.VISIBLE
                                }
                            } else {
                                excondClassBusiTv?.run {
                                    visibility = View.GONE
                                }
                            }

                            shopBusiTv?.setOnClickListener {
                                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                                val selectFragment = SelectFragment.newInstance(
                                    false,
                                    I18nUtils.getString(R.string.qing_xuan_ze_jing_ying_mo_shi)
                                )
                                // The list is cleared on every tap, so the options are always
                                // rebuilt from getSelectList; modes "2" and "3" carry hint text.
                                busiModelList.clear()
                                if (busiModelList.isEmpty()) {
                                    AppConst.BusiModel.getSelectList(LMAppConfig.isQsbApp).forEach { busi ->
                                        busiModelList.add(KeyValueModel(ConstHelps.getBusiStr(busi),
                                            busi).also {
                                            if ("2" == busi) {//需要设置提示
                                                it.content =
                                                    I18nUtils.getString(R.string.cha_lou_qi_pai_ye_tai_jian_yi_xuan_gai_mo_shi)
                                            } else if ("3" == busi) {//需要设置提示
                                                it.content =
                                                    I18nUtils.getString(R.string.bu_tui_jian_dma_shang_xia_xian_dyong_zhong_can_zai_sphou_tai_pei_zhi_qu_yu_xian_fu)
                                            }
                                        })
                                    }
                                }
                                val defaultBusi = arrayListOf<KeyValueModel>()
                                // Preselection matches on the tag set from the model or by a save;
                                // return@forEach ends only the current iteration, so every entry
                                // with a matching value is added.
                                if (shopBusiTv?.tag != null) {
                                    val defaultBusiStr = shopBusiTv?.tag as String
                                    busiModelList.forEach {
                                        if (it.value == defaultBusiStr) {
                                            defaultBusi.add(it)
                                            return@forEach
                                        }
                                    }
                                }
                                selectFragment.setData(busiModelList, defaultBusi)
                                selectFragment.showNow(childFragmentManager, "select_mnh_busi")
                                // The listener is attached after showNow has displayed the dialog
                                // synchronously; the selection is handled by
                                // MnhBusiModelSelectListener.
                                selectFragment.listener = MnhBusiModelSelectListener(this@MoreFragment)
                            }

                            excondClassBusiTv?.setOnClickListener {
                                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

                                selectSecondClassisDialog(
                                    model.busiModel,
                                    MnhSecCategoryHandler(this@MoreFragment)
                                )

                            }

                            editIv?.run {
                                setOnClickListener {
                                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                                    // A new dialog is created on each tap and stored so
                                    // saveMnhInfo can dismiss it later.
                                    mMnhInfoFragment = MnhInfoFragment.newInstance(model)
                                    mMnhInfoFragment?.setCloseCallBack(
                                        MnhInfoCloseHandler(this@MoreFragment)
                                    )
                                    mMnhInfoFragment?.showNow(
                                        childFragmentManager,
                                        "select_mnh"
                                    )
                                }
                            }
                        } ?: run {
                            // When the query yields null, the edit button stays hidden, the
                            // merchant model is cleared and the business text is emptied.
                            editIv?.visibility = View.GONE
                            mMchntInfoModel = null
                            shopBusiTv!!.text = ""
                        }
                    }
                } else {
                    excondClassBusiTv?.setOnClickListener(null)
                    shopBusiTv?.run {
                        setOnClickListener(null)
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        excondClassBusiTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            }
            // Loads either the user's logo or the merchant's logo replaced above, cropped to a
            // circle, with the app logo as placeholder and default_head on error; the application
            // context keeps the request independent of this fragment.
            shopImageIv?.let {
                Glide.with(CustomApplicaiton.applicaiton).load(merLogo).dontAnimate()
                    .fitCenter()
                    .circleCrop()
                    .placeholder(CustomApplicaiton.appLogo)
                    .error(R.mipmap.default_head).into(it)
            }
        }
    }

    /**
     * Turns the callback-based store query into a suspend call: the continuation goes to
     * QueryMnhInfoCallback, and whatever that resumes with is returned, including null.
     */
    suspend fun queryMnhInfo(): MchntInfoModel? {
        return suspendCancellableCoroutine { cont ->
            DataManager.getInstance().queryStoreInfo(QueryMnhInfoCallback<Any>(cont))
        }
    }

    /**
     * Shows a blocking dialog and saves the merchant model. On success it updates the header, user
     * model, stored login and logo download, then closes the info dialog. The progress dialog is
     * dismissed and the result message is shown whether or not the save succeeded.
     */
    fun saveMnhInfo(model: MchntInfoModel) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().saveStoreInfo(model) {
            if (it.success) {
                mMchntInfoModel = model
                shopBusiTv?.run {
                    // Storing the new mode in the tag lets the next business mode dialog preselect
                    // it.
                    tag = model.busiModel
                    text = ConstHelps.getBusiStr(model.busiModel)
                }

                excondClassBusiTv?.run {
                    tag = model.alipaySecCategory
                    text =
                        I18nUtils.getString(R.string.er_lei_jing_ying_lei_mu_b) + ConstHelps.getCategoryMapName(
                            model.alipaySecCategory
                        )
                    if (AppConst.BusiModel.NEED_SELECT_SEC_CATEGORY.contains(model.busiModel)) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                shopNameTv?.text = getShopNameSpan(model.mchntShopName)

                shopImageIv?.let {
                    Glide.with(CustomApplicaiton.applicaiton).load(model.merLogo).dontAnimate()
                        .fitCenter()
                        .circleCrop()
                        .placeholder(CustomApplicaiton.appLogo)
                        .error(R.mipmap.default_head).into(it)
                }

                // The cached user model is brought in line with the saved merchant data before
                // LoginCtrl stores and saves it, so later initData and updateShopInfoView calls
                // read the new values.
                mUserModel?.merLogo = model.merLogo
                mUserModel?.mchntName = model.mchntShopName
                mUserModel?.alipaySecCategory = model.alipaySecCategory
                mUserModel?.receiptLogo = model.receiptLogo
                mUserModel?.setIsOpenBatch(model.isOpenBatch)
                mUserModel?.setMchntBusi(model.busiModel)
                //下载logo
                DownloadManager.getInstance().addDownloadBean(
                    mUserModel?.receiptLogo,
                    ProductConst.ShopPicType.logo.tag,
                    FileUtils.shopPicParent
                )
                LoginCtrl.getInstance().setUserModel(mUserModel)
                LoginCtrl.getInstance().saveUserInfo()
                mMnhInfoFragment?.dismiss()
            }
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(it.msg)
        }
    }

    /**
     * These lists are reused across dialogs and cleared before each fill, so only the latest
     * options are held.
     */
    var busiModelList: MutableList<KeyValueModel> = arrayListOf()
    var mSecCategoryList: MutableList<KeyValueModel> = arrayListOf()
    var dataList: MutableList<MoreItemModel>? = mutableListOf()

    /**
     * Runs on the main thread because it can touch views; only SYNC_SHOP_DATA triggers a rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        if (message.what == MessageType.SYNC_SHOP_DATA) {
            initData()
        }
    }

    private fun setListener() {

    }

    /**
     * Starts true, and initData sets it for the current branch: false for a merchant without a
     * shop, true for a shop user. The category dialog uses it to choose which stored category
     * counts as unchanged.
     */
    var isShopInfo = true
    /**
     * Offers secondary categories: mode "12" uses its own list, others the general list. The sheet
     * takes 0.7 of the height when there are more than four options and 0.4 otherwise, so five
     * options give 0.7.
     */
    internal fun selectSecondClassisDialog(
        busiModel: String?,
        callback: (secClassBusi: String) -> Unit
    ) {
        var defaultCityList: List<String> = AppConst.SecBusiModel.selectSelectList
        if ("12" == busiModel) {
            defaultCityList = AppConst.SecBusiModel.busiModel_12_SendBusi_list
        }
        val selectFragment =
            SelectFragment.newInstance(false, I18nUtils.getString(R.string.qing_xuan_ze_jing_ying_lei_mu))
        if (defaultCityList.size > 4) {
            selectFragment.showHeightercentage = 0.7
        } else {
            selectFragment.showHeightercentage = 0.4
        }

        // The list is rebuilt on each call, pairing a display name with the raw category value.
        mSecCategoryList.clear()
        defaultCityList.forEach {
            mSecCategoryList.add(KeyValueModel(ConstHelps.getCategoryMapName(it), it))
        }
        val defaultCategory = arrayListOf<KeyValueModel>()
        // The current category is read from the label's tag, so a label that was never tagged
        // opens with nothing preselected.
        if (excondClassBusiTv?.tag != null) {
            val defaultCategoryStr = excondClassBusiTv?.tag as String
            mSecCategoryList.forEach {
                if (it.value == defaultCategoryStr) {
                    defaultCategory.add(it)
                    return@forEach
                }
            }
        }
        selectFragment.setData(mSecCategoryList, defaultCategory)
        selectFragment.showNow(childFragmentManager, "select_mnh_busi_category")
        // Uses only the first selected model. If its value equals the stored category (the user
        // model's when isShopInfo, otherwise the merchant's), nothing happens; otherwise the label
        // is updated before the callback runs. For example, choosing the current category makes no
        // save call.
        selectFragment.listener = object : SelectFragment.OnComfirmListener {
            override fun callback(models: List<Any>) {
                if (models.isNotEmpty()) {
                    val model = models.first() as KeyValueModel
                    if (isShopInfo) {
                        if (model.value != mUserModel?.alipaySecCategory) {
                            //设置
                            excondClassBusiTv?.run {
                                tag = model.value
                                text =
                                    I18nUtils.getString(R.string.er_lei_jing_ying_lei_mu_byis, model.key)
                            }
                            callback(model.value as String)
                        }
                    } else {
                        if (model.value != mMchntInfoModel?.alipaySecCategory) {
                            //设置
                            excondClassBusiTv?.run {
                                tag = model.value
                                text =
                                    I18nUtils.getString(R.string.er_lei_jing_ying_lei_mu_byis, model.key)
                            }
                            callback(model.value as String)
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the business mode and secondary category through a blocking dialog. On success it
     * refreshes the header, and an empty secondary category hides the label. The result message is
     * shown either way.
     */
    internal fun quickUpdateShopBusi(busiModel: String, secClassBusi: String) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().saveShopBusi(busiModel, secClassBusi) {
            if (it.success) {
                updateShopInfoView()
                if (TextUtils.isEmpty(secClassBusi)) {
                    excondClassBusiTv?.run {
                        visibility = View.GONE
                    }
                } else {
                    excondClassBusiTv?.run {
                        tag = secClassBusi
                        text =
                            I18nUtils.getString(R.string.er_lei_jing_ying_lei_mu_b) + ConstHelps.getCategoryMapName(
                                secClassBusi
                            )
                        visibility = View.VISIBLE
                    }
                }
            }
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(it.msg)
        }
    }

    /**
     * Rereads the user from LoginCtrl and fills the name and account labels; a shop id selects the
     * shop name and business mode, otherwise the merchant name is shown.
     */
    private fun updateShopInfoView() {
        mUserModel = LoginCtrl.getInstance().userModel
        shopNameTv?.run {
            if (!TextUtils.isEmpty(mUserModel?.shopId)) {
                // The !! asserts are on views already known non-null within this run block, apart
                // from shopBusiTv, which is asserted separately.
                shopNameTv!!.text = getShopNameSpan(mUserModel?.shopName)
                shopBusiTv!!.text = ConstHelps.getBusiStr(mUserModel?.busiModel)
            } else {
                shopNameTv!!.text = getShopNameSpan(mUserModel?.mchntName)
            }
            shopPeopleTv!!.run {
                text = getAccountNameSpan(I18nUtils.getString(R.string.zhang_hao_b) + mUserModel?.cashierId)
            }
            if (mUserModel?.isRealCashierRole == true) {

            }
        }
    }

    /**
     * The role badge is chosen by the first matching condition in order: warehouse, single shop,
     * has shop id, area, merchant level. The rounded background covers only the badge, and the
     * name follows with no span. With no match, the badge is empty and the span covers zero
     * characters.
     */
    private fun getShopNameSpan(nameText: String?): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        var roleName = ""
        mUserModel?.let {
            if (it.isStoreHouse) {//仓库
                roleName = I18nUtils.getString(R.string.stock_store_house)
            } else if (it.isSingleShop) {
                roleName = I18nUtils.getString(R.string.dan_dian)
            } else if (!it.shopId.isNullOrEmpty()) {
                roleName = I18nUtils.getString(R.string.men_dian)
            } else if (it.isAreaRole) {
                roleName = I18nUtils.getString(R.string.qu_yu)
            } else if (it.isMchntLevelRole) {
                roleName = I18nUtils.getString(R.string.zong_bu)
            }
        }
        spanBuilder.append(roleName)
        // getColor(int) on Resources resolves the color without a theme.
        val normalTextColor = resources.getColor(R.color.nav_color)
        val bgTextColor = resources.getColor(R.color.hall_order_text_color)
        val bgLeftSpan = RoundedBackgroundSpan(
            bgTextColor,
            0,
            0f,
            DisplayUtil.dp2px(3f).toFloat(),
            DisplayUtil.dp2px(5f).toFloat(),
            DisplayUtil.dp2px(2f).toFloat(),
            DisplayUtil.dp2px(2f).toFloat(),
            normalTextColor,
            DisplayUtil.dp2px(14f).toFloat()
        )
        spanBuilder.setSpan(
            bgLeftSpan,
            0,
            roleName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (!TextUtils.isEmpty(nameText))
            spanBuilder.append(nameText)
        return spanBuilder
    }

    /**
     * Appends a role badge after the account text. Later checks override earlier ones, so a user
     * flagged both area and stock role gets the supplier label. No span is added when no role
     * matches.
     */
    private fun getAccountNameSpan(nameText: String): SpannableStringBuilder {
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(nameText)
        var roleName = ""
        if (mUserModel?.isMchntLevelRole == true) {//总部
            if (mUserModel?.isSingleShop == true) {
                roleName = I18nUtils.getString(R.string.dan_dian_zhang_hao)
            } else
                roleName = I18nUtils.getString(R.string.zong_dian_zhang_hao)
        }
        if (mUserModel?.isAreaRole == true) {//地区
            roleName =
                I18nUtils.getString(R.string.qu_yu_zhang_hao)
        }
        if (mUserModel?.isCashierRole == true) {//店员
            roleName = I18nUtils.getString(R.string.shou_yin_yuan_zhang_hao)

        }
        if (mUserModel?.isShopeManger == true) {
            roleName = I18nUtils.getString(R.string.men_dian_zhang_hao)
        }
        if (mUserModel?.isStockRole == true) {//供应商
            roleName = I18nUtils.getString(R.string.gong_ying_shang_zhang_hao)
        }
        if (!TextUtils.isEmpty(roleName)) {
            spanBuilder.append(roleName)
            // As an ARGB color int, -1 is opaque white, used for both the text and the badge
            // color.
            val textColor = -1
            val normalTextColor = -1//白色
            val bgLeftSpan = RoundedBackgroundSpan(
                null,
                textColor,
                DisplayUtil.dp2px(1f).toFloat(),
                DisplayUtil.dp2px(2f).toFloat(),
                DisplayUtil.dp2px(5f).toFloat(),
                DisplayUtil.dp2px(4f).toFloat(),
                DisplayUtil.dp2px(4f).toFloat(),
                normalTextColor,
                DisplayUtil.dp2px(10f).toFloat()
            )
            // The span starts at nameText.length so it styles only the appended role, not the
            // account text.
            spanBuilder.setSpan(
                bgLeftSpan,
                nameText.length,
                nameText.length + roleName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanBuilder
    }

    /**
     * Refreshes the name and account labels each time the fragment resumes; the isDetached check
     * skips the refresh when the fragment is no longer attached to an activity.
     */
    override fun onResume() {
        super.onResume()
        if (isDetached) return
        updateShopInfoView()
    }
}
