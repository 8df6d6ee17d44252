/*
 * An AppCompatEditText that reports each completed edit as a plain String through its own listener
 * interface. setMyText can also change the text without telling that listener, depending on
 * canSetTextChange. Long-click calls are guarded so that a NullPointerException inside the
 * framework handling is caught rather than thrown.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    private OnTextChangeListener onTextChangeListener;
    /**
     * When false, which is the default, setMyText writes text silently. When true, setMyText
     * behaves like setText and the listener fires.
     */
    private boolean canSetTextChange = false;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The watcher is attached only once, so calling this again just replaces the listener.
     */
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
        super.removeTextChangedListener(listenerTextWatcher);
        super.addTextChangedListener(listenerTextWatcher);
    }

    @Override
    public boolean performLongClick() {
        // A NullPointerException raised by the framework long-click handling is swallowed, and the
        // click is then reported as handled by returning true.
        try {
            return super.performLongClick();

        } catch (NullPointerException e) {
        }

        //Also you can return false
        return true;
    }

    @Override
    public boolean performLongClick(float x, float y) {
        try {
            return super.performLongClick(x, y);

        } catch (NullPointerException e) {
        }
        //Also you can return false
        return true;
    }

    /**
     * The watcher is detached around the write, so the change made here does not reach
     * onTextChangeListener. It is reattached after the text is set.
     */
    public void setMyText(String text) {
        if (canSetTextChange) {
            super.setText(text);
            return;
        }
        removeTextChangedListener(listenerTextWatcher);
        super.setText(text);
        addTextChangedListener(listenerTextWatcher);
    }

    public boolean isCanSetTextChange() {
        return canSetTextChange;
    }

    public void setCanSetTextChange(boolean canSetTextChange) {
        this.canSetTextChange = canSetTextChange;
    }

    private TextWatcher listenerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (onTextChangeListener != null) {
                onTextChangeListener.onTextChange(editable.toString());
            }
        }
    };

    public interface OnTextChangeListener {
        void onTextChange(String data);
    }
}
