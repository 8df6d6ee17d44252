package com.talvatia.pay.saas.model

import java.io.Serializable

/** 底台模板 绑定、解绑商品参数*/
class DetailTempBindGoodsParams: Serializable{

    /** 需要绑定商品的底台模板id */
    var detailTempIdList: MutableList<Long>? = null

    /** 需要绑定商品id（不能超过规格模板限制，会自动判断是否超限） */
    var bindGoodsIdList: MutableList<Long>? = null

    /** 需要解绑商品id */
    var unbindGoodsIdList: MutableList<Long>? = null

    /** 限制数量绑定规格模板ID： [SpecTempResponse.specTempId] */
    var specTempId: Long? = null

    /** 渠道 */
    var channelTypeList: MutableList<String>? = null

}
