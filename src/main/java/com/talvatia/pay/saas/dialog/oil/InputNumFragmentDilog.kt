/*
 * Shows a CalculatorView in a full-screen, transparent, undimmed dialog window so an amount can be
 * typed over the current screen. Callers get an instance from getInstance and set showRect and
 * inputListener before showing it. Every value the calculator reports goes straight to
 * inputListener. Confirm dismisses the dialog, and each dismissal first calls equalAction on the
 * calculator.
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

import com.talvatia.pay.saas.databinding.LayoutInputAmtBinding
import com.talvatia.pay.saas.views.CalculatorView

class InputNumFragmentDilog : AppCompatDialogFragment() {
    var showRect: Rect? = null
    var inputListener: InputAmtLinstener? = null
    /**
     * Assigned in onCreateView. setShowView or onDismiss called before that will throw.
     */
    lateinit var binding: LayoutInputAmtBinding

    companion object {
        fun getInstance(): InputNumFragmentDilog {
            return InputNumFragmentDilog()
        }
    }

    /**
     * Works only after onCreateView has inflated binding.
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
        binding = LayoutInputAmtBinding.inflate(inflater)
        // Together with the transparent decor view and a dim amount of 0, nothing of the default
        // dialog frame covers the screen behind.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setDimAmount(0f) // 透明度

        // The window spans the whole screen, and Gravity.CENTER is applied afterwards.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The cutout mode exists only from API 28. SHORT_EDGES lets the window extend into a
        // cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window?.attributes
            lp?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // 设置新的属性到 Window
            window?.setAttributes(lp)
        }

        // 设置对话框位置

        window?.setGravity(Gravity.CENTER)
        return binding.getRoot()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mask gets a rect only when showRect was set before the view was created. Otherwise
        // it keeps its layout default.
        showRect?.apply {
            binding.maskView.setRect(showRect!!)
        }
        binding.calculatorView.onValueChangeListener =
            object : CalculatorView.OnValueChangeListener {
                override fun onValueChange(value: String) {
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
        // Runs on every dismissal, whether it comes from onConfirm or some other route, and runs
        // before the fragment's own dismiss handling.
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
}
