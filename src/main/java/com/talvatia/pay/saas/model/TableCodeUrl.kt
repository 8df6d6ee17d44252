/*
 * Serializable holder for a QR code URL and a take-out URL.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class TableCodeUrl : Serializable {
    var qrCodeUrl = ""
    var takeOutUrl = ""
}
