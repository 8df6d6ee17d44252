package com.talvatia.pay.saas.model

class SPProductPrintLabelSettingModel {

    /**
     * Each flag set to false makes applyPrintContentSetting blank the matching label field. Only
     * goodsName, price, barCode, shopName and printTimeStr are on by default.
     */
    var goodsName = true
    var price = true
    var barCode = true
    var shopName = true//门店名称
    var printTimeStr = true//打印时间
    var barCodeNum = false//显示条码
    var goodsUnit = false //商品单位
    var goodRemark = false //小票标题
    var shelfLife = false //保质期
    var producer = false //生产商

    var produceTimeStr = false //生产日期
    var formulaSpec = false  //规格
    var remark = false //备注

    //下面是会员版添加的标签设置
    var discountPrice = false //多价格

    var memberPrice = false //会员价格

    var level = false //会员等级

    var calUnit = false //含算单位


}
