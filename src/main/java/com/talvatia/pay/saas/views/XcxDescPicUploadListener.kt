/*
 * Handles the description-picture control in the channel settings view by editing the owner's
 * picture list directly. Tapping the image opens a preview fragment built from that list. In the
 * preview, deleting removes the picture, shows the new first picture or an empty image, and
 * refreshes the count. Adding delegates to the owner's picker listener. Deleting everything asks
 * for confirmation first.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.product.ShowMorePicFragment

class XcxDescPicUploadListener constructor(val context: Context, val owner: ProductSettingXcxChannelView) : UploadPicView.UpLoadListener {


    override fun viewselectImg(view: UploadPicView) {
        // Each path is both key and value, and the linked map keeps list order. Duplicate paths
        // collapse into one entry.
        val mPatchList = linkedMapOf<String, String>()
        owner.mDescPicList.forEach {
            mPatchList[it] = it
        }

        ShowMorePicFragment.newInstance(mPatchList).also { m ->
            m.listener = (object : ShowMorePicFragment.ActionListener {
                override fun reSelectImg() {
                    owner.listener?.selectPic()
                }

                override fun reCrop() {

                }

                override fun deleteImg(index: Int) {
                    // An index past the end removes nothing, but the image and count are still
                    // refreshed.
                    if (index < owner.mDescPicList.size) {
                        owner.mDescPicList.removeAt(index)
                    }

                    if (owner.mDescPicList.isEmpty()) {
                        owner.binding.xcxDescPicView.updateImg("")
                    } else {
                        owner.binding.xcxDescPicView.updateImg(owner.mDescPicList.first())
                    }
                    owner.updatePicCountView()
                }
            }).also {
                // With no owning activity there is no fragment manager, so the preview is never
                // shown.
                val manager = owner.addNewProductActivity?.supportFragmentManager
                manager?.apply {
                    m.showNow(this, "select_fragment")
                }
            }
        }
    }

    override fun viewAddImg(view: UploadPicView) {
        owner.listener?.selectPic()
    }

    override fun viewdeleteImg(view: UploadPicView?) {
        CommomDialog(context, FyRes.getString(R.string.confirm_del_all_pics)).also {
            it.setNegativeButton(FyRes.getString(R.string.cancel))
            // Only a confirmed choice clears the list and the image. The dialog is dismissed in
            // either case, and any exception from dismiss is printed rather than thrown.
            it.setPositiveButton(FyRes.getString(R.string.confirm)).setListener { exit, confirm ->
                if(confirm) {
                    owner.mDescPicList.clear()

                    view?.updateImg("")

                    owner.updatePicCountView()
                }
                try {
                    it.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.show()
    }
}
