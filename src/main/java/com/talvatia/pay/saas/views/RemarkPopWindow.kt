/*
 * Shows a full-screen popup for editing a remark. The remark type selects a title, a quick-pick
 * heading and a list of preset options, which QuickRemarkAdapter displays. The first segment of
 * the current remark that is not a preset goes into the custom edit box. On submit, the adapter's
 * remark and the custom text are joined, passed to the callback, and the popup is dismissed. The
 * binding is inflated from the current activity at construction, and show() anchors to that
 * activity's decor view, so an activity must be current at both points.
 */
package com.talvatia.pay.saas.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.PopRemarkBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.translate.I18nUtils

class RemarkPopWindow(
    remarkType: Int,
    currentRemark: String,
    onRemarkChangeCallBack: (String) -> Unit
) : PopupWindow() {

    companion object {
        const val TYPE_GOODS_REMARK = 1
        /**
         * Separator used to split the existing remark into segments in initView and to join custom
         * text on submit.
         */
        const val point = "，"
    }

    private lateinit var mQuickRemarkAdapter: QuickRemarkAdapter
    private val mCurrentRemark: String = currentRemark
    private val mOnRemarkChangeCallBack: (String) -> Unit = onRemarkChangeCallBack
    private var mBinding: PopRemarkBinding =
        PopRemarkBinding.inflate(LayoutInflater.from(ActivityManager.getInstance().currentActivity))
    /**
     * Holds the title, the quick-pick heading and the mutable list of preset options, in that
     * order.
     */
    private val mData: Triple<String, String, MutableList<String>>

    init {
        // The goods type uses the user's saved order remarks and falls back to the default_remark
        // array when they are null or empty. Any other type gets a single preset entry.
        mData = if (remarkType == TYPE_GOODS_REMARK) {
            var defRemark = LoginCtrl.getInstance().userModel.orderRemarkList
            if (defRemark.isNullOrEmpty()) {
                defRemark =
                    CustomApplicaiton.applicaiton.resources.getStringArray(R.array.default_remark)
                        .toMutableList()
            }
            Triple(
                I18nUtils.getString(R.string.shang_pin_bei_zhu),
                I18nUtils.getString(R.string.kuai_jie_bei_zhu), defRemark
            )
        } else {
            var defTitle = mutableListOf(
                I18nUtils.getString(R.string.kuai_jie_shu_ju)
            )
            Triple(I18nUtils.getString(R.string.biao_ti), I18nUtils.getString(R.string.kuai_jie_biao_ti), defTitle)
        }
        // Both dimensions are MATCH_PARENT, so the popup covers the whole window. It is focusable
        // so the edit box can take keyboard input, and ADJUST_PAN pans the content instead of
        // resizing it.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView = mBinding.root
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
        initListener()

    }

    private fun initView() {
        mBinding.tvTitle.text = mData.first
        mBinding.tvQuickTitle.text = mData.second
        mQuickRemarkAdapter = QuickRemarkAdapter(mData.third, mCurrentRemark)
        mBinding.recyclerView.adapter = mQuickRemarkAdapter
        var customRemark: String? = null
        // Example: the current remark "A，B，X" with presets [A, B] gives "X". Only the first
        // unmatched segment is kept. An empty remark splits to [""], which usually matches no
        // preset, so the box gets empty text.
        for (str in mCurrentRemark.split(point)) {
            if (!mData.third.contains(str)) {
                customRemark = str
                break
            }
        }
        if (customRemark != null) {
            mBinding.editCustom.setText(customRemark)
            // Places the cursor after the restored text.
            mBinding.editCustom.setSelection(customRemark.length)
        }
    }

    private fun initListener() {
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.cancelBtn.setOnClickListener { dismiss() }
        mBinding.submitBtn.setOnClickListener {
            // Custom text is appended after the adapter's remark with the full-width comma; the
            // comma is left out when the adapter returns an empty string.
            var result = mQuickRemarkAdapter.getRemark()
            if (!mBinding.editCustom.text.isNullOrEmpty()) {
                if (!result.isNullOrEmpty()) result += point
                result += mBinding.editCustom.text
            }
            // The callback runs before dismiss, so it still sees the popup as showing.
            mOnRemarkChangeCallBack(result)
            dismiss()
        }
    }

    /**
     * Uses no gravity at offset (0, 0), and the full-screen size makes the popup fill the activity
     * window.
     */
    fun show() {
        showAtLocation(
            ActivityManager.getInstance().currentActivity.window.decorView,
            Gravity.NO_GRAVITY,
            0,
            0
        )
    }
}
