/*
 * Drives the bottom action bar of an order screen. It decides which buttons of a
 * LayoutOrderBottomBtnBinding are visible and what they say, and it turns their clicks into order
 * requests through DataManager. The caller sets model and then calls updateUi, which labels the
 * channel, picks one per-channel button method by channelType, and then hides any button the
 * account lacks permission for. initBottomBtnEvent wires the click handlers; each handler reads
 * model when it is clicked, confirms through a dialog, sends the request and reports back through
 * the constructor callback. Expired-key or unbound-terminal status codes go through handleError
 * and checkTermBinding, which can re-run the failed call.
 */
package com.talvatia.pay.saas.delegate

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.config.utils.ConfigResHelper
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.LayoutOrderBottomBtnBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.MorePrintDialog.ORDER_PRINT_ACTION
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.manager.UserLoginManager
import com.talvatia.pay.saas.model.BindTermIndoModel
import com.talvatia.pay.saas.model.ErrorOrderModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.OrderDetailParams
import com.talvatia.pay.saas.params.RufendOrderParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.voice.VoiceSpeaker
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONArray
import org.json.JSONObject
import com.talvatia.pay.saas.constants.MenuId

/**
 * A null mUserModel counts as logged out: eleBtn, meituanBtn and fmBtn then hide their request
 * buttons. Within this class, callback receives false after each successful order change and true
 * only from the invoice print path.
 */
class OrderHandleDelegate(internal var activity: BaseActivity, private var mUserModel: UserModel?, var btnBinding: LayoutOrderBottomBtnBinding, private var callback:(Boolean) -> Unit) {

    /**
     * The order whose buttons are shown and acted on. The per-channel methods dereference it with
     * !!, so it must be set before they run. loadOrderDetail overwrites it with every detail it
     * fetches successfully.
     */
    var model: OrderModel? = null
    private var isStyleConfirmText = false
    /**
     * These labels are resolved once, at construction. updateUi compares button text against them
     * to decide which permission guards a visible button, so a button only meets its guard when
     * its text comes from the same resource.
     */
    private val ORDER_CONFIRM_SONG: String = FyRes.getString(R.string.day_order_confirm_receive)
    private val ORDER_IMMEDIIATELY_GET_ORDER: String = FyRes.getString(R.string.day_order_action_order)
    private val ORDER_FINSH: String = FyRes.getString(R.string.wan_cheng_ding_dan)
    private val ORDER_CALL_PEII_SONG: String = FyRes.getString(R.string.day_order_call_delivery)
    private val ORDER_OUT_FOOD: String = FyRes.getString(R.string.day_order_confirm_order) //日结列表出餐
    /**
     * When true, every per-channel button method returns at once and leaves all visibility exactly
     * as it was.
     */
    var mHideAllBtn = false //隐藏所有按钮
    /**
     * Set by the host. When true, getNewOrderModel re-queries the order detail before refund and
     * print, and updateUi drops the order-type prefix and sets a channel background.
     */
    var isInOrderList = false 

    /**
     * 抖音
     */
    private fun douyinBtn() {
        // Button layout for channel type "09". Buttons are first reset so that state from a
        // previous order is not carried over. orderState then picks the action button, and a
        // customer cancel request finally overrides the rest with agree and reject. Example: state
        // "04" on a self-delivered order shows confirmOrderTv and finishOrderTv; any state that is
        // not listed hides cancel and action.
        if (mHideAllBtn) {
            return
        }
        btnBinding.antiCheckoutTv.visibility = View.GONE
        btnBinding.finishOrderTv.visibility = View.GONE
        // finishOrderTv only gets its label here. It stays GONE unless state "04" turns it on for
        // a self-delivered order.
        if (model!!.isSelfCellOrder) {
            if (model!!.isCellOrder) {
                btnBinding.finishOrderTv.setText(R.string.day_order_confirm_receive)
            } else {
                //设置文案
                btnBinding.finishOrderTv.setText(ORDER_FINSH)
            }
        } else {
            btnBinding.finishOrderTv.setText(ORDER_FINSH)
        }
        btnBinding.cancelOrderTv.visibility = View.VISIBLE
        btnBinding.cancelOrderTv.setText(R.string.day_order_cancel_order)
        btnBinding.cancelExpressTv.visibility = View.GONE
        btnBinding.cancelAgreeTv.visibility = View.GONE
        btnBinding.cancelRejectTv.visibility = View.GONE
        btnBinding.confirmOrderTv.visibility = View.GONE
        // State "01" matches an empty branch and keeps the values set by the reset above.
        when (model!!.orderState) {
            "01" -> {}
            "02" -> {
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.actionOrderTv.setText(R.string.day_order_action_order)
                //等待接单
                btnBinding.confirmOrderTv.visibility=View.VISIBLE
            }
            "03" -> {
                btnBinding.actionOrderTv.text = ORDER_CALL_PEII_SONG
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.confirmOrderTv.visibility=View.VISIBLE
            }
            "04" -> {
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.confirmOrderTv.visibility=View.VISIBLE
                if (model!!.isSelfCellOrder) {
                    btnBinding.finishOrderTv.visibility = View.VISIBLE
                } else {
                    btnBinding.finishOrderTv.visibility = View.GONE
                }
            }
            else -> {
                btnBinding.cancelOrderTv.visibility = View.GONE
                btnBinding.actionOrderTv.visibility = View.GONE
            }
        }

        //顾客申请退款，需要显示 同意/拒绝
        if (model!!.isCustomerCancel) {
            btnBinding.cancelAgreeTv.visibility = View.VISIBLE
            btnBinding.cancelRejectTv.visibility = View.VISIBLE
            btnBinding.cancelOrderTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.actionOrderTv.visibility = View.GONE
        }
    }

    /**
     * Button layout for channel type "15". Unlike douyinBtn, it starts with every button hidden,
     * including cancel and action, and a customer cancel only adds agree and reject without hiding
     * the others. It always relabels confirmOrderTv afterwards.
     */
    private fun douyinHourBtn() {
        if (mHideAllBtn) {
            return
        }
        btnBinding.antiCheckoutTv.visibility = View.GONE
        btnBinding.finishOrderTv.visibility = View.GONE
        btnBinding.cancelOrderTv.visibility = View.GONE
        btnBinding.cancelOrderTv.setText(R.string.day_order_cancel_order)
        btnBinding.cancelExpressTv.visibility = View.GONE
        btnBinding.cancelAgreeTv.visibility = View.GONE
        btnBinding.cancelRejectTv.visibility = View.GONE
        btnBinding.confirmOrderTv.visibility = View.GONE
        btnBinding.actionOrderTv.visibility = View.GONE
        when (model!!.orderState) {
            "01" -> {}

            "02" -> {
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.actionOrderTv.setText(R.string.day_order_action_order)
                btnBinding.cancelOrderTv.visibility = View.VISIBLE
            }

            "03" -> {
                // In state "03" the delivery-call button is offered only while expressState is
                // "0"; confirmOrderTv shows either way.
                if ("0" == model!!.expressState) {
                    btnBinding.actionOrderTv.visibility = View.VISIBLE
                } else {
                    btnBinding.actionOrderTv.visibility = View.GONE
                }
                btnBinding.actionOrderTv.text = ORDER_CALL_PEII_SONG
                btnBinding.confirmOrderTv.visibility=View.VISIBLE
            }

            "04" -> {
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.confirmOrderTv.visibility=View.VISIBLE
            }

            else -> btnBinding.actionOrderTv.visibility = View.GONE
        }
        if (model!!.isCustomerCancel) {
            btnBinding.cancelAgreeTv.visibility = View.VISIBLE
            btnBinding.cancelRejectTv.visibility = View.VISIBLE
        }

        isStyleConfirmText = true
        // isFoodConfirmOut true selects jian_huo_wan_cheng and false selects
        // shang_bao_jian_huo_wan_cheng. This happens for every state, even when confirmOrderTv
        // stays hidden.
        btnBinding.confirmOrderTv.text =I18nUtils.getString(if(model!!.isFoodConfirmOut) R.string.jian_huo_wan_cheng else R.string.shang_bao_jian_huo_wan_cheng)
    }

