/*
 * Shows the spec items already chosen for one spec group of a product in a centred dialog, and
 * lets the user change their counts. Each change from PckSpecProductSelectAdapter goes first to
 * onSpecChangeListener. The dialog then re-reads infoProductModel.selectSpecItems for that spec,
 * refreshes the list and the selected-count label, and dismisses itself once no items remain.
 */
package com.talvatia.pay.saas.adapter

import android.app.Activity
import android.os.Bundle
import android.view.Gravity

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogPckSpecProductSelectBinding
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class PckSpecProductSelectDialog(
    private val activity: Activity,
    private val infoProductModel: ProductModel,
    private val productSpecModel: ProductSpecModel,
    private val onSpecChangeListener: (ProductModel, ProductSpecModel, SpecItemModel?, Boolean) -> Unit
) : BaseDialog(activity) {

    private val mBinding: DialogPckSpecProductSelectBinding by lazy {
        DialogPckSpecProductSelectBinding.inflate(activity.layoutInflater)
    }

    private lateinit var mAdapter: PckSpecProductSelectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)

        // The count label is filled before the empty check, from the product's running total for
        // this spec id as formatted by StringHelp.
        mBinding.selectCountTv.text = I18nUtils.getString(R.string.ben_zu_yi_xuan_yisjian, StringHelp.formatDoubleCount(infoProductModel.getSpecSelectCount(productSpecModel.specId)))

        val specItems = infoProductModel.selectSpecItems[productSpecModel.specId]
        // With nothing selected there is nothing to list, so the dialog closes at once, and
        // returning here skips creating mAdapter and the click handlers.
        if (specItems.isNullOrEmpty()) {
            dismiss()
            return
        }

        mAdapter = PckSpecProductSelectAdapter(infoProductModel, productSpecModel, specItems, object : OnProductSpecListener {
            override fun onSpecCountChange(productModel: ProductModel, specModel: ProductSpecModel, specItemModel: SpecItemModel?, isSelect: Boolean) {
                onSpecChangeListener.invoke(productModel, specModel, specItemModel, isSelect)
                // This is read after the outer listener has run, so the list reflects any change
                // that listener made to infoProductModel, and an emptied group closes the dialog
                // instead of showing an empty list.
                val specItems = infoProductModel.selectSpecItems[specModel.specId]
                if (specItems.isNullOrEmpty()) {
                    dismiss()
                    return
                }
                mAdapter.setmDatas(specItems)

                mBinding.selectCountTv.text = I18nUtils.getString(R.string.ben_zu_yi_xuan_yisjian, StringHelp.formatDoubleCount(infoProductModel.getSpecSelectCount(specModel.specId)))
            }
        })
        mBinding.recyclerView.adapter = mAdapter

        mBinding.submit.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        try {
            val window = this.window
            val display = activity.windowManager.defaultDisplay
            val lp = window?.attributes
            // The window is widened to 95% of the display width after super.show(), when the
            // window exists; for example, a display 1080 px wide gives 1026 px. Any failure is
            // only printed, and the default size is kept.
            lp?.width = (display.width * 0.95).toInt()
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
