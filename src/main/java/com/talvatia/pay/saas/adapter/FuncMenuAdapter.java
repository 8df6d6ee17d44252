/*
 * Shows function menu entries in a RecyclerView, each with an icon, a name and an optional badge
 * count. Each entry is looked up in a SparseArray by adapter position. Taps on the icon are
 * reported to an OnItemClickListener along with the position and this adapter.
 */
package com.talvatia.pay.saas.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ScaleView;

public class FuncMenuAdapter extends RecyclerView.Adapter<FuncMenuAdapter.MyViewHolder>{

    /**
     * Read with get(position), which is a lookup by key, so the keys must run from 0 to size()-1
     * for every bound position to find its entry.
     */
    SparseArray<EnumFunctionModel> dataList;

    private OnItemClickListener onItemClickListener;

    /**
     * Does not notify, so callers must refresh the list after replacing the data.
     */
    public void setDataList(SparseArray<EnumFunctionModel> dataList) {
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public FuncMenuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_function_menu,parent,false);
        return new FuncMenuAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FuncMenuAdapter.MyViewHolder holder, int position) {
        // The position is stored on the holder because update and the icon's click handler both
        // read it.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ScaleView picIv;
        TextView nameTv;
        TextView topCountTv;

        int index;

        public MyViewHolder(View itemView) {
            super(itemView);
            picIv = itemView.findViewById(R.id.picIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            topCountTv = itemView.findViewById(R.id.topCountTv);
            // The handler reads index at click time, so a recycled holder reports the position it
            // currently shows.
            picIv.setOnClickIntent(new ScaleView.OnViewClickListener() {
                @Override
                public void onViewClick(ScaleView view) {
                    if(onItemClickListener!=null){
                        onItemClickListener.onItemClick(index,FuncMenuAdapter.this);
                    }
                }
            });
        }

        void update(){
            EnumFunctionModel model = dataList.get(index);
            nameTv.setText(model.getFunctionName());
            picIv.setImageResource(model.getFunctionIcon());

            // An empty red number hides the badge, and any other value is shown as given.
            // Visibility is set in both branches, so a recycled row never keeps the badge of an
            // earlier entry.
            if(StringHelp.isEmpty(model.getRedNumber())){
                topCountTv.setVisibility(View.GONE);
            }else{
                topCountTv.setVisibility(View.VISIBLE);
                topCountTv.setText(model.getRedNumber());
            }
        }
    }
}
