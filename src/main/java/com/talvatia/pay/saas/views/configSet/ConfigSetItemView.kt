/*
 * Adapts one config item to the list adapter. getItemView builds an ItemTitleView around a
 * right-hand editor chosen from the item's flags, and the ItemAction calls are forwarded to that
 * title view. onBindData swaps in the bound holder's view and refreshes it, so getKeyValue,
 * updateUi and check act on whichever view was last created or bound. Before either happens, they
 * return an empty map, do nothing and pass.
 */
package com.talvatia.pay.saas.views.configSet

import android.view.View
import android.view.ViewGroup
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.config.ConfigItem
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.adapter.FyDataItem
import com.talvatia.pay.ui.adapter.FyViewHolder

/**
 * 参数设备分割模块
 */
class ConfigSetItemView(private var activity: BaseActivity, private var initParams: ViewInitParams) : FyDataItem<Any, FyViewHolder>(), ItemAction {
    var itemView: ItemTitleView? = null

    override fun onBindData(holder: FyViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        // The cast assumes the holder's view was built by getItemView.
        itemView = holder.view as ItemTitleView
        updateUi()
    }

    override fun getItemView(parent: ViewGroup): View {
        itemView = ItemTitleView(activity, initParams.item.itemName, getRightView(), initParams.expandView, initParams.item.describe)
        itemView!!.mInitParams = initParams
        return itemView!!
    }

    override fun getKeyValue(): MutableMap<String, Any> {
        return itemView?.getKeyValue()?.toMutableMap() ?: mutableMapOf()
    }

    override fun updateUi() {
        itemView?.updateUi()
    }

    override fun check(): Boolean {
        return itemView?.check() ?: true
    }

    private fun getRightView(): BaseRightView? {
        var rightView: BaseRightView? = null
        // The flags are tested in a fixed order, so the first true flag wins; for example, an item
        // with both isRightTextView and isSwitch gets a RightTextView.
        if (initParams.item.isRightTextView) {
            //初始化右侧布局
            rightView = RightTextView(activity, initParams)
        } else if (initParams.item.isADCountView) {
            rightView = ADInputCountView(activity, initParams)
        } else if (initParams.item.isRightInput) {
            // Only RTKBSSX and ZNCC get a number input, capped at 9999 and 60; any other
            // isRightInput item falls through to the RightTextView fallback.
            if (initParams.item == ConfigItem.RTKBSSX) {
                rightView = InputNumView(activity, initParams, "refundCntLimit", "", "9999", I18nUtils.getString(R.string.bi))
            } else if (initParams.item == ConfigItem.ZNCC) {
                rightView = InputNumView(activity, initParams, "mealDeliveryTime", "", "60", I18nUtils.getString(R.string.time_minus))
            }
        } else if (initParams.item.isRightProgressBar) {
            when (initParams.item) {
                ConfigItem.SPZTSZ -> {
                    // Both font items use the same bar settings and differ only in the key the bar
                    // edits.
                    rightView = ProgressBarView(activity, initParams, 12, 14f, "")
                    rightView.mParamsKey = "fontConfigureSize"
                }
                ConfigItem.ZTZTSZ -> {
                    rightView = ProgressBarView(activity, initParams, 12, 14f, "")
                    rightView.mParamsKey = "tableFontConfigureSize"
                }
                else -> {
                }
            }
        } else if (initParams.item.isSwitch) {
            rightView = RightSwitch(activity, initParams)
        }
        // Any branch that leaves rightView null, including progress-bar items that match no case,
        // ends with a RightTextView, so the result is never null.
        if (rightView == null) {
            rightView = RightTextView(activity, initParams)
        }
        return rightView
    }

    override fun setTrue(trueStr: String) {
    }

}
