package com.talvatia.pay.ui.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over FyDataItem rows; each item builds and binds its own view. context is
 * the screen the list shows on.
 */
class FyAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataSets = ArrayList<FyDataItem<*, out RecyclerView.ViewHolder>>()
    /** View type -> the item that builds views of that type. */
    private val typeArrays = SparseArray<FyDataItem<*, out RecyclerView.ViewHolder>>()

    /**
     * Adds items at the end; with notify the list is told about the new rows.
     */
    fun addItems(items: List<FyDataItem<*, out RecyclerView.ViewHolder>>, notify: Boolean) {
        val start = dataSets.size
        for (item in items) {
            item.mAdapter = this
            dataSets.add(item)
        }
        if (notify) {
            notifyItemRangeInserted(start, items.size)
        }
    }

    /**
     * Removes every item and tells the list.
     */
    fun clearItems() {
        dataSets.clear()
        typeArrays.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataSets[position]
        val type = System.identityHashCode(item)
        typeArrays.put(type, item)
        return type
    }

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(dataSets[position]).toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = typeArrays.get(viewType)
            ?: throw IllegalStateException("no item for view type $viewType")
        val view = item.getItemView(parent)
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return FyViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataSets[position] as FyDataItem<*, RecyclerView.ViewHolder>
        item.onBindData(holder, position)
    }

    override fun getItemCount(): Int {
        return dataSets.size
    }
}
