/*
 * Shows the current shop's details and a switch for whether the shop is open, and saves a changed
 * switch when the user leaves. Each onResume fetches the shop info through DataManager, keeps it
 * in shopDataModel and calls updateData to fill the views, adding one generated TextView per
 * opening-time entry. initViews wires the permission and edit buttons to the loaded model.
 * onBackAction compares the switch with the fetched model, then either finishes at once or sends
 * the new open state through updateShopInfo, whose callback finishes the screen.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityShopManagerBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

import org.greenrobot.eventbus.EventBus
import com.talvatia.pay.saas.constants.MenuId

class ShopManagerActivity : BaseActivity() {
    lateinit var binding: ActivityShopManagerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, -1, false)
        FyRoute.inject(this)
        binding = ActivityShopManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Stays null until a fetch succeeds; a failed fetch keeps the previous value, so updateData
     * redraws the last loaded data rather than clearing it.
     */
    var shopDataModel: ShopSimpleInfoModel? = null
    fun getShopInfo() {
        // This dialog is dismissed at the start of updateData, which the callback runs on both
        // success and failure.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getShopInfo { t ->
            if (t == null || !t.success) {
                AppInfoUtils.toast(t?.msg)
            } else {
                shopDataModel = t.obj as ShopSimpleInfoModel
            }
            // Called on both branches so the loading dialog closes and the views are refreshed
            // even when the request fails.
            updateData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume means coming back from the edit screen redraws the page with
        // fresh data.
        getShopInfo()
    }

    fun updateData() {
        ActivityManager.getInstance().dismissDialog()
        binding.shopNameTv.text = shopDataModel?.shopName
        binding.shopSiteTv.text = shopDataModel?.address
        // Cleared first because updateData runs after every fetch; without this each resume would
        // append another copy of the time rows.
        binding.eatInLl.removeAllViews()
        var eatIn: Array<String>? = shopDataModel?.eatInOpenTimeList
        when {
            eatIn != null -> {
                eatIn.forEachIndexed { index, s ->
                    binding.eatInLl.addView(generateTextView(s, index))
                }
            }
            else -> {
                // A null list shows a single "--" row, but an empty array adds no rows at all.
                binding.eatInLl.addView(generateTextView("--", 0))
            }
        }

        binding.takeOutLl.removeAllViews()
        var takeOut: Array<String>? = shopDataModel?.takeOutOpenTimeList
        when {
            takeOut != null -> {
                takeOut.forEachIndexed { index, s ->
                    binding.takeOutLl.addView(generateTextView(s, index))
                }
            }
            else -> {
                binding.takeOutLl.addView(generateTextView("--", 0))
            }
        }

        // With no model loaded the switch shows closed.
        binding.shopRunSw.isChecked = shopDataModel?.isOpen() ?: false

        val canSellByEatIn = shopDataModel?.isSellByEatIn() ?: false
        binding.sellChannelXCXTangTv.visibility = if (canSellByEatIn) View.VISIBLE else View.GONE
        // Retail apps and catering users get the same label; every other account gets
        // mini_progrem_zq. The text is set even when the view is hidden.
        binding.sellChannelXCXTangTv.text = if (LMAppConfig.isRetailApp())
            FyRes.getString(R.string.mini_progrem_zq_ts)
        else if (LoginCtrl.getInstance().userModel.isCateringBusi)
            FyRes.getString(R.string.mini_progrem_zq_ts)
        else
            FyRes.getString(R.string.mini_progrem_zq)
        binding.sellChannelXCXWaiMaiTv.visibility = if (shopDataModel?.canSellByTakeOut() == true) View.VISIBLE else View.GONE
        binding.sellChannelCasiherTv.visibility = if (shopDataModel?.canSellByCashierApp() == true) View.VISIBLE else View.GONE
        binding.shopContracterTv.text = shopDataModel?.contacts
        binding.shopPhoneTv.text = shopDataModel?.phone

        // Placeholder and error use the same icon, so a slow, failed or missing logo all show the
        // default picture.
        Glide.with(CustomApplicaiton.applicaiton)
            .load(shopDataModel?.shopLogo)
            .dontAnimate()
            .fitCenter()
            .placeholder(R.mipmap.icon_defaut_pic)
            .error(R.mipmap.icon_defaut_pic)
            .into(binding.shopImgIv)
        val it = shopDataModel
        // Only for a model where isQiPaiBusi holds and secBusiModel is non-empty: the label
        // becomes the business string followed by the category name in parentheses, as in "A(B)".
        // Otherwise it shows the business string alone.
        if (it != null && it.isQiPaiBusi() && !TextUtils.isEmpty(it.secBusiModel)) {
            binding.shopModelTv.text =
                ConstHelps.getBusiStr(it.busiModel) + "(" + ConstHelps.getCategoryMapName(
                    it.secBusiModel
                ) + ")"
        } else {
            binding.shopModelTv.text = ConstHelps.getBusiStr(shopDataModel?.busiModel).toString()
        }

    }

    private fun generateTextView(content: String, index: Int): TextView {
        val tmp = TextView(this)
        // The first row keeps default params so it sits flush at the top; each later row is full
        // width with a 10dp top margin to space the rows apart.
        if (index != 0) {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, ViewHelps.dipToPx(10f), 0, 0)
            tmp.layoutParams = lp
        }
        tmp.maxLines = 2
        tmp.setBackgroundResource(0)
        tmp.includeFontPadding = false
        tmp.paint.isFakeBoldText = false
        tmp.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        tmp.text = content
        tmp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tmp.setTextColor(ContextCompat.getColor(this, R.color.color_c12))
        return tmp
    }

    override fun initViews() {
        if (LMAppConfig.isOEMKMApp()) {
            // 运营铺货的APP 不显示经营模式
            binding.shopModelRow.visibility = View.GONE
            binding.shopModelTv.visibility = View.GONE
            binding.shopModelTitleTv.visibility = View.GONE
        }

        // The permission row is shown only when the user has the shop-permission menu; otherwise
        // it stays hidden and has no click handler.
        if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PA_SHOP_PER_ID)) {
            binding.shopPermissionTv.visibility = View.VISIBLE
            binding.shopPermissionTv?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                //授权面板
                val href = LMAppConfig.getNewH5Url() + "/#/permissions_store"
                WebViewFuncActivity.toThere(this, href, "")
            }
        } else {
            binding.shopPermissionTv.visibility = View.GONE
        }

        binding.editShopTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            shopDataModel?.let {
                // Taps before the first successful fetch do nothing, because the model is still
                // null.
                EditShopInfoActivity.toThere(getActivity() as AppCompatActivity, it)
            }
        }
    }

    override fun onBackAction(): Boolean {
        // With no model, or with the switch still matching the fetched state, no save is sent: the
        // refresh message is posted and the screen closes at once.
        if (shopDataModel == null || binding.shopRunSw.isChecked == shopDataModel?.isOpen()) {
            EventBus.getDefault().post(BaseMessage(MessageType.REFRESH_USER_DATA))
            finish()
            return true
        }
        // "01" is written for an open switch and "00" for a closed one.
        shopDataModel?.openState = (if (binding.shopRunSw.isChecked) "01" else "00")
        shopDataModel?.let { updateShopInfo(it) }
        // Returns true without finishing; the screen closes only from updateShopInfo's success
        // callback.
        return true
    }

    /**
     * The callback dismisses the dialog; on success it posts message 52 and finishes after a
     * 1000 ms delay, otherwise it shows the message and stays so the toggle can be saved again.
     */
    private fun updateShopInfo(model: ShopSimpleInfoModel) {
        DataManager.getInstance().updateShopInfo(model) { t ->
            ActivityManager.getInstance().dismissDialog()
            if (t == null || !t.success) {
                // Sets openState back to the opposite of the switch, which is the value it held
                // before onBackAction changed it.
                model.openState = (if (binding.shopRunSw.isChecked) "00" else "01")
                AppInfoUtils.toast(t?.msg)
            } else {
                EventBus.getDefault().post(BaseMessage(MessageType.REFRESH_USER_DATA))
                // The delay is posted on the switch view.
                binding.shopRunSw.postDelayed({
                    finish()
                }, 1000)
            }
        }
    }
}
