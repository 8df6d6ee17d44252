package com.talvatia.pay.dialog.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;

/**
 * Makes the Enter key of a (hardware or soft) keyboard act on a number keyboard's current field:
 * with useEnterEvent the keyboard's confirm runs, otherwise the keyboard just closes.
 */
public class ConfirmKeyListener {
    private static final ConfirmKeyListener instance = new ConfirmKeyListener();

    private ConfirmKeyListener() {
    }

    public static ConfirmKeyListener getInstance() {
        return instance;
    }

    /**
     * Sets the Enter handling on the dialog's current field; other keys go on as usual.
     */
    public void doListener(final KeyBoardDialog dialog) {
        if (dialog == null) return;
        EditText editText = dialog.getEtCurrentShow();
        if (editText == null) return;
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (dialog.isUseEnterEvent()) {
                        dialog.handleConfirmButtonClick();
                    } else {
                        dialog.dismissWithAnimation();
                    }
                }
                return true;
            }
        });
    }
}
