/*
 * Serves as the base splash screen. On creation it closes duplicate launcher starts, then on POS
 * devices it checks for two service packages and either connects to the device service or blocks
 * entry with a dialog. Subclasses supply permission checking and navigation to the main page.
 * loadInitData can show a product update prompt, sync shop info, post a menu refresh event and
 * forward the incoming intent to the configured main activity. onDestroy disconnects the device
 * services, cancels the shared timer and drops the connect callback.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.os.Bundle
import com.elvishew.xlog.XLog
import com.talvatia.pay.a8device.ConnectCallback
import com.talvatia.pay.a8device.DeviceManager
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.device.utils.SunmiDeviceUtils
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityWelcomeBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.UserLoginManager
import com.talvatia.pay.saas.message.UpdateMainMenuMessage
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.translate.I18nUtils
import java.util.Timer
import org.greenrobot.eventbus.EventBus

abstract class BaseWelcomeActivity : BaseActivity() {
    @JvmField
    var isConnectTopWise = false
    lateinit var mBinding: ActivityWelcomeBinding
    @JvmField
    var timer: Timer? = null
    open var SPLASH_DISPLAY_TIME = 1000
    /**
     * Once the device manager reports a connection, this marks the connection and locks the
     * device. onCreate resets the flag before each probe.
     */
    var connectCallback: ConnectCallback? = ConnectCallback { helper ->
        isConnectTopWise = true
        DeviceManager.getInstance().lockDevice()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 非任务栈根且由桌面图标启动时，直接关闭，避免重复打开
        @Suppress("SENSELESS_COMPARISON")
        if (!isTaskRoot) {
            val intent = intent
            @Suppress("SENSELESS_COMPARISON")
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    super.onCreate(savedInstanceState)
                    finish()
                    @Suppress("DEAD_CODE")
                    return
                }
            }
        }
        mBinding = ActivityWelcomeBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        isConnectTopWise = false
        HiStatusBar.setStatusBarVisible(this, false)
        // The content view is set only when entry is allowed. Otherwise the blocking dialog
        // appears over an empty window.
        if (handlePosDevice()) {
            setContentView(mBinding.root)
        }
    }

    /**
     * Returns false only on a POS device where the service package is missing, the project is a
     * phone POS build and AppGlobals requires the service. Every other path returns true. Both
     * LMAppConfig flags are rewritten on each call.
     */
    protected fun handlePosDevice(): Boolean {
        if (CustomApplicaiton.isPosDevice) {
            // 检测是否安装了富友服务(直连富友支付 需要先安装该包 否则 不允许进入首页)
            if (AppUtils.isAppInstalled(
                    this,
                    "com.peldarex.deviceservice"
                )
            ) {
                LMAppConfig.IS_CONNECT_POS_SERVICE = true
            } else {
                LMAppConfig.IS_CONNECT_POS_SERVICE = false
            }
            if (AppUtils.isAppInstalled(
                    this,
                    "com.talvatia.pay.fzgpos"
                )
            ) {
                LMAppConfig.IS_INSTALLFZG = true
            } else {
                LMAppConfig.IS_INSTALLFZG = false
            }
            XLog.i("  IS_CONNECT_POS_SERVICE :  " + LMAppConfig.IS_CONNECT_POS_SERVICE + " IS_INSTALLFZG : " + LMAppConfig.IS_INSTALLFZG)
            if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
                // The device manager receives connectCallback here, and any init exception is only
                // printed.
                initDevice()
            } else {
                if (CustomApplicaiton.isPosDevice && LMAppConfig.isPhonePosProject() && AppGlobals.isMustHasFYService()) {
                    try {
                        val dialog = CommomDialog(
                            activity,
                            I18nUtils.getString(R.string.wei_jian_ce_dao_fu_you_fu_wu_dqing_zhi_ying_yong_shi_chang_xia_zai_an_zhuang_hou_zhong_xin_jin_ru)
                        )
                        // Only the negative button gets a label. The listener exits the whole app,
                        // so the user cannot go on without installing the service.
                        dialog.setPositiveButton(null)
                            .setNegativeButton(I18nUtils.getString(R.string.que_ding))
                            .setListener { _, _ ->
                                ActivityManager.getInstance().exitApp()
                            }
                        dialog.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // When the dialog fails to show, a toast takes its place and entry is
                        // still refused.
                        toast(I18nUtils.getString(R.string.wei_jian_ce_dao_fu_you_fu_wu))
                    }
                    return false
                }
            }
        }
        return true
    }

    fun initDevice() {
        try {
            DeviceManager.getInstance().init(CustomApplicaiton.applicaiton, connectCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        // The stored push device id is reset each time views are initialised.
        MmkvUtil.put(UserLoginManager.SAVE_PUSH_DEVICE_ID, "")
    }

    abstract fun checkPermission()

    abstract fun goToMainPage()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    open fun loadInitData() {
        // The flag tells the dialog whether getNewProduct returned null. Nothing happens unless
        // the user agrees. A failed sync leaves the user on this screen.
        DialogUtils.updateProduct(this, SqliteProductManager.getInstance().getNewProduct() == null) { isAgree, amount, password ->
            if (isAgree) {
                DataManager.getInstance().syncShopInfo(false, true) { status ->
                    if (status.success) {
                        EventBus.getDefault()
                            .post(UpdateMainMenuMessage(status.success, status.msg))
                        // The original intent and its extras are reused and retargeted to
                        // AppGlobals.mainAct. The !! throws if no main activity is registered.
                        intent.setClass(this@BaseWelcomeActivity, AppGlobals.mainAct!!)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onBackAction(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbind failures are printed and ignored, so the timer cancel and callback release below
        // still run.
        try {
            SunmiDeviceUtils.disconnectTmsService()
            DeviceManager.getInstance().unBindService(CustomApplicaiton.applicaiton)
        }catch (e:Exception){
            e.printStackTrace()
        }
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        // Clearing the field drops this activity's reference to the lambda, which captures the
        // activity.
        connectCallback = null
    }
}
