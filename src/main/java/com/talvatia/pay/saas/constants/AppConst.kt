/*
 * Collects the app's shared constant values: preference and cache keys, sentinel numbers, server
 * result codes, business-model and sub-category codes, and integer or string codes for app types,
 * actions and shopping-cart scenes. The outer interface and each nested interface only wrap a
 * companion object, so values are read as qualified names such as AppConst.BusiModel.ORDER_RETAIL,
 * and nothing has to implement them. Nearly all members are compile-time constants. The exceptions
 * are the lists built with Arrays.asList or listOf, the mutable selection list behind
 * BusiModel.getSelectList, and the reassignable SecBusiModel.selectSelectList. Most codes are
 * strings, so callers compare them by exact text, where leading zeros and letter case matter.
 */
package com.talvatia.pay.saas.constants

import java.util.Arrays

interface AppConst {

    /**
     * Each const val is inlined into the code that reads it when that code is compiled, so a
     * changed value only reaches callers that are recompiled.
     */
    companion object {

        /**
         * Port numbers lie in 0..65535; 16868 is above 1023, outside the low range that systems
         * usually reserve for privileged services.
         */
        const val OFFINE_SERVER_PORT = 16868
        const val KEY_LOGIN_ACCOUNT = "lastLoginAct"

        const val KEY_PRODUCT_PROCTICE_JSON = "productProcticeJson"


        const val IS_OIL_APP = "is_oil_app"

        const val NEED_AI_HINT = "need_ai_hint"

        const val TQ_BIND_TABLE = "TQ_BIND_TABLE"
        const val TQ_ENABLE_CUS_OPEN = "TQ_ENABLE_CUS_OPEN"

        /**
         * 缓存首页数据类型
         */

        const val HOME_DATA_MOM = "cache_home_data_mom"

        /**
         * 缓存首页查询类型
         */
        const val HOME_DATA_QUERY_TYPE = "cache_home_data_query"

        /**
         * 缓存首页简洁显示
         */
        const val HOME_DATA_SIMPLE_DISPLAY = "cache_home_simple_display"


        /**
         * The fractional literal makes this a Double, unlike MAX_AMT, which is a Long; using it
         * where a Long or Int is expected needs an explicit conversion.
         */
        const val HOME_DATA_DEFAUL = 99999999.0


        /**
         * 获取 终端key的时候 获取 authTerm的时候 显示 terminal de Id的key
         */
        const val SH_SIGN_KEY = "signKey"
        const val SH_GET_TERM_KEY_TERM_ID = "term_id"


        /**
         *  账号同 备注 间隔
         */
        const val ACCOUNT_MEMO_SPCE = "-"

        /**
         * 记住账号密码的key
         */
        const val ACCOUNT_SAVE = "savePwdNew"


        const val LIGHT_TBALE_ID = "lightTable"


        const val MINI_APP_YZK = "gh_xxxxxxxxxxxx"//预赚客 小程序

        /**
         * 记录最后一次登录的ShopId
         */
        const val SHOP_ID_KEY = "lastShopId"

        /**
         * 桌台变更缓存key前缀
         */
        const val KEY_DESK_CHANGE = "363540desk_change_"


        /**
         * 设备对接标记
         */
        const val APP_BOX_TAG = -3692L


        /**
         * 称重商品标记
         */
        const val PRODUCT_WEIGHT_TAG = -3691

        const val PAY_SHOW_TIME = 500

        /**
         * 金额上限
         */
        const val MAX_AMT = 999999999L
        /**
         * Double form of SELL_OUT_NOT_COUNT below; both hold -1. A stock quantity kept as Double
         * is tested against this one and a Long quantity against the Long one, because Kotlin
         * rejects == between a Double and a Long at compile time.
         */
        const val SELL_OUT_NOT_COUNT_NUM = -1.0


        const val RETAIL_APP_HOME_PAGE_DATA_TYPE = "retail_app_data_type"


        /**
         * 不计库存
         */
        const val SELL_OUT_NOT_COUNT = -1L


        const val MENU_TIME = "menu_time"
        /**
         * Text in 24-hour hours:minutes form for the last minute of a day; for zero-padded
         * five-character values like this, string order matches time order, for example "09:30" <
         * "23:59".
         */
        const val DEFAUT_TIME = "23:59"

        const val DCB_PRINT_ORDER = "dcb_print_order"
        const val DCB_PRINT_CUSTONMER_TICKET = "print_customer_ticket"

        const val QSB_APP = "qsb"
        /**
         * The value "azzb" differs from AppTypeStr.APP_ZZB ("zzb"), so the two constants are not
         * interchangeable in string comparisons.
         */
        const val ZZB_APP = "azzb"

        /**
         * The value is negative, so adding it to a time moves that time back; added with
         * Calendar.MINUTE to 10:30, for example, it gives 10:10.
         */
        const val ORDER_DIS_TIME_OUT = -20 //20分钟

        /**
         * Also negative and, per its comment, counted in hours: added with Calendar.HOUR_OF_DAY to
         * 12:00 on one day, it gives 00:00 of the previous day.
         */
        const val MEMBER_HOUR_TIME_OUT = -36//36小时

        /**
         * 轻餐更新订单号码
         */
        const val UPDATE_OFFLINE_ORDER = "-99"

        /**
         * 默认推荐码
         */
        const val DEFAULT_RECOMMOND_CODE_FOR_CREATE_SHOP = "363540"

        /**
         * 测试环境默认 推荐码
         */
        const val TEST_DEFAULT_RECOMMOND_CODE_FOR_CREATE_SHOP = "WYIRBR"


        const val TOPWISETUSN = "TOPWISETUSN"


        const val ORDER_NO_LENGTH_MAX = 12

        /**
         * 装修时间
         */
        const val DECORATION_TIME = "decoration_time"


        /**
         * 套餐子商品无编码时 为 空格存储
         */
        const val MEAL_CODE_NONE = " "


        /**
         * 打印标志 0000
         */
        const val MEAL_CODE_BAR_PRINT = "0000"

        /**
         * 集团充值 消费 8888
         */
        const val MEAL_CODE_DEPOSIT_AMT_USE = "8888"

        /**
         * 集团充值 没消费 9999
         */
        const val MEAL_CODE_DEPOSIT_AMT_NO_USE = "9999"


        const val DOWNLOAD_ID_APP_APK = "download_app"


        /**
         * 唯一性流水号起始信息
         */
        const val SERAIL_RT = "RT"//零售

        /**
         * These remarks are literal Chinese text, so any match against an order remark depends on
         * these exact characters.
         */
        const val APP_CAST_ORDER_REMARK = "订单快速收银"
        const val APP_CUSTOM_REMARK = "自定义"

        const val MEAL_CODE_GROUP_CREDIT_CANCEL = "PLXZ"
    }


