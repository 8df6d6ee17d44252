/*
 * Holds the editable state of one product as a Serializable model, with most flags stored as coded
 * strings ("1"/"0" or "01"/"00") and read through small boolean helpers. Picture and price data
 * are kept twice, once on cashierInfo for the cashier side and once on goodsInfo for the
 * mini-program side. updatePic writes both sides, and getGoodsLogoList reads them back into one
 * picture map, preferring the cashier side. newInstanceForBatch builds a new product from an
 * OCRDishModel, and getLinkSpecGoodsInfoVOList prepares the spec list for display.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.activity.product.ProductPicCropActivity
import com.talvatia.pay.saas.constants.ProductConst
import java.io.Serializable
import java.math.BigDecimal
import java.util.LinkedList

open class AddProductData : Serializable {

    //货品id
    var menuId:Long? = 0
    //收银商品id
    var goodsId:Long? = 0
    //小程序商品id
    var relateGoodsId:Long? = 0
    //商户号
    var mchntCd:String? = null
    //门店id
    var shopId:Long? = null
    var code:String? = null
    //商品编码
    var goodsSn:Int? = 0
    //菜品时价标识
    var isFixedPriceGoods:String? = null
    //是否支持编辑价格 0-否；1-是
    var isChangePrice:String = "0"
    //价格
    var price:Long? = 0
    //商品电子秤码
    var goodsPluCode:String? = null
    var isWeighGoods:String? = null
    //是否区分档口出品小票
    var markPrint:String? = null
    //商品名称
    var goodsName:String? = null
    //商品类别
    var typeId:String? = null
    //是否必点菜 1-是
    var isDefGoods:String? = null
    //必点菜范围
    var defGoodsScope:String = "00"
    //必点菜份数
    var defGoodsCopies:Int = 0
    var existShopList:List<Long>? = null
    //必点菜中文规格
    var formulaSpec:String = ""
    //商品移动平均采购价格
    var purchasePrice:BigDecimal? = null
    //商品成本价
    var costPrice:BigDecimal? = null
    //生产商
    var producer:String = ""
    //是否开启批次
    var isOpenBatch:String = "0"
    //加点加料标识
    var attrFlag:String = "00"
    //供应商
    var suppliers:String = ""
    //库存转化
    var hasSpecStockConvert:String = "0"
    //是否配置规格商品
    var isConfSpecGoods:String = "0"
    var oldIsConfSpecGoods:String = "0"
    //适用门店
    var shopIdList:List<Long>? = null
    //档口id列表
    var stallIdList:List<Long> = ArrayList()
    //小程序端商品参数
    var goodsInfo:GoodsInfo? = null
    //是否售卖
    var isSellGoods:String? = null
    //小程序售卖状态01：是  00：否
    var sellState:String = ""
    //收银售卖状态01：是  00：否
    var cashierSellState:String = ""
    //数量
    var goodsCount:String? = null
    //库存状态 00-有限库存  01-无限库存  02-不做记录  03-日清日结
    var stockType:String = "01"
    //起售份数
    var startSellCopies:String = "0"
    //属性同步方式
    var attrSyncType:String? = null
    //加料同步方式
    var feedingSyncType:String? = null
    //单次加量大小(整数)
    var addSaleNum:String = "1"
    //限量份数
    var limitedCopies:Long = 0
    //会员积分
    var memberPoints:Long = 0
    //绑定打印机列表
    var typeBindTermList:List<TypeBindPrinter>? = null
    //绑定打印机请求参数
    var bindTermListReqData:BindTermListReqData? = null
    //是否同步到门店
    var isSyncShop:Boolean? = false
    //是否覆盖货品成本价
    var isCoverCostPrice:Boolean? = false
    //是否覆盖货品售价
    var isCoverSalePrice:Boolean? = false
    //是否覆盖货品库存
    var isCoverGoodsCnt:Boolean? = false
    //是否覆盖必点菜
    var isCoverDefGoods:Boolean? = false
    //是否覆盖图片，默认覆盖
    var isCoverGoodsPic:Boolean = true
    //是否覆盖商品编码，默认不覆盖
    var isCoverSn:Boolean? = false

    //热门等级
    var hotLevel:Int = 0
    //辣味等级
    var spicyLevel:Int = 0
    //是否支持点餐 01-是
    var supportOrdering:String? = null
    //是否支持收银 01-是
    var supportCashier:String? = null
    //库存单位
    var stockUnit:String? = null
    var goodsUnitConversion:GoodsUnitConversionModel? = null
    var packageSetInfo:PackageSetInfoModel? = null
    var printerList:List<String>? = null
    var hasGoodsAttr:Boolean = false
    var hasGoodsFeeding:Boolean = false
    var hasGoodsLabel:Boolean = false

    //规格商品列表
    var specGoodsInfoVOList:List<SpecGoodsInfo>? = null

    /**
     * True only for the exact string "1". A null or any other value of isDefGoods gives false.
     */
    fun isBiDianDish():Boolean{
        return "1" == isDefGoods
    }

    fun isChangePriceProduct():Boolean{
        return "1" == isChangePrice
    }

    fun ishasSpecStockConvert():Boolean{
        return "1" == hasSpecStockConvert
    }


    /**
     * The two sell-state flags use two-character codes, so only "01" counts as selling. A value of
     * "1" gives false.
     */
    fun isXcxSellState():Boolean{
        return "01" == sellState
    }

    fun isSYCashierSellState():Boolean{
        return "01" == cashierSellState
    }

    /**
     * True only when menuId equals -2. A null menuId gives false.
     */
    fun isTempMenu():Boolean{
        return menuId == -2L
    }

    /**
     * Reads isShelfLife, which is declared further down. Only the exact string "1" returns true.
     */
    fun isHasShelfLife():Boolean{
        return "1" == isShelfLife
    }

    fun isSupportOrder():Boolean{
        return "01" == supportOrdering
    }

    fun isFixedPriceProduct():Boolean{
        return "1" == isFixedPriceGoods
    }

    //保鲜期
    var shelfLife:Double? = null
    //是否有保鲜期1-是；0-否；
    var isShelfLife:String? = null

    //收银端产品参数
    var cashierInfo:CashierInfo? = null

    //是否售罄
    var overSold:String? = null

    //是否以查看模式打开（只读）
    var openViewFlag:Boolean = false

    /**
     * Returns an empty list when specGoodsInfoVOList is null. Otherwise it writes tmSpecName and
     * tempProductCount into the stored SpecGoodsInfo objects themselves, so the copy is visible to
     * every holder of those items.
     */
    fun getLinkSpecGoodsInfoVOList():List<SpecGoodsInfo>{
        var voList = specGoodsInfoVOList ?: listOf()
        voList.forEach {
            it.tmSpecName = it.specName
            it.tempProductCount = it.goodsCount
        }
        // Items are reordered only when stock conversion is on and the first item is not already
        // the main spec. In every other case the original list is returned as it is.
        if(ishasSpecStockConvert() && voList.isNotEmpty()){
            if(voList.first().isMainSpecProduct()){

            }else{
                //主规格商品排在最前
                val list = LinkedList<SpecGoodsInfo>()
                voList?.forEach {
                    if(it.isMainSpecProduct()){
                        // Each main-spec item is inserted at the front. For example, [A, M, B]
                        // becomes [A], then [M, A], then [M, A, B]. If there are several main-spec
                        // items, they end up in reverse order.
                        list.add(0,it)
                    }else{
                        list.add(it)
                    }
                }
                voList = list
            }
        }

        // voList cannot be null here, because the elvis operator above replaced null with an empty
        // list.
        return voList!!
    }

    //更新图片
    fun updatePic(imgUrl:String?,data: ProductPicCropActivity.ResultData?){
        cashierInfo?.goodsPicTiny = imgUrl
        goodsInfo?.goodsLogo = imgUrl
        data?.cashierMorePics?.run {
            cashierInfo?.goodsLogoList = this
        }
        data?.xcxMorePics?.run {
            goodsInfo?.goodsLogoList = this
        }
    }


    /**
     * The transient backing field is left out of Java serialization. The map is rebuilt on every
     * getGoodsLogoList call anyway.
     */
    @Transient
    private var goodsPicMap:MutableMap<String,String>? = null
    /**
     * Parses the cashier picture JSON, or the goodsInfo JSON if the cashier one is empty, into a
     * map. A parse failure is only printed.
     */
    fun getGoodsLogoList():LinkedHashMap<String,String>{
        var picStr:String? = cashierInfo?.goodsLogoList
        if(TextUtils.isEmpty(picStr)){
            picStr = goodsInfo?.goodsLogoList
        }
        if(!TextUtils.isEmpty(picStr)){
            try {
                goodsPicMap = ObjectJsonMapper.parseJsonObject(picStr!!,MutableMap::class.java) as MutableMap<String, String>
            }catch (e:Exception){
                e.printStackTrace()
            }
        }else{
            goodsPicMap = null
        }
        // Adds the 1:1 aspect entry when a single picture exists but the parsed map lacks that
        // key, preferring goodsPicTiny over goodsLogo. For example, if goodsPicTiny is "a.png" and
        // neither JSON has the 1:1 key, the result holds the parsed entries plus 1:1 → "a.png".
        if(!TextUtils.isEmpty(cashierInfo?.goodsPicTiny) || !TextUtils.isEmpty(goodsInfo?.goodsLogo)){
            if(goodsPicMap?.containsKey(ProductConst.AspectType.Aspect_1_1.type) != true){
                if(goodsPicMap == null) goodsPicMap = mutableMapOf()
                if(!TextUtils.isEmpty(cashierInfo?.goodsPicTiny)){
                    goodsPicMap!![ProductConst.AspectType.Aspect_1_1.type] = cashierInfo?.goodsPicTiny!!
                }else{
                    goodsPicMap!![ProductConst.AspectType.Aspect_1_1.type] = goodsInfo?.goodsLogo!!
                }
            }
        }

        // Returns a new LinkedHashMap, so the caller can change it without touching goodsPicMap.
        // If nothing was parsed or added, the result is empty.
        return LinkedHashMap<String,String>().apply {
            goodsPicMap?.run {
                putAll(this)
            }
        }
    }

    companion object{

        //根据识别结果新建商品
        fun newInstanceForBatch(ocrDishModel: OCRDishModel) : AddProductData{
            return AddProductData().apply {
                goodsId = null
                goodsSn = null
                cashierInfo = CashierInfo()
                goodsInfo = GoodsInfo()
                goodsInfo?.discountPrice = ocrDishModel.tmPrice
                goodsInfo?.memberPrice = ocrDishModel.tmMemberPrice
                cashierInfo?.discountPrice = ocrDishModel.tmPrice
                cashierInfo?.memberPrice = ocrDishModel.tmMemberPrice
                if(!ocrDishModel.typeIds.isNullOrEmpty()){
                    cashierInfo?.typeIdArr = ocrDishModel.typeIds
                    goodsInfo?.typeIdArr = ocrDishModel.typeIds
                }else{
                    cashierInfo?.typeIdArr = mutableListOf(ocrDishModel.typeId)
                    goodsInfo?.typeIdArr = mutableListOf(ocrDishModel.typeId)
                }
                menuId = 0
                supportCashier = "01"
                supportOrdering = "01"
                goodsName = ocrDishModel.name
                price = ocrDishModel.tmPrice
                stockUnit = ocrDishModel.unit
                // The recognised picture is copied only when it is non-empty, so an empty URL
                // leaves both picture fields null.
                if(!TextUtils.isEmpty(ocrDishModel.picUrl)){
                    cashierInfo?.goodsPicTiny = ocrDishModel.picUrl
                    goodsInfo?.goodsLogo = ocrDishModel.picUrl
                }

                //设置规格商品
                ocrDishModel.specProductList?.takeIf {
                    it.isNotEmpty()
                }?.apply{
                    isConfSpecGoods = "1"
                    val list = mutableListOf<SpecGoodsInfo>()
                    ocrDishModel.specProductList?.forEachIndexed { index, ocrSpecDishModel ->
                        list.add(SpecGoodsInfo().apply {
                            specName = ocrSpecDishModel.specName
                            stockUnit = ocrDishModel.unit
                            cashierDiscountPrice = ocrSpecDishModel.tmPrice
                            cashierMemberPrice = ocrSpecDishModel.tmMemberPrice
                            discountPrice= ocrSpecDishModel.tmPrice
                            memberPrice = ocrSpecDishModel.tmMemberPrice
                            isShow = "01"
                            isShowCashier = "01"
                            // goodsSn is the zero-based position in the recognised list, so three
                            // specs get 0, 1 and 2. Each spec takes its stock unit from the parent
                            // dish, not from the spec.
                            goodsSn = index
                        })
                    }
                    specGoodsInfoVOList = list
                }
            }
        }
    }
}
