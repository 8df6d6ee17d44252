/*
 * Lists the products of an order for confirmation and lets the user mark each one for deletion or
 * undo that. getView creates a ProductHolderView for a new row and stores it as the view's tag. On
 * every bind it points the holder at the current model and redraws it. A tap on the row or its
 * delete icon flips model.isConfirmDelete, refreshes the whole list and reports the model to
 * OnDeleteListener when one is set.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ConfirmProductAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderProductModel> mList;
    private LayoutInflater inflater;
    private OnDeleteListener onDeleteListener;

    public ConfirmProductAdapter(Context activity) {
        mContext = activity;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderProductModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public OrderProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolderView holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_confirm_product_layout, null);
            holder = new ProductHolderView(convertView);
        } else {
            holder = (ProductHolderView) convertView.getTag();
        }

        // The holder's model is replaced before update because the shared click listener acts on
        // whichever model the holder last received.
        holder.model = getItem(position);
        holder.update();
        return convertView;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onDeleteModel(OrderProductModel model);
    }

    /**
     * Although it extends RecyclerView.ViewHolder, it is found through the row's tag by this list
     * adapter, not by a RecyclerView.
     */
    private class ProductHolderView extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public TextView countTv;
        public TextView disPriceTv;
        CheckBox checkBox;
        ImageView deleteIv;
        View deleteLineView;
        private OrderProductModel model;

        /**
         * One listener serves the whole row and the delete icon, so either tap toggles the same
         * flag; the refresh is requested before the callback is told.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.isConfirmDelete = !model.isConfirmDelete;
                notifyDataSetChanged();
                if (onDeleteListener != null)
                    onDeleteListener.onDeleteModel(model);
            }
        };

        public ProductHolderView(View convertView) {
            super(convertView);
            nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            countTv = (TextView) convertView.findViewById(R.id.countTv);
            disPriceTv = (TextView) convertView.findViewById(R.id.disPriceTv);
            checkBox = convertView.findViewById(R.id.checkBox);
            deleteIv = convertView.findViewById(R.id.deleteIv);
            deleteLineView = convertView.findViewById(R.id.deleteLineView);
            convertView.setTag(this);
            convertView.setOnClickListener(onClickListener);
            deleteIv.setOnClickListener(onClickListener);
        }

        private void update() {
            checkBox.setChecked(model.select);
            if (model.isConfirmDelete) {
                deleteLineView.setVisibility(View.VISIBLE);
                deleteIv.setImageResource(R.mipmap.icon_restore);
            } else {
                deleteLineView.setVisibility(View.INVISIBLE);
                deleteIv.setImageResource(R.mipmap.icon_delete);
            }
            // Package products get a leading "-" and deleted ones the localized tui_2 prefix, so a
            // package item named Tea shows as "-Tea".
            nameTv.setText((model.isPckProduct() ? "-" : model.isDelete() ? I18nUtils.getString(R.string.tui_2) : "") + model.getProductSpecName());
            // goodsNumber is parsed with Double.valueOf, so it must hold numeric text; the
            // formatted count is prefixed with "*".
            countTv.setText("*" + StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())));
            if (model.isPckProduct()) {
                disPriceTv.setText("");
            } else {
                // For non-package products, the tag derived from the goods price and cashier
                // discount price is shown in parentheses when present, ahead of the formatted
                // total discounted amount.
                String typeName = ConstHelps.getAmtDisPriceTag(model.getGoodsPrice(), model.getCashierDisPrice());
                disPriceTv.setText((typeName != null ? "(" + typeName + ")" : "") + StringHelp.formatSymbolMoneyFen(model.getTotalDisAmt()));

            }
        }
    }
}
