/*
 * Carries a member profile update in which phone is the only constructor property, so it alone
 * drives the data class's equals, hashCode and toString; every other field is a mutable extra.
 */
package com.talvatia.pay.saas.params

import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue
import com.talvatia.pay.saas.model.BaseModel

data class UpdateMemberInfoParams(var phone: String) : BaseParams() {
    var openId: String? = null
    var offlineCardNo: String? = null
    var firstName: String? = null
    var userName: String? = null
    var email: String? = null
    var pwd: String? = null
    var pwdSure: String? = null
    var oldPwd: String? = null
    var reservelistStr: MutableList<MemberRmkValue> = mutableListOf<MemberRmkValue>()
    class VipLabel(var labelValue: String, var labelType: String) : BaseModel()
}
