/*
 * Builds, configures and shows the app's dialogs, dialog fragments and one popup window, and
 * returns the shown instance where a caller may want to dismiss or update it. Most helpers come in
 * overload families. These wrap a Kotlin lambda into the dialog's listener interface and forward
 * to one full version, so changes in behaviour belong in that final overload. Each helper assigns
 * fields on the new instance first and then calls show. Several helpers stop early on a null
 * context or a destroyed or finishing activity, returning null or nothing instead of showing.
 */
package com.talvatia.pay.saas.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity

import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.dialog.stock.StockCheckProductDialog
import com.talvatia.pay.saas.dialog.vip.InputMemberDialog
import com.talvatia.pay.saas.fragment.FragmentTest
import com.talvatia.pay.saas.fragment.casiher.ScanCodePayFragment
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.StockCheckGoods
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.AppConst

import java.io.File

/**
 * Stateless singleton: every helper receives its host activity, context or anchor view as an
 * argument, and the object itself keeps no reference to it after returning.
 */
object DialogUtil {

    fun showHintDialog(activity: Activity, title: String, content: String, posBtnStr: String,
                       navBtnStr: String, callback: ((dialog: HintDialog, isSumbit: Boolean) -> Unit)?): HintDialog {
        // Wraps the nullable lambda in a HintCallBack and forwards dialog and isSumbit unchanged,
        // so a null callback still lets the dialog run and simply notifies no one.
        val dialog: HintDialog = HintDialog(activity, content, object :
                HintDialog.HintCallBack {
            override fun callback(dialog: HintDialog, isSumbit: Boolean) {
                callback?.invoke(dialog, isSumbit)
            }
        })

        dialog.sumbitBtnTxt = posBtnStr
        dialog.cancelBtnTxt = navBtnStr

        // An empty title leaves mTitleTxt untouched, so the dialog keeps whatever title it starts
        // with.
        if (!TextUtils.isEmpty(title)) {
            dialog.mTitleTxt = title

        }
        dialog.show()
        return dialog

    }


    /**
     * 显示提示提示框
     *
     * @param activity
     * @param title:标题
     * @param content:内容
     * @param posBtnStr:确定文字
     * @param navBtnStr:取消文字
     * @param resId：按钮显示图标
     * @param countdownSec：倒计时秒数
     */
    fun showHintDialog(activity: Activity, title: String, content: String, posBtnStr: String, navBtnStr: String,
                       resId: Int = 0, countdownSec: Int = 0, callback: ((dialog: HintDialog, isSumbit: Boolean) -> Unit)?): HintDialog {
        // countdownSec goes to the constructor while resId is assigned afterwards; with both left
        // at 0 this matches the first overload except that icon is also set to 0.
        val dialog: HintDialog = HintDialog(activity, content, object :
                HintDialog.HintCallBack {
            override fun callback(dialog: HintDialog, isSumbit: Boolean) {
                callback?.invoke(dialog, isSumbit)
            }
        }, countdownSec)

        dialog.icon = resId
        dialog.sumbitBtnTxt = posBtnStr
        dialog.cancelBtnTxt = navBtnStr

        if (!TextUtils.isEmpty(title)) {
            dialog.mTitleTxt = title

        }
        dialog.show()
        return dialog

    }

    fun showHintDialog(activity: Activity, title: String, content: String, posBtnStr: String,
                       navBtnStr: String, callback: HintDialog.HintCallBack): HintDialog {
        // The caller's HintCallBack is passed straight to the dialog with no wrapper, so it
        // receives the same dialog instance that is returned here.
        val dialog: HintDialog = HintDialog(activity, content, callback)

        dialog.sumbitBtnTxt = posBtnStr
        dialog.cancelBtnTxt = navBtnStr

        if (!TextUtils.isEmpty(title)) {
            dialog.mTitleTxt = title
        }
        dialog.show()
        return dialog

    }

