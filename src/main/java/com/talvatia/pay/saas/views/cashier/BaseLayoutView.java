/*
 * Abstract ConstraintLayout base for cashier views. It keeps a BaseActivity reference that callers
 * hand in through setActivity, and a business-type flag that starts at VIEW_BUSI_TYPE_NONE. Its
 * update and init hooks are empty, so they only do work where a subclass overrides them.
 */
package com.talvatia.pay.saas.views.cashier;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.activity.BaseActivity;

public abstract class BaseLayoutView extends ConstraintLayout {
    //简单状态
    public static final int VIEW_BUSI_TYPE_LIGHT = 1;
    //繁重状态
    public static final int VIEW_BUSI_TYPE_HEAVY = 2;
    //无状态
    public static final int VIEW_BUSI_TYPE_NONE = 0;

    public BaseLayoutView(Context context) {
        super(context);
    }

    public BaseLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Stays null until setActivity is called, so subclass code must not read it earlier.
     */
    protected BaseActivity activity;

    public void updateConfig() {

    }

    /**
     * Holds one of the VIEW_BUSI_TYPE constants; nothing in this class changes it from 0.
     */
    protected int viewBusiType = VIEW_BUSI_TYPE_NONE;


    public void initView() {
    }

    protected void initLightView() {


    }

    protected void initHeavyView() {

    }


}
