/*
 * Builds three TextViews in code, stacked top to bottom as table, meal number and guests, and
 * hides them all at first. setModel passes each value through show, which puts the translated
 * label in front of the value or hides the line when the value is empty.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.translate.I18nUtils;

/**
 * How an order is eaten, in the order details: its table, its meal (pickup) number and the number
 * of guests, one line each; lines without a value are hidden.
 */
public class OrderDeskMealView extends LinearLayout {

    private final TextView deskTv;
    private final TextView mealCodeTv;
    private final TextView guestsTv;

    public OrderDeskMealView(Context context) {
        this(context, null);
    }

    public OrderDeskMealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDeskMealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Creation order sets the display order, because newLine appends each view to the end of
        // this layout.
        deskTv = newLine(context);
        mealCodeTv = newLine(context);
        guestsTv = newLine(context);
    }

    private TextView newLine(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(0xFF333333);
        // Converts 4dp to pixels for the screen's density, for example 8 px at density 2.0; the
        // cast truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        tv.setPadding(0, padding, 0, padding);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Each line stays hidden until setModel gives it a value.
        tv.setVisibility(GONE);
        return tv;
    }

    private static void show(TextView tv, String label, String value) {
        // Null and "" both hide the line, whatever the label is.
        if (TextUtils.isEmpty(value)) {
            tv.setVisibility(GONE);
        } else {
            // Label and value are joined with no separator, so any spacing must be part of the
            // label string.
            tv.setText(label + value);
            tv.setVisibility(VISIBLE);
        }
    }

    public void setModel(OrderModel orderModel) {
        // A null model hides all three lines.
        if (orderModel == null) {
            show(deskTv, "", null);
            show(mealCodeTv, "", null);
            show(guestsTv, "", null);
            return;
        }
        show(deskTv, I18nUtils.getString(R.string.zhuo_tai_b_1), orderModel.getDeskName());
        show(mealCodeTv, I18nUtils.getString(R.string.pai_hao_b), orderModel.getMealCodeStr());
        // A count of 0 or below becomes null and hides the line, while 3 shows as "3".
        show(guestsTv, I18nUtils.getString(R.string.ren_shu_b_3),
                orderModel.getGuestsCount() > 0 ? String.valueOf(orderModel.getGuestsCount()) : null);
    }
}
