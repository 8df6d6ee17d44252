package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.params.PageParams
import java.io.Serializable

/*
*  入参：pageIndex ：页码
pageSize:每页行数
queryParam: 查询关键字 目前支持商品名称、商品条码
menuId ：小程序类目Id
typeId：智能管家商品类目Id
channelTypeList:['02','03']
02 白天 03 夜宵
* */
class QueryGoodsParams : PageParams(), Serializable {
    /**
     * All filters are nullable, so null leaves that filter unset.
     */
    var queryParam: String? = null
    var menuId: Long? = null
    var typeId: Long? = null
    var channelTypeList: MutableList<String>? = null
}
