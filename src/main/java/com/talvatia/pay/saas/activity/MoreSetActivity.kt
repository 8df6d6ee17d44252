/*
 * Hosts one settings page inside moreSetFragmentRl, chosen from the "type" extra or forced to the
 * device page by the "700401060000" code. onCreate fills routeAction, then initView picks the
 * page's fragment and title, and onCreate styles the title bar and wires the device list's
 * listeners. Every onResume rebuilds the device list after a 200 ms delay. Item clicks open device
 * detail screens or the table visibility dialog. Sync buttons run product, shop or desk syncs
 * behind a blocking dialog. nowType decides both the page that is built and how back presses
 * behave.
 */
package com.talvatia.pay.saas.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.device.help.TicketPrintHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.config.SettingConst
import com.talvatia.pay.saas.config.item.BaseItem
import com.talvatia.pay.saas.config.item.TitleCustomItem
import com.talvatia.pay.saas.config.item.TitleItem
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.config.AboutUsFragment
import com.talvatia.pay.saas.fragment.config.AccountSetFragment
import com.talvatia.pay.saas.fragment.config.FirstLevelConfigFragment
import com.talvatia.pay.saas.fragment.config.LangSettingFragment
import com.talvatia.pay.saas.fragment.config.TQSettingFragment
import com.talvatia.pay.saas.fragment.config.TicketConfigFragment
import com.talvatia.pay.saas.fragment.heavyMeal.SelectVisibleTableFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.translate.I18nUtils

//更多设置
class MoreSetActivity : BaseActivity(), SettingConst.SystemConfigType {

    /**
     * Both are set only in initView, when their page is chosen, and stay null otherwise.
     */
    private var accountSetFragment: AccountSetFragment? = null
    private var aboutUsFragment: AboutUsFragment? = null

    @JvmField
    var routeAction: String = ""

    /**
     * Set only for TYPE_DEVICE in initData; while it is null, initData sends nothing to the list
     * fragment.
     */
    private var currentTitleItem: TitleItem? = null

    /**
     * Created only for TYPE_DEVICE, so on other pages setListener and the list refresh in initData
     * do nothing.
     */
    private var firstLevelConfigFragment: FirstLevelConfigFragment? = null

    private var ticketConfigFragment: TicketConfigFragment? = null

    var titleBarRl: View? = null
    var backIv: ImageView? = null
    var titleTv: TextView? = null

    /**
     * Stops a second finish: it is set after the first finish in onBackAction and cleared in
     * onStart.
     */
    var isUploading: Boolean = false

    /**
     * The default page when no "type" extra arrives; initView may overwrite it.
     */
    var nowType = "TYPE_ABOUT_US"

    override fun initViews() {}


    override fun onBackAction(): Boolean {
        // For the listed types, back finishes once and returns false without calling super, and
        // repeated presses are ignored until onStart. Every other type falls through to the base
        // handling.
        when (nowType) {
            "TYPE_SHOP",
            "TYPE_DESK",
            "TYPE_GOODS",
            "TYPE_TQ_BASIC",
            "TYPE_LANGUAGE",
            "TYPE_DEVICE",
            "TYPE_TICKET" -> {
                if (!isUploading) {
                    finish()
                    isUploading = true
                }
                return false
            }
        }
        return super.onBackAction()
    }

