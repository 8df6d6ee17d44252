/*
 * A refresh header for SmartRefreshLayout that builds its row in code: a 20dp progress image, a
 * 20dp blank spacer and a text label, centered, with a height of at least 60dp. On the pull-down
 * and refreshing states it shows a loading label and makes the spinner visible. It runs the
 * progress drawable from onStartAnimator until onFinish. onFinish stops the drawable, sets a
 * success or failure label, and returns the delay the layout waits before it springs back. The
 * color, initialization, moving, release and horizontal-drag callbacks are empty, so drag progress
 * and theme colors have no effect on this header.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * 经典下拉头部
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;
    private TextView mHeaderText;

    public ClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mProgressDrawable = new ProgressDrawable();
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        addView(mProgressView, SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        // This is a plain blank view that only adds horizontal space between the spinner and the
        // label.
        addView(new View(context), SmartUtil.dp2px(20), SmartUtil.dp2px(20));
        addView(mHeaderText, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setMinimumHeight(SmartUtil.dp2px(60));
        // The label color is set once here and setPrimaryColors ignores colors from the layout, so
        // the header keeps this color under any theme.
        mHeaderText.setTextColor(getResources().getColor(R.color.color_c11));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // SmartRefreshLayout's Translate style moves the header together with the content while
        // the user pulls.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mProgressDrawable.start();

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressDrawable.stop();
        if (success) {
            mHeaderText.setText(I18nUtils.getString(R.string.jia_zai_wan_cheng_2));
        } else {
            mHeaderText.setText(I18nUtils.getString(R.string.jia_zai_shi_bai));
        }
        //延迟300毫秒之后再弹回
        return 300;
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout that this header takes no horizontal drags, which is
        // why onHorizontalDrag is empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these two states change the header. Other states, including release and finish,
        // leave the label and the spinner as they were.
        switch (newState) {
            case PullDownToRefresh:

                mHeaderText.setText(I18nUtils.getString(R.string.zheng_zai_jia_zai));
                mProgressView.setVisibility(VISIBLE);
                break;
            case Refreshing:
                mHeaderText.setText(I18nUtils.getString(R.string.zheng_zai_jia_zai));
                mProgressView.setVisibility(VISIBLE);

                break;
        }
    }


}
