/*
 * Runs a cashier checkout screen for one order. It reads the order number, table terminal id,
 * remark, scanned pay code and takeout flag from the launching intent. It loads the order and
 * table info on a shared background executor, then hands everything to the embedded OrderPayView,
 * which does the payment work. A shimmer skeleton covers the screen until loading ends;
 * onDataReady then picks which buttons show, sets the header text and starts the built-in barcode
 * scanner. Event bus messages forward discount, member and order changes to the pay view, and
 * toScanPay chooses between the POS device scanner and the HMS scan screen.
 */
package com.talvatia.pay.saas.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.talvatia.pay.a8device.DeviceManager
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.databinding.ActivityNewCasiherBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.TableCacheModel
import com.talvatia.pay.saas.manager.OrderCacheManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.ModelMessage
import com.talvatia.pay.saas.message.OrderStatusMessage
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.cashier.OrderPayView
import com.talvatia.pay.translate.I18nUtils
import com.luck.picture.lib.thread.PictureThreadUtils
import com.obnovia.scanner.XcBarcodeScanner
import java.util.concurrent.Executors
import com.talvatia.pay.baselibrary.ui.FyBaseActivity

class NewCasiherActivity : BaseActivity() {


    lateinit var binding: ActivityNewCasiherBinding

    /**
     * Starts from the project and user settings in onCreate, is then replaced by the loaded
     * order's isHeavyOrder, and in onDataReady decides the header text and whether the print
     * button shows.
     */
    var isHeavy = false //是否是重餐


    var mDeskInfoModel: DeskInfoModel? = null
    var mOrderModel: OrderModel? = null
    private var skeletonAnim: Animation? = null
    /**
     * Set only at the end of onDataReady; onResume checks it so the built-in scanner is not
     * started before the pay view has its data.
     */
    private var dataReady = false

    /**
     * Resolved on first access and may be null; a null user means isHeavy starts false outside the
     * desk project and the missing-order check in onCreate is skipped.
     */
    val mUserModel: UserModel? by lazy(NewCasiherActivityUserModelProvider)

    var orderMeno: String? = "" // 触发收银的备注


    var mGotoPayCode: String? = "" //从付款界面带过来的付款码（扫描支付）


    var mTakeoutFlag: String? = "" // 外卖标记


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same "_index" key that toThere writes; it is absent when the caller passed an empty
        // order number.
        val orderNoStr = intent.getStringExtra("_index")
        // In the desk project every order starts as heavy; otherwise only a desk-business user
        // makes it heavy, so a null user gives false.
        isHeavy = if (!LMAppConfig.isDeskProject) {
            (mUserModel != null && mUserModel!!.isDeskBusi)
        } else {
            true
        }

        val mTableTermId = intent.getStringExtra(INTENT_TABLE_TERM_ID)
        orderMeno = intent.getStringExtra(INTENT_KEY_REMARK)

        mGotoPayCode = intent.getStringExtra(INTENT_PAY_CODE)

        mTakeoutFlag = intent.getStringExtra(INTENT_TAKEOUT_FLAG)

        MmkvUtil.remove("dcb_print_order")
        HiStatusBar.setStatusBar(this, false, 0, true)
        binding = ActivityNewCasiherBinding.inflate(layoutInflater)
        // Applies the first guess right away; it is applied again after loading, once the order's
        // own flag is known.
        binding.orderPayView.setHeavy(isHeavy)
        setContentView(binding.root)

        skeletonAnim = AnimationUtils.loadAnimation(this, R.anim.shimmer_pulse)
        binding.skeletonLoadingView.root.visibility = View.VISIBLE
        binding.orderPayView.visibility = View.VISIBLE

        this.skeletonAnim?.let {
            binding.skeletonLoadingView.root.startAnimation(it)
        }

        // A pending order from toThereWithOrder is used only if its orderNoStr matches the
        // intent's, and the static field is cleared either way, so it cannot leak into a later
        // launch. Example: pending order A with intent order B discards A and reads B from SQLite.
        val cachedPending = pendingSpecifiedOrder
        val finalPending = if (cachedPending != null && cachedPending.orderNoStr == orderNoStr) {
            cachedPending
        } else {
            null
        }
        pendingSpecifiedOrder = null

