/*
 * Groups shops under a group id and name, with the list of shop entries in the group.
 */
package com.talvatia.pay.saas.model

/**
 * 门店分组（名称 门店列表）
 */
class ShopGroupModel : BaseModel() {
    var groupId: Long = 0L// 门店组号
    var groupName: String = ""// 门店组名称
    var reserve1: String = ""
    var groupItemInfoList: MutableList<ShopInfoModel> = mutableListOf()
}
