/*
 * Binds each cart line to a row showing its spec name and a stepper that sets how many units to
 * transfer, capped at the line's count. In single-item mode, stepper changes go straight into the
 * line's tranferCount. Tapping the number opens a bubble keypad that is kept on the fragment and
 * shared by all rows. In batch mode the stepper buttons are hidden.
 */
package com.talvatia.pay.saas.fragment.product

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.ui.amountView.AmountView

class TransferProductCountAdapter constructor(private val fragment: TranferSingleDishFragment, list: MutableList<CartProductModel>?) : QuickAdapter<CartProductModel>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_transfer_product_count
    }

    override fun convert(holder: VH?, data: CartProductModel?, position: Int) {
        holder?.apply {
            this.setText(R.id.productNameTv, data?.productModel?.productSpecName)
        }
        val amountView = holder?.getView<AmountView>(R.id.amountView) as AmountView
        amountView.apply {
            // tranferCount must be non-null here, or the !! throws; the stepper starts at it and
            // cannot go above the line's count.
            this.setInitValue(data?.tranferCount!!)
            this.setMaxValue(data.count)
            // The minimum is 1 unless the count is below 1; for example, a count of 0.5 gets a
            // minimum of 0.5, so the row can still hold its whole quantity.
            if (data.count < 1)
                this.setMinValue(data.count)
            else
                this.setMinValue(1.0)


            if (!fragment.isBatchOperate) {
                // Package products lose the plus and minus buttons but can still be edited through
                // the keypad.
                if (data.productModel.isPackage) {
                    this.hideBtn()
                }
                this.setAmountValueChangedListener { value: Double ->
                    data.tranferCount = value
                }
                this.amountView.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    // The keypad is created once and reused, and each tap rebinds it to this row's
                    // field and limits.
                    if (fragment.keyBoardDialog == null) {
                        fragment.keyBoardDialog = KeyBoardDialog(fragment.activity as Activity?, this.amountView, SceneType.NORMAL)
                    }
                    fragment.keyBoardDialog!!.setMinNumber(getMinValue().toString())
                            .setMaxNumber(getMaxValue().toString())
                    fragment.keyBoardDialog!!.setEtCurrentShow(this.amountView)
                            .setEtFirstSelected(false)
                            .changeSceneType(SceneType.NORMAL)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.TOP)
                            .setTextChangeEnable(false)
                            .setBubbleOffset(150f)
                            .setStockInput(true)
                            .setDismissListener { dialog: KeyBoardDialog ->
                                val etCurrentShow = dialog.etCurrentShow
                                val s = etCurrentShow.text.toString()
                                // an empty input falls back to the full count
                                if (TextUtils.isEmpty(s)) {
                                    this.updateValue(getMaxValue())
                                } else {
                                    // The keypad text is parsed as a decimal and passed to
                                    // updateValue; tranferCount is then read back from
                                    // amountValue, not taken from the parsed number.
                                    val doubleValue = AmtHelps.strToBigDecimal(s).toDouble()
                                    this.updateValue(doubleValue)
                                }
                                data.tranferCount = this.amountValue
                            }.show()

                }
            } else {
                hideBtn()
            }
        }
    }
}