    override fun onStart() {
        super.onStart()
        // Re-enables the back handling each time the activity becomes visible again.
        isUploading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView, which reads routeAction to choose the page.
        FyRoute.inject(this)
        setContentView(R.layout.activity_more_set)
        initView()

        //非收银员使用白色标题栏
        if (LMAppConfig.isPosProjectForMoblie()) {
            // Applies only when a user model exists and is not a cashier. This runs after initView
            // because the title views are looked up there, and before that the ?. calls would do
            // nothing.
            val userModel = LoginCtrl.getInstance().userModel
            if (userModel != null && userModel.isCashierRole.not()) {
                titleBarRl?.setBackgroundColor(Color.WHITE)
                titleTv?.setTextColor(ContextCompat.getColor(this, R.color.color_c12))
                backIv?.setImageResource(R.mipmap.icon_black_back_1)
                HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
            }
        }

        // Comes after initView, since the fragment it hooks is created there.
        setListener()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun setListener() {
        // Both hooks do nothing unless the device page created firstLevelConfigFragment.
        firstLevelConfigFragment?.setOnItemClickListener { view, data ->
            showSecondDialog(data)
        }
        // Sync keys map as follows: "002" syncs products, "009" shop info and "010" desk info. Any
        // other key is ignored.
        firstLevelConfigFragment?.setOnSyncBtnListener {
            when (it.itemKey) {
                "002" -> syncProduct()
                "009" -> syncShopInfo()
                "010" -> syncDeskInfo()
            }
        }
    }

    //展示二级弹窗
    private fun showSecondDialog(data: BaseItem<*>) {
        // Only items of type 1 react. "005001" opens DeviceInfoActivity with the item's own title,
        // while the two printer-list keys get fixed string titles.
        if (data.getItemType() == 1) {
            when (data.itemKey) {
                "005001" -> {
                    DeviceInfoActivity.actionStart(this, data.itemKey, data.title)
                    return
                }

                "005003_net" -> {
                    DeviceInfoActivity.actionStart(this, data.itemKey, I18nUtils.getString(R.string.hou_chu_da_yin_ji_bao_han_yun_da_yin))
                    return
                }

                "005cloud" -> {
                    DeviceInfoActivity.actionStart(this, data.itemKey, I18nUtils.getString(R.string.yun_da_yin_ji))
                    return
                }
            }

            when (data.itemKey) {
                // 桌台管理
                "009027" -> {
                    // showNow commits the dialog at once under the tag SELECT_DESK_HIDE.
                    SelectVisibleTableFragment.newInstance().showNow(supportFragmentManager, "SELECT_DESK_HIDE")
                    return
                }
            }
            // Any other type-1 key ends here with the zan_bu_zhi_chi toast.
            toast(I18nUtils.getString(R.string.zan_bu_zhi_chi))
        }
    }

    private fun initData() {

        // Posted 200 ms later on a Handler, so it runs after onResume returns. Because every
        // onResume calls this, coming back from DeviceInfoActivity rebuilds the list with a fresh
        // printer count.
        Handler().postDelayed({
            //是否是轻餐饮或桌台业态（手机版）
            var mIsRestaurantSmartVersions = LMAppConfig.isPhonePosProject() && LoginCtrl.getInstance().userModel != null && (LoginCtrl.getInstance().userModel.isLightBusi || LoginCtrl.getInstance().userModel.isDeskBusi)

            if (nowType == "TYPE_DEVICE") {
                val titleItem = TitleItem(I18nUtils.getString(R.string.she_bei_guan_li), "005")
                val list = ArrayList<BaseItem<*>>()
                // The kitchen printer row is added only for those phone versions outside the
                // retail app, so when present it comes first.
                if (mIsRestaurantSmartVersions && !LMAppConfig.isRetailApp()) {
                    list.add(TitleCustomItem(I18nUtils.getString(R.string.hou_chu_da_yin_ji_bao_han_yun_da_yin), "005003_net"))
                }

                list.add(TitleCustomItem(I18nUtils.getString(R.string.xiao_piao_da_yin_ji), "005001").apply {
                    // The ticket printer row is always added. Its value is the usable printer
                    // count as text, for example 2 becomes "2".
                    this.itemValue = "" + TicketPrintHelps.getTicketPrintCanUseNum()
                })
                titleItem.itemValue = list
                currentTitleItem = titleItem
            }

            currentTitleItem?.let {
                // For the device page, itemValue holds the list built just above, which is what
                // the cast expects.
                firstLevelConfigFragment?.updata(it.itemValue as List<BaseItem<*>>, currentTitleItem)
            }

            ticketConfigFragment?.onResumeCommon()
        }, 200)
    }

    private fun initView() {
        backIv = findViewById<ImageView>(R.id.backIv)
        backIv?.setOnClickListener {
            onBackAction()
        }

        titleTv = findViewById(R.id.titleTv)
        titleBarRl = findViewById<View>(R.id.titleBarRl)
        // An extra that is present but holds null becomes the string "null" through toString. That
        // string selects the account page below, and actionStart can pass null.
        if (intent.hasExtra("type")) {
            nowType = intent.getStringExtra("type").toString()
        }
        // This code in either routeAction or type forces the device page.
        if ("700401060000" == routeAction || nowType == "700401060000") {
            nowType = "TYPE_DEVICE"
        }
        val ft = supportFragmentManager.beginTransaction()
        // TYPE_ABOUT_US, TYPE_DEVICE, TYPE_LANGUAGE and TYPE_TQ_BASIC each get their own fragment
        // and title. Every other value shows the account fragment, including the shop, desk, goods
        // and ticket types handled in onBackAction.
        when (nowType) {
            "TYPE_ABOUT_US"-> {//关于我们
                aboutUsFragment = AboutUsFragment()
                ft.replace(R.id.moreSetFragmentRl, aboutUsFragment!!)
                titleTv?.text = I18nUtils.getString(R.string.guan_yu_wo_men)
            }
            "TYPE_DEVICE"-> { //设备管理
                firstLevelConfigFragment = FirstLevelConfigFragment()
                ft.replace(R.id.moreSetFragmentRl, firstLevelConfigFragment!!)
                titleTv?.text = I18nUtils.getString(R.string.she_bei_guan_li)
            }
            "TYPE_LANGUAGE"-> {  //语言设置
                ft.replace(R.id.moreSetFragmentRl, LangSettingFragment.newInstance())
                titleTv?.text = I18nUtils.getString(R.string.yu_yan_she_zhi)
            }
            "TYPE_TQ_BASIC" -> {  //基础设置
                ft.replace(R.id.moreSetFragmentRl, TQSettingFragment.newInstance())
                titleTv?.text = I18nUtils.getString(R.string.ji_chu_she_zhi)
            }
            //账户设置
            else -> {
                accountSetFragment = AccountSetFragment()
                ft.replace(R.id.moreSetFragmentRl, accountSetFragment!!)
                titleTv?.text = I18nUtils.getString(R.string.zhang_hao_xin_xi)
            }
        }
        // Lets the commit proceed even if the activity state was already saved; the transaction
        // may then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key is always consumed; the language and basic-settings pages close
        // directly, and every other page takes the same path as the title bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //语言设置特殊处理,直接返回上一界面
            if (nowType == "TYPE_LANGUAGE" || nowType == "TYPE_TQ_BASIC") {
                finish()
            } else {
                onBackAction()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 同步商品
     */
    private fun syncProduct() {
        // While a product sync is running, only a toast is shown and no second sync starts.
        if (ProductSyncManager.getInstance().isSync) {
            toast(I18nUtils.getString(R.string.toast_product_is_sync))
            return
        }
        // The completion callback is empty, so nothing here reacts to the result.
        DialogUtils.updateProduct(activity, true) { ok, msg, bean -> }
    }

    //同步门店
    private fun syncShopInfo() {
        // The blocking dialog is dismissed in the callback on both success and failure, and
        // failures go to handleHttpError.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().syncShopInfo(false, true, false, { status ->
            if (status.success) {
                toast(I18nUtils.getString(R.string.tong_bu_men_dian_shu_ju_cheng_gong_i))
            } else {
                ActivityManager.getInstance().handleHttpError(status)
            }

            ActivityManager.getInstance().dismissDialog()
        })

    }

    //同步桌台信息
    private fun syncDeskInfo() {
        ActivityManager.getInstance().showDialog()

        // On success, every desk state is refreshed before the success toast; the dialog is
        // dismissed either way.
        DataManager.getInstance().loadDeskArea(true) { status ->
            if (status.success) {
                DeskStateManager.getInstance().refreshAllDesk(false, "moreSetAct syncDeskInfo")
                toast(I18nUtils.getString(R.string.tong_bu_cheng_gong))
            } else {
                ActivityManager.getInstance().handleHttpError(status)
            }

            ActivityManager.getInstance().dismissDialog()
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, type: String?) {
            val intent = Intent(context, MoreSetActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
