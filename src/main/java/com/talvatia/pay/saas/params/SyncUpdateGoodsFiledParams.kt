/*
 * Serializable request for bulk-updating goods fields. It combines status strings, the target
 * goods and shop ids, and nested payloads: ShopSpecInfo for feedings and attributes,
 * BatchTypeParams for grouping, and a PackageSetInfoModel for sell times. Nullable fields start
 * null, except senOpeShopId, which starts at 0.
 */
package com.talvatia.pay.saas.params

import com.talvatia.pay.saas.model.PackageSetInfoModel
import java.io.Serializable

class SyncUpdateGoodsFiledParams : Serializable {
    /**
     * 更新出栏逻辑0立即沽清   1实时估算 2 再售
     */
    var sellState: String? = null

    /**
     * 堂食售卖状态
     */
    var eatInState: String? = null

    /**
     * 是否沽清
     */
    var isSellOut: String? = null

    /**
     * 是否开启打标
     */
    var markPrint: String? = null

    /**
     * 虚拟库存单位
     */
    var limitedCopies: String? = null

    /**
     * 虚拟库存
     */
    var virtualSaleCnt: String? = null

    /**
     * 自动沽清份点
     */
    var overSold: String? = null

    /**
     * 份点单位
     */
    var startSellCopies: String? = null
    var barCodeNumType: String? = null

    /**
     * 生成商品条码
     */
    var batchCreateBarCode: String? = null
    var takeOut: String? = null
    /**
     * Both this and the next field reuse ShopSpecInfo, each carrying its self-service and cashier
     * spec lists.
     */
    var goodsFeedingInfoReqData: ShopSpecInfo? = null
    var goodsAttrInfoReqData: ShopSpecInfo? = null
    var bacthGroupReqData: BatchTypeParams? = null
    /**
     * Non-null and empty by default, unlike syncShopIdList below, which starts null.
     */
    var goodsIdList: MutableList<Long> = mutableListOf()
    var syncShopIdList: MutableList<Long>? = null
    /**
     * Nullable but starts at 0 rather than null.
     */
    var senOpeShopId: Long? = 0L
    var sellTimeFlag: String? = null
    var sellTimeInfo: PackageSetInfoModel? = null

    /**
     * 是否标准餐
     */
    var isFixedPriceGoods: String? = null
    var cashierSellState: String = ""//收银机售卖状态
}
