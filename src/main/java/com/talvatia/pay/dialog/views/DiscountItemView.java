/*
 * Shows one toggle CheckBox per DiscountItemModel, placed in rows that wrap by measured label
 * width, and keeps track of which offers the user has selected. setItemList rebuilds the children
 * through update. Every box shares one click listener that finds its item from the view id,
 * updates selectList and selectDiscountType, refreshes the checked and enabled state through
 * updateCheckStatus, and then passes the selection to OnDiscountListener. Child index, view id
 * minus ID_START, and itemList index must stay equal, because every lookup depends on that match.
 */
package com.talvatia.pay.dialog.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.models.DiscountItemModel;
import com.talvatia.pay.dialog.utils.ViewHelps;

import java.util.ArrayList;
import java.util.List;

public class DiscountItemView extends ConstraintLayout {

    public static final int NO_DISCOUNT = -1;

    /**
     * Child ids are ID_START plus the item index, and onClick subtracts the literal 100, so the
     * two values must stay the same.
     */
    private static final int ID_START = 100;
    private Paint paint;
    private int maxItemWidth;
    private int maxWidth = 0;
    private int textSize;
    private List<DiscountItemModel> itemList;

    /**
     * Both flags are static, so they are shared by every instance, and they are never assigned
     * here; the multi-select branch and the type locking in updateCheckStatus therefore always
     * run.
     */
    private static boolean SIMPLE_DISCOUNT = true;
    private static boolean CHECKS_MORE = true;

    private List<DiscountItemModel> selectList = new ArrayList<>();
    /**
     * Holds the disType of the most recently checked item, and null when nothing is selected;
     * updateCheckStatus uses null to mean every box is enabled and unchecked.
     */
    private String selectDiscountType;
    private OnDiscountListener onDiscountListener;
    int marginLeftRight, paddingLeftRight;


    public DiscountItemView(Context context) {
        super(context);
        init();
    }

