/*
 * Mutable goods line of a stock sheet: recorded and checked stock, unit, average price and profit
 * figures.
 */
package com.talvatia.pay.saas.model

data class StockSheetGoods(
    var goodsId:Long,
    var goodsName:String,
    var stock:Double,
    var checkStock:Double,
    var stockUnit:String,
    var avgPurchasePrice:Double,
    var profitCount:Double,
    var profitAmount:Double
):BaseModel(){
}
