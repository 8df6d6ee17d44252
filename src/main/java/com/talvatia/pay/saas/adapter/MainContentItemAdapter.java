/*
 * Binds payment menu entries into list cells that are each a third of the screen wide, showing an
 * icon, a label and a background taken from the entry. Every cell logs its label on touch without
 * consuming the event.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.MainContentPayMenuModel;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;

public class MainContentItemAdapter extends BaseRecyclerAdapter {

    public MainContentItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getRootViewLayoutId(int pos) {
        return R.layout.item_main_content_bottom_rv;
    }

    @Override
    protected BaseRecyclerAdapter.MyViewHolder newViewHolder(View view, int pos) {

        return new Holder(view);


    }

    @Override
    protected void initViewHolder(BaseRecyclerAdapter.MyViewHolder myHolder, int pos, Object object) {
        final Holder holder = (Holder) myHolder;
        final MainContentPayMenuModel model = (MainContentPayMenuModel) object;
        // value must hold an Integer drawable resource id; any other type fails the cast with a
        // ClassCastException.
        holder.img.setImageResource((Integer) model.value);
        holder.nameTv.setText(model.key);
        holder.itemRootView.setBackgroundResource(model.bgColor);

        // Returning false leaves the touch unconsumed, so the view's click and press handling
        // still run after the log.
        holder.itemRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                XLog.i("  触摸的 支付方式  " + model.key);
                return false;
            }
        });


    }

    private class Holder extends BaseRecyclerAdapter.MyViewHolder {
        ImageView img;
        TextView nameTv;
        View itemRootView;

        public Holder(View view) {
            super(view);

        }

        @Override
        protected void initView() {
            img = (ImageView) findViewById(R.id.img);
            nameTv = (TextView) findViewById(R.id.nameTv);
            itemRootView = findViewById(R.id.itemRootView);
            DisplayMetrics outMetrics = getRootView().getResources().getDisplayMetrics();
            // 每项宽度为屏幕宽度的三分之一
            RecyclerView.LayoutParams param = new RecyclerView.LayoutParams((int)(outMetrics.widthPixels/3.0f), RecyclerView.LayoutParams.WRAP_CONTENT);
            getRootView().setLayoutParams(param);

        }
    }
}
