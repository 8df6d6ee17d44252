/*
 * Backs a ListView of gas products with multi-select, where each row shows the goods name, the
 * first spec's description and a selected state. The selection is a set of ids that setSelectIndex
 * toggles and that update checks against each product's goods id. setList replaces the products
 * and clears the selection. getSelectSet returns the field itself, so callers see later toggles.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GasProductAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ProductModel> mList;
    private Set<Long> selectSet = new HashSet<Long>();


    public GasProductAdapter(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<ProductModel> list) {
        mList = list;
        selectSet.clear();
        notifyDataSetChanged();
    }

    public void setSelectIndex(long index) {
        // Toggle: add returns false when the value is already present, and then it is removed,
        // e.g. calling twice with 7 leaves 7 unselected.
        if (!selectSet.add(index))
            selectSet.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public ProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        ProductModel model  = mList.get(index);
        MyHolderView holderView;
        if (view == null) {
            view = inflater.inflate(R.layout.item_layout_gas_product, null);
            // The holder stores itself as the view tag in its constructor, which is what lets the
            // reuse branch fetch it back.
            holderView = new MyHolderView(view);
        } else
            holderView = (MyHolderView) view.getTag();
        holderView.model = model;
        holderView.index = index;
        holderView.update();

        return view;
    }

    public Set<Long> getSelectSet() {
        return selectSet;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView specTv;
        View selectLayout;
        ProductModel model;
        int index = 0;

        public MyHolderView(View v) {
            super(v);
            v.setTag(this);
            nameTv = v.findViewById(R.id.nameTv);
            specTv = v.findViewById(R.id.specTv);
            selectLayout = v.findViewById(R.id.selectLayout);
        }

        public void update() {
            // Each model's JSON is parsed on its first bind, and the flag stops repeat parsing on
            // later binds.
            if (!model.isParseJson) {
                model.parseWithJSON();
                model.isParseJson = true;
            }

            // Selected rows show the marker layout and one background color; others hide the
            // marker with INVISIBLE, keeping its space, and use the normal color.
            if (selectSet.contains(model.getGoodsId())) {
                selectLayout.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.nav_color));
            } else {
                selectLayout.setVisibility(View.INVISIBLE);
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gas_state_narmal));
            }
            nameTv.setText(model.getGoodsName());
            SpecItemModel specModel = null;
            List<ProductSpecModel> specList = model.getSpecList();
            // Only the first item of the first spec is shown; a missing or empty spec list or item
            // list falls back to a localized placeholder.
            if(specList != null && specList.size()>0){
                List<SpecItemModel> list = specList.get(0).getSpecItemList();
                if(list != null && list.size() > 0) {
                    specModel = list.get(0);
                }
            }
            specTv.setText(specModel != null ? specModel.getDetailDesc() : I18nUtils.getString(R.string.mwu_n));
        }
    }
}