    /**
     * Integer app modes; NONE is 0, so a mode field that is left at zero reads as NONE.
     */
    interface AppType {
        companion object {
            /**
             * 0 默认
             */
            const val NONE = 0

            /**
             * 下单模式 1
             */
            const val ORDER_TYPE = 1

            /**
             * 服务模式 2
             */
            const val SERVICE_TYPE = 2

            /**
             * 手机POS 3
             */
            const val PHONE_POS = 3


            /**
             * 手机POS 商户APP 4
             */
            const val PHONE_POS_SJ = 4


            /**
             * 加油APP  6
             */
            const val OIL_APP = 6

            /**
             * ZZTQ APP  7
             */
            const val ZZTQ_APP = 7
        }
    }


    /**
     * QS_PKG_NAME is ZZB_PKG_NAME plus ".qsb", so a startsWith test against ZZB_PKG_NAME also
     * matches the QSB package; only an exact equals test tells them apart.
     */
    interface PKG_NAME {

        companion object {


            /**
             * Unlike the other package names, this one does not start with com.talvatia, so prefix
             * checks on that root leave it out.
             */
            const val OEM_KM_PKG_NAME = "com.km.pay.xdm"

            /**
             * 主应用包名
             */

            const val ZZB_PKG_NAME = "com.talvatia.pay.order.phone.pos"

            /**
             * QSB包名
             */
            const val QS_PKG_NAME = "com.talvatia.pay.order.phone.pos.qsb"

            /**
             * 零售包名
             */
            const val RETAIL_PKG_NAME = "com.talvatia.pay.order.phone.retail"
        }
    }

