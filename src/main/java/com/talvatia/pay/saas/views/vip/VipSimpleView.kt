/*
 * Shows a compact member bar with avatar, name, level, and a masked phone or card number, and
 * hides the bar when no member is set. Tapping the bar opens the member info dialog. A member
 * chosen there is shown through setData with the stored desk kept. Choosing exit clears the member
 * from the order caches, the calculator and the cart, then hides the bar and fires the exit
 * listener. setData stores the desk that the exit path later uses to choose which cache to update.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.LayoutTopVipShowBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.OrderCacheManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.StringHelp

/**
 * 顶部 - 简洁的会员展示
 */
class VipSimpleView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: LayoutTopVipShowBinding
    private var model: MemberInfoModel? = null
    /**
     * Fires last on member exit, after all member state has been cleared.
     */
    private var onVipExitListener: (() -> Unit)? = null

    fun setOnVipExitListener(listener: (() -> Unit)?) {
        onVipExitListener = listener
    }

    /**
     * Holds the desk from the latest setData call. A null desk sends the exit path to the light
     * cache instead of the table cache.
     */
    private var mDeskModel: DeskInfoModel? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_top_vip_show, this)
        binding = LayoutTopVipShowBinding.bind(rootView)
        this.setOnClickListener {
            if (ClickUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            // The stored desk is passed back in because setData would otherwise reset it to null.
            DialogUtils.showMemberInfoDialog(context, model, null, true) { memberInfoModel ->
                setData(memberInfoModel, mDeskModel)
            }.showExitMember {
                // With a desk, the order found by actionId gets a customer exit using the current
                // member's openId. The table cache is then refreshed even if no order was found.
                if (mDeskModel != null) {
                    val findOrder = SqliteProductManager.getInstance().findOrder(mDeskModel!!.actionId)
                    if (findOrder != null) {
                        DataManager.getInstance().customerExit(false, findOrder, model?.openId, null)
                    }
                    TableCacheManager.getInstance().refreshCacheModel(mDeskModel, findOrder, null, null)
                } else {
                    // Without a desk, the cached db order is saved to the light cache.
                    val obtainModel = OrderCacheManager.dbOrderModel
                    TableCacheManager.getInstance().saveLightCache(false, obtainModel, null, null, null, null)
                }
                AppCalcManager.getInstance().memberInfoModel = null
                ShopCartManager.getInstance().clearExitMember()

                // The cart is notified only when it holds new products.
                if (ShopCartManager.getInstance().hasNewProduct()) {
                    ShopCartManager.getInstance().notifyChange()
                }
                // Also clears mDeskModel and hides the bar.
                setData(null)
                onVipExitListener?.invoke()
            }
        }
    }

    fun setData(memberInfoModel: MemberInfoModel?, deskInfoModel: DeskInfoModel? = null) {
        mDeskModel = deskInfoModel
        model = memberInfoModel
        GlideHelp.requestManager().load(model?.getImgUrl()).placeholder(R.mipmap.default_head)
            .circleCrop().dontAnimate().into(binding.memberHeadIv)
        model?.apply {
            // The display name depends on the logged-in merchant's abroad flag.
            binding.vipNameTv.text = getShowName(LoginCtrl.getInstance().userModel.isAbroadMchntFlag)
            binding.memberLevelTv.text = levelName
            // A phone number is preferred and shown masked. The card number appears only when the
            // phone is empty.
            if (!TextUtils.isEmpty(getPhone())) {
                binding.orderNumTv.text = StringHelp.keepPhoneScreat(getPhone(), true)
            } else {
                binding.orderNumTv.text = getCardNum()
            }
            this@VipSimpleView.visibility = View.VISIBLE
        } ?: run {
            this@VipSimpleView.visibility = View.GONE
        }
    }

}
