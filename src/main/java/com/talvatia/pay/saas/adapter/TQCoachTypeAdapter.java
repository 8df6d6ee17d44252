/*
 * Draws a row of category tabs backed by ProductModel entries, each a checkbox labelled with the
 * goods name. setDataList caches the item count and redraws, and setSelectIndex marks one tab but
 * redraws only when the index changes. Tapping a tab checks it at once and reports its position,
 * read from the checkbox tag, to the OnProductTypeClickListener. The caller confirms the choice by
 * calling setSelectIndex.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class TQCoachTypeAdapter extends RecyclerView.Adapter<TQCoachTypeAdapter.MyViewHolder> {

    /**
     * -1 means no tab is selected, so no tab is checked or underlined until a caller picks one.
     */
    private int selectIndex = -1;
    private int selectSubIndex = -1;
    private int rowCount = 8;
    private Context mContext;
    private OnProductTypeClickListener onPositionClickListener;
    private LinearLayoutManager subTypeLayoutManager;

    private boolean showSubType;
    private int senceType;
    public TQCoachTypeAdapter() {
        showSubType = false;
    }
    public TQCoachTypeAdapter(int senceType, boolean showSubType) {
        this.senceType = senceType;
        this.showSubType = showSubType;
    }




    public void setDataList(List<ProductModel> dataList) {
        this.dataList = dataList;
        // The size is cached here and returned by getItemCount, so changing the list in place
        // without calling setDataList again leaves the count stale.
        count = dataList == null ? 0 : dataList.size();
        notifyDataSetChanged();
    }

    List<ProductModel> dataList;

    public List<ProductModel> getDataList() {
        return dataList;
    }

    int count;

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }


    public void setSelectIndex(int selectIndex) {
        // An unchanged index returns early, avoiding a full redraw.
        if (this.selectIndex == selectIndex) {
            return;
        }
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return this.selectIndex;
    }

    public void setOnPositionClickListener(OnProductTypeClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_type_tq, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox topBtn;

        View line,lineRight;

        TextView topCountTv;



        int index;

        public MyViewHolder(View itemView) {
            super(itemView);
            topBtn = itemView.findViewById(R.id.topBtn);
            topBtn.setOnClickListener(onPositionClick);
            line = itemView.findViewById(R.id.line);
            lineRight = itemView.findViewById(R.id.line_right);
            topCountTv = itemView.findViewById(R.id.topCountTv);
        }


        View.OnClickListener onPositionClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CheckBox)view).setChecked(true);
                // The box is checked before the callback, but its state is repainted from
                // selectIndex on the next bind, so a tap not confirmed through setSelectIndex
                // reverts then. The tag holds the position written by showText.
                if (onPositionClickListener != null && view != null && view.getTag() != null) {
                    int value = (int)view.getTag();
                    onPositionClickListener.onProductTypeClick(value);
                }
            }
        };




        void update() {
            showText(index,topBtn,topCountTv);
            ProductModel type = dataList.get(index);
        }

        private void showText(int index, CheckBox view, TextView numView) {
            // Positions past the list end are ignored, leaving the row's old text and tag.
            if (index >= dataList.size()) {
                return;
            }
            ProductModel type = dataList.get(index);
            view.setText(type.getGoodsName());
            // Storing the position in the tag lets the one click listener per holder know which
            // tab was hit after recycling.
            view.setTag(index);
            view.setChecked(selectIndex == index);
            // The underline marks only the selected tab; the right divider is hidden on the last
            // tab, so a list of 3 shows dividers after tabs 0 and 1 only.
            line.setVisibility(selectIndex == index ? View.VISIBLE : View.INVISIBLE);
            lineRight.setVisibility(index == dataList.size() -1?View.GONE : View.VISIBLE);
        }





        /**
         * Shows a type's product count only when the local config enables it. Counts above 0 and
         * below 100 are formatted by StringHelp, while 100 or more shows "•••". Zero, a negative
         * count or a disabled setting hides the view.
         */
        public void checkShowCount(ProductTypeModel type, TextView view) {
            if (SSAppConfig.getLocalConfig().isTypeProductCount()) {
                if (type.getProductCount() > 0) {
                    view.setText(type.getProductCount() < 100 ? StringHelp.formatDoubleCount(type.getProductCount()) : "•••");
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }


    public interface OnProductTypeClickListener {
        void onProductTypeClick(int position);
        void onSubTypeClick(int position, int sunPosition, ProductTypeModel type);
    }

}
