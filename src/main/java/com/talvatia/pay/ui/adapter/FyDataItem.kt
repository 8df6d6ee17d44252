package com.talvatia.pay.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of a FyAdapter: it builds its own view (getItemView) and binds it (onBindData). Each
 * item gets a view of its own, so an item may keep state in the view it built.
 *
 * @param mData the row's data, if any
 */
abstract class FyDataItem<DATA, VH : RecyclerView.ViewHolder>(var mData: DATA? = null) {

    /** The adapter showing this item, set when the item is added. */
    var mAdapter: FyAdapter? = null

    /**
     * The view of this row.
     */
    abstract fun getItemView(parent: ViewGroup): View

    /**
     * Fills the row's view.
     */
    abstract fun onBindData(holder: VH, position: Int)
}
