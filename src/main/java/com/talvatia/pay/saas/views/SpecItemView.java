/*
 * Wraps one checkbox inflated from layout_spec_item_view and passes text, checked state, enabled
 * state and click listeners on to it.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;

/**
 * SpecItemView,规格的每一项
 */
public class SpecItemView extends LinearLayout {

    private View rootView;

    private CheckBox specItemCb;
    public SpecItemView(Context context) {
        this(context,null);
    }

    public SpecItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.layout_spec_item_view,this);
        specItemCb=rootView.findViewById(R.id.specItemCb);
    }

    public void setText(String text) {
        specItemCb.setText(text);
    }
    public void setText(SpannableString text) {
        specItemCb.setText(text);
    }



    public void setChecked(boolean isChecked) {
        specItemCb.setChecked(isChecked);
    }

    public void showTxt(){

    }


    /**
     * Keeps the checkbox's enabled state matched to this layout's.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        specItemCb.setEnabled(enabled);
    }

    public CheckBox getSpecItemCb() {
        return specItemCb;
    }

    /**
     * The listener is set on the checkbox instead of this layout, so it fires only for taps the
     * checkbox receives.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        specItemCb.setOnClickListener(l);
    }
}