    /**
     * 配置信息的URL类型
     */
    interface ConfigUrlType {
        /**
         * Two-character zero-padded strings; compare them by exact text, since "01" and "1" are
         * different values.
         */
        companion object {

            const val CONFIG_URL_SAAS = "01" //saas

            const val CONFIG_URL_SAAS_GS = "02"

            const val CONFIG_URL_SCTE = "03"//电信

            const val CONFIG_URL_DECCA = "04"

            const val CONFIG_URL_SP_FRONT = "05"//通用前端配置

            const val CONFIG_URL_SP_BACK = "06"//通用后端配置

            const val CONFIG_URL_SP_CRM = "07"//会员配置说明

            const val CONFIG_URL_SP_TPAY = "08"//查询支付状态


            /**
             * 应用程序注册
             */
            const val CONFIG_URL_APP_REGISTER = "09"

            const val CONFIG_URL_AI_HELP = "11"

            /**
             * 我的收入 url
             */
            const val CONFIG_URL_INCOME = "12"

            const val CONFIG_URL_H5 = "13"


            const val CONFIG_URL_H5_NEW = "14"

            const val CONFIG_URL_SUPPLY_CHAIN = "15"

        }

    }


    interface NoticeType {
        /**
         * Notice types are single-digit strings that match the server's NOTICETYPE values given in
         * the trailing comments; an Int notice type must be turned into a string before comparing.
         */
        companion object {
            /**
             * 平台发出的通知 推送
             */
            const val PUBLISH_NOTICE = "0"//后台 NOTICETYPE 0
            const val SYSTEM_NOTICE = "1"//后台 NOTICETYPE value ：1
            const val DUN_AMT = "2"//后台 NOTICETYPE value ：2
            const val STOCK_WARM = "3"//后台 NOTICETYPE value ：3
            const val OPTATER = "4"//后台 NOTICETYPE value ：4


            const val SUPPLY_PUSH = "6"//供货


            const val RESERVATION_PUSH = "8"//预定管理


        }
    }


    interface ProductTypeLayer {
        companion object {
            const val ONE_LAYER = 0//一层直接跳转商品管理

            const val DOUBLE_DISPLAY_LAYER = 1//二层  展示一级子类  点击进入三级

            const val DOUBLE_DISPLAY_MORE = 2//二层  既可以进入三级 又可以 编辑二级
        }
    }

    interface ThreadPriority {

        /**
         * MIN holds the larger number (19) and MAX the smaller (-19), so numeric order runs
         * opposite to the names. For clamping, coerceIn(MAX, MIN) works, while coerceIn(MIN, MAX)
         * throws because its lower bound exceeds its upper bound.
         */
        companion object {

            const val MIN = 19

            const val MAX = -19

            const val DEFAULT = 0//默认线程优先级



            /**
             * DATA (4), PRINT (2) and HTTP_TIME (7) all lie between MAX and MIN, on the same scale
             * as DEFAULT (0).
             */
            const val DATA = 4 //数据存储线程

            const val PRINT = 2//打印线程

            const val HTTP_TIME = 7//网络请求 定时器


        }
    }

    interface ApkMarketFrom {

        /**
         * Market sources are two-character strings; OTHER ("99") is the only entry in
         * APK_DOWNLOAD_INSTALL, which Arrays.asList makes fixed-size.
         */
        companion object {

            const val LIANDI = "00"//联迪
            const val SUNMI = "01"//商米

            const val TIANZHIHE = "02"//天智合


            const val JD = "03"//京东

            const val HCD = "04"//网商


            const val OTHER = "99"//其他


            /**
             * 需要调用下载安装的来源
             */
            val APK_DOWNLOAD_INSTALL: List<String> = Arrays.asList(OTHER)

        }
    }


