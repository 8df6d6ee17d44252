/*
 * Reports an action code, a typed item and its position, together with the RecyclerView adapter.
 */
package com.talvatia.pay.saas.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemActionListener<T> {
    public void onItemAction(RecyclerView.Adapter adapter, int action, T object, int pos);
}
