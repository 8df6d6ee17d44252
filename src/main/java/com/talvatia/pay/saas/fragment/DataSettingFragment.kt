/*
 * Shows a full-screen dialog of home data display settings and keeps them in MMKV under three
 * string keys, where "01" means on. The query type radio choice is stored on every change. The
 * simple-display switch and mom checkbox are only toggled in the view, and are written back when
 * the dialog is dismissed. After that, an UPDATE_TAB message is posted on the event bus so
 * listeners can refresh. Row clicks flip those two controls through onClick.
 */
package com.talvatia.pay.saas.fragment

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentHomeDataSettingBinding
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil

class DataSettingFragment : AppCompatDialogFragment(), View.OnClickListener {

    lateinit var binding: FragmentHomeDataSettingBinding

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window is made transparent, stretched to match its parent on both axes and centred.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        var layout: Int = R.layout.fragment_home_data_setting
        var viewGroup: ViewGroup? = container
        if (null != window) {
            // The layout is inflated against the dialog window's content view when there is one,
            // and against container otherwise. attachToRoot is false, so the view is returned
            // rather than added.
            viewGroup = window.findViewById(android.R.id.content)
            if (viewGroup == null) {
                viewGroup = container
            }
        }

        val view = inflater.inflate(layout, viewGroup, false)

        //去边框
        window?.setBackgroundDrawable(ColorDrawable(0))

        //去padding
        if (null != window) {
            window.decorView?.setBackgroundColor(0)
        }
        view.setPadding(0, 0, 0, 0)

        if (null != window) {
            window.decorView?.setPadding(0, 0, 0, 0)
        }
        binding = FragmentHomeDataSettingBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleBar.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            dismiss()
        }

        // A stored "01" selects ydRb; the empty default or any other value selects shiShouRb.
        if (MmkvUtil.get("cache_home_data_query", "") == "01") {
            binding.dataTypeRb.check(binding.ydRb.id)
        } else {
            binding.dataTypeRb.check(binding.shiShouRb.id)
        }

        // When nothing is stored yet, simple display defaults to off ("00") and mom defaults to on
        // ("01").
        binding.simpleSw.isChecked =
            MmkvUtil.get("cache_home_simple_display", "00") == "01"
        binding.momCb.isChecked = MmkvUtil.get("cache_home_data_mom", "01") == "01"

        // The listener is attached after the initial check() calls, so restoring the saved choice
        // does not write it back.
        binding.dataTypeRb.setOnCheckedChangeListener { _, id ->
            if (id == binding.shiShouRb.id) {
                MmkvUtil.put("cache_home_data_query", "")
            } else {
                MmkvUtil.put("cache_home_data_query", "01")
            }
        }

        binding.dataSimpleDisplayRl.setOnClickListener(this)
        binding.momRl.setOnClickListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // These two settings are saved only here. This relies on binding having been set in
        // onCreateView.
        if (binding.momCb.isChecked) {
            MmkvUtil.put("cache_home_data_mom", "01")
        } else {
            MmkvUtil.put("cache_home_data_mom", "00")
        }

        if (binding.simpleSw.isChecked) {
            MmkvUtil.put("cache_home_simple_display", "01")
        } else {
            MmkvUtil.put("cache_home_simple_display", "00")
        }
        // The message is posted on every dismiss, whether or not any setting changed.
        EventBusHelp.post(BaseMessage(MessageType.UPDATE_TAB))
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // A null view gives a null id, which matches neither row, so nothing is toggled.
        when (id) {
            binding.dataSimpleDisplayRl.id -> {
                binding.simpleSw.isChecked = !binding.simpleSw.isChecked
            }
            binding.momRl.id -> {
                binding.momCb.isChecked = !binding.momCb.isChecked
            }
        }
    }


    companion object {
        fun newInstance(): DataSettingFragment {
            return DataSettingFragment()
        }
    }

}
