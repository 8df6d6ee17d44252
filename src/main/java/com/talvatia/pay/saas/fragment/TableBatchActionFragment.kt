/*
 * Shows a bottom-anchored, full-width dialog with two batch actions, generate and delete. Each
 * action is only forwarded to listener along with the dialog itself. The dialog never dismisses
 * itself, so closing it after an action is left to the listener.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentTableBatchOparetionBinding
import com.talvatia.pay.saas.utils.ClickUtils

/**
 * 表格的批量操作
 */
class TableBatchActionFragment : AppCompatDialogFragment() {
    private lateinit var binding: FragmentTableBatchOparetionBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        // The window is set up while the view is inflated. A transparent background and decor let
        // only the layout's own drawing show, and the window then takes full width, content height
        // and bottom gravity.
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val contentView = inflater.inflate(
            R.layout.fragment_table_batch_oparetion,
            window?.findViewById(android.R.id.content) ?: container, false
        )
        contentView.setPadding(0, 0, 0, 0)
        // 底部
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding = FragmentTableBatchOparetionBinding.bind(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    fun initViews() {

        binding.apply {

            batchCreateTv.setOnClickListener {
                // Taps that ClickUtils.isFastDoubleClick flags are ignored, so a quick double tap
                // does not send the action twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                listener?.actionGenerateTable(this@TableBatchActionFragment)
            }

            batchDeleteTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                listener?.actionDeleteTable(this@TableBatchActionFragment)
            }

        }
    }

    /**
     * If left null, taps on either action do nothing.
     */
    var listener: OnActionListener? = null

    interface OnActionListener {


        fun actionGenerateTable(fragment: TableBatchActionFragment)

        fun actionDeleteTable(fragment: TableBatchActionFragment)
    }


    companion object {

        fun newInstance(): TableBatchActionFragment {

            return TableBatchActionFragment()
        }
    }
}
