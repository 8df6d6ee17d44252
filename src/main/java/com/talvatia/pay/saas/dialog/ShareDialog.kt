/*
 * Shows a bottom sheet of share actions: send to a chat friend, post to moments, save an image, or
 * cancel. Each button first dismisses the dialog and then calls the matching method on the
 * optional OnSelectShareTypeListener.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.listener.OnSelectShareTypeListener

class ShareDialog(
    context: Context,
    val listener: OnSelectShareTypeListener?
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent decor background lets the layout's own shape show. The `!!` calls assume
        // the dialog has a window once onCreate runs.
        window?.decorView!!.setBackgroundColor(Color.TRANSPARENT)
        window!!.setGravity(Gravity.BOTTOM)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and is
        // only as tall as its content.
        window!!.setLayout(-1, -2)
        setContentView(R.layout.view_select_share_type)

        val tvShareWxFriend = findViewById<View>(R.id.tvShareWxFriend)
        val tvShareWxMoments = findViewById<View>(R.id.tvShareWxMoments)
        val tvShareSaveImage = findViewById<View>(R.id.tvShareSaveImage)
        val cancelTv = findViewById<View>(R.id.cancelTv)


        // Dismissing before the callback means a handler that opens another screen does not have
        // this dialog left on top.
        tvShareWxFriend.setOnClickListener {
            dismiss()
            listener?.toWXFriends()
        }
        tvShareWxMoments.setOnClickListener {
            dismiss()
            listener?.toWXMoments()
        }
        tvShareSaveImage.setOnClickListener {
            dismiss()
            listener?.saveImage()
        }
        cancelTv.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }

    }
}
