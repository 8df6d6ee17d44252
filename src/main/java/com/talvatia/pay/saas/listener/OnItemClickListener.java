/*
 * Reports a clicked position together with the RecyclerView adapter that holds it.
 */
package com.talvatia.pay.saas.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    public void onItemClick(int pos, RecyclerView.Adapter adapter);
}
