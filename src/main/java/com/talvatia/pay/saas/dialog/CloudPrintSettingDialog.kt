/*
 * Settings dialog for one cloud printer, identified by tmSerialNo, that lets the user choose a
 * volume and cancel queued print jobs. Both actions go through upCloudPrint, which sends an
 * operation code to DataManager.upCloudPrintByTermParam: "3" carries the chosen volume and "4"
 * cancels all jobs. While the request runs a global progress dialog is shown, and the result
 * message is toasted when it returns.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogCloudPrinterSettingBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils

class CloudPrintSettingDialog(context: Context, var tmSerialNo: String) : BaseDialog(context) {

    lateinit var binding: DialogCloudPrinterSettingBinding

    /**
     * The strings are sent unchanged as the volume parameter, and the spinner position indexes
     * straight into this array, so position 3 sends "30".
     */
    var voiceArray = arrayOf("0", "10", "20", "30", "40", "50", "60", "70", "80", "90", "100")

    /**
     * 第一次打开不请求
     */
    var isFrist: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCloudPrinterSettingBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.closeTv.setOnClickListener {
            dismiss()
        }

        val window = window
        val lp = window?.attributes
        // The dialog is 90 percent of the screen width in ViewHelps.widthPs, so a width of 1080
        // gives (1080 * 0.9).toInt() = 972.
        lp?.width = (ViewHelps.widthPs * 0.9).toInt()
        window?.attributes = lp

        val adapter = ArrayAdapter<String>(context, R.layout.simple_list_item_1, voiceArray)
        val spinner = binding.voiceSpinner
        spinner.adapter = adapter
        // The selection is reported by the first layout, after the listener below is set, as an
        // initial onItemSelected; isFrist swallows that first callback so opening the dialog sends
        // no volume request.
        spinner.setSelection(0)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                view: View,
                pos: Int,
                p3: Long,
            ) {
                if (isFrist) {
                    isFrist = false
                    return
                }

                // Only a real user selection reaches here; isAllCancel is false for a volume
                // change.
                upCloudPrint(tmSerialNo, "3", voiceArray[pos], false)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        binding.cancelPrinterBtn.setOnClickListener {

            // Dropping rapid repeat taps keeps one tap from sending more than one cancel request.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Cancel sends no volume and sets isAllCancel to true.
            upCloudPrint(this.tmSerialNo, "4", "", isAllCancel = true)
        }
    }

    private fun upCloudPrint(
        tmSerialNo: String,
        printOpType: String,
        volume: String,
        isAllCancel: Boolean,
    ) {
        // The progress dialog is dismissed only inside the result callback, so it covers the whole
        // request.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().upCloudPrintByTermParam(
            tmSerialNo,
            printOpType,
            volume,
            isAllCancel
        ) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(it.msg)
        }
    }

}
