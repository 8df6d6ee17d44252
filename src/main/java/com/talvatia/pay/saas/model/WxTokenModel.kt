/*
 * Serializable holder for an access token and an SDK ticket, both empty by default.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class WxTokenModel : Serializable {
    var accessToken=""
    var sdkTicket=""
}
