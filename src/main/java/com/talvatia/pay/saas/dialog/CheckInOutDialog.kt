/*
 * Shows a bottom sheet with check-in, check-out and cancel actions, and reports the choice to an
 * optional OnCheckInOutListener. onCreate makes the window background transparent, pins the window
 * to the bottom at full width and content height, then wires the three views. Each button
 * dismisses the dialog first and then calls its listener method. With a null listener, the buttons
 * only close the dialog.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.listener.OnCheckInOutListener

class CheckInOutDialog : Dialog {
    val listener: OnCheckInOutListener?

    constructor(context: Context, listener: OnCheckInOutListener?) : super(context) {
        this.listener = listener
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is configured before setContentView. The transparent decor background lets
        // the layout's own background show.
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(R.layout.view_select_check_in_out)
        findViewById<View>(R.id.tvCheckIn).setOnClickListener {
            // The dialog is dismissed before the listener is told, so the callback runs while the
            // dialog is already closing.
            dismiss()
            if (listener != null) {
                listener.doCheckIn()
            }
        }
        findViewById<View>(R.id.tvCheckOut).setOnClickListener {
            dismiss()
            if (listener != null) {
                listener.doCheckOut()
            }
        }
        findViewById<View>(R.id.cancelTv).setOnClickListener {
            dismiss()
            // The cancel button reports onCancel itself, because dismiss() does not trigger the
            // cancel listener below.
            if (listener != null) {
                listener.onCancel()
            }
        }
        // This runs only when the dialog is cancelled by back press or an outside touch, not
        // on the dismiss() calls made by the three buttons.
        setOnCancelListener { dialog ->
            if (listener != null) {
                listener.onCancel()
            }
        }
    }
}
