/*
 * Numeric keyboard view that turns every TextView in its inflated layout into a key. It forwards
 * presses to a NumKeyWork and writes the resulting text back to a bound TextView and listener.
 * initView must run before setListenerTextView, because confirmState uses the views it looks up.
 * Set the config before binding, because binding calls initMinMax, which reads the bounds. The
 * confirm key only dismisses the attached PopupWindow.
 */
package com.talvatia.pay.saas.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字键盘
 */
public class NumKeyboardView extends ConstraintLayout implements View.OnClickListener {
    View delIv;
    View confirm;
    View conifrmEmpty1;

    OnKeyboardListener onKeyboardListener;
    NumKeyWork numKeyWork = new NumKeyWork();
    /**
     * A non-empty list also marks the layout as already inflated.
     */
    List<TextView> viewList = new ArrayList<>(12);
    View conifrmEmpty2;
    PopupWindow popupWindow;
    TextView listenerTextView;

    View contentView;

    public NumKeyboardView(Context context) {
        this(context, null);
    }

    public NumKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyboardConfig getConfig() {
        return numKeyWork.config;
    }

    public void setConfig(KeyboardConfig config) {
        numKeyWork.config = config;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Seeds the typed text with the TextView's current contents, so keys append to it unless
     * first-input clearing applies.
     */
    public void setListenerTextView(TextView textView, OnKeyboardListener onKeyboardListener) {
        this.listenerTextView = textView;
        this.onKeyboardListener = onKeyboardListener;
        if (listenerTextView != null) {//初始
            numKeyWork.text = new StringBuffer(textView.getText());
            if (numKeyWork.config.isFirstInputClear()) {
                SpannableString ss = new SpannableString(textView.getText());
                ss.setSpan(new ForegroundColorSpan(Color.GREEN), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        confirmState();
        // This must follow any config change, because NumKeyWork keeps its own split copies of the
        // bounds.
        numKeyWork.initMinMax();
    }

    /**
     * Call this after changing min or max on the object returned by getConfig.
     */
    public void updateMinMax() {
        if (numKeyWork != null) {
            numKeyWork.initMinMax();
        }
    }

    public void initView() {
        if (viewList.size() > 0) {
            return;
        }
        // With attachToRoot true, inflate returns the root, which is this view, so the cast holds.
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.keyboard_num_layout, this);
        loadViews(layout);
        contentView = layout.findViewById(R.id.contentView);
        confirm = layout.findViewById(R.id.confirm);
        conifrmEmpty1 = layout.findViewById(R.id.conifrmEmpty1);
        conifrmEmpty2 = layout.findViewById(R.id.conifrmEmpty2);
        delIv = layout.findViewById(R.id.delIv);
        // loadViews registers only TextView leaves, so the delete view gets its listener here.
        delIv.setOnClickListener(this);
        setBackgroundResource(R.drawable.keyboard_line_bg);
    }

    /**
     * Recurses through nested groups depth-first. Every TextView leaf becomes a key whose label is
     * sent to applyText.
     */
    private void loadViews(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof ViewGroup) {
                loadViews((ViewGroup) view);
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                viewList.add((TextView) view);
                textView.setOnClickListener(this);
            }
        }
    }

    /**
     * The two spacer views copy the confirm view's visibility.
     */
    private void confirmState() {
        if (numKeyWork.config.isShowConfirm()) {
            confirm.setVisibility(View.VISIBLE);
        } else {
            confirm.setVisibility(View.GONE);
        }
        conifrmEmpty1.setVisibility(confirm.getVisibility());
        conifrmEmpty2.setVisibility(confirm.getVisibility());
    }


    @Override
    public void onClick(View view) {
        // Confirm returns before notifyValue, so it never rewrites the bound TextView.
        if (R.id.confirm == view.getId()) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return;
        }
        switch (view.getId()) {
            case R.id.clear:
                numKeyWork.reset();
                break;
            case R.id.delIv:
                numKeyWork.delete();
                break;
            default:
                String text = ((TextView) view).getText().toString();//输入的值
                // The point callback fires even when applyText then rejects the point.
                if (numKeyWork.isApplyPoint(text)) {//监听输入点
                    if (onKeyboardListener != null) {
                        onKeyboardListener.onKeyboardPoint(listenerTextView);
                    }
                }
                numKeyWork.applyText(text);
                break;
        }
        // This runs after every other key, accepted or not, so the bound TextView always shows the
        // current text.
        notifyValue();
    }

    /**
     * The listener gets the bound TextView, which may be null.
     */
    private void notifyValue() {

        String textNum = getValue();
        if (listenerTextView != null) {
            listenerTextView.setText(textNum);
        }
        if (onKeyboardListener != null)
            onKeyboardListener.onKeyboardValueChange(listenerTextView, textNum);
    }

    public String getValue() {
        return numKeyWork.text.toString();
    }

    /**
     * Clears the text without calling notifyValue, so the bound TextView keeps its old value until
     * the next key press.
     */
    public void clear() {
        numKeyWork.reset();
    }
}