    /**
     * 得到图片的宽、高和文件大小
     *
     * @param filePath 文件路径
     * @return Triple（宽、高、文件大小），文件不存在或无法读取尺寸时为null
     */
    fun getImageInfo(filePath: String): Triple<Int, Int, Long>? {
        // A path that does not exist returns null before any decoding is attempted.
        val file = File(filePath)
        if (!file.exists()) return null

        val options: BitmapFactory.Options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile reads only the image header into outWidth and
        // outHeight and allocates no pixels, so large images cost little memory.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        // A file that cannot be decoded leaves the sizes non-positive and so also yields null; for
        // example a 1920x1080 image of 350000 bytes gives Triple(1920, 1080, 350000).
        return if (options.outWidth > 0 && options.outHeight > 0) {
            Triple(options.outWidth, options.outHeight, file.length())
        } else {
            null
        }
    }

    fun showInputStrDialog(context: Context?, pInputStr: String, pInputHint: String, limitLenght: Int,
                           pTitleStr: String, intputType: Int, callBack: ((intputStr: String) -> Unit)): InputStringDialog? {
        // Both lambda overloads pass only the entered text to callBack and drop the Dialog
        // argument; this one fixes noNewLine at false.
        return showInputStrDialog(context, pInputStr, pInputHint, limitLenght, pTitleStr, intputType, false, object : InputStringDialog.InputCall {
            override fun callBack(dialog: Dialog, intputStr: String) {
                callBack.invoke(intputStr)
            }
        })
    }


    fun showInputStrDialog(context: Context?, pInputStr: String, pInputHint: String, limitLenght: Int,
                           pTitleStr: String, intputType: Int, noNewLine: Boolean, callBack: ((intputStr: String) -> Unit)): InputStringDialog? {
        return showInputStrDialog(context, pInputStr, pInputHint, limitLenght, pTitleStr, intputType, noNewLine, object : InputStringDialog.InputCall {
            override fun callBack(dialog: Dialog, intputStr: String) {
                callBack.invoke(intputStr)
            }
        })
    }

    fun showInputStrDialog(context: Context?, pInputStr: String, pInputHint: String, limitLenght: Int,
                           pTitleStr: String, intputType: Int, callBack: InputStringDialog.InputCall): InputStringDialog? {
        // The interface overload without noNewLine also defaults it to false.
        return showInputStrDialog(context, pInputStr, pInputHint, limitLenght, pTitleStr, intputType, false, callBack)
    }


    fun showInputStrDialog(context: Context?, pInputStr: String, pInputHint: String, limitLenght: Int,
                           pTitleStr: String, intputType: Int, noNewLine: Boolean, callBack: InputStringDialog.InputCall): InputStringDialog? {
        // A null context yields null and shows nothing, so every overload in this family can
        // return null.
        if (context == null) {
            return null
        }
        val dialog: InputStringDialog = InputStringDialog(context, intputType, callBack, noNewLine)
        dialog.etHint = pInputHint
        dialog.limitLength = limitLenght
        dialog.intputStr = pInputStr
        dialog.titleStr = pTitleStr
        dialog.show()
        return dialog
    }

