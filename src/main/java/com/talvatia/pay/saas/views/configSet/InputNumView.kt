/*
 * A settings-row control for entering a whole number on a pop-up custom keyboard, which stores the
 * number as an Int in the item's fieldNameValue map under paramsKey. Tapping the text opens the
 * keyboard. When the keyboard is dismissed, the typed text is parsed and written to the map, and
 * the field shows the final text. updateUi fills the field from the map, getKeyValue reads the
 * value back, and check rejects an empty field while the row is visible.
 */
package com.talvatia.pay.saas.views.configSet

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.config.ConfigItem
import com.talvatia.pay.saas.databinding.LayoutInputNumBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class InputNumView @JvmOverloads constructor(
    context: Context,
    initParams: ViewInitParams,
    private var paramsKey: String,
    internal var minValue: String,
    internal var maxValue: String,
    private var unitName: String = ""
) : BaseRightView(context, initParams) {
    /**
     * Built lazily on the first tap, so minValue and maxValue are read at that moment and later
     * reassignments are not passed to the keyboard.
     */
    private val mKeyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(AppUtils.unwrap(context))
            .setIsDecimalInput(false)
            .setEtFirstSelected(true)
            .changeSceneType(SceneType.AMT_STOCK_INPUT)
            .setMinNumber(minValue)
            .setMaxNumber(maxValue)
            .creat(KeyBoardDialogType.POP_BUBBLE)
    }

    private lateinit var binding: LayoutInputNumBinding


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_input_num, this)

        binding = LayoutInputNumBinding.bind(rootView)
        binding.inputNumTv.setOnClickListener {
            // Returns early when ClickUtils.isFastDoubleClick reports a rapid repeat tap, so the
            // keyboard is not reopened.
            if (ClickUtils.isFastDoubleClick) return@setOnClickListener
            mKeyBoardDialog.setEtCurrentShow(binding.inputNumTv)
                .setDismissListener {
                    var s = binding.inputNumTv.text.toString()

                    // Empty input falls back to the value already stored in the map; the `!!`
                    // requires fieldNameValue to be non-null here.
                    if (TextUtils.isEmpty(s)) {
                        s = "${initParams.item.fieldNameValue!![paramsKey]}"
                    } else {
                        try {
                            // The BigDecimal is converted with toInt, which drops any fraction, so
                            // "7.9" would become 7.
                            var value = AmtHelps.strToBigDecimal(s).toInt()
                            //自动出餐暂时限定区间为（0,6分钟）
                            if (initParams.item == ConfigItem.ZNCC && value != 0 && value < 6) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_cheng_xu_zi_dong_chu_can_wei_linghuo_liufliulingfen_zhong_de_zheng_shu))
                                s = "${initParams.item.fieldNameValue!![paramsKey]}"
                                value = AmtHelps.strToBigDecimal(s).toInt()
                            }
                            // The map is written only after a successful parse; if parsing throws,
                            // the map keeps its old value but the typed text is still displayed
                            // below.
                            initParams.item.fieldNameValue!![paramsKey] = value
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // After a rejected ZNCC entry this shows the restored stored value rather than
                    // what was typed.
                    binding.inputNumTv.setText(s)
                    it.dismissWithAnimation()
                }
            mKeyBoardDialog.show()
        }

    }

    override fun setTrue(trueStr: String) {

    }

    /**
     * Returns an empty map when the key is absent; a stored value that is not an Int makes the
     * cast throw ClassCastException.
     */
    override fun getKeyValue(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        initParams.item.fieldNameValue?.get(paramsKey)?.let {
            map[paramsKey] = it as Int
        }
        return map
    }

    override fun updateUi() {
        initParams.item.fieldNameValue?.let {
            binding.inputNumTv.setText("${it[paramsKey]}")
        }
        // The unit label is hidden entirely when unitName is empty, so no space is reserved for
        // it.
        if (TextUtils.isEmpty(unitName)) {
            binding.unitTv.visibility = View.GONE
        } else {
            binding.unitTv.text = unitName
            binding.unitTv.visibility = View.VISIBLE
        }

    }

    override fun check(): Boolean {
        // Validation applies only when both this view and its parent are visible; hidden rows
        // always pass. The parent must be a ViewGroup for the cast.
        if ((parent as ViewGroup).visibility == View.VISIBLE && this.visibility== View.VISIBLE) {
            var result = binding.inputNumTv.text.toString()
            if (TextUtils.isEmpty(result)) {
                AppInfoUtils.toast(initParams.item.itemName + I18nUtils.getString(R.string.qing_shu_ru_zhi_i))
                return false
            }
        }
        return true
    }

}
