/*
 * Binds one row of a merchant function menu list: it fills the name, description and icon from a
 * FuncMenuModel, then picks button labels, hint text and visibility from the model's menuId,
 * isOpen and isAuth flags and the logged-in user. The two click handlers are attached before any
 * labels are set, but they read the button text only at click time, so the labels the bind pass
 * leaves on the buttons decide which dialog or action a tap triggers. The list adapter and any
 * other caller share the same static bindItem, passing callbacks that refresh one row or the whole
 * list after a dialog changes the data. Cancel-authorization dialogs are built by
 * showCancelAuthDialog, which hands the model and the refresh callback to a confirmation callback.
 */
package com.talvatia.pay.saas.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import com.talvatia.pay.translate.I18nUtils

/**
 * RecyclerView adapter whose per-row work is done entirely by the companion bindItem, so the same
 * binding can be reused where no adapter instance exists.
 */
class ShopKeeperAdapter(list: MutableList<FuncMenuModel>, layoutId: Int) :
    BaseAdapter<FuncMenuModel>(list, layoutId) {

    companion object {
        /**
         * Written onto actionBtn2 when binding and compared with actionBtn2's text on click, so
         * both places stay in step only because they share this one constant.
         */
        private const val CANCEL_BUY_AUTH_LABEL = "取消买单授权"
        private const val BUY_AUTH_OPEN_LABEL = "买单已授权"

        /**
         * Yields null when the receiver view is null or holds no view with that id, which is why
         * every view reference below is used through safe calls.
         */
        private fun <T : View> View?.findView(id: Int): T? =
            this?.findViewById<View>(id) as? T

        /**
         * Both callbacks default to null, so a caller without an adapter can bind a row, and
         * dialogs then get null refresh hooks.
         */
        fun bindItem(
            itemView: View?,
            position: Int,
            data: FuncMenuModel,
            onItemChanged: ((Int) -> Unit)? = null,
            onDataSetChanged: (() -> Unit)? = null
        ) {

            val funcNameTv = itemView.findView<TextView>(R.id.funcNameTv)
            val menuDescTv = itemView.findView<TextView>(R.id.menuDescTv)
            val actionBtn = itemView.findView<TextView>(R.id.actionBtn)
            val iconIv = itemView.findView<ImageView>(R.id.iconIv)
            val hintTv = itemView.findView<TextView>(R.id.hintTv)
            val openStateTv = itemView.findView<TextView>(R.id.openStateTv)
            val actionBtn2 = itemView.findView<TextView>(R.id.actionBtn2)
            funcNameTv?.text = data.funcName
            menuDescTv?.text = data.menuDesc
            iconIv?.let {
                GlideHelp.requestManager().load(data.menuIcon)
                    .error(data.cacheIconResID)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(4))
                            .placeholder(R.mipmap.pic_new_smalls)
                    ) // 占位符
                    .into(iconIv)
            }

            // Main button handler. It checks special cases by menuId and the button's current
            // label, opens a dialog for the ones that match, and otherwise falls through to
            // FuncMenuManager.funcAction.
            actionBtn?.setOnClickListener { _ ->
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                val ctx = actionBtn?.context ?: return@setOnClickListener
                val actionTextValue = actionBtn?.text.toString()
                // This branch does not return, so after the recommend-code dialog is shown,
                // execution still reaches funcAction below.
                if (data.menuId == SupportFuncMenuModel.FUNC_SMS_SUPPLEMENT.funcId && CustomApplicaiton.shouldCompleteInfo.needChangeInviter()) {
                    DialogUtil.showChangeRecommondCodeDialog(ctx, RecommendCodeChangeListener(onItemChanged, position))
                } else {
                    // The label is matched, not just the menuId, so the unbind dialog appears only
                    // when the bind pass left R.string.jie_bang on the button. In every other JD
                    // state the tap goes to funcAction.
                    if (data.menuId == MenuId.SHOP_KEEPER_JD_TAKET_OUT_AUTHORIZE
                        && FyRes.getString(R.string.jie_bang) == actionTextValue
                    ) {
                        DialogUtil.showHintDialog(
                            activity = AppUtils.unwrap(ctx),
                            title = FyRes.getString(R.string.hint),
                            content = I18nUtils.getString(R.string.jing_dong_wai_mai_men_dian_bang_ding_nque_ding_jie_bang_dang_qian_men_dian_ma_j),
                            posBtnStr = FyRes.getString(R.string.que_ding),
                            navBtnStr = FyRes.getString(R.string.cancel),
                            callback = JdTakeOutUnbindCallback(data, onDataSetChanged)
                        )
                        return@setOnClickListener
                    }
                    // Both Douyin ids open the cancel dialog from the main button when it reads
                    // jie_bang or qu_xiao_shou_quan. Any other label on these ids falls through to
                    // funcAction.
                    if (arrayOf(
                            MenuId.SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE,
                            MenuId.SHOP_KEEPER_DOUYIN_TAKET_OUT_AUTHORIZE,
                        ).contains(data.menuId)
                        && (FyRes.getString(R.string.jie_bang) == actionTextValue
                            || I18nUtils.getString(R.string.qu_xiao_shou_quan) == actionTextValue)
                    ) {
                        showCancelAuthDialog(ctx, data, onDataSetChanged)
                        return@setOnClickListener
                    }
                    // Shows an information-only dialog for the ELE id while the button reads
                    // qu_xiao_shou_quan, which the bind pass sets when data.isOpen is true.
                    if (data.menuId == SupportFuncMenuModel.FUNC_ELE_TAKEOUT_AUTHORIZE.funcId
                        && I18nUtils.getString(R.string.qu_xiao_shou_quan) == actionTextValue
                    ) {
                        DialogUtil.showHintDialog(
                            activity = AppUtils.unwrap(ctx),
                            title = FyRes.getString(R.string.hint),
                            content = I18nUtils.getString(R.string.ru_xu_qu_xiao_shou_quan_dqing_jiang_tao_bao_shan_gou_men_dian_idji_men_dian_ming_cheng_you_jian_zhi_saasyyfuioupaycom_shen_qing),
                            posBtnStr = FyRes.getString(R.string.zhi_dao_le),
                            navBtnStr = "",
                            callback = EleTakeoutCancelHintCallback
                        )
                        return@setOnClickListener
                    }
                }
                // Default path, reached by every tap that no branch above returned from, including
                // the SMS supplement case after its dialog.
                itemView?.context?.let { FuncMenuManager.funcAction(data, it) }
            }
            // The second button only triggers cancel dialogs and never calls funcAction, so a
            // label matching neither branch makes the tap do nothing.
            actionBtn2?.setOnClickListener { _ ->
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                val ctx = actionBtn2?.context ?: return@setOnClickListener
                val actionText2 = actionBtn2?.text.toString()
                if (arrayOf(
                        MenuId.SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE,
                        MenuId.SHOP_KEEPER_DOUYIN_TAKET_OUT_AUTHORIZE,
                    ).contains(data.menuId)
                    && I18nUtils.getString(R.string.qu_xiao_shou_quan) == actionText2
                ) {
                    // Checked before the buy-cancel branch. For example, a coupon row with isAuth
                    // true and isOpen false shows qu_xiao_shou_quan here, so the dialog gets
                    // isBuyCancel=false.
                    showCancelAuthDialog(ctx, data, onDataSetChanged)
                } else if (data.menuId == MenuId.SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE
                    && CANCEL_BUY_AUTH_LABEL == actionText2
                ) {
                    // Reached only for the coupon id when actionBtn2 carries
                    // CANCEL_BUY_AUTH_LABEL, which the bind pass sets whenever data.isOpen is
                    // true. It passes isBuyCancel=true.
                    showCancelAuthDialog(ctx, data, onDataSetChanged, true)
                }

            }
            // Derives the state text from actionName. The first substring found, in the order
            // kai_tong, shou_quan, shen_qing, picks the matching "yi_" string. If none of them is
            // found, openStateTv's text is not set here.
            if (!TextUtils.isEmpty(data.actionName)) {
                actionBtn?.setText(data.actionName)
                if (data.actionName.contains(I18nUtils.getString(R.string.kai_tong))) {
                    openStateTv?.setText(I18nUtils.getString(R.string.yi_kai_tong))
                } else if (data.actionName.contains(I18nUtils.getString(R.string.shou_quan))) {
                    openStateTv?.setText(I18nUtils.getString(R.string.yi_shou_quan))
                } else if (data.actionName.contains(I18nUtils.getString(R.string.shen_qing))) {
                    openStateTv?.setText(I18nUtils.getString(R.string.yi_shen_qing))
                }
            } else {
                actionBtn?.setText(I18nUtils.getString(R.string.qu_kai_tong))
            }

            // Resets the shared views on every bind so a recycled row does not keep the hint,
            // second button or gray background left by a different menu type. The branches below
            // then show only what their item needs.
            hintTv?.visibility = View.GONE
            actionBtn2?.visibility = View.GONE
            // Generic open/closed layout. The menu-specific branches below may override it, for
            // example the JD branch always shows the button again.
            if (data.isOpen) {
                actionBtn?.visibility = View.GONE
                openStateTv?.visibility = View.VISIBLE
            } else {
                openStateTv?.visibility = View.GONE
                actionBtn?.visibility = View.VISIBLE
            }
            actionBtn?.setBackgroundDrawable(FyRes.getDrawble( R.drawable.bg_green_round_btn))
            // May be null when no user is logged in. Only the JD branch reads its fields, and it
            // checks for null first.
            val userModel = LoginCtrl.getInstance().userModel
            val funcId = data.menuId

            // SMS supplement row. Besides the views, this branch writes routeFlag and menuUrl onto
            // the model, so later clicks that pass data to funcAction use these bind-time values.
            if (funcId == SupportFuncMenuModel.FUNC_SMS_SUPPLEMENT.funcId) {
                data.routeFlag = SupportFuncMenuModel.FUNC_SMS_SUPPLEMENT.routeFlag
                if (CustomApplicaiton.shouldCompleteInfo != null) {
                    // Falls back to LMAppConfig.mchntCd when the stored merchant code is blank
                    // after trimming.
                    var mchntCd = CustomApplicaiton.shouldCompleteInfo.mchntCd.trim()
                    if (TextUtils.isEmpty(mchntCd)) {
                        mchntCd = LMAppConfig.mchntCd
                    }
                    data.menuUrl = LMAppConfig.getIncomePartURL(
                        mchntCd,
                        CustomApplicaiton.shouldCompleteInfo.mobile.trim(), userModel
                    )
                    // Each status sets its own layout. For example, "1" hides the button and shows
                    // R.string.shen_he_zhong in openStateTv, while any value other than "0" to "3"
                    // just hides the button.
                    when (CustomApplicaiton.shouldCompleteInfo.status) {
                        "0" -> {
                            actionBtn?.setText(I18nUtils.getString(R.string.bu_chong_zi_liao))
                            hintTv?.setText(I18nUtils.getString(R.string.zi_liao_bu_qi_quan_wu_fa_shi_yong_sao_ma_shou_kuan_dqing_bu_quan_zi_liao_e))
                            hintTv?.visibility = View.VISIBLE
                        }

                        "1" -> {
                            actionBtn?.visibility = View.GONE
                            openStateTv?.visibility = View.VISIBLE
                            openStateTv?.setText(I18nUtils.getString(R.string.shen_he_zhong))
                        }

                        "2" -> {
                            actionBtn?.visibility = View.GONE
                            openStateTv?.visibility = View.VISIBLE
                            openStateTv?.setText(I18nUtils.getString(R.string.day_order_receive_finish))
                        }

                        "3" -> {
                            actionBtn?.setText(I18nUtils.getString(R.string.qu_xiu_gai))
                            hintTv?.setText(I18nUtils.getString(R.string.zi_liao_shen_he_shi_bai_dqing_xiu_gai_zi_liao_hou_zai_ti_jiao_e))
                            hintTv?.visibility = View.VISIBLE
                        }

                        else -> actionBtn?.visibility = View.GONE
                    }
                }
            } else if (funcId == MenuId.SHOP_KEEPER_JD_TAKET_OUT_AUTHORIZE) {
                // JD rows ignore the generic isOpen layout: the state label is hidden and the
                // button is shown. Without a user model the method returns here, leaving the hint
                // hidden.
                openStateTv?.visibility = View.GONE
                actionBtn?.visibility = View.VISIBLE
                if (userModel == null) {
                    return
                }
                hintTv?.visibility = View.VISIBLE
                // Single-shop users branch on isAuth first, then isOpen. Multi-shop users branch
                // first on whether a shopId is selected.
                if (userModel.isSingleShop) {
                    if (data.isAuth) {
                        hintTv?.setText(I18nUtils.getString(R.string.shang_hu_yi_shou_quan_jing_dong_wai_mai))
                        if (data.isOpen) {
                            hintTv?.setText(I18nUtils.getString(R.string.men_dian_bang_ding_jing_dong_wai_mai))
                            actionBtn?.setText(FyRes.getString(R.string.jie_bang))
                            actionBtn?.setBackgroundDrawable(FyRes.getDrawble(R.drawable.bg_gray_round_btn))
                            actionBtn?.setText(FyRes.getString(R.string.bian_ji))
                        } else {
                            actionBtn?.setText(FyRes.getString(R.string.shop_keeper_go_bind_shop))
                            hintTv?.setText(I18nUtils.getString(R.string.men_dian_wei_bang_ding_jing_dong_wai_mai))
                        }
                    } else {
                        actionBtn?.setText(FyRes.getString(R.string.qu_kai_tong))
                        hintTv?.setText(I18nUtils.getString(R.string.shang_hu_wei_shou_quan_jing_dong_wai_mai))
                    }
                } else {
                    // With no shopId, isOpen alone chooses between the bind-operation label and
                    // the open label, and isAuth is not consulted.
                    if (TextUtils.isEmpty(userModel.shopId)) {
                        if (data.isOpen) {
                            hintTv?.setText(I18nUtils.getString(R.string.shang_hu_yi_shou_quan_jing_dong_wai_mai))
                            actionBtn?.setText(FyRes.getString(R.string.shop_keeper_operate_shop_bind))
                        } else {
                            actionBtn?.setText(FyRes.getString(R.string.qu_kai_tong))
                            hintTv?.setText(I18nUtils.getString(R.string.shang_hu_wei_shou_quan_jing_dong_wai_mai))
                        }
                    } else if (data.isAuth) {
                        // For example, with shopId set, isAuth true and isOpen true, the button
                        // reads jie_bang on a gray background, which is exactly the label the
                        // click handler matches to open the unbind dialog.
                        if (data.isOpen) {
                            hintTv?.setText(I18nUtils.getString(R.string.men_dian_yi_bang_ding_jing_dong_wai_mai))
                            actionBtn?.setText(FyRes.getString(R.string.jie_bang))
                            actionBtn?.setBackgroundDrawable(
                                FyRes.getDrawble(
                                    R.drawable.bg_gray_round_btn
                                )
                            )
                        } else {
                            actionBtn?.setText(FyRes.getString(R.string.shop_keeper_go_bind_shop))
                            hintTv?.setText(I18nUtils.getString(R.string.men_dian_wei_bang_ding_jing_dong_wai_mai))
                        }
                    } else {
                        // Without authorization, only merchant-level roles get an actionable
                        // button. Other roles see the unauthorized text as a plain state label and
                        // no hint.
                        if (userModel.isMchntLevelRole) {
                            actionBtn?.setText(FyRes.getString(R.string.qu_kai_tong))
                            hintTv?.setText(I18nUtils.getString(R.string.shang_hu_wei_shou_quan_jing_dong_wai_mai))
                        } else {
                            actionBtn?.visibility = View.GONE
                            openStateTv?.visibility = View.VISIBLE
                            hintTv?.visibility = View.GONE
                            openStateTv?.setText(I18nUtils.getString(R.string.shang_hu_wei_shou_quan_jing_dong_wai_mai))
                        }
                    }
                }
            } else if (funcId == MenuId.SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE) {
                // Second button: when isOpen is true it offers the buy cancel, and otherwise, when
                // isAuth is true, it offers the general authorization cancel. When both flags are
                // false it stays hidden from the reset above.
                if (data.isOpen) {
                    actionBtn2?.visibility = View.VISIBLE
                    actionBtn2?.text = CANCEL_BUY_AUTH_LABEL
                    actionBtn2?.setBackgroundDrawable(FyRes.getDrawble(R.drawable.bg_gray_round_btn))
                } else if (data.isAuth) {
                    actionBtn2?.visibility = View.VISIBLE
                    actionBtn2?.text = I18nUtils.getString(R.string.qu_xiao_shou_quan)
                    actionBtn2?.setBackgroundDrawable(FyRes.getDrawble(R.drawable.bg_gray_round_btn))
                }
                // The four isAuth/isOpen combinations each set the state label and main button.
                // When both are true, the main button also reads qu_xiao_shou_quan, so either
                // button can open a cancel dialog.
                if (data.isAuth && data.isOpen) {
                    openStateTv?.visibility = View.VISIBLE
                    openStateTv?.text = I18nUtils.getString(R.string.tuan_gou_yi_kai_tong_mai_dan_yi_kai_tong)
                    actionBtn?.visibility = View.VISIBLE
                    actionBtn?.setText(I18nUtils.getString(R.string.qu_xiao_shou_quan))
                    actionBtn?.setBackgroundDrawable(FyRes.getDrawble(R.drawable.bg_gray_round_btn))
                } else if (data.isAuth && !data.isOpen) {
                    openStateTv?.visibility = View.VISIBLE
                    openStateTv?.text = I18nUtils.getString(R.string.tuan_gou_yi_kai_tong)
                    actionBtn?.visibility = View.VISIBLE
                    actionBtn?.setText(I18nUtils.getString(R.string.mai_dan_shou_quan))
                } else if (!data.isAuth && data.isOpen) {
                    openStateTv?.visibility = View.VISIBLE
                    // Uses the fixed constant rather than a localized resource, unlike the
                    // neighbouring labels.
                    openStateTv?.text = BUY_AUTH_OPEN_LABEL
                    actionBtn?.visibility = View.VISIBLE
                    actionBtn?.setText(I18nUtils.getString(R.string.qu_shou_quan))
                } else {
                    openStateTv?.visibility = View.GONE
                    actionBtn?.visibility = View.VISIBLE
                    actionBtn?.setText(I18nUtils.getString(R.string.qu_shou_quan))
                }
            } else if (funcId == SupportFuncMenuModel.FUNC_ELE_TAKEOUT_AUTHORIZE.funcId) {
                // When it is not open, the ELE row keeps the generic layout and labels set above.
                if (data.isOpen) {
                    openStateTv?.visibility = View.GONE
                    actionBtn?.visibility = View.VISIBLE
                    actionBtn?.setText(I18nUtils.getString(R.string.qu_xiao_shou_quan))
                    actionBtn?.setBackgroundDrawable(FyRes.getDrawble( R.drawable.bg_gray_round_btn))
                }
            } else if (MenuId.shopThridAuthGroupSet.contains(funcId)) {
                if (data.isOpen) {
                    actionBtn?.visibility = View.VISIBLE
                    actionBtn?.setText(I18nUtils.getString(R.string.qu_xiao_shou_quan))
                    actionBtn?.setBackgroundDrawable(FyRes.getDrawble( R.drawable.bg_gray_round_btn))
                }
            }
        }

        /**
         * Builds the cancel confirmation shared by both buttons. The message starts with the
         * item's menuName, and isBuyCancel together with the refresh callback is passed unchanged
         * to CancelAuthConfirmCallback.
         */
        private fun showCancelAuthDialog(
            ctx: android.content.Context,
            data: FuncMenuModel,
            onDataSetChanged: (() -> Unit)?,
            isBuyCancel: Boolean = false
        ) {
            DialogUtil.showHintDialog(
                activity = AppUtils.unwrap(ctx),
                title = FyRes.getString(R.string.hint),
                content = "${data.menuName}," + I18nUtils.getString(R.string.shi_fou_qu_xiao_shou_quan_j),
                posBtnStr = FyRes.getString(R.string.que_ding),
                navBtnStr = FyRes.getString(R.string.cancel),
                callback = CancelAuthConfirmCallback(
                    isBuyCancel ,
                    data,
                    onDataSetChanged
                )
            )
        }
    }

    /**
     * Adapter entry point. The lambdas capture this adapter, so a dialog outcome can refresh the
     * tapped row by its bound position or redraw the whole list.
     */
    override fun bindItemView(position: Int, holder: BaseHolder<FuncMenuModel>?, data: FuncMenuModel) {
        bindItem(
            itemView = holder?.itemView,
            position = position,
            data = data,
            onItemChanged = { idx -> notifyItemChanged(idx) },
            onDataSetChanged = { notifyDataSetChanged() }
        )
    }
}
