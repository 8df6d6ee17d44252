/*
 * Pairs a function type and parameter key with an optional CheckAction view.
 */
package com.talvatia.pay.saas.views.batchSetViews

interface ViewAction {
    val funType: Int?
    val paramKey: String?
    val expandView: CheckAction?
}
