/*
 * A horizontal row showing a title, a value and two action labels, inflated into this
 * LinearLayout. The constructor fixes the orientation and vertical centring, inflates the layout,
 * and then initView applies each styled attribute (text, colour, bold flag, trailing icon and
 * background) to its label. The setters change the title and value texts and attach click
 * listeners. setEnabled switches all four labels together; disabling also hides both actions and
 * removes every icon. rightActionSelected sets the selected state, which a colour state list from
 * the attributes can react to.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.R;

/**
 * 左右title 右+分割线+两个右边action
 */
public class TitleValueView extends LinearLayout {
    TextView titleTv, valueTv, rightActionTv,endActionTv;
    boolean isExpand = false;
    View rootView;

    public TitleValueView(Context context) {
        this(context, null);
    }

    public TitleValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this as root adds the layout's children straight into this row, so
        // rootView is this view itself.
        rootView = View.inflate(getContext(), R.layout.view_title_value_layout, this);
        initView(attrs);
    }


    void initView(AttributeSet attrs) {

        titleTv = rootView.findViewById(R.id.titleTv);
        valueTv = rootView.findViewById(R.id.valueTv);
        rightActionTv = rootView.findViewById(R.id.rightActionTv);
        endActionTv = rootView.findViewById(R.id.endActionTv);

        // Uses whatever attrs the constructor received; with null, every read below returns its
        // default.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TitleValueView);

        titleTv.setText(ta.getText(R.styleable.TitleValueView_tvv_title));
        titleTv.setTextColor(ta.getColor(R.styleable.TitleValueView_tvv_titleColor, getResources().getColor(R.color.gray_80)));

        boolean isTitleBold = ta.getBoolean(R.styleable.TitleValueView_tvv_titleBold, false);
        titleTv.setTypeface(Typeface.defaultFromStyle(isTitleBold ? Typeface.BOLD : Typeface.NORMAL));

        int leftIcon = ta.getResourceId(R.styleable.TitleValueView_tvv_title_icon, 0);
        // The icon id goes into the right slot of (left, top, right, bottom), so it is drawn after
        // the title text; 0 means no icon.
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, leftIcon, 0);


        valueTv.setText(ta.getText(R.styleable.TitleValueView_tvv_value));
        valueTv.setTextColor(ta.getColor(R.styleable.TitleValueView_tvv_valueColor, getResources().getColor(R.color.gray_80)));

        boolean isValueBold = ta.getBoolean(R.styleable.TitleValueView_tvv_valueBold, false);
        valueTv.setTypeface(Typeface.defaultFromStyle(isValueBold ? Typeface.BOLD : Typeface.NORMAL));

        rightActionTv.setText(ta.getText(R.styleable.TitleValueView_tvv_rightText));

        int rightIcon = ta.getResourceId(R.styleable.TitleValueView_tvv_rightIcon, 0);
        rightActionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);

        int rightBg = ta.getResourceId(R.styleable.TitleValueView_tvv_rightBg, 0);
        // A resource id of 0 clears the background instead of keeping the layout's one; the same
        // applies to endBg below.
        rightActionTv.setBackgroundResource(rightBg);

        // A colour list attribute takes priority. Only without it is tvv_rightTextColor used,
        // falling back to color_333. A list lets the text follow the selected and enabled states.
        ColorStateList colorStateList = ta.getColorStateList(R.styleable.TitleValueView_tvv_rightTextColorList);
        if (colorStateList != null) {
            rightActionTv.setTextColor(colorStateList);
        } else {
            rightActionTv.setTextColor(ta.getColor(R.styleable.TitleValueView_tvv_rightTextColor, FyRes.INSTANCE.getColor(R.color.color_333)));
        }


        endActionTv.setText(ta.getText(R.styleable.TitleValueView_tvv_endText));

        int endIcon = ta.getResourceId(R.styleable.TitleValueView_tvv_endIcon, 0);
        endActionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, endIcon, 0);

        int endBg = ta.getResourceId(R.styleable.TitleValueView_tvv_endBg, 0);
        endActionTv.setBackgroundResource(endBg);

        ColorStateList endColors = ta.getColorStateList(R.styleable.TitleValueView_tvv_endTextColorList);
        if (endColors != null) {
            endActionTv.setTextColor(endColors);
        } else {
            endActionTv.setTextColor(ta.getColor(R.styleable.TitleValueView_tvv_endTextColor, FyRes.INSTANCE.getColor(R.color.color_333)));
        }
        ta.recycle();
    }

    /**
     * Writes the title, not the value; the value label is set through setValue.
     */
    public void setText(String title) {
        titleTv.setText(title);
    }

    /**
     * Returns the title as a plain String, without any spans.
     */
    public String getText() {
        return titleTv.getText().toString();
    }

    public void setValue(CharSequence charSequence) {
        valueTv.setText(charSequence);
    }

    public void setValue(String value) {
        valueTv.setText(value);
    }

    public String getValue() {
        return valueTv.getText().toString();
    }

    /**
     * Sets the right action label's text, not the value.
     */
    public void setRigthValue(CharSequence charSequence) {
        rightActionTv.setText(charSequence);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both branches set the four labels' enabled state the same way. Only disabling hides the
        // actions and removes the icons, and enabling does not bring them back, so a caller who
        // re-enables the row must restore visibility and icons. The container's own enabled state
        // is left unchanged.
        if (enabled) {
            titleTv.setEnabled(true);
            valueTv.setEnabled(true);
            rightActionTv.setEnabled(true);
            endActionTv.setEnabled(true);
        } else {
            titleTv.setEnabled(false);
            valueTv.setEnabled(false);
            rightActionTv.setEnabled(false);
            endActionTv.setEnabled(false);
            // INVISIBLE keeps the actions' space, so the title and value do not shift when the row
            // is disabled.
            endActionTv.setVisibility(INVISIBLE);
            rightActionTv.setVisibility(INVISIBLE);
            valueTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rightActionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            endActionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void rightActionSelected(boolean sel) {
        // Only the selected flag changes; how that looks depends on the colour state list or
        // background given in the attributes.
        rightActionTv.setSelected(sel);
    }

    public void setTitleClickListener(OnClickListener listener) {
        titleTv.setOnClickListener(listener);
    }

    public void setValueClickListener(OnClickListener listener) {
        valueTv.setOnClickListener(listener);
    }

    public void setRightActionClickListener(OnClickListener listener) {
        rightActionTv.setOnClickListener(listener);
    }

}
