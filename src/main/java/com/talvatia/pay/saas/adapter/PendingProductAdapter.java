/*
 * ListView adapter that shows the products of a pending order, one row per CartProductModel with
 * name, count and price. The list is held by reference from the constructor. Rows are recycled
 * through a holder kept in each view's tag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class PendingProductAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    List<CartProductModel> list;

    public PendingProductAdapter(Context context, List<CartProductModel> list) {
        this.mContext = context;
        this.list = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        CartProductModel model = list.get(position);
        ChildViewHolder holder;
        // The holder is stored in the tag only when a view is inflated, and recycled views hand it
        // back.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_pending_order_product, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildViewHolder) view.getTag();
        }
        // Skips binding if a recycled view carries no holder in its tag.
        if (holder != null) {
            holder.update(model);
        }
        return view;
    }


    private class ChildViewHolder {
        TextView productNameTv;
        TextView productCountTv;
        TextView productPriceTv;

        public ChildViewHolder(View itemView) {
            initView(itemView);
        }

        private void initView(View rootView) {
            productNameTv = rootView.findViewById(R.id.productNameTv);
            productCountTv = rootView.findViewById(R.id.productCountTv);
            productPriceTv = rootView.findViewById(R.id.productPriceTv);
        }

        public void update(CartProductModel model) {
            productNameTv.setText(model.getProductModel().getProductSpecName());
            // The count goes through formatDoubleCount, and the price is the product model's
            // cashier discount amount formatted by formatSymbolMoneyFen.
            productCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
            productPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getCashierDisAmt()));
        }
    }
}
