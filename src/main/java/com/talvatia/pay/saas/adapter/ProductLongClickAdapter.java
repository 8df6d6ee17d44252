/*
 * Lists the actions offered on a product (per the class comment, on long press) as tappable text
 * rows in a RecyclerView. setList replaces the data and redraws everything, and must run before
 * RecyclerView asks for the item count. onCreateViewHolder inflates item_product_action and wraps
 * it in MyHoder. onBindViewHolder fills the text and installs a click handler that reports the
 * tapped row to the listener given through setOnItemClickListener.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductClickActionModel;

import java.util.List;

/**
 * @function:商品长按事件逻辑
 */
public class ProductLongClickAdapter extends RecyclerView.Adapter<ProductLongClickAdapter.MyHoder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<ProductClickActionModel> list;

    public ProductLongClickAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setList(List<ProductClickActionModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 设置监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取RecyclerView的Item的View
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_action, parent, false);
        MyHoder myHoder = new MyHoder(views);
        return myHoder;
    }

    @Override
    public void onBindViewHolder(MyHoder myHoder, int position) {
        ProductClickActionModel model = list.get(position);
        myHoder.txtTv.setText(model.text);
        // The background is reset to white on each bind, so a reused holder always starts from the
        // same colour whatever was done to it before.
        myHoder.txtTv.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // A new click listener replaces the old one on every bind, so a reused row reports its
        // current position.
        myHoder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one registered after binding
                // still receives clicks, and clicks are ignored while none is set.
                if (onItemClickListener != null) {
                    // position is the value captured when the row was bound, for example 2 for the
                    // third action.
                    onItemClickListener.onItemClick(position, ProductLongClickAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id identifies a slot rather than a particular action.
        return position;
    }

    public class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;

        public MyHoder(View view) {
            super(view);
            txtTv = view.findViewById(R.id.txtTv);
        }
    }
}
