/*
 * Unchecked exception with a message, thrown for null or unusable inputs.
 */
package com.ixdevo.android.deeplink.sdk.exception

class YSDKIllegalParameterException(msg: String) : RuntimeException(msg)
