/*
 * Shows a full-screen dialog with one checkbox for the stored flag "TQ_ENABLE_CUS_OPEN", where
 * "01" means checked. onCreateView inflates the layout, strips padding and loads the flag, onStart
 * makes the window transparent and full-size, and onViewCreated wires the save button. Saving
 * writes "01" or "00" back and finishes the host activity.
 */
package com.talvatia.pay.saas.fragment.config

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentTqSettingBinding
import com.talvatia.pay.saas.utils.MmkvUtil

import java.util.Locale

class TQSettingFragment : AppCompatDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated reads it, so it relies on that call order.
     */
    lateinit var binding: FragmentTqSettingBinding

    companion object {
        fun newInstance(): TQSettingFragment {
            return TQSettingFragment()
        }
    }

    lateinit var currentLocale: Locale

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val window = dialog?.window
        // The dialog's content view, or the container if there is no window, is passed only so
        // layout params resolve; attach is false because the fragment attaches the returned view
        // itself.
        val view = inflater.inflate(
            R.layout.fragment_tq_setting,
            window?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT) ?: container,
            false
        )

        // 移除所有默认的内边距
        view.setPadding(0, 0, 0, 0)
        // Together with the MATCH_PARENT layout in onStart, this lets the layout reach the window
        // edges.
        window?.decorView?.setPadding(0, 0, 0, 0)

        binding = FragmentTqSettingBinding.bind(view)

        // With nothing stored the default "01" applies, so the box starts checked.
        val tcOpen = MmkvUtil.get("TQ_ENABLE_CUS_OPEN", "01")
        binding.openByCusCb.isChecked = tcOpen == "01"

        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Done in onStart because the dialog window is configured once it exists; the transparent
        // background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveBtn.setOnClickListener {
            MmkvUtil.put(
                "TQ_ENABLE_CUS_OPEN",
                if (binding.openByCusCb.isChecked) "01" else "00"
            )
            // Closes the whole host activity rather than only dismissing the dialog.
            activity?.finish()
        }

    }

}
