/*
 * Edits a shop password and a set of cashier menu permissions, storing both straight into the
 * config item's fieldNameValue map. The password is written on every text change, and the menu ids
 * are written by the permission dialog's callback. getKeyValue fills in both keys and returns that
 * same map, so the caller and this view share one object.
 */
package com.talvatia.pay.saas.views.configSet.expandViews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ShopPwdSettingBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.views.configSet.BaseExpandView
import com.talvatia.pay.saas.views.configSet.ViewInitParams

class ShopPasswordSettingView(var mContext: Context, initParams: ViewInitParams) :
    BaseExpandView(mContext, initParams) {
    private lateinit var binding: ShopPwdSettingBinding

    companion object {
        /**
         * Map keys shared by the listeners, the dialog callback, getKeyValue and updateUi.
         */
        val KEY_SHOPPWD_OPEN = "shopPwdOpen"
        val KEY_SHOPPWD = "shopPwd"
        val KEY_MENUIDS = "menuIds"
    }
    init {
        binding = ShopPwdSettingBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.shop_pwd_setting, this)
        )
        binding.passwordEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(textStr: String?) {
                val fieldValue = initParams.item.fieldNameValue
                // The !! throws if the item has no map, so this view requires fieldNameValue to be
                // non-null.
                fieldValue!!.put(KEY_SHOPPWD, textStr ?: "")
            }
        })
        binding.permissionTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The keyboard is hidden on every click that reaches here, not only on the permission row.
        KeyboardUtils.hideInput(this@ShopPasswordSettingView.binding.passwordEt)
        if (v?.id == R.id.permissionTv) {
            val fieldVal = initParams.item.fieldNameValue
            // Previously chosen ids seed the dialog; a stored value that is not an ArrayList is
            // passed as null.
            val oriSelectIds = fieldVal?.get(KEY_MENUIDS) as? ArrayList<Long>
            DialogUtils.showSelectCashierPermissionDialog(
                oriSelectIds
            ) { ids ->
                val fieldValue = initParams.item.fieldNameValue
                fieldValue?.put(KEY_MENUIDS, ids)
            }
        }
    }
    override fun check(): Boolean {
        // Every branch returns true, so this view never blocks validation.
        if (this.visibility == GONE) return true
        if ((parent as ViewGroup).visibility != VISIBLE) return true
        return true
    }
    override fun getKeyValue(): MutableMap<String, Any> {
        var fieldValue = initParams.item.fieldNameValue
        // Read from the field rather than trusting the listener, so the map holds the current text
        // even if no change event fired.
        fieldValue!!.put(KEY_SHOPPWD, "${binding.passwordEt.text}")
        // The menu ids stored by the permission dialog are kept; a single-item list is used only
        // when none were stored.
        fieldValue!!.put(KEY_MENUIDS, fieldValue[KEY_MENUIDS] ?: mutableListOf(500101L))
        @Suppress("UNCHECKED_CAST")
        return fieldValue as MutableMap<String, Any>
    }
    override fun setTrue(trueStr: String) {
    }

    override fun updateUi() {
        val fieldValue = initParams.item.fieldNameValue
        if (fieldValue != null) {
            // A missing password shows an empty field.
            binding.passwordEt.setText(fieldValue[KEY_SHOPPWD]?.toString())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KeyboardUtils.hideInput(binding.passwordEt)
    }
}
