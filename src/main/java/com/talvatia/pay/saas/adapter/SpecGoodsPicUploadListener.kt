/*
 * Handles the three image actions of a spec goods row's UploadPicView. Delete asks for
 * confirmation in a dialog and, on confirm, clears the item's goodsLogo and the view's image.
 * Select opens ShowPicActivtity with the view's picture URL. Add asks the adapter's listener to
 * pick a picture for the holder's index.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ShowPicActivtity
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.views.UploadPicView
import com.talvatia.pay.translate.I18nUtils

class SpecGoodsPicUploadListener(
    private val adapter: SpecGoodsEditAdapter,
    private val holder: SpecGoodsEditAdapter.SpecGoodsHoder
) : UploadPicView.UpLoadListener {

    override fun viewdeleteImg(view: UploadPicView?) {
        val commomDialog = CommomDialog(adapter.mContext,
            I18nUtils.getString(R.string.que_ren_shan_chu_tu_pian_ma_j))
        commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
            .setPositiveButton(I18nUtils.getString(R.string.que_ding))
            .setListener{ _, isPositive ->
                if (isPositive) {
                    holder.itemModel?.goodsLogo = ""
                    view?.updateImg("")
                }
                // The dialog is dismissed after either button; if dismissing throws, the error is
                // only printed.
                try {
                    commomDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        commomDialog.show()
    }

    override fun viewselectImg(view: UploadPicView?) {
        ShowPicActivtity.toThere(AppUtils.unwrap(adapter.mContext),view?.picUrl)
    }

    override fun viewAddImg(view: UploadPicView?) {
        adapter.listener?.selectPic(holder.index)
    }
}
