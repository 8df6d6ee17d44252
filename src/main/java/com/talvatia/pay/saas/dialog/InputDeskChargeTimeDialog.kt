/*
 * Shows a full-window numeric keypad for editing the number and unit of a TimeItem, which the
 * caller passes in and which is changed in place. The constructor stores the item and the
 * listener. initView then binds the keypad to timeTv and fills the labels from the item, and a
 * bubble popup switches the unit. Confirm writes the typed number and its display text back into
 * the same object, passes it to onKeyboardConfirmObject and closes. Cancel closes without
 * notifying the listener.
 */
package com.talvatia.pay.saas.dialog

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.keyboard.KeyboardConfig
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.model.TimeItem

class InputDeskChargeTimeDialog(timeItem: TimeItem, onKeyboardListener: OnKeyboardListener) :
    BaseDialogFragment(),
    View.OnClickListener {
    var timeItem: TimeItem? = null
    var timeUnitSelectTv: TextView? = null
    var timeTv: TextView? = null
    var unintTv: TextView? = null
    var onKeyboardListener: OnKeyboardListener? = null
    var keyboardConfig: KeyboardConfig? = null

    init {
        settingParams(timeItem, onKeyboardListener)
    }

    private fun settingParams(timeItem: TimeItem, onKeyboardListener: OnKeyboardListener) {
        this.timeItem = timeItem
        this.onKeyboardListener = onKeyboardListener
        isFullWindow = true
    }

    override fun contentViewId(): Int {
        return R.layout.dialog_input_charge_time
    }

    override fun initView() {
        timeUnitSelectTv = findViewById(R.id.timeUnitSelectTv)
        timeTv = findViewById(R.id.timeTv)
        unintTv = findViewById(R.id.unintTv)
        keyboardConfig=KeyboardConfig()
        // The keypad accepts whole numbers from 0 to 10000 and hides its own confirm key, so only
        // this dialog's confirm button applies the value.
        keyboardConfig!!.minValue="0"
        keyboardConfig!!.maxValue="10000"
        keyboardConfig!!.inputType=KeyboardConfig.TextInputType.INT
        numKeyboardView.config = keyboardConfig
        numKeyboardView.config.isShowConfirm = false
        numKeyboardView.initView()
        numKeyboardView.setBackgroundResource(R.color.tran)
        numKeyboardView.setListenerTextView(timeTv,onKeyboardListener)
        findViewById<View>(R.id.cancelBtn).setOnClickListener(this)
        findViewById<View>(R.id.confirmBtn).setOnClickListener(this)
        // Must run after the findViewById calls above, because updateTimeSelect dereferences those
        // views with !!.
        updateTimeSelect()
        timeUnitSelectTv?.setOnClickListener(this)
    }

    private fun updateTimeSelect() {
        if (timeItem != null) {
            timeUnitSelectTv!!.text = timeItem!!.selectUnitTxt()
            timeTv!!.text = """${timeItem!!.value}"""
            unintTv!!.text = timeItem!!.unitTxt()
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.cancelBtn) {
            dismiss()
        } else if (id == R.id.confirmBtn) {
            confirm()
        } else if (id == R.id.timeUnitSelectTv) {
            val window = BubblePopupWindow(activity)
            val view =
                LayoutInflater.from(activity).inflate(R.layout.layout_time_unit_view, null)

            view.findViewById<View>(R.id.hourTv).setOnClickListener {
                // Each option sets the unit code and refreshes the labels. This also rewrites
                // timeTv from timeItem.value, so digits typed but not yet confirmed are replaced.
                timeItem!!.unitType = "02"
                window.dismiss()
                updateTimeSelect()
            }
            view.findViewById<View>(R.id.minusTv).setOnClickListener {
                timeItem!!.unitType = "01"
                window.dismiss()
                updateTimeSelect()
            }
            window.setWhiteBg(true)
            window.setBubbleOffset(20)
            window.setBubbleView(view)
            window.show(timeUnitSelectTv)
        }
    }

    fun confirm() {
        val value = timeTv!!.text.toString()
        // An empty field leaves value and showTxt unchanged, but the listener is still called with
        // the item. Example: typed text 30 stores value 30 and sets showTxt to 30 followed by
        // unitTxt().
        if (!TextUtils.isEmpty(value)) {
            timeItem?.value = value.toInt()
            timeItem?.showTxt = value + timeItem?.unitTxt()
        }
        onKeyboardListener!!.onKeyboardConfirmObject(timeItem)
        dismiss()
    }
}
