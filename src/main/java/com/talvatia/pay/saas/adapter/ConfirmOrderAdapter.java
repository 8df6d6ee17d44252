/*
 * Feeds a list of orders awaiting confirmation, one row per OrderModel with the desk name, the
 * count of dishes not yet confirmed and an update time. At most one position is highlighted,
 * tracked by selectIndex. Both setList and setSelectIndex trigger a full refresh. Rows reuse
 * convertView with a tag holder, so each bind resets the background for both the selected and the
 * unselected case.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderModel> mList;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row shows as selected until setSelectIndex is called; a value
     * outside the list highlights no row.
     */
    private int selectIndex = 0;

    public ConfirmOrderAdapter(Context activity) {
        mContext = activity;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public OrderModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderHolderView holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own size attributes are not
            // applied.
            convertView = inflater.inflate(R.layout.item_confirm_order_layout, null);
            holder = new OrderHolderView();
            holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            holder.countTv = (TextView) convertView.findViewById(R.id.countTv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
            convertView.setTag(holder);
        } else {
            holder = (OrderHolderView) convertView.getTag();
        }
        OrderModel model = mList.get(position);
        holder.nameTv.setText(model.getDeskName());
        holder.countTv.setText(I18nUtils.getString(R.string.dai_que_ren_shu_liang_b) + model.getNotConfirmDishCount());
        holder.timeTv.setText(model.getRecUpdTm());
        if (selectIndex == position) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.od_style_20_color));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    /**
     * Caches a row's three text views so that a reused convertView skips findViewById.
     */
    private static class OrderHolderView {
        public TextView nameTv;
        public TextView countTv;
        public TextView timeTv;
    }
}