        // Database lookups run off the main thread; the single-thread executor makes loads from
        // several launches run one after another.
        sExecutor.execute {
            val order = finalPending ?: SqliteProductManager.getInstance().findOrder(orderNoStr)
            val deskInfo = SqliteProductManager.getInstance().findDeskInfo(mTableTermId)
            runOnUiThread {
                // The user may have left the screen while the lookups ran, so no view work is done
                // on a finishing activity.
                if (isFinishing) return@runOnUiThread
                mOrderModel = order
                mDeskInfoModel = deskInfo



                // For a desk-business user a missing order ends the screen before the pay view is
                // initialized.
                if (null == mOrderModel && mUserModel != null && (mUserModel!!.isDeskBusi)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_xin_xi_you_geng_xin_dqing_tong_bu_i))
                    finish()
                    return@runOnUiThread
                }

                mOrderModel?.let {
                    isHeavy = it.isHeavyOrder
                }
                binding.orderPayView.setHeavy(isHeavy)
                onDataReady()
            }
        }

    }

    override fun initViews() {
        binding.selectMemberTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            binding.orderPayView.queryMember()
        }

        binding.moreDiscountTv.tag == false
        // The tag holds the negation of the flag the pay view reports; a click shows more
        // discounts when the tag is null or false and hides them when true. Example: a report of
        // false sets the tag to true, so the next click hides.
        binding.orderPayView.discountClick = {
            binding.moreDiscountTv.tag = !it
        }

        //更多优惠
        binding.moreDiscountTv.setOnClickListener {
            if (binding.moreDiscountTv.tag == null || binding.moreDiscountTv.tag == false
            ) {
                binding.orderPayView.displayMoreDisCountView(true)
            } else {
                binding.orderPayView.displayMoreDisCountView(false)
            }
        }




        // Because onKeyDown consumes the back key, this button is the user's way to leave the
        // screen.
        binding.backIv.setOnClickListener { finish() }

        //打印小票
        binding.printTicketBtn.setOnClickListener {
            binding.orderPayView.printPreTicket()
        }
    }


    /**
     * Runs once on the main thread after the background load, replacing the skeleton with the
     * populated pay view.
     */
    private fun onDataReady() {
        binding.skeletonLoadingView.root.clearAnimation()
        binding.skeletonLoadingView.root.visibility = View.GONE

        binding.orderPayView.initData(OrderPayView.InitOrderPayParams(this@NewCasiherActivity).apply {
            orderRemarks = orderMeno
            orderModel = mOrderModel
            gotoPayCode = mGotoPayCode
            queryVipView = binding.selectMemberTv  //查询会员显示为用户
            dbOrderModel = OrderCacheManager.dbOrderModel //临时保存订单数据
            deskInfoModel = mDeskInfoModel      //台位信息
            takeoutFlag = mTakeoutFlag ?: ""
        })


        mOrderModel?.let {
            // A DMF order hides the member, discount and print buttons.
            if(it.isDmfOrder){
                binding.selectMemberTv.visibility=View.GONE
                binding.moreDiscountTv.visibility=View.GONE
                binding.printTicketBtn.visibility=View.GONE
            }
        }

        //没有权限的话不能支付
        if (LMAppConfig.isDeskProject && !AppPermissionHelps.actionCheckPermission("501117")) {
            binding.moreDiscountTv.visibility = View.GONE
            binding.selectMemberTv.visibility = View.GONE
            binding.printTicketBtn.visibility = View.VISIBLE
            binding.orderPayView.setNoPayPermissionMode()
        } else if (isHeavy) {
            binding.printTicketBtn.visibility = View.VISIBLE
            mDeskInfoModel?.apply {
                binding.orderTagTv.text =
                    I18nUtils.getString(
                        R.string.yisgersren,
                        this.tableNm,
                        this.curSeatNum
                    )

            }
        } else {
            binding.printTicketBtn.visibility = View.GONE
            // Joins order number and table name with two spaces only when both exist. Example:
            // order "A1" and table "T3" give "A1  T3"; table alone gives "T3".
            binding.orderTagTv.text = StringBuilder().apply {
                mOrderModel?.let { append(it.orderNoStr) }
                mDeskInfoModel?.let {
                    if (isNotEmpty()) append("  ")
                    append(mDeskInfoModel?.tableNm)
                }
            }.toString()
        }

        // Set before starting the scanner so that each later onResume restarts it.
        dataReady = true
        initBuiltInScanner()
    }

    private fun initBuiltInScanner() {
        // Only on TEKPAL devices (brand compared ignoring case). Scans are dropped unless they are
        // non-empty, pass isPayCode and the screen is in front; accepted codes go to the pay view
        // on the UI thread.
        if (Build.BRAND.equals("TEKPAL", true)) {
            XcBarcodeScanner.init(this) {
                if (!TextUtils.isEmpty(it) && StringHelp.isPayCode(it)) {
                    XLog.i("====== 扫付款码  ： $it")
                    if (this.isFront) {
                        PictureThreadUtils.runOnUiThread {
                            binding.orderPayView.gotoPayCode = it
                            binding.orderPayView.scanPayCodeGoPay()
                        }
                    }
                }
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Swallows the hardware back key so checkout cannot be left by accident mid-payment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onEventMainThread(baseMessage: BaseMessage?) {
        super.onEventMainThread(baseMessage)
        // The casts expect a ModelMessage carrying a TableCacheModel for the discount and member
        // changes; the VIP change passes true as the second argument.
        when (baseMessage?.what) {
            MessageType.ORDER_DIS_CHANGE -> {
                XLog.i(" NewCasiherActivity  更新 ORDER_DIS_CHANGE。")
                val tempMessage = baseMessage as ModelMessage<*>
                binding.orderPayView.updateOderDis(tempMessage.model as TableCacheModel)
            }

            MessageType.ORDER_VIP_CHANGE -> {
                XLog.i(" NewCasiherActivity  更新 ORDER_VIP_CHANGE。")
                val tempMessage = baseMessage as ModelMessage<*>
                binding.orderPayView.updateOderDis(tempMessage.model as TableCacheModel, true)
            }

            MessageType.NEW_ORDER -> {
                XLog.i(" NewCasiherActivity  更新 NEW_ORDER。")
                // Only messages about the order on screen matter; a cancelled order closes the
                // screen with a toast, any other update replaces the pay view's order.
                if (baseMessage is OrderStatusMessage && mOrderModel != null && baseMessage.model.orderNo == mOrderModel!!.orderNo) {
                    if (baseMessage.model.isCancelOrder) {
                        //订单作废
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_ding_dan_fa_sheng_bian_hua))
                        finish()
                    } else {
                        //刷新信息
                        binding.orderPayView.setNewOrderModel(baseMessage.model, true)
                    }
                }
            }

            MessageType.ORDER_REFRESH_ALL_CALC_AMT -> {
                binding.orderPayView.refreshAllCalcAmt()
            }
        }
    }

    @SuppressLint("CheckResult")
    protected fun toScanPay() {

        XcBarcodeScanner.deInit(this)

        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            if (!DeviceManager.getInstance().checkConnection()) {
                XLog.i("pos 服务未连接，尝试重连...")
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_lian_jie_she_bei_fu_wu), false)
                //执行超时
                val handler = Handler(Looper.getMainLooper())
                // Shared between the timeout and the rebind callback so only one of them proceeds:
                // a late rebind returns early, and an early rebind cancels the timeout before it
                // posts.
                var timedOut = false
                val runnable = Runnable {
                    timedOut = true
                    if (!isFinishing) {
                        ActivityManager.getInstance().dismissDialog()
                        XLog.i("pos 服务重连超时，使用 HMS 扫码")
                        FyAbility.openHmsScanActivity(
                            this as AppCompatActivity, scanObserver,
                            I18nUtils.getString(R.string.jiang_er_wei_ma_gtiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao),
                            true
                        )
                    }
                }
                // After 3000 ms without a rebind, the HMS camera scan opens instead.
                handler.postDelayed(runnable, 3000)
                DeviceManager.getInstance().rebind(applicationContext) {
                    if (timedOut) return@rebind
                    handler.removeCallbacks(runnable)
                    ActivityManager.getInstance().dismissDialog()
                    XLog.i("pos 服务重连成功，继续扫码")
                    doPosScan()
                }
            } else {
                doPosScan()
            }
        } else {
            FyAbility.openHmsScanActivity(
                this as AppCompatActivity, scanObserver,
                I18nUtils.getString(R.string.jiang_er_wei_ma_gtiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao),
                true
            )
        }
    }

    /**
     * Picks the device scanner from the local posScanSetting; if none is returned the HMS camera
     * scan is used instead.
     */
    private fun doPosScan() {
        //获取扫码实例
        val scannerHelper = DeviceManager.getInstance()
            .getScannerHelper(SSAppConfig.getLocalConfig().posScanSetting)
        if (scannerHelper != null) {
            //使用自带扫描设备
             scannerHelper.startScan(
                200,
                I18nUtils.getString(R.string.sao_yi_sao),
                "",
                NewCasiherActivityPosScanCallback()
            )
        } else {
            //获取失败，使用 HMS 扫码
            XLog.i("获取pos 扫码实例失败，使用 HMS 扫码")
            FyAbility.openHmsScanActivity(
                this as AppCompatActivity, scanObserver,
                I18nUtils.getString(R.string.jiang_er_wei_ma_gtiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao), true
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String?>) {
        // Only the camera request leads to scanning; other grants are ignored.
        if (requestCode == FyBaseActivity.REQUEST_CAMERA) {
            toScanPay()
        }
    }


    override fun onResume() {
        super.onResume()
        // The first start happens in onDataReady, so a resume before loading finishes does nothing
        // here.
        if (dataReady) {
            initBuiltInScanner()
        }
    }

    override fun onPause() {
        super.onPause()
        // Released on pause; onResume starts it again once data has been loaded.
        XcBarcodeScanner.deInit(this)
    }

    /**
     * The "call_back_activity" result stops pay polling and clears the listener, printing any
     * exception from that; any other non-empty result goes to PayQueryManager. The dialog is
     * dismissed in every case, including an empty result.
     */
    var scanObserver = Observer<String> { result: String? ->
        if (!TextUtils.isEmpty(result)) {
            if ("call_back_activity" == result) {
                PayQueryManager.getInstance().stopQuery()
                try {
                    PayQueryManager.getInstance().setOnPayQueryListener(null)
                    PayQueryManager.getInstance().exitQueryState()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            } else {
                PayQueryManager.getInstance().onScannerResult(result)
            }
        }
        ActivityManager.getInstance().dismissDialog()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the pay view handle results of screens it started.
        binding.orderPayView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {

        /**
         * Holds an already loaded order from toThereWithOrder until the next onCreate takes or
         * discards it.
         */
        private var pendingSpecifiedOrder: OrderModel? = null
        /**
         * Shared by all instances, so loads from successive screens queue behind each other.
         */
        private val sExecutor = Executors.newSingleThreadExecutor()

        var INTENT_KEY_REMARK = "intent_key"

        var INTENT_TABLE_TERM_ID = "intent_table_term_id"

        var INTENT_PAY_CODE="intent_pay_code" //收银带过来扫描的付款码

        var INTENT_TAKEOUT_FLAG="intent_takeout_flag" // 外卖标记


        /**
         * Avoids a database read by passing the order object through the static field; the intent
         * still carries its orderNoStr for the match check.
         */
        fun toThereWithOrder(
            activity: BaseActivity,
            orderModel: OrderModel,
        ) {
            pendingSpecifiedOrder = orderModel
            toThere(activity, orderModel.orderNoStr)
        }


        /**
         * JvmOverloads gives Java callers the shorter forms. The order number and term id are put
         * only when non-empty, while remark, pay code and takeout flag are always put, possibly as
         * null; onDataReady turns a null takeout flag into "".
         */
        @JvmOverloads
        fun toThere(
            activity: BaseActivity,
            orderNoStr: String?,
            orderMeno: String? = null,
            termId: String? = null,
            gotoBarCode: String? = null,
            takeoutFlag: String? = ""
        ) {
            val itent = Intent()
            itent.setClass(activity, NewCasiherActivity::class.java)
            if (!TextUtils.isEmpty(orderNoStr)) {
                itent.putExtra("_index", orderNoStr)
            }
            if (!TextUtils.isEmpty(termId)) {
                itent.putExtra(INTENT_TABLE_TERM_ID, termId)
            }
            itent.putExtra(INTENT_KEY_REMARK,orderMeno)
            itent.putExtra(INTENT_PAY_CODE,gotoBarCode)
            itent.putExtra(INTENT_TAKEOUT_FLAG,takeoutFlag)
            activity.startActivity(itent)
        }
    }

}
