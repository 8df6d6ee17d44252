/*
 * Single callback that reports a boolean result together with a device code.
 */
package com.talvatia.pay.saas.presentation;

public interface OnScreenPermissionListener {
    void onScreenPermission(boolean b, String deviceCode);
}
