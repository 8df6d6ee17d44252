/*
 * Handles the answer from a hint dialog that asks whether to cancel an authorisation on a
 * function-menu item. On a positive answer it picks a cancel endpoint from isBuyCancel and
 * data.menuId, then calls DataManager.cancelAuth. When that call succeeds, it clears the matching
 * flag on data, calls onDataSetChanged and posts SHOP_KEEPER_UPDATE. The dialog closes as soon as
 * the request is sent, so the response callback never touches it.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.constants.MenuId

internal class CancelAuthConfirmCallback(private val isBuyCancel: Boolean, private val data: FuncMenuModel, private val onDataSetChanged: (() -> Unit)?) : (HintDialog, Boolean) -> Unit {

    override fun invoke(dialog: HintDialog, isPositive: Boolean) {
        if (isPositive) {
            val jkApi: HttpUri
            // isBuyCancel is checked before menuId. If menuId matches neither authorisation menu,
            // the method toasts, dismisses and returns without sending a request, so the dismiss
            // at the end never runs for that case.
            jkApi = if (isBuyCancel) HttpUri.SP_CANCEL_DOUYIN_ONE_BUY else if (MenuId.SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE == data.menuId) HttpUri.SP_CANCEL_DOUYIN_COUPON_AUTH else if (MenuId.SHOP_KEEPER_DOUYIN_TAKET_OUT_AUTHORIZE == data.menuId) HttpUri.SP_CANCEL_DOUYIN_TAKE_OUT_AUTH else {
                dialog.dismiss()
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_wu_fa_qu_xiao_shou_quan_i))
                return
            }
            DataManager.getInstance().cancelAuth(jkApi) { s: HttpStatus<Any?> ->
                AppInfoUtils.toast(s.msg)
                if (s.success) {
                    // This mirrors the endpoint choice. Coupon authorisation clears isAuth, while
                    // a buy cancel or a take-out cancel clears isOpen. The last else can only be
                    // take-out, because any other menuId returned earlier.
                    if (isBuyCancel) data.isOpen = false else if (MenuId.SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE == data.menuId) data.isAuth = false else data.isOpen = false
                    onDataSetChanged?.invoke()
                    // Sends SHOP_KEEPER_UPDATE over the event bus so other screens can react to the
                    // cancelled authorisation.
                    EventBusHelp.post(BaseMessage(MessageType.SHOP_KEEPER_UPDATE))
                }
            }
        }
        dialog.dismiss()
    }

}
