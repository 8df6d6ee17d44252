/*
 * Shows customer label names in a RecyclerView. setDataList replaces the whole list and refreshes
 * every row. onBindViewHolder passes only the position, and the holder's update reads the label
 * from dataList by that index.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CustomerLabelModel;

import java.util.List;

public class CustomerLabelAdapter extends RecyclerView.Adapter<CustomerLabelAdapter.MyViewHolder>{
    List<CustomerLabelModel> dataList;
    public void setDataList(List<CustomerLabelModel> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // so the layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so update is never called before data is set.
        return dataList == null ? 0 : dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView labelTv;
        int index;
        CustomerLabelModel model;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            labelTv = (TextView) itemView.findViewById(R.id.txtTv);
        }

        void update(){
            // The model is read from the adapter's current list at bind time, so the row always
            // matches the latest setDataList.
            model = dataList.get(index);
            labelTv.setText(model.labelName);
        }
    }
}
