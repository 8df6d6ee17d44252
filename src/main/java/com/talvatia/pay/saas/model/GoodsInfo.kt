package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * Serializable: every field type, including list elements, must also be serializable, or writing
 * this object fails.
 */
open class GoodsInfo : Serializable {

    var discountPrice: Long = 0       // 钱包价
    var memberPrice: Long = 0           // 会员价
    var memberPoints: Long = 0          // 会员积分
    var lunchBoxFee: Long = 0           //餐盒费

    var typeIdArr: List<Long>? = null

    var financeTypeId: Long? = null

    /**
     * These flags are strings "0"/"1", so compare them as strings.
     */
    var takeOut: String? = null //是否支持外卖 0 否 1是

    var eatInState: String? = null //是否支持堂食 0 否 1是

    var specFlag: String? = null //规格标识( 1.普通规格 2.特殊规格 )

    var specInfoList: List<ShopSpecModel>? = null // 规格信息

    var practiceSpecInfoList: List<ShopSpecModel>? = null // 做法信息

    var goodsLogo: String? = null // 商品logo
    var goodsPicture: String? = null // 商品主图

    var goodsDetailPics: List<String>? = null // 商品详细图片
    /**
     * Unlike goodsDetailPics, this is a single string, not a list.
     */
    var goodsLogoList: String = ""  // 商品详细图片
    var goodsDesc: String = ""       // 商品描述
    var reserve3: String = ""       // 暂存复制前的name
}
