/*
 * Ties four TextViews to one on-screen number pad. select points the pad at one box and marks that
 * box as selected. The listener it installs moves the pad on to the next box after a point key or
 * a third digit. The field current is the state shared by select, the listener's callbacks and the
 * pad's target. setIpContent refills the boxes and goes back to the first box. getText joins the
 * boxes with dots and can optionally validate each part.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.databinding.ViewIpEditViewBinding;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;

/**
 * Entry of an IPv4 address as four boxes filled from the built-in number pad. A tap on a box
 * makes it the one being typed into; the pad's point key moves on to the next box, as does a box
 * reaching three digits.
 */
public class IPEditView extends LinearLayout {

    private final ViewIpEditViewBinding binding;
    /**
     * The array order is the address order, and current indexes into it.
     */
    private final TextView[] parts;
    /**
     * Always within 0..3, because select clamps every index it is given.
     */
    private int current = 0;

    public IPEditView(Context context) {
        this(context, null);
    }

    public IPEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IPEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewIpEditViewBinding.inflate(LayoutInflater.from(context), this, true);
        parts = new TextView[]{binding.firstIpEt, binding.secondIpEt, binding.thirdIpEt, binding.fourthIpEt};
        // The pad takes whole numbers, has no confirm key and is given "255" as its maximum, the
        // same bound that getText(true) checks.
        binding.numKeyboardView.setConfig(new KeyboardConfig()
                .setInputType(KeyboardConfig.TextInputType.INT)
                .setShowConfirm(false)
                .setMaxValue("255"));
        binding.numKeyboardView.initView();
        for (int i = 0; i < parts.length; i++) {
            final int index = i;
            // The loop index is copied to a final local so that each click listener captures its
            // own box number.
            parts[i].setOnClickListener(v -> select(index));
        }
        select(0);
    }

    private void select(int index) {
        // The clamp keeps current in range, for example select(4) gives 3 and select(-1) gives 0.
        current = Math.max(0, Math.min(parts.length - 1, index));
        for (int i = 0; i < parts.length; i++) {
            parts[i].setSelected(i == current);
        }
        // Each call installs a fresh listener. Its callbacks read current when they run, so they
        // always advance from the box the pad is targeting at that moment.
        binding.numKeyboardView.setListenerTextView(parts[current], new OnKeyboardListener() {
            @Override
            public void onKeyboardPoint(TextView textView) {
                if (current < parts.length - 1) {
                    // post delays retargeting until the pad has finished handling the key, instead
                    // of swapping its target from inside its own callback.
                    post(() -> select(current + 1));
                }
            }

            @Override
            public void onKeyboardValueChange(TextView textView, String text) {
                // For example, typing 1, 9, 2 gives "192", whose length of 3 moves to the next
                // box. In the last box nothing moves.
                if (text != null && text.length() >= 3 && current < parts.length - 1) {
                    post(() -> select(current + 1));
                }
            }
        });
    }

    /**
     * Fills the boxes from an address such as "192.168.1.20"; missing parts stay empty.
     */
    public void setIpContent(String ip) {
        // The dot is escaped because split takes a regex. "10.0.1" leaves the fourth box blank,
        // and parts after the fourth are ignored.
        String[] values = TextUtils.isEmpty(ip) ? new String[0] : ip.trim().split("\\.");
        for (int i = 0; i < parts.length; i++) {
            parts[i].setText(i < values.length ? values[i] : "");
        }
        select(0);
    }

    /**
     * The address typed. With check, an incomplete or out-of-range address gives "" instead.
     */
    public String getText(boolean check) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String value = parts[i].getText().toString().trim();
            if (check) {
                if (value.isEmpty()) {
                    return "";
                }
                try {
                    // Parsing normalises the text, so "010" becomes "10". "-1" parses but fails
                    // the range check.
                    int number = Integer.parseInt(value);
                    if (number < 0 || number > 255) {
                        return "";
                    }
                    value = String.valueOf(number);
                } catch (NumberFormatException e) {
                    return "";
                }
            }
            if (i > 0) {
                sb.append('.');
            }
            // Without check the trimmed text goes in as it is, so empty boxes give results such as
            // "192.168..".
            sb.append(value);
        }
        return sb.toString();
    }

    public String getText() {
        return getText(false);
    }

    public TextView getIpLabel() {
        return binding.ipLabelTv;
    }
}
