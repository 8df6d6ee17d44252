/*
 * Builds a list row by inflating a bound layout into this vertical LinearLayout, then applies the
 * XML attributes in the constructor through the same setters that code can call later. Every
 * optional child starts hidden. The title, value text and icon then take their state from the
 * attributes. The switch and the value text swap visibility through showSwitch, which nothing
 * reverses, so a row that has shown its switch keeps it. The getters hand out the bound children
 * so callers can attach listeners or restyle them directly.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.EditItemViewLayoutBinding;

/**
 * One row of a settings or detail list: a title (with an optional second line) on the left and,
 * on the right, a value text with an optional arrow icon, or a switch, plus optional "test" and
 * "unbind" actions. Everything can be set from XML (attrs EditItemView_eiv_*) or in code.
 * <p>
 * The switch shows once a caller uses it ({@link #getCheckBox()} or {@link #setChecked}); the
 * value text is then hidden.
 */
public class EditItemView extends LinearLayout {

    /**
     * Holds the inflated children. It is assigned only in the constructor, and every method reads
     * the row's views through it.
     */
    private EditItemViewLayoutBinding binding;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // With attachToParent set to true, the layout's root becomes a child of this view, so
        // binding.getRoot() is that child and not this view.
        binding = EditItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // These four start hidden. Only the attributes below can reveal the switch and the second
        // title line; the test and unbind actions appear only through their setters.
        binding.checkbox.setVisibility(GONE);
        binding.testTv.setVisibility(GONE);
        binding.unbindTv.setVisibility(GONE);
        binding.title2Tv.setVisibility(GONE);

        // A row built in code passes null attrs, so every value below takes its fallback: null for
        // strings and drawables, false for the two flags.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditItemView);
        String title = array.getString(R.styleable.EditItemView_eiv_title);
        String subTitle = array.getString(R.styleable.EditItemView_eiv_sub_title);
        String content = array.getString(R.styleable.EditItemView_eiv_content);
        String hint = array.getString(R.styleable.EditItemView_eiv_content_hint);
        Drawable icon = array.getDrawable(R.styleable.EditItemView_eiv_icon);
        boolean showIcon = array.getBoolean(R.styleable.EditItemView_eiv_show_icon, false);
        boolean showSwitch = array.getBoolean(R.styleable.EditItemView_eiv_show_switch, false);
        // All values are read before recycling, because the TypedArray must not be used
        // afterwards.
        array.recycle();

        binding.title.setText(title == null ? "" : title);
        // Going through setSubTitle keeps the second line hidden when eiv_sub_title is absent,
        // because null counts as empty.
        setSubTitle(subTitle);
        binding.content.setText(content == null ? "" : content);
        if (hint != null) {
            binding.content.setHint(hint);
        }
        if (icon != null) {
            binding.icon.setImageDrawable(icon);
        }
        // The icon stays hidden unless eiv_show_icon is true, even when eiv_icon supplies a
        // drawable.
        setIconShowable(showIcon);
        if (showSwitch) {
            showSwitch();
        }
    }

    /**
     * This change only goes one way: no method makes the value text visible again or hides the
     * switch.
     */
    private void showSwitch() {
        binding.checkbox.setVisibility(VISIBLE);
        binding.content.setVisibility(GONE);
    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    public TextView getTitleView() {
        return binding.title;
    }

    /**
     * A second, smaller line under the title; empty hides it.
     */
    public void setSubTitle(CharSequence subTitle) {
        binding.title2Tv.setText(subTitle);
        binding.title2Tv.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
    }

    public void setContentText(CharSequence text) {
        binding.content.setText(text);
    }

    public TextView getContentTv() {
        return binding.content;
    }

    public void setContentColor(int color) {
        binding.content.setTextColor(color);
    }

    public View getContentLL() {
        return binding.contentLL;
    }

    public void setIconShowable(boolean show) {
        binding.icon.setVisibility(show ? VISIBLE : GONE);
    }

    public ImageView getIconIv() {
        return binding.icon;
    }

    public void setTestShowable(boolean show) {
        binding.testTv.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getTestTv() {
        return binding.testTv;
    }

    public void setUnbindShowable(boolean show) {
        binding.unbindTv.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getUnbindTv() {
        return binding.unbindTv;
    }

    /**
     * Revealing the switch is a side effect of merely fetching it, so a caller that only wants to
     * read it should use isChecked.
     */
    public CompoundButton getCheckBox() {
        showSwitch();
        return binding.checkbox;
    }

    public void setChecked(boolean checked) {
        showSwitch();
        binding.checkbox.setChecked(checked);
    }

    /**
     * Does not call showSwitch, so the state can be read while the switch is still hidden.
     */
    public boolean isChecked() {
        return binding.checkbox.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // super only changes this view's own flag, so the inflated root, the value text and the
        // switch are enabled one by one. The title and the test and unbind actions are left
        // unchanged.
        binding.getRoot().setEnabled(enabled);
        binding.content.setEnabled(enabled);
        binding.checkbox.setEnabled(enabled);
    }
}
