/*
 * Base for every request; each subclass supplies its dispatch type string.
 */
package com.ixdevo.android.deeplink.sdk.action.base

abstract class BaseReq {
    abstract val type: String
}
