package com.talvatia.pay.dialog.customkeyboard;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow that can refuse to be dismissed: with setIsDismiss(false), dismiss() (also the
 * one the framework calls on an outside touch or back) leaves it open, and only close() closes it.
 */
public class MyPopupWindow extends PopupWindow {
    private boolean isDismiss = true;

    public MyPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * @param isDismiss whether dismiss() closes the window
     */
    public void setIsDismiss(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }

    @Override
    public void dismiss() {
        if (isDismiss) {
            super.dismiss();
        }
    }

    /**
     * Closes the window whatever setIsDismiss said.
     */
    public void close() {
        super.dismiss();
    }
}
