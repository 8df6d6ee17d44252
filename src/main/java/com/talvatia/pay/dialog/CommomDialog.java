package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Confirm dialog: optional title, a message, an optional check box, and cancel / confirm
 * buttons. Cancel tells the listener (confirm false) and closes the dialog; confirm tells the
 * listener (confirm true), which closes the dialog itself, or closes it when no listener is set.
 * A button whose text is set to null or "" is hidden.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private TextView titleTv;
    private TextView contentTv;
    private CheckBox checkBox;
    private TextView cancelTv;
    private TextView submitTv;

    private String title;
    private String content;
    private String checkBoxText;
    private String positiveName;
    private String negativeName;
    private boolean positiveSet;
    private boolean negativeSet;
    private Integer contentGravity;
    private OnCloseListener listener;
    private Integer positiveTextColor;
    private Integer negativeTextColor;
    private int positiveBgRes;
    private int negativeBgRes;
    private Integer contentTextSizePx;
    private Typeface contentTypeface;
    private Integer contentTextColor;

    public CommomDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public CommomDialog(Context context, String content) {
        super(context, R.style.Dialog);
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        applyTexts();
        return this;
    }

    public CommomDialog setContent(String content) {
        this.content = content;
        applyTexts();
        return this;
    }

    /**
     * Text of the confirm button; null or "" hides it.
     */
    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        this.positiveSet = true;
        applyTexts();
        return this;
    }

    /**
     * Text of the cancel button; null or "" hides it.
     */
    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        this.negativeSet = true;
        applyTexts();
        return this;
    }

    /**
     * Text, text colour (a colour int, so -1 is white) and background drawable of the confirm
     * button; null or "" hides it.
     */
    public CommomDialog setPositiveButton(String name, int textColor, int bgResId) {
        this.positiveTextColor = textColor;
        this.positiveBgRes = bgResId;
        return setPositiveButton(name);
    }

    /**
     * Text, text colour (a colour int, so -1 is white) and background drawable of the cancel
     * button; null or "" hides it.
     */
    public CommomDialog setNegativeButton(String name, int textColor, int bgResId) {
        this.negativeTextColor = textColor;
        this.negativeBgRes = bgResId;
        return setNegativeButton(name);
    }

    /**
     * Text size in pixels, typeface and colour of the message.
     */
    public CommomDialog setContentTextView(int textSizePx, Typeface typeface, int textColor) {
        this.contentTextSizePx = textSizePx;
        this.contentTypeface = typeface;
        this.contentTextColor = textColor;
        applyTexts();
        return this;
    }

    public CommomDialog setListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Gravity of the message text, for example Gravity.LEFT for long texts.
     */
    public CommomDialog setContentTxtGraity(int gravity) {
        this.contentGravity = gravity;
        applyTexts();
        return this;
    }

    /**
     * Shows a check box with this text under the message.
     */
    public CommomDialog setCheckBoxText(String text) {
        this.checkBoxText = text;
        applyTexts();
        return this;
    }

    public boolean isCheckBoxChecked() {
        return checkBox != null && checkBox.getVisibility() == View.VISIBLE && checkBox.isChecked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.commomDialogTitleTv);
        contentTv = findViewById(R.id.commomDialogContentTv);
        checkBox = findViewById(R.id.commomDialogCheckBox);
        cancelTv = findViewById(R.id.commomDialogCancelTv);
        submitTv = findViewById(R.id.commomDialogSubmitTv);
        cancelTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        applyTexts();
    }

    private void applyTexts() {
        if (contentTv == null) return;
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentTv.setText(content);
        if (contentGravity != null) {
            contentTv.setGravity(contentGravity);
        }
        if (contentTextSizePx != null) {
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSizePx);
        }
        if (contentTypeface != null) {
            contentTv.setTypeface(contentTypeface);
        }
        if (contentTextColor != null) {
            contentTv.setTextColor(contentTextColor);
        }
        checkBox.setText(checkBoxText);
        checkBox.setVisibility(TextUtils.isEmpty(checkBoxText) ? View.GONE : View.VISIBLE);
        applyButton(submitTv, positiveSet, positiveName, R.string.confirm);
        applyButton(cancelTv, negativeSet, negativeName, R.string.cancel);
        styleButton(submitTv, positiveTextColor, positiveBgRes);
        styleButton(cancelTv, negativeTextColor, negativeBgRes);
    }

    private void styleButton(TextView button, Integer textColor, int bgResId) {
        if (textColor != null) {
            button.setTextColor(textColor);
        }
        if (bgResId != 0) {
            button.setBackgroundResource(bgResId);
        }
    }

    private void applyButton(TextView button, boolean set, String name, int defaultText) {
        if (!set) {
            button.setText(defaultText);
            button.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(name)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(name);
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commomDialogCancelTv) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        } else if (id == R.id.commomDialogSubmitTv) {
            if (listener != null) {
                listener.onClick(this, true);
            } else {
                dismiss();
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
