/*
 * A title-bar view that shows the current shop or merchant name, a level flag, a role label, a
 * notice icon, a scan button and, in search mode, a search button. The init block inflates and
 * binds the layout, reads three styleable flags, applies light-background colours, wires the click
 * handlers and then calls refresh(). refresh() reads the logged-in user model and a cached
 * WxLoginInfo record, then sets text, icons, enabled state and visibility in a fixed order where
 * later steps override earlier ones, with search mode applied last. The scan and shop click
 * handlers rely on the host assigning fragment, because results are routed through its
 * mainActivity and childFragmentManager.
 */
package com.talvatia.pay.saas.views

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.NoticeCenterActivity
import com.talvatia.pay.saas.activity.SelectRoleActivity
import com.talvatia.pay.saas.activity.login.SelectAccountActivity
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.databinding.ViewTopSelectShopBarBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.fragment.SelectShopFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.ScanCodeManager
import com.talvatia.pay.saas.model.WxLoginInfo
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.ui.views.CircleIconView
import pub.devrel.easypermissions.EasyPermissions
import com.talvatia.pay.saas.constants.MenuId

class SelectShopTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Host fragment assigned from outside; while null, the scan click skips the liveness and
     * camera-permission checks, but scan results and the shop picker have nowhere to go and are
     * dropped.
     */
    var fragment: BaseFragment? = null
    private var binding: ViewTopSelectShopBarBinding
    var shopNameTv: TextView? = null
    @JvmField
    var isScan: Boolean = false
    var noticeRl: View?=null
    var noticeIv: CircleIconView?=null
    var redPointTv: View?=null
    var isShowInManagerPage: Boolean = true
    /**
     * Drop-down arrow that refresh() puts on the shop selector; it is swapped for the dark arrow
     * in light-background mode before refresh() first runs.
     */
    private var shopDownIconRes=R.mipmap.icon_home_pager_down
    private var onSearchClickListener: (() -> Unit)? = null

    /**
     * 是否开启搜索模式（隐藏通知/角色/扫码，显示搜索按钮）
     */
    private var searchMode: Boolean = false

    /**
     * 是否使用白底深色样式
     */
    private var lightBg: Boolean = false

    init{
        LayoutInflater.from(context).inflate(R.layout.view_top_select_shop_bar, this)
        // During construction this view has no parent yet, so rootView is this view itself and the
        // binding finds the children just inflated into it.
        binding=ViewTopSelectShopBarBinding.bind(rootView)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SelectShopTitleBar)
        binding.noticeIv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            context.startActivity(Intent(context,NoticeCenterActivity::class.java))
        }
        binding.roleTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            SelectRoleActivity.toThere(context,null,true)
        }
        noticeRl=binding.noticeRl
        noticeIv=binding.noticeIv
        redPointTv=binding.redPointTv
        // Attribute defaults: a manager page is assumed unless set, and search mode and the light
        // background are both off.
        isShowInManagerPage = typedArray.getBoolean(R.styleable.SelectShopTitleBar_is_manager_page, true)
        val extraSearchMode = typedArray.getBoolean(R.styleable.SelectShopTitleBar_bar_search_mode, false)
        val extraLightBg = typedArray.getBoolean(R.styleable.SelectShopTitleBar_bar_light_bg, false)
        searchMode = extraSearchMode
        lightBg = extraLightBg
        // The styled attributes are read before recycling, because the TypedArray must not be used
        // after recycle().
        typedArray.recycle()

        // 白底样式：白色背景场景下使用深色文字/图标
        if (lightBg) {
            shopDownIconRes = R.mipmap.icon_arrow_down
            binding.shopSelectTv?.setTextColor(ContextCompat.getColor(context, R.color.color_c12))
            binding.roleTv?.setBackgroundResource(R.drawable.bg_select_role_black)
            binding.roleTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_down, 0)
            binding.roleTv?.setTextColor(ContextCompat.getColor(context, R.color.color_c12))
            // noticeIv was assigned from the binding a few lines above, so it is set by the time
            // this icon is swapped.
            noticeIv!!.setIconResource(R.mipmap.icon_notice_black)
        }
        binding.scanCodeIv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // A fragment that is set but no longer alive blocks the click, while a missing
            // fragment lets it through.
            if (null != fragment && !fragment!!.isAlive()) return@setOnClickListener
            if(fragment==null||fragment!!.hasPermissions(arrayOf(Manifest.permission.CAMERA))){
                isScan=true
                // The scanner is launched on the current foreground activity, which this cast
                // requires to be an AppCompatActivity.
                FyAbility.openHmsScanActivity(
                    ActivityManager.getInstance().currentActivity as AppCompatActivity,
                    Observer<String> { value ->
                        if (!TextUtils.isEmpty(value)&& isScan) {
                            isScan=false
                            fragment?.mainActivity?.let {
                                ScanCodeManager.analyzeScanUrl(
                                    value!!,
                                    it
                                )
                            }
                        }
                    }
                )
            }else{
                // Without camera permission, a dialog explains the scan feature first, and only
                // its confirm action requests CAMERA with request code 2 on the unwrapped activity
                // context.
                DialogUtils.showPermissionDialog(
                    context,
                    FyRes.getString(R.string.main_scan_code_fun_hint)
                ){
                    EasyPermissions.requestPermissions(
                        AppUtils.unwrap(
                            context
                        ), FyRes.getString(R.string.main_scan_code_fun_hint),
                        2, Manifest.permission.CAMERA
                    )
                }
            }
        }
        binding.shopSelectTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (null != fragment && !fragment!!.isAlive()) return@setOnClickListener
            // A cached WxLoginInfo switches the shop click from the shop-picker dialog to the
            // account-selection screen.
            val vxCache = FyStorage.getCache<WxLoginInfo>("cache_login_vx_info")
            if (vxCache == null) {
                val selectShopFragment = SelectShopFragment.newInstance(false)
                fragment?.childFragmentManager?.let {
                    // showNow commits the dialog synchronously under the tag "select_shop_1";
                    // nothing is shown if fragment is null.
                    selectShopFragment.showNow(it, "select_shop_1")
                }
            } else {
                fragment?.mainActivity?.let {
                    SelectAccountActivity.toThere(
                        it,
                        vxCache as WxLoginInfo, false
                    )
                }
            }
        }
        
        // 搜索按钮点击
        binding.searchBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            onSearchClickListener?.invoke()
        }
        
        refresh()
    }
    
    /**
     * 应用搜索模式：隐藏通知/角色/扫码，显示搜索按钮
     */
    private fun applySearchMode() {
        binding.noticeRl?.visibility = View.GONE
        binding.roleTv?.visibility = View.GONE
        binding.scanCodeIv?.visibility = View.GONE
        binding.searchBtn?.visibility = View.VISIBLE
        
        // 门店选择区域的结尾约束到搜索按钮之前
        val shopSelectParams = binding.shopSelectTv?.layoutParams as? LayoutParams
        // The params are reassigned only when the end constraint is not already the search button,
        // so repeated refresh() calls do not request layout again for no change.
        if (shopSelectParams != null && shopSelectParams.endToStart != R.id.searchBtn) {
            shopSelectParams.endToStart = R.id.searchBtn
            binding.shopSelectTv?.layoutParams = shopSelectParams
        }
    }
    
    /**
     * 设置搜索按钮点击监听
     */
    fun setOnSearchClickListener(listener: (() -> Unit)?) {
        // Passing null makes later search-button clicks do nothing.
        onSearchClickListener = listener
    }


    /**
     * 刷新门店选择区以及角色选择等。
     */
    fun refresh() {
        val vxCache = FyStorage.getCache<WxLoginInfo>("cache_login_vx_info")
        // <editor-fold desc="处理select shop区域">
        val loginModel = LoginCtrl.getInstance().userModel
        if (loginModel != null) {
                // An empty shopId means a merchant-level login, so the merchant name is shown;
                // otherwise the shop name is.
                if (TextUtils.isEmpty(loginModel.shopId)) {
                    binding.shopSelectTv?.text = loginModel.mchntName
                } else {
                    binding.shopSelectTv?.text = loginModel.shopName
                }
            if (loginModel.isStockRole || !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_NOTICE_CENTER__ID)) {
                binding.noticeRl?.visibility = View.GONE
            }
                // 只有单门店角色或供应商角色时不可切换门店，不显示下拉图标
                if (loginModel.onlyOnShopRole() || loginModel.isStockRole) {
                    binding.shopSelectTv?.isEnabled = false
                    binding.shopSelectTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    binding.shopSelectTv?.isEnabled = true
                    binding.shopSelectTv?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        shopDownIconRes
                        , 0
                    )
                }
                binding.flagFl?.visibility = View.VISIBLE
                // Single shop wins first; for example, a user with a non-empty shopId who is not
                // single-shop gets the men_dian label, while an empty shopId with an area role
                // gets qu_yu, and no matching role hides the flag.
                if (loginModel.isSingleShop) {
                    binding.flagTv?.text = I18nUtils.getString(R.string.dan_dian)
                } else if (!TextUtils.isEmpty(loginModel.shopId)) {
                    binding.flagTv?.text = I18nUtils.getString(R.string.men_dian)
                } else {
                    if (loginModel.isAreaRole) {
                        binding.flagTv?.text = I18nUtils.getString(R.string.qu_yu)
                    } else if (loginModel.isMchntLevelRole) {
                        binding.flagTv?.text = I18nUtils.getString(R.string.zong_bu)
                    } else if (loginModel.isStockRole) {
                        binding.flagTv?.text = I18nUtils.getString(R.string.gong_ying_shang)
                    } else {
                        binding.flagFl?.visibility = View.GONE
                    }
                }
                // On a non-manager page the shop text keeps its space but is invisible, and the
                // flag is removed.
                if (!isShowInManagerPage) {
                    binding.shopSelectTv?.visibility = View.INVISIBLE
                    binding.flagFl?.visibility = View.GONE
                }
            // A cached WxLoginInfo overrides the role and page rules above, making the selector
            // visible, enabled and arrowed and the flag shown.
            if (null != vxCache) {
                binding.shopSelectTv?.visibility = View.VISIBLE
                binding.shopSelectTv?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    shopDownIconRes
                    , 0
                )
                binding.shopSelectTv?.isEnabled = true
                binding.flagFl?.visibility = View.VISIBLE
            }
            binding.scanCodeIv?.visibility =
                if (LMAppConfig.isQsbApp || LMAppConfig.isOEMKMApp) View.GONE else View.VISIBLE
                if (loginModel.isRealCashierRole) {
                    binding.roleTv?.text = I18nUtils.getString(R.string.shou_yin_yuan)
                } else {
                    binding.roleTv?.text = I18nUtils.getString(R.string.guan_li_zhe)
                }
                if (LMAppConfig.isQsbApp || LMAppConfig.isOEMKMApp) {
                    binding.scanCodeIv?.visibility = View.GONE
                }
            // The retail app always shows the scan button, even when the Qsb or OEMKM checks above
            // have hidden it.
            if(LMAppConfig.isRetailApp){
                binding.scanCodeIv?.visibility = View.VISIBLE
            }
            // </editor-fold>
            if (!LMAppConfig.isPosProjectForMoblie) {
                visibility = View.VISIBLE
                binding.flagTv?.visibility = View.INVISIBLE
                binding.shopSelectTv?.visibility = View.INVISIBLE
                binding.roleTv?.visibility = View.GONE
                binding.noticeRl?.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // <editor-fold desc="处理roleTv区域">
                if (!isShowInManagerPage) {
                    if (loginModel.isCashierRole) {
                        binding.roleTv?.visibility = View.INVISIBLE
                    } else {
                        binding.roleTv?.visibility = View.VISIBLE
                    }
                    // Only the notice icon is hidden here, not its container noticeRl.
                    noticeIv?.visibility=View.GONE
                    // Both the isBusiNewGas branch and the quick-pay-permission branch get the
                    // white role background and home-pager icons; every other user gets the dark
                    // style.
                    if (loginModel.isBusiNewGas) {
                        binding.roleTv?.setBackgroundResource(R.drawable.bg_select_role_white)
                        binding.roleTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0,
                            R.mipmap.icon_home_pager_down, 0
                        )
                        binding.roleTv?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.home_pager_top_text_color
                            )
                        )
                        noticeIv!!.setIconResource(R.mipmap.icon_home_pager_notice)
                    } else if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_QUICK_PAY_ID)) {
                        noticeIv!!.setIconResource(R.mipmap.icon_home_pager_notice)
                        binding.roleTv?.setBackgroundResource(R.drawable.bg_select_role_white)
                        binding.roleTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0,
                            R.mipmap.icon_home_pager_down, 0
                        )
                        binding.roleTv?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.home_pager_top_text_color
                            )
                        )
                    } else {
                        binding.roleTv?.setBackgroundResource(R.drawable.bg_select_role_black)
                        binding.roleTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0,
                            R.mipmap.icon_arrow_down, 0
                        )
                        binding.roleTv?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_c12
                            )
                        )
                        noticeIv!!.setIconResource(R.mipmap.icon_notice_black)
                    }
                } else {
                    // On a manager page, the role label is shown only to shop managers or
                    // single-shop users.
                    if (!loginModel.isShopeManger && !loginModel.isSingleShop) {
                        // 门店管理员和单店管理员也会显示此项
                        binding.roleTv?.visibility = View.GONE
                    } else {
                        binding.roleTv?.visibility = View.VISIBLE
                    }
                }
                // </editor-fold>
            }
        }
        
        // 如果开启了搜索模式，在最后统一处理显示（确保不会被其他代码覆盖）
        if (searchMode) {
            applySearchMode()
        }
    }
}
