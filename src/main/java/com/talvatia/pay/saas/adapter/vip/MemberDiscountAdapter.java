/*
 * Shows MemberDisItemModel rows in a single layout, with title, value, an optional info message
 * and a check marker taken straight from each model. setDataList stores the list and redraws.
 * getView reuses the holder kept in the view's tag and rebinds it each time.
 */
package com.talvatia.pay.saas.adapter.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.vip.MemberDisItemModel;

import java.util.List;

public class MemberDiscountAdapter extends BaseAdapter {
    List<MemberDisItemModel> dataList;
    private Context context;
    private LayoutInflater inflater;

    public MemberDiscountAdapter(  Context context) {
        this.context = context;
        // A null context leaves inflater null, so getView can build rows only when the adapter was
        // created with a real context.
        if (context == null) {
            inflater = null;
        } else {
            this.inflater = LayoutInflater.from(context);
        }
    }

    public void setDataList(List<MemberDisItemModel> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn before setDataList.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberDisItemModel model = dataList.get(position);
        MemberDisHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_discount_layout, null);
            holder = new MemberDisHolder(convertView);
        } else {
            // A reused view always carries a MemberDisHolder, because only one layout is inflated
            // here and the holder constructor stores itself as the tag.
            holder = (MemberDisHolder) convertView.getTag();
        }
        holder.index = position;
        holder.model = model;
        holder.update();
        return convertView;
    }

    private class MemberDisHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView valueTv;
        TextView infoMsgTv;
        ImageView checkIv;
        MemberDisItemModel model;
        int index;

        public MemberDisHolder(View view) {
            super(view);
            view.setTag(this);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            valueTv = (TextView) view.findViewById(R.id.valueTv);
            infoMsgTv = (TextView) view.findViewById(R.id.infoMsgTv);
            checkIv = (ImageView) view.findViewById(R.id.checkIv);

        }

        public void update() {
            titleTv.setText(model.title);
            valueTv.setText(model.value);
            // An empty or null infoMsg hides the line, so a reused row never shows the previous
            // item's message.
            if (TextUtils.isEmpty(model.infoMsg)) {
                infoMsgTv.setVisibility(View.GONE);
            } else {
                infoMsgTv.setVisibility(View.VISIBLE);
                infoMsgTv.setText(model.infoMsg);
            }
            // The checked state changes the marker's background, not its image: style_box_checkbox
            // when checked, style_line_tran_round_bg otherwise.
            checkIv.setBackgroundResource(model.checked ? R.drawable.style_box_checkbox : R.drawable.style_line_tran_round_bg);
        }
    }
}
