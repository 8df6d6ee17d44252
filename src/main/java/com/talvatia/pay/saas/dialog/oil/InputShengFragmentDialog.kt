/*
 * Opens a CalculatorView in a transparent, undimmed window that fills the screen, for entering a
 * value over the current screen. Callers create it with getInstance and assign showRect and
 * inputListener before it is shown. setShowView may be called only after the view is inflated.
 * Each calculator value change is forwarded unchanged to inputListener. Confirm closes the dialog,
 * and closing always triggers equalAction first.
 */
package com.talvatia.pay.saas.dialog.oil

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.saas.databinding.LayoutInputShengBinding
import com.talvatia.pay.saas.views.CalculatorView

class InputShengFragmentDialog : AppCompatDialogFragment() {
    var showRect: Rect? = null
    var inputListener: InputAmtLinstener? = null
    /**
     * Inflated in onCreateView. Any earlier access through setShowView or onDismiss fails because
     * it is lateinit.
     */
    lateinit var binding: LayoutInputShengBinding

    /**
     * Requires binding, so it is valid only after onCreateView.
     */
    fun setShowView(textView: TextView) {
        binding.calculatorView.setShowTextView(textView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window: Window? = dialog?.getWindow()
        binding = LayoutInputShengBinding.inflate(inflater)
        // A fully transparent background, a transparent decor view and zero dimming keep the
        // content behind the dialog visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setDimAmount(0f)
        // Fills the whole screen, with the content centered by setGravity below.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // layoutInDisplayCutoutMode is only available on API 28 and later. SHORT_EDGES allows
        // drawing into a cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window?.attributes
            lp?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // 设置新的属性到 Window
            window?.setAttributes(lp)
        }
        window?.setGravity(Gravity.CENTER)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setRect is called only if showRect was assigned before onViewCreated.
        showRect?.apply {
            binding.maskView.setRect(showRect!!)
        }
        binding.calculatorView.onValueChangeListener =
            object : CalculatorView.OnValueChangeListener {
                override fun onValueChange(value: String) {
                    // inputCallback takes a nullable String, but here it always receives the
                    // calculator's non-null value.
                    inputListener?.inputCallback(value)
                }

                override fun onConfirm() {
                    dismiss()
                }

                override fun onValueCalcChagne() {

                }

            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Placed before super.onDismiss so it runs for confirm and for any other way the dialog is
        // closed.
        binding.calculatorView.equalAction()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    interface InputAmtLinstener {
        fun inputCallback(value: String?)
    }

    companion object {
        fun getInstance(): InputShengFragmentDialog {
            return InputShengFragmentDialog()
        }
    }
}