    /**
     * 一级类目定义 即已有的app类型
     */
    interface BusiModel {
        /**
         * Business-model codes are decimal strings from "1" to "14"; a lookup with an Int must
         * convert it first, and a padded "01" matches none of them.
         */
        companion object {

            const val ORDER_PAY_AFTER_SERVICE = "1"//先付后服 （堂食 外卖通用流程）

            const val ORDER_SERVICE_AFTER_PAY = "2"//先服后付

            const val ORDER_SERVICE_AFTER_PAY_BAR = "3"//吧台


            const val ORDER_CANTEEN_MODEL = "4"//乡镇食堂

            const val ORDER_RETAIL = "5"//零售
            const val ORDER_GAS = "6"//加油站


            const val ORDER_SCHOOL = "7"//学校 餐饮

            const val ORDER_MEIYE = "8"//美业

            const val ORDER_SHENGXIAN = "9"//生鲜

            const val ORDER_CHAYIN = "10"

            /**
             * ORDER_NEW_GAS is in canSelectList, while ORDER_GAS ("6") is in neither selection
             * list.
             */
            const val ORDER_NEW_GAS = "11"//新版加油站

            /**
             * This model is in canSelectList and NEED_SELECT_SEC_CATEGORY but not in the QS
             * selection list.
             */
            const val QI_PAI = "12"//棋牌

            /**
             * 自定义行业
             */

            const val ORDER_CUSTOM_MODEL = "13"

            //新零售
            const val NEW_ORDER_RETAIL = "14"


            //    所有轻餐
            val OTHERLIGHT_BUSI_LIST = Arrays.asList(
                    ORDER_SHENGXIAN, ORDER_MEIYE, ORDER_SCHOOL, ORDER_CANTEEN_MODEL,
                    ORDER_CHAYIN)


            /**
             * Shares ORDER_CANTEEN_MODEL and ORDER_CHAYIN with OTHERLIGHT_BUSI_LIST, so a model
             * such as "4" passes both membership checks; code that tests the two lists in turn
             * takes whichever branch it checks first.
             */
            val cateringBusiList = Arrays.asList(
                    ORDER_PAY_AFTER_SERVICE, ORDER_SERVICE_AFTER_PAY, ORDER_SERVICE_AFTER_PAY_BAR,
                    ORDER_CANTEEN_MODEL,
                    ORDER_CHAYIN)

            /**
             * Private, and returned by getSelectList for non-QS callers; it is a var holding a
             * MutableList, and every such call hands out the same instance.
             */
            private var canSelectList = mutableListOf(ORDER_PAY_AFTER_SERVICE,

                    ORDER_SERVICE_AFTER_PAY, ORDER_RETAIL, ORDER_CANTEEN_MODEL, ORDER_NEW_GAS, QI_PAI, ORDER_SERVICE_AFTER_PAY_BAR)

            /**
             * Returns the business models offered for selection. With isQs true it gives only "1",
             * "2" and "5"; otherwise it gives canSelectList, which holds seven codes and leaves
             * out, for example, ORDER_GAS and ORDER_CHAYIN.
             */
            fun getSelectList(isQs: Boolean): List<String> {
                if (isQs) {
                    // Each QS call builds a new list, so a caller that changes its copy affects no
                    // other caller.
                    return mutableListOf(ORDER_PAY_AFTER_SERVICE,

                            ORDER_SERVICE_AFTER_PAY, ORDER_RETAIL)
                }
                // The non-QS result is the shared list object itself, not a copy. Its static type
                // is List<String>, but the object is mutable, so a change made through a cast
                // shows up in later calls.
                return canSelectList

            }


            /**
             * 必须选二级类目的
             */
            val NEED_SELECT_SEC_CATEGORY = Arrays.asList(ORDER_PAY_AFTER_SERVICE, ORDER_SERVICE_AFTER_PAY,
                    ORDER_SERVICE_AFTER_PAY_BAR, ORDER_RETAIL, QI_PAI)


        }
    }


