/*
 * Holds the logged-in user's account, shop, role and currency settings, and works out role checks
 * from the string codes in roleType and chainFlag. The role properties read those fields again on
 * every access, so they change as soon as roleType or chainFlag is reassigned. isRealCashierRole
 * widens the server-side cashier code with a flag kept only on the device, and the currency fields
 * start with yuan defaults until they are overwritten.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

open class SPUserModel : BaseModel() {

    /**店铺类型*/
    var shopType: String? = null
    /**数据隔离方式*/
    open var dataLimit = 0
    /**用户ID*/
    open var loginId: String? = null
    /**用户名*/
    open var username: String? = null
    /**用户token*/
    var token: String? = null
    /**是否云市场*/
    open var isCloud: String? = null
    /**支付宝二级商户类别*/
    open var alipaySecCategory: String? = null
    /**创建时间*/
    open var createTime: String? = ""
    /**如果是app登录，获取手机号*/
    open var mobile: String? = ""
    /**是否手机号登录*/
    var isMoblieLogin = false
    open var updateGoodsStock: String? = null
    var versionType: String? = null
    /**是否支持部分退款审质*/
    open var isRefundAudit: String? = null
    var loginShopId: String? = ""
    var timestamp:String?=null
    /** 角色id*/
    var saasRoleId:String?=null
    /** 是否支持店员换班*/
    open var cashierShiftIn = false
    /** "02" 单店 */
    var chainFlag :String? = null
    // 是否是收银员角色（本地标记）
    var isCashierRoleForLoacl:Boolean = false
    /** 0 门店老板 1收银员 2 店长 4 区域经理 5自营渠道 6 云库存*/
    open var roleType :String? = null
    /**
     * Only the exact string "1" matches, so a null or unknown roleType gives false.
     */
    val isCashierRole:Boolean
     get()  {
         return "1" == roleType
     }
    val isRealCashierRole:Boolean
     get() {
        // True when roleType is "1" or the local flag is set; for example, roleType "2" with
        // isCashierRoleForLoacl true still gives true.
        return if (isCashierRole) true else isCashierRoleForLoacl
     }
    val isStockRole :Boolean
     get() = "6" == roleType

    ///是否是总部角色
    val isMchntLevelRole :Boolean
     get() = "0" == roleType || "4" == roleType

    // 判断角色是否为云自营
    val isAreaRole :Boolean
     get() = "5" == roleType

    val isBossRoleType:Boolean
        get() = "0" == roleType

    ///是不是单店 02单店
    open val isSingleShop:Boolean
        get() = "02" == chainFlag

    val isShopeManger:Boolean
        get() = "2" == roleType

    /**
     * A single shop returns true for any role; otherwise only roleType "1" or "2" returns true.
     */
    fun onlyOnShopRole(): Boolean = isSingleShop || isCashierRole || "2" == roleType

    /**
     * A single shop always returns false; otherwise roleType "0", "4" or "5" returns true. The
     * non-short-circuit or evaluates every comparison, but the result is the same as with ||.
     */
    fun canSelectMchntLevelRole(): Boolean =
        if (isSingleShop) false else ("0" == roleType) or ("4" == roleType) or ("5" == roleType)

    val isShopRole :Boolean
        get() = isCashierRole || "2" == roleType

    var openEndTime:String? =null
    var openBeginTime:String? =null
    var groupId:String? =null
    var mftId:String? = null

    /**多店标品脱敏手机号  01 开启 非01 不开启*/
    open var isMemberMobileFuzzy :String? = null

    /** 货币类型*/
    open var currency: CurrencyModel? = null

    /** 清洗金额的货币标识*/
    open var currencySign: String? = "CNY"
    /** 清洗金额的货币标识*/
    open var localCurrencySign: String? = "￥"
    /** 清洗金额的货币单位（中文）*/
    open var localCurrencyUnit: String? = I18nUtils.getString(R.string.yuan)
    /** 折扣计算原则  0 :四舍五入 1:先折扣后四舍五入 2:先四舍五入后折扣 */
    open var discountCalcModel :String? = null
    // 店员三级级经营范围   saas商品使用的类目
    open var secBusiModel: String? = null

}
