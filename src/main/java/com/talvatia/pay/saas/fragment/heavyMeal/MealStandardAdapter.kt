/*
 * Binds a mixed list where LevelProductModel items become header rows showing a goods name and
 * MealUserInfoModel items become rows with a per-person price and an editable count. The plus,
 * minus and count-tap paths all write selectCount on the model itself and then call updateCount.
 * updateCount clamps the count, rewrites that row's count text and has the fragment recompute the
 * seat total. The click listeners are set anew on each bind, so each one captures the holder and
 * item of its latest binding.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import android.view.View

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.dialog.InputDeskGuestCountDialog
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.model.LevelProductModel
import com.talvatia.pay.saas.model.LevelProductModel.MealUserInfoModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class MealStandardAdapter(private val fragment: OpenTableSelectStandardFragment, list: List<Any>) :
    QuickAdapter<Any>(list) {


    override fun getLayoutId(viewType: Int): Int {
        // Must agree with getItemViewType: 0 picks the header layout and 1 picks the user row
        // layout.
        return if (viewType == 0) R.layout.item_table_level_menu_layout else R.layout.item_table_level_user_layout
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is a LevelProductModel header row; every other item, including types convert
        // ignores, uses the user row layout.
        return if (getmDatas()[position] is LevelProductModel) 0 else 1
    }

    override fun convert(holder: VH, data: Any, position: Int) {
        if (data is LevelProductModel) {
            holder.setText(R.id.menuNameTv, data.goodsName)
        } else if (data is MealUserInfoModel) {

            holder.getView<View>(R.id.tcAddCountTv).setOnClickListener {
                // Count edits are ignored while the fragment is submitting and for rapid repeat
                // taps.
                if (fragment.submitting) {
                    return@setOnClickListener
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // The count lives on the model, so it survives rebinding; a tap at 9999 gives
                // 10000, which updateCount pulls back to 9999.
                data.selectCount++
                updateCount(holder, data, position)
            }

            holder.getView<View>(R.id.tcRemoveCountTv).setOnClickListener {
                if (fragment.submitting) {
                    return@setOnClickListener
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // At 0 this gives -1 for a moment, which updateCount resets to 0.
                data.selectCount--
                updateCount(holder, data, position)
            }

            holder.getView<View>(R.id.countTv).setOnClickListener {
                if (fragment.submitting) {
                    return@setOnClickListener
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                showInputSelectCountDialog(holder, data, position)
            }

            holder.setText(R.id.nameTv, data.mealStdName)
            // The price in fen is formatted as money, then joined by a slash to the per-person
            // unit string.
            holder.setText(
                R.id.priceTv,
                "${StringHelp.formatSymbolMoneyFen(data.standardGoodsPrice)}/${
                    I18nUtils.getString(
                        R.string.day_order_people_unit
                    )
                }"
            )
            // Read from the model, so a rebound row shows counts already edited.
            holder.setText(R.id.countTv, "${data.selectCount}")
        }
    }

    private fun showInputSelectCountDialog(
        holder: VH,
        data: MealUserInfoModel,
        position: Int
    ) {
        // The dialog starts from the current count as text.
        val inputCountDialog = InputDeskGuestCountDialog(
            "${data.selectCount}",
            object : OnKeyboardListener() {
                override fun onKeyboardConfirm(value: String?) {
                    super.onKeyboardConfirm(value)
                    // Empty or non-numeric input becomes 0; updateCount then clamps the result.
                    data.selectCount = value?.toIntOrNull() ?: 0
                    updateCount(holder, data, position)
                }
            })
        // showNow adds the dialog at once on the fragment's child fragment manager.
        inputCountDialog.showNow(fragment.childFragmentManager, "inpunt_guest_count")
    }

    /**
     * Clamps the count to 0..9999, e.g. -1 becomes 0 and 12000 becomes 9999, then refreshes only
     * this row's text and asks the fragment to recompute the seat total; position is not used.
     */
    fun updateCount(
        holder: VH, data: MealUserInfoModel, position: Int
    ) {
        if (data.selectCount < 0) {
            data.selectCount = 0
        }
        if (data.selectCount > 9999) {
            data.selectCount = 9999
        }
        // Only this holder's text changes; the adapter is not notified, so other rows are not
        // rebound.
        holder.setText(R.id.countTv, "${data.selectCount}")
        // Runs after every edit, even when clamping left the count unchanged.
        fragment.updateSeatNum()
    }
}
