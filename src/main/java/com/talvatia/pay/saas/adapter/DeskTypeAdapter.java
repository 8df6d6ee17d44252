/*
 * Shows desk areas as checkable tabs, with up to two areas per item, one on top and one at the
 * bottom. layerType sets how a row position maps to data indices: type 0 shows area i alone, type
 * 1 pairs area i with area i + rowCount, and type 2 pairs areas 2i and 2i + 1. setDataList
 * computes the row count from the current layerType and rowCount, so those setters must run before
 * it. selectIndex holds a data index, not a row position. A tap stores the tapped area's index,
 * rebinds everything and reports that index to OnPositionClickListener.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.DeskAreaModel;

import java.util.List;

public class DeskTypeAdapter extends RecyclerView.Adapter<DeskTypeAdapter.MyViewHolder> {

    private int layerType;//0、全部 1、竖向 2、横向

    List<DeskAreaModel> dataList;
    /**
     * Row count returned by getItemCount. It is recomputed only in setDataList, so changing
     * layerType or rowCount later does not update it.
     */
    int count;
    /**
     * Index into dataList of the selected area; -1 means no area is selected.
     */
    private int selectIndex = -1;
    /**
     * Number of rows in vertical mode, and also the offset from a top area to its bottom partner.
     */
    private int rowCount = 8;//竖向展示个数

    public void setDataList(List<DeskAreaModel> dataList) {
        this.dataList = dataList;
        count = dataList == null ? 0 : dataList.size();
        switch (layerType) {
            // In vertical mode the row count is rowCount, or the data size when that is smaller.
            // The row at index i shows area i on top and area i + rowCount below.
            case 1:
                // For example, 11 areas with rowCount 8 give 8 rows: rows 0 to 2 show areas 8 to
                // 10 at the bottom, and rows 3 to 7 hide the bottom.
                count = Math.min(rowCount, count);
                break;
            // Horizontal mode rounds an odd count up to even and halves it: 5 areas become 6 and
            // then 3 rows, and the last row has no bottom area.
            case 2:
                count = count % 2 == 0 ? count : count + 1;
                count = count / 2;
                break;
        }
        notifyDataSetChanged();
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public void setSelectIndex(int selectIndex) {
        // Skips the full rebind when the selection has not changed.
        if (this.selectIndex == selectIndex) return;
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    private OnPositionClickListener onPositionClickListener;

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_type, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.index = position;
        holder.update();
    }


    @Override
    public int getItemCount() {
        return count;
    }


    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        int index;
        CheckBox topBtn, bottomBtn;
        TextView topCountTv, bottomCountTv, bottomBgTv;

        /**
         * The tag is the data index stored by showText. Checking the box at once gives immediate
         * feedback, and the full rebind then unchecks the previously selected area in whatever row
         * holds it.
         */
        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                checkBox.setChecked(true);
                selectIndex = (Integer) v.getTag();
                notifyDataSetChanged();
                if (onPositionClickListener != null)
                    onPositionClickListener.onPositionClick((Integer) v.getTag());

            }
        };

        public MyViewHolder(@NonNull View inflate) {
            super(inflate);
            topBtn = inflate.findViewById(R.id.topBtn);
            bottomBtn = inflate.findViewById(R.id.bottomBtn);
            topBtn.setOnClickListener(onPositionClick);
            bottomBtn.setOnClickListener(onPositionClick);
            topCountTv = inflate.findViewById(R.id.topCountTv);
            bottomCountTv = inflate.findViewById(R.id.bottomCountTv);
            bottomBgTv = inflate.findViewById(R.id.bottomBgTv);
        }

        void update() {
            switch (layerType) {
                case 0:
                    hiddeBottom();
                    showText(index, topBtn, topCountTv, bottomBgTv);
                    break;
                case 1:
                    //竖向
                    showText(index, topBtn, topCountTv, bottomBgTv);
                    // With rowCount 8, row 2 shows area 2 on top and area 10 at the bottom when
                    // the list has more than 10 areas.
                    int nextIndex = index + rowCount;
                    if (nextIndex < dataList.size()) {
                        //显示底部文本
                        showText(nextIndex, bottomBtn, bottomCountTv, bottomBgTv);
                    } else {
                        hiddeBottom();
                    }
                    break;
                case 2:
                    //横向布局
                    nextIndex = index * 2;
                    showText(nextIndex, topBtn, topCountTv, bottomBgTv);

                    //显示底部文本
                    nextIndex++;
                    if (nextIndex < dataList.size()) {
                        showText(nextIndex, bottomBtn, bottomCountTv, bottomBgTv);
                    } else {
                        hiddeBottom();
                    }
                    break;
            }
        }

        private void showText(int pos, CheckBox checkBox,TextView deskCountTv, TextView bottomBgTv) {
            DeskAreaModel dataBean = dataList.get(pos);
            checkBox.setText(dataBean.getAreaName());
            checkBox.setTag(pos);
            // The selected area is checked, gets text size 16 and shows bottomBgTv. Other areas
            // get size 14 with bottomBgTv gone.
            checkBox.setChecked(selectIndex == pos);
            checkBox.setVisibility(View.VISIBLE);
            checkShowCount(dataBean, deskCountTv);
            if (selectIndex == pos) {
                bottomBgTv.setVisibility(View.VISIBLE);
                checkBox.setTextSize(16);
            } else {
                bottomBgTv.setVisibility(View.GONE);
                checkBox.setTextSize(14);
            }
        }

        /**
         * 桌位数量
         */
        public void checkShowCount(DeskAreaModel dataBean,TextView deskCountTv) {
            // The count shows only when the area has at least one desk and the terminal config's
            // isShowState is on.
            if (dataBean.getDeskCount() > 0 && SSAppConfig.getTermInfoConfig().isShowState()) {
                deskCountTv.setText(dataBean.getDeskCount() + "");
                deskCountTv.setVisibility(View.VISIBLE);
            } else {
                deskCountTv.setVisibility(View.GONE);
            }
        }
        private void hiddeBottom() {
            bottomCountTv.setVisibility(View.GONE);
            // The bottom button is made INVISIBLE, which keeps its space in the layout, while the
            // count text is removed with GONE.
            bottomBtn.setVisibility(View.INVISIBLE);
        }
    }

}
