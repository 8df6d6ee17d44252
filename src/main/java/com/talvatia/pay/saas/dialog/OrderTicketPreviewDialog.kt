/*
 * Shows an order ticket bitmap in a dialog sized to 95% of ViewHelps.widthPs and 85% of
 * ViewHelps.heightPs, with a fixed title and a close button that dismisses it.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogOrderTicketPreviewBinding

/**
 * 小票预览
 */
class OrderTicketPreviewDialog(context: Context, private val bitmap: Bitmap?) : Dialog(context, R.style.Dialog) {


    lateinit var binding: DialogOrderTicketPreviewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOrderTicketPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The changed size is assigned back to window.attributes so that the window applies the
        // new width and height.
        window?.run {
            attributes?.apply {
                width = (ViewHelps.widthPs * 0.95).toInt()
                height = (ViewHelps.heightPs * 0.85).toInt()
                window?.attributes = this
            }
        }

        //点击外部是否隐藏
        val cancelable = true
        // Touching outside the dialog dismisses it as well as the close button.
        this.setCanceledOnTouchOutside(cancelable)


        binding.run {
            titleTv.text = TITLE
            // A null bitmap is passed straight to the ImageView, which then shows no image.
            ticketIv.setImageBitmap(bitmap)
            closeBtn.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object{
        const val TITLE = "小票预览"
    }
}
