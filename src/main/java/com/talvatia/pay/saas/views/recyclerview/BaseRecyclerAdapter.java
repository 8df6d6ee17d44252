package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for rows held by a {@link MyViewHolder} subclass: the subclass names the
 * row layout, builds the holder and fills it. Items come from {@link #getModels()} unless a
 * subclass counts and fetches them itself. A tap on a row goes to the listener set with
 * {@link #setOnItemClickRecycleListener}.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.MyViewHolder> {

    public Context mContext;
    protected List models = new ArrayList();
    protected OnItemClickRecycleListener mClickRecycleListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract int getRootViewLayoutId(int viewType);

    protected abstract MyViewHolder newViewHolder(View rootView, int viewType);

    protected abstract void initViewHolder(MyViewHolder holder, int position, Object item);

    public List getModels() {
        return models;
    }

    /**
     * Replaces the items (null empties them) and redraws.
     */
    public void setModels(List list) {
        this.models = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        List list = getModels();
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    @Override
    public int getItemCount() {
        List list = getModels();
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickRecycleListener(OnItemClickRecycleListener listener) {
        this.mClickRecycleListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(getRootViewLayoutId(viewType), parent, false);
        MyViewHolder holder = newViewHolder(rootView, viewType);
        // Run here rather than in the holder's constructor, so fields a subclass initialises in
        // its declarations are set before initView fills them.
        holder.initView();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final Object item = getItem(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickRecycleListener != null) {
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        mClickRecycleListener.itemClick(index, getItem(index));
                    }
                }
            }
        });
        initViewHolder(holder, position, item);
    }

    public interface OnItemClickRecycleListener {
        void itemClick(int position, Object obj);
    }

    /**
     * A row holder; subclasses look their views up in {@link #initView()}.
     */
    public abstract static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void initView();

        public View getRootView() {
            return itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return (V) itemView.findViewById(id);
        }
    }
}
