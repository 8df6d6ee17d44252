/*
 * The displayed text, the dialog and getKeyValue all read or write the item's fieldNameValue map
 * under one key. paramsKey resolves that key, so a pick made in the dialog is what getKeyValue
 * later reports. updateUi matches the stored value to a choice by its string form and shows that
 * choice's label.
 */
package com.talvatia.pay.saas.views.configSet

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.talvatia.pay.saas.databinding.LayoutSetTextBinding
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.ClickUtils

/**
 * The current choice of a config row, as text on the right; a tap offers the item's choices
 * (ViewInitParams.selectList). The chosen code is stored under mParamsKey (the item's first key
 * when none is set); a choice marked isHandle shows the row's expand view.
 */
class RightTextView(context: Context, initParams: ViewInitParams) : BaseRightView(context, initParams) {

    private val binding: LayoutSetTextBinding = LayoutSetTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.valueTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            showChoices()
        }
    }

    /**
     * The first key is cached only once it is non-empty; while the map has no keys the lookup
     * repeats on every call and yields "".
     */
    private fun paramsKey(): String {
        if (mParamsKey.isEmpty()) {
            mParamsKey = initParams.item.fieldNameValue?.keys?.firstOrNull() ?: ""
        }
        return mParamsKey
    }

    private fun choices(): List<KeyValueModel> = initParams.selectList ?: emptyList()

    private fun currentChoice(): KeyValueModel? {
        // Values are compared as strings, so a stored number 1 matches a choice whose value is
        // "1"; no stored value or no match gives null.
        val value = initParams.item.fieldNameValue?.get(paramsKey())?.toString() ?: return null
        return choices().firstOrNull { it.value?.toString() == value }
    }

    private fun showChoices() {
        val list = choices()
        if (list.isEmpty()) return
        val labels = list.map { it.key ?: "" }.toTypedArray()
        // A null or unmatched current choice gives -1, so the dialog opens with no item checked.
        val checked = list.indexOf(currentChoice())
        AlertDialog.Builder(context)
            .setSingleChoiceItems(labels, checked) { dialog, which ->
                dialog.dismiss()
                val choice = list[which]
                // The pick is written into the item's map at once, before any save, so getKeyValue
                // reflects it immediately.
                initParams.item.fieldNameValue?.put(paramsKey(), choice.value)
                show(choice)
            }
            .show()
    }

    private fun show(choice: KeyValueModel?) {
        // With no matching choice the raw stored value is shown, and an empty text when there is
        // none.
        binding.valueTv.text = choice?.key ?: (initParams.item.fieldNameValue?.get(paramsKey())?.toString() ?: "")
        expandCallBack?.invoke(choice?.isHandle == true)
    }

    override fun updateUi() {
        show(currentChoice())
    }

    override fun getKeyValue(): Map<String, Any> {
        val key = paramsKey()
        // An empty key or missing value reports nothing for this row.
        val value = initParams.item.fieldNameValue?.get(key) ?: return mutableMapOf()
        return mutableMapOf(key to value)
    }

    override fun check(): Boolean = true

    override fun setTrue(trueStr: String) {
    }
}
