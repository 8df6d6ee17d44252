/*
 * Declares the app's numeric menu and permission IDs as constants in an interface's companion
 * object, read as MenuId.NAME with no instance. Most IDs are twelve-digit Longs whose digits nest
 * in pairs: a tab sets the fourth digit and ends in eight zeros, a title adds digits five and six,
 * a function adds seven and eight, and sub-actions use nine to twelve, as in 700403020301 under
 * 700403020300 under 700403020000 under TITLE_SHOP_RUN 700403000000. The companion also holds
 * shared mutable collections: an empty title map and two empty ordered sets. It also holds a
 * four-entry list of authorization IDs under 700302 and 700303 and an eleven-entry set of product
 * function IDs, all under 700402. Because each collection is a var holding a mutable object, any
 * caller can change or replace it, and every later reader sees that change.
 */
package com.talvatia.pay.saas.constants

interface MenuId {

    companion object {

        // 首页---默认得页面 无权限
        const val DEFAULT_ID = -1

        /**
         * This ten-digit value lies outside the twelve-digit layout, so no prefix places it under
         * any tab or title below.
         */
        const val CASHIER_TABLE_SETTING_ID = 1919191919L

        /**
         * 外面的二级 tab
         */
        const val TAB_MAIN_PAGER = 700100000000L
        /**
         * The tab IDs differ only in their fourth digit: main pager 1, data page 2, shop keeper
         * server 3, work space 4.
         */
        const val TAB_SHOP_KEEPER_SERVER = 700300000000L
        const val TAB_WORK_SPACE = 700400000000L
        /**
         * This ID starts with 7011 rather than 7001 to 7004, so by prefix it falls under none of
         * the tabs around it.
         */
        const val MORE_Settlement_account_ID = 701103000000L
        /**
         * TAB_DATA_HTML and CASHIER_DATA_HTML_ID further down hold the same value 700200000000, so
         * both names refer to one entry.
         */
        const val TAB_DATA_HTML = 700200000000L


        /**
         * 二级和一级标题
         */
        // 营业
        const val TITLE_SHOP_RUN = 700403000000L
        /**
         * These titles take the TAB_SHOP_KEEPER_SERVER prefix 7003 with 01 to 04 in digits five
         * and six, while TITLE_SHOP_RUN, TITLE_VIP, TITLE_PRODUCT_MENU, TITLE_SHOP_SETTING and
         * TITLE_STOCK take the TAB_WORK_SPACE prefix 7004.
         */
        const val TITLE_TAKE_OUT = 700302000000L
        const val TITLE_SUN_ = 700303000000L
        const val TITLE_VIP_RUN = 700301000000L
        const val TITLE_VIP = 700404000000L
        const val TITLE_PRODUCT_MENU = 700402000000L
        const val TITLE_SHOP_SETTING = 700401000000L
        const val TITLE_FINANCIAL_SERVICE_SHOP_KEEPER = 700304000000L
        const val TITLE_STOCK = 700407000000L

        // 【单店】首页
        const val TITLE_MAIN_HOME_PAGE_DATA = 700101000000L
        /**
         * TITLE_VIP_FUN_RUN's 700406 is the prefix of the FUNC_VIP_ IDs from FUNC_VIP_LIST_ID
         * onward, while FUNC_VIP_MAMANGER_ID uses TITLE_VIP's 700404.
         */
        const val TITLE_VIP_FUN_RUN = 700406000000L
        /**
         * FUN_CHECK_IN_ID ends in six zeros like the titles; the check-in shift, setting, today,
         * statistics, tank and check IDs extend its 700412 with 01 to 06.
         */
        const val FUN_CHECK_IN_ID = 700412000000L
        const val TITLE_COMMON_FUNC = 700103000000L
        const val MARKETING_TOOLS = 700405000000L

        /**
         * FUN_HOME_COMMON_REPORT and FUN_WHOLESALE_DATA_ID are title-level entries under
         * TAB_MAIN_PAGER, with prefixes 700105 and 700104.
         */
        const val FUN_HOME_COMMON_REPORT = 700105000000L
        const val FUN_MINI_PROGRAM = 700413000000L
        /**
         * The mini program entries extend FUN_MINI_PROGRAM's 700413 with 01 to 05 in digits seven
         * and eight.
         */
        const val FUN_MINI_PROGRAM_SET = 700413010000L
        const val FUN_MINI_PROGRAM_BASE_SET = 700413020000L
        const val FUN_MINI_PROGRAM_TAKE_OUT_SET = 700413030000L
        const val FUN_MINI_PROGRAM_MY_APP = 700413040000L
        const val FUN_MINI_PROGRAM_DECORATION = 700413050000L
        /**
         * The take-out platform entries extend 700414 with 01, 02 (FUN_TAKE_OUT_ELM further down),
         * 03 and 04.
         */
        const val FUN_TAKE_OUT = 700414000000L
        const val FUN_TAKE_OUT_MEITUAN = 700414010000L
        const val FUN_TAKE_OUT_JINGDONG = 700414030000L
        const val FUNC_TAKE_OUT_ERRAND_RUNNING_ID = 700414040000L
        const val FUN_CHECK_IN_SHIFT_ID = 700412010000L

        const val FUN_CHECK_IN_SETTING_ID = 700412020000L

        const val FUN_CHECK_IN_CHECK = 700412060000L

        const val FUN_CHECK_IN_DATA_TODAY_ID = 700412030000L

        const val FUN_CHECK_IN_DATA_STATISTICS_ID = 700412040000L

        /**
         * Its prefix 700410 matches none of the title constants declared here, so grouping by
         * prefix gives it no listed parent.
         */
        const val FUN_DISTRIBUTION_WITHDRAWAL = 700410040000L

        // 批发数据
        const val FUN_WHOLESALE_DATA_ID = 700104000000L

        // 批发
        const val TITLE_WHOLESALE = 700409000000L

        //定金
        const val FUNC_DEPOSIT_FEE = 700403160000L
        //税费
        const val FUNC_TAXES_FEE = 700403140000L
        //桌位费
        const val FUNC_TABLE_FEE = 700403150000L
        //服务费
        const val FUNC_SERVICE_FEE = 700403130000L
        //应收记账
        const val FUNC_LEDGER_ID = 700403120000L
        /**
         * Although grouped with the ledger entry, this ID starts with 7002, the TAB_DATA_HTML
         * prefix, not FUNC_LEDGER_ID's 700403.
         */
        const val FUNC_LEDGER_STATISTIC_ID = 700207020000L
        //敏感操作
        const val FUNC_SENSITIVER_OPERATE_ID = 700403100000L
        /**
         * This and FUNC_SENSITIVER_OPERATE_ID are siblings, functions 11 and 10 of 700403, not
         * parent and child.
         */
        const val FUNC_ANTI_SETTLEMENT_ID = 700403110000L
        // 预定管理
        const val FUNC_RESERVE_MANAGE_ID = 700403090000L
        // 微商城
        const val FUNC_WECHAT_SHOP = 700303060000L
        /**
         * Placed beside the shop keeper entries, this ID uses TITLE_SHOP_RUN's 700403 prefix.
         */
        const val FUNC_SHOP_QUALIFICATION_LIST_ID = 700403170000L
        // 批发订单管理台
        const val FUN_WHOLESALE_SALEORDER_MANAGER_ID = 700409010000L
        /**
         * The wholesale functions extend TITLE_WHOLESALE's 700409 with 01 onward in digits seven
         * and eight.
         */
        const val FUN_WHOLESALE_WHOLESALE_MANAGER_ID = 700409020000L
        const val FUN_WHOLESALE_SALEREFUND_MANAGER_ID = 700409030000L
        const val FUN_WHOLESALE_SALEREPORTS_MANAGER_ID = 700409040000L
        const val FUN_WHOLESALE_CUSTOMER_DOC_MANAGER_ID = 700409040000L
        const val FUN_WHOLESALE_CUSTOMER_TYPE_MANAGER_ID = 700409050000L
        const val FUN_WHOLESALE_CUSTOMER_PRICE_MANAGER_ID = 700409060000L

        // 微信会员卡
        const val FUNC_WEIXIN_VIP_CARD_ID = 700406093000L
        /**
         * Declared beside the VIP card IDs, this value carries the 700412 check-in prefix.
         */
        const val FUN_CHECK_IN_DATA_TANK_ID = 700412050000L
        const val FUNC_VIP_REGISTER_CODE = 700406092000L
        // 营业报表
        const val DATA_TODAY_YXE = 700101200000L
        /**
         * Today and yesterday take function numbers 20 and 30 under TITLE_MAIN_HOME_PAGE_DATA
         * 700101, while DATA_ZUO_RI_AMT takes 06.
         */
        const val DATA_YESTERDAY_YXE = 700101300000L
        // 销售统计
        const val DATA_ZUO_RI_AMT = 700101060000L
        /**
         * This ID carries the TAB_DATA_HTML prefix 7002 despite sitting with the main page data.
         */
        const val DATA_DA_KUAN_DAO_ZHANG = 700203030000L
        const val FUNC_VIP_SETTING = 700406094000L
        // 采购入库
        const val FUNC_PURCHASE_ORDER_ID = 700407060000L
        // 库存盘点
        const val FUNC_STOCK_CHECK_ID = 700407120000L

        /**
         * This ID and the VIP IDs ending 091000 to 094000 extend FUNC_VIP_CREATE_ID 700406090000
         * in digits nine and ten.
         */
        const val FUNC_SHOP_BALANCE_PKG = 700406095000L
        const val  FUN_TAKE_OUT_ELM = 700414020000L
        // 限时充值
        const val  FUNC_VIP_TIME_RECHARGE_ACTIVITY = 700406085000L
        /**
         * The IDs ending 083000 to 089000, from FUNC_VIP_BRI_DAY_CURRENT_DAY_ID through
         * FUNC_VIP_COUPON_PACKAGE, sit under FUNC_VIP_MORE_ID 700406080000.
         */
        const val  FUNC_VIP_PAY_GIFT = 700406086000L
        // 营销推广
        const val  FUNC_VIP_MARKETING_PROMOTION = 700406087000L
        // 商家充值码管理
        const val  FUNC_VIP_SHOP_CHARGE_CODE_ID = 700406074000L
        const val  FUNC_VIP_DISCOUNT_LIST_ID = 700406076000L
        const val  FUNC_VIP_TIME_CARD_MANAGER = 700406088000L
        const val  FUNC_VIP_COUPON_PACKAGE = 700406089000L
        /**
         * The label, birthday, charge code, cashier rule, discount list, coupon send and level
         * manager IDs (071000 to 079000) all extend 700406070000.
         */
        const val  FUNC_VIP_CASIHER_RULE_ID = 700406075000L
        // 标签管理
        const val FUNC_VIP_LABEL_ID = 700406071000L
        // 发券
        const val FUNC_VIP_COUPON_FA_FANG_ID = 700406077000L
        const val FUNC_VIP_BRI_DAY_CURRENT_DAY_ID = 700406083000L
        const val FUNC_VIP_BRI_DAY_ID = 700406072000L
        const val FUNC_VIP_POINT_SETTING = 700406084000L

        const val FUNC_VIP_MAMANGER_ID = 700404010000L
        const val FUNC_VIP_LIST_ID = 700406010000L
        const val FUNC_VIP_CHAHGE_POINT_ID = 700406020000L
        const val FUNC_VIP_CHAHGE_BALANCE_ID = 700406030000L
        const val FUNC_VIP_SEND_COUPON_ID = 700406040000L
        const val FUNC_VIP_CHAHGE_LEVEL_ID = 700406050000L
        const val FUNC_VIP_ADD_REMARK_ID = 700406060000L
        const val FUNC_VIP_BALANCE_PKG_ID = 700406070000L
        const val FUNC_VIP_CARD_MANAGER_ID = 700406070000L
        const val FUNC_VIP_LEVEL_MANAGER_ID = 700406079000L
        const val FUNC_VIP_MORE_ID = 700406080000L
        const val FUNC_VIP_CREATE_ID = 700406090000L

        /**
         * FUNC_XIAO_FEI_SET is function 18 of TITLE_SHOP_RUN, and FUNC_TERM_LIST is function 18 of
         * TITLE_SHOP_SETTING: same function digits, different title.
         */
        const val FUNC_XIAO_FEI_SET = 700403180000L

        const val FUNC_TERM_LIST = 700401180000L

        /**
         * Authorization IDs split between TITLE_TAKE_OUT 700302 and TITLE_SUN_ 700303, and
         * shopThridAuthGroupSet lists four of them mixed across both.
         */
        const val SHOP_KEEPER_METTUAN_TAKET_OUT_AUTHORIZE = 700302010000L
        // 抖音平台外卖
        const val SHOP_KEEPER_DOUYIN_TAKET_OUT_AUTHORIZE = 700302040000L
        // 美团商家团购
        const val SHOP_KEEPER_METTUAN_TG_AUTHORIZE = 700303020000L
        // 抖音商家团购
        const val SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE = 700303010000L
        /**
         * This is function 02 under TITLE_VIP_RUN 700301, not under the 700302 or 700303 titles.
         */
        const val SMALL_PROGAM_AUTHORIZE_ID = 700301020000L
        // 金额流水
        const val FUNC_CASH_LIST = 700403200000L
        // 收款统计
        const val FUNC_COLLECTION_ACCOUNTING = 700403210000L

        const val SHOP_KEEPER_JD_TAKET_OUT_AUTHORIZE = 700302060000L
        const val FUNC_SJZZJ = 700304020000L
        /**
         * The financial service IDs extend TITLE_FINANCIAL_SERVICE_SHOP_KEEPER's 700304 with 01
         * and 02.
         */
        const val FINANCIAL_SERVICE_SHOP_KEEPER_DGT = 700304010000L
        const val FINANCIAL_SERVICE_SHOP_KEEPER_BUSSINESS = 700304020000L
        // 性价比外卖
        const val FUNC_COST_EFFECTIVE_DELIVERY = 700302050000L
        // AI 广告
        const val FUNC_AI_AD_PRODUCT = 700402190000L
        //餐盒费
        const val FUNC_MEAL_BOX_FEE = 700402120000L
        /**
         * Adds 01 in digits nine and ten to FUNC_MEAL_BOX_FEE, making it a sub-action of that
         * function.
         */
        const val FUNC_MEAL_BOX_FEE_EDIT = 700402120100L

        // 营销工具
        const val FUNC_SALES_PROMOTION_ID = 700405010000L
        /**
         * Marketing tool IDs number 01 to 06 and then 08 under MARKETING_TOOLS 700405.
         */
        const val FUNC_MARKET_GROUP_SALE = 700405020000L
        const val FUNC_GROUP_COUPON_MEITUAN = 700405030000L
        const val FUNC_GROUP_COUPON_DOUYIN = 700405040000L
        const val FUNC_GROUP_COUPON_TAOBAO = 700405050000L
        const val FUNC_GROUP_COUPON_CUSTOM = 700405060000L
        const val FUNC_GROUP_COUPON_GAODE = 700405080000L

        /**
         * tab_下的功能item_id
         */
        const val CASHIER_MENU_ID = 710000000000L //收银
        /**
         * CASHIER_MENU_ID above starts with 7100, outside every tab prefix 7001 to 7004.
         */
        const val CASHIER_DATA_HTML_ID = 700200000000L //数据HTML
        /**
         * CASHIER_NOTICE_CENTER__ID is title-level under TAB_MAIN_PAGER (700102), while the shift
         * and wine IDs are functions 02 and 03 of TITLE_SHOP_RUN.
         */
        const val CASHIER_NOTICE_CENTER__ID = 700102000000L //消息中心
        const val CASHIER_SHIFT_CHANGE_ID = 700403020000L //班次
        const val CASHIER_STORE_WINE_ID = 700403030000L // 存酒

        // 【餐饮】商品管理
        const val CASHIER_PRODUCT_MANAGE_ID = 700402010000L //商品管理
        /**
         * Product sub-actions extend CASHIER_PRODUCT_MANAGE_ID in digits nine and ten: 01 add, 02
         * edit, 03 shop cost price, 04 store cost price, 05 delete, 06 shelf.
         */
        const val CASHIER_PRODUCT_ADD_ID = 700402010100L //商品新增
        const val CASHIER_PRODUCT_EDIT_ID = 700402010200L
        const val CASHIER_PRODUCT_DELETE_ID = 700402010500L
        const val CASHIER_PRODUCT_SHOW_SETTING_ID = 700402020000L//商品展示设置
        const val FUNC_BATCH_SETTING_ID = 700402030000L
        const val FUNC_BATCH_SELL_OUT_ID = 700402110000L
        const val FUNC_JIAO_FLAG_ID = 700402140000L
        const val FUNC_PRODUCT_STALL_MANAGER = 700402170000L
        const val FUNC_BRAND_MANAGER = 700402200000L
        const val FUNC_STORAGE_MANAGER = 700402210000L
        const val FUNC_PRODUCT_UP_DOWN_SHELF_ID = 700402010600L
        /**
         * Sits among the product IDs but carries TITLE_SHOP_SETTING's 700401 prefix, as do its
         * ANDROID and PRICE_LABEL variants, functions 16 and 17.
         */
        const val FUNC_TICKETS_MANAGER = 700401100000L
        const val FUNC_BIND_BACK_PRINT_SETTING_ID = 700402130000L
        const val FUNC_BATCH_BIND_PRODUCT_TYPE = 700402100000L
        // 【餐饮】商品---套餐管理
        const val FUNC_PKG_PRODUCT_MANAGER_ID = 700402050000L
        // 商品品类
        const val FUNC_PRODUCT_TYPE_MANAGER_ID = 700402060000L
        // 【餐饮】商品---添加加料管理
        const val FUNC_PRODUCT_ADD_FEEDING_MANAGER_ID = 700402070000L
        const val FUNC_PRODUCT_CHANGE_PRICE_MANAGER_ID = 700402080000L
        // 标签打印
        const val FUNC_RPODUCT_BATCH_LABEL_PRINT = 700402160000L
        // 价签打印
        const val FUNC_RPODUCT_BATCH_PRICE_LABEL_PRINT = 700402180000L
        // 批量上下架
        const val FUNC_RPODUCT_BATCH_UP_DOWN_ID = 700402150000L
        const val PRODUCT_SET_TEMPALE = 700402220000L

        /************************商品库*************************/
        // 商品进货
        const val FUNC_STOCK_IN_RECORD_ID = 700407090000L
        /**
         * The stock IDs here share TITLE_STOCK's 700407, while FUNC_PRODUCT_FREATURE_MANAGER_ID
         * and both cost price IDs mixed in use 700402.
         */
        const val FUNC_STOCK_OUT_ID = 700407080000L
        // 门店调拨
        const val FUNC_STOCK_STORE_TRANSFER = 700407170000L
        const val FUNC_DELIVERY_APPLY_ID = 700407180000L
        // 门店采购
        const val FUNC_STOCK_STORE_ORDER = 700407190000L
        const val FUNC_STOCK_STORE_VERIFY_WAREHOUSE = 700407200000L
        const val FUNC_STOCK_STORE_SHENG_ZHI = 700407210000L
        const val FUNC_STOCK_INVENTORY_CHECK_ID = 700407220000L
        // 供应商管理
        const val FUNC_STOCK_SUPPLIER_ID = 700407160000L
        // 耗损管理
        const val FUNC_STOCK_SCRAP_ID = 700407130000L
        // 实时库存
        const val FUNC_STOCK_CURRENT_COUNT_ID = 700407110000L
        const val FUNC_PRODUCT_FREATURE_MANAGER_ID = 700402040000L
        // 商品库成本价
        const val PRODUCT_STORE_COST_PRICE = 700402010400L
        // 门店库成本价
        const val PRODUCT_SHOP_COST_PRICE = 700402010300L
        const val FUNC_STOCK_CHANGE_DETAIL_ID = 700407140000L
        /**
         * These return to TITLE_SHOP_SETTING 700401, as do the IDs from CASHIER_TABLE_CODE_ID
         * through TERMINAL_CONFIG.
         */
        const val CASHIER_GET_ORDER_SETTING_ID = 700401040000L  //接单设置
        const val CASHIER_PAY_MANAGE_ID = 700401030000L  // 支付管理

        const val FUNC_STOCK_SHOP_SHIFT_ID = 700407070000L
        const val CASHIER_TABLE_CODE_ID = 700401020000L
        const val FUNC_COMMOND_REMARK_ID = 700401110000L
        const val FUNC_SUB_SCREEN_AD_SETTING = 700401120000L
        // 绑定电子发票
        const val FUNC_BIND_FA_PIAO_ID = 700401130000L
        // 快速支付码
        const val QUICK_PAY_CODE_ID = 700401140000L
        const val FUNC_ROLE_MANAGER_ID = 700401150000L
        const val FUNC_TICKETS_MANAGER_ANDROID = 700401160000L
        const val FUNC_TICKETS_MANAGER_PRICE_LABEL = 700401170000L
        const val SETTING_TICKET_INFO_SETTING = 700401050000L
        const val SETTING_DEVICE_MANAGER = 700401060000L
        const val SHOP_AREA_MANAGER = 700401070000L
        const val FUNC_HALL_ORDER_SETTING = 700401080000L
        const val TERMINAL_CONFIG = 700401220000L

        const val FUNC_STOCK_RETURN_RECORD_ID = 700407100000L



        /**
         * Order actions extend CASHIER_ORDER_PAGE_ID 700403010000 with 01 to 13 in digits nine and
         * ten.
         */
        const val CASHIER_ORDER_PAGE_ID = 700403010000L  //外卖列表
        const val CASHIER_ORDER_GET_ORDER_ID = 700403010100L  //外卖接单
        const val CASHIER_ORDER_COMPLETE_ORDER_ID = 700403010200L  //外卖完成订单
        const val CASHIER_ORDER_REFUND_ID = 700403010300L  //外卖退单
        const val CASHIER_ORDER_AHREE_OR_REJECT_REFUND_SAAS_ID = 700403010400L  //外卖同意或者拒绝退单saas
        const val CASHIER_ORDER_PRINT_ID = 700403010500L  //打印
        const val CASHIER_ORDER_PRINT_FA_PIAO_ID = 700403010600L  //打印发票
        const val CASHIER_ORDER_ADD_POINT_ID = 700403010700L  //加积分
        const val CASHIER_ORDER_OUT_FOOD_ID = 700403010800L  //配餐出餐
        const val CASHIER_ORDER_CONFRIM_SONG_ID = 700403010900L  //确认送出
        const val CASHIER_ORDER_AHREE_OR_REJECT_REFUND_MEITUAN_ID = 700403011000L  //同意或者拒绝退单美团
        const val CASHIER_ORDER_CALL_PEISONG_ID = 700403011100L  //呼叫配送
        const val CASHIER_ORDER_CANCEL_PEISONG_ID = 700403011200L  //取消配送
        const val CASHIER_ORDER_QUERY_SHOP_DATA = 700403011300L // 查询店铺数据

        //账号管理
        const val FUNC_ACCOUNT_MANAGER_ID = 700401090000L

        // 【会员】
        const val CASHIER_VIP_QUERY_ID = 700403040000L //查询
        /**
         * Create and hide phone are sub-actions 01 and 02 of CASHIER_VIP_QUERY_ID 700403040000.
         */
        const val CASHIER_VIP_CREATE_ID = 700403040100L //创建
        const val CASHIER_VIP_HIDE_PHONE_ID = 700403040200L //隐藏电话
        // 充值
        const val CASHIER_VIP_CHARGE_ID_1 = 700403050000L

        /**
         * CASHIER_VIP_CHARGE_ID_1 is the parent; this ID, the refund and both custom recharge IDs
         * are its sub-actions 01 to 04.
         */
        const val CASHIER_VIP_CHARGE_ID = 700403050100L
        const val CASHIER_VIP_CHARGE_REFUND_ID = 700403050200L
        const val CASHIER_CUSTOM_RECHARGE_GIVE_MONEY = 700403050300L
        const val CASHIER_CUSTOM_RECHARGE_GIVE_POINT = 700403050400L

        /**
         * Despite the CASHIER_ prefix, this ID lies under FUNC_VIP_CREATE_ID 700406090000.
         */
        const val CASHIER_VIP_POINT_MODIFY_ID = 700406091000L

        //桌位管理
        const val CASHIER_TABLE_PA_LOCK_ID = 700403060100L
        /**
         * Table actions extend CASHIER_MAKE_BILL_ID 700403060000 in digits nine and ten, such as
         * 03 here and 20 for CASHIER_TABLE_CUI_DISH_ID.
         */
        const val CASHIER_TABLE_PA_DESK_READY_PRINT_ID = 700403060300L
        // 加菜下单
        const val CASHIER_PA_ADD_DISH_AND_ORDER_ID = 700403060700L
        // 催菜
        const val CASHIER_TABLE_CUI_DISH_ID = 700403062000L

        /**
         * Sub-action 03 of CASHIER_SHIFT_CHANGE_ID, itself parent of the IDs ending 0301 and 0302
         * below.
         */
        const val PA_SHIFT_DATA_ID = 700403020300L

        const val CASHIER_PA_DESK_DISTION_CANCEL_ID = 700403061000L
        // 沽清
        const val CASHIER_PRODUCT_SELL_OUT__ID = 700403061200L
        // 结账
        const val CASHIER_GO_PAY_ID = 700403061100L
        /**
         * A sibling function 08 of TITLE_SHOP_RUN, outside the 700403060000 group around it.
         */
        const val CASHIER_HILL_ORDER_ID = 700403080000L
        const val CASHIER_OPEN_TABLE_ID = 700403061500L
        const val CASHIER_SELECT_CASHIER_ID = 700403061600L
        // 转菜
        const val CASHIER_TABLE_TRANFER_DISH_ID = 700403061700L


        // 清台
        const val CASHIER_TABLE_CLEAR_TABLE_ID = 700403060600L
        // 退菜
        const val CASHIER_TABLE_TUI_CAI_ID = 700403060900L

        // 快速收款
        const val CASHIER_QUICK_PAY_ID = 700403070000L
        const val CASHIER_MAKE_BILL_ID = 700403060000L

        // 开席堂吃后付款
        const val CASHIER_TABLE_PA_EAT_AFTER_PAY_ID = 700403061800L
        /**
         * The mini variant is sub-action 25 of the same parent as sub-action 18 above.
         */
        const val CASHIER_TABLE_PA_EAT_AFTER_PAY_ID_MINI = 700403062500L

        const val CASHIER_TABLE_PA_DESK_CANCEL_ID = 700403061900L
        const val CASHIER_TABLE_PA_DESK_ORDER_CANCEL_ID = 700403060800L
        // 全单免单、打折
        const val CASHIER_TABLE_DISCONT_OR_FREE_ID = 700403060200L

        /**
         * This (22) and PA_WEIGHT_CHANGE_COUNT (23) are separate sub-actions from
         * CASHIER_TABLE_DISCONT_OR_FREE_ID (02).
         */
        const val CASHIER_TABLE_FREE_ID = 700403062200L
        const val PA_WEIGHT_CHANGE_COUNT = 700403062300L

        // 反结
        const val CASHIER_ORDER_PA_ANTI_CHECJK_OUT_ID = 700403060500L
        const val CASHIER_PA_SHIFT_CHANGE_ID = 700403020301L
        const val CASHIER_PA_SHIFT_CHANGE_RECHARGE_ID = 700403020302L

        //发票管理
        const val CASHIER_FA_PIAO_MANAGER_ID = 700303050000L

        //店铺管理
        const val CASHIER_PA_SHOP_MANAGER_ID = 700401010000L
        //门店信息
        const val CASHIER_PA_SHOP_PER_ID = 700401010100L

        //店铺管理 新增门店（餐饮）
        const val CASHIER_PA_SHOP_CREATE_ID = 700401190000L

        /**
         * Starts empty, so no ID has a title until entries are put; iteration follows first
         * insertion, and re-putting a key replaces its title without moving it. Being a var, the
         * map can be swapped, leaving holders of the old reference reading old entries.
         */
        var menuTitleMap: LinkedHashMap<Long, String> = LinkedHashMap()

        /**
         * LinkedHashSet keeps insertion order and ignores an ID added twice, keeping its first
         * position; it starts empty.
         */
        var workPlaceGroupSet: MutableSet<Long> = LinkedHashSet()

        /**
         * Same ordered, duplicate-free behavior as workPlaceGroupSet, and empty until code adds to
         * it.
         */
        var shopKeeperGroupSet: MutableSet<Long> = LinkedHashSet()

        // 第三方平台授权
        var shopThridAuthGroupSet: MutableList<Long> = mutableListOf(
            SHOP_KEEPER_METTUAN_TAKET_OUT_AUTHORIZE,
            SHOP_KEEPER_METTUAN_TG_AUTHORIZE,
            SHOP_KEEPER_DOUYIN_TAKET_OUT_AUTHORIZE,
            SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE
        )

        // 商品相关功能
        var TAB_GOODS_FUN_LIST: MutableSet<Long> = mutableSetOf(
            CASHIER_PRODUCT_ADD_ID,
            CASHIER_PRODUCT_MANAGE_ID,
            FUNC_BATCH_SELL_OUT_ID,
            FUNC_MEAL_BOX_FEE,
            FUNC_BATCH_SETTING_ID,
            FUNC_RPODUCT_BATCH_UP_DOWN_ID,
            FUNC_BATCH_BIND_PRODUCT_TYPE,
            FUNC_PKG_PRODUCT_MANAGER_ID,
            FUNC_PRODUCT_ADD_FEEDING_MANAGER_ID,
            FUNC_PRODUCT_FREATURE_MANAGER_ID,
            FUNC_PRODUCT_TYPE_MANAGER_ID
        )

    }

}
