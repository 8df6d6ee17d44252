/*
 * Reports a verify outcome flag and a message, together with the VerifyMenuModel being checked.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.model.VerifyMenuModel;

public interface OnVerifyActionListener {
    public void onVerifyAction(boolean verifyOK, String msg, VerifyMenuModel currentVertifyMenu);
}
