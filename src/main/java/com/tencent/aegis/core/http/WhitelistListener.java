/*
 * Callback that receives each new status WhitelistLoader sets, REQUESTING included.
 */
package com.tencent.aegis.core.http;

public interface WhitelistListener {
    void invoke(WhitelistLoader.WhiteListStatus status);
}
