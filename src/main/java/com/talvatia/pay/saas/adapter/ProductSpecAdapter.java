package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.databinding.ItemLayoutProductSpecBinding;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;

import java.util.List;

/**
 * The spec groups of a product (size, flavour…), one row per group: the group's name and its
 * choices as check tags. A tap on a choice goes to the listener, which changes the selection on
 * the product; the row is then redrawn from the product.
 */
public class ProductSpecAdapter extends RecyclerView.Adapter<ProductSpecAdapter.Holder> {

    private ProductModel productModel;
    private int maxWidth = 0;
    private OnProductSpecListener onProductSpecListener;

    public void setOnProductSpecListener(OnProductSpecListener listener) {
        this.onProductSpecListener = listener;
    }

    /**
     * The width the choice tags wrap at; 0 leaves it to the layout.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        notifyDataSetChanged();
    }

    private List<ProductSpecModel> specList() {
        return productModel == null ? null : productModel.getSpecList();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemLayoutProductSpecBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProductSpecModel spec = specList().get(position);
        holder.binding.specNameTv.setText(spec.getSpecNameMainLanguage());
        holder.binding.selectItemsFlexLayout.setVisibility(View.GONE);
        List<SpecItemModel> selected = productModel.getSelectSpecItems() == null ? null
                : productModel.getSelectSpecItems().get(spec.getSpecId());
        holder.binding.errorTv.setVisibility(spec.isSpecMust() && (selected == null || selected.isEmpty())
                ? View.VISIBLE : View.GONE);
        if (maxWidth > 0) {
            ViewGroup.LayoutParams lp = holder.binding.specItemGroup.getLayoutParams();
            if (lp != null && lp.width != maxWidth) {
                lp.width = maxWidth;
                holder.binding.specItemGroup.setLayoutParams(lp);
            }
        }
        holder.binding.specItemGroup.setProductModel(productModel);
        holder.binding.specItemGroup.setSpecIndex(position);
        holder.binding.specItemGroup.updateSpecSelect();
        holder.binding.specItemGroup.setOnProductSpecListener((fromType, specIndex, specItemIndex) -> {
            if (onProductSpecListener != null) {
                onProductSpecListener.onProductSpecSelect(fromType, specIndex, specItemIndex);
                onProductSpecListener.onProductSpecChange();
            }
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                notifyItemChanged(index);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onProductSpecListener != null) {
                onProductSpecListener.onItemClick(holder.getAdapterPosition(), ProductSpecAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        List<ProductSpecModel> list = specList();
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemLayoutProductSpecBinding binding;

        Holder(ItemLayoutProductSpecBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A tapped choice (fromType, spec group index, choice index), after which the spec names
     * should be re-read; a row tap is passed as an item click.
     */
    public interface OnProductSpecListener extends OnItemClickListener {
        void onProductSpecSelect(int fromType, int specIndex, int specItemIndex);

        void onProductSpecChange();
    }
}
