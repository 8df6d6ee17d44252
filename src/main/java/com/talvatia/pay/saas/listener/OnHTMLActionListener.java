/*
 * Declares one no-argument close callback for the implementing side to handle.
 */
package com.talvatia.pay.saas.listener;

public interface OnHTMLActionListener {
    public void close();
}
