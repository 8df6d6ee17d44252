/*
 * Request payload naming a shop and an optional list of terminal ids.
 */
package com.talvatia.pay.saas.model

/**
 * 获取商户下绑定的终端列表
 */
class BindTermListReqData : BaseModel(){

    var shopId:String = ""
    var termList:List<String>? = null
}
