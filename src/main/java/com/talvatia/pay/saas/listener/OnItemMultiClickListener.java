package com.talvatia.pay.saas.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: rv子项多种点击行为
 */
public interface OnItemMultiClickListener {
    /**
     * Plain click on a RecyclerView item, with the view that was tapped.
     */
    void onItemClick(int position, View view);

    /**
     * Long press passes the adapter so the receiver can reach its data.
     */
    void onItemLongClick(RecyclerView.Adapter<?> adapter, int pos);

    /**
     * @param posInParent     item所在父布局位置
     * @param isRemoveOfOrder 是否开单里删除
     */
    void onItemDeleteOrAddClick(int posInParent, boolean isRemoveOfOrder);

    /**
     * @param posInParent item所在父布局位置
     */
    void onItemInputCountClick(int posInParent);
}
