/*
 * Shows desk areas in a RecyclerView, one text cell per area, with one highlighted row. The caller
 * supplies the list through setDataList and moves the highlight with setSelectIndex. A tap on a
 * cell reports its position to the registered OnPositionClickListener and rebinds every row. Each
 * bind sets the cell's text, its area id tag and its background from selectIndex.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class DeskTypeSimpleAdapter extends RecyclerView.Adapter<DeskTypeSimpleAdapter.MyViewHolder> {

    private Context mContext;
    List<DeskAreaModel> dataList;
    /**
     * Size captured when setDataList runs and returned by getItemCount, so later changes to the
     * same list object show only after setDataList is called again.
     */
    int count;
    /**
     * Position of the highlighted row; it starts at 0, the row that shows the total label.
     */
    private int selectIndex = 0;

    private OnPositionClickListener onPositionClickListener;

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

    public DeskTypeSimpleAdapter(Context context) {
        this.mContext = context;
    }

    public void setDataList(List<DeskAreaModel> areaList) {
        dataList = areaList;
        count = dataList == null ? 0 : dataList.size();
        notifyDataSetChanged();
    }

    public void setSelectIndex(int index) {
        // Skipping an unchanged index avoids rebinding every row for nothing.
        if (this.selectIndex == index)
            return;
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    public void setOnPositionClickListener(OnPositionClickListener positionClickListener) {
        this.onPositionClickListener = positionClickListener;
    }

    @Override
    public DeskTypeSimpleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_desk_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeskTypeSimpleAdapter.MyViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return count;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView areaNameTv;
        /**
         * Adapter position set in onBindViewHolder just before update; the click listener reports
         * this value.
         */
        int index;

        public MyViewHolder(View v) {
            super(v);
            areaNameTv = v.findViewById(R.id.tvDeskArea);
            areaNameTv.setOnClickListener(onPositionClick);
        }

        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositionClickListener != null) {
                    onPositionClickListener.onPositionClick(index);
                    // Rebinding runs only when a listener is set, and selectIndex is not changed
                    // here, so the highlight moves only if the listener calls setSelectIndex.
                    notifyDataSetChanged();
                }
            }
        };


        void update() {
            // Row 0 shows a fixed label instead of an area name, yet its tag still takes the area
            // id of the first list element.
            if (index == 0) {
                areaNameTv.setText(I18nUtils.getString(R.string.reserve_desk_total));
            } else
                areaNameTv.setText(dataList.get(index).getAreaName());
            areaNameTv.setTag(dataList.get(index).getAreaId());

            if (selectIndex == index) {
                areaNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.orange_hign_blue));
            } else {
                areaNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.tran));
            }
        }
    }

}