    /**
     * 二级类目
     */
    interface SecBusiModel {
        /**
         * Second-level codes are five-character strings made of a letter prefix and a zero-padded
         * number, and they are compared by exact text.
         */
        companion object {
            const val B0001 = "B0001"//营销酒店
            const val B0002 = "B0002"//绿色餐饮
            const val B0003 = "B0003"//电影线下
            const val B0004 = "B0004"//批发市场
            const val B0005 = "B0005"//特色美食
            const val B0006 = "B0006"//婚庆庆典
            const val B0007 = "B0007"//汽车维修
            const val B0008 = "B0008"//红白喜事
            const val B0009 = "B0009"//商业综合体
            const val B0010 = "B0010"//商业星级酒店
            const val B0011 = "B0011"//连锁酒店
            const val B0012 = "B0012"//KTV
            const val B0117 = "B0117"//营销演出

            /**
             * 火锅
             */
            const val B0199_huo_guo = "B0199"
            const val B0200 = "B0200"


            /**
             * 棋牌
             */
            const val L0001 = "L0001"
            const val L0002 = "L0002"
            const val TAI_QIU = "L0004"

            const val CAI_LOU = "L0003"
            const val QI_PAI_SHI = "L0006"
            const val MA_JIANG_GUANG="L0005"
            /**
             * A reassignable var, so any code can replace the whole list. Its order is not code
             * order: B0199 follows B0007, and L0004 (TAI_QIU) comes before L0003 (CAI_LOU).
             */
            var selectSelectList = listOf(B0001, B0002, B0003, B0004, B0005, B0006, B0007,
                    B0199_huo_guo, B0008,
                    B0009, B0010, B0011, B0012, B0117, B0200, L0001, L0002,TAI_QIU,CAI_LOU,QI_PAI_SHI,MA_JIANG_GUANG)

            /**
             * 发送厨房
             */
            val busiModel_12_SendBusi_list = listOf(TAI_QIU, CAI_LOU, QI_PAI_SHI,MA_JIANG_GUANG)



        }
    }


    interface FyUrlDataType { // 0：正式数据库 1：UAT 数据库 2：测试数据库
        companion object {

            const val REPEASE = 0

            const val UAT = 1

            const val TEST = 2

        }
    }


