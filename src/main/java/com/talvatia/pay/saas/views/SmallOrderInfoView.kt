/*
 * Fills a compact order summary panel from an OrderModel. Each call to setOrderInfo resets the
 * panel's text and visibility, then fills the pickup-point, address, time, courier and contact
 * rows, and sets click handlers for copying, calling and the member dialog. The view is hidden
 * while it is being filled and shown again at the end, except in gas mode when the contact row is
 * hidden. The contact row reads back whatever the delivery or non-delivery branch wrote into
 * userNameTv, so that branch must run first.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.databinding.LayoutSmallOrderInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class SmallOrderInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutSmallOrderInfoBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_small_order_info, this)
        // During construction the view has no parent yet, so rootView is this layout itself, which
        // now holds the children just inflated into it.
        binding = LayoutSmallOrderInfoBinding.bind(rootView)
    }

    /**
     * The same view can be given several orders in turn, so every row it touches is set again
     * here, and old click listeners are replaced or cleared. A null model just hides the panel.
     */
    fun setOrderInfo(orderModel: OrderModel?) {
        if (orderModel == null) {
            visibility = View.GONE
            return
        }

        //设置为不可见
        visibility = View.GONE
        // address is only assigned in the delivery branch; in the other branch it stays empty.
        var address = ""
        var tmTitle = ""
        var phoneStr = ""
        // Clearing these texts first keeps a previous order's address, pickup point or distance
        // from showing for an order that lacks them.
        binding.addressTv.text = ""
        binding.selfDeliveryPointTv.text = ""
        binding.addressDistanceTv.text = ""

        val orderSelfDeliveryPoint = orderModel.orderSelfDeliveryPoint
        if (!TextUtils.isEmpty(orderSelfDeliveryPoint)) {
            binding.selfDeliveryPointRl.visibility = View.VISIBLE
            binding.selfDeliveryPointTv.text = orderSelfDeliveryPoint
            binding.selfDeliveryPointTv.setOnClickListener {
                AppInfoUtils.toast(FyRes.getString(R.string.copy_success))
                // The copy reads the TextView's current text, not the captured model value.
                StringHelp.copyString(binding.selfDeliveryPointTv.text.toString())
            }
        } else {
            binding.selfDeliveryPointRl.visibility = View.GONE
        }

        // Delivery orders take contact, phone and address from the model's address data; other
        // orders use contactMobile or memberPhone.
        if (orderModel.isCellOrder) {
            //快递单
            address = orderModel.address
            // Third-party delivery orders get the expected-delivery title; the title is only shown
            // if the time row below is shown.
            tmTitle =  if (orderModel.isThirdOrder) {
                FyRes.getString(R.string.order_print_expect_deliver_time_1)
            } else {
                FyRes.getString(R.string.order_print_deliver_time_1)
            }
            // When orderAddressInfo is null, phoneStr stays empty and userNameTv keeps whatever
            // text it had before.
            orderModel.orderAddressInfo?.let {
                phoneStr = orderModel.orderAddressInfo.phone
                binding.userNameTv.text = ToDBC(orderModel.orderAddressInfo.contacterName)
                //计算距离
                if (!TextUtils.isEmpty(orderModel.orderAddressInfo.gitu)
                    && !TextUtils.isEmpty(orderModel.orderAddressInfo.titu)
                ) {
                    // Distance is only computed when both gitu and titu are non-empty, and it is
                    // shown in square brackets.
                    val distance = StringHelp.getDistanceShop(
                        orderModel.orderAddressInfo.gitu,
                        orderModel.orderAddressInfo.titu
                    )
                    binding.addressDistanceTv.visibility = View.VISIBLE
                    binding.addressDistanceTv.text = "[${distance}]"
                }
            }
            binding.userPhoneTv.visibility = View.VISIBLE
            binding.userPhoneTv.text = phoneStr
            binding.addressTv.text = address
            binding.addressTv.setOnClickListener {
                AppInfoUtils.toast(FyRes.getString(R.string.copy_success))
                // The lambda captures the local address, so it copies this call's value.
                StringHelp.copyString(address)
            }
            binding.siteRl.visibility = View.VISIBLE
        } else {
            binding.addressDistanceTv.text = ""
            // INVISIBLE rather than GONE keeps the distance view's space in the layout.
            binding.addressDistanceTv.visibility = View.INVISIBLE

            if (!TextUtils.isEmpty(address)) {
                binding.siteRl.visibility = View.VISIBLE
                binding.addressTv.text = address
                binding.addressTv.setOnClickListener(null)
            } else {
                binding.siteRl.visibility = View.GONE
            }
            // userNameTv gets a label here, not a name. contactMobile is preferred over
            // memberPhone, and the chosen number goes into phoneStr for the contact row.
            if (!TextUtils.isEmpty(orderModel.contactMobile)) {
                phoneStr = orderModel.contactMobile
                binding.userNameTv.text = FyRes.getString(R.string.day_order_order_book_phone)
            } else if (!TextUtils.isEmpty(orderModel.memberPhone)) {
                phoneStr = orderModel.memberPhone
                binding.userNameTv.text = FyRes.getString(R.string.fy_customer_phone)
            } else {
                binding.userNameTv.text = ""
            }
            tmTitle = FyRes.getString(R.string.day_order_eat_in_time)
        }

        // Non-third-party orders show mealTm and third-party orders show deliverTm. For example, a
        // third-party delivery order with an empty deliverTm hides the time row even if mealTm is
        // set.
        if (!orderModel.isThirdOrder && !TextUtils.isEmpty(orderModel.mealTm)) {
            binding.timeRl.visibility = View.VISIBLE
            binding.deliverTmTitleTv.text = tmTitle
            binding.deliverTmTv.text = orderModel.mealTm
        } else if (orderModel.isThirdOrder && !TextUtils.isEmpty(orderModel.deliverTm)) {
            binding.timeRl.visibility = View.VISIBLE
            binding.deliverTmTitleTv.text = tmTitle
            binding.deliverTmTv.text = orderModel.deliverTm
        } else {
            binding.timeRl.visibility = View.GONE
        }

        //物流相关
        if (orderModel.isCellOrder && !orderModel.isRefundOrder && !orderModel.isCancelOrder) {
            // The courier row is only built for delivery orders that are neither refunded nor
            // cancelled.
            val color = ContextCompat.getColor(context, R.color.color_c12)
            val statusName = ConstHelps.getCellStatusTx(orderModel)
            val stateStr = SpannableStringBuilder()
            // 0xFF999999 is a Long literal because it exceeds Int.MAX_VALUE, so toInt keeps the
            // ARGB bits. The label gets this grey and the status gets color_c12.
            StringHelp.hignStr(
                stateStr,
                I18nUtils.getString(R.string.pei_song_zhuang_tai_b),
                0xFF999999.toInt()
            )
            StringHelp.hignStr(stateStr, statusName, color)
            binding.expressStateTv.text = stateStr

            // The company line is hidden when no company text comes back for expressCompany.
            val statusCompany = ConstHelps.getExpressCompanyStr(orderModel.expressCompany)
            if (!TextUtils.isEmpty(statusCompany)) {
                val companyStr = SpannableStringBuilder()
                StringHelp.hignStr(
                    companyStr,
                    I18nUtils.getString(R.string.pei_song_gong_si_b),
                    0xFF999999.toInt()
                )
                StringHelp.hignStr(companyStr, statusCompany, color)
                binding.expressCompanyTv.text = companyStr
                binding.expressCompanyTv.visibility = View.VISIBLE
            } else {
                binding.expressCompanyTv.visibility = View.GONE
            }
            binding.expressRl.visibility = View.VISIBLE
        } else {
            binding.expressRl.visibility = View.GONE
        }

        //联系人
        binding.userNameTv.setOnClickListener(null)
        // Both listeners are cleared before being set conditionally, so a handler from an earlier
        // order cannot survive.
        binding.userPhoneTv.setOnClickListener(null)
        // This reads the name or label written above, so the row follows that branch's result.
        val userName = binding.userNameTv.text.toString().trim()
        if (!TextUtils.isEmpty(userName)) {
            binding.phoneRl.visibility = View.VISIBLE
            // The phone gets its own view only when the name text doesn't already contain it.
            // Because contains("") is true in Kotlin, an empty phoneStr also leads to the else
            // branch.
            if (!TextUtils.isEmpty(phoneStr) && !userName.contains(phoneStr)) {
                binding.userPhoneTv.visibility = View.VISIBLE
                binding.userPhoneTv.text = phoneStr
                binding.userPhoneTv.setOnClickListener {
                    AppInfoUtils.toast(FyRes.getString(R.string.copy_success))
                    StringHelp.copyString(phoneStr)
                }
            } else {
                binding.userPhoneTv.visibility = View.GONE
                //把电话加个复制按钮
                if (userName.contains(phoneStr)) {
                    // Here the number is part of the name text, so tapping the name copies
                    // phoneStr.
                    binding.userNameTv.setOnClickListener {
                        AppInfoUtils.toast(FyRes.getString(R.string.copy_success))
                        StringHelp.copyString(phoneStr)
                    }
                }
            }
        } else {
            binding.phoneRl.visibility = View.GONE
        }

        //会员图标
        if (TextUtils.isEmpty(orderModel.memberPhone)) {
            // The member icon depends only on memberPhone; tapping it opens the member dialog for
            // this order.
            binding.customerVipIv.visibility = View.GONE
        } else {
            binding.customerVipIv.visibility = View.VISIBLE
            binding.customerVipIv.setOnClickListener {
                // isFastDoubleClick lets quick repeated taps return early.
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                DialogUtils.showVipOrderDialog(AppUtils.unwrap(context), orderModel)
            }
        }

        binding.copyTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Delivery orders take the phone from orderAddressInfo, which may be null, as in the
            // let above. Any empty result falls back to memberPhone.
            var copyPhoneStr = if (orderModel.isCellOrder) {
                orderModel.orderAddressInfo?.phone ?: ""
            } else {
                orderModel.contactMobile
            }

            if (TextUtils.isEmpty(copyPhoneStr)) {
                copyPhoneStr = orderModel.memberPhone
            }

            // Only delivery orders have a contact name; any empty name falls back to
            // memberNickName when that is set.
            var copyUserName = if (orderModel.isCellOrder) {
                orderModel.orderAddressInfo?.contacterName ?: ""
            } else {
                ""
            }

            if (TextUtils.isEmpty(copyUserName)
                && !TextUtils.isEmpty(orderModel.memberNickName)
            ) {
                copyUserName = orderModel.memberNickName
            }

            // The address comes from addressTv's displayed text and falls back to the pickup
            // point.
            var copyAddr = binding.addressTv.text
            if (TextUtils.isEmpty(copyAddr) && !TextUtils.isEmpty(orderModel.orderSelfDeliveryPoint)) {
                copyAddr = orderModel.orderSelfDeliveryPoint
            }

            // Only non-empty parts are joined, with a newline between them and none leading. For
            // example, with an empty name, phone "123" and address "Road 1", the result is
            // "123\nRoad 1".
            val allCopyStr = StringBuilder()
            if (!TextUtils.isEmpty(copyUserName)) {
                allCopyStr.append(copyUserName)
            }

            if (!TextUtils.isEmpty(copyPhoneStr)) {
                if (!TextUtils.isEmpty(allCopyStr.toString())) {
                    allCopyStr.append("\n")
                }
                allCopyStr.append(copyPhoneStr)
            }

            if (!TextUtils.isEmpty(copyAddr)) {
                if (!TextUtils.isEmpty(allCopyStr.toString())) {
                    allCopyStr.append("\n")
                }
                allCopyStr.append(copyAddr)
            }

            AppInfoUtils.toast(FyRes.getString(R.string.copy_success))
            StringHelp.copyString(allCopyStr.toString())

        }

        //拨打电话
        binding.userPhoneBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The phone is chosen the same way as for the copy action: the delivery or contact
            // number first, then memberPhone.
            var callPhoneStr = if (orderModel.isCellOrder) {
                orderModel.orderAddressInfo?.phone ?: ""
            } else {
                orderModel.contactMobile
            }
            if (TextUtils.isEmpty(callPhoneStr)) {
                callPhoneStr = orderModel.memberPhone
            }
            // POS devices only show the number in an alert; other devices ask for confirmation,
            // dismiss the dialog, then place the call.
            if (CustomApplicaiton.isPosDevice) {
                DialogUtils.showAlert(
                    AppUtils.unwrap(context),
                    FyRes.getString(R.string.dialog_customer_phone) + callPhoneStr,
                    null
                )
            } else {
                DialogUtils.showWarnDialog(
                    AppUtils.unwrap(context),
                    FyRes.getString(R.string.dialog_customer_phone_comfirm)
                ) { dialog, _ ->
                    dialog.dismiss()
                    AppInfoUtils.callPhoneNoPermission(callPhoneStr, AppUtils.unwrap(context))
                }
            }

        }

        //加气版去掉就餐方式
        val isGas = LoginCtrl.getInstance().userModel != null
                && LoginCtrl.getInstance().userModel!!.isBusiGas()
        // Gas mode hides the desk-meal view and shows the panel only if the contact row is
        // visible. Otherwise the panel is always shown and the desk-meal view gets the model.
        if (isGas) {
            binding.orderDeskMealView.visibility = View.GONE
            if (binding.phoneRl.visibility == View.GONE) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.VISIBLE
            binding.orderDeskMealView.setModel(orderModel)
            binding.orderDeskMealView.visibility = View.VISIBLE
        }
    }

    /**
     * Converts full-width characters to half-width, and returns "" for null or empty input. The
     * ideographic space U+3000 becomes an ASCII space. Characters from U+FF01 to U+FF5E move down
     * by 65248 (0xFEE0) into ASCII 0x21 to 0x7E; for example, U+FF21 'Ａ' minus 65248 is U+0041
     * 'A'. Subtracting an Int from a Char yields a Char in Kotlin.
     */
    fun ToDBC(input: String?): String {
        if (TextUtils.isEmpty(input)) {
            return ""
        }
        val c = input!!.toCharArray()
        for (i in c.indices) {
            if (c[i] == '\u3000') {
                c[i] = ' '
                continue
            }
            if (c[i] > '\uff00' && c[i] < '\uff5f')
                c[i] = (c[i] - 65248)
        }
        return String(c)
    }

}