    fun showChangeRecommondCodeDialog(context: Context?, callBack: ChangeRecommendCodeDialog.ChangeListener) {
        if (context == null) {
            return
        }
        // The code handed to the dialog depends only on whether the configured URL data type is
        // TEST; any other type gets the second value.
        val code = if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
            "WYIRBR"
        } else {
            "363540"
        }
        ChangeRecommendCodeDialog(context, code, callBack).show()
    }

    fun showBatchChangeProductInfoDialog(activity: AppCompatActivity, listener: BatchChangeProductInfoDialog.ChangeListener) {
        BatchChangeProductInfoDialog(activity, listener).show()
    }

    fun cartChangePromotionProduct(productModel: CartProductModel) {
        // Uses the tracked foreground activity instead of a caller-supplied one, and does nothing
        // when none is tracked or it is being torn down.
        val activity = ActivityManager.getInstance().currentActivity
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        // Requires the current activity to be an AppCompatActivity, because the cast here is
        // unchecked.
        ChangePromotionDialog((ActivityManager.getInstance().currentActivity as AppCompatActivity), productModel).show()
    }

    fun showTestFragment(activity: AppCompatActivity) {
        FragmentTest.newInstance().show(activity.supportFragmentManager, "show_test")
    }

    fun showCasiherScanPayCodeDialog(activity: AppCompatActivity, orderModel: OrderModel?, mainCode: Boolean, callBack: ScanCodePayFragment.ScanCodeActionCallBack): ScanCodePayFragment? {
        // Returns null without touching the fragment manager when the activity is already
        // destroyed or finishing.
        if (activity.isDestroyed || activity.isFinishing) {
            return null
        }
        val payCodeFragment = ScanCodePayFragment()
        // Order, main-code flag and callback are set before showNow, which commits the fragment
        // transaction synchronously.
        payCodeFragment.mOrderModel = orderModel
        payCodeFragment.hasMainCode = mainCode
        payCodeFragment.scanCodeActionCallBack = callBack
        // showNow throws IllegalStateException when it is called too late in the host's lifecycle;
        // that case is logged and reported as null, so callers treat it like the activity-gone
        // case.
        try {
            payCodeFragment.showNow(activity.supportFragmentManager, "show_pay_code")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return null
        }
        return payCodeFragment
    }

    /**
     * Checks the cashier discount permissions for an order-level discount (isOrderDis) or a
     * single-product discount. It opens the input dialog only when those permissions allow it;
     * otherwise it shows a toast and returns.
     */
    fun showInputDiscountAmtDialog(activity: FyBaseActivity, inputType: Long, productAmt: Long, maxAmt: Long, curAmtValue: String, curCount: Double, curDisValue: String, isOrderDis: Boolean, callback: (Long, Boolean, Long, Double) -> Unit) {
        //是否最低折扣或折扣权限为0
        if (isOrderDis) {
            // A lowest-discount value of 100 or more counts as no order discount permission; for
            // example, isLowestState with lowestDis 100 stops here, while 95 passes.
            if (SSAppConfig.getCashierDisConfig().isLowestState && SSAppConfig.getCashierDisConfig().lowestDis >= 100) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_ding_dan_zhe_kou_quan_xian_i))
                return
            }
            // Both branches gate on isLimitState, but this one compares limitDis and the
            // single-product branch compares singleLimitDis; any negative value blocks.
            if (SSAppConfig.getCashierDisConfig().isLimitState && SSAppConfig.getCashierDisConfig().limitDis < 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_ding_dan_zhe_kou_jin_e_quan_xian_i))
                return
            }
        } else {
            if (SSAppConfig.getCashierDisConfig().isSingleLowestState && SSAppConfig.getCashierDisConfig().singleLowestDis >= 100) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_dan_pin_zhe_kou_quan_xian_i))
                return
            }
            if (SSAppConfig.getCashierDisConfig().isLimitState && SSAppConfig.getCashierDisConfig().singleLimitDis < 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shou_yin_yuan_mei_you_dan_pin_zhe_kou_jin_e_quan_xian_i))
                return
            }
        }
        // All inputs go to the constructor unchanged; the callback is assigned before
        // show(activity), which takes the FyBaseActivity rather than a plain context.
        val dialog: InputOrderDiscountDialog = InputOrderDiscountDialog(inputType, productAmt, maxAmt, curAmtValue, curCount, curDisValue, isOrderDis)
        dialog.callback = callback
        dialog.show(activity)
    }

    /**
     * Told when the member input dialog closes.
     */
    interface MemberCloseListener {
        /**
         * Receives the DialogInterface that was dismissed.
         */
        fun onMemberClose(close: DialogInterface)
    }

    fun showInputMember(activity: BaseActivity?, isPayOrder: Boolean, orderNo: Long, closeListener: MemberCloseListener, onInputCustomerListener: InputMemberDialog.OnInputMemberListener?): InputMemberDialog {
        // Adapts MemberCloseListener into an OnDismissListener, so onMemberClose runs on every
        // dismissal of the dialog, however it was closed.
        return showInputMember(activity, isPayOrder, orderNo, DialogInterface.OnDismissListener { closeListener.onMemberClose(it) }, onInputCustomerListener)
    }

    fun showInputMember(activity: BaseActivity?, isPayOrder: Boolean, orderNo: Long, dismissListener: DialogInterface.OnDismissListener, onInputCustomerListener: InputMemberDialog.OnInputMemberListener?): InputMemberDialog {
        val dialog: InputMemberDialog = InputMemberDialog(orderNo, isPayOrder)
        dialog.setOnInputCustomerListener(onInputCustomerListener)
        dialog.setOnDismissListener(dismissListener)
        // activity must be non-null and a FyBaseActivity at this point; the cast and !! throw
        // otherwise.
        dialog.show((activity as FyBaseActivity?)!!)
        return dialog
    }

    /**
     * 会员注册弹框 加输入原手机号过滤
     */
    fun showVipRegsiterDialog(activity: AppCompatActivity, plistener: RegisterVipFragment.RegisterListener, phone: String? = null, type: String = "01"): RegisterVipFragment {
        // phone becomes queryTxt and type becomes queryType, which defaults to "01"; showNow adds
        // the fragment synchronously, so the returned instance is already attached.
        val dialog: RegisterVipFragment = RegisterVipFragment.newInstance()
        dialog.queryTxt = phone
        dialog.queryType = type
        dialog.listener = plistener
        dialog.showNow(activity.supportFragmentManager, "regsiter_vip")
        return dialog
    }

    fun showStockCheckProductCountDialog(activity: BaseActivity, roductModel: StockCheckGoods, formStockDetail: Boolean, callback: (StockCheckGoods) -> Unit): Dialog {
        // The dialog is shown before being returned as a plain Dialog; callback receives a
        // StockCheckGoods.
        val dialog = StockCheckProductDialog(activity, roductModel, formStockDetail, callback)
        dialog.show()
        return dialog
    }

    fun showScorePopup(anchor: View, onItemClick: (Int) -> Unit) {
        val context = anchor.context
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent, so its root layout params are not applied; the
        // window is sized with WRAP_CONTENT instead.
        val view = inflater.inflate(R.layout.dialog_tq_score_mode, null)
        // A view's position in this list is the value onItemClick receives: 0 for the first id
        // through 3 for the last.
        val ids = listOf(
                R.id.tv_mode_eight_ball,
                R.id.tv_mode_nine_ball2,
                R.id.tv_mode_nine_ball3,
                R.id.tv_mode_nine_ball4

        )
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        ids.forEachIndexed { index, id ->
            view.findViewById<View>(id)?.setOnClickListener {
                onItemClick.invoke(index)
                window.dismiss()
            }
        }
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.animationStyle = R.style.PopupAnimation
        // A transparent background is set together with outside-touchable so that a tap outside
        // the popup closes it.
        window.setBackgroundDrawable(ColorDrawable(0))
        // The popup appears below the anchor, shifted 20 pixels left, with no vertical offset.
        window.showAsDropDown(anchor, -20, 0)
    }

    /**
     * 会员注册弹框 不加输入原手机号过滤
     */
    fun showVipRegsiterDialog(activity: AppCompatActivity, plistener: RegisterVipFragment.RegisterListener): RegisterVipFragment {
        // Forwards with no phone and type "01", the same values as the full overload's defaults.
        return showVipRegsiterDialog(activity, plistener, null, "01")
    }

    fun showVipRegsiterDialog(activity: AppCompatActivity, plistener: RegisterVipFragment.RegisterListener, phone: String?): RegisterVipFragment {
        // Only the phone filter is supplied; type stays "01".
        return showVipRegsiterDialog(activity, plistener, phone, "01")
    }

}
