/*
 * Lists cart actions as clickable rows, each showing a model's text and left icon and drawn at
 * reduced opacity when the action is disabled. The adapter and its holders share dataList: holders
 * read it at the position stored when bound, so replacing the list through setDataList, or calling
 * a notify method after changing it, keeps rows current. A tap passes the row's index and this
 * adapter to the listener.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.CartActionModel;

import java.util.List;

public class CartActionAdapter extends RecyclerView.Adapter<CartActionAdapter.MyActionViewHolder> {
    List<CartActionModel> dataList;

    /**
     * -1 means no selection; callers read it back through getSelectIndex, and setting it redraws
     * every row.
     */
    private int selectIndex = -1;

    public void setDataList(List<CartActionModel> dataList)
    {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<CartActionModel> getDataList() {
        return dataList;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public MyActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_cart_action, parent, false);
        return new MyActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyActionViewHolder holder, int position) {
        // The index must be stored before update, which reads dataList at that index and which the
        // click handler reports.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before data arrives.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public class MyActionViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyActionViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked when tapped, so the listener can be set or replaced after rows are
                    // created.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, CartActionAdapter.this);
                    }
                }
            });
        }
        int index;

        void update()
        {
            CartActionModel m = dataList.get(index);
            textView.setText(m.text);
            textView.setCompoundDrawablesWithIntrinsicBounds(m.icon, 0, 0, 0);
            // The tag holds the row index so code holding only the TextView can recover its
            // position.
            textView.setTag(Integer.valueOf(index));
            // Disabled actions draw at 0.6 alpha but still accept taps; enabled ones draw at full
            // opacity.
            itemView.setAlpha(m.enable ? 1 : 0.6f);
        }
    }

}
