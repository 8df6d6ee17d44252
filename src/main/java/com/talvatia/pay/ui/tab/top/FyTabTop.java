/*
 * A single tab view for the strip. It inflates an image, a label and an indicator bar, and draws
 * one FyTabTopInfo in either its normal or its selected look. setTabInfo stores the data and draws
 * the normal look, including first-time setup. onTabSelectedChange then redraws only when this
 * tab's own info object is the previous or the next selection. How it draws depends on tabType:
 * text with an underline indicator, a pair of bitmaps, or a text label on a pill background.
 */
package com.talvatia.pay.ui.tab.top;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.tab.common.IFyTab;

public class FyTabTop extends RelativeLayout implements IFyTab<FyTabTopInfo<?>> {


    /**
     * Set by setTabInfo and read by inflateInfo and onTabSelectedChange, so setTabInfo must be
     * called first.
     */
    private FyTabTopInfo<?> tabInfo;
    private ImageView tabImageView;
    private TextView tabNameView;
    private View indicator;

    public FyTabTop(Context context) {
        this(context, null);
    }

    public FyTabTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FyTabTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FyTabTopInfo<?> getTabInfo() {
        return tabInfo;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.tab_top, this);
        tabImageView = findViewById(R.id.iv_image);
        tabNameView = findViewById(R.id.tv_name);
        indicator = findViewById(R.id.tab_top_indicator);
    }


    @Override
    public void setTabInfo(@NonNull FyTabTopInfo<?> data) {
        this.tabInfo = data;
        // Draws the unselected look with init set to true, so visibility, text, text size and
        // indicator color are set once here.
        inflateInfo(false, true);
    }

    public ImageView getTabImageView() {
        return tabImageView;
    }

    public TextView getTabNameView() {
        return tabNameView;
    }

    @Override
    public void resetHeight(int height) {
        // Needs existing layout params, for example after the tab has been added to a parent; it
        // also hides the label.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
        getTabNameView().setVisibility(View.GONE);
    }

    /**
     * 类型按钮按钮设置
     *
     * @param selected 是否选中
     * @param init     是否为初始化
     */
    private void inflateInfo(boolean selected, boolean init) {
        // A tabType that matches none of the branches, such as null from the no-arg FyTabTopInfo
        // constructor, leaves the view unchanged.
        if (tabInfo.tabType == FyTabTopInfo.TabType.TXT) {
            if (init) {
                tabNameView.setVisibility(View.VISIBLE);
                tabImageView.setVisibility(View.GONE);
                // An empty name keeps whatever text the label already has.
                if (!TextUtils.isEmpty(tabInfo.name)) {
                    tabNameView.setText(tabInfo.name);
                }
                // Sizes are in dp; for example, with a normal size of 13 and a select size of 16,
                // the tab switches between 13dp and 16dp text.
                tabNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabInfo.normalFontSize);
                indicator.setBackgroundColor(getTextColor(tabInfo.indicatorColor));
            }

            if (selected) {
                indicator.setVisibility(VISIBLE);

                // The size is reset only when the two sizes differ, since with equal sizes the
                // init step has already set it.
                if (tabInfo.normalFontSize != tabInfo.selectFontSize) {
                    tabNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabInfo.selectFontSize);
                }

                // Fake bold on the paint marks the selection without changing the typeface.
                tabNameView.getPaint().setFakeBoldText(true);
                tabNameView.setTextColor(getTextColor(tabInfo.tintColor));
            } else {
                if (tabInfo.normalFontSize != tabInfo.selectFontSize) {
                    tabNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabInfo.normalFontSize);
                }
                indicator.setVisibility(GONE);
                tabNameView.getPaint().setFakeBoldText(false);
                tabNameView.setTextColor(getTextColor(tabInfo.defaultColor));
            }

        } else if (tabInfo.tabType == FyTabTopInfo.TabType.BITMAP) {
            if (init) {
                tabImageView.setVisibility(VISIBLE);
                tabNameView.setVisibility(GONE);
            }
            if (selected) {
                indicator.setVisibility(VISIBLE);
                tabImageView.setImageBitmap(tabInfo.selectedBitmap);
            } else {
                indicator.setVisibility(GONE);
                tabImageView.setImageBitmap(tabInfo.defaultBitmap);
            }
        } else if (tabInfo.tabType == FyTabTopInfo.TabType.DEFAUL) {

            // Pill style: the indicator stays hidden, and selection swaps the background drawable
            // and the text color.
            if (init) {
                tabNameView.setVisibility(View.VISIBLE);

                tabImageView.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(tabInfo.name)) {
                    tabNameView.setText(tabInfo.name);
                }
            }

            if (selected) {
                tabNameView.setBackgroundResource(R.drawable.bg_sub_type_select);

                tabNameView.setTextColor(getTextColor(tabInfo.tintColor));

            } else {
                tabNameView.setBackgroundResource(R.drawable.bg_tab_normal);
                tabNameView.setTextColor(getTextColor(tabInfo.defaultColor));
            }
        }
    }

    @Override
    public void onTabSelectedChange(int index, @Nullable FyTabTopInfo<?> prevInfo, @Nullable FyTabTopInfo<?> nextInfo) {
        // Compared by reference, not with equals, so only the exact info object passed to
        // setTabInfo reacts; every other tab ignores the event.
        if (prevInfo == tabInfo || nextInfo == tabInfo) {
            // The same info before and after means there is no change to draw.
            if (prevInfo == nextInfo) {
                return;
            }

            // If this tab was selected and now is not, it gets the normal look; otherwise it is
            // the new selection.
            if (prevInfo == tabInfo) {
                inflateInfo(false, false);
            } else {
                inflateInfo(true, false);
            }
        }
    }

    /**
     * A String color goes through Color.parseColor, and anything else is cast to int.
     */
    private int getTextColor(Object object) {
        if (object instanceof String) {
            return Color.parseColor(object + "");
        }
        return (int) object;

    }
}
