/*
 * RecyclerView adapter for payment types with two row layouts, chosen by the constructor flag: a
 * full row with icon and check mark, or a text-only row. Each holder looks up its model in
 * dataList by the index set at bind time. A click reports the index and the adapter to
 * OnItemClickListener and then redraws every row, so check state that the listener changes on the
 * models becomes visible.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.utils.AppResourceUtils;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.BaseHolder>  {

    /**
     * Kept by reference, not copied; null shows zero rows.
     */
    List<PayTypeModel> dataList;
    private boolean showCheck=true;
    private OnItemClickListener onItemClickListener;
   /**
    * Fixed at construction, and onCreateViewHolder ignores viewType, so every row in one adapter
    * uses the same layout.
    */
   private boolean isFastCashier=false;

    public PayTypeAdapter() {
    }
    public PayTypeAdapter(boolean isFastCashier) {
        this.isFastCashier=isFastCashier;
    }

    public void setDataList(List<PayTypeModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the change shows on the next bind.
     */
    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder baseHolder;
        if(isFastCashier){
            View rootView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_cashier_pay_type, parent, false);
            baseHolder = new FastCashireHolder(rootView);
        }else {
            View rootView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_type, parent, false);
            baseHolder =  new MyViewHolder(rootView);

        }
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The index must be set before update, because update reads dataList.get(index).
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList ==null?0: dataList.size();
    }

    public class BaseHolder extends RecyclerView.ViewHolder {
        protected int index;
        protected PayTypeModel model;

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected void update() {
            // Subclasses call this first, so model is current before they read it.
            model = dataList.get(index);
        }
    }


    public class MyViewHolder  extends BaseHolder{
        View rootView;
        ImageView selectIv;
        ImageView payImgIv;
        TextView payTypeNmTv;
        View mView;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mView = itemView.findViewById(R.id.itemView);
            payImgIv = itemView.findViewById(R.id.payImgIv);
            selectIv = itemView.findViewById(R.id.selectIv);
            payTypeNmTv = itemView.findViewById(R.id.payTypeNmTv);
            // Registered once per holder; index is read at click time, so the click reports
            // whichever row the holder is currently bound to.
            rootView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        protected void update() {
            super.update();

            String payTypeMsg = model.getPayName();
            payTypeNmTv.setText(payTypeMsg);
            payImgIv.setImageResource(AppResourceUtils.getPayTypeIcon(model));

            selectIv.setTag(index);
            rootView.setSelected(model.check);
            selectIv.setSelected(model.check);

            // Disabling the row keeps taps on it from reaching the click listener.
            rootView.setEnabled(model.isClickEnable);
            // With the check mark on, it is shown for clickable rows and for rows that are checked
            // and have a discount even when not clickable; otherwise INVISIBLE keeps its space.
            // GONE removes it entirely when showCheck is false.
            if (showCheck) {
                if (model.isClickEnable) {
                    selectIv.setVisibility(View.VISIBLE);
                } else if(model.check && model.hasDiscount()) {
                    selectIv.setVisibility(View.VISIBLE);
                }else{
                    selectIv.setVisibility(View.INVISIBLE);
                }
            } else {
                selectIv.setVisibility(View.GONE);
            }
        }
    }
    public class FastCashireHolder  extends BaseHolder{

        TextView textView;
        public FastCashireHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txtTv);
        }

        @Override
        protected void update() {
            super.update();
            textView.setText(model.getPayName());
            // A new listener is attached on every bind and replaces the previous one on the same
            // view.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

}
