/*
 * A RecyclerView holder that serves its item view as the extensions container and caches found
 * children by id. A cached child skips the view search, while a null lookup is searched again on
 * every call.
 */
package com.talvatia.pay.ui.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

open class HiViewHolder(val view: View) : RecyclerView.ViewHolder(view), LayoutContainer {

    private var viewCache = SparseArray<View>()

    override val containerView: View?
        get() = view

    fun <T : View> findViewById(viewId: Int): T? {
        var viewHolder = viewCache[viewId]
        if (viewHolder == null) {
            viewHolder = itemView.findViewById<View>(viewId)
            viewCache.put(viewId, viewHolder)
        }
        return viewHolder as T?
    }
}
