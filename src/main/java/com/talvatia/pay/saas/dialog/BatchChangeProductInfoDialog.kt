/*
 * Lets the user pick one unit and returns it to a listener, for a batch change of product info.
 * The selection starts as a preset UnitModel, so submitting works without opening the picker.
 * Tapping the unit field opens SelectUnitFragment with the current choice, and its callback
 * replaces the choice and the label, null included. Submit rejects a null choice with a toast and
 * otherwise hands the unit to the listener and dismisses.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogChangeProductInfoBinding
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class BatchChangeProductInfoDialog(context: AppCompatActivity, var listener: ChangeListener) :
    Dialog(context, R.style.fullDialog) {

    lateinit var binding: DialogChangeProductInfoBinding

    /**
     * Must be an AppCompatActivity because the picker is shown through its supportFragmentManager.
     */
    var context: AppCompatActivity = context
    /**
     * Preset choice, also shown as the field's initial label; the picker callback can replace it
     * with null.
     */
    internal var selectUnitModel: UnitModel? = UnitModel("fen", I18nUtils.getString(R.string.fen))

    interface ChangeListener {
        fun callback(unitModel: UnitModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChangeProductInfoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val layoutParams = window?.attributes
        layoutParams?.width = (ViewHelps.widthPs * 0.9).toInt()
        window?.attributes = layoutParams
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (selectUnitModel == null) {
                // When no unit is chosen, the toast reuses the field's hint text as its message.
                AppInfoUtils.toast(binding.selectUnitTv.hint.toString())
                return@setOnClickListener
            }
            // Non-null here because of the check above; the listener runs before the dialog
            // closes.
            listener.callback(selectUnitModel!!)
            dismiss()
        }


        binding.selectUnitTv.text = selectUnitModel?.unitName
        binding.selectUnitTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val fragment = SelectUnitFragment.newInstance(selectUnitModel)
            fragment.listener = object : SelectUnitFragment.OnComfirmListener {
                override fun callback(unitModel: UnitModel?) {
                    // Accepts null from the picker, which then blocks submit until a unit is
                    // chosen again.
                    selectUnitModel = unitModel
                    binding.selectUnitTv.text = selectUnitModel?.unitName
                }
            }
            // showNow commits the fragment at once, under the tag "select_uint".
            fragment.showNow(context.supportFragmentManager, "select_uint")
        }
    }


    override fun dismiss() {
        super.dismiss()
    }


}
