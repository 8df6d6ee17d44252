/*
 * The two select callbacks receive the CustomPopWindow being shown, so the implementer can act on
 * it, while onCancel takes no argument.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.views.CustomPopWindow;

public interface OnSelectBindCodeListener {
    public void selectFirst(CustomPopWindow popWindow);

    public void selectSecond(CustomPopWindow popWindow);

    public void onCancel();
}
