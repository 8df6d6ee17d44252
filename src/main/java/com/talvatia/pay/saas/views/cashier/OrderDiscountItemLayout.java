/*
 * Shows the discount options for an order as a wrapping grid of tappable chips inside a scroll
 * view. Each chip has a count badge, a name and a delete icon. reloadData builds the FlexboxLayout
 * container once, reuses existing chips by position and hides any left over. It reads each chip's
 * selected state from AppCalcManager by discount id. Taps become a call to OnDiscountItemListener
 * with the old and new counts, and the selection itself is left to the caller. A layout_max_height
 * attribute can cap the measured height so that longer content scrolls.
 */
package com.talvatia.pay.saas.views.cashier;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class OrderDiscountItemLayout extends ScrollView {
    /**
     * Chip positions map one-to-one onto this list, and the click handler indexes into it.
     */
    List<FullOrderDisData> dataList;

    private FlexboxLayout discountLayout;
    private int marginLeft, marginTop;
    private int paddLeft, paddRight;
    private int namePaddLeft;//提示名称左填充
    private int itemNormalBg;
    private int itemCheckedBg;
    private int itemHeight;//项目的高
    /**
     * Zero means no cap; getLayoutDimension returns negative values for match_parent or
     * wrap_content, so those also leave the height uncapped.
     */
    private int mMaxHeight = 0;//最大高度
    /**
     * Each chip's id is ITEM_INDEX plus its list position, for example 102 for the third item, so
     * a click can recover the position by subtracting it.
     */
    private static final int ITEM_INDEX = 100;

    public OrderDiscountItemLayout(Context context) {
        this(context, null);
    }

    public OrderDiscountItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDiscountItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OrderDiscountItemLayout);
            mMaxHeight = typedArray.getLayoutDimension(R.styleable.OrderDiscountItemLayout_layout_max_height, mMaxHeight);
            typedArray.recycle();
        }
        initView();
    }

    private void initView() {
        marginLeft = DisplayUtil.dp2px(3);
        marginTop = DisplayUtil.dp2px(5);
        paddLeft = DisplayUtil.dp2px(5);
        paddRight = DisplayUtil.dp2px(5);
        itemHeight = DisplayUtil.dp2px(30f);
        namePaddLeft = DisplayUtil.dp2px(3);
        itemNormalBg = R.drawable.round_all_whilte_gray_line_bg;
        itemCheckedBg = R.drawable.style_view_selected;
        // The 10dp bottom padding keeps the last row of chips off the scroll view's edge.
        setPadding(0, 0, 0, DisplayUtil.dp2px(10));

    }

    /**
     * Replaces the list and rebuilds the chips at once, so the caller does not need a separate
     * reloadData call.
     */
    public void setDataList(List<FullOrderDisData> dataList) {
        this.dataList = dataList;
        reloadData();
    }


    public void reloadData() {
        // The container is created on the first reload only, and it stays the ScrollView's single
        // child.
        if (discountLayout == null) {
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            discountLayout = new FlexboxLayout(getContext());
            discountLayout.setLayoutParams(layoutParams);
            discountLayout.setFlexWrap(FlexWrap.WRAP);
            addView(discountLayout);
        }
        // Captured before the loop, so positions at or past this count get new chips and earlier
        // ones are reused.
        int childCount = discountLayout.getChildCount();
        int count = dataList != null ? dataList.size() : 0;
        for (int i = 0; i < count; i++) {
            FullOrderDisData poductType = dataList.get(i);
            LinearLayout typepayLayout = null;
            TextView nameTv = null;
            TextView countTv = null;
            ImageView delIv = null;
            if (i >= childCount) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        itemHeight
                );
                params.setMargins(marginLeft, marginTop, 0, 0);
                typepayLayout = new LinearLayout(getContext());
                typepayLayout.setOrientation(LinearLayout.HORIZONTAL);
                {
                    typepayLayout.setLayoutParams(params);
                    typepayLayout.setGravity(Gravity.CENTER);
                    typepayLayout.setOnClickListener(onClickListener);
                }

                nameTv = new TextView(getContext());
                nameTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                nameTv.setTextColor(getResources().getColor(R.color.color_c12));
                nameTv.setTextSize(2, 11f);
                nameTv.setGravity(Gravity.CENTER);
                nameTv.setMaxLines(1);
                nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // These fixed ids let a reused chip find its subviews with findViewById on later
                // reloads.
                nameTv.setId(R.id.textView);

                countTv = new TextView(getContext());
                countTv.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2px(18f), DisplayUtil.dp2px(18)));
                countTv.setTextColor(getResources().getColor(R.color.white));
                countTv.setTextSize(2, 9f);
                countTv.setGravity(Gravity.CENTER);
                countTv.setMaxLines(1);
                countTv.setBackgroundResource(R.drawable.round_red_bg);
                countTv.setId(R.id.countTv);
                {//删除图标
                    delIv = new ImageView(getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemHeight, itemHeight);
                    // The vertical and horizontal margin values are swapped here as padding,
                    // giving 5dp sides and 3dp top and bottom inside the 30dp square icon.
                    delIv.setPadding(marginTop, marginLeft, marginTop, marginLeft);
                    delIv.setLayoutParams(lp);
                    delIv.setImageResource(R.mipmap.delete);
                    delIv.setId(R.id.delIv);
                    delIv.setOnClickListener(onClickListener);
                }

                // Child order is badge, name, then delete icon.
                typepayLayout.addView(countTv);
                typepayLayout.addView(nameTv);
                typepayLayout.addView(delIv);
                discountLayout.addView(typepayLayout);
            } else {

                typepayLayout = (LinearLayout) discountLayout.getChildAt(i);
                nameTv = typepayLayout.findViewById(R.id.textView);
                countTv = typepayLayout.findViewById(R.id.countTv);
                delIv = typepayLayout.findViewById(R.id.delIv);
                // A chip may have been set GONE by an earlier reload with a shorter list, so it is
                // made visible again.
                typepayLayout.setVisibility(View.VISIBLE);

            }
            // The id is reassigned on every pass so that it matches the current list position.
            typepayLayout.setId(ITEM_INDEX + i);
            nameTv.setText(poductType.getDisName());
            // Types in MULTIPLY_DIS_LIST get a leading discount icon and never show a count badge,
            // even when selected.
            boolean isDisOrExcess = DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(poductType.getDisType());
            if (isDisOrExcess) {
                nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.order_icon_dis, 0, 0, 0);
                typepayLayout.setPadding(paddRight, 0, paddRight, 0);
                nameTv.setPadding(0, 0, 0, 0);
            } else {
                nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                typepayLayout.setPadding(paddLeft, 0, paddRight, 0);
                nameTv.setPadding(namePaddLeft, 0, 0, 0);
            }

            // A non-null result means this discount is currently selected; its getDisNum feeds the
            // badge.
            FullOrderDisRequireData full = AppCalcManager.getInstance().getSelectDiscountItem(poductType.getDisId());
            if (full != null) {
                if (isDisOrExcess) {
                    countTv.setVisibility(View.INVISIBLE);
                } else {
                    countTv.setText(full.getDisNum() + "");
                    countTv.setVisibility(View.VISIBLE);
                }

                delIv.setVisibility(View.VISIBLE);
                typepayLayout.setBackgroundResource(R.drawable.discount_item_discount_selected);
            } else {
                countTv.setVisibility(View.INVISIBLE);
                delIv.setVisibility(View.INVISIBLE);
                typepayLayout.setBackgroundResource(R.drawable.discount_item_discount_normal);
            }
        }

        // Extra chips are hidden rather than removed, so a longer list later can reuse them.
        if (childCount > count) {
            for (int i = count; i < childCount; i++) {
                discountLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // Undoes any earlier allStateHide.
        discountLayout.setVisibility(VISIBLE);
    }


    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            View childView = v;
            boolean isDelete = false;
            // A tap on the delete icon is handled as a tap on its parent chip, with the delete
            // flag set.
            if (v.getId() == R.id.delIv) {
                isDelete = true;
                childView = (View) v.getParent();
            }
            try {
                // Any exception, such as a position outside dataList or a null list, is printed
                // and the tap is ignored.
                int index = childView.getId() - ITEM_INDEX;
                FullOrderDisData disData = dataList.get(index);

                if (onDiscountItemListener != null) {
                    // The new count is 0 for delete and otherwise the current count plus one. For
                    // example, a selected count of 2 tapped on the chip body reports 2 and 3, and
                    // an unselected chip reports 0 and 1.
                    int nowCount = 0;
                    FullOrderDisRequireData full = AppCalcManager.getInstance().
                            getSelectDiscountItem(disData.getDisId());
                    if (full != null) {
                        nowCount = full.getDisNum();
                    }
                    if (isDelete) {
                        nowCount = 0;
                    } else {
                        nowCount += 1;
                    }
                    onDiscountItemListener.onDiscountItemChangeCount(disData,
                            full != null ? full.getDisNum() : 0, nowCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightSpeac = heightMeasureSpec;
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced outright by an AT_MOST cap, so content taller
            // than mMaxHeight scrolls.
            newHeightSpeac = MeasureSpec.makeMeasureSpec(mMaxHeight,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, newHeightSpeac);
    }

    /**
     * Only the backgrounds of visible chips change; their badges and delete icons keep their
     * current state until the next reload.
     */
    public void resetSelect() {
        if (discountLayout == null) {
            return;
        }
        int childCount = discountLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = discountLayout.getChildAt(i);
            if (view.getVisibility() == VISIBLE) {
                view.setBackgroundResource(R.drawable.discount_item_discount_normal);
            }
        }
    }

    /**
     * Hides the whole grid, keeping its chips in place; reloadData shows it again.
     */
    public void allStateHide() {
        if (discountLayout == null) {
            return;
        }
        discountLayout.setVisibility(INVISIBLE);
    }

    public interface OnDiscountItemListener {
        /**
         * The second argument is the count before the tap, and the third is the requested new
         * count.
         */
        void onDiscountItemChangeCount(FullOrderDisData fullOrderDisData, int nowCount, int selectCount);
    }

    private OnDiscountItemListener onDiscountItemListener;

    public void setOnDiscountItemListener(OnDiscountItemListener onDiscountItemListener) {
        this.onDiscountItemListener = onDiscountItemListener;
    }
}
