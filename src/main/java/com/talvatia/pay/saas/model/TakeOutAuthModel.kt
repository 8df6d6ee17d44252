/*
 * Holds authorization and activation status codes as strings. It also decides whether two features
 * show for the user currently held by LoginCtrl. Both checks read the user model anew on each
 * call.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.login.LoginCtrl
import java.io.Serializable

class TakeOutAuthModel : Serializable {
    var isBindCandao = ""
    var thirdEleAuth = "" //饿了么授权状态 0:未授权1：授权2：冻结
    var thirdMtuanAuth = "" //美团外卖授权状态 0:未授权1：授权2：冻结
    var thirdMtuanTuangouAuth = "" //美团团购授权状态 0:未授权1：授权2：冻结
    var douyinCouponAuth = "" //是否授权 抖音团购券 1 == 授权
    var douyinOneBuyAuth = ""   //抖音一元购券授权 1==授权
    var douyinTakeoutAuth = ""  //抖音外卖授权0未授权1已授权2授权已过期
    var payOpenAuth = "" //0:未开通1：已开通
    var appletAuth = "" //小程序授权  1 授权
    var jdTakeOutAuth = ""  //京东外卖授权0未授权1已授权2授权已过期
    var jdAuthStatus = "" //是否授权状态 1==授权
    /**
     * The only status field with a non-empty default.
     */
    var weChatAuth = "0"

    var dgtStatus = ""  //打工通开通状态：0未开通  1已开通，2试用

    fun showDgt(): Boolean {
        val userModel = LoginCtrl.getInstance().userModel
        // Role type "5" hides the feature whatever dgtStatus is. A null user falls through to the
        // status check.
        if ("5" == userModel?.roleType) return false
        return "1" == dgtStatus || "2" == dgtStatus
    }

    fun showSyj(): Boolean {
        val userModel = LoginCtrl.getInstance().userModel
        // A null user returns false. A non-null user needs either isMchntLevelRole or isSingleShop
        // to be true.
        return (userModel != null && userModel.isMchntLevelRole) || userModel?.isSingleShop == true
    }
}
