/*
 * Main container screen. It fills the base class's fragments and bottomViewList, adding three
 * pages (desk list, operate, more) and four bottom tabs, then hands off to
 * BaseMainActivity.showViewInfo. It also loads the account's function menu in onCreate, starts a
 * product update on every resume and registers for push with retries.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.ability.push.FyCommonCallback
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.fragment.config.MoreFragment
import com.talvatia.pay.saas.fragment.heavyMeal.HeavyDeskListFragment
import com.talvatia.pay.saas.fragments.OperateFragment
import com.talvatia.pay.saas.listener.CustomCallBack
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.model.FuncMenuViewModel
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.R
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 1、main页面主容器
 * 2、模块主界面
 *
 */
class MainActivity : BaseMainActivity(), CancelAdapt {
    private var deskListFragment: HeavyDeskListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The backend menu of the account: FuncMenuManager's menus and the cashier permissions
        // (edit, add, sell out ...) the route-only screens check.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FuncMenuViewModel::class.java).loadFuncMenuDatas(false)
    }

    /**
     * 初始化ui
     *
     * @param callBack 回调
     */
    override fun showViewInfo(callBack: CustomCallBack) {
        // The key is built from the shop id. If userModel is null, the concatenation yields the
        // text "null" in its place.
        LMAppConfig.saveTableKey = "save_show_table_" + LoginCtrl.getInstance().userModel?.shopId
        deskListFragment = HeavyDeskListFragment()
        fragments.add(deskListFragment)
        fragments.add(OperateFragment.newInstance())
        fragments.add(MoreFragment())
        binding.zzbOrOilAppGroup.visibility = View.VISIBLE
        binding.dataHtmlMv.visibility = View.GONE
        binding.shopKeeperMv.visibility = View.GONE
        binding.moreMv.tabIndex = fragments.size - 1
        bottomViewList.add(binding.mainMv)
        bottomViewList.add(binding.orderMv)
        // A limit of 4 is more than the three pages need, so the pager keeps all of them alive.
        binding.viewPager.offscreenPageLimit = 4
        binding.workSpaceMv.visibility = View.VISIBLE
        binding.mainMv.setContent(I18nUtils.getString(R.string.zhuo_tai))
        binding.mainMv.tabIndex = 0
        // This index matches none of the three fragment positions, which run from 0 to 2.
        binding.orderMv.tabIndex = 100
        bottomViewList.add(binding.workSpaceMv)
        binding.workSpaceMv.tabIndex = 1
        binding.moreMv.tabIndex = 2
        binding.orderMv.setContent(I18nUtils.getString(com.talvatia.pay.saas.R.string.dian_can))
        binding.moreMv.setContent(I18nUtils.getString(R.string.geng_duo))
        bottomViewList.add(binding.moreMv)
        // Called last, because the base class gets the fragment and tab lists that were filled
        // above.
        super.showViewInfo(callBack)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, not just the first start.
        ProductSyncManager.getInstance().nowUpdateProduct()
        LMAppConfig.appSn = LoginCtrl.getInstance().getUserModel().appSn
     }


    /**
     * 注册推送
     */
    override fun registerPush() {
        // The push account is the pad's app serial, stored before registration so the success
        // callback can bind it.
        LMAppConfig.PUSH_ACCONT = LMAppConfig.padAppSn
        FyAbility.registerAliPush(object : FyCommonCallback {
            override fun onSuccess(msg: String?, deviceId: String) {
                FyAbility.bindAccount(LMAppConfig.PUSH_ACCONT)
            }

            override fun onFailed(code: String?, msg: String?) {
                // Any failure other than code "PUSH_20110" retries after one second, with no limit
                // on attempts. That code stops the retries.
                if ("PUSH_20110" != code) {
                    binding.mainMv.postDelayed({ registerPush() }, 1000L)
                }
            }
        })
    }
}
