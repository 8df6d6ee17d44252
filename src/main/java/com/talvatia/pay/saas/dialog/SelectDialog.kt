/*
 * Shows a two-choice dialog at 80% of ViewHelps.widthPs. A tap on either option reports its index
 * to an optional OnSelectListener and leaves the dialog open.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R

class SelectDialog(context: Context):  BaseDialog(context){
    var listener:OnSelectListener? = null

    var selectOneTv: TextView ? = null
    var selectTwoTv: TextView ? = null

    interface  OnSelectListener{
        fun selectCallBack(selectIndx:Int)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_seclet)

        val attributes = window?.attributes
        // The width is set through the window attributes after setContentView, so it overrides the
        // layout's own width.
        attributes?.width = (ViewHelps.widthPs * 0.8).toInt()
        window?.attributes = attributes

        selectOneTv = this.findViewById(R.id.selectOneTv)
        selectTwoTv = this.findViewById(R.id.selectTwoTv)

        // The indices are 1-based, so the first option sends 1 and the second sends 2. The
        // listener must be assigned before a tap, or the tap does nothing.
        selectOneTv?.setOnClickListener {
            listener?.selectCallBack(1)
        }
        selectTwoTv?.setOnClickListener {
            listener?.selectCallBack(2)
        }
    }
}
