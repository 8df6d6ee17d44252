/*
 * Lets a logged-in user enter the app as manager or cashier, optionally for a shop passed in the
 * intent. toThere packs the shop and two origin flags into the intent, and initViews reads them
 * back. Both role cards run the same steps: they write the role and shop fields onto the LoginCtrl
 * user model, save it and call toMain. toMain opens the main activity and finishes this screen,
 * then either syncs shop data or, for a home page entry with no shop id, queries store info behind
 * a dialog. Back handling clears the login flag only when the screen was opened from login.
 */
package com.talvatia.pay.saas.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivitySelectRoleBinding
import com.talvatia.pay.saas.dialog.SystemTimeErrorDialog
import com.talvatia.pay.saas.fragment.ManageHomePageFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.AppSettingManager
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.WxLoginInfo
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable

class SelectRoleActivity : BaseActivity() {

    companion object {
        const val INTENT_FROM_HOME_PAGER = "intent_from_pager"
        const val INTENT_FROM_LOGIN_ACTIVITY = "intent_login_activity"

        @JvmOverloads
        fun toThere(
            activity: Context,
            shopModel: ShopInfoModel?,
            fromMainPage: Boolean,
            formLoginActicity: Boolean = false
        ) {
            val intent = Intent(activity, SelectRoleActivity::class.java)
            intent.putExtra(INTENT_FROM_HOME_PAGER, fromMainPage)
            intent.putExtra(INTENT_FROM_LOGIN_ACTIVITY, formLoginActicity)
            if (shopModel != null) {
                intent.putExtra("_model", shopModel as Serializable)
            }
            activity.startActivity(intent)
        }
    }

    lateinit var binding: ActivitySelectRoleBinding

    var shopModel: ShopInfoModel? = null
    var fromHomePage = false
    //来自授权登录
    var fromLoginActivity = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectRoleBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(binding.root)

        // When a WxLoginInfo is cached under this key and the screen was not opened from login,
        // the back icon is hidden but keeps its layout space.
        if (FyStorage.getCache<WxLoginInfo>("cache_login_vx_info") != null) {
            if (!fromLoginActivity) {
                binding.seleclRoleIvBackIv.visibility = View.INVISIBLE
            }
        }

    }

    override fun initViews() {
        shopModel = intent.getSerializableExtra("_model") as ShopInfoModel?
        fromLoginActivity = intent.getBooleanExtra(INTENT_FROM_LOGIN_ACTIVITY, false)
        fromHomePage = intent.getBooleanExtra(INTENT_FROM_HOME_PAGER, false)
        // Without a user model, the screen shows a toast and returns before any click listener is
        // set, so neither card reacts.
        val userInfo1 = LoginCtrl.getInstance().userModel
        if (userInfo1 == null) {
            toast(I18nUtils.getString(R.string.deng_lu_xin_xi_you_wu_dqing_zhong_xin_deng_lu_ii))
            return
        }
        // The role icons are switched only for a home page entry; otherwise they keep their layout
        // state.
        if (fromHomePage) {
            if (userInfo1.isRealCashierRole) {
                binding.selectCashierIv.visibility = View.VISIBLE
                binding.selectManagerIv.visibility = View.GONE
            } else {
                binding.selectCashierIv.visibility = View.GONE
                binding.selectManagerIv.visibility = View.VISIBLE
            }
        }

        binding.seleclRoleIvBackIv.setOnClickListener {
            onBackAction()
        }
        binding.managerCv.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Manager path: the local cashier flag is cleared. If a shop was passed, its id, name,
            // code and ticket overwrite the user's; with no shop, the user's existing shop id
            // decides loadShopData in toMain.
            userInfo1.isCashierRoleForLoacl = false
            shopModel?.let {
                userInfo1.shopId = it.shopId.toString()
                userInfo1.shopName = it.shopName
                userInfo1.shopCode = it.shopCode
                userInfo1.ticket = it.ticket
            }
            SystemTimeErrorDialog.isContinueUseApp = false
            LoginCtrl.getInstance().userModel = userInfo1
            LoginCtrl.getInstance().saveUserInfo()
            toMain(!TextUtils.isEmpty(userInfo1.shopId))
        }
        binding.cashierCv.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Same flow as the manager card, except that the cashier flag is set to true.
            userInfo1.isCashierRoleForLoacl = true
            shopModel?.let {
                userInfo1.shopId = it.shopId.toString()
                userInfo1.shopName = it.shopName
                userInfo1.shopCode = it.shopCode
                userInfo1.ticket = it.ticket
            }
            SystemTimeErrorDialog.isContinueUseApp = false
            LoginCtrl.getInstance().userModel = userInfo1
            LoginCtrl.getInstance().saveUserInfo()
            toMain(!TextUtils.isEmpty(userInfo1.shopId))
        }
        // For these users the cashier card is disabled and the manager click fires at once, so the
        // screen leaves through toMain without a choice. This click still goes through the fast
        // double click check.
        if (userInfo1.canSelectMchntLevelRole() || userInfo1.isStockRole) {
            binding.cashierCv.isEnabled = false
            binding.managerCv.callOnClick()
        }
    }

    override fun onBackAction(): Boolean {
        if (fromLoginActivity) {
            //退出登录
            LoginCtrl.getInstance().isLogin = false
        }
        return super.onBackAction()
    }

    /**
     * Back key: with a cached WxLoginInfo and no login origin, it returns false without calling
     * onBackAction; every other case goes to onBackAction. Other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (FyStorage.getCache<WxLoginInfo>("cache_login_vx_info") != null) {
                if (fromLoginActivity) {
                    onBackAction()
                } else false
            } else {
                onBackAction()
            }
        } else super.onKeyDown(keyCode, event)
    }

    private fun toMain(
        loadShopData: Boolean
    ) {
        // The main activity is started before this activity finishes. The skeleton flag on
        // ManageHomePageFragment is reset before the main activity's fragment shows it.
        CustomApplicaiton.applicaiton.startNotification()
        startActivity(Intent(this, AppGlobals.mainAct).apply {
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        ManageHomePageFragment.hasShownSkeleton = false
        ActivityManager.getInstance().removeActivity(SelectShopActivity::class.java)
        finish()
        // With a shop id, shop info and app settings are synced. Without one, only a home page
        // entry queries store info, and the dialog is dismissed whatever status comes back.
        if (loadShopData) {
            DataManager.getInstance().syncShopInfo(true, false, null)
            AppSettingManager.syncData()
        } else {
            if (fromHomePage) {
                ActivityManager.getInstance()
                    .showDialog(I18nUtils.getString(R.string.huo_qu_shang_hu_xin_xi))
                DataManager.getInstance().queryStoreInfo { status ->
                    ActivityManager.getInstance().dismissDialog()
                }
            }
        }
        // For a home page entry, the earlier main activity class is also passed to removeActivity.
        if (fromHomePage) {
            ActivityManager.getInstance().removeActivity(AppGlobals.mainAct)
        }
    }
}
