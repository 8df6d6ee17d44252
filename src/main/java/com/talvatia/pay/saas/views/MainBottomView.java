/*
 * Reads a label, two icons, two colours and a tab index from XML attributes, then starts in the
 * normal state. Selection is a single flag. setSelectStatus, setNormalStatus and setIcons all end
 * in refresh, which redraws the icon, the selected flags and the label colour from that flag. The
 * tab index is only stored and returned here.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.LayoutMainBottomViewBinding;

/**
 * One tab of the main screen's bottom bar: an icon over a label. The tab index ties it to a page
 * of the main pager; the selected state swaps to the selected icon and colour.
 */
public class MainBottomView extends LinearLayout {

    /**
     * These ARGB values are used when an mbv colour attribute is absent; they are also the fields'
     * starting values.
     */
    private static final int DEFAULT_NORMAL_COLOR = 0xFF999999;
    private static final int DEFAULT_SELECT_COLOR = 0xFF2791FF;

    private final LayoutMainBottomViewBinding binding;
    private int tabIndex;
    private Drawable normalIcon;
    private Drawable selectIcon;
    private int normalColor = DEFAULT_NORMAL_COLOR;
    private int selectColor = DEFAULT_SELECT_COLOR;
    /**
     * This is the flag that refresh renders. Only setSelectStatus and setNormalStatus change it.
     */
    private boolean selectStatus;

    public MainBottomView(Context context) {
        this(context, null);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        binding = LayoutMainBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainBottomView);
        String content = array.getString(R.styleable.MainBottomView_mbv_content);
        normalIcon = array.getDrawable(R.styleable.MainBottomView_mbv_normal_icon);
        selectIcon = array.getDrawable(R.styleable.MainBottomView_mbv_select_icon);
        normalColor = array.getColor(R.styleable.MainBottomView_mbv_normal_color, DEFAULT_NORMAL_COLOR);
        selectColor = array.getColor(R.styleable.MainBottomView_mbv_select_color, DEFAULT_SELECT_COLOR);
        // A tab with no mbv_tab_index gets 0.
        tabIndex = array.getInt(R.styleable.MainBottomView_mbv_tab_index, 0);
        array.recycle();
        if (content != null) {
            binding.contentTv.setText(content);
        }
        // Draws the initial icon and colour. Until then the image and label keep whatever the
        // layout gave them.
        setNormalStatus();
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setContent(CharSequence content) {
        binding.contentTv.setText(content);
    }

    public void setIcons(Drawable normal, Drawable selected) {
        normalIcon = normal;
        selectIcon = selected;
        refresh();
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus() {
        selectStatus = true;
        refresh();
    }

    public void setNormalStatus() {
        selectStatus = false;
        refresh();
    }

    private void refresh() {
        // A tab with no selected icon falls back to its normal icon. If both are null, the image
        // keeps whatever it last showed.
        Drawable icon = selectStatus && selectIcon != null ? selectIcon : normalIcon;
        if (icon != null) {
            binding.imageIv.setImageDrawable(icon);
        }
        // Setting the selected state lets any state-based drawables in the layout follow the same
        // flag.
        binding.imageIv.setSelected(selectStatus);
        binding.contentTv.setSelected(selectStatus);
        // ColorStateList.valueOf applies one colour to every state, so it replaces any colour
        // selector the label had.
        binding.contentTv.setTextColor(ColorStateList.valueOf(selectStatus ? selectColor : normalColor));
    }
}
