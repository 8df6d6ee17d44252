/*
 * A settings control that maps a 0–100 seek bar to the integer defaultAdd + scaleValue × progress
 * / 100, shown with a unit suffix. A user drag updates currentValue and writes it into
 * fieldNameValue under mParamsKey. updateUi reads the map's first key and value, then converts
 * them back to a bar position. mParamsKey is assigned in updateUi, so updateUi should run before
 * user input is stored.
 */
package com.talvatia.pay.saas.views.configSet

import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutProgressBarBinding

class ProgressBarView @JvmOverloads constructor(
    context: Context,
    initParams: ViewInitParams,
    private var defaultAdd: Int = 0,
    private var scaleValue: Float = 100f,
    private var unitName: String = "%"
) : BaseRightView(context, initParams) {
    private lateinit var binding: LayoutProgressBarBinding
    private var progress: Int = 0

    var currentValue = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_progress_bar, this)
        binding = LayoutProgressBarBinding.bind(rootView)
        // Fixed at 100 to match the division by 100f in updateValue.
        binding.seekBar.max = 100;
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes, such as the one made in updateUi, are ignored
                // here so they don't write back into the map.
                if (fromUser) {
                    setProgress(progress)
                    initParams.item.fieldNameValue?.set(mParamsKey, currentValue)
                } else {
                    return
                }
                binding.valueTv.text = getProgressText()

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        updateValue()
    }

    fun updateValue() {
        // For example, defaultAdd 5, scaleValue 20 and progress 50 give 5 + 10 = 15; fractions are
        // truncated by toInt.
        currentValue = defaultAdd + (scaleValue *(progress / 100f)).toInt()
    }

    fun getProgress(): Int {
        // This inverts updateValue: a value of 15 with defaultAdd 5 and scaleValue 20 gives 10 /
        // 20 × 100 = 50. Values below defaultAdd clamp to 0.
        val currentProgress = currentValue - defaultAdd
        progress = if (currentProgress < 0) {
            0
        } else {
            (currentProgress / scaleValue * 100f).toInt()
        }
        return progress
    }

    fun getProgressText(): String {
        return "$currentValue$unitName"
    }

    override fun setTrue(trueStr: String) {

    }


    override fun updateUi() {
        //解析map中的数据。
        initParams.item.fieldNameValue?.let {
            // Takes the first key of the map as the parameter key and expects its value to be an
            // Int.
            mParamsKey = it.keys.toMutableList()[0]
            currentValue = (it[mParamsKey] as Int)
        }
        getProgress()
        binding.seekBar.setProgress(progress)
        binding.valueTv.text = getProgressText()

    }

    override fun getKeyValue(): Map<String, Any> {
        var map = mutableMapOf<String, Any>()
        initParams.item.fieldNameValue?.let {
            it[mParamsKey]?.let {
                // Emits currentValue rather than the stored entry, but only when the key already
                // exists in the map.
                map[mParamsKey] = currentValue
            }
        }
        return map
    }

    override fun check(): Boolean {
        //进度条只需要定义好，不允许其为空
        return true
    }

}
