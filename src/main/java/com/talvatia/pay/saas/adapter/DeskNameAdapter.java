/*
 * Binds a list of desk models to grid items that show the desk name, an order amount and a seat
 * count. onBindViewHolder highlights any model found in selectList and passes item clicks to the
 * OnItemClickListener together with the adapter itself. getSelectList returns the same list that
 * binding checks, so a caller can change the selection through it and then call a notify method to
 * redraw.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class DeskNameAdapter extends RecyclerView.Adapter<DeskNameAdapter.DeskNameViewHolder> {
    /**
     * May be null, and getItemCount then reports zero rows. setDataList keeps the caller's list
     * reference, so later edits to that list show only after a notify call.
     */
    List<DeskInfoModel> dataList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Selection is tested with List.contains, which compares by equals. It changes only through
     * the list returned by getSelectList.
     */
    private List<DeskInfoModel> selectList = new ArrayList<>();
    private boolean needShowMoney = true;

    public DeskNameAdapter(Context context, List<DeskInfoModel> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * Only stores the flag; items already bound keep their amount visibility until they are
     * rebound.
     */
    public void setNeedShowMoney(boolean isNeed) {
        this.needShowMoney = isNeed;
    }

    public List<DeskInfoModel> getSelectList() {
        return selectList;
    }

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DeskNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desk_name, parent, false);

        return new DeskNameViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull DeskNameViewHolder holder, final int position) {
        DeskInfoModel model = dataList.get(position);
        holder.deskNameTv.setText(model.getTableNm());
        // State "00" hides the amount, and so does turning money display off. For state "00" the else
        // branch sets the model's current seat number to 0. Binding therefore changes the data,
        // not just the view.
        if (needShowMoney && !model.getTableState().equals("00")) {
            holder.moneyTv.setVisibility(View.VISIBLE);
            holder.moneyTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderAmt()));
        } else {
            if (model.getTableState().equals("00")) model.setCurSeatNum(0L);
            holder.moneyTv.setVisibility(View.GONE);
        }
        // Shows getSeatNum, not the current seat number reset above, followed by the unit
        // resource.
        holder.accountTv.setText(model.getSeatNum() + I18nUtils.getString(R.string.ren_zhuo));

        // Selected items get white text and the bg_new_desk_info3 background. Each branch sets all
        // three colors and the background, so a recycled holder carries nothing over from its last
        // row.
        if (selectList.contains(model)) {
            holder.deskNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.accountTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.moneyTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.itemView.setBackgroundResource(R.drawable.bg_new_desk_info3);
        } else {
            holder.deskNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12));
            holder.accountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c12));
            holder.moneyTv.setTextColor(mContext.getResources().getColor(R.color.color_c11));
            holder.itemView.setBackgroundResource(R.drawable.bg_new_desk_info);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position captured at bind time. A null listener makes the
                // click a no-op.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, DeskNameAdapter.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class DeskNameViewHolder extends RecyclerView.ViewHolder {
        private TextView deskNameTv, moneyTv, accountTv;

        public DeskNameViewHolder(@NonNull View inflate) {
            super(inflate);
            deskNameTv = inflate.findViewById(R.id.deskNameTv);
            moneyTv = inflate.findViewById(R.id.moneyTv);
            accountTv = inflate.findViewById(R.id.accountTv);
        }
    }
}
