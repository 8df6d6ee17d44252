package com.talvatia.pay.saas.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic RecyclerView adapter: subclasses name the row layout per view type and fill a row in
 * convert. The adapter works on the caller's list (mDatas), so changes to that list show after a
 * notify; setmDatas swaps the list and redraws.
 * <p>
 * The app's fullest form of this adapter: com.talvatia.pay.dialog.printset.QuickAdapter has the
 * same core without access to the list.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    protected List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type goes to getLayoutId, so one adapter can use a layout per type.
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the list (null empties it) and redraws.
     */
    public void setmDatas(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    public static class VH extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();
        private final View mConvertView;

        public VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
        }

        /**
         * Inflates the row without attaching it, as RecyclerView requires.
         */
        public static VH get(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VH(itemView);
        }

        /**
         * The view with this id in the row, looked up once and kept.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View v = mViews.get(id);
            if (v == null) {
                v = mConvertView.findViewById(id);
                if (v != null) {
                    mViews.put(id, v);
                }
            }
            return (V) v;
        }

        /**
         * Same as getView; lets Kotlin write holder&lt;TextView&gt;(R.id.name).
         */
        public <V extends View> V invoke(int id) {
            return getView(id);
        }

        public void setText(int id, CharSequence text) {
            TextView v = getView(id);
            if (v != null) {
                v.setText(text);
            }
        }

        public View getConvertView() {
            return mConvertView;
        }
    }
}
