/*
 * Holds a barcode lookup result and can copy its name, barcode, price and unit into a
 * ProductModel.
 */
package com.talvatia.pay.saas.model

open class SearchBarcodeProductModel : BaseModel() {

    var id :Long = 0
    var goodsName = ""  // 商品名称
    var goodsPrice //价格
            :Long = 0
    var supplier = "" // 供应商
    var unit = "" // 单位
    var standard = "" // 规格
    var brand = "" // 品牌
    var sort = "" // 类型
    var madeIn = "" // 产地
    var barcode = "" // 条码
    var remark = "" // 备注
    var unitEn =""  // 标准单位

    /**
     * Sets the goods count to 1 and cashierDiscount to 100.0, and uses goodsPrice for both
     * cashierDisAmt and discountPrice. goodsName fills both productSpecName and goodsName, and
     * unitEn becomes stockUnit.
     */
    fun copyToProductModel(tempProductModel :ProductModel?) {
        var productModel = tempProductModel
        if (productModel == null) {
            productModel = ProductModel()
        }
        productModel.barCode =  barcode
        productModel.productSpecName = goodsName
        productModel.cashierDisAmt  = goodsPrice
        productModel.discountPrice  = goodsPrice
        productModel.goodsCount = 1.0
        productModel.cashierDiscount    = 100.0
        productModel.goodsName = goodsName
        productModel.stockUnit = unitEn
    }
}
