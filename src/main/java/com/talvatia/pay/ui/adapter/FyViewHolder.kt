package com.talvatia.pay.ui.adapter

import android.view.View

/**
 * The view holder of FyAdapter rows: a HiViewHolder that also hands out its item view typed.
 */
open class FyViewHolder(view: View) : HiViewHolder(view) {

    /**
     * Whether the row's view may be recycled for another row; false keeps it with this row. It
     * reads and writes ViewHolder.isRecyclable()/setIsRecyclable, whose names make no Kotlin
     * property of their own.
     */
    var isRecyclable: Boolean
        @JvmName("isRowRecyclable") get() = super.isRecyclable()
        @JvmName("setRowRecyclable") set(value) = setIsRecyclable(value)

    /**
     * The row's item view as the type the item built it with.
     */
    // The JVM name differs from the getter of HiViewHolder.view, which has the same signature.
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedView")
    fun <T : View> getView(): T {
        return itemView as T
    }
}
