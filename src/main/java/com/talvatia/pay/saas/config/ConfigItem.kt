package com.talvatia.pay.saas.config

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

/**
 * The items of the app settings screen (ConfigActivity). Constant names are the pinyin initials of
 * the item names (SPSZ 商品设置, MLGZ 抹零规则, ...).
 *
 * An item is either a tab (parentItem null) or a setting under a tab. A setting edits the keys of
 * fieldNameValue; the keys are the field names of the config section named by parentField
 * ("shopInfo", "termInfo", "localInfo", "receiptSetInfo", as in SpShopInfoConfig,
 * TermInfoConfig, LocalConfig, TicketPrintConfig), and the values start at those classes'
 * defaults until NewConfigManager.setConfig copies the saved configuration in. The right-hand
 * views edit the first key; expand views edit the other keys.
 *
 * viewType picks the right-hand control (see ConfigSetItemView); category says which group of
 * settings the item belongs to, and the screens hide whole groups per flavour and business.
 */
enum class ConfigItem(
    private val nameRes: Int,
    pinyinText: String,
    val parentItem: ConfigItem?,
    val parentField: String,
    private val viewType: Int,
    private val category: Int,
    vararg fields: Pair<String, Any?>
) {
    //region tabs
    TYSZ(R.string.tong_yong_she_zhi, "tong yong she zhi", null, "", TITLE, GENERAL),
    SPSZ(R.string.shang_pin_she_zhi, "shang pin she zhi", null, "", TITLE, PRODUCT),
    ZTSZ(R.string.zhuo_tai_she_zhi, "zhuo tai she zhi", null, "", TITLE, TABLE),
    JDSZ(R.string.jie_dan_she_zhi, "jie dan she zhi", null, "", TITLE, TAKE_ORDER),
    YDSZ(R.string.yu_ding_she_zhi, "yu ding she zhi", null, "", TITLE, RESERVE),
    KCSZ(R.string.ku_cun_she_zhi, "ku cun she zhi", null, "", TITLE, STOCK),
    GYLSZ(R.string.gong_ying_lian_she_zhi, "gong ying lian she zhi", null, "", TITLE, SUPPLY),
    YYBBSZ(R.string.yu_yin_bo_bao_she_zhi, "yu yin bo bao she zhi", null, "", TITLE, VOICE),
    DSFPTSZ(R.string.di_san_fang_ping_tai_she_zhi, "di san fang ping tai she zhi", null, "", TITLE, THIRD_PLATFORM),
    XPXXSZ(R.string.xiao_piao_xin_xi_she_zhi, "xiao piao xin xi she zhi", null, "", TITLE, TICKET),
    //endregion

    //region 通用设置
    MDMMSZ(R.string.men_dian_mi_ma_she_zhi, "men dian mi ma she zhi", TYSZ, KeyClassName.shopInfoField, EXPAND, GENERAL,
        "shopPwdOpen" to "0", "shopPwd" to "", "menuIds" to ArrayList<Long>()),
    MLGZ(R.string.mo_ling_gui_ze, "mo ling gui ze", TYSZ, KeyClassName.shopInfoField, TEXT, GENERAL,
        "zeroWipingMethod" to "00", "isAutoZeroWiping" to "0"),
    TKGZ(R.string.tui_kuan_gui_ze, "tui kuan gui ze", TYSZ, KeyClassName.shopInfoField, TEXT, GENERAL,
        "orderRefundMark" to "00", "refundableTimeValues" to 0),
    RTKBSSX(R.string.ri_tui_kuan_bi_shu_shang_xian, "ri tui kuan bi shu shang xian", TYSZ, KeyClassName.shopInfoField, INPUT, GENERAL,
        "refundCntLimit" to 10),
    TGQMZ(R.string.tuan_gou_quan_mian_zhi, "tuan gou quan mian zhi", TYSZ, KeyClassName.shopInfoField, TEXT, GENERAL,
        "couponValuesType" to "00"),
    YGTCSZ(R.string.yuan_gong_ti_cheng_she_zhi, "yuan gong ti cheng she zhi", TYSZ, KeyClassName.localConfigField, TEXT, GENERAL,
        "employeeCommissionMode" to "", "orderSelectCommissionPerson" to "0"),
    QCQKGWCTBQKHYXX(R.string.qing_kong_gou_wu_che_tong_bu_qing_kong_hui_yuan_xin_xi, "qing kong gou wu che tong bu qing kong hui yuan xin xi",
        TYSZ, KeyClassName.localConfigField, SWITCH, GENERAL, "cartClearNeedClearMember" to "1"),
    LDSMSXTSZ(R.string.lian_di_sao_ma_she_xiang_tou_she_zhi, "lian di sao ma she xiang tou she zhi", TYSZ, KeyClassName.localConfigField, TEXT, GENERAL,
        "vellerelPosScanSet" to "2"),
    SYJSZ(R.string.shou_yin_ji_she_zhi, "shou yin ji she zhi", TYSZ, KeyClassName.deviceInfo, TEXT, GENERAL,
        "cashierDeviceIp" to ""),
    LPPYJ(R.string.fen_ji_shang_pin_da_yin_zhi_fu_xiao_piao, "fen ji shang pin da yin zhi fu xiao piao", TYSZ, KeyClassName.localConfigField, SWITCH, GENERAL,
        "levelProductPayTicket" to "0"),
    BJDYKD(R.string.ben_ji_da_yin_ke_dan, "ben ji da yin ke dan", TYSZ, KeyClassName.localConfigField, SWITCH, GENERAL,
        "dcbLocalPrintCustomeTicket" to "1"),
    BJDYJZD(R.string.ben_ji_da_yin_jie_zhang_dan, "ben ji da yin jie zhang dan", TYSZ, KeyClassName.localConfigField, SWITCH, GENERAL,
        "dcbLocalPrintOrderTicket" to "1"),
    //endregion

    //region 商品设置
    ZJMSPZS(R.string.zhu_jie_mian_shang_pin_zhan_shi, "zhu jie mian shang pin zhan shi", SPSZ, KeyClassName.termInfoField, TEXT, PRODUCT,
        "showImgType" to "00"),
    SPZTSZ(R.string.shang_pin_zi_ti_she_zhi, "shang pin zi ti she zhi", SPSZ, KeyClassName.termInfoField, PROGRESS, PRODUCT,
        "fontConfigureSize" to 15),
    SMLJ(R.string.sao_ma_lei_jia, "sao ma lei jia", SPSZ, KeyClassName.localConfigField, SWITCH, PRODUCT,
        "stockAddSwitch" to "0", "stockAddNum" to 1),
    ZDTJTMLSP(R.string.zi_dong_tian_jia_tiao_ma_lei_shang_pin, "zi dong tian jia tiao ma lei shang pin", SPSZ, KeyClassName.localConfigField, SWITCH, PRODUCT,
        "autoAddBarcodeProduct" to "0"),
    JGZJTSYT(R.string.jia_gou_zhi_jie_tiao_shou_yin_tai, "jia gou zhi jie tiao shou yin tai", SPSZ, KeyClassName.localConfigField, SWITCH, PRODUCT,
        "cartGoCashierDirect" to "0"),
    SYTJSHFHJG(R.string.shou_yin_tai_fan_hui_dao_shang_pin_lie_biao, "shou yin tai fan hui dao shang pin lie biao", SPSZ, KeyClassName.localConfigField, SWITCH, PRODUCT,
        "cashierBackToProductList" to "0"),
    SRGJRS(R.string.shu_ru_gu_ke_ren_shu, "shu ru gu ke ren shu", SPSZ, KeyClassName.localConfigField, SWITCH, PRODUCT,
        "orderInputPeopleNumber" to "0"),
    QCXZZT(R.string.qing_can_xuan_ze_zhuo_tai, "qing can xuan ze zhuo tai", SPSZ, KeyClassName.localConfigField, SWITCH, PRODUCT,
        "lightOrderSelectTable" to "0"),
    //endregion

    //region 桌台设置
    ZTZTSZ(R.string.zhuo_tai_zi_ti_she_zhi, "zhuo tai zi ti she zhi", ZTSZ, KeyClassName.termInfoField, PROGRESS, TABLE,
        "tableFontConfigureSize" to 15),
    KTDYZTDCM(R.string.kai_tai_da_yin_zhuo_tai_dian_can_ma, "kai tai da yin zhuo tai dian can ma", ZTSZ, KeyClassName.localConfigField, SWITCH, TABLE,
        "openTablePrintQrCodeEnble" to "0"),
    ZNCC(R.string.zhi_neng_cui_cai, "zhi neng cui cai", ZTSZ, KeyClassName.shopInfoField, INPUT, TABLE,
        "mealDeliveryTime" to 0),
    //endregion

    //region 接单设置
    SYJDDZDWCDD(R.string.shou_yin_ji_ding_dan_zi_dong_wan_cheng, "shou yin ji ding dan zi dong wan cheng", JDSZ, KeyClassName.shopInfoField, SWITCH, TAKE_ORDER,
        "cashierAutoComplete" to "0", "immediate" to "1", "cashierMinuteCost" to 30),
    XCXDDZDWC(R.string.xiao_cheng_xu_ding_dan_zi_dong_wan_cheng, "xiao cheng xu ding dan zi dong wan cheng", JDSZ, KeyClassName.shopInfoField, SWITCH, TAKE_ORDER,
        "autoComplete" to "0", "immediateReal" to "0", "miniProgramRealTime" to 0),
    JDSYJ(R.string.jie_dan_shou_yin_ji, "jie dan shou yin ji", JDSZ, KeyClassName.shopInfoField, TEXT, TAKE_ORDER,
        "appSn" to ""),
    QCMSCFS(R.string.qu_can_ma_sheng_cheng_fang_shi, "qu can ma sheng cheng fang shi", JDSZ, KeyClassName.shopInfoField, TEXT, TAKE_ORDER,
        "mealCodeGenerateMethod" to "01", "mealCodeStart" to 1, "mealCodeEnd" to 99),
    WDWMYYSJSZ(R.string.wai_dai_wai_mai_yu_yue_shi_jian_she_zhi, "wai dai wai mai yu yue shi jian she zhi", JDSZ, KeyClassName.shopInfoField, SWITCH, TAKE_ORDER,
        "pickedUpTimeShow" to "0", "pickedUpTimeType" to "01", "pickedUpTimeValues" to 1, "pickedUpTimeLimit" to "24:00",
        "maxOrderedValues" to 2, "pickedUpCustomTimeList" to ArrayList<String>()),
    //endregion

    //region 预订设置
    YYTXSJ(R.string.yu_yue_ti_xing_shi_jian, "yu yue ti xing shi jian", YDSZ, KeyClassName.shopInfoField, TEXT, RESERVE,
        "reserveRemindTime" to "0"),
    //endregion

    //region 库存设置
    SFGLKC(R.string.shi_fou_guan_li_ku_cun, "shi fou guan li ku cun", KCSZ, KeyClassName.shopInfoField, SWITCH, STOCK,
        "isManageStock" to "1"),
    SFYXCM(R.string.shi_fou_yun_xu_chao_mai, "shi fou yun xu chao mai", KCSZ, KeyClassName.shopInfoField, SWITCH, STOCK,
        "isOverOrdering" to "0"),
    //endregion

    //region 供应链设置
    SFFHSH(R.string.shi_fou_fa_huo_shen_he, "shi fou fa huo shen he", GYLSZ, KeyClassName.shopInfoField, SWITCH, SUPPLY,
        "isShipmentReview" to "0"),
    //endregion

    //region 语音播报设置
    DDYYBB(R.string.ding_dan_yu_yin_bo_bao, "ding dan yu yin bo bao", YYBBSZ, KeyClassName.localConfigField, SWITCH, VOICE,
        "orderVoicePlay" to "1"),
    HJFWYYTX(R.string.hu_jiao_fu_wu_yu_yin_ti_xing, "hu jiao fu wu yu yin ti xing", YYBBSZ, KeyClassName.localConfigField, SWITCH, VOICE,
        "miniAppCallServer" to "1", "miniAppCallServerVoiceCount" to 1),
    //endregion

    //region 第三方平台设置
    MTWMZDJD(R.string.mei_tuan_wai_mai_zi_dong_jie_dan, "mei tuan wai mai zi dong jie dan", DSFPTSZ, KeyClassName.shopInfoField, SWITCH, THIRD_PLATFORM,
        "thirdMtuanAutoOrder" to "0"),
    DYWMZDJD(R.string.dou_yin_wai_mai_zi_dong_jie_dan, "dou yin wai mai zi dong jie dan", DSFPTSZ, KeyClassName.shopInfoField, SWITCH, THIRD_PLATFORM,
        "thirdDouYinAutoOrder" to "0"),
    //endregion

    //region 小票信息设置
    XPYYSZ(R.string.xiao_piao_yu_yan_she_zhi, "xiao piao yu yan she zhi", XPXXSZ, KeyClassName.ticket, TEXT, TICKET,
        "ticketLanguage" to ""),
    JZDYJD(R.string.jie_zhang_dan_da_yin_ji_dan, "jie zhang dan da yin ji dan", XPXXSZ, KeyClassName.ticket, AD_COUNT, TICKET,
        "printCount" to 1),
    HCCDSX(R.string.hou_chu_chu_dan_shun_xu, "hou chu chu dan shun xu", XPXXSZ, KeyClassName.shopInfoField, TEXT, TICKET,
        "dishTicketSort" to "00"),
    SPMCTPDY(R.string.shang_pin_ming_cheng_tu_pian_da_yin, "shang pin ming cheng tu pian da yin", XPXXSZ, KeyClassName.ticket, SWITCH, TICKET,
        "productNameBmpPrint" to "0"),
    XPATPDY(R.string.xiao_piao_an_tu_pian_da_yin, "xiao piao an tu pian da yin", XPXXSZ, KeyClassName.ticket, SWITCH, TICKET,
        "printTicketBmp" to "0"),
    //endregion
    ;

    /** Shown name; the retail flavour renames a few items. */
    var itemName: String = I18nUtils.getString(nameRes)

    /** Optional explanation shown under the name. */
    var describe: String? = null

    /** Full pinyin of the name plus the initials, for the function search. */
    val pinyin: String = pinyinText.replace(" ", "") + " " + name

    /** The keys this item edits, with their current values; null for a tab. */
    var fieldNameValue: LinkedHashMap<String, Any?>? =
        if (fields.isEmpty()) null else linkedMapOf(*fields)

    //region right-hand control
    val isRightTextView: Boolean get() = viewType == TEXT
    val isADCountView: Boolean get() = viewType == AD_COUNT
    val isRightInput: Boolean get() = viewType == INPUT
    val isRightProgressBar: Boolean get() = viewType == PROGRESS
    val isSwitch: Boolean get() = viewType == SWITCH

    @get:JvmName("isTitleTabValue")
    val isTitleTab: Boolean get() = viewType == TITLE

    fun isTitleTab(): Boolean = viewType == TITLE
    //endregion

    //region groups
    @get:JvmName("isTickeSettingValue")
    val isTickeSetting: Boolean get() = category == TICKET

    fun isTickeSetting(): Boolean = category == TICKET
    fun isGeneralSetting(): Boolean = category == GENERAL
    fun isProductSetting(): Boolean = category == PRODUCT
    fun isTableSetting(): Boolean = category == TABLE
    fun isTakeOrderSetting(): Boolean = category == TAKE_ORDER
    fun isReserveSetting(): Boolean = category == RESERVE
    fun isStockSetting(): Boolean = category == STOCK
    fun isSupplySetting(): Boolean = category == SUPPLY
    fun isVoiceSetting(): Boolean = category == VOICE
    fun isThirdPlatformSetting(): Boolean = category == THIRD_PLATFORM
    //endregion

    //region config sections
    fun isShopInfoField(): Boolean = parentField == KeyClassName.shopInfoField
    fun isTermInfoField(): Boolean = parentField == KeyClassName.termInfoField
    fun isLocalField(): Boolean = parentField == KeyClassName.localConfigField
    //endregion

    companion object {
        /** Items shown only to merchants abroad. */
        @JvmField
        val onlyAbroadMchntShowItem: List<ConfigItem> = listOf(XPYYSZ)

        /** Hidden in the OEM KM flavour (besides the table, stock, general, product and platform groups). */
        @JvmField
        val kmAppNotShowItems: List<ConfigItem> = listOf(MDMMSZ, YGTCSZ, TGQMZ, JDSYJ)

        /** Hidden in the stock flavour. */
        @JvmField
        val stockAppNotShowItems: List<ConfigItem> = listOf(SPZTSZ, ZJMSPZS, SRGJRS, QCXZZT, JGZJTSYT, SYTJSHFHJG)

        /** Hidden for fuel stations. */
        @JvmField
        val oilBusiNotItems: List<ConfigItem> = listOf(TGQMZ, YGTCSZ, QCQKGWCTBQKHYXX, JDSYJ, QCMSCFS, WDWMYYSJSZ)

        /** Hidden in the dcb (waiter ordering) flavour: cashier-side settings. */
        @JvmField
        val dcbNotShowItems: List<ConfigItem> = listOf(TKGZ, RTKBSSX, TGQMZ, YGTCSZ, MDMMSZ, LDSMSXTSZ,
            SRGJRS, QCXZZT, JGZJTSYT, SYTJSHFHJG)

        /** Hidden in the retail flavour. */
        @JvmField
        val retailAppNotShowItems: List<ConfigItem> = listOf(ZNCC, KTDYZTDCM, TGQMZ, HCCDSX, SRGJRS, QCXZZT)

        /** Hidden for table-service merchants. */
        @JvmField
        val deskBusiNotShowItems: List<ConfigItem> = listOf(QCMSCFS, SRGJRS, QCXZZT)

        /** Hidden for merchants that are neither table-service nor retail. */
        @JvmField
        val otherItemsShowItems: List<ConfigItem> = listOf(ZNCC, KTDYZTDCM, ZTZTSZ)
    }
}

private const val TITLE = 0
private const val TEXT = 1
private const val SWITCH = 2
private const val INPUT = 3
private const val PROGRESS = 4
private const val AD_COUNT = 5
private const val EXPAND = 6

private const val GENERAL = 0
private const val PRODUCT = 1
private const val TABLE = 2
private const val TAKE_ORDER = 3
private const val RESERVE = 4
private const val STOCK = 5
private const val SUPPLY = 6
private const val VOICE = 7
private const val THIRD_PLATFORM = 8
private const val TICKET = 9
