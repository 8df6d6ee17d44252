/*
 * A labelled row view that inflates a title, content text, divider and action button into itself.
 * It sets the title and the button's visibility from XML attributes, and has setters that a parent
 * such as CustomerInfoFrom calls to fill the content, change the title or attach a click handler
 * to the button.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

public class CustomerFromItem extends LinearLayout {
    private View rootView;
    private TextView titleTv, contentTv;
    private TextView rechargeBtn;
    private View line;
    private String title = "";
    private boolean isHideBtn = false;
    private Context mContext;

    public CustomerFromItem(Context context) {
        this(context, null);
    }

    public CustomerFromItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerFromItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this view as root attaches the layout's children to this LinearLayout and
        // returns this view, so later rootView lookups search this view's own tree.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_from_item, this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomerFromItem, 0, defStyleAttr);
        // 索引 1 为标题，索引 0 为是否隐藏按钮
        title = ta.getString(1);
        // A missing title attribute gives null, so initView keeps the layout's own title text. A
        // missing hide attribute defaults to true, so the button shows only when the XML sets it
        // to false.
        isHideBtn = ta.getBoolean(0, true);
        initView();
    }

    private void initView() {
        titleTv = (TextView) rootView.findViewById(R.id.titleTv);
        contentTv = (TextView) rootView.findViewById(R.id.contentTv);
        line = rootView.findViewById(R.id.line);
        rechargeBtn = (TextView) rootView.findViewById(R.id.rechargeBtn);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
        rechargeBtn.setVisibility(isHideBtn ? GONE : VISIBLE);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * 设置点击事件
     *
     * @param clickListener
     */
    public void setBtnClick(OnClickListener clickListener) {
        if (rechargeBtn != null) {
            rechargeBtn.setOnClickListener(clickListener);
        }
    }

    /**
     * 填充内容
     *
     * @param content
     */
    public void setContextTxt(String content) {
        if (contentTv != null) {
            contentTv.setText(content);
        }
    }
}
