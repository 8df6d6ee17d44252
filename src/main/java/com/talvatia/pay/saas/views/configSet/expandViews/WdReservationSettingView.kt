/*
 * Edits one reservation settings map, initParams.item.fieldNameValue, which all of the view's
 * methods read and write. Controls write to the map while the user works: the max-days keyboard,
 * the unit spinner, the radio group, the advance-time field and the custom time list. updateUi
 * copies stored values into the controls. getKeyValue reads every control back into the same map
 * and returns it. check only requires a non-empty custom list when its checkbox is on. The
 * spinner's tag holds the chosen unit code, and updateUi sets it to "03" before any radio handler
 * reads it.
 */
package com.talvatia.pay.saas.views.configSet.expandViews

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.databinding.TakeOutReservationSettingBinding
import com.talvatia.pay.saas.fragment.SelectStartAndEndTimeFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.configSet.BaseExpandView
import com.talvatia.pay.saas.views.configSet.ViewInitParams
import com.talvatia.pay.translate.I18nUtils
import androidx.appcompat.app.AppCompatActivity

class WdReservationSettingView(mContext: Context, initParams: ViewInitParams) :
    BaseExpandView(mContext, initParams) {
    /**
     * Kept as a property because onClick casts it to AppCompatActivity, both for the time picker's
     * fragment manager and for selectTimeView.setData.
     */
    var mContext: Context = mContext
    /**
     * Insertion order fixes the spinner positions: 0 is "03", 1 is "02" and 2 is "06".
     * onItemSelected turns a position into a key and updateUi turns a key back into a position,
     * both through this order.
     */
    private var spinnerMap = linkedMapOf<String, String>(
        "03" to I18nUtils.getString(R.string.time_hour),
        "02" to I18nUtils.getString(R.string.tian),
        "06" to I18nUtils.getString(R.string.time_minus)
    )
    /**
     * Built once on first use and reused for every click. It takes integers only, bounded between
     * "0" and "999".
     */
    private val mKeyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(AppUtils.unwrap(context))
            .setIsDecimalInput(false)
            .setEtFirstSelected(true)
            .changeSceneType(SceneType.AMT_STOCK_INPUT)
            .setMinNumber("0")
            .setMaxNumber("999")
            .creat(KeyBoardDialogType.POP_BUBBLE)
    }


    private lateinit var binding: TakeOutReservationSettingBinding
    /**
     * Key under which selectTimeView's list of time-range strings is stored in the map.
     */
    val pickedUpCustomTimeListFieldName = "pickedUpCustomTimeList"
    /**
     * Key for the type code: "00" for everyTimeRb, "01" for noNeedAdvanceRb, or the spinner code
     * for needAdvanceRb.
     */
    val pickedUpTimeTypeFieldName = "pickedUpTimeType"

    lateinit var onTextChangeListener: OnTextChangeListener

    init {
        // Inflates the layout into this view, so binding from rootView finds the child views.
        LayoutInflater.from(context).inflate(R.layout.take_out_reservation_setting, this)
        binding = TakeOutReservationSettingBinding.bind(this.rootView)

        binding.maxReservationDayEt.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mKeyBoardDialog.setEtCurrentShow(binding.maxReservationDayEt)
                .setDismissListener { dialog: KeyBoardDialog ->
                    var s = binding.maxReservationDayEt.text.toString()
                    // An emptied field is refilled from the stored value, so a stored 7 shows "7"
                    // again and the map is left alone.
                    if (TextUtils.isEmpty(s)) {
                        s = this.initParams.item.fieldNameValue!!["maxOrderedValues"].toString()
                    } else {
                        try {
                            // Goes through BigDecimal and truncates, so "12" stores 12. If parsing
                            // throws, the map keeps its old value while the typed text stays
                            // visible.
                            val integer = AmtHelps.strToBigDecimal(s).toInt()
                            this.initParams.item.fieldNameValue!!["maxOrderedValues"] = integer
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    binding.maxReservationDayEt.setText(s)
                    dialog.dismissWithAnimation()
                }
            mKeyBoardDialog.show()
        }
        // Labels come from spinnerMap values in the same order as its keys.
        val adapter = ArrayAdapter(
            context,
            R.layout.simple_list_item_1,
            spinnerMap.values.toTypedArray()
        )
        binding.advanceUintSp.adapter = adapter
        binding.advanceUintSp.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, view: View, position: Int, p3: Long) {
                // Maps the position back to its code, so position 1 gives "02".
                val dayKey = spinnerMap.keys.toList()[position]
                Log.i("kxyu_e", "  onItemSelected  $dayKey  position : $position")
                // The tag is the only place that keeps the chosen code. The radio listener and
                // getKeyValue both read it from here.
                binding.advanceUintSp.tag = dayKey
                // The type is written only while needAdvanceRb is checked. Otherwise the radio
                // button's own code stays in the map.
                if (binding.rg.checkedRadioButtonId == R.id.needAdvanceRb) {
                    this@WdReservationSettingView.initParams.item.fieldNameValue?.put(
                        pickedUpTimeTypeFieldName,
                        dayKey
                    )
                }
                // Every listed code hides the time-limit text. Any other key changes nothing here.
                when (dayKey) {
                    "02" -> {
                        binding.pickedUpTimeLimitTv.visibility = View.GONE
                        // Day-based reservations default to the end of the day
                        if (TextUtils.isEmpty(binding.pickedUpTimeLimitTv.text.toString())) {
                            binding.pickedUpTimeLimitTv.text = "23:59"
                        }
                    }

                    "03", "06" -> {
                        binding.pickedUpTimeLimitTv.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        binding.pickedUpTimeLimitTv.setOnClickListener(this)
        // Hides the keyboard and drops focus before the selected button's type code is written.
        binding.rg.setOnCheckedChangeListener { _, i ->
            KeyboardUtils.hideInput(binding.advancetimeEt)
            binding.advancetimeEt.clearFocus()
            binding.maxReservationDayEt.clearFocus()
            if (i == R.id.noNeedAdvanceRb) {
                this@WdReservationSettingView.initParams.item.fieldNameValue?.put(
                    pickedUpTimeTypeFieldName,
                    "01"
                )
                binding.advanceGroup.visibility = View.GONE

            } else if (i == R.id.everyTimeRb) {
                this@WdReservationSettingView.initParams.item.fieldNameValue?.put(
                    pickedUpTimeTypeFieldName,
                    "00"
                )
                binding.advanceGroup.visibility = View.GONE
            } else if (i == R.id.needAdvanceRb) {
                this@WdReservationSettingView.initParams.item.fieldNameValue?.let { vo ->
                    vo[pickedUpTimeTypeFieldName] = binding.advanceUintSp.tag as String
                }

                binding.advanceGroup.visibility = View.VISIBLE
            }
            // Runs after the new type is stored. Code "00" hides and unchecks the custom-time
            // section. Any other code shows the title only if it was hidden, so repeated switches
            // among non-"00" buttons do not reopen the list.
            if (this@WdReservationSettingView.initParams.item.fieldNameValue?.get(
                    pickedUpTimeTypeFieldName
                ) == "00"
            ) {
                binding.defineWdTimeTitleTv.visibility = View.GONE
                binding.defineWdTimeCb.isChecked = false
                binding.selectTimeView.visibility = View.GONE
            } else if (binding.defineWdTimeTitleTv.visibility != View.VISIBLE) {
                binding.defineWdTimeTitleTv.visibility = View.VISIBLE
                val any =
                    this@WdReservationSettingView.initParams.item.fieldNameValue?.get(
                        pickedUpCustomTimeListFieldName
                    )
                // A missing value, or one that is not a list, counts as an empty list.
                val cusTimeList: MutableList<Any> = if (any is MutableList<*>) {
                    any as MutableList<Any>
                } else {
                    mutableListOf()
                }

                if (cusTimeList.isEmpty()) {
                    binding.defineWdTimeCb.isChecked = false
                    binding.selectTimeView.visibility = View.GONE
                } else {
                    // performClick goes to onClick, which flips the checkbox. This opens the list
                    // only because the checkbox is unchecked at this point, after being cleared on
                    // "00" or by updateUi.
                    binding.defineWdTimeTitleTv.performClick()
                }
            }
        }
        binding.defineWdTimeTitleTv.setOnClickListener(this)
        // The edited list is stored into the map as soon as selectTimeView reports it.
        binding.selectTimeView.callBack = {
            this@WdReservationSettingView.initParams.item.fieldNameValue!![pickedUpCustomTimeListFieldName] =
                it
        }
        binding.advancetimeEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(value: String?) {
                // Empty text counts as zero, so clearing the field stores 0 and "15" stores 15.
                val v = if (TextUtils.isEmpty(value)) {
                    "0"
                } else {
                    value
                }
                this@WdReservationSettingView.initParams.item.fieldNameValue!!["pickedUpTimeValues"] =
                    v!!.toInt()
            }

        })
        onTextChangeListener = ReservationMinutesWarnListener()


    }

    /**
     * Hides the advance-time keyboard first, then handles the custom-time title and the time-limit
     * picker.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        KeyboardUtils.hideInput(binding.advancetimeEt)
        val id = v?.id
        if (id == R.id.defineWdTimeTitleTv) {

            // The state before the flip decides the branch: checked means collapse, unchecked
            // means expand and load the list.
            val check = binding.defineWdTimeCb.isChecked
            binding.defineWdTimeCb.isChecked = !check
            if (check) {
                binding.selectTimeView.visibility = View.GONE

            } else {
                binding.selectTimeView.visibility = View.VISIBLE
                val any =
                    this@WdReservationSettingView.initParams.item.fieldNameValue?.get(
                        pickedUpCustomTimeListFieldName
                    )
                var cusTimeList: MutableList<Any?>? = if (any is MutableList<*>) {
                    // The cast keeps the same list object, so the default added below also lands
                    // in the stored list.
                    any as MutableList<Any?>
                } else {
                    null
                }
                cusTimeList = if (cusTimeList == null) mutableListOf() else cusTimeList
                if (cusTimeList.isEmpty()) {
                    // An empty list gets one default range so the picker has an entry to show.
                    cusTimeList.add("00:00-23:00")
                }
                val selectTimeView = binding.selectTimeView
                // Entries that are not strings are dropped before the list reaches the view.
                selectTimeView.setData(cusTimeList.filterIsInstance<String>(),mContext as AppCompatActivity )
            }
        } else if (id == R.id.pickedUpTimeLimitTv) {
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            // The picker opens at the current text, and only the start time it returns is written
            // back.
            val currentTime = binding.pickedUpTimeLimitTv.text.toString()
            val fragment =
                SelectStartAndEndTimeFragment.newInstanceOneTime(binding.pickedUpTimeLimitTv.text.toString())
            fragment.selectTimeListener = (object : SelectStartAndEndTimeFragment.SelectTimeListener {
                override fun selectTimeCallBack(selectStartTm: String, selectEndTm: String) {
                    binding.pickedUpTimeLimitTv.text = selectStartTm
                }

            })
            // showNow commits the dialog right away rather than queueing it.
            fragment.showNow((mContext as AppCompatActivity).supportFragmentManager,"select_time")

        }
    }


    override fun getKeyValue(): MutableMap<String, Any> {

        // Each value is taken from the controls, not from earlier listener writes, so this is the
        // final sync before the map goes back to the caller.
        val fieldNameValue = this.initParams.item.fieldNameValue
        var maxOrdered = binding.maxReservationDayEt.text.toString()
        if (TextUtils.isEmpty(maxOrdered)) {
            maxOrdered = "0"
        }
        fieldNameValue!!["maxOrderedValues"] = AmtHelps.strToBigDecimal(maxOrdered).toInt()
        // The radio button decides the code. needAdvanceRb uses the spinner tag, and a null tag
        // falls back to "00".
        var pickedUpTimeTypeTag = when (binding.rg.checkedRadioButtonId) {
            R.id.everyTimeRb -> "00"
            R.id.noNeedAdvanceRb -> "01"
            else -> binding.advanceUintSp.tag
        }
        if (pickedUpTimeTypeTag == null) {
            pickedUpTimeTypeTag = "00"
        }
        fieldNameValue[pickedUpTimeTypeFieldName] = pickedUpTimeTypeTag
        var pickedUpTimeValuesStr = binding.advancetimeEt.text.toString()
        if (TextUtils.isEmpty(pickedUpTimeValuesStr)) {
            pickedUpTimeValuesStr = "0"
        }
        fieldNameValue["pickedUpTimeValues"] = pickedUpTimeValuesStr.toInt()
        // Defaults to "24:00". Only code "02" uses the label text, so code "03" still stores
        // "24:00" even when the label shows "23:59".
        fieldNameValue["pickedUpTimeLimit"] = "24:00"
        if (pickedUpTimeTypeTag == "02") {
            val pickedUpTimeLimit = binding.pickedUpTimeLimitTv.text.toString()
            fieldNameValue["pickedUpTimeLimit"] =
                if (!TextUtils.isEmpty(pickedUpTimeLimit)) {
                    pickedUpTimeLimit
                } else {
                    "24:00"
                }
        }
        // Saved even when the custom-time checkbox is off.
        fieldNameValue["pickedUpCustomTimeList"] = binding.selectTimeView.mList

        // Returns the same map object that was just filled, not a copy.
        return this.initParams.item.fieldNameValue!! as MutableMap<String, Any>
    }


    override fun updateUi() {
        val fieldNameValue = this.initParams.item.fieldNameValue
        if (fieldNameValue != null) {
            // A missing max value shows as 0.
            val get: Any = fieldNameValue["maxOrderedValues"]?:0
            binding.maxReservationDayEt.setText(get.toString())
            val pickedUpTimeTypeDefValue = "00"
            // A missing type is treated as "00", and the tag is reset to "03" so a later
            // needAdvanceRb check finds a code.
            val pickedUpTimeType: Any = fieldNameValue[pickedUpTimeTypeFieldName] ?: pickedUpTimeTypeDefValue
            binding.advanceUintSp.tag = "03"
            if (pickedUpTimeType == "00") {
                binding.rg.check(R.id.everyTimeRb)
                binding.defineWdTimeTitleTv.visibility = View.GONE
                binding.defineWdTimeCb.isChecked = false
                binding.selectTimeView.visibility = View.GONE
            } else if (pickedUpTimeType == "01") {
                binding.rg.check(R.id.noNeedAdvanceRb)
                // The title takes this view's own visibility.
                binding.defineWdTimeTitleTv.visibility = visibility
            } else if (pickedUpTimeType == "02" || pickedUpTimeType == "03" || pickedUpTimeType == "06") {
                binding.advanceUintSp.tag = pickedUpTimeType
                binding.rg.check(R.id.needAdvanceRb)
                // Uses spinnerMap's key order, so "06" selects position 2. Codes outside the three
                // branches leave the radio group as it was.
                binding.advanceUintSp.setSelection(
                    spinnerMap.keys.indexOf(pickedUpTimeType as String)
                )
                binding.defineWdTimeTitleTv.visibility = visibility
            }

            // A missing advance value shows as 1.
            val pickedUpTimeValues: Any = fieldNameValue["pickedUpTimeValues"]?:1
            binding.advancetimeEt.setText(pickedUpTimeValues.toString())
        }

    }

    override fun check(): Boolean {
        // Validation is skipped when this view or its parent is gone.
        if (this.visibility == GONE || (this.parent as ViewGroup).visibility == GONE) return true
        if (binding.defineWdTimeCb.isChecked) {
            // With the checkbox on, an empty list shows a toast and fails. A non-empty list is
            // copied into the map.
            if(binding.selectTimeView.mList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yu_yue_she_zhi_fqing_tian_jia_zi_ding_yi_wai_dai_shi_jian_iii))
                return false
            }
            this.initParams.item.fieldNameValue?.put("pickedUpCustomTimeList", binding.selectTimeView.mList)
        }
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Hides the keyboard opened from the max-days field when the view leaves the window.
        KeyboardUtils.hideInput(binding.maxReservationDayEt)

    }

    /**
     * Left empty: this view does nothing with the string it receives.
     */
    override fun setTrue(trueStr: String) {
    }
}
