package com.talvatia.pay.saas.views.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items that all use one row layout. Subclasses only bind a
 * row in {@link #bindItemView}; a tap on a row goes to the listener set with
 * {@link #setOnItemClick}.
 * <p>
 * The adapter keeps the list it is given (a null list becomes an empty one), so a caller that
 * changes that list and then calls notifyDataSetChanged sees the change.
 *
 * @param <T> the item type
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mList;
    protected int layoutId;
    protected OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(List<T> list, int layoutId) {
        this.mList = list == null ? new ArrayList<>() : list;
        this.layoutId = layoutId;
    }

    /**
     * Fills the row at position with item.
     */
    protected abstract void bindItemView(int position, BaseHolder<T> holder, T item);

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseHolder<T> holder, int position) {
        final T item = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so rows moved since binding report where
                // they are now.
                int index = holder.getAdapterPosition();
                if (onItemClickListener != null && index != RecyclerView.NO_POSITION && index < mList.size()) {
                    onItemClickListener.onItemClick(index, v, mList.get(index));
                }
            }
        });
        bindItemView(position, holder, item);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getData() {
        return mList;
    }

    /**
     * Replaces the items (null empties the list) and redraws.
     */
    public void setData(List<T> list) {
        this.mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Appends the items after the current ones (null or empty adds nothing) and redraws them.
     */
    public void addMore(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setOnItemClick(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T data);
    }
}
