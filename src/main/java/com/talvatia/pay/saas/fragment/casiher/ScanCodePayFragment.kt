/*
 * Shows a bottom-anchored, full-width dialog with the scan-pay amount and two ways to pay. The
 * host sets mOrderModel, hasMainCode and scanCodeActionCallBack before the view is created,
 * because onViewCreated reads them only once. Button taps either open a pay-code dialog or go to
 * the callback, and every dismissal reports back through dismissCallBack.
 */
package com.talvatia.pay.saas.fragment.casiher

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentScanCodePayBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp

class ScanCodePayFragment : AppCompatDialogFragment() {
    var mOrderModel: OrderModel? = null
    var scanCodeActionCallBack: ScanCodeActionCallBack? = null
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    lateinit var binding: FragmentScanCodePayBinding
    var hasMainCode = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialog = dialog
        val window = dialog?.window
        // The window's content view is passed only to supply layout params; attachToRoot is false,
        // so the dialog attaches the view itself.
        val view = inflater.inflate(
            R.layout.fragment_scan_code_pay,
            window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false
        )
        // Clearing both backgrounds lets the layout's own shape show instead of the default dialog
        // frame.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = FragmentScanCodePayBinding.bind(view)
        window?.setGravity(Gravity.BOTTOM)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.symbolTv.text = LoginCtrl.getInstance().moneySymbol
        binding.scanMeCodeTv.setOnClickListener {
            // Guards against opening two dialogs or scanners from a quick double tap.
            if (!ClickUtils.isFastDoubleClick()) {
                // Without a main code the pay-code dialog is shown directly from the order;
                // otherwise the host handles scanning the main code.
                if (!hasMainCode) {
                    DialogUtils.showPayCodeDialog(activity, mOrderModel)
                } else {
                    scanCodeActionCallBack?.goToScanMainCode()
                }
            }
        }
        binding.iScanPayCodeTv.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                scanCodeActionCallBack?.goToScanPayCode()
            }
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        // A null model leaves the amount text unset.
        mOrderModel?.let {
            binding.scanPayAmtTv.text = StringHelp.formatMoneyFen(it.scanPay)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs for the close button and for any other dismissal, so the host is always
        // notified.
        scanCodeActionCallBack?.dismissCallBack()
        super.onDismiss(dialog)
    }

    interface ScanCodeActionCallBack {
        fun goToScanPayCode()
        fun goToScanMainCode()
        fun dismissCallBack()
        fun changeAmt(newAmt: Long)
    }
}
