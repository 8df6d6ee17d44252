package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.params.BaseParams

class SpecTempParams : BaseParams() {
   var specSn:Long = 0 //规格编号
   /**
    * Nullable but defaults to 0 rather than null, unlike detailTempId.
    */
   var specTempId:Long? = 0 //规格模板ID

   var specName = "" ///规格名称
   var newVer = "1" //版本号
   var specType = "02" //规格类型：01：赠品 02：商品
   val showBindGoods = "1"//是否显示绑品条形码
   val bindGoodsFlag = "1"//绑定商品
   var syncGoodsSpecPrice = "0"//是否同步商品规格金额
   var syncGoodsSellState = "1"//是否同步商品规格上下架

   var detailTempList:MutableList<DetailTempParams> = ArrayList()

   class DetailTempParams: BaseParams() {
      var detailTempId: Long? = null //详情ID
      var detailSn:Long = 0 //规格详情编号
      var detailDesc: String? = null//规格内容
      var detailPic: String? = null //图片地址
      var price: Long = 0 //金额（分）
      var bindGoodsIdList: MutableList<Long> = ArrayList()
      // Each new detail is sellable on both channels, "00" and "01", by default.
      var channelTypeList = mutableListOf("00","01")//规格可售渠道
      var  sellState = "01" //规格详情售卖状态:01：上架 00:下架

      //TEMP,  1:草稿，2:发布
      var refreshState = "1"
      fun isCanSell(): Boolean {
         // Only "01" counts as on sale; any other value, including "00", is treated as off sale.
         return "01" == sellState
      }
   }
}
