/*
 * Serves as a flow body that walks the fragment's selected tables, draws each QR code and name
 * into a shared layout, captures that layout as a bitmap and saves it to the album. A table is
 * emitted only when the save reports success. The same views are reused for every table, so each
 * render and capture must finish before the next table overwrites them.
 */
package com.talvatia.pay.saas.fragment

import android.text.TextUtils
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.SaveUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BitmapUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class TableCodeImageSaver(private val fragment: BatchDownTableCodeFragment) :
    suspend (FlowCollector<in TableInfoModel>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<in TableInfoModel>) {

        for (model in fragment.selectTableList) {

            try {
                // A table with an empty or null QR code URL is skipped without a save, emit or
                // delay.
                if (TextUtils.isEmpty(model.qrCodeUrl)) {
                    continue
                }

                // Render the table's QR code into the layout, then capture the layout as an image
                fragment.binding.tableCodeView.barCodeIv.setImageBitmap(FyAbility.generateQRCode(model.qrCodeUrl, ViewHelps.widthPs, ViewHelps.widthPs))
                fragment.binding.tableCodeView.tableNameTv.text = model.tableNm

                val bitmap = BitmapUtils.viewToBitmap(fragment.binding.tableCodeFl)

                // A failed capture shows a toast and dismisses the dialog, but the loop still goes
                // on to the next table.
                if (bitmap == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_cheng_shi_bai_i))
                    ActivityManager.getInstance().dismissDialog()
                } else {
                    val isSaveSuccess = SaveUtils.saveBitmapToAlbum(fragment.context, bitmap, model.tableNm + "_code")

                    if (isSaveSuccess) {
                        collector.emit(model)
                    }
                }

                // The 200 ms pause runs after both saved and failed captures.
                delay(200)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