    interface FyHttpCode {
        /**
         * Result codes are strings because leading zeros carry meaning: parsed as numbers, SUCCESS
         * "000000" would become 0 and FY_CODE_ORDER_WAIT_PAY "030010" would become 30010, and
         * neither would match any longer.
         */
        companion object {

            const val TOKE_TIME_OUT = "TK04"//token 失效

            const val TOKE_06_TIME_OUT = "TK06"

            const val SUCCESS = "000000"

            const val FY_CODE_RECHARGE = "000001"


            const val FY_CODE_CHANGE_ENV = "900002"//切换环境

            /**
             * The SAAS-prefixed codes form a family apart from the plain numeric ones;
             * FY_CODE_RELOGIN ("SAAS100004") below belongs to it as well.
             */
            const val FY_CODE_HAS_MCHNT_NOT_BIND = "SAAS100006" //已有商户未绑定

            const val FY_CODE_HAS_MCHNT_CAN_BIND = "SAAS100003" //成功,关联商户（可绑定）

            const val FY_CODE_SHOP_BIND_DEVICE = "SAAS100001"//门店已经绑定设备无法绑定商户

            const val FY_CODE_DEVICE_BIND_MCHNT = "SAAS100002"//设备已绑定商户

            const val FY_CODE_RE_REFUND_AMT = "300001"//重复退款

            const val FY_CODE_ORDER_PAY_ERROR = "300009"//支付中无法获取

            const val FY_CODE_ORDER_WAIT_PAY = "030010"//等待支付

            const val FY_CODE_ALIYUN_VERITY = "100165"//阿里云验证


            const val FY_CODE_DESK_ERROR = "600002"


            /**
             * The generic error is the string "-1", not a number, so it compares equal only to
             * that exact text.
             */
            const val FY_CODE_ERROR = "-1"


            const val FY_CODE_NOT_EXISTS_ORDER = "300006" // 订单号不存在
            const val FY_CODE_RECHARGE_OVER = "100099"


            const val FY_CODE_ORDER_DEPOSIT_ERROR = "120003" // 会员余额不足

            const val FY_CODE_MEMBER_NOT_EXISTS = "100004" // 会员 不存在

            const val FY_CODE_ORDER_PAY_DONE = "120005" // 订单已经支付

            /**
             * Per its comment, this value comes from local order handling rather than from the
             * server. Being five digits, it cannot equal any of the six-digit numeric codes here.
             */
            const val FY_LOCAL_ORDER_UPDATE = "99999" //本地订单 更新模型库存返回非fycode value

            const val FY_CODE_QUERY_OVER_TIME = "100036"//查询次数已到最大值

            /**
             * Unlike its neighbours, this code is a word rather than digits, so it cannot clash
             * with any numeric result code.
             */
            const val FY_DCB_NO_BIND_CASHER = "NO_DEVICE"

            const val FY_CODE_COUPON_NOT_BIND_ORDER = "500004"

            const val STOCK_CHECK_ERROR = "500025" // 库存调拨失败

            /**
             * 解绑商户后订单支付接口返回：已被解除绑定,无法交易
             */
            const val FY_CODE_UNBIND_SHANGHU = "400001"

            /**
             * 权限不足 无法访问商品详情
             */

            const val SP_CODE_NO_PERMISSION = "100036"

            /**
             * 阿里云 刷新页面再次 认证
             */
            const val FY_CODE_ALIYUN_VERITY_REFRESH_PAGE = "100166"


            /**
             * 尊享付 未绑定会员的时候 支付的时候 提示  该手机号暂未绑定会员
             */
            const val FY_RETAIL_AUTO_PAY_ERROR = "100029"

            /**
             * 需要重新登录
             */
            const val FY_CODE_RELOGIN = "SAAS100004"

            /**
             * 设备码绑定数据已被删除
             */
            const val FY_CODE_KEY_ERROR = "100001"


        }
    }


    /**
     * 标签规格对应打印属性
     */
    interface LabelPrintProperty {
        /**
         * Property numbers run from 1 to 9 with no gaps and no 0, so a zero read from unset data
         * matches no property.
         */
        companion object {

            const val SHOP_NAME = 1

            const val PRODUCT_NAME = 2

            const val PRICE = 3

            const val BARCODE_VAL = 4//条形码对应的值

            const val BARCODE = 5//条形码

            const val UNIT = 6//单位

            const val PRINT_DATE = 7//打印日期

            const val DATE_VAILD = 8//有效日期

            const val REMARK = 9//备注


        }
    }

    interface AppFileFolder {
        companion object {

            const val PRODUCT_PIC = "productPic"
            const val SHOP_PIC = "shop_pic"

            const val CACHE_PIC = "cache_pic"
        }
    }

    interface AppTypeStr {

        /**
         * Values are compared as case-sensitive text, and their styles differ: most are lower case
         * with hyphens, while APP_ZZTQ is upper case, so "zzdp" would not match it.
         */
        companion object {
            /**
             * 主应用
             */
            const val APP_ZZB = "zzb"

            /**
             * 自定义KM
             */
            const val APP_ZZB_KM = "zzb-km"

            /**
             * 零售
             */
            const val APP_ZZB_RETAIL = "retail"


            /**
             * ZZTQ
             */
            const val APP_ZZTQ = "ZZDP"


            const val APP_DCB = "dcb"

            const val APP_DCB_QSB = "dcb-qsb"

            const val APP_ZZB_QSB = "zzb-qsb"

            const val APP_OIL = "oil"

            const val APP_SUPPLY = "supply"

        }
    }


    interface CountryType {

        /**
         * SG, ID, PH, VN and JP are two-letter ISO 3166-1 codes, but USA is the three-letter form,
         * so code that expects exactly two letters will not get them for USA.
         */
        companion object {
            /**
             * 新加坡
             */
            const val SG = "SG"

            /**
             * 美国
             */
            const val USA = "USA"

            /**
             * 印尼
             */
            const val ID = "ID"

            /**
             * 菲律宾
             */
            const val PH = "PH"

            /**
             * 越南
             */
            const val VN = "VN"

            /**
             * 日本
             */
            const val JP = "JP"



        }
    }


