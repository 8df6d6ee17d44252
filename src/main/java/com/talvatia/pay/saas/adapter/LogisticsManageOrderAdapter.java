/*
 * Lists logistics orders with one row highlighted as selected, showing each order's type label and
 * number, state, creation time and total. The selection lives in checkedIndex, which starts at 0
 * and changes through a row click or setCheckedIndex; either path redraws all rows so that only
 * the matching position is drawn selected. Clicks pass through an internal listener that updates
 * the selection before forwarding to the caller's listener.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class LogisticsManageOrderAdapter extends BaseAdapter<LogisticsManageOrderModel> {

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Redraws every row so both the old and the new selected rows update; an index outside the
     * list leaves no row drawn as selected.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    public int checkedIndex;

    private Context context;

    public void setOutOnItemClickListener(BaseAdapter.OnItemClickListener outOnItemClickListener) {
        this.outOnItemClickListener = outOnItemClickListener;
    }

    /**
     * Optional caller listener, read at click time, so it can be set or replaced after
     * construction.
     */
    public BaseAdapter.OnItemClickListener<LogisticsManageOrderModel> outOnItemClickListener;
    public BaseAdapter.OnItemClickListener<LogisticsManageOrderModel> innerOnItemClickListener;
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138"); //价格是否显示

    public LogisticsManageOrderAdapter(Context mContext, List<LogisticsManageOrderModel> data, int layoutId) {
        super(data, layoutId);
        this.context = mContext;
        this.checkedIndex = 0;
        // Registered with the base adapter in place of the caller's listener, so the selection
        // updates on every click even when outOnItemClickListener is null; the caller is notified
        // after the redraw is requested.
        innerOnItemClickListener = new BaseAdapter.OnItemClickListener<LogisticsManageOrderModel>() {
            @Override
            public void onItemClick(int position, View view, LogisticsManageOrderModel data) {
                checkedIndex = position;
                notifyDataSetChanged();

                if (outOnItemClickListener != null) {
                    outOnItemClickListener.onItemClick(position, view, data);
                }
            }
        };
        this.setOnItemClick(innerOnItemClickListener);

    }

    @Override
    protected void bindItemView(int position, BaseHolder<LogisticsManageOrderModel> holder, LogisticsManageOrderModel model) {
        TextView stateTv = (TextView) holder.getView(R.id.stateTv);
        TextView nameTv = (TextView) holder.getView(R.id.nameTv);
        TextView timeTv = (TextView) holder.getView(R.id.timeTv);
        TextView totalAmtTv = (TextView) holder.getView(R.id.totalAmtTv);

        // An orderType outside these four sets no name text on this row.
        switch (model.orderType) {
            case "01":
                nameTv.setText(LanguageUtils.getString(R.string.stock_in_stock) + ":" + model.orderNo);
                break;
            case "03":
                nameTv.setText(LanguageUtils.getString(R.string.stock_shift_stock) + ":" + model.orderNo);
                break;
            case "02":
                nameTv.setText(LanguageUtils.getString(R.string.stock_return_stock) + ":" + model.orderNo);
                break;
            case "05":
                nameTv.setText(LanguageUtils.getString(R.string.stock_book_stock) + ":" + model.orderNo);
                break;
        }
        stateTv.setText(model.getOrderStateTxt());
        timeTv.setText(model.crtTm);
        // White is set first, so on unselected rows a null state or a state code that
        // setStatusTvColor does not list stays white.
        stateTv.setTextColor(ContextCompat.getColor(stateTv.getContext(), R.color.white));

        // The selected row forces all texts to white and sets the item's selected state;
        // unselected rows get black or gray text and a state-based color.
        if (checkedIndex == position) {//如果是当前选中
            holder.itemView.setSelected(true);

            nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            totalAmtTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            timeTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            stateTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));

        } else {//如果不是选中
            holder.itemView.setSelected(false);
            totalAmtTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.black));
            timeTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.gray_60));
            nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.black));

            setStatusTvColor(model.orderState, stateTv);

        }

        totalAmtTv.setText(model.getTotalAmtTxt());
        totalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);

    }

    /**
     * Maps each listed state code to orange, gray or black text; a null argument returns without
     * changing anything.
     */
    private void setStatusTvColor(String orderStatus, TextView statusTv) {
        if (null == orderStatus || null == statusTv){
            return;
        }
        switch (orderStatus){
            case "01":
            case "02":
            case "11":
            case "12":
            case "17":
            case "15":
            case "19":
            case "20":
            case "07":
            case "22":
                statusTv.setTextColor(ContextCompat.getColor(statusTv.getContext(), R.color.orange_hign));
                break;
            case "03":
            case "05":
            case "10":
            case "06":
            case "09":
            case "14":
            case "18":
                statusTv.setTextColor(ContextCompat.getColor(statusTv.getContext(), R.color.gray_80));
                break;
            case "04":
            case "08":
            case "13":
                statusTv.setTextColor(ContextCompat.getColor(statusTv.getContext(), R.color.black));

                break;
        }
    }

}