    public DiscountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        maxItemWidth = ViewHelps.dipToPx(100);
        textSize = ViewHelps.dipToPx(16);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        marginLeftRight = paddingLeftRight = ViewHelps.dipToPx(10);
    }

    public void setItemList(List<DiscountItemModel> itemList) {
        this.itemList = itemList;
        removeAllViews();
        update();
    }

    /**
     * Sets checked again for selected models that are still in itemList, matching them with
     * indexOf. The model does not override equals, so only the same instances match. Enabled state
     * is left as it is.
     */
    public void changeDiscountList() {
        for (DiscountItemModel model : selectList) {
            int pos = itemList.indexOf(model);
            if(pos>=0){
                CheckBox view = (CheckBox) getChildAt(pos);
                view.setChecked(true);
            }
        }
    }

    public void clearSelect(){
        // The listener is not told about this reset; updateCheckStatus then unchecks and enables
        // every box because selectDiscountType is null.
        selectList.clear();
        selectDiscountType = null;
        updateCheckStatus();
    }
    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    private View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A CheckBox switches its own checked state before onClick runs, so isChecked below
            // already shows the new state.
            int index = v.getId() - 100;
            DiscountItemModel model = itemList.get(index);
            CheckBox view = (CheckBox) getChildAt(index);
            if (CHECKS_MORE) {
                // 可以同时选多个
                if (view.isChecked()) {
                    selectList.add(model);
                    // After this, updateCheckStatus disables every item whose type differs. For
                    // example, checking a "02" item disables all "01" items until every "02" item
                    // is unchecked again.
                    selectDiscountType = model.getDisType();
                } else {
                    selectList.remove(model);
                    if (selectList.isEmpty()) {
                        selectDiscountType = null;
                    }
                }
                updateCheckStatus();
            } else {
                // 只能选一个
                if (selectList.size() != 0) {
                    // 把之前选的取消
                    for (DiscountItemModel model0 : selectList) {
                        int pos = itemList.indexOf(model0);
                        if (pos >= 0) {
                            CheckBox box0 = (CheckBox) getChildAt(pos);
                            box0.setChecked(false);
                        }
                    }
                    selectList.clear();
                }
                if (view.isChecked()) {
                    selectList.add(model);
                }
            }
            if (onDiscountListener != null) {
                // The listener receives the live selectList rather than a copy, so later clicks
                // change the list it holds; the list may be empty.
                onDiscountListener.onDiscountList(selectList);
            }
        }
    };


    /**
     * Builds one child per item. setItemList clears the boxes of an earlier list first, so a new
     * list of a different length or order is laid out again.
     */
    private void update() {
        if (getChildCount() > 0) {
            updateCheckStatus();
            return;
        }
        int count = itemList.size();
        int top = 0;
        int lastId = 0, lastTopId = 0;
        int h = ViewHelps.dipToPx(40);
        maxWidth = ViewHelps.dipToPx(400);
        // getLayoutParams must already be non-null, so the view needs layout params before
        // setItemList is called. Building also replaces any value given to setMaxWidth with 400dp.
        getLayoutParams().width = maxWidth;
        int width = 0;
        int left = 0;
        for (int index = 0; index < count; index++) {
            DiscountItemModel model = itemList.get(index);
            CheckBox discountItemView = new CheckBox(getContext());
            discountItemView.setTextColor(getResources().getColor(R.color.white));
            discountItemView.setBackgroundResource(R.drawable.discount_item_bg);
            discountItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            discountItemView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
            discountItemView.setId(ID_START + index);
            discountItemView.setButtonDrawable(android.R.color.transparent);
            discountItemView.setText(model.getDisName());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, h);

            // left counts the items already placed in the current row. The first item of a row is
            // tied to the parent's start, and either to the parent's top or below lastTopId; every
            // later item is chained to the end of the item before it and aligned to that item's
            // top.
            if (left == 0) {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                if (top == 0) {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                } else {
                    layoutParams.topToBottom = lastTopId;
                    layoutParams.topMargin = marginLeftRight;
                }
            } else {
                layoutParams.startToEnd = lastId;
                layoutParams.topToTop = lastId;
                layoutParams.leftMargin = marginLeftRight;
            }
            lastId = discountItemView.getId();
            discountItemView.setLayoutParams(layoutParams);
            addView(discountItemView);
            discountItemView.setOnClickListener(onClickListener);
            discountItemView.setChecked(false);
            // Running row width: label width plus left and right padding, and the left margin of
            // every item after the first in the row. This uses the paint's 16dp text size, which
            // matches the CheckBox text size.
            width += (paint.measureText(model.getDisName()) + paddingLeftRight * 2 + (left == 0 ? 0 : marginLeftRight));
            float needWidth = 0;
            // For the last item needWidth stays 0, so it wraps only if the row is already wider
            // than maxWidth.
            if ((index + 1) < itemList.size()) {
                DiscountItemModel model1 = itemList.get(index + 1);
                // The next label's width plus its padding and left margin. For example, a 60px
                // label with 10dp padding and margin at 3x density needs 60 + 90 = 150px.
                needWidth = paint.measureText(model1.getDisName()) + paddingLeftRight * 2 + marginLeftRight;
            }
            // 剩余宽度放不下下一项时换行
            if (maxWidth - width < needWidth) {
                // Example at 3x density: maxWidth is 1200px, so after items totalling 1100px a
                // next item needing 150px leaves 100 < 150 and starts a new row. The next row sits
                // below the item just placed, and all boxes share the height h. top is only ever
                // tested against 0.
                left = 0;
                lastTopId = lastId;
                top += h + ViewHelps.dipToPx(8);
                width = 0;
            } else {
                left++;
            }
        }
    }

    /**
     * Relies on child index matching itemList index. With no type selected, every box is enabled
     * and unchecked; otherwise a box is checked only if its model is in selectList and enabled
     * only if its disType equals selectDiscountType.
     */
    public void updateCheckStatus() {
        if (SIMPLE_DISCOUNT) {
            // 当前不处于选中状态 全部可选中 默认不选中
            // 处于选中状态 选中行可变
            for (int index = 0; index < getChildCount(); index++) {
                CheckBox checkBox = (CheckBox) getChildAt(index);
                if (selectDiscountType == null) {
                    checkBox.setEnabled(true);
                    checkBox.setChecked(false);
                } else {
                    DiscountItemModel model = itemList.get(index);
                    checkBox.setChecked(selectList.contains(model));
                    if (model.getDisType().equals(selectDiscountType)) {
                        checkBox.setEnabled(true);
                    } else {
                        checkBox.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Called after every click with the current selection.
     */
    public interface OnDiscountListener {
        public void onDiscountList(List<DiscountItemModel> discountList);

    }
}