    /**
     * 定义App 操作type
     */
    interface AppActionType {
        /**
         * Action codes are grouped by range: 0 to 16 for app-wide actions, 500 for clicks, 1000
         * upward for order steps, 1500 upward for cashier printing and 2000 upward for table
         * actions. A new code has to avoid every value already in use.
         */
        companion object {

            /**
             * 无特殊
             */
            const val NONE = 0


            const val APP_START = 1


            const val LOGIN = 2


            /**
             * 商品同步
             */
            const val PRODUCT_SYNC = 3

            /**
             * 商品库存同步
             */
            const val PRODUCT_COUNT_SYNC = 4


            const val APP_CALC_UPDATE = 5


            /**
             * 修改服务器地址
             */
            const val  CHANGE_OFFLINE_HOST = 6

            const val CHANGE_OFFLINE_SERVER = 7

            /**
             * 外设输入
             */
            const val APP_DEVICE_INPUT = 8


            /**
             * 模板相关 模板- 所有模板
             */
            const val PRINT_TEMPLATE_ALL = 9


            /**
             * 模板相关 模板- 单个模板
             */
            const val PRINT_TEMPLATE_ID = 10


            /**
             * 模板相关 模板- 单个模板-保存
             */
            const val PRINT_TEMPLATE_SAVE = 11


            const val PRINT_DEVICE = 12

            const val PRODUCT_ADD = 13

            const val PRODUCT_EDIT_COUNT = 14


            const val PRODUCT_DELETE = 15


            const val PRODUCT_LIST_CLEAR = 16

            /** 智点餐相关
             */

            //轻餐开台
            const val TABLE_OPEN = 2000
            const val TABLE_OPEN_LIST = 2001
            //清理桌台
            const val TABLE_CLEAR = 2002

            //取消开台
            const val TABLE_CANCEL = 2003

            //轻餐换台
            const val TABLE_CHANGE = 2004



            /**
             * 点击行为
             */
            const val CLICK = 500





            /*****************智点餐相关**********************/
            //轻餐单据 创建
            const val ORDER_LIGHT_CREATE = 1000

          /**
           * Sits between ORDER_LIGHT_CREATE (1000) and ORDER_HEAVY_CONFRM (1002), as the first of
           * the heavy-order steps that run up to ORDER_FINISH (1012).
           */
          const val  ORDER_HEAVY_PRE = 1001

            //重餐 确认
            const val ORDER_HEAVY_CONFRM = 1002

            //重餐 加菜
            const val ORDER_HEAVY_PRODUCT_ADD = 1003

            //重餐 退菜
            const val ORDER_HEAVY_PRODUCT_REMOVE = 1004

            //重餐 转菜
            const val ORDER_HEAVY_PRODUCT_MOVE = 1005


            //重餐 打折
            const val ORDER_HEAVY_PRODUCT_DISCOUNT = 1006


            //重餐 打折恢复
            const val ORDER_HEAVY_PRODUCT_DISCOUNT_RESET = 1007

            //重餐 拆菜
            const val ORDER_HEAVY_PRODUCT_SPLIT = 1008


            //重餐 赠送 起菜
            const val ORDER_HEAVY_PRODUCT_MAKE_DONE = 1009

            //重餐第二次点击提交支付
            const val ORDER_HEAVY_DEPOSIT = 1002



            //重餐 退款金额
            const val ORDER_REFUND_AMT = 1010

            //重餐 订单支付
            const val ORDER_PAY = 1011
            //重餐 订单完成
            const val ORDER_FINISH = 1012


            //收银 小票打印
            const val ORDER_CASHIER_PRINT_CUSTOMER = 1500
            /**
             * Follows ORDER_CASHIER_PRINT_CUSTOMER (1500), so the three cashier print actions take
             * 1500 to 1502.
             */
            const val ORDER_CASHIER_PRINT_PRE_ORDER = 1501
            const val ORDER_CASHIER_PRINT_BACK_TICKET = 1502





        }

    }


