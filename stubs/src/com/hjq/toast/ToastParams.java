// Stand-in for Toaster (not served): one toast request: text, optional style and duration.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    /** Null means the style given to Toaster.init. */
    public IToastStyle<?> style;
    /** Toast.LENGTH_SHORT or LENGTH_LONG; -1 picks long for texts over 20 characters. */
    public int duration = -1;
}
