/*
 * Keeps its own copy of the business-type list and one selected type string; setDataList and
 * setType each redraw every tile, and each bind compares the model's business type with the stored
 * one. A tap hands the listener the holder's current position and this adapter.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.databinding.ItemLayoutBusiModelBinding;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.BusiTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The business models a shop can run in (restaurant, retail…), as tiles with icon and name. The
 * tile of the current type is drawn selected.
 */
public class BusiModelAdapter extends RecyclerView.Adapter<BusiModelAdapter.Holder> {

    private final Context context;
    /**
     * A private copy: later changes to the list given to setDataList do not reach the tiles.
     */
    private final List<BusiTypeModel> dataList = new ArrayList<>();
    private String type;
    private OnItemClickListener onItemClickListener;

    public BusiModelAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<BusiTypeModel> list) {
        dataList.clear();
        // A null list just clears the tiles.
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the tile whose business type equals type.
     */
    public void setType(String type) {
        // A null or empty type leaves every tile unselected, because the bind check needs a
        // non-empty type.
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemLayoutBusiModelBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BusiTypeModel model = dataList.get(position);
        holder.binding.nameTv.setText(model.getBusiModelName());
        // The description line is hidden on every tile.
        holder.binding.contentTv.setVisibility(View.GONE);
        // Zero or a negative value means no icon, and a reused holder then keeps the image it
        // showed before.
        if (model.getIcon() > 0) {
            holder.binding.picIv.setImageResource(model.getIcon());
        }
        // Worked so on every bind, so a recycled tile loses a stale selection; with type "2", only
        // models whose business type is "2" are selected.
        boolean selected = !TextUtils.isEmpty(type) && type.equals(model.getBusiModelType());
        holder.binding.selectLayout.setSelected(selected);
        holder.binding.getRoot().setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than captured at bind, so the index follows moved items;
            // NO_POSITION means the holder no longer has a place in the data and the tap is
            // dropped.
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(index, BusiModelAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so a rebind reaches the views without looking them up again.
         */
        final ItemLayoutBusiModelBinding binding;

        Holder(ItemLayoutBusiModelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
