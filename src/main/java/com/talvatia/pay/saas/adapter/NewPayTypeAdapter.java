/*
 * Shows payment methods as PayTypeModel rows with a name, an icon and an optional description,
 * drawing the row whose check flag is set in the selected style. setDataList swaps the list and
 * refreshes, and every refresh also logs the new row count through XLog. Each holder tags its own
 * row view when it is built, so getView can reuse it.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.utils.AppResourceUtils;

import java.util.List;

/**
 * 类名： NewPayTypeAdapter <br>
 * 功能描述：新的支付方式布局 <br>
 **/
public class NewPayTypeAdapter extends BaseAdapter {

    private Context context;
    List<PayTypeModel> dataList;
    private LayoutInflater inflater;

    public NewPayTypeAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<PayTypeModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        XLog.d("NewPayTypeAdapter notifyDataSetChanged size="+getCount());
    }

    @Override
    public int getCount() {
        return dataList!=null?dataList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built from dataList inside getView; this adapter hands out no item objects.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // The model is read before any view work, so the list must hold this index whenever
        // getView runs.
        PayTypeModel model = dataList.get(index);
        PayTypeHolder holder;
        if (null == convertView){
            convertView = inflater.inflate(R.layout.item_new_pay_type_layout, null);
            holder = new PayTypeHolder(convertView);
        }else{
            holder = (PayTypeHolder) convertView.getTag();
        }
        holder.index = index;
        holder.model = model;
        holder.update();
        return convertView;
    }

    private class PayTypeHolder extends RecyclerView.ViewHolder{
        int index;
        PayTypeModel model;
        TextView nameTv;
        ImageView logoIv;
        TextView contentTv;

        public PayTypeHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);

            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            logoIv = (ImageView) itemView.findViewById(R.id.logoIv);
            contentTv = (TextView) itemView.findViewById(R.id.contentTv);
        }

        public void update(){
            nameTv.setText(model.getPayName());
            // Selected rows get white text on the selected background and others get color_333 on
            // the normal background. Both are set on every bind so recycled rows drop the old
            // look.
            nameTv.setTextColor(ContextCompat.getColor(context,model.check?R.color.white : R.color.color_333));
            logoIv.setImageResource(AppResourceUtils.getPayTypeIcon(model));
            itemView.setBackgroundResource(model.check?R.drawable.paytype_selected_bg:R.drawable.paytype_normal_bg);
            // The description is hidden when content is empty so a recycled view does not keep the
            // previous method's text.
            if (!TextUtils.isEmpty(model.content)){
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(model.content);
            }else{
                contentTv.setVisibility(View.GONE);
            }

        }
    }


}