    /**
     * Button layout for channel type "16". It uses the same reset as douyinBtn but also hides
     * actionOrderTv up front, so only state "02" shows it. State "03" shows confirmOrderTv alone,
     * and state "04" shows finishOrderTv only for self-delivered orders.
     */
    private fun jdBtn() {
        if (mHideAllBtn) {
            return
        }
        btnBinding.antiCheckoutTv.visibility = View.GONE
        btnBinding.finishOrderTv.visibility = View.GONE
        if (model!!.isSelfCellOrder) {
            if (model!!.isCellOrder) {
                btnBinding.finishOrderTv.setText(R.string.day_order_confirm_receive)
            } else {
                //设置文案
                btnBinding.finishOrderTv.setText(ORDER_FINSH)
            }
        } else {
            btnBinding.finishOrderTv.setText(ORDER_FINSH)
        }
        btnBinding.cancelOrderTv.visibility = View.VISIBLE
        btnBinding.cancelOrderTv.setText(R.string.day_order_cancel_order)
        btnBinding.cancelExpressTv.visibility = View.GONE
        btnBinding.cancelAgreeTv.visibility = View.GONE
        btnBinding.cancelRejectTv.visibility = View.GONE
        btnBinding.confirmOrderTv.visibility = View.GONE
        // actionOrderTv is hidden here, so states "01", "03" and "04" leave it hidden.
        btnBinding.actionOrderTv.visibility = View.GONE
        when (model!!.orderState) {
            "01" -> {}

            "02" -> {
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.actionOrderTv.setText(R.string.day_order_action_order)
            }

            "03" -> btnBinding.confirmOrderTv.visibility = View.VISIBLE
            "04" -> if (model!!.isSelfCellOrder) {
                btnBinding.finishOrderTv.visibility = View.VISIBLE
            } else {
                btnBinding.finishOrderTv.visibility = View.GONE
            }

            else -> {
                btnBinding.cancelOrderTv.visibility = View.GONE
            }
        }

        //顾客申请退款，需要显示 同意/拒绝
        if (model!!.isCustomerCancel) {
            btnBinding.cancelAgreeTv.visibility = View.VISIBLE
            btnBinding.cancelRejectTv.visibility = View.VISIBLE
            btnBinding.cancelOrderTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.actionOrderTv.visibility = View.GONE
        }
        // Orders not yet marked isFoodConfirmOut get confirmOrderTv relabelled with
        // day_order_make_complete. This runs after the customer-cancel overlay and changes only
        // the text, not the visibility.
        if (!model!!.isFoodConfirmOut) {
            isStyleConfirmText = true
            btnBinding.confirmOrderTv.setText(R.string.day_order_make_complete)
        }
    }

    /**
     * Button layout for channel type "14". It is shaped like douyinBtn, plus prepareOrder, which
     * is reset to GONE and shown only in state "03" while expressState is "0". The customer-cancel
     * overlay leaves confirmOrderTv and prepareOrder as the state branch set them.
     */
    private fun aomiBtn() {
        if (mHideAllBtn) {
            return
        }
        btnBinding.antiCheckoutTv.visibility = View.GONE
        btnBinding.finishOrderTv.visibility = View.GONE
        if (model!!.isSelfCellOrder) {
            if (model!!.isCellOrder) {
                btnBinding.finishOrderTv.setText(R.string.day_order_confirm_receive)
            } else {
                //设置文案
                btnBinding.finishOrderTv.setText(ORDER_FINSH)
            }
        } else {
            btnBinding.finishOrderTv.setText(ORDER_FINSH)
        }
        btnBinding.cancelOrderTv.visibility = View.VISIBLE
        btnBinding.cancelOrderTv.setText(R.string.day_order_cancel_order)
        btnBinding.cancelExpressTv.visibility = View.GONE
        btnBinding.cancelAgreeTv.visibility = View.GONE
        btnBinding.cancelRejectTv.visibility = View.GONE
        btnBinding.confirmOrderTv.visibility = View.GONE
        btnBinding.prepareOrder.visibility = View.GONE
        when (model!!.orderState) {
            "01" -> {}

            "02" -> {
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.actionOrderTv.setText(R.string.day_order_action_order)
            }

            "03" -> {
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.confirmOrderTv.visibility = View.VISIBLE
                if ("0" == model!!.expressState) {
                    btnBinding.prepareOrder.visibility = View.VISIBLE
                }
            }

            "04" -> {
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.confirmOrderTv.visibility = View.VISIBLE
                if (model!!.isSelfCellOrder) {
                    btnBinding.finishOrderTv.visibility = View.VISIBLE
                } else {
                    btnBinding.finishOrderTv.visibility = View.GONE
                }
            }

            else -> {
                btnBinding.cancelOrderTv.visibility = View.GONE
                btnBinding.actionOrderTv.visibility = View.GONE
            }
        }


        //顾客申请退款，需要显示 同意/拒绝
        if (model!!.isCustomerCancel) {
            btnBinding.cancelAgreeTv.visibility = View.VISIBLE
            btnBinding.cancelRejectTv.visibility = View.VISIBLE
            btnBinding.cancelOrderTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.actionOrderTv.visibility = View.GONE
        }
    }

    /**
     * Button layout for channel type "02". It uses model?. instead of !!, so a null model falls
     * into the else branch. After the state switch, the overlays run in a fixed order: mobile POS
     * merchant-level roles lose the request buttons, a customer cancel adds agree and reject, and
     * a missing user or empty ticket hides all seven request buttons last. That last step also
     * undoes the agree and reject shown just before it.
     */
    fun eleBtn() {
        if (mHideAllBtn) {
            return
        }
        btnBinding.antiCheckoutTv.visibility = View.GONE
        btnBinding.finishOrderTv.visibility = View.GONE
        // updateBtnPadding only centres the text and sets it. The button keeps the GONE set just
        // above until a state branch shows it.
        updateBtnPadding(btnBinding.finishOrderTv, ORDER_CONFIRM_SONG)
        btnBinding.cancelOrderTv.visibility = View.VISIBLE
        updateBtnPadding(btnBinding.cancelOrderTv, FyRes.getString(R.string.cancel))
        btnBinding.cancelExpressTv.visibility = View.GONE
        btnBinding.cancelAgreeTv.visibility = View.GONE
        btnBinding.cancelRejectTv.visibility = View.GONE
        btnBinding.confirmOrderTv.visibility = View.GONE
        when (model?.orderState) {
            "01" -> {}
            "02" -> {
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.confirmOrderTv.visibility = View.VISIBLE
                btnBinding.actionOrderTv.text = ORDER_IMMEDIIATELY_GET_ORDER
                updateBtnPadding(btnBinding.actionOrderTv, ORDER_IMMEDIIATELY_GET_ORDER)
            }
            "03" -> {
                updateBtnPadding(btnBinding.actionOrderTv, ORDER_CALL_PEII_SONG)
                btnBinding.confirmOrderTv.visibility = View.VISIBLE
                btnBinding.actionOrderTv.visibility = View.VISIBLE
            }
            "04" -> {
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.confirmOrderTv.visibility = View.VISIBLE
                btnBinding.finishOrderTv.visibility = View.VISIBLE
            }
            else -> {
                btnBinding.cancelOrderTv.visibility = View.GONE
                btnBinding.actionOrderTv.visibility = View.GONE
            }
        }
        // Applies only when both the mobile POS build check and the merchant-level role check
        // pass. Cancel, agree and reject are left as the state branch set them.
        if (LMAppConfig.isPosProjectForMoblie() && mUserModel?.canSelectMchntLevelRole() == true) {
            btnBinding.actionOrderTv.visibility = View.GONE
            btnBinding.cancelExpressTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.confirmOrderTv.visibility = View.GONE
        }
        //顾客申请退款，需要显示 同意/拒绝
        if (model?.isCustomerCancel == true) {
            btnBinding.cancelAgreeTv.visibility = View.VISIBLE
            btnBinding.cancelRejectTv.visibility = View.VISIBLE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.actionOrderTv.visibility = View.GONE
        }
        //未登录或系统登录态丢失 隐藏所有按钮
        if (mUserModel == null || TextUtils.isEmpty(mUserModel?.ticket)) {
            btnBinding.actionOrderTv.visibility = View.GONE
            btnBinding.cancelExpressTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.confirmOrderTv.visibility = View.GONE
            btnBinding.cancelAgreeTv.visibility = View.GONE
            btnBinding.cancelRejectTv.visibility = View.GONE
            btnBinding.cancelOrderTv.visibility = View.GONE
        }
    }

