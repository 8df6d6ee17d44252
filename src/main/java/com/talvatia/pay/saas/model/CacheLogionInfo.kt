/*
 * Serializable holder for a cached login's name, login-mode flag and image URL.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class CacheLogionInfo : Serializable {
    var nmhNm = ""

    var isWxLogin = false

    var imgURL: String? = ""
}
