/*
 * A TextView that opens a dropdown list in a popup when clicked. The popup, its ListView and its
 * click handling are all built in onFinishInflate, so the adapter and item-click setters, showPop
 * and dismissPop all depend on the view having been inflated first. Clicking the view toggles the
 * popup, and clicking the popup's background dismisses it.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MyAdapter;

public class MySpinner extends AppCompatTextView implements View.OnClickListener {

    private Context mContext;

    private ListView popContentView;
    private MyAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;


    /**
     * 弹出的ListView显示在哪个控件下面
     */
    private CustomPopWindow mDropView;

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated without a parent, because it becomes the popup's content view rather than a
        // child of this view.
        LinearLayout popView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.spinner_content, null);
        popContentView = (ListView) popView.findViewById(R.id.spinner_content);
        mDropView = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(popView)
                .setFocusable(true)
                .enableBackgroundDark(true)
                .create();
        // A tap on the popup content outside the list items closes the dropdown.
        popView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        setOnClickListener(this);
        mDropView.getPopupWindow().update();

    }

    /**
     * 设置提示文字，即显示选择哪个字段
     *
     * @param hintText
     */
    public void setHint(String hintText) {
        // Writes the view's actual text rather than TextView's hint, so the prompt stays shown
        // until the caller replaces it.
        setText(hintText);
    }

    /**
     * 设置adapter，与ListView一样
     *
     * @param adapter
     */
    public void setAdapter(MyAdapter adapter) {
        // A null adapter is ignored, so any previously set adapter stays in place.
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        popContentView.setAdapter(adapter);
    }

    /**
     * 设置点击监听事件，与ListView一样
     *
     * @param onItemClickListener
     */
    public void setOnItemSelectedListener(AdapterView.OnItemClickListener onItemClickListener) {
        // A null listener is ignored rather than clearing the current one.
        if (onItemClickListener == null) {
            return;
        }
        this.onItemClickListener = onItemClickListener;
        popContentView.setOnItemClickListener(onItemClickListener);
    }

    public void dismissPop() {
        if (mDropView.getPopupWindow().isShowing()) {
            mDropView.dissmiss();
        }
    }

    public void showPop() {
        mDropView.showAsDropDown(this);
    }

    /**
     * Toggles the popup: it closes if it is already showing, and otherwise drops down under this
     * view.
     */
    @Override
    public void onClick(View v) {
        if (mDropView.getPopupWindow().isShowing()) {
            dismissPop();
        } else {
            showPop();
        }
    }

}
