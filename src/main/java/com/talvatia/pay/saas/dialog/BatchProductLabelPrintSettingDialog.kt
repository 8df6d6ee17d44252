/*
 * Lets the user edit one product's label print options for batch printing: print count, remark,
 * spec, production date, level and conversion unit. The current print content setting from
 * BatchProductPrintManager decides which optional rows are made visible. Text edits stay in the
 * views until confirm, when they are copied into mEditModel and passed to onSuccessCallback. A
 * unit picked through SelectFragment is written to the model at once, so it is kept even if the
 * dialog is then cancelled.
 */
package com.talvatia.pay.saas.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BatchProductPrintManager
import com.talvatia.pay.saas.databinding.DialogProductLabelPrintSettingBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.SPProductPrintLabelItemModel
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import java.util.Calendar

class BatchProductLabelPrintSettingDialog(
    private val context: AppCompatActivity,
    editModel: SPProductPrintLabelItemModel?,
    private val onSuccessCallback: (SPProductPrintLabelItemModel) -> Unit
) :
    Dialog(context, R.style.fullDialog) {

    private lateinit var mBinding: DialogProductLabelPrintSettingBinding
    /**
     * With no model passed in, a fresh one is used. Otherwise the caller's instance is edited in
     * place, and the callback gets that same object.
     */
    private val mEditModel: SPProductPrintLabelItemModel = editModel ?: SPProductPrintLabelItemModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogProductLabelPrintSettingBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)

        window?.attributes?.let {
            // The width is 90% of ViewHelps.widthPs, truncated by toInt; for example, 1080 gives
            // 972.
            it.width = (ViewHelps.widthPs * 0.9).toInt()
            // The attributes are assigned back so the window applies the new width.
            window?.attributes = it
        }

        val setting = BatchProductPrintManager.getCurrentPrintContentSetting()

        // A count of zero or less, as a new model may have, shows a default of 1.
        if (mEditModel.printCount > 0) {
            mBinding.itemEditCount.setText(mEditModel.printCount.toString())
        } else {
            mBinding.itemEditCount.setText("1")
        }

        // Each optional row is filled from the model only when its setting is on. Hidden fields
        // keep their initial text, and confirm still copies that text back.
        if (setting.remark) {
            mBinding.layoutRemark.visibility = View.VISIBLE
            mBinding.itemEditRemark.setText(mEditModel.remark)
        }

        if (setting.formulaSpec) {
            mBinding.layoutSpec.visibility = View.VISIBLE
            mBinding.itemEditSpec.setText(mEditModel.formulaSpec)
        }

        if (setting.produceTimeStr) {
            mBinding.layoutCreated.visibility = View.VISIBLE
            mBinding.itemEditCreated.setText(mEditModel.produceTimeStr)
        }

        if (setting.level) {
            mBinding.layoutLevel.visibility = View.VISIBLE
            mBinding.itemEditLevel.setText(mEditModel.level)
        }

        if (setting.calUnit) {
            mBinding.layoutUnit.visibility = View.VISIBLE

            updateCalUnitUI()

            // The unit row only opens the picker; it is never typed into.
            mBinding.itemEditUnit.setOnClickListener {
                showCalUnitSelect()
            }
        }

        mBinding.itemEditCreated.setOnClickListener {
            // The picker always starts on today's date, not on the date already in the field.
            val dialogTime = DatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->

                    val monthTmp = String.format("%02d", month + 1)
                    // The month from the picker is zero-based, so month 2 becomes "03". Day 5 pads
                    // to "05".
                    val dayTmp = String.format("%02d", dayOfMonth)
                    mBinding.itemEditCreated.setText("$year-$monthTmp-$dayTmp")
                },
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            )
            dialogTime.show()
        }

        mBinding.cancelTv.setOnClickListener {
            dismiss()
        }

        mBinding.confirmTv.setOnClickListener {
            // An empty count blocks confirm with a toast. Non-numeric text still gets past this
            // check.
            if (mBinding.itemEditCount.text.isNullOrEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_da_yin_shu_liang_i))
                return@setOnClickListener
            }
            // toIntOrNull gives null for text that is not a number or is outside the Int range,
            // and 1 is then used. Zero and negative numbers are kept as typed.
            mEditModel.printCount = mBinding.itemEditCount.text.toString().toIntOrNull() ?: 1
            mEditModel.remark = mBinding.itemEditRemark.text.toString()
            mEditModel.formulaSpec = mBinding.itemEditSpec.text.toString()
            mEditModel.produceTimeStr = mBinding.itemEditCreated.text.toString()
            mEditModel.level = mBinding.itemEditLevel.text.toString()

            // The callback runs before dismiss, with the edited model.
            onSuccessCallback.invoke(mEditModel)
            dismiss()
        }
    }

    private fun updateCalUnitUI() {
        mBinding.itemEditUnit.setText(mEditModel.calUnit.unitName)
    }

    private fun showCalUnitSelect() {
        // Each option's value is matched against the current unit's unitEngId to preselect it. On
        // confirm, the value is passed with the label into a new UnitModel.
        val list = listOf(
            KeyValueModel(I18nUtils.getString(R.string.bu_huan_suan), ""),
            KeyValueModel(I18nUtils.getString(R.string.dialogs_goods_weight_jin), "jin"),
            KeyValueModel(I18nUtils.getString(R.string.gong_jin), "kg"),
            KeyValueModel(I18nUtils.getString(R.string.liang), "liang"),
            KeyValueModel(I18nUtils.getString(R.string.ke), "g")
        )

        SelectFragment.newInstance(false, I18nUtils.getString(R.string.dan_wei_shu_liang_huan_suan)).run {

            val selectModels = mutableListOf<KeyValueModel>()
            list.forEach {
                // When no value matches the current unit, nothing is preselected.
                if (it.value == mEditModel.calUnit.unitEngId) {
                    selectModels.add(it)
                }
            }

            setData(list, selectModels)
            listener = object : SelectFragment.OnComfirmListener {
                override fun callback(models: List<Any>) {
                    // An empty result leaves the unit unchanged. Only the first entry is used, and
                    // an entry that is not a KeyValueModel is ignored.
                    if (models.isEmpty()) return
                    with(models[0]) {
                        if (this !is KeyValueModel) return

                        // The model changes here rather than at confirm, so the choice stays even
                        // if the dialog is later cancelled.
                        mEditModel.calUnit = UnitModel(value.toString(), key)

                        updateCalUnitUI()
                    }
                }
            }
            // The picker is attached to the activity's supportFragmentManager with an empty tag.
            showNow(this@BatchProductLabelPrintSettingDialog.context.supportFragmentManager, "")
        }
    }
}
