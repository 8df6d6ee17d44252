/*
 * Serializable table record that tells main tables from sub tables and records which kind of
 * device is bound to the table.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class ChildTableModel : Serializable{
    var tableId: Long? = null//主键id
    var subTableFlag: String = "1" //子台标识：1是子台，0是主台
    var qrCodeUrl:String? = ""//二维码地址
    var termId:String? = ""//设备ID
    var tableNm:String = ""//餐台名称
    var termType:String? = ""//设备类型 '0'收银机,'1'扫码枪（点餐码）,'2'微信小程序',

    /**
     * True only when termType is "1"; null or any other value gives false.
     */
    fun isPengCode(): Boolean {
       return "1" == termType
    }

}
