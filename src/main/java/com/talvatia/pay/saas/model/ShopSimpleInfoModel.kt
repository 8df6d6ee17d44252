package com.talvatia.pay.saas.model

open class ShopSimpleInfoModel : BaseModel() {
    var timeZoneVal: String = ""//时间矫正
    var appSn: String? = null//appSn
    var appType: String? = null//渠道
    var version: String? = null// APP版本号
    var address: String? = null//商户地址
    var busiModel: String? = null//门店经营模式
    var secBusiModel: String? = null
    var cashierId: String? = null//收银员
    var cityId: String? = null
    var cityName: String? = null//市
    var contacts: String? = null//商户联系人
    var countyCd: String? = null//区县
    var defTermId: String? = null//默认终端号
    var gitu: String? = null
    var mchntCd: String? = null//商户号
    var openState: String? = null//开门休息
    var phone: String? = null//商户电话
    var provCd: String? = null//省
    var regionCd: String? = null//区划编码
    var reserve1: String? = null
    var shopId: String? = null//门店id
    var shopName: String? = null//门店名称
    var tmTalvatiaId: String? = null//TM分配的ID
    var systemType: String? = null// 系统类型
    var channelType: String? = null//客服渠道号
    var shopLogo: String = ""//门店logo
    /**
     * Defaults to "1"; only the exact value "0" blocks modifying the country.
     */
    var countryCanModify: String = "1"// 国家是否可修改
    var currencyPosition: String? = null//前符号 前后展示
    var amtFormat: String? = null//两位小数 三位三点
    var sign: String? = null//货币符号
    var titu: String? = null// 条码
    var country: String = ""// 国家
    //  逢有eatIn 为点餐 eatIn可为多种形式 eatInState 堂食按钮状态(01展示;00不展示) 只能是 boolean
    //  逢有takeOut 为外卖 takeOutState 外卖按钮状态（00关闭，01接单开启，02听单开启，03自动接单）
    var takeOut: String? = null// 外卖按钮状态（00关闭，01接单开启，02听单开启，03自动接单）
    var takeOutOpenTimeList: Array<String>? = null// 外卖 营业时间
    var eatInDays: String? = null// 堂食 eatIn 是"0"表示全天营业；其他表示限时开放
    var eatInOpenTimeList: Array<String>? = null// 堂食 营业时间
    var eatInState: String? = null// 堂食按钮状态(01展示;00不展示)

    /**
     * 是否奇派
     */
    fun isQiPaiBusi(): Boolean {
        // Exact match on "12"; a null busiModel returns false.
        return "12" == busiModel
    }

    fun isChina(): Boolean {
        return "CN" == country
    }

    /**
     * 是否正常营业
     */
    fun isOpen(): Boolean {
        // Only "01" means open; null or any other value reads as closed.
        return "01" == openState
    }

    fun canSellByCashierApp(): Boolean {
        // Only "01" in reserve1 allows selling through the cashier app.
        return "01" == reserve1
    }

    fun canSellByTakeOut(): Boolean {
        // Only "01" counts; "02" and "03" are also listed as open states but return false here.
        return "01" == takeOut
    }

    fun isSellByEatIn(): Boolean {
        // Null eatInState reads as not shown.
        return "01" == eatInState
    }

    fun canCountryCanModify(): Boolean {
        return "0" != countryCanModify
    }
}
