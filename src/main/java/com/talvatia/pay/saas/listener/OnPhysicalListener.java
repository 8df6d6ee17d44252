/*
 * Passes a raw Android KeyEvent to the listener, which handles it itself.
 */
package com.talvatia.pay.saas.listener;

import android.view.KeyEvent;

/**
 * Description: 是否按下按键
 */
public interface OnPhysicalListener {
    void onPhysicalKey(KeyEvent event);
}
