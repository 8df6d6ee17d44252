/*
 * Shows and hides the soft keyboard for a view through InputMethodManager. showInput asks for
 * focus on the view before requesting the keyboard, since the input method attaches to the focused
 * view. The hide methods close the keyboard by the view's window token.
 */
package com.talvatia.pay.dialog.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showInput(View view, Context context) {
        try {
            view.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
        // decline to show the keyboard.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideInput(View view) {

        // The view must not be null here, because its context is read before the null check in the
        // two-argument form.
        hideInput(view, view.getContext());
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideInput(View view, Context context) {
        // Any exception is caught and printed, so hiding never throws to the caller.
        try {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
