/*
 * Generic RecyclerView adapter over a list. Subclasses give the row layout through getLayoutId and
 * fill each row in convert, which receives the holder, the item and its position. The list passed
 * in is used directly, so changes to it show on the next bind or count. VH caches looked-up child
 * views by id, so repeated binds avoid another findViewById.
 */
package com.talvatia.pay.dialog.printset;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    private List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public QuickAdapter.VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is passed as the layout selector. getItemViewType isn't overridden, so it
        // is the default 0 and one layout serves every row.
        return VH.get(viewGroup, getLayoutId(i));
    }

    public abstract int getLayoutId(int itemViewType);

    @Override
    public void onBindViewHolder(QuickAdapter.VH holder, int position) {
        T data = mDatas.get(position);
        convert(holder, data,position);
    }

    public abstract void convert(VH holder, T data,int position);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected static class VH extends RecyclerView.ViewHolder {
        private SparseArray<View> mViews;
        private View mConvertView;

        private VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new VH(itemView);
        }

        public <T extends View> T getView(int id) {
            View v = mViews.get(id);
            // A miss does the lookup and caches the result. A null result is cached too, so an id
            // that isn't found is searched again on each call.
            if (v == null) {
                v = mConvertView.findViewById(id);
                mViews.put(id, v);
            }
            // Unchecked cast: the caller's expected type must match the view, or a
            // ClassCastException is thrown at the assignment.
            return (T) v;
        }

        public void setText(int id, String text) {
            TextView v = getView(id);
            v.setText(text);
        }
    }
}
