/*
 * A labelled number field for a batch-settings form. Pressing the field opens a custom keyboard
 * popup that edits that field, instead of the field's own touch handling. The popup is built
 * lazily on the first press and gets the decimal settings and a 0 to 1000000 range again on every
 * press. As a CheckAction, it returns its hint as the validation message while empty and gives the
 * raw text as its data.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ViewInputNumBinding
import com.talvatia.pay.saas.utils.AppUtils

class InputNumView @JvmOverloads constructor(
    context: Context,
    var titleStr: String,
    var hintStr: String,
    var digits: Int = 0,//保留小数位数
    var isDecimalInput: Boolean = false, //是否是输入小数
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CheckAction {
    override var view: ViewGroup? = null
    lateinit var binding: ViewInputNumBinding

    /**
     * Built on the first press, after init has assigned binding, and tied to inputEt for the life
     * of this view.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(AppUtils.unwrap(context), binding.inputEt, SceneType.NORMAL)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_input_num, this)
        binding = ViewInputNumBinding.bind(rootView)
        binding.titleTv.text = titleStr
        binding.inputEt.hint = hintStr
        binding.inputEt.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only ACTION_DOWN opens the popup. All settings are applied again on each
                    // press, so a later change to digits or isDecimalInput takes effect on the
                    // next touch.
                    keyBoardDialog.changeSceneType(SceneType.NORMAL)
                        .setEtFirstSelected(true)
                        .setDecimalDigits(digits)
                        .setIsDecimalInput(isDecimalInput)
                        .setMaxNumber("1000000")
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(60f).toFloat())
                        .setMinNumber("0")
                        .show()
                }
            }
            // Returning true for every event means the field's default touch handling never runs;
            // move and up events are swallowed.
            true
        }
    }

    override fun checkData(): String {
        // An empty field fails with its hint as the message. Any text, even non-numeric, passes
        // with "".
        return if (TextUtils.isEmpty(binding.inputEt.text.toString())) binding.inputEt.hint.toString()
        else ""
    }

    override val data: Any
        get() {
            // Returned as unparsed text; callers convert it.
            return binding.inputEt.text.toString()
        }
}
