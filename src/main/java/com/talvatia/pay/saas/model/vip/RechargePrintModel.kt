/*
 * Recharge receipt data on BaseVipPrint: Long charge, free amount, free points and current money,
 * plus expiry, pay type and a promoter defaulting to "--".
 */
package com.talvatia.pay.saas.model.vip

class RechargePrintModel : BaseVipPrint() {

    var charge: Long = 0;
    var free: Long = 0;
    var freePoint: Long = 0;

    var curMoney: Long = 0
    var time: String? = null //会员卡到期时间
    var payType: String? = null
    var promoter: String? = "--"; //推荐人
}
