/*
 * Serializable holder for an inviter's name, user id and fcInsCd.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class InviteCodeModel : Serializable {
    // 邀请人
    var userName: String = ""
    var userId: String = ""
    var fcInsCd: String? = ""
}
