/*
 * String constants shared across the SDK: the POS package name, a pay-types key, a preferences
 * name, a result action and an extra key.
 */
package com.ixdevo.android.deeplink.sdk

object Constants {
    const val POS_PACKAGE_NAME: String = "com.ixdevo.android.sgpos"

    const val KEY_TRADE_PAY_TYPES: String = "KEY_TRADE_PAY_TYPES"

    const val POS_SP_NAME: String = "POS_SP_NAME"
    const val RESULT_ACTION: String = "com.ixdevo.pos.action.link.RESULT"
    const val EXTRA_ACTION_TYPE: String = "actionType"
}