    /**
     * Button layout for channel types "03", "04" and "17". Same shape as eleBtn, except that its
     * role overlay also fires when mUserModel is null and it has no customer-cancel overlay, so
     * agree and reject stay hidden from the reset. Example: state "02" for a logged-in user with a
     * ticket shows cancel, action labelled ORDER_IMMEDIIATELY_GET_ORDER, and confirm.
     */
    fun meituanBtn() {
        if (mHideAllBtn) {
            return
        }
        btnBinding.antiCheckoutTv.visibility = View.GONE
        btnBinding.finishOrderTv.visibility = View.GONE
        updateBtnPadding(btnBinding.finishOrderTv, ORDER_CONFIRM_SONG)
        btnBinding.cancelOrderTv.visibility = View.VISIBLE
        updateBtnPadding(btnBinding.cancelOrderTv, FyRes.getString(R.string.cancel))
        btnBinding.cancelExpressTv.visibility = View.GONE
        btnBinding.cancelAgreeTv.visibility = View.GONE
        btnBinding.cancelRejectTv.visibility = View.GONE
        btnBinding.confirmOrderTv.visibility = View.GONE
        when (model?.orderState) {
            "01" -> {}
            "02" -> {
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.confirmOrderTv.visibility = View.VISIBLE
                updateBtnPadding(btnBinding.actionOrderTv, ORDER_IMMEDIIATELY_GET_ORDER)
            }
            "03" -> {
                updateBtnPadding(btnBinding.actionOrderTv, ORDER_CALL_PEII_SONG)
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.confirmOrderTv.visibility = View.VISIBLE
            }
            "04" -> {
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.finishOrderTv.visibility = View.VISIBLE
                btnBinding.confirmOrderTv.visibility = View.VISIBLE
            }
            else -> {
                btnBinding.cancelOrderTv.visibility = View.GONE
                btnBinding.actionOrderTv.visibility = View.GONE
            }
        }
        if (mUserModel == null || (LMAppConfig.isPosProjectForMoblie() && mUserModel?.canSelectMchntLevelRole() == true)) {
            btnBinding.actionOrderTv.visibility = View.GONE
            btnBinding.cancelExpressTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.confirmOrderTv.visibility = View.GONE
        }
        //未登录或系统登录态丢失 隐藏所有按钮
        if (mUserModel == null || TextUtils.isEmpty(mUserModel?.ticket)) {
            btnBinding.actionOrderTv.visibility = View.GONE
            btnBinding.cancelExpressTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.confirmOrderTv.visibility = View.GONE
            btnBinding.cancelAgreeTv.visibility = View.GONE
            btnBinding.cancelRejectTv.visibility = View.GONE
            btnBinding.cancelOrderTv.visibility = View.GONE
        }
    }

