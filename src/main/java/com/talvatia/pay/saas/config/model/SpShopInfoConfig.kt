package com.talvatia.pay.saas.config.model

/**
 * 门店基础配置信息 收银端配置信息
 */
class SpShopInfoConfig : BaseConfig() {
    /**
     * 厨打配置列表
     */
    var appSnList: List<AppSnInfoListConfig>? = null

    /**
     * 送餐时间
     */
    var mealDeliveryTime = 0

    /**
     * 门店分配订单/打印菜单
     */
    var menuIds: List<Long>? = null

    /**
     * 商家账户小程序实时下单情况 0-不下单(默认)  1-下单
     */
    var miniProgramRealTime = 0

    /**
     * 可退款时间
     */
    var refundableTimeValues = 0

    /**
     * 取餐号起始值
     */
    var mealCodeStart = 1

    /**
     * 取餐号结束值
     */
    var mealCodeEnd = 99

    /**
     * 抹零方式
     */
    var zeroWipingMethod = "00"

    /**
     * 1.支付抹零 2.现金抹零
     */
    var isAutoZeroWiping = "0"

    /**
     * 税费抹零类型 1.抹零
     */
    var taxWipeType = "1"

    /**
     * 订单退款标记
     */
    var orderRefundMark = "00"

    /**
     * 0.不自动结单 1.自动结单
     */
    var cashierAutoComplete = "0"

    /**
     * 收银计时分钟数 默认30分钟
     */
    var cashierMinuteCost = 30

    /**
     * 微信小程序订单是否立即提交到制单（取消)
     */
    var immediate = "1"

    /**
     * 微信小程序订单是否自动接单
     */
    var autoOrder = "0"

    /**
     * 是否自动订单完成(取消) 立即结单 0不是  1是
     */
    var autoComplete = "0"

    /**
     * 是否自动开始制单
     * 1.自动开始制单
     * 0.不自动开始制单
     */
    var immediateReal = "0"

    /**
     * 美团外卖 自动接受订单
     */
    var thirdMtuanAutoOrder = "0"

    /**
     * 饿了么外卖 自动接受订单(取消)
     */
    var thirdEleAutoOrder = "0"

    /**
     * 京东外卖 自动接受订单(取消)
     */
    var thirdJdAutoOrder = "0"

    /**
     * 抖音外卖 自动接受订单
     */
    var thirdDouYinAutoOrder = "0"

    /**
     * 抖音预订订单 自动接受(取消)
     */
    var thirdDouYinHourAutoOrder = "0"

    /**
     * 奥米外卖 自动接受订单(取消)
     */
    var thirdAomiAutoOrder = "0"

    /**
     * 切换后台账户是否需要重新输入密码
     */
    var switchAcntNeedPwd = "00"

    /**
     * 是否显示自提时间
     */
    var pickedUpTimeShow = "0"

    /**
     * 自提时间类型
     */
    var pickedUpTimeType = "01"

    /**
     * 自提时间值
     */
    var pickedUpTimeValues = 1

    /**
     * 自提时间限制
     */
    var pickedUpTimeLimit = "24:00"

    /**
     * 最大预订值
     */
    var maxOrderedValues = 2

    /**
     * 自提时间自定义列表
     */
    var pickedUpCustomTimeList: List<String> = ArrayList()

    /**
     * 是否发货审核
     * 0.否
     * 1.是
     */
    var isShipmentReview = "0"

    /**
     * 是否管理库存 0.否 1.是
     */
    var isManageStock = "1"

    /**
     * 是否允许超卖
     * 0.否
     * 1.是
     */
    var isOverOrdering = "0"

    /**
     * 用户进入收银功能输入授权码
     */
    var accessNeedAuthCode = "00"

    /**
     * 取餐号生成方式
     */
    var mealCodeGenerateMethod = "01"

    /**
     * 菜品小票排序
     */
    var dishTicketSort = "00"

    /**
     * 退款次数限制
     */
    var refundCntLimit = 10

    /**
     * 0-不清桌 1-自动清桌
     */
    var clearTableModel = "1"

    /**
     * 未结账清桌
     */
    var unsettleClearTable = "0"

