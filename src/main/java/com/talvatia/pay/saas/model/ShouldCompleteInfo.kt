package com.talvatia.pay.saas.model

import java.io.Serializable

open class ShouldCompleteInfo : Serializable {
    var mobile: String = ""// bossId  登录手机号
    var mchntCd: String = ""// boss 商编号
    var shouldCompleteInfo: Boolean = false// true：显示完善信息 false：正常登录
    var status: String = ""// 用户状态 03 正常
    var needUpdYwy: String = "0"// 提示变更业务员 1 - 需要提示修改业务员

    /**
     * 是否需要更改推荐人
     */
    fun needChangeInviter(): Boolean {
        // Only "1" asks to change the inviter; the default "0" does not.
        return "1" == needUpdYwy
    }
}
