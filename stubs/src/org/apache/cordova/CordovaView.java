// Stand-in for Apache Cordova (not served): a layout container for a Cordova web view; here a
// plain FrameLayout.
package org.apache.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CordovaView extends FrameLayout {
    public CordovaView(Context context) {
        super(context);
    }

    public CordovaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CordovaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
