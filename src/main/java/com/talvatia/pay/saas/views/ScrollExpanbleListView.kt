/*
 * Extends ExpandableListView so that a group and child index can be smoothly scrolled to.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/**
 * 可以滚动到指定位置的列表
 *
 */
class ScrollExpanbleListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableListView(context, attrs, defStyleAttr) {

    /**
     * Builds the flat row index: one row per earlier group, plus its children if expanded.
     * Example: group 0 expanded with 3 children, group 1 collapsed, scroll(2, 1) gives 1+3+1, then
     * +1, then +1 = 7.
     */
    public fun scroll(groupIndex: Int, childIndex: Int) {
        var pos = 0
        for (i in 0 until groupIndex) {
            pos++
            if (isGroupExpanded(i)) {
                pos += expandableListAdapter.getChildrenCount(i) // list的position是所有分组和子的总数
            }
        }
        pos++ // 跳过目标分组本身这一行
        super.smoothScrollToPosition(pos + childIndex)
    }

}