    /**
     * 自动取消桌台时间
     */
    var autoCancelTable = "00"

    /**
     * default 00 原来默认 01 原来加粗
     */
    var fontBoldSwitch = "00"

    /**
     * default 12
     */
    var fontConfigureSize = 12

    /**
     * 优惠金额类型
     */
    var couponValuesType = "00"

    /**
     * 店铺密码
     */
    var shopPwd = ""
        set(shopPwd) {
            // Store the password before deriving the flag, so shopPwdOpen always matches the value
            // just kept.
            field = shopPwd
            // A non-empty password sets the flag to "1" and an empty one sets it to "0". The
            // getter recomputes the flag from shopPwd anyway, so this assignment only keeps the
            // backing field in step.
            shopPwdOpen = if (shopPwd.isNotEmpty()) {
                "1"
            } else {
                "0"
            }
        }
        get() = field

    /**
     * 是否存在店铺密码
     * "0":false
     * "1":true
     */
    var shopPwdOpen = "0" // default false
        get() = if (shopPwd.isNotEmpty()) "1" else "0"
        set(value) {
            // Setting the flag directly has no visible effect: the getter ignores the field and
            // always derives "1" or "0" from whether shopPwd is empty. For example, setting "1"
            // while shopPwd is "" still reads back as "0".
            field = value
        }

    /**
     * 终端号
     */
    var termId = ""

    /**
     * 终端序列号
     */
    var appSn = ""

    /**
     * 外卖自提打印设备 终端号
     */
    var takTermId = ""

    /**
     * 外卖自提打印设备 终端序列号
     */
    var takAppSn = ""

    /**
     * 是否标记第三方平台小票
     */
    var thirdMarkPrint = "0"

    /**
     * 是否显示商品原本名称
     */
    var showOriGoodsName = "0"

    /**
     * 是否显示商品原本规格
     */
    var showOriGoodsUnit = "0"

    /**
     * 是否默认同步所有商品
     */
    var syncSellStatus = "0"

    /**
     * 美团商品数打印：1-开启 0-不开启
     */
    var noteMtGoodsNum = "0"

    /**
     * 预订提醒时间
     */
    var reserveRemindTime = "0"

    /**
     * 是否支付抹零
     */
    val isPayZeroWiping: Boolean
        get() = "1" == isAutoZeroWiping

    /**
     * 是否税费抹零
     */
    val isTaxZeroWiping: Boolean
        get() = "1" == taxWipeType

    /**
     * 是否现金抹零
     */
    val isCashZeroWiping: Boolean
        get() = "2" == isAutoZeroWiping

    /**
     * 切换后台账户是否需要重新输入密码
     */
    val isSelectCashierNewPwd: Boolean
        get() = "01" == switchAcntNeedPwd

    /**
     * 收银功能是否需要输入授权码
     */
    val isAccessNeedAuthCode: Boolean
        get() = "01" == accessNeedAuthCode

    /**
     * 是否自动完成
     */
    val isAutoComplete: Boolean
        get() = "1" == autoComplete

    /**
     * 微信小程序是否自动下单
     */
    val isAutoOrderWXMiNi: Boolean
        get() = "1" == autoOrder

    /**
     * 美团外卖是否自动下单
     */
    val isAutoOrderMT: Boolean
        get() = "1" == thirdMtuanAutoOrder

    /**
     * 饿了么是否自动下单
     */
    val isAutoOrderELM: Boolean
        get() = "1" == thirdEleAutoOrder

    /**
     * 抖音是否自动下单
     */
    val isAutoOrderDouyin: Boolean
        get() = "1" == thirdDouYinAutoOrder

    /**
     * 抖音预订单是否自动下单
     */
    val isAutoOrderDouyinHour: Boolean
        get() = "1" == thirdDouYinHourAutoOrder

    /**
     * 京东外卖是否自动下单
     */
    val isAutoOrderJd: Boolean
        get() = "1" == thirdJdAutoOrder

    /**
     * 奥米外卖是否自动下单
     */
    val isAutoOrderAomi: Boolean
        get() = "1" == thirdAomiAutoOrder
}
