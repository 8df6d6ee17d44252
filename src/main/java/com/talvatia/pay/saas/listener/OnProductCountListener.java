/*
 * Reports a product count change as an add flag plus the count as text.
 */
package com.talvatia.pay.saas.listener;

public interface OnProductCountListener {
    public void onProductCountChange(boolean isAdd, String productCount);
}
