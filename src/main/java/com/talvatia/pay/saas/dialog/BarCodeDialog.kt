/*
 * Shows a transaction amount, a text and a QR code in a dialog 90% of the screen width. The caller
 * must call setData before show, because the values are applied only in the show listener, and
 * every show then picks up the latest data. Closing clears the image, and every dismiss also
 * notifies ActivityManager.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogBarcodeBinding
import com.talvatia.pay.saas.utils.StringHelp

class BarCodeDialog(context: Context) : Dialog(context, R.style.fullDialog) {
    private var showAmt: Long = 0 //显示的交易金额
    lateinit var binding: DialogBarcodeBinding
    private var barCodeUrl = ""
    private var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val layoutParams = window?.attributes
        // Example: with widthPs 1080 the window becomes 972 pixels wide.
        layoutParams?.width = (ViewHelps.widthPs * 0.9).toInt()
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        // Registered in onCreate, which runs on the first show, so data from setData given before
        // show is shown at once.
        setOnShowListener {
            binding.contentTv.text = content
            binding.payAmtTv.text = StringHelp.formatSymbolMoneyFen(showAmt)
            // The QR bitmap is generated anew on each show as a square of widthPs on each side.
            binding.barCodeIv.setImageBitmap(
                FyAbility.generateQRCode(
                    barCodeUrl,
                    ViewHelps.widthPs, ViewHelps.widthPs
                )
            )
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
            // Drops the bitmap from the ImageView after dismissing; the next show generates a new
            // one.
            binding.barCodeIv.setImageBitmap(null)
        }

    }

    fun setData(showAmt: Long, barCodeUrl: String, content: String) {
        this.showAmt = showAmt
        this.barCodeUrl = barCodeUrl
        this.content = content
    }

    override fun dismiss() {
        // ActivityManager is told before the platform dismiss runs.
        ActivityManager.getInstance().dismissDialog()
        super.dismiss()
    }
}
