/*
 * Collects a fixed-length numeric code. A row of bordered boxes lies under a full-size EditText
 * whose text and background are transparent, so the typed digits show only through the boxes. Each
 * edit copies the text into the boxes character by character, and whenever the text reaches the
 * box count the listener receives it. clear empties the field, which runs the same watcher and
 * blanks every box.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

/**
 * Entry of a numeric code (an SMS code, six digits unless vci_box_count says otherwise) shown one
 * digit per box. The digits go into one transparent EditText laid over the boxes
 * ({@link #mEditText}); when all boxes are filled the listener gets the code.
 */
public class VerificationCodeInput extends FrameLayout {

    /**
     * Called with the whole code each time the text reaches the box count.
     */
    public interface Listener {
        void onComplete(String content);
    }

    /**
     * The field the digits are typed into; exposed so a dialog can hide the keyboard from it.
     */
    public EditText mEditText;

    private final LinearLayout boxLayout;
    private final TextView[] boxes;
    private final int boxCount;
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput);
        // There is at least one box, so an empty field never counts as complete. For example,
        // vci_box_count 0 still gives 1 box, and clear() then does not trigger onComplete.
        boxCount = Math.max(1, array.getInt(R.styleable.VerificationCodeInput_vci_box_count, 6));
        array.recycle();

        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        boxLayout.setGravity(Gravity.CENTER);
        addView(boxLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = dp(40);
        int margin = dp(4);
        boxes = new TextView[boxCount];
        for (int i = 0; i < boxCount; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(0xFF333333);
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke(dp(1), 0xFFCCCCCC);
            bg.setCornerRadius(dp(4));
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }

        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // The transparent text, transparent background and hidden cursor keep the field invisible
        // while it still receives the typing over the boxes.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the input at the box count, so the watcher sees no more typed characters than there
        // are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(boxCount)});
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Box i shows character i or is blanked, so deleting a digit also clears its box.
                // For example, "12" with six boxes fills boxes 0 and 1 and empties the other four.
                for (int i = 0; i < boxCount; i++) {
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Fires on every change that leaves the text full, so deleting and retyping the
                // last digit calls the listener again.
                if (code.length() == boxCount && listener != null) {
                    listener.onComplete(code);
                }
            }
        });
    }

    /**
     * The pixel size is truncated to an int. At a density of 1.5, 40dp gives 60px and 1dp gives
     * 1px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public String getContent() {
        return mEditText.getText().toString();
    }

    /**
     * Empties the boxes, e.g. after a wrong code.
     */
    public void clear() {
        // Runs the watcher with empty text, which blanks every box without calling the listener.
        mEditText.setText("");
    }
}
