/*
 * A modal dialog for picking one check-in shift from a list. The RecyclerView shows each
 * CheckInShiftData row with a check icon, and mCheckPosition holds the single selection. Submit
 * hands the chosen item to mOnSuccessListener and dismisses the dialog. Neither the back key nor
 * an outside touch closes it. show() resizes the window to 70% of the activity's display width
 * after the base show.
 */
package com.talvatia.pay.saas.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.DialogCheckInShiftSelectBinding
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.model.CheckInShiftData
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * 选择打卡班次的dialog
 */
class CheckInShiftDataSelectDialog(
    private val mActivity: FyBaseActivity,
    private val checkInShiftData: List<CheckInShiftData>,
    private val mOnSuccessListener: (CheckInShiftData) -> Unit
) : BaseDialog(
    mActivity
) {

    /**
     * Inflated at construction from ActivityManager's current activity, not from mActivity. The
     * view tree therefore exists before onCreate sets it as content.
     */
    private val mBinding =
        DialogCheckInShiftSelectBinding.inflate(LayoutInflater.from(ActivityManager.getInstance().currentActivity))

    /**
     * -1 means no row is chosen yet, and submit refuses to proceed until a row is tapped.
     */
    private var mCheckPosition: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the decor padding lets the content span the full window width set in show().
        window?.decorView?.setPadding(0, 0, 0, 0)
        setContentView(mBinding.root)
        initView()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun initView() {
        // 初始化 RecyclerView
        mBinding.recyclerView.adapter =
            object : QuickAdapter<CheckInShiftData>(checkInShiftData) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_check_in_shift
                }

                override fun convert(
                    holder: VH?,
                    data: CheckInShiftData?,
                    position: Int
                ) {
                    if (holder == null) return
                    if (data == null) return
                    holder.getView<ImageView>(R.id.statusIv)
                        .setImageResource(
                            if (mCheckPosition == position) R.drawable.ic_check_circle_select else
                                R.drawable.ic_check_circle_normal
                        )

                    // A time range "name：start～end" is shown only when shiftId is positive and
                    // isFlexible is "00". Every other row shows the name alone.
                    if (data.shiftId > 0 && "00" == data.isFlexible) {
                        holder.setText(R.id.nameTv, "${data.name}：${data.startTime}～${data.endTime}")
                    } else {
                        holder.setText(R.id.nameTv, data.name)
                    }

                    // The tap redraws both the old and the new row. Moving from 2 to 5 notifies 2
                    // and 5, while the first tap (from -1) notifies only the new row. The position
                    // used is the one captured when the row was bound.
                    holder.itemView.setOnClickListener {
                        var preIndex = mCheckPosition
                        mCheckPosition = position
                        if (preIndex >= 0) {
                            notifyItemChanged(preIndex)
                        }
                        notifyItemChanged(mCheckPosition)
                    }
                }
            }
        mBinding.submit.setOnClickListener {
            // Rapid repeated taps are dropped, so the callback and dismiss do not run twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (mCheckPosition < 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ban_ci))
                return@setOnClickListener
            }
            // Indexes the same list the adapter was built from, so the adapter position maps
            // directly to the item.
            mOnSuccessListener(checkInShiftData[mCheckPosition])
            dismiss()
        }
    }

    override fun show() {
        try {
            super.show()

            // Attributes are changed after super.show() so that they apply to the window once the
            // dialog is showing.
            val window = this.window

            val defaultDisplay = mActivity.windowManager.defaultDisplay

            val layoutParams = window?.attributes
            // For example, a display width of 1080 gives a dialog width of 756.
            layoutParams?.width = (defaultDisplay.width * 0.7).toInt()
            layoutParams?.gravity = Gravity.CENTER
            window?.attributes = layoutParams
        } catch (e: Exception) {

        }
    }
}
