/*
 * Holds local fast-food settings as mutable string flags, mostly "1" or "0", plus two Int counts,
 * each with a default, and extends BaseConfig. The Boolean accessors return true only for an exact
 * "1"; any other value, such as "true", "" or " 1", reads as false. A few accessors do more: the
 * commission-mode accessors compare against "01" and "02", the commission-person check also needs
 * a non-empty mode, and the scan setting depends on the device manufacturer. No setter validates
 * input, so code that writes these fields must store the exact strings.
 */
package com.talvatia.pay.saas.config.model

import android.os.Build
import android.text.TextUtils

import com.talvatia.pay.saas.config.SettingConst

/**
 * 快餐的本地配置参数
 *
 */
class LocalConfig : BaseConfig() {
    //是否支持产品断货展示
    var stockCheckProductType = "0"
    //是否支持快速商品添加
    var stockAddSwitch =   "0"
    //快速添加商品数量
    var stockAddNum = 1
    //库存信息是否云端优先
    var stockDataByCould =  "1"
    // 是否展示产品库存数量
    var showStockCount = "1"
    //是否支持扫描条码自动加产品到购物车
    var autoAddBarcodeProduct =  "0"
    //是否支持输入座台号开台
    var openDeskInputNum =  "1"
    //是否支持开台备注
    var showOpenTableRemarks =  "0"
    //是否订单语音播报
    var orderVoicePlay =  "1"
    //是否金额语音播报
    var moneyVoicePlay =  "1"
    //是否播报详情
    var orderVoicePlayDetail =  "1"
    //是否开启小程序呼叫服务员
    var miniAppCallServer =  "1"
    //呼叫服务员语音播报次数
    var miniAppCallServerVoiceCount =  1
    //支付小票是否使用定制小票
    var dcbLocalPrintCustomeTicket =  "1"
    //下单小票是否使用定制小票
    var dcbLocalPrintOrderTicket =  "1"
    //分级产品是否打印支付小票
    var levelProductPayTicket =  "0"
    //全拼是否精准搜索
    var searchDeskFullPinyinExact =  "0"
    //首字母是否精准搜索
    var searchDeskInitialExact =  "0"
    //预售券是否默认全选
    var preCouponAutoSelectAll =  "1"
    // 联迪设备的扫码设置
    var vellerelPosScanSet =  "2"
    // 是否开启购物车登录会员功能
    var cartCanLoginMember =  "1"
    // 是否需要支付页面显示会员信息
    var payMemberNeedShowInfo =  "1"
    // 清空购物车是否需要清除会员
    var cartClearNeedClearMember =  "1"
    // 下单是否需要输入就餐人数
    var orderInputPeopleNumber =  "0"
    // 搜索产品是否可以继续搜索
    var searchProductCanContine =  "1"
    // 类目下的产品数量是否展示
    var typeProductCount =  "1"
    // 称重类商品是否要求确认称重
    var weightGoodsNeedConfirmWeight =  "0"
    // 必点套餐是否自动加入购物车
    var mustPackageAutoAddToCart =  "0"
    // 购物车列表是否显示餐码
    var orderCartShowMealCode =  "0"
    // 轻餐饮券是否核销完成
    var lightCouponVerifyDone =  "1"
    // 购物车页面是否自动进入下一步
    var cartPageAutoGoNextType =  "1"
    // 是否支持 => 有规格自动选中
    var enableSpecAutoSelected =  "1"
    // 开台是否打印台卡二维码
    var openTablePrintQrCodeEnble = "0"
    // 轻点餐点餐模式支持选择桌台
    var lightOrderSelectTable = "0"
    // 是否显示金额带小数
    var showAmountDecimal = "1"
    // 是否开启过滤分级产品的功能
    var filterLevelProduct = "1"
    // 分级价产品是否支持按照规则自动计算出就餐人数
    var autoCalcGuestsByStandard = "1"
    // 保留分级价产品不过滤
    var levelDeskShowAllProduct = "0"
    // 点单页面产品是否显示加入分组展示
    var orderProductShowGroup = "0"
    // 轻点餐-外卖模块配置
    var lightOrderSupportTakeout = "1"
    // 在购物页面点结算，直接进入收银台下单
    var cartGoCashierDirect = "0"
    // 收银台点击返回，直接返回到产品列表
    var cashierBackToProductList = "0"
    // 员工提成模式："01" 收银员，"02" 导购
    var employeeCommissionMode = ""
    // 下单是否选择提成人员
    var orderSelectCommissionPerson = "0"

    /**
     * Both search-exact accessors use a literal comparison; with the default "0" they return
     * false, so exact matching stays off until "1" is stored.
     */
    fun isSearchDeskFullPinyinExact(): Boolean {
        return "1" == searchDeskFullPinyinExact
    }

    fun isSearchDeskInitialExact(): Boolean {
        return "1" == searchDeskInitialExact
    }

    /**
     * With the default "1" this is true; "0", "" or any other string turns it off.
     */
    fun isPreCouponAutoSelectAll(): Boolean {
        return "1" == preCouponAutoSelectAll
    }

    fun isLevelProductPayTicket(): Boolean {
        return "1" == levelProductPayTicket
    }

    /**
     * The expression-body form follows the same exact-"1" rule as the block-body accessors; the
     * default "0" gives false.
     */
    fun isCartGoCashierDirect() = "1" == cartGoCashierDirect

    /**
     * The default "0" gives false, so going back from the cashier does not jump to the product
     * list unless "1" is stored.
     */
    fun isCashierBackToProductList() = "1" == cashierBackToProductList

    fun isShowAmountDecimal(): Boolean {
        return "1" == showAmountDecimal
    }