    /**
     * 小程序订单
     */
    fun fmBtn() {
        // Button layout for channel types "05" and "06". Logging of the key order fields sits in
        // its own try, so an exception there cannot stop the layout; the !! dereferences after it
        // are outside the try. Refund orders never show cancelOrderTv, and cell orders get the
        // receive and delivery wording.
        if (mHideAllBtn) {
            return
        }
        try {
            XLog.i("fmBtn()****************************************************")
            XLog.i("fmBtn()-orderNo: " + model!!.orderNo)
            XLog.i("fmBtn()-thirdOrderNo: " + model!!.thirdOrderNo)
            XLog.i("fmBtn()-mealCode: " + model!!.mealCode)
            XLog.i("fmBtn()-isCellOrder: " + model!!.isCellOrder)
            XLog.i("fmBtn()-isCustomerCancel: " + model!!.isCustomerCancel)
            XLog.i("fmBtn()-orderState: " + model!!.orderState)
            XLog.i("fmBtn()-expressState: " + model!!.expressState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        btnBinding.antiCheckoutTv.visibility = View.GONE
        btnBinding.finishOrderTv.visibility = View.GONE
        if (model!!.isCellOrder) {
            btnBinding.finishOrderTv.text = ConfigResHelper.getString(R.string.day_order_confirm_receive)
        } else {
            btnBinding.finishOrderTv.text = ConfigResHelper.getString(R.string.day_order_finish_order)
        }
        // isRefundOrder is read once here; no later step in this method shows cancelOrderTv again.
        btnBinding.cancelOrderTv.visibility = if (model!!.isRefundOrder) View.GONE else View.VISIBLE
        btnBinding.cancelOrderTv.text = ConfigResHelper.getString(R.string.day_order_cancel_order)
        btnBinding.cancelExpressTv.visibility = View.GONE
        btnBinding.cancelAgreeTv.visibility = View.GONE
        btnBinding.cancelRejectTv.visibility = View.GONE
        btnBinding.confirmOrderTv.visibility = View.GONE
        btnBinding.actionOrderTv.visibility = View.GONE
        when (model!!.orderState) {
            "01" -> {}
            "02" -> {
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                btnBinding.actionOrderTv.text = ConfigResHelper.getString(R.string.day_order_action_order)
            }
            "03" -> {
                // In state "03" the action button shows either way. Only its label depends on
                // isCellOrder: day_order_call_delivery for cell orders, day_order_make_finish
                // otherwise.
                if (model!!.isCellOrder) {
                    btnBinding.actionOrderTv.text = ConfigResHelper.getString(R.string.day_order_call_delivery)
                    btnBinding.actionOrderTv.visibility = View.VISIBLE
                } else {
                    btnBinding.actionOrderTv.text = ConfigResHelper.getString(R.string.day_order_make_finish)
                    btnBinding.actionOrderTv.visibility = View.VISIBLE
                }
            }
            "04" -> btnBinding.finishOrderTv.visibility = View.VISIBLE
        }
        // && binds tighter than ||. So the request buttons are hidden when there is no user, or
        // when a user with a ticket is on the mobile POS build with a merchant-level role.
        if (mUserModel == null || (!TextUtils.isEmpty(mUserModel?.ticket) && LMAppConfig.isPosProjectForMoblie()
                    && mUserModel?.canSelectMchntLevelRole() == true)) {
            btnBinding.actionOrderTv.visibility = View.GONE
            btnBinding.cancelExpressTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.confirmOrderTv.visibility = View.GONE
        }
        //顾客申请退款，需要显示 同意/拒绝
        if (model!!.isCustomerCancel) {
            // Unlike eleBtn, this overlay also hides confirm and cancel, leaving only agree and
            // reject. The login check below can still hide those two.
            btnBinding.cancelAgreeTv.visibility = View.VISIBLE
            btnBinding.cancelRejectTv.visibility = View.VISIBLE
            btnBinding.confirmOrderTv.visibility = View.GONE
            btnBinding.cancelOrderTv.visibility = View.GONE
            btnBinding.actionOrderTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
        }
        //未登录或系统登录态丢失 隐藏所有按钮
        if (mUserModel == null || TextUtils.isEmpty(mUserModel?.ticket)) {
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.cancelAgreeTv.visibility = View.GONE
            btnBinding.cancelRejectTv.visibility = View.GONE
            btnBinding.confirmOrderTv.visibility = View.GONE
            btnBinding.cancelOrderTv.visibility = View.GONE
            btnBinding.actionOrderTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
        }
    }

    /**
     * SAAS单
     */
    fun saasBtn() {
        // Button layout used for channel types "00" and "13" and for any unlisted channel. Unlike
        // the others, it returns quietly on a null model, drives antiCheckoutTv from
        // isCanAntiCheckout and handles state "88". After the switch, heavy orders lose cancel,
        // mobile POS merchant roles lose the request buttons, and two refund flags decide agree
        // and reject.
        if (mHideAllBtn) {
            return
        }
        if(model==null){
            return
        }
        // Example: expressCompany "02" with isCellOrder true labels finishOrderTv with
        // day_order_finish_delivery. Any other combination uses ORDER_FINSH, which is the text the
        // complete-order permission check in updateUi looks for.
        if ("02" == model!!.expressCompany && model!!.isCellOrder) {
            val title = I18nUtils.getString(R.string.day_order_finish_delivery)
            updateBtnPadding(btnBinding.finishOrderTv, title)
        } else {
            updateBtnPadding(btnBinding.finishOrderTv, ORDER_FINSH)
        }
        val canAntiCheckout = model!!.isCanAntiCheckout
        btnBinding.antiCheckoutTv.visibility = if (canAntiCheckout) View.VISIBLE else View.GONE
        // The permission check is applied only when the button has just been made visible.
        if (btnBinding.antiCheckoutTv.visibility == View.VISIBLE) {
            AppPermissionHelps.viewCheckPermission(btnBinding.antiCheckoutTv, MenuId.CASHIER_ORDER_PA_ANTI_CHECJK_OUT_ID)
        }
        btnBinding.cancelExpressTv.visibility = View.GONE
        btnBinding.cancelAgreeTv.visibility = View.GONE
        btnBinding.cancelRejectTv.visibility = View.GONE
        btnBinding.confirmOrderTv.visibility = View.GONE
        when (model!!.orderState) {
            "01" -> {
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.finishOrderTv.visibility = View.GONE
                btnBinding.cancelOrderTv.visibility = View.VISIBLE
                updateBtnPadding(btnBinding.cancelOrderTv,FyRes.getString(R.string.cancel))
            }
            "02" -> {
                btnBinding.actionOrderTv.visibility = View.VISIBLE
                updateBtnPadding(btnBinding.actionOrderTv,ORDER_IMMEDIIATELY_GET_ORDER)
                btnBinding.cancelOrderTv.visibility = View.GONE
                btnBinding.finishOrderTv.visibility = View.GONE
            }
            "03" -> {
                // Worked case: state "03", a cell order and expressCompany "02" show actionOrderTv
                // labelled qu_pei_song and finishOrderTv labelled day_order_finish_delivery. A
                // non-cell order shows finish only.
                if (model!!.isCellOrder) {
                    if ("02" == model!!.expressCompany) {
                        updateBtnPadding(btnBinding.actionOrderTv,I18nUtils.getString(R.string.qu_pei_song))
                    } else {
                        updateBtnPadding(btnBinding.actionOrderTv,ORDER_CALL_PEII_SONG)
                    }
                    btnBinding.actionOrderTv.visibility = View.VISIBLE
                } else {
                    btnBinding.actionOrderTv.visibility = View.GONE
                }
                btnBinding.finishOrderTv.visibility = View.VISIBLE
                btnBinding.cancelOrderTv.visibility = View.GONE
            }
            "04" -> {
                // In state "04", cancelExpressTv shows when isCanExpressCancel is true, and also
                // whenever expressCompany is "02", regardless of that flag.
                if (model!!.isCanExpressCancel) {
                    btnBinding.cancelExpressTv.visibility = View.VISIBLE
                }
                btnBinding.cancelOrderTv.visibility = View.GONE
                btnBinding.actionOrderTv.visibility = View.GONE
                if ("02" == model!!.expressCompany) {
                    btnBinding.finishOrderTv.visibility = View.VISIBLE
                    btnBinding.cancelExpressTv.visibility = View.VISIBLE
                } else {
                    btnBinding.finishOrderTv.visibility = View.GONE
                }
            }
            "88" -> {
                // State "88" hides cancel, action and finish, and only refreshes the cancel label.
                btnBinding.finishOrderTv.visibility = View.GONE
                btnBinding.cancelOrderTv.visibility = View.GONE
                btnBinding.actionOrderTv.visibility = View.GONE
                updateBtnPadding(btnBinding.cancelOrderTv, FyRes.getString(R.string.cancel))
            }
            else -> {
                btnBinding.cancelOrderTv.visibility = View.GONE
                btnBinding.actionOrderTv.visibility = View.GONE
                btnBinding.finishOrderTv.visibility = View.GONE
            }
        }
        // Heavy orders lose the cancel button whatever the state branch decided.
        if (model!!.isHeavyOrder) {
            btnBinding.cancelOrderTv.visibility = View.GONE
        }

        if(LMAppConfig.isPosProjectForMoblie()&&mUserModel?.canSelectMchntLevelRole()==true){
            btnBinding.actionOrderTv.visibility = View.GONE
            btnBinding.cancelExpressTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
        }

        //小程序申请退款
        if (model!!.isXiaoChengXuApplyRefund) {
            btnBinding.cancelAgreeTv.visibility = View.VISIBLE
            btnBinding.cancelRejectTv.visibility = View.VISIBLE
            btnBinding.orderRefundTv.visibility = View.GONE
            btnBinding.finishOrderTv.visibility = View.GONE
            btnBinding.actionOrderTv.visibility = View.GONE
            // Agree and reject stay only for a logged-in user whose isOrderRefundAudit is false. A
            // null user or an audited account hides them, overriding the two lines just above.
            if (mUserModel != null && !mUserModel!!.isOrderRefundAudit) {
                btnBinding.cancelRejectTv.visibility = View.VISIBLE
                btnBinding.cancelAgreeTv.visibility = View.VISIBLE
            } else {
                btnBinding.cancelRejectTv.visibility = View.GONE
                btnBinding.cancelAgreeTv.visibility = View.GONE
            }
        }
        // isRefundWaitAudit is applied last, so it hides agree, reject and refund even when the
        // branch above showed them.
        if (model!!.isRefundWaitAudit) {
            btnBinding.cancelAgreeTv.visibility = View.GONE
            btnBinding.cancelRejectTv.visibility = View.GONE
            btnBinding.orderRefundTv.visibility = View.GONE
        }
    }

    /**
     * Changes no padding; it only centres the text and sets the label.
     */
    fun updateBtnPadding(btn: TextView, content: String) {
        btn.gravity = Gravity.CENTER
        btn.text = content
    }

    /**
     * Attaches a listener to each bottom button. Every listener reads model when clicked, not when
     * attached, so the same listeners serve whichever order updateUi last laid out. Most guard
     * with ClickUtils.isFastDoubleClick; the cancelOrderTv and cancelExpressTv listeners do not.
     */
    fun initBottomBtnEvent() {
        btnBinding.confirmOrderTv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Captured before the dialog opens, so the request goes out for the order shown at
            // click time even if model is replaced while the dialog waits.
            val warnModel = model
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.wen_xin_ti_shi),
                I18nUtils.getString(R.string.dialog_confirm_agree_order_meals), null) { dialog, which ->
                DataManager.getInstance().orderHandle(warnModel, "1002") { status ->
                    if(status.success) {
                        // On success the host is told with false. Whether it succeeded or not, the
                        // status also goes to handleHttpError.
                        callback.invoke(false)
                    }
                    ActivityManager.getInstance().handleHttpError(status)
                }
            }
        }
        btnBinding.cancelOrderTv.setOnClickListener { v: View? ->
            model?.let {
                // The cancel flow runs as a block object on lifecycleScope with the main
                // dispatcher, so it is cancelled once the activity's lifecycle is destroyed. The
                // task receives this delegate and the non-null model.
                activity.lifecycleScope.launch(Dispatchers.Main,
                    block = CancelOrderTask(this@OrderHandleDelegate, it))
            }
        }
        btnBinding.antiCheckoutTv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Anti-checkout is refused with an information dialog unless the user is on the
            // default device or the app is the isQsbApp build. A null user counts as not on the
            // default device.
            if (mUserModel?.isDefaultDevice != true && !LMAppConfig.isQsbApp()) {
                val dialog = CommomDialog(
                    activity, R.style.Dialog,
                    I18nUtils.getString(R.string.dang_qian_she_bei_shi_fei_jie_dan_she_bei_dqing_dao_shou_yin_ji_shang_cao_zuo_dxie_xie_i)
                ) { dialog, confirm -> dialog.dismiss() }
                dialog.setTitle(FyRes.getString(R.string.dialog_warm_tips))
                dialog.setNegativeButton(FyRes.getString(R.string.i_konew))
                dialog.setContentTxtGraity(Gravity.LEFT)
                dialog.show()
                return@setOnClickListener
            }
            val finalModel = model
            var title = FyRes.getString(R.string.dialog_confirm_agree_order_anti)
            // Pay types listed in SCAN_PAY_LIST switch the warning text to
            // dialog_msg_tips_amt_anti.
            if (DataConstants.SSPayType.SCAN_PAY_LIST.contains(finalModel?.payType)) {
                title = FyRes.getString(R.string.dialog_msg_tips_amt_anti)
            }
            val dialog = CommomDialog(activity, R.style.Dialog, title
            ) { dialog, confirm ->
                if (!confirm) {
                    // The request is sent on the false branch. The red button labelled
                    // R.string.confirm is installed with setNegativeButton, and the grey
                    // R.string.cancel with setPositiveButton. The true branch only dismisses the
                    // dialog.
                    DataManager.getInstance().antiCheckout(finalModel) { status ->
                        if(status.success) {
                            callback.invoke(false)
                        } else {
                            // A failed anti-checkout only toasts the message and leaves the host
                            // callback uncalled.
                            AppInfoUtils.toast(status.msg)
                            return@antiCheckout
                        }
                    }
                } else {
                    dialog.dismiss()
                }
            }
            dialog.setTitle(FyRes.getString(R.string.dialog_warm_tips))
                .setNegativeButton(
                    FyRes.getString(R.string.confirm), -1,
                    com.talvatia.pay.saas.R.drawable.bg_red_btn_1
                )
                .setPositiveButton(
                    FyRes.getString(R.string.cancel), -1,
                    com.talvatia.pay.dialog.R.drawable.bg_gray_btn
                )
                .setContentTextView(ViewHelps.dipToPx(15f), Typeface.DEFAULT_BOLD, Color.RED)
            dialog.setContentTxtGraity(Gravity.LEFT)
            dialog.show()
        }
        btnBinding.cancelExpressTv.setOnClickListener { v: View? ->
            val warnModel = model
            DialogUtils.showCancelReasonDialog(activity) { message, dialog ->
                dialog.dismiss()
                // The reason entered in the dialog is passed as cancelReason with
                // CancelType.ExpressCancel. Nothing is sent if model was null at click time.
                warnModel?.let { orderCancel(DataConstants.CancelType.ExpressCancel, it, message) }
            }
        }
        btnBinding.orderRefundTv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Passing null for refundPaySsn makes onRefund ask isCanRefund(false).
            onRefund(model!!, null)
        }
        btnBinding.errorOrderRefundBtn.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // These two buttons act only on orders that carry an errorModel; updateUi shows them
            // only in that case.
            if (model?.errorModel != null) {
                errorRefundAmt(model!!.errorModel!!)
            }
        }
        btnBinding.errorOrderChangleRealAmtBtn.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (model?.errorModel != null) {
                errorUpdateInPayAmt(model!!.errorModel!!)
            }
        }
        btnBinding.cancelAgreeTv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            model?.let {
                activity.lifecycleScope.launch(Dispatchers.Main,
                    block = AgreeCancelOrderTask(this@OrderHandleDelegate, it))
            }
        }
        btnBinding.cancelRejectTv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            DialogUtils.showCancelReasonDialog(activity,
                FyRes.getString(R.string.dialog_choose_reject_reason),
                activity.resources.getStringArray(R.array.od_cancel_reasons)
            ) { message, dialog ->
                dialog.dismiss()
                model?.let {
                    activity.lifecycleScope.launch(Dispatchers.Main,
                        block = RejectCancelOrderTask(this@OrderHandleDelegate, it, message))
                }
            }
        }
        btnBinding.actionOrderTv.setOnClickListener { v: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val warmModel = model
            var state_out = ""
            // Maps the shown state to the value sent to orderHandle: "02" sends "01" and "03"
            // sends "02". Any other state leaves state_out empty, and the click sends nothing.
            when (model?.orderState) {
                "02" -> state_out = "01"
                "03" -> state_out = "02"
                else -> {}
            }
            if (!TextUtils.isEmpty(state_out)) {
                DataManager.getInstance().orderHandle(warmModel, state_out
                ) { status ->
                    if(status.success) {
                        callback.invoke(false)
                    }
                    ActivityManager.getInstance().handleHttpError(status)
                }
            }
        }
        btnBinding.finishOrderTv.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val warnModel = model
            // On success the completion is also announced through VoiceSpeaker before the host is
            // told.
            DialogUtils.showWarnDialog(activity, FyRes.getString(R.string.dialog_confirm_agree_order_finish)) { dialog, which ->
                DataManager.getInstance().orderHandle(warnModel, "03") { status ->
                    if(status.success) {
                        VoiceSpeaker.getInstance().orderDoneSpeaker(warnModel)
                        callback.invoke(false)
                    }
                    ActivityManager.getInstance().handleHttpError(status)
                }
            }
        }
    }

    /**
     * Cancels through DataManager. On success it opens the cash box when either payType or
     * payTypeExtra equals "CASH" ignoring case, so "cash" also matches, and then tells the host.
     * Status codes "400001" and "100001" send the flow through handleError, whose listener calls
     * orderCancel again with the same type, order and reason once the terminal check passes.
     */
    internal fun orderCancel(type: DataConstants.CancelType, orderModel: OrderModel, cancelReason: String?) {
        DataManager.getInstance().orderCancel(type, orderModel, cancelReason) { status ->
            if (status.success) {
                if ("CASH".equals(orderModel.payType, ignoreCase = true) ||
                    "CASH".equals(orderModel.payTypeExtra, ignoreCase = true)
                ) {
                    ActivityManager.getInstance().openBox()
                }
                callback.invoke(false)
            } else if ("400001" == status.code || "100001" == status.code
            ) {
                handleError(object : OnDataListener<Any?> {
                    override fun callBack(status: HttpStatus<Any?>?) {
                        orderCancel(type, orderModel, cancelReason)
                    }
                })
            } else {
                ActivityManager.getInstance().handleHttpError(status)
            }
            ActivityManager.getInstance().handleHttpError(status)
        }
    }

    /**
     * Shows the progress dialog first and rejects any order for which isCanRefund reports false;
     * the flag passed is whether a refundPaySsn was given. Otherwise, in a main-dispatcher
     * coroutine, it refreshes the order, opens the refund reason dialog and sends orderRefundAmt
     * with the params that dialog returns.
     */
    private fun onRefund(orderModel: OrderModel, refundPaySsn: String?) {
        ActivityManager.getInstance().showDialog()
        //原交易是否允许退款
        if (!orderModel.isCanRefund(!TextUtils.isEmpty(refundPaySsn))) {
            AppInfoUtils.toast(FyRes.getString(R.string.order_no_refund))
            ActivityManager.getInstance().dismissDialog()
            return
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Suspends until getNewOrderModel resumes. In the order list this waits for a detail
            // query; elsewhere it returns orderModel unchanged.
            var newOrderModel = getNewOrderModel(orderModel)
            val hasOrderPartRefund = AppPermissionHelps.hasOrderPartRefund()
            DialogUtils.showRefundReasonDialog(activity, hasOrderPartRefund, newOrderModel, refundPaySsn) { params ->
                params.orderModel = newOrderModel
                val jsonObject = JSONObject()
                // Only the desk build fills params.message with this JSON; other builds send the
                // params as the dialog returned them.
                if(LMAppConfig.isDeskProject()) {
                    jsonObject.put("orderNo",newOrderModel.orderNo)
                    jsonObject.put("ticketType", "103")
                    jsonObject.put("type", 1)
                    jsonObject.put("phoneSn", LMAppConfig.padAppSn)
                    jsonObject.put("bindAppsn", LMAppConfig.appSn)
                    // On a POS device, a true isDcbLocalPrintOrdericket forces needPrintTicket to
                    // false; otherwise it follows params.isPrintTicket. Example: a POS device with
                    // local print on and a ticket chosen gives false, while a non-POS device with
                    // a ticket chosen gives true.
                    jsonObject.put("needPrintTicket",
                        if (CustomApplicaiton.isPosDevice) !SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket &&
                        params.isPrintTicket
                        else params.isPrintTicket)
                    jsonObject.put("needPrintKitchen", params.isPrintBackTicket)
                    jsonObject.put("refundAmt", params.refundAmt)
                    jsonObject.put("isPartRefund", if (params.isPartRefund) "1" else "0")
                    val jsonArray = JSONArray()
                    val removeDetailList = params.removeDetailList
                    // A null removeDetailList still yields an empty JSON array under
                    // removeDetailList, so the key is always present in the message.
                    if (removeDetailList != null) for (detail in removeDetailList) {
                        val jo = JSONObject()
                        jo.put("detailNo", detail.detailNo)
                        jo.put("backNumber", detail.backNumber)
                        jsonArray.put(jo)
                    }
                    jsonObject.put("removeDetailList", jsonArray)
                    jsonObject.put("toObject", "08")
                    params.message = jsonObject.toString()
                }
                DataManager.getInstance().orderRefundAmt(params) { status ->
                    if(status.success){
                        callback.invoke(false)
                    }
                    ActivityManager.getInstance().handleHttpError(status)
                }
            }
        }
    }
    
    /**
     * Bridges the callback-based loadOrderDetail into a suspend call. The continuation is resumed
     * once on each path: with the fetched detail, or with the given order when the query returns
     * null or when isInOrderList is false. If the detail callback never fires, the caller stays
     * suspended until its scope is cancelled.
     */
    suspend fun getNewOrderModel(orderModel: OrderModel):OrderModel{
        return suspendCancellableCoroutine { 
            if(isInOrderList) {
                // 列表中的订单重新查询详情
                val params = OrderDetailParams()
                params.orderNo = orderModel.orderNo.toString()
                params.queryOrderModel = orderModel
                params.save = false
                params.saveNoCheck = true
                loadOrderDetail(params){ data, msg ->
                    if(data!=null) {
                        it.resume(data)
                    }else{
                        it.resume(orderModel)
                    }
                }
            }else{
                it.resume(orderModel)
            }
        }
    }

    /**
     * 查询订单详情
     * @param orderDetailparams
     * @param callback 返回订单数据和错误信息
     */
    fun loadOrderDetail(orderDetailparams: OrderDetailParams,callback:(OrderModel?,String) -> Unit) {
        // On success the fetched order replaces model before the callback runs, so both the
        // buttons and later clicks use it. On failure the callback gets null and the message,
        // which is also toasted. The progress dialog is dismissed in both cases.
        DataManager.getInstance().getOrderInfo(orderDetailparams) { status ->
            if (status.success) {
                model = status.obj as OrderModel?
                callback.invoke(model,"")
            }else{
                callback.invoke(null, status.msg)
                AppInfoUtils.toast(status.msg)
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * 打印入口分发
     * @param urlOrderModel
     * @param action 打印操作
     */
    fun doPrint(urlOrderModel: OrderModel, action: ORDER_PRINT_ACTION) {
        // Refreshes the order through getNewOrderModel and then dispatches on the action. The
        // refreshed orderModel is used only for the ticket itself in PRINT_ORDER. The refund
        // check, back ticket, member points, invoice and orderCouldPrint calls all use the order
        // passed in. Each action first checks its permission and toasts account_no_perssiom when
        // it is missing.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val orderModel = getNewOrderModel(urlOrderModel)
            val finalModel = urlOrderModel
            when (action) {
                ORDER_PRINT_ACTION.PRINT_ORDER -> {
                    // The desk build checks a fixed id instead of MenuId.CASHIER_ORDER_PRINT_ID.
                    val permId = if(!LMAppConfig.isDeskProject()) MenuId.CASHIER_ORDER_PRINT_ID else "501173"
                    if (!AppPermissionHelps.actionCheckPermission(permId)) {
                        AppInfoUtils.toast(FyRes.getString(R.string.account_no_perssiom))
                        return@launch
                    }
                    if (finalModel.isRefundOrder) {
                        PrintManager.getInstance().printRefundTicket(orderModel, false)
                    } else {
                        PrintManager.getInstance().printTicket(orderModel, 1, false, true)
                    }
                    // The second argument separates the two print paths: false after a receipt
                    // here, true after the back ticket below.
                    DataManager.getInstance().orderCouldPrint(finalModel, false)
                }

                ORDER_PRINT_ACTION.PRINT_BACK -> {
                    val permId = if(!LMAppConfig.isDeskProject()) MenuId.CASHIER_ORDER_PRINT_ID else "501173"
                    if (!AppPermissionHelps.actionCheckPermission(permId)) {
                        AppInfoUtils.toast(FyRes.getString(R.string.account_no_perssiom))
                        return@launch
                    }
                    PrintManager.getInstance().printHeavyOrder("ca_4", finalModel)
                    DataManager.getInstance().orderCouldPrint(finalModel, true)
                }

                ORDER_PRINT_ACTION.PRINT_VIP_POINT -> {
                    if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_ADD_POINT_ID)) {
                        AppInfoUtils.toast(FyRes.getString(R.string.account_no_perssiom))
                        return@launch
                    }
                    PrintManager.getInstance().printMemberPoint(finalModel)
                }

                ORDER_PRINT_ACTION.PRINT_DRAW_INVOICE -> {
                    // The invoice path checks the same permission as PRINT_VIP_POINT.
                    if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_ADD_POINT_ID)) {
                        AppInfoUtils.toast(FyRes.getString(R.string.account_no_perssiom))
                        return@launch
                    }
                    //开发票
                    DataManager.getInstance().queryDrawInvoinceAndDraw(finalModel) { status ->
                        callback.invoke(true)
                        // The host has already been called with true before the status is
                        // inspected. Code "400001" runs handleError, whose listener only toasts a
                        // request to retry the invoice; every other status goes to
                        // handleHttpError.
                        if ("400001" == status.code) {
                            handleError(object : OnDataListener<Any?> {
                                override fun callBack(status: HttpStatus<Any?>?) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhong_xin_cao_zuo_kai_fa_piao))
                                }
                            })
                        } else {
                            ActivityManager.getInstance().handleHttpError(status)
                        }
                    }
                }

                else -> {}
            }
        }
    }
        /**
     * 处理错误状态
     *
     * @param onDataListener
     */
        private fun handleError(onDataListener: OnDataListener<Any?>?) {
            // && binds tighter than ||. So a new key is fetched first when a logged-in user has no
            // termId, or whenever signKey is empty; otherwise the terminal binding is checked
            // straight away. Either way, onDataListener is called with null once checkTermBinding
            // succeeds. A failed key fetch leads to no further call.
            val userModel = LoginCtrl.getInstance().userModel
            if (userModel != null && TextUtils.isEmpty(userModel.termId) || TextUtils.isEmpty(LMAppConfig.signKey)) {
                UserLoginManager.getKeyNoCheck(false) { status ->
                    if (status.success) {
                        checkTermBinding(true, true, OnDataListener { onDataListener?.callBack(null) })
                    }
                }
            } else {
                checkTermBinding(true, true, OnDataListener { onDataListener?.callBack(null) })
            }
        }

    /**
     * 检查终端号绑定
     * @param bindToShop
     * @param bindToMer
     * @param onDataListener
     */
    fun checkTermBinding(bindToShop: Boolean, bindToMer: Boolean, onDataListener: OnDataListener<Any?>?) {
        // Asks DataManager whether this terminal is bound and walks the user through the fixes. A
        // BindTermIndoModel in the status opens the bind dialog. Codes "SAAS100002" and
        // "SAAS100001" show a warning and then re-check with one flag cleared: "SAAS100002"
        // re-runs with bindToShop false, "SAAS100001" with bindToMer false. Any other failure only
        // toasts the message.
        DataManager.getInstance().checkTermBinding(bindToShop, bindToMer, true) { status ->
            if (status.success) {
                if (onDataListener != null) {
                    onDataListener.callBack(status)
                }
            } else if (status.obj is BindTermIndoModel) {
                DialogUtils.showBindTermDialog(activity, status.obj as BindTermIndoModel,
                    ContinueBindTermCallback(this, onDataListener))
            } else if ("SAAS100002" == status.code) {
                DialogUtils.showWarnDialog(activity, BaseLanguage.tips, status.msg, null
                ) { dialog, which -> checkTermBinding(false, true, onDataListener) }
            } else if ("SAAS100001" == status.code) {
                DialogUtils.showWarnDialog(activity, BaseLanguage.tips, status.msg, null
                ) { dialog, which -> checkTermBinding(true, false, onDataListener) }
            } else {
                AppInfoUtils.toast(status.msg)
            }
        }
    }

    fun checkBottomBtnVisbile(orderModel: OrderModel?) {
    }

    /**
     * Main entry for laying out the bar. The per-channel methods read the model field rather than
     * this parameter, so the field must already hold the same order. Steps run in a fixed order:
     * refund button, channel label and per-channel layout, error-order override, then permission
     * filtering of whatever is visible. The filtering must come last, since the per-channel
     * methods would otherwise show the filtered buttons again.
     */
    fun updateUi(model: OrderModel?, channelTv: TextView){
        if (model == null) {
            return
        }
        if (model.isCanRefund) {
            updateBtnPadding(btnBinding.orderRefundTv, FyRes.getString(R.string.refund))
            btnBinding.orderRefundTv.visibility = View.VISIBLE
            if (LMAppConfig.isDeskProject()) {
                AppPermissionHelps.viewCheckPermission(btnBinding.orderRefundTv, "501123")
            }else {
                AppPermissionHelps.viewCheckPermission(btnBinding.orderRefundTv, MenuId.CASHIER_ORDER_REFUND_ID)
            }
        } else {
            btnBinding.orderRefundTv.visibility = View.GONE
        }

        /* 渠道订单处理 */
        val sb = StringBuilder()
        var channelBg = com.talvatia.pay.saas.R.drawable.bg_channel_order_saas
        // Outside the order list the label starts with the order_type text. Inside it, the label
        // is the channel name alone and gets a channel-specific background.
        if (!isInOrderList) {
            sb.append(FyRes.getString(R.string.order_type))
        }
        // Example: channelType "04" appends mei_tuan, runs meituanBtn and picks
        // bg_channel_order_meituan. Types "05" and "06" share fmBtn; "00", "13" and unknown types
        // share saasBtn.
        when (model.channelType) {
            "00" -> {
                sb.append(FyRes.getString(R.string.addproduct_mini_program))
                saasBtn()
            }

            "05" -> {
                sb.append(FyRes.getString(R.string.addproduct_mini_program))
                fmBtn()
            }

            "06" -> {
                sb.append(FyRes.getString(R.string.addproduct_mini_program))
                fmBtn()
            }

            "16" -> {
                sb.append(I18nUtils.getString(R.string.jing_dong))
                jdBtn()
                channelBg = com.talvatia.pay.saas.R.drawable.bg_channel_order_jd
            }

            "02" -> {
                sb.append(I18nUtils.getString(R.string.history_order_channel_ele))
                eleBtn()
                channelBg = com.talvatia.pay.saas.R.drawable.bg_channel_order_ele
            }

            "03", "04", "17" -> {
                sb.append(I18nUtils.getString(R.string.mei_tuan))
                meituanBtn()
                channelBg = com.talvatia.pay.saas.R.drawable.bg_channel_order_meituan
            }

            "09" -> {
                sb.append(I18nUtils.getString(R.string.dou_yin))
                douyinBtn()
                channelBg = com.talvatia.pay.saas.R.drawable.bg_channel_order_dy
            }

            "15" -> {
                sb.append(I18nUtils.getString(R.string.dou_yin_xiao_shi_da))
                douyinHourBtn()
                channelBg = com.talvatia.pay.saas.R.drawable.bg_channel_order_dy
            }

            "14" -> {
                sb.append(I18nUtils.getString(R.string.ao_mi))
                aomiBtn()
                channelBg = com.talvatia.pay.saas.R.drawable.bg_channel_order_ele
            }

            "13" -> {
                sb.append(I18nUtils.getString(R.string.const_channel_dy_mini_app))
                saasBtn()
                channelBg = com.talvatia.pay.saas.R.drawable.bg_channel_order_dy
            }

            else -> {
                sb.append(I18nUtils.getString(R.string.shou_yin_ji))
                saasBtn()
            }
        }
        // channelBg defaults to bg_channel_order_saas for channels whose branch does not replace
        // it.
        if (isInOrderList) {
            channelTv.setBackgroundResource(channelBg)
        }
        channelTv.text = sb.toString()
        // An order with an errorModel hides the normal buttons and returns early, so none of the
        // permission filtering below applies to it. Multi-payment error orders hide the whole bar.
        // Other error orders show the amount-change button and, when refundable, the error refund
        // button.
        if(model.errorModel!=null){
            btnBinding.normalOrderLl.visibility=View.GONE
            if(model.errorModel!!.isOrderTypeIsMorePay){
                //多笔支付单,暂不处理
                btnBinding.getRoot().setVisibility(View.GONE);
            }else {
                btnBinding.getRoot().setVisibility(View.VISIBLE);
                btnBinding.errorOrderChangleRealAmtBtn.setVisibility(View.VISIBLE);
                if (model.isCanRefund()) {
                    btnBinding.errorOrderRefundBtn.setVisibility(View.VISIBLE);
                } else {
                    btnBinding.errorOrderRefundBtn.setVisibility(View.GONE);
                }
            }
            return
        }else{
            btnBinding.errorOrderChangleRealAmtBtn.setVisibility(View.GONE);
            btnBinding.errorOrderRefundBtn.setVisibility(View.GONE);
        }
        // Agree and reject are checked against the third-party refund permission for isThirdOrder
        // orders and against the SAAS one otherwise. A button that is already hidden is left
        // alone.
        if (model.isThirdOrder()) {
            if (btnBinding.cancelAgreeTv.getVisibility() == View.VISIBLE && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_AHREE_OR_REJECT_REFUND_MEITUAN_ID)) {
                btnBinding.cancelAgreeTv.visibility=View.GONE
            }
            if (btnBinding.cancelRejectTv.getVisibility() == View.VISIBLE && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_AHREE_OR_REJECT_REFUND_MEITUAN_ID)) {
                btnBinding.cancelRejectTv.visibility=View.GONE
            }
        } else {
            if (btnBinding.cancelAgreeTv.getVisibility() == View.VISIBLE && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_AHREE_OR_REJECT_REFUND_SAAS_ID)) {
                btnBinding.cancelAgreeTv.visibility=View.GONE
            }
            if (btnBinding.cancelRejectTv.getVisibility() == View.VISIBLE && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_AHREE_OR_REJECT_REFUND_SAAS_ID)) {
                btnBinding.cancelRejectTv.visibility=View.GONE
            }
        }
        // These checks identify a button's role by its current text, so only buttons whose text
        // matches one of the cached labels are filtered. finishOrderTv uses contains, which is
        // true when its text is ORDER_FINSH or any part of it; the other checks need an exact
        // match.
        if (btnBinding.finishOrderTv.getVisibility() == View.VISIBLE && ORDER_FINSH.contains(btnBinding.finishOrderTv.getText()) && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_COMPLETE_ORDER_ID)) {
            btnBinding.finishOrderTv.visibility=View.GONE
        }
        if (btnBinding.finishOrderTv.getVisibility() == View.VISIBLE && ORDER_CONFIRM_SONG == btnBinding.finishOrderTv.getText() && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_CONFRIM_SONG_ID)) {
            btnBinding.finishOrderTv.visibility= View.GONE
        }
        if (btnBinding.actionOrderTv.getVisibility() == View.VISIBLE && ORDER_IMMEDIIATELY_GET_ORDER.contains(btnBinding.actionOrderTv.getText()) && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_GET_ORDER_ID)) {
            btnBinding.actionOrderTv.visibility= View.GONE
        }
        if (btnBinding.actionOrderTv.getVisibility() == View.VISIBLE && ORDER_CALL_PEII_SONG == btnBinding.actionOrderTv.getText() && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_CALL_PEISONG_ID)) {
            btnBinding.actionOrderTv.visibility= View.GONE
        }
        if (btnBinding.confirmOrderTv.getVisibility() == View.VISIBLE && ORDER_OUT_FOOD == btnBinding.confirmOrderTv.getText() && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_OUT_FOOD_ID)) {
            btnBinding.confirmOrderTv.visibility= View.GONE
        }
        // Cancel-delivery is hidden whenever its permission is missing, whatever its text.
        if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_CANCEL_PEISONG_ID)) {
            btnBinding.cancelExpressTv.visibility= View.GONE
        }
    }

    /**
     * Shows the full realPayAndDisAmt, formatted from fen. On confirm it refunds that whole amount
     * for the order held in model through orderRefundAmtNoVerify. The host callback runs after the
     * request whether it succeeded or not; a failure also toasts its message.
     */
    private fun errorRefundAmt(errorOrderModel: ErrorOrderModel) {
        //非正常订单退款弹框提示
        val dialog = CommomDialog(activity,
            FyRes.getString(R.string.real_collect_amt) + StringHelp.formatSymbolMoneyFen(errorOrderModel.realPayAndDisAmt))
        dialog.setTitle(FyRes.getString(R.string.dialogs_cancel_full_amt))
        dialog.setNegativeButton(FyRes.getString(R.string.cancel))
            .setPositiveButton(FyRes.getString(R.string.confirm))
            .setListener { dialog1, isConfirm ->
                if (isConfirm) {
                    dialog1.dismiss()
                    val rp = RufendOrderParams()
                    rp.orderNo=model!!.getOrderNoStr()
                    rp.orderModel=model
                    rp.refundAmt=errorOrderModel.realPayAndDisAmt
                    //非正常订单退款
                    DataManager.getInstance().orderRefundAmtNoVerify(rp, OnDataListener<Any?> { status ->
                        if(!status.success){//退款失败提示退款失败原因，之后刷新列表页
                            AppInfoUtils.toast(status.msg)
                        }
                        callback.invoke(false)
                    })
                }
            }
        dialog.show()
    }
    private fun errorUpdateInPayAmt(errorOrderModel: ErrorOrderModel) {
        // The prompt is built as the remark, a newline, then the amount formatted from fen between
        // the pre and after texts. The dialog closes on either button, and only confirm updates
        // the amount.
        val msg = "${errorOrderModel.remark}\n" +
            I18nUtils.getString(R.string.day_order_change_real_amt_tips_pre) +
            StringHelp.formatMoneyFen(errorOrderModel.realPayAndDisAmt) +
            I18nUtils.getString(R.string.day_order_change_real_amt_tips_after)
        val dialog = CommomDialog(activity, msg)
        dialog.setContentTxtGraity(Gravity.LEFT)
        dialog.setNegativeButton(FyRes.getString(R.string.cancel))
            .setPositiveButton(FyRes.getString(R.string.confirm))
            .setListener { dialog1, isConfirm ->
                dialog1.dismiss()
                if (isConfirm) {
                    updateErrorOrderAmt(errorOrderModel)
                }
            }
        dialog.show()
    }

    private fun updateErrorOrderAmt(errorOrderModel: ErrorOrderModel) {
        // Shows the progress dialog and sends realPayAndDisAmt as the new amount for model. The
        // message is toasted whatever the outcome, and the host is told only on success.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().updateErrorOrderAmt(errorOrderModel.realPayAndDisAmt,
            model, object : OnDataListener<Any?> {
                override fun callBack(status: HttpStatus<Any?>) {
                    AppInfoUtils.toast(status.msg)
                    if (!status.success) {
                        return
                    }
                    callback.invoke(false)
                }
            })
    }

    /**
     * Refunds the order in model using the given paySsn. When the status arrives, it dismisses the
     * progress dialog and launches RefundResultToastTask with that status on the main dispatcher.
     * The host callback runs only on success.
     */
    fun refuneErrorOrder(paySsn:String){
        DataManager.getInstance().errorOrderRefundAmt(model,paySsn,object :OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>) {
                ActivityManager.getInstance().dismissDialog()
                activity.lifecycleScope.launch(Dispatchers.Main,
                    block = RefundResultToastTask(status))
                if(status.success){
                    callback.invoke(false)
                }
            }
        });
    }
}
