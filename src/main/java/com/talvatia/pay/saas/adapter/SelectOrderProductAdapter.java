/*
 * Shows the products of an order as a ListView list, one row per CartProductModel, with the
 * product name, an optional spec line, the quantity and a selected or unselected background.
 * setDataList swaps in the whole list and asks the ListView to redraw. getView reuses rows:
 * ProductHolder stores itself as the row's tag, and each bind gives it the row's model and index
 * before update() fills the views.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class SelectOrderProductAdapter extends BaseAdapter{

    private LayoutInflater inflater;

    private Context context;

    /**
     * Held as given by setDataList and may be null until the first call; getCount treats null as
     * an empty list.
     */
    List<CartProductModel> dataList;

    public SelectOrderProductAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<CartProductModel> list){
        this.dataList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never calls getView, which reads dataList
        // without a null check.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CartProductModel obj = dataList.get(i);
        ProductHolder holder;
        // A new row is inflated only when the ListView has no recycled row to offer; otherwise the
        // holder saved in the row's tag is reused.
        if (null == view) {
            // Inflated with no parent, so the row's layout params are not taken from the ListView.
            view = inflater.inflate(R.layout.item_select_order_product_layout, null);
            holder = new ProductHolder(view);
        } else {
            holder = (ProductHolder) view.getTag();
        }
        holder.index = i;
        holder.model = obj;
        holder.update();

        return view;
    }

    private class ProductHolder extends RecyclerView.ViewHolder {

        public ProductHolder(View view) {
            super(view);
            // Storing the holder as the tag is what lets getView recover it from a recycled row.
            view.setTag(this);


            nameTv = (TextView) view.findViewById(R.id.nameTv);
            nameLanguageTv = (TextView) view.findViewById(R.id.nameLanguageTv);
            specTv = (TextView) view.findViewById(R.id.specTv);
            selectCountTv = (TextView) view.findViewById(R.id.selectCountTv);
            countTv = (TextView) view.findViewById(R.id.countTv);

            // The selected-count label is hidden once, when the row is created, and never shown
            // again by this adapter.
            selectCountTv.setVisibility(View.GONE);
        }

        TextView nameTv;
        TextView nameLanguageTv;
        TextView specTv;
        TextView countTv;
        TextView selectCountTv;

        CartProductModel model;
        int index;

        public void update() {
            String goodsName = model.getOrderProductModel().getGoodsNameMainLanguage();
            String spec = model.getOrderProductModel().getSpecNamesMainLanguage();

            String goodsNameLanguage = "";

            nameTv.setText(goodsName);


            // With a second-language name, the main name is kept to one line so both names fit;
            // without one, the main name may use two lines.
            if (!TextUtils.isEmpty(goodsNameLanguage)) {
                nameLanguageTv.setVisibility(View.VISIBLE);
                nameTv.setMaxLines(1);
                nameLanguageTv.setText(goodsNameLanguage);
            } else {
                nameTv.setMaxLines(2);
                nameLanguageTv.setVisibility(View.GONE);
            }

            // Rows with no spec text hide the spec label so no empty line is left.
            if (TextUtils.isEmpty(spec)) {
                specTv.setVisibility(View.GONE);
            } else {
                specTv.setVisibility(View.VISIBLE);
                specTv.setText(spec);
            }

            countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()));

            // Every bind sets the background, so a recycled row never keeps the selection look of
            // its earlier product.
            itemView.setBackgroundResource(model.checked ? R.drawable.style_view_selected : R.drawable.round_all_whilte_gray_line_bg);
        }
    }

}
