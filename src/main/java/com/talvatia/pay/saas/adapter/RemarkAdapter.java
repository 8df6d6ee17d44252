/*
 * Shows remark strings as a list and marks those in strSet as selected, with the nav colour. Every
 * other remark is grey. The adapter only reads strSet; whoever changes the set must call
 * notifyDataSetChanged for the highlight to update.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.R;

import java.util.List;
import java.util.Set;

public class RemarkAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> list;
    /**
     * Matched by string equality, so identical remarks in the list are highlighted together.
     */
    private Set<String> strSet;
    private int selectColor ,noSelectColor;

    public RemarkAdapter(Context context, List<String> list, Set<String> strSet) {
        this.context = context;
        this.list = list;
        this.strSet = strSet;
        selectColor = FyRes.INSTANCE.getColor(R.color.nav_color);
        noSelectColor = Color.parseColor("#ff666666");
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyHoder myHoder = null;
        // Inflates a row only when none can be reused; the holder travels in the view tag.
        if(view == null){
            view = inflater.inflate(R.layout.item_remark,null);
            myHoder = new MyHoder(view);
            view.setTag(myHoder);
        }else{
            myHoder = (MyHoder) view.getTag();
        }
        String remark = list.get(i);
        myHoder.txtTv.setText(remark);
        // Both branches set the selected state and the colour, so a reused row drops the highlight
        // of the remark it showed before.
        if(strSet.contains(remark)){
            myHoder.txtTv.setSelected( true);
            myHoder.txtTv.setTextColor(selectColor);
        }else{
            myHoder.txtTv.setSelected(false);
            myHoder.txtTv.setTextColor(noSelectColor);
        }
        return view;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;

        public MyHoder(View itemView) {
            super(itemView);
            txtTv = itemView.findViewById(R.id.txtTv);
        }
    }
}
