/*
 * Unchecked exception that carries no message or cause.
 */
package com.ixdevo.android.deeplink.sdk.exception

class YSDKActionIllegalException : RuntimeException()
