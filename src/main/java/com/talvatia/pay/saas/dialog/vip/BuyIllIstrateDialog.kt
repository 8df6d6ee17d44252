/*
 * Shows an explanatory text dialog with one acknowledge button that dismisses it.
 */
package com.talvatia.pay.saas.dialog.vip

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.dialog.BaseDialog

class BuyIllIstrateDialog(context: Context) : BaseDialog(context) {

    var content:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_illstrate)
        val contentTv: TextView = findViewById(R.id.contentTv) as TextView
        val konwTv: TextView = findViewById(R.id.tv_i_konw) as TextView
        konwTv.setOnClickListener {
            dismiss()
        }
        setOnShowListener {
            // content is read at show time, so a value set after onCreate but before show still
            // appears; null leaves the text empty.
            contentTv.text = content
        }
    }


}
