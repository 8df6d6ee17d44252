/*
 * Selection lives in two adapter fields: selectIndex picks the open category row, and
 * selectSubIndex picks the checked sub-category inside it. Changing the category or the list
 * clears selectSubIndex and redraws every row. Each bind of the selected row builds a fresh nested
 * adapter over its sub-categories. Only one row can be open at a time, so the single
 * selectSubIndex serves whichever nested list is showing. Taps update these fields before the
 * listener is told.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.databinding.ItemLayoutProductTypeTestBinding;
import com.talvatia.pay.saas.databinding.ItemLayoutSubProductTypeBinding;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * The product categories down the side of the product list. The category at selectIndex is
 * checked; with sub-types on, the selected category opens its sub-categories under it. Taps go to
 * the listener as a category or a sub-category.
 */
public class ProductTypeAdapter extends RecyclerView.Adapter<ProductTypeAdapter.Holder> {

    private final int sceneType;
    /**
     * When false, no row shows the arrow or the sub-category list, whatever its data holds.
     */
    private final boolean showSubType;
    private List<ProductTypeModel> dataList = new ArrayList<>();
    /**
     * -1 means no category is selected, so no row is checked or opened.
     */
    private int selectIndex = -1;
    private int selectSubIndex = -1;
    private OnProductTypeClickListener onPositionClickListener;

    public ProductTypeAdapter(int sceneType) {
        this(sceneType, false);
    }

    public ProductTypeAdapter(int sceneType, boolean showSubType) {
        this.sceneType = sceneType;
        this.showSubType = showSubType;
    }

    public void setDataList(List<ProductTypeModel> dataList) {
        // A null list becomes empty. selectIndex is kept across lists; only the sub-category
        // choice is cleared.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        selectSubIndex = -1;
        notifyDataSetChanged();
    }

    public List<ProductTypeModel> getDataList() {
        return dataList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Selecting the same index again changes nothing and skips the redraw.
        if (this.selectIndex == selectIndex) {
            return;
        }
        this.selectIndex = selectIndex;
        // The sub-category choice belonged to the old category, so it is cleared before the full
        // redraw.
        selectSubIndex = -1;
        notifyDataSetChanged();
    }

    public void setOnPositionClickListener(OnProductTypeClickListener listener) {
        this.onPositionClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemLayoutProductTypeTestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProductTypeModel type = dataList.get(position);
        boolean selected = position == selectIndex;
        holder.binding.topBtn.setText(type.getTypeNameMainLanguage());
        holder.binding.topBtn.setChecked(selected);
        holder.binding.line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        showCount(type, holder.binding.topCountTv);
        holder.binding.topBtn.setOnClickListener(v -> {
            // The row may have been removed or be mid-update; in that case the tap is ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // When the index changes, this redraws every row, which opens this row and closes the
            // one that was open.
            setSelectIndex(index);
            // setSelectIndex returns without a rebind when the row was already selected, so the
            // checked state is set here directly.
            holder.binding.topBtn.setChecked(true);
            if (onPositionClickListener != null) {
                onPositionClickListener.onProductTypeClick(index);
            }
        });

        List<ProductTypeModel> subTypes = type.getSubTypeList();
        // A row shows sub-categories only when the feature is on and its list is non-empty.
        boolean hasSub = showSubType && subTypes != null && !subTypes.isEmpty();
        holder.binding.ivSubArrow.setVisibility(hasSub ? View.VISIBLE : View.GONE);
        holder.binding.ivSubArrow.setSelected(hasSub && selected);
        boolean open = hasSub && selected;
        holder.binding.rvProductSubType.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            // Holders are reused, so the layout manager is created once and then kept.
            if (holder.binding.rvProductSubType.getLayoutManager() == null) {
                holder.binding.rvProductSubType.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            }
            // A new nested adapter is made on each bind, holding this row's position for the
            // sub-tap callback.
            holder.binding.rvProductSubType.setAdapter(new SubTypeAdapter(position, subTypes));
        } else {
            // Closed rows drop their nested adapter, so a reused holder shows no stale
            // sub-categories.
            holder.binding.rvProductSubType.setAdapter(null);
        }
    }

    /**
     * The category's product count as a badge, when the shop shows counts; 100 and more shows
     * dots.
     */
    private void showCount(ProductTypeModel type, TextView view) {
        // The badge is hidden when counts are off in the local config or the count is 0 or less.
        if (SSAppConfig.getLocalConfig().isTypeProductCount() && type.getProductCount() > 0) {
            // For example, 99 is formatted as a number, while 100 or more shows the dots.
            view.setText(type.getProductCount() < 100 ? StringHelp.formatDoubleCount(type.getProductCount()) : "•••");
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLayoutProductTypeTestBinding binding;

        Holder(ItemLayoutProductTypeTestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * This is an inner class so it can read and set the outer selectSubIndex and reuse showCount
     * and the outer listener.
     */
    private class SubTypeAdapter extends RecyclerView.Adapter<SubHolder> {
        private final int parentPosition;
        private final List<ProductTypeModel> subTypes;

        SubTypeAdapter(int parentPosition, List<ProductTypeModel> subTypes) {
            this.parentPosition = parentPosition;
            this.subTypes = subTypes;
        }

        @NonNull
        @Override
        public SubHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubHolder(ItemLayoutSubProductTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SubHolder holder, int position) {
            ProductTypeModel sub = subTypes.get(position);
            holder.binding.topBtn.setText(sub.getTypeNameMainLanguage());
            holder.binding.topBtn.setChecked(position == selectSubIndex);
            showCount(sub, holder.binding.topCountTv);
            holder.binding.topBtn.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // notifyDataSetChanged here is the nested adapter's own, so only the sub-category
                // list is redrawn and selectIndex is untouched.
                selectSubIndex = index;
                notifyDataSetChanged();
                if (onPositionClickListener != null) {
                    // parentPosition is the outer row's position at the time this nested adapter
                    // was built.
                    onPositionClickListener.onSubTypeClick(parentPosition, index, subTypes.get(index));
                }
            });
        }

        @Override
        public int getItemCount() {
            // subTypes is non-null here, because the nested adapter is only built for rows with a
            // non-empty list.
            return subTypes.size();
        }
    }

    static class SubHolder extends RecyclerView.ViewHolder {
        final ItemLayoutSubProductTypeBinding binding;

        SubHolder(ItemLayoutSubProductTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * onProductTypeClick gets the tapped category's position. onSubTypeClick gets the parent
     * position, the sub-category position and its model.
     */
    public interface OnProductTypeClickListener {
        void onProductTypeClick(int position);

        void onSubTypeClick(int position, int subPosition, ProductTypeModel type);
    }
}
