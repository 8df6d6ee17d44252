/*
 * Declares a single callback that carries a memo string, a result flag and an auth flag.
 */
package com.talvatia.pay.saas.listener;

public interface VipVerifyListener {
    public void callback(String memo, boolean resultOK, boolean isAuth);
}