    /**
     * Reads openTablePrintQrCodeEnble even though the property name differs; only "1" enables it.
     */
    val isPrintTableCode: Boolean
        get() = "1" == openTablePrintQrCodeEnble

    val isLightOrderSelectTable: Boolean
        get() = "1" == lightOrderSelectTable

    val isStockAddSwitch: Boolean
        get() = "1" == stockAddSwitch

    /**
     * Reads stockCheckProductType, not a field with the property's name; the default "0" gives
     * false.
     */
    val isStockCheckProductModel: Boolean
        get() = "1" == stockCheckProductType

    /**
     * The default "1" gives true, so cloud stock data takes priority unless changed.
     */
    val isStockDataByCould: Boolean
        get() = "1" == stockDataByCould

    /**
     * Ignores every field of this instance and returns the shared value from SettingConst.
     */
    fun getMoneySymbol(): String {
        return SettingConst.moneySymbol
    }

    /**
     * Reads only miniAppCallServer; miniAppCallServerVoiceCount is not consulted here.
     */
    val isSmallCallServer: Boolean
        get() = "1" == miniAppCallServer

    val isOrderInputPeopleNumber: Boolean
        get() = "1" == orderInputPeopleNumber

    fun isTypeProductCount(): Boolean {
        return "1" == typeProductCount
    }

    val isShowStockCount: Boolean
        get() = "1" == showStockCount

    val isAutoAddBarcodeProduct: Boolean
        get() = "1" == autoAddBarcodeProduct

    val isWeightGoodsNeedConfirmWeight: Boolean
        get() = "1" == weightGoodsNeedConfirmWeight

    val isMustPackageAutoAddToCart: Boolean
        get() = "1" == mustPackageAutoAddToCart

    fun isOrderCartShowMealCode(): Boolean {
        return "1" == orderCartShowMealCode
    }

    val isLightCouponVerifyDone: Boolean
        get() = "1" == lightCouponVerifyDone

    val isCartPageAutoGoNextType: Boolean
        get() = "1" == cartPageAutoGoNextType

    val isEnableSpecAutoSelected: Boolean
        get() = "1" == enableSpecAutoSelected

    /**
     * Only on a device whose Build.MANUFACTURER equals "VELLEREL" (case ignored) is vellerelPosScanSet
     * used, and only when it is non-empty; every other case yields 2. A non-numeric value throws
     * NumberFormatException from toInt() rather than falling back, so writers must store digits
     * only.
     */
    val posScanSetting: Int
        get() = if (!TextUtils.isEmpty(vellerelPosScanSet) && Build.MANUFACTURER.equals("VELLEREL", ignoreCase = true)) {
            // For example, on a matching device with "3" stored this returns 3; with the default
            // "2" the result is 2 on any device.
            vellerelPosScanSet.toInt()
        } else "2".toInt() //没有相关配置，值使用 2

    val isCartCanLoginMember: Boolean
        get() = "1" == cartCanLoginMember

    val isDcbLocalPrintCustomTicket: Boolean
        get() = "1" == dcbLocalPrintCustomeTicket

    /**
     * Reads dcbLocalPrintOrderTicket; the default "1" gives true.
     */
    val isDcbLocalPrintOrdericket: Boolean
        get() = "1" == dcbLocalPrintOrderTicket

    val isPayMemberNeedShowInfo: Boolean
        get() = "1" == payMemberNeedShowInfo

    val isCartClearNeedClearMember: Boolean
        get() = "1" == cartClearNeedClearMember

    /**
     * Does not consult orderVoicePlay, so it can return true while isOrderVoicePlay is false.
     */
    val isOrderVoicePlayDetail: Boolean
        get() = "1" == orderVoicePlayDetail

    val isOrderVoicePlay: Boolean
        get() = "1" == orderVoicePlay

    val isMoneyVoicePlay: Boolean
        get() = "1" == moneyVoicePlay

    val isOpenDeskInputNum: Boolean
        get() = "1" == openDeskInputNum

    val isShowOpenTableRemarks: Boolean
        get() = "1" == showOpenTableRemarks

    fun isSearchProductCanContine(): Boolean {
        return "1" == searchProductCanContine
    }

    /**
     * filterLevelProduct and levelDeskShowAllProduct are read independently; with the defaults
     * this returns true while isLevelDeskShowAllProduct returns false.
     */
    fun isFilterLevelProduct(): Boolean {
        return "1" == filterLevelProduct
    }

    fun isAutoCalcGuestsByStandard(): Boolean {
        return "1" == autoCalcGuestsByStandard
    }

    fun isLevelDeskShowAllProduct(): Boolean {
        return "1" == levelDeskShowAllProduct
    }

    fun isOrderProductShowGroup(): Boolean {
        return "1" == orderProductShowGroup
    }

    /**
     * Needs an exact "01"; "1" or " 01" does not match. The default "" makes both mode accessors
     * false.
     */
    val isCashierCommissionMode: Boolean get() {
        return "01" == employeeCommissionMode
    }

    /**
     * Needs an exact "02"; any other value, including "2", gives false.
     */
    val isShoppingGuideCommissionMode: Boolean get() {
        return "02" == employeeCommissionMode
    }

    /**
     * Example: orderSelectCommissionPerson "1" with employeeCommissionMode "" gives false, and
     * with "01" gives true. Any non-empty mode passes, even one that is neither "01" nor "02".
     */
    val isOrderSelectCommissionPerson: Boolean get() {
        return "1" == orderSelectCommissionPerson && "" != employeeCommissionMode
    }

    /**
     * The default "1" gives true.
     */
    fun isLightOrderSupportTakeout(): Boolean {
        return "1" == lightOrderSupportTakeout
    }

}
