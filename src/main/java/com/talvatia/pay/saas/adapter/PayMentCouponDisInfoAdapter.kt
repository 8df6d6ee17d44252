/*
 * Binds one editable coupon row per PayMentDisInfo in the payment-type editor. Each row has a name
 * field that writes back to the item on every keystroke, face and actual amounts edited through a
 * custom bubble keyboard, and a delete icon. Amount edits go into the item's tm-prefixed fields,
 * and faceValue and actualReceipts are used as the fallback when a field is cleared. One
 * KeyBoardDialog is created lazily and shared by every row and both amount fields. Views are
 * recycled, so each bind first detaches the name watcher left by the previous item.
 */
package com.talvatia.pay.saas.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.paytype.PayTypeCreateOrEditActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.PayMentDisInfo
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import com.talvatia.pay.translate.I18nUtils

class PayMentCouponDisInfoAdapter(list: List<PayMentDisInfo>, layoutId: Int, private val activty: PayTypeCreateOrEditActivity) : BaseAdapter<PayMentDisInfo>(list, layoutId) {
    override fun bindItemView(position: Int, holder: BaseHolder<PayMentDisInfo>?, data: PayMentDisInfo) {
        val couponNameEt = holder?.getView<EditText>(R.id.coupon_name_et)
        val faceAmtEt = holder?.getView<EditText>(R.id.face_amt_et)
        val actualAmtEt = holder?.getView<EditText>(R.id.real_amt_title_et)
        val deleteIv = holder?.getView<ImageView>(R.id.iv_delete)
        val smallSpecPriceTv = holder?.getView<TextView>(R.id.small_spec_price_tv)
        val realAmtTitleTv = holder?.getView<TextView>(R.id.real_amt_title_tv)
        if (smallSpecPriceTv != null) {
            // Labels are rebuilt on each bind from the localized string, the logged-in money
            // symbol and a closing parenthesis.
            smallSpecPriceTv.text = I18nUtils.getString(R.string.mian_zhi) + LoginCtrl.getInstance().moneySymbol + ")"
        }
        if (realAmtTitleTv != null) {
            realAmtTitleTv.text = I18nUtils.getString(R.string.shi_shou) + LoginCtrl.getInstance().moneySymbol + ")"
        }
        if (faceAmtEt != null) {
            // The fields show the working tm values, not the originals, so edits survive a rebind.
            faceAmtEt.setText(StringHelp.formatMoneyFen(data.tmFaceValue))
        }
        if (actualAmtEt != null) {
            actualAmtEt.setText(StringHelp.formatMoneyFen(data.tmActualReceipts))
        }
        if (deleteIv != null) {
            deleteIv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // This index is the one captured at bind time; the full refresh rebinds every row,
                // so later rows get their shifted positions before the next click.
                mList!!.removeAt(position)
                notifyDataSetChanged()
            }
        }
        // Enter key presses in the name field are swallowed by actionListener.
        couponNameEt?.setOnEditorActionListener(actionListener)
        couponNameEt?.onEditorAction(EditorInfo.IME_ACTION_NONE)
        val onTextChangeListener: OnTextChangeListener? = object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                // Empty or null text is stored as an empty string, so disName does not become null
                // here.
                if (TextUtils.isEmpty(text)) {
                    data.disName = ""
                } else {
                    data.disName = text!!
                }
            }
        }

        // 每次必须先remove item绑定的TextWatcher
        try {
            // The tag holds the watcher attached for whichever item last used this recycled view;
            // left attached, the setText below would copy this item's name into that earlier item.
            // The cast sits inside try, so a tag of another type is only logged.
            if (couponNameEt?.getTag() != null) {
                couponNameEt.removeTextChangedListener((`couponNameEt`.getTag() as OnTextChangeListener))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The text is set before the new watcher is added, so this programmatic change does not
        // fire it.
        couponNameEt?.setText(data.disName)
        if (!TextUtils.isEmpty(data.disName)) {
            val number = data.disName
            if (number != null && couponNameEt != null) {
                try {
                    // 光标移到末尾
                    couponNameEt.setSelection(number.length)
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
        // 添加内容变化监听
        couponNameEt?.addTextChangedListener(onTextChangeListener)
        couponNameEt?.tag = onTextChangeListener
        faceAmtEt?.setOnTouchListener(View.OnTouchListener { view, event ->
            if (keyBoardDialog == null) {
                keyBoardDialog = KeyBoardDialog(activty, faceAmtEt, SceneType.NORMAL)
            }
            // Only the finger-up event opens the bubble keyboard, after the system keyboard is
            // hidden; input is capped at 9 characters and a maximum of "10000".
            if (event.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideInput(faceAmtEt, activty)
                keyBoardDialog!!
                        .setEtCurrentShow(faceAmtEt)
                        .setEtFirstSelected(true)
                        .setTextChangeEnable(true)
                        .setMaxNumber("10000")
                        .setMaxLength(9)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(60f)
                        .setDismissListener { dialog ->
                            val number1 = faceAmtEt.text.toString()
                            // If the field is empty when the keyboard closes, the original
                            // faceValue is restored both in the item and on screen; any other text
                            // is parsed by AmtHelps.strToAmt into tmFaceValue.
                            if (TextUtils.isEmpty(number1)) {
                                data.tmFaceValue = data.faceValue
                                faceAmtEt.setText(StringHelp.formatMoneyFen(data.faceValue))
                            } else {
                                data.tmFaceValue = AmtHelps.strToAmt(number1).toLong()
                            }
                        }
                        .show()
            }
            // Returning true consumes every touch, so the EditText's own touch handling does not
            // run.
            true
        })
        actualAmtEt?.setOnTouchListener(View.OnTouchListener { p0, event ->
            if (keyBoardDialog == null) {
                keyBoardDialog = KeyBoardDialog(activty, actualAmtEt, SceneType.NORMAL)

            }
            if (event.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideInput(actualAmtEt, activty)
                keyBoardDialog!!
                        .setEtCurrentShow(actualAmtEt)
                        .setEtFirstSelected(true)
                        .setTextChangeEnable(true)
                        .setMaxNumber("10000")
                        .setMaxLength(9)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(60f)
                        .setDismissListener { dialog ->
                            val number1 = actualAmtEt.text.toString()
                            // This follows the same rule as the face amount: empty text falls back
                            // to actualReceipts.
                            if (TextUtils.isEmpty(number1)) {
                                data.tmActualReceipts = data.actualReceipts
                                actualAmtEt.setText(StringHelp.formatMoneyFen(data.actualReceipts))
                            } else {
                                data.tmActualReceipts = AmtHelps.strToAmt(number1).toLong()
                            }
                        }
                        .show()
            }
            true
        })
    }

    private var keyBoardDialog: KeyBoardDialog? = null
    /**
     * A null event comes from an IME action rather than a key press and is reported unhandled; an
     * Enter key event is reported handled, so default Enter handling is skipped.
     */
    private val actionListener = TextView.OnEditorActionListener { v, keyCode, event ->
        if (event == null) {
            return@OnEditorActionListener false
        }
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            return@OnEditorActionListener true
        }
        false
    }

}