    /**
     * 购物车使用场景
     */
    interface ShopCartScenes {

        /**
         * Scene codes run from 0 through 29, each value used once, so they can index an array or
         * list directly.
         */
        companion object {

            /**
             * 无需 任何单独处理
             */
            const val NONE = 0

            /**
             * 下单跳转第一个页面
             */
            const val ORDER_PRODUCT_SCENES = 1

            /**
             * 新零售下单
             */
            const val ORDER_RETAIL_PRODUCT_SCENES = 2
            /**
             * 快递打包
             */
            const val ORDER_PACKAGE_PRODUCT_SCENES = 3
            /**
             * 展示 服务台
             */
            const val PRESENTATION_PRODUCT_SCENES = 4

            /**
             * 展示 服务台 网格分布 快速点击收银 首页
             */
            const val PRESENTATION_PRODUCT_SIMPLE_SCENES = 5

            /**
             * 验证 页面商品
             */
            const val CHECK_PRODUCT_SCENES = 6


            /**
             * 标签打印 页面商品
             */
            const val LABEL_PRINT_SCENES = 7

            /**
             * 支付 页面商品
             */
            const val ORDER_PAY_SCENES = 8

            /**
             * 库存调拨 页面商品
             */
            const val STOCK_SCENES = 9

            /**
             * 物流单 页面商品
             */
            const val LOGISTISC_MANAGE_SCENES = 10

            /**
             * 试制商品
             */
            const val MAKE_PRODUCT = 11


            /**
             * 报损商品
             */
            const val REPORTED_LOSS_OF_GOODS = 12


            /**
             * 转台 缓存购物车
             */
            const val SHIFT_PRODUCT = 13


            /**
             * 退菜 缓存购物车
             */
            const val RETURN_PRODUCT = 14


            /**
             * 预定商品
             */
            const val BOOK_PRODUCT = 15

            /**
             * 估清中
             */
            const val SELL_OUT = 16


            /**
             * 拆台中
             */
            const val SPLIT_PRODUCT = 17


            /**
             * 子套餐商品 一般为拆台中展示
             */
            const val SPLIT_SUB_PRODUCT = 18


            /**
             *  备制 商品 智点餐
             */
            const val PRE_PACKAGE_PRODUCT = 19


            /**
             * 同步 有码商品
             */
            const val SYNC_BARCODE_PRODUCTS = 20


            /**
             * 入库
             */
            const val STORE_WINE = 21


            /**
             * 商品设置
             */
            const val PRODUCT_MANAGER = 22


            /**
             * 商品菜单排序
             */
            const val PRODUCT_SORT = 23


            /**
             * 批量设置商品打印机
             */
            const val PRODUCT_BATCH_PRINTER_SETTING = 24

            /**
             * 发货场景
             */
            const val SHIPMENT_PRODUCT = 25

            /**
             * 商对商 货物临期 场景
             */
            const val VAILD_DATE_PRODUCT_SCENES = 26

            const val PACKAGE_CHANGE_PRODUCT_FIND_PRODUCT = 27
            const val PRODUCT_TQ_COACH  =28



            /**
             * 教练 添加货品
             */
            const val PRODUCT_TQ_GOODS  =29



            /**
             * One more than the highest scene (PRODUCT_TQ_GOODS, 29), so an array of size MAX has
             * an index for every scene from 0 through 29; a scene added at 30 would need MAX
             * raised to keep this true.
             */
            const val MAX = 30

        }
    }


    /**
     * 菜单类型 0 教练相关 1 货品
     */

    interface TQMenuType {
        /**
         * Menu types are the strings "0" and "1", not Ints, so a numeric menu type must be
         * converted before comparing.
         */
        companion object {
            /**
             * 教练菜单
             */
            const val COACH_MENU = "0"


            /**
             * 货品菜单
             */
            const val GOODS_MENU = "1"
        }

    }




}
