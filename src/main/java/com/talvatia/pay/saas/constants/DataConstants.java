/*
 * Holds the app's shared codes as nested constant interfaces and enums: mostly short string or int
 * codes for order, payment, printing, desk, stock and member states, plus lists that group codes
 * for membership tests, and a few enums that carry localized labels. Every field in an interface
 * is implicitly public, static and final. A field initialized from a literal is a compile-time
 * constant that the compiler copies into each caller, so a changed value only reaches code
 * recompiled against it. Fields built with I18nUtils.getString are evaluated once, when their
 * interface or enum initializes, and keep the text of the locale active at that moment. Lists made
 * with Arrays.asList are fixed-size, while those wrapped in new ArrayList can be grown or shrunk
 * by any caller, and that change is seen by every other caller.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace with no methods of its own; members are reached as
 * DataConstants.Group.NAME, and nested interfaces and enums are implicitly static, so no instance
 * is ever needed.
 */
public interface DataConstants {
    /**
     * These two codes do not overlap StrapCheckStatus's "11" and "12", so string equality alone
     * tells the four confirm states apart.
     */
    interface StockCheckStatus {
        String WAIT_CONFIRM = "01";//待确认
        String NO_CONFIRM = "02";//不确认
    }

    /**
     * The codes are sparse ("02", "05", "07", "08"), so compare against the named constant rather
     * than assuming a contiguous range or deriving one code from another.
     */
    interface OrderExtraType {
        /**
         * 预约更改或者退单、改单
         */
        String ReplaceOrRefund = "02";
        /**
         * 用券导致轻享卡折扣
         */
        String LightCoupon = "05";
        /**
         * 配送后厨小票
         */
        String DELIVERY_TICKET = "07";
        /**
         * 大满贯离线订单
         */
        String DMF_ORDER = "08";
    }
    // 大满贯离线二维码标志
    interface ScanCodePrefix {
        /**
         * Shares its name with OrderExtraType.DMF_ORDER but holds "DMF", not "08", so the two
         * constants cannot stand in for each other.
         */
        String DMF_ORDER = "DMF";
    }
    /**
     * 收银端操作打印方式
     */
    interface CashierOrderActionType {
        String PRINT = "1";
    }
    interface TaxChargeType {
        String GOODS_PAY_MAT = "01";//菜品支付收取服务费
        String GOODS_AMT = "02";//沽清菜品收取服务费
        String GOODS_DIS_AMT = "03";//菜品折后金额收取服务费
    }
    interface TaxFreeType {
        String IN = "01";//库内
        String OUT = "02";//库外
    }
    /**
     * 查询会员类型
     */
    interface QueryMemberType {
        /**
         * Mixes two-digit codes with words: FILTER_NAME is "name" and FILTER_PHONE_CARD is
         * "phone_card", and no "03" is declared, so these codes cannot be parsed or ranged as
         * numbers.
         */
        String FILTER_PHONE = "01";//手机号过滤
        String FILTER_CARD = "02";//编号过滤
        String FILTER_NAME = "name";//姓名过滤
        String FILTER_EMAIL = "04";//邮箱过滤
        String FILTER_PHONE_CARD = "phone_card";//手机号或编号过滤
    }
    /**
     * 计时计费方式
     */
    interface DurationChargeType {
        /**
         * Declared out of numeric order; the values are the same four codes as DeskChargeType,
         * each with the matching meaning per the notes (01 hourly, 02 package, 03 segmented, 04 by
         * period).
         */
        String BY_PERIOD_SEGMENT = "03";//分时段计费
        String BY_HOUR = "01";//按小时计时
        String BY_TIME_PERIOD = "04";//按时段计时
        String BY_PACKAGE = "02";//按包场计时
    }
    /**
     * 计时计费状态
     */
    interface DeskStatus {
        /**
         * DEFAULT is "00"; TEMP_LIGHT_ON is the String "03", while the similar
         * RecreationTurnLightType.TMP_OPEN is the int 3, so the two sets cannot be compared
         * directly.
         */
        String CHARGING = "01";//开台计时中
        String PAUSED = "02";//暂停计时中
        String DEFAULT = "00";//默认状态
        String TEMP_LIGHT_ON = "03";//暂时打开
    }
    /**
     * 娱乐设备灯光
     */
    interface RecreationTurnLightType {
        /**
         * Codes run 1 to 6 with no zero, so an int field left at its default 0 matches none of
         * these actions.
         */
        int OPEN = 1;//开灯
        int CLOSE = 2;//关灯
        int TMP_OPEN = 3;//暂时打开
        int PAUSE_CHARGE_AND_LIGHT_OFF = 4;//暂停计时和灯光
        int PAUSE_CHARGE = 5;//暂停计时
        int RESUME_CHARGE = 6;//恢复计时
    }
    /**
     * nfc设备
     */
    interface NfcPayDeviceType {
        int DEVICES_ALI = 1;//阿里设备
    }

    /**
     * 采购单审核类型
     */
    interface CheckInCheckType {
        String DOWN = "01";//供应商送货单，属于下单状态
        String UP = "00";//商家下采购单，属于上单状态
    }

    /**
     * 采购单审核状态
     */
    interface CheckInCheckStatus {
        /**
         * Per the inline notes NORMAL and BEFORE both mean awaiting review while DELAY means
         * reviewed, so "pending" is two values, not one; NONE is "-1", outside the two-digit
         * pattern.
         */
        String NORMAL = "00";//正常审核状态，待审核
        String BEFORE = "02";//提前审核状态，待审核
        String DELAY = "01";//延迟审核状态，已审核
        String NONE = "-1";//无效状态
    }

    /**
     * 套餐类型
     */
    interface PackageType {
        /**
         * Single-digit strings, unlike most two-digit codes in this file; "1" does not equal "01",
         * so a padded value will not match MUST.
         */
        String MUST = "1";//必选
        String OPTION = "2";//可选
        String FREE = "3";//免费
    }

    /**
     *  单位
     */
    interface DeskChargeTimeUnit {
        String MINE = "01";//分钟
        String HOUR = "02";//小时
    }

    /**
     *  收费规则
     */
    interface DeskChargeType {
        String FEE_BY_HOUR = "01";//按小时计费
        String FEE_BY_Package = "02"; //包场收费
        String FEE_BY_DAYPARTING = "03";// 分时段计费 同一时间段收取同样的费用
        String FEE_BY_TIME_PERIOD = "04";// 按时段计费
        /**
         * Contains all four rule codes above, in order 01 to 04; it is fixed-size, so a new rule
         * constant also has to be added here or contains() returns false for it.
         */
        List<String> supportRule = Arrays.asList(FEE_BY_HOUR,FEE_BY_Package,FEE_BY_DAYPARTING,FEE_BY_TIME_PERIOD);
    }

    /**
     * 点餐模式
     */
    interface EatingModel {
        String ORDER_AFTER_PAY = "00";//餐后付款
        String WX_BEFOUR_PAY_APP_AFTER_PAY = "01";//微信餐前付，APP餐后付
        String ORDER_BEFOUR_PAY = "02";//餐前付款
    }

    /**
     * 敏感操作
     */
    interface SensitiveOpterate {
        /**
         * Codes run contiguously from "01" to "08", one per guarded operation.
         */
        String CANCEL_ORDER = "01";//取消订单
        String RETURN_ORDER = "02";//退订单
        String FREE_ORDER = "03";//免单
        String RETURN_DISH = "04";//退菜
        String ZHENG_DISH = "05";//整单打折
        String FAN_JIE_ZHANG_ORDER = "06";//反结账
        String CHARGE_RETURN_ORDER = "07";//充值退款
        String MERGE_ORDER = "08";//合并订单
    }

    /**
     * 二维码标志
     */
    interface QrFlagType {
        String SAAS = "00";//中台二维码
        String HTTP_QR = "01";//带http 二维码
        String GONE_QR = "02";//不固定二维码
    }

    /**
     * 支付类型
     */
    interface PayTypes {
        /**
         * COMMOND_PAY is the three-digit "999", outside the two-digit pattern of the other codes;
         * FavbType.NONE reuses the same string with a separate meaning.
         */
        String NORMAL = "00";//普通支付
        String GROUP_COUPON_PAY = "01";//团购券支付
        String ACCOUNT_PAY = "02";//收款码支付
        String FREE_TYPE = "03";
        String COMMOND_PAY = "999";
    }

    /**
     * 通知类型
     */
    interface FyContentType {
        String WX_CUSTOMER_CALL = "01";//呼叫服务员
    }

    /**
     * App模式
     */
    enum PayModel {
        /**
         * Both labels are looked up through I18nUtils when the enum first initializes; the public
         * name field holds the localized label and is separate from Enum.name(), which still
         * returns "ONLINNE" or "OFFLINR".
         */
        ONLINNE(I18nUtils.getString(R.string.zai_xian),
                I18nUtils.getString(R.string.winban_ji_jiu_ban_fu_zhang_ju_shou_yin_qing_xuan_ze_ci)),
        OFFLINR(I18nUtils.getString(R.string.li_xian),
                I18nUtils.getString(R.string.an_zhuo_ban_fu_zhang_ju_shou_yin_siyilingyi_shang_ban_ben_qing_xuan_ze_ci));

        PayModel(String name, String content) {
            this.name = name;
            this.content = content;
        }

        /**
         * Public and not final, so assigning to a constant's name or content changes it for every
         * user of that constant for the rest of the process.
         */
        public String name;
        public String content;

        /**
         * Builds a new ArrayList on each call, in the order ONLINNE then OFFLINR, so a caller may
         * add, remove or sort the result without affecting other callers; the constants themselves
         * are shared.
         */
        public static List<PayModel> getPayModel() {
            return new ArrayList<PayModel>((Arrays.asList(ONLINNE, OFFLINR)));
        }
    }

    String KDS_SN_SUFFIX = "KDS";//kds推送后缀
    int KEY_NO_DOUBLE_CLICK = 999;
    int ORDER_PAY_TIME_OUT = 15;
    /**
     * Twenty-six entries, A to Z in order, so LETTER[i] is the capital letter at index i:
     * LETTER[0] is "A", LETTER[25] is "Z", and LETTER[26] throws ArrayIndexOutOfBoundsException.
     * The array reference is final but its slots are not, so a write changes it for all readers.
     */
    String[] LETTER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Each constant pairs a main type with a sub type; the sub types "01" to "08" each occur once,
     * so getSaveKey yields a distinct key per constant even where desc repeats, as with
     * HOME_PAGE_DATA_DEFINE_CONFIG and BANNER_INFO, which share one label resource.
     */
    enum DecorationData implements Serializable {
        HOME_PAGE_DATA_SHOW("01", "01", I18nUtils.getString(R.string.shou_ye_shu_ju_gai_lan)),
        HOME_PAGE_COMMON_FUNC("01", "02", I18nUtils.getString(R.string.shou_ye_chang_yong_gong_neng)),
        HOME_PAGE_DATA_DEFINE_CONFIG("01", "03", I18nUtils.getString(R.string.zi_ding_yi_pei_zhi)),
        BANNER_INFO("05", "04", I18nUtils.getString(R.string.zi_ding_yi_pei_zhi)),
        CENTER_DIALOG_INFO("05", "05", I18nUtils.getString(R.string.appnei_dan_chuang)),
        WHOLESALE_INFO("01", "06", I18nUtils.getString(R.string.pi_fa)),
        SUPPLIER_INFO("01", "07", I18nUtils.getString(R.string.gong_ying_shang)),
        HOME_PAGE_COMMON_REPORT("01", "08", I18nUtils.getString(R.string.shou_ye_chang_yong_bao_biao));
        public String mainType;
        public String subType;
        public String desc;

        DecorationData(String mainType, String subType, String desc) {
            this.mainType = mainType;
            this.subType = subType;
            this.desc = desc;
        }

        /**
         * Concatenates with no separator: BANNER_INFO gives "decoration_time" + "05" + "04" =
         * "decoration_time0504". The keys stay unambiguous only while every type is exactly two
         * characters; with other lengths, "1" + "01" and "10" + "1" would produce the same key.
         */
        public String getSaveKey() {
            return "decoration_time" + mainType + subType;
        }
    }

    /**
     * Carries no data; ordinal() yields 0, 1 and 2 in declaration order, so inserting a constant
     * anywhere but the end shifts any stored ordinal. The trailing comma is legal Java.
     */
    enum SCREEN_PRODUCT {
        ALL_PRODUCT,
        NO_MARERIAL,
        RAW_MARERIAL,
    }

    /**
     * The four codes combine two yes/no flags, group and booking, as bit 0 and bit 1 of the digit:
     * "0" neither, "1" group only, "2" booking only, "3" both. GROUP_TYPES and BOOKING_TYPES
     * collect the codes that have each flag set, so "3" appears in both lists and "0" in neither.
     */
    interface thirdIsBasketsType {
        String NO_GROUP_NO_BOOKING = "0";
        String GROUP_NO_BOOKING = "1";
        String NO_GROUP_BOOKING = "2";
        String GROUP_BOOKING = "3";

        List<String> GROUP_TYPES = Arrays.asList(GROUP_NO_BOOKING, GROUP_BOOKING);
        List<String> BOOKING_TYPES = Arrays.asList(NO_GROUP_BOOKING, GROUP_BOOKING);
    }
    /**
     * ticketName is localized once, at enum initialization, while voiceName is a fixed lower-case
     * string that stays the same in every locale.
     */
    enum AdmissionTicketType {
        STUDENNT_TICKET(I18nUtils.getString(R.string.xue_sheng_piao), "student_ticket"),
        SENIOR_TICKET(I18nUtils.getString(R.string.lao_ren_piao), "senior_ticket"),
        ADULT_TICKET(I18nUtils.getString(R.string.cheng_ren_piao), "adult_ticket"),
        CHILDREN_TICKET(I18nUtils.getString(R.string.er_tong_piao), "children_ticket");
        public String ticketName;
        public String voiceName;

        AdmissionTicketType(String ticketName, String voiceName) {
            this.ticketName = ticketName;
            this.voiceName = voiceName;
        }
}

    /**
     * LOCAL_QUERY carries a null param and SHOP_QUERY the code "01", so code reading param has to
     * allow null; as in PayModel, the name field is the localized label, not Enum.name().
     */
    enum ShiftChangeType {
        LOCAL_QUERY(I18nUtils.getString(R.string.ben_ji_ncha_xun),null),
        SHOP_QUERY(I18nUtils.getString(R.string.men_dian_ncha_xun),"01");

        public String name;
        public String param;

        ShiftChangeType(String name,String param) {
            this.name = name;
            this.param = param;
        }
    }
    /**
     * Reuses FavbType's names with other values: SINGLE_DISCONENT is "01" here but "02" in
     * FavbType, and DISCONET is "02" here but "01" there, so always qualify by interface.
     */
    interface FavbSubType {
        String SINGLE_DISCONENT = "01";//单品折扣
        String DISCONET = "02";//套餐折扣
        String ONE_PRINCE = "03";//一口价
    }

    interface FavbType {
        String FULL_REDUCTION = "00";//满减
        String DISCONET = "01";//折扣
        String SINGLE_DISCONENT = "02";//单品折扣
        String STAIR_INFO = "03";//阶梯价
        String NUM_M_DISCOUNT = "04";//N件M折
        /**
         * "999" lies outside the "00" to "04" range of real discount types.
         */
        String NONE = "999";
    }

    /**
     * 通用备注类型
     */
    interface RemarkType {
        //"01:订单备注，02：退单备注 03 退菜备注 04，开台备注 05 入住备注 06退房备注， 07 打折备注 整单菜品 08 取消订单备注 09 充值退款  10 入会退会 11.开台 12.退票通知 ）",
        String ORDER_REMARK = "01";
        /**
         * The declared set skips from "08" to "11"; the note above also lists codes 09 and 10,
         * which have no constant here.
         */
        String REFUND_REMARK = "02";
        String RETURN_DISH_REMARK = "03";
        String STARP_REMARK = "04";//开台
        String STOCK_IN_BOOK_REMARK = "05";//订房
        String STOCK_RETURN_REMARK = "06";//续房
        String DISCOUNT_DISH_REASON = "07";
        String CANCEL_ORDER = "08";
        String OPEN_TABLE="11";
        String BACK_TICKET_NOTIFY="12";//退票通知
    }

    /**
     * 店铺类型
     */
    interface ShopType {
        /**
         * Each name ends with its own code, for example OTHER_00 is "00" and WORKSHOP_06 is "06",
         * so a change to a value also needs a change to the name.
         */
        String OTHER_00 = "00";//其他
        String JION_01 = "01";//加盟
        String DIRECT_02 = "02";//直营
        String STOCK_03 = "03";//备货
        String COOPERATE_04 = "04";//合作
        String TRUSTEENSHIP_05 = "05";//托管
        String WORKSHOP_06 = "06";//柜台
    }

    //打印机指令回复状态
    interface CmdPrintState {
        /**
         * Values pair up by stage, send 0/1, print 2/3 and status query 4/5, with failure even and
         * success odd, so value % 2 == 1 marks success and value / 2 gives the stage; for example
         * PRINT_SUCCESS 3 gives 3 % 2 = 1 and 3 / 2 = 1.
         */
        int SEND_FAILED = 0;
        int SEND_SUCCESS = 1;
        int PRINT_FAILED = 2;// 打印失败
        int PRINT_SUCCESS = 3; // 打印成功
        int RSP_FAILED = 4;//打印查询失败
        int RSP_SUCCESS = 5;//打印查询成功
    }
    /**
     * 核销方式
     */
    interface VerifyType {
        String VERIFY_PWD = "03";//密码核销
        String SHOP_CONFIRM = "06";//店员确认
    }
    interface INCOME_PARTS_STUTAS{
        /**
         * Single-digit codes "0" to "3" running in the order of the receiving process.
         */
        String NO_INCOME_PARTS="0";//未收货
        String INCOMING_PARTS="1";//收货中
        String SUCCESS="2";//收货成功
        String REJECT="3";//拒收
    }
    //入库输入方式
    interface CheckInputType {
        int SCAN_ADD_ONE = 0;//扫码加1
        int KEYBOARD_ADD = 1;//键盘输入
    }


    //ticket_device_type 0--真实入库（扫码枪 键盘录入方式） 1 -- usb小票  2 - 网络小票
    interface TicketDeviceType {
        /**
         * IN_TICKET is 0, the default of an unset int field, so an unassigned device type reads as
         * a real stock-in entry rather than as either ticket printer.
         */
        int IN_TICKET = 0;//真实入库
        int USB_TICKET = 1;//usb小票
        int NETWORK_TICKET = 2;//network小票
    }

    // 0--所有出单类型，1--整单出单 2--单票出单 3.后厨总单档口总单
    interface TicketType {
        /**
         * ALL is 0, covering every ticket type, while 1 to 3 each select one way of issuing
         * tickets.
         */
        int ALL = 0;//所有出单类型
        int SP_LIST = 1;//整单出单
        int TICKET = 2;//单票出单
        int BACK_KITCHEN = 3;//后厨总单档口总单
    }
    //异常单类型
    interface ErrorOrderType {
        String MORE_PAY = "01";//多收钱
        String OVER_PAY_AMT = "02";//支付金额过多
        String LESS_PAY_AMT = "03";//少收钱

    }
    //打印机类型
    interface PrintDeviceType {
        /**
         * Single-digit codes "0" to "4"; PrintDevieQueryType reuses "0", "1" and "2" with other
         * meanings, so values from the two sets must not be compared with each other.
         */
        String TYPE_SHOP_BACK="0";//门店后厨
        String TYPE_ORDER_OVER="1";//订单完成
        String TYPE_CELL_BACK="2";//外卖后厨
        String TYPE_ORDER_WAIT_PAY="3";//订单待支付
        String TYPE_CUSTOMER="4";//顾客联
    }

    //查询订单类型
    interface QueryShopOrder {
        String SHOP = "01";//门店订单
        String Cashier="";//收银员订单
    }

    //  0 不打印 1 普通  2 大 3 超大（按最大）标准 4  2倍宽 5 2倍高
    interface PrintFontSize {
        String HIDE="";//不打印
        String NORMAL="01";//正常
        String BIG="02";//大字体
        String MAX_BIG="03";//最大
        String WIDHT_2X="04";//2倍宽
        String HEIGHT_2X="05";//2倍高

    }

    //退出登录动作
    interface ShiftLogoutType {
        String SHIFT_CHANGE = "1";//交班
        String SET_LOGOUT = "2";//退出登录
    }

    //T0 整单切割 T1 种类切割 T2 菜品切割 T3 简单切割单品 T4 简单切割多品
    interface PrintCutType {
        /**
         * Codes "00" to "04" match T0 to T4 in the note above, the digit after T being the numeric
         * code.
         */
        String ONE_ORDER_CUT="00";//整单切割
        String ONE_PRODUCT_CUT="01";//种类切割
        String ONE_GRUOP_CUT="02";//进阶切割
        String ONE_UNIT_CUT="03";//简单切割单品
        String ONE_SPEC_CUT="04";//简单切割多品
    }

    /**
     *   //1,  2 ,  3 , 4 , 5  标签打印， 顾客票， 制作票， 退款票， 加菜票  6 催单票  7 订单已完成票  8 换桌通知 9 交班通知
     * 10 会员充值票
     */
    interface TicketTemplateType {
        String NONE = "";
        String LABEL = "01";//标签打印
        String TICKET_CUSTOMER = "02";//顾客票
        String TICKET_MAKE = "03";//制作票
        String TICKET_REFUND = "04";//退款票
        String TICKET_ADD_MAKE = "05";//加菜票
        String TICKET_HURRY = "06";//催单票
        String TICKET_ORDER = "07";//订单完成
        String TICKET_CHANGE_DESK = "08";//换桌票
        String TICKET_SHIFT_CHANGE = "09";//交班打印
        String TICKET_MEMBER_RECHARGE = "10";//会员充值
        /**
         * Holds "02", "07", "09" and "10" only; the templates "01", "03" to "06" and "08" are left
         * out, so contains() is false for them.
         */
        List<String> customersTickets= Arrays.asList(TICKET_CUSTOMER,TICKET_ORDER,TICKET_SHIFT_CHANGE,TICKET_MEMBER_RECHARGE);
    }

    /**
     * H5传入场景
     */
    interface H5SelectSceneType {
        String SCENE_PRODUCT_SYNC_TO_SHOP = "1";//选品列表
    }

    /**
     * 国家币种
     */
    interface MoneyType {
        /**
         * Values are ISO 4217 three-letter currency codes, compared as upper-case strings.
         */
        String IDR = "IDR";//印尼
        String USD = "USD";//美元
        String HKD = "HKD";//香港
        String MOP = "MOP";//澳门
        String MYR = "MYR";//马来西亚
        String KZT = "KZT";//哈萨克斯坦
        String AED = "AED";//阿联酋
        String MAD = "MAD";//摩洛哥
        String CNY = "CNY";//中国

        /**
         * Nine entries covering every code above, with CNY first and not in alphabetical order;
         * the list is fixed-size.
         */
        List<String> list = Arrays.asList(CNY, MOP, HKD, USD, IDR, KZT, MYR, MAD, AED);
    }

    /**
     * 明文播报类型
     */
    interface SpeakType {
        int PAY_SPEAK = 0;
        int REFUND_SPEAK = 1;
    }

    /**
     * 下单小票类型
     */
    interface OrderTicketType {
        String ELECTRONIC = "00";// 电子小票
    }

    /*
     * 1 外卖小票 2 标签打印 3 退款 4 加菜
     */
    interface PrintType {
        int ORDER_TICKET = 0;
        int ORDER_EAT_TICKET = 1;
        int ORDER_LABEL = 2;
        int ORDER_TICKET_REFUND= 3;
        int LEVEL_PRODUCT_PAY_TICKET= 4;
    }

    /**
     * 小票打印状态 0 未打印 1打印中 2打印成功
     */
    interface PrintState {
        /**
         * Values run in the order of progress, and since all are one digit, string comparison
         * orders them the same way as the stages; MqttState below follows the same pattern.
         */
        String NONE = "0";
        String PRINTING = "1";
        String DONE = "2";
    }

    /**
     * 分的抹零方式
     */
    interface ZeroClearType {
        /**
         * Values are not in declaration order: jiao rounding is "05" and jiao carry "04", the
         * reverse of the yuan pair "01" and "02", and "06" to "08" are the special cases, so one
         * code cannot be derived from another by offset.
         */
        String CLEAR_YUAN_POINT = "00";//抹点
        String CLEAR_YUAN_ROUNDING = "01";//四舍五入
        String CLEAR_YUAN_ADD = "02";//进位

        String CLEAR_JIAO_POINT = "03";//抹点
        String CLEAR_JIAO_ROUNDING = "05";//四舍五入
        String CLEAR_JIAO_ADD = "04";//进位

        String CLEAR_5_JIAO = "08";//0.5金额抹零
        String CLEAR_TEN_YUAN = "06";//10元金额抹零
        String CLEAR_NONE = "07";//不抹零
    }

    /**
     * 是否支持充值支付
     */
    interface SupportRechargePay {
        String SUPPORT = "01";//支持
        String NOT_SUPPORT = "00";//不支持
    }

    /**
     * 发票状态
     * 0--无
     * 1--开票成功
     * 8--开票进行中
     * 9--开票失败
     */
    interface InvoiceState {
        /**
         * Only "1" means success; "8" is in progress and "9" failed, so a non-"0" value does not
         * by itself mean an invoice was issued.
         */
        String NONE = "0";
        String INVOICE_SUC = "1";
        String INVOICE_PROGRESS = "8";
        String INVOICE_FAILED = "9";
    }

    /**
     * 手机端Mqtt
     */
    interface PhoneMqttType {
        int Ticket = 1;//小票打印
    }

    /**
     * 0 未发送 1发送中 2发送成功
     */
    interface MqttState {
        String NO_SEND = "0";//未发送
        String SEND_NO_SUC = "1";//发送中
        String SEND_SUC = "2";//发送成功
    }

    /**
     * 桌位的状态
     */
    interface DeskState {
        String NORMAL = "00";//空闲
        String WORK_ORDER = "01";//开台 点餐
        String WORK_EAT = "02";//吃饭
        String ERROR = "03";//锁定
        String WAIT_CLEAR = "04";//待理
        /**
         * Holds only the two working states "01" and "02"; NORMAL, ERROR and WAIT_CLEAR are not in
         * it.
         */
        List<String> DESK_CAN_ADD_PRODUCT = Arrays.asList(WORK_ORDER, WORK_EAT);
        /**
         * Adds WAIT_CLEAR to the working states; as a plain array it has no contains(), so
         * membership needs a loop or Arrays.asList, and its slots can be overwritten by any
         * caller.
         */
        String[] VAILD_CHILD_STATS = {WORK_ORDER, WORK_EAT, WAIT_CLEAR};
    }

    /**
     * 第三方配送 快递公司
     */
    interface ExpressCompany {
        String DADA = "01";//达达
        String SELF = "02";//自己
        String CANDAO = "03";
        String PEISONGBAO = "04";//配送宝
        /**
         * A one-element fixed-size list, so only DADA passes contains(); the other carriers need
         * adding here to be included.
         */
        List<String> SUPPORT_MCHNT_EXPRESS_COST = Arrays.asList(DADA);//达达
    }

    interface InStockMethod {
        String IN_STORE = "0";//入店
        String APPLY_STORE = "1";//订货后入货
    }

    /**
     * 后勤物流订单状态
     */
    interface LogistiscManageOrderState {
        /**
         * Codes run "01" to "20", then "22", then "54" to "58" for shipments; "21" and "23" to
         * "53" have no constant.
         */
        String WAIT_TRADER_CHECK = "01";//待商家审核
        String WAIT_CHECK_IN_STOCK = "02";//待审核送货单
        String REJECT_DISPATCH = "03";//拒收配货
        String COMPLETE_FINISH = "04";//完成
        String REJECT_STOCK = "05";//拒收入库
        String RETURN_FINISH = "06";//退货完成
        String WAIT_SHIFT = "07";//转货状态 待交班
        String COMPLETE_SHIFT = "08";//转货状态 完成交班
        String REJECT_OUT_TO_SHOP = "09";//转货状态 总门店确认不接受
        String CANCEL = "10";//撤单
        String WAIT_CHECK_SHIFT = "11";//转货状态 待审核
        String WAIT_CHECK_BOOK_PRODUCT = "12";//订货单待商家审核
        String COMPLETE_BOOK_PRODUCT = "13";//订货单已完成订货，待供应商配货自动入库
        String REJECT_BOOK_PRODUCT = "14";//供应商拒单
        String WAIT_SHOP_CHECK_BOOK_PRODUCT = "15";
        String WAIT_SUBMIT_ORDER = "16";
        String WAIT_STORE_CHECK_RETURN_PRODUCT = "17";
        String REJECT_RETURN_PRODUCT = "18";
        String BOOK_WAIT_STORE_CHECK = "19";
        String RETURN_WAIT_CHECK = "20";
        String BOOK_WAIT_REVIEW = "22";
        String SHIPMENT_WAIT_HEAD_SHOP_CONFIRM = "54";
        String SHIPMENT_FINISHED = "55";
        String SHIPMENT_WAIT_RECEIVE_CONFIRM = "56";
        String SHIPMENT_WAIT_OUT_CONFIRM = "57";
        String SHIPMENT_REFUSE = "58";
    }

    /**
     * 折扣类型
     */
    interface DisPriceType {
        /**
         * DISPRICE_NONE is 0, the default int, so an unset field reads as no discount.
         */
        int DISPRICE_NONE = 0;//无
        int DISPRICE_FREE = 1;//免单
        int DISPRICE_DISCOUNT = 2;//折扣
        int DISPRICE_HIGH = 3;//高价改低
        int DELETE = 4;//直接删除
    }

    /**
     * NO_SPEC_NAME's first entry comes from a localized resource, read once when this interface
     * initializes.
     */
    interface Texts {
        //沽清数量为 空 X x 时显示为沽清不计入菜品数量
        String[] NO_SPEC_NAME = new String[]{I18nUtils.getString(R.string.empty), "X", "x"};
        /**
         * Arrays.asList returns a view backed by NO_SPEC_NAME rather than a copy, so a write into
         * the array shows up in this list and the reverse; the list cannot change size.
         */
        List<String> NO_SPEC_NAME_LIST = Arrays.asList(NO_SPEC_NAME);
    }

    interface ChannelType {
        /**
         * Codes are not contiguous: "00" is declared last, and "07", "08", "10" and "11" have no
         * constant, so channels must be matched by exact string.
         */
        String CHANNEL_SAAS = "01";//中台
        String CHANNEL_ELE = "02";//饿了么
        String CHANNEL_MEITUAN = "03";//美团
        String CHANNEL_JBP = "04";//君宝联
        String CHANNEL_OTHER_APP = "05";//其他赋能第三方体验店群
        String CHANNEL_FMA = "06";//来米
        String CHANNEL_WX_APP = "00";//微信赋能小程序
        String CHANNEL_TK = "12";//达人
        String CHANNEL_DY_APP = "13";//旺铺
        String CHANNEL_AOMI = "14";//奥米
        String CHANNEL_DOUYIN = "09";//抖音
        String CHANNEL_DOUYIN_HOUR = "15";//抖音点餐
        String CHANNEL_JD = "16";//京东
        String CHANNEL_MTSG = "17";//美团闪购

        List<String> cellChannelQueryList = Arrays.asList(CHANNEL_ELE, CHANNEL_JBP, CHANNEL_DOUYIN, CHANNEL_DOUYIN_HOUR, CHANNEL_JD, CHANNEL_AOMI);//外卖订单渠道，查询外卖订单
        List<String> shopChannelQueryList = Arrays.asList(CHANNEL_SAAS, CHANNEL_WX_APP, CHANNEL_DY_APP, CHANNEL_TK);//堂食订单渠道，查询堂食订单
        /**
         * ThridChannels is the six channels of cellChannelQueryList plus CHANNEL_MEITUAN and
         * CHANNEL_MTSG, neither of which is in the takeaway query list.
         */
        List<String> ThridChannels = Arrays.asList(CHANNEL_ELE, CHANNEL_MEITUAN, CHANNEL_JBP, CHANNEL_DOUYIN, CHANNEL_DOUYIN_HOUR, CHANNEL_JD, CHANNEL_AOMI, CHANNEL_MTSG);//外部渠道，在获取订单的时候会标记三方渠道
        /**
         * FyMinApp plus CHANNEL_SAAS; shopChannelQueryList above holds the same three plus
         * CHANNEL_TK.
         */
        List<String> FyChannels = Arrays.asList(CHANNEL_SAAS, CHANNEL_WX_APP, CHANNEL_DY_APP);
        List<String> FyMinApp = Arrays.asList(CHANNEL_WX_APP, CHANNEL_DY_APP);
        /**
         * CHANNEL_OTHER_APP and CHANNEL_FMA appear in no other list here, so every query list
         * above returns false for them.
         */
        List<String> FyThirdChannels = Arrays.asList(CHANNEL_OTHER_APP, CHANNEL_FMA);
    }


    interface RefundSupport {
        String SUPPORT = "01";//支持
        String UNSUPPORT = "00";//不支持，当不支持时后台不会返回可退菜单品数量
    }

    interface WarningType {
        String ExpressNoOrder = "01";//无法转单
        String OrderNoConfirm = "02";//没有确认
        String OrderError = "03";//订单异常

    }

    interface SrcThirdPay {
        /**
         * Codes mix digits, upper-case letters and the two-letter "MC", so comparisons are exact
         * and case-sensitive, and a code cannot be assumed to be one character long.
         */
        String NORMAL = "0";// 普通支付
        String TAOBAO_COUPON = "G";// 淘宝券
        String ALIPAY_COUPON = "L";// 支付宝
        String GD_COUPON = "M";// 高德
        String ELE_PAY = "1";// 饿了么
        String MEITUNA_PAY = "2";// 美团点评付款
        String MEITUNA_COUPON = "3";// 美团券
        String HAITUAN_COUPON = "4";// 到店付
        String KOUBEI_COUPON = "5";// 口碑
        String UNICOM_POINT = "6";
        String DOUYIN_COUPON = "7";
        String KS_COUPON = "N";//快手
        String JD_COUPON = "B";//京东
        String NEW_COUPON = "Z";//新零售
        String FY_COUPON = "MC";//商家券

        /**
         * Double-brace initialization: an anonymous HashMap subclass whose instance initializer
         * runs the puts once, when this interface initializes. The first three names come from
         * localized resources and the other five are fixed literals that do not change with the
         * locale. HAITUAN_COUPON and KOUBEI_COUPON are in COUPON_LIST but have no entry, so get
         * returns null for them. The map stays mutable and is shared by all callers.
         */
        Map<String, String> TYPE_NAMES = new HashMap<String, String>() {
            {
                put(MEITUNA_COUPON, I18nUtils.getString(R.string.mei_tuan));
                put(DOUYIN_COUPON, I18nUtils.getString(R.string.dou_yin));
                put(JD_COUPON, I18nUtils.getString(R.string.jing_dong));
                put(ALIPAY_COUPON, "\u652f\u4ed8\u5b9d");
                put(TAOBAO_COUPON, "\u6dd8\u5b9d\u95ea\u8d2d\u00b7\u56e2\u8d2d");
                put(KS_COUPON, "\u5feb\u624b");
                put(GD_COUPON, "\u9ad8\u5fb7");
                put(FY_COUPON, "\u5546\u5bb6\u5238");
            }
        };


        /**
         * Ten coupon sources; KOUBEI_COUPON and HAITUAN_COUPON are also in
         * NOT_SUPPORT_COUPON_LIST, so a code can pass both checks at once.
         */
        List<String> COUPON_LIST = Arrays.asList(MEITUNA_COUPON, HAITUAN_COUPON, KOUBEI_COUPON, DOUYIN_COUPON, JD_COUPON, TAOBAO_COUPON, ALIPAY_COUPON, GD_COUPON, FY_COUPON,KS_COUPON);
        List<String> NOT_SUPPORT_COUPON_LIST = Arrays.asList(KOUBEI_COUPON, UNICOM_POINT, HAITUAN_COUPON, MEITUNA_PAY, ELE_PAY);
        /**
         * A single-element list holding only UNICOM_POINT.
         */
        List<String> POINT_LIST = Arrays.asList(UNICOM_POINT);
        //退款支持单品退可以排除的券
        List<String> SUPPORT_EXCLUDE_FIX_LIST = Arrays.asList(MEITUNA_COUPON, DOUYIN_COUPON);


    }

    interface SSPayType {
        /**
         * Values are case-sensitive and not uniform: CREDIT_PAY is "account", VERITY_COUPON is
         * "verityCP" and I_SCAN_PAY_CODE is "scte", while the rest are upper case. SCAN_PAY "SCAN"
         * and I_SCAN_PAY_CODE "scte" share a note but are distinct values. Below,
         * PAY_LOOP_RESULT_LIST and ONLINE_WAIT_PAY_LIST hold the same three codes, the first
         * growable and the second fixed-size.
         */
        String QQ_PAY = "QQ";//qq支付
        String POS_PAY = "YMSS";//壹米刷手机Pos
        String SCAN_SCAN_TALVATIA = "YFK";//APP扫码付
        String SCAN_ALIPAY_PAY = "ALIPAY";//支付宝扫码
        String SCAN_ALIPAY_JS_PAY = "FWC";//支付宝jsapi
        String SCAN_WX_PAY = "WECHAT";//微信扫码
        String SCAN_WX_JS_PAY = "JSAPI";//微信jsapi
        String CASH_PAY = "CASH";//现金支付
        String WXPA_PAY = "WXPA";//微信小程序支付
        String UPAY_PAY = "UNIONPAY";//银联支付
        String TC_PAY = "TC";//次卡支付
        String NC_PAY = "NC";//油卡支付
        String CREDIT_PAY = "account";//挂账
        String GC_PAY = "GC";//套餐支付
        String DC_PAY = "DC";//优惠券支付
        String YQK_PAY = "YQK";//储值支付
        String YTY_PAY = "YTYPAY";//易唐易支付
        String POINT_UNICOM = "KPAY";
        String DITGIT_RMB = "DIGICCY";
        String FACE_PAY = "FACE";
        String LPP_PAY = "NPPPAY";
        String SCAN_PAY = "SCAN";//通用扫码付
        String SMILE_PAY = "SMILEPAY";//微信代金券payType=SMILEPAY
        String BEST_PAY = "BESTPAY";//翼码支付
        String I_SCAN_PAY_CODE = "scte";//通用扫码付
        String Wachat = "LETPAY";//支付类型=IDR=LETPAY
        String BRUSHCARD = "BRUSHCARD";
        String VERITY_COUPON = "verityCP";//验券功能
        String APPLE_PAY = "APPLEPAY";
        String Wechat_SHOP = "WXTSLET";//微信实扫支付
        String Wechat_EXPRESS = "WXWMLET";//微信外卖支付

        /**
         * Holds the four card codes of TIM_CARD_LIST below plus SCAN_SCAN_TALVATIA; OIL_CARD_LIST
         * below is TIM_CARD_LIST without TC_PAY, and NO_PART_REFUND_PAYLIST has the same four
         * codes as TIM_CARD_LIST in a fixed-size list. Lists wrapped in new ArrayList here are
         * growable and shared, so an add changes membership checks across the app.
         */
        List<String> VIP_PAY_LIST = new ArrayList<>(Arrays.asList(SCAN_SCAN_TALVATIA, NC_PAY, TC_PAY,DC_PAY,GC_PAY));//会员支付集合

        /**
         * A fixed-size list of five codes; SCAN_PAY, FACE_PAY and the card payments are not
         * included.
         */
        List<String> orderScreenList = Arrays.asList(
                CASH_PAY,
                SCAN_SCAN_TALVATIA,// APP扫码付
                UPAY_PAY,// 银联支付
                BRUSHCARD,// 刷卡
                DITGIT_RMB);

        //不支持退款需要清数据的支付列表
        List<String> NO_PART_REFUND_PAYLIST = Arrays.asList(TC_PAY, GC_PAY, DC_PAY, NC_PAY);

        /**
         * 不需要反结账的支付方式
         */
        List<String> NOT_ANTI_CHECKOUT = new ArrayList<>(Arrays.asList(POS_PAY, BRUSHCARD));
        /**
         * 是否循环支付查询结果，不是马上返回拿结果
         */
        List<String> PAY_LOOP_RESULT_LIST = new ArrayList<>(Arrays.asList(SCAN_PAY, FACE_PAY, POS_PAY));
        /**
         * 不能用于会员支付的支付方式
         */
        List<String> PAY_NOT_WITH_MEMBER_PAY = new ArrayList<>(Arrays.asList(SCAN_PAY, FACE_PAY, POS_PAY, BRUSHCARD, CREDIT_PAY));
        /**
         * 支持会员打折的方式
         */
        List<String> PAY_SUPPORT_VIP_DISCOUNT = new ArrayList<>(Arrays.asList(I_SCAN_PAY_CODE, CASH_PAY));
        //非实收不支持的支付
        List<String> NON_INCOME_NO_SUPPORT = new ArrayList<>(Arrays.asList(SCAN_PAY, FACE_PAY, I_SCAN_PAY_CODE, POS_PAY, BRUSHCARD));
        /**
         * 快捷支付不支持的支付方式
         */
        List<String> FAST_PAY_LIST_NOT_SUPPORT = new ArrayList<>(Arrays.asList(SCAN_PAY, FACE_PAY));
        //次卡支付列表
        List<String> TIM_CARD_LIST = new ArrayList<>(Arrays.asList(NC_PAY, TC_PAY, DC_PAY, GC_PAY));
        //油卡支付列表
        List<String> OIL_CARD_LIST = new ArrayList<>(Arrays.asList(NC_PAY, DC_PAY, GC_PAY));

        //线上需要等待支付结果的支付方式
        List<String> ONLINE_WAIT_PAY_LIST = Arrays.asList(SCAN_PAY, FACE_PAY, POS_PAY);
        //app端支持的扫码支付集合
        List<String> SCAN_PAY_LIST = new ArrayList<>(Arrays.asList(SCAN_WX_PAY,SCAN_WX_JS_PAY,SCAN_ALIPAY_PAY,SCAN_ALIPAY_JS_PAY,SCAN_SCAN_TALVATIA,Wachat, Wechat_SHOP, Wechat_EXPRESS, UPAY_PAY, APPLE_PAY,BEST_PAY));
        //其他扫码支付集合
        List<String> OTHER_SCAN_PAY_LIST = new ArrayList<>(Arrays.asList(LPP_PAY));
    }

    interface SettingKey {
        /**
         * Values are storage keys rather than codes; LABEL_PRINT_MODE's key is "label_mode",
         * without "print", so search by value when tracing a stored setting.
         */
        String APP_VERSION = "app_version";//APP_VERSION
        String PRINT_MODE = "print_mode";//打印方式
        String LABEL_PRINT_MODE = "label_mode";//标签打印方式
        String PRINT_VERSION = "print_version";//打印版本
        String PRINT_STATUS = "print_status";//小票打印开关
        String ORDER_LISTENER = "order_listener";//订单监听
        String ORDER_SOUND = "order_sound";//订单声音
    }

    interface CommentLevel {
        String GOOD = "01";//好评
        String MIDDLE = "02";//中评
        String BAD = "03";//差评
    }

    /**
     * Carries no data; ordinals run 0 to 7 in declaration order, so reordering or inserting
     * constants shifts any stored ordinal. The public modifier is implied for a nested member of
     * an interface.
     */
    public enum OrderReceiveType {
        WAIT_PAY, PENDING_ORDER, NEW_ORDER, EXPRESS_NOT_ORDER, EXPRESS_SENDING, FINISH, ERROR, CANCEL
    }


    interface CellStatus {
        /**
         * Single-digit codes with "5" unassigned; ERROR is "9", the highest value, not the next
         * one after FINISH.
         */
        String DEFAULT = "0";
        String WAIT_ORDER = "1";
        String WAIT_RECEIVE = "2";
        String SENDING = "3";
        String FINISH = "4";
        String ERROR = "9";//反馈机器人错误
        String REJECT = "6";
        String REFUND = "7";
        String APPLY_REFUND = "8";//申请退款
        String CUSTOMER_CANCEL = "8";//用户取消订单

        /**
         * A fixed-size list of "3", "4", "9" and "8"; DEFAULT, WAIT_ORDER, WAIT_RECEIVE, REJECT
         * and REFUND are not in it, so contains() is false for them.
         */
        List<String> takeOutisOut = Arrays.asList(SENDING, FINISH, ERROR, CUSTOMER_CANCEL);//外卖订单是否出餐
    }

    interface ProductAmtCalc {
        //商品折扣价格类型 0--单价*数量 1--总价/数量 2--阶梯价格 3--整单打折
        String COUNT_MULTIPLY_PRICE = "0";
        String TOTAL_AMT_DIV_COUNT = "1";
        String TOTAL_AMT_DIV_PRICE = "2";
        String TOTAL_AMT_DISCOUNT = "3";

        /**
         * Every code here except COUNT_MULTIPLY_PRICE "0", so !PRE_AMT_LIST.contains(code) singles
         * out the unit-price-times-count case.
         */
        List<String> PRE_AMT_LIST = Arrays.asList(TOTAL_AMT_DIV_COUNT, TOTAL_AMT_DIV_PRICE, TOTAL_AMT_DISCOUNT);//参与计算的在菜品列表中的单价是应该*去除，除了第一种的其他种都应该先转成第一种再参与计算
    }

    //订单状态
    interface OrderStatus {
        /**
         * Codes run "00" to "06" for the normal flow, then jump to "77", "88" and "99" for the
         * special states.
         */
        String CANCEL = "00";//已取消
        String WAIT_PAY = "01";//待支付
        String PAY_FINISH = "02";//支付完成
        String WAIT_SEND = "03";//待配送
        String WAIT_RECEIVE = "04";//待收货
        String RECEIVE_NOT_COMMENT = "05";//已收货未评价
        String RECEIVE_COMMENT = "06";//已收货并评价
        String PAY_NO_SUCCESS = "77";
        String BEFORE_ORDER = "88";
        String REFUND = "99";

        List<String> thirdRefundStates = Arrays.asList(CANCEL, REFUND);
        List<String> updateMealCodeStates = Arrays.asList(WAIT_SEND, RECEIVE_NOT_COMMENT);
        /**
         * HeavyKDSStates and LightKDSStates share no code; canRefundStates holds "02" to "05", so
         * a waiting-to-pay "01" or a reviewed "06" order is not refundable by this list.
         */
        List<String> HeavyKDSStates = Arrays.asList(BEFORE_ORDER, WAIT_PAY);//大推送的订单状态
        List<String> LightKDSStates = Arrays.asList(WAIT_SEND, WAIT_RECEIVE);//轻推送的订单状态
        List<String> canRefundStates = Arrays.asList(PAY_FINISH, WAIT_SEND, WAIT_RECEIVE, RECEIVE_NOT_COMMENT);//外卖的订单可退款状态
    }

    //优惠类型  00-无优惠 01--积分优惠 02--优惠券优惠
    interface DiscountType {
        /**
         * MEMBER_TIME is the word "Time", not a two-digit code.
         */
        String NONE = "00";
        String INTEGRAL = "01";
        String COUPON = "02";
        String MEMBER_LEVEL = "03";
        String MEMBER_DISCOUNT = "04";
        String MEMBER_DAY_DISCOUNT = "05";
        String MEMBER_TIME = "Time";

        /**
         * The member-based discounts "05", "04" and "03"; discountTypeExtraList holds the points
         * and coupon codes, and NONE and MEMBER_TIME are in neither list.
         */
        List<String> discountTypeList = Arrays.asList(MEMBER_DAY_DISCOUNT, MEMBER_DISCOUNT, MEMBER_LEVEL);
        List<String> discountTypeExtraList = Arrays.asList(INTEGRAL, COUPON);
    }

    interface ExtraOrderType {
        String MarketGroup = "01";//营销拼团、活动
    }

    interface MarketGroupType {
        String MarketGroup_ING = "00";//拼团中
        String MarketGroup_SUCCESS = "01";//拼团成功
        String MarketGroup_FAIL = "02";//拼团失败
        String MarketGroup_CANCEL = "03";//拼团取消
        String MarketGroup_REFUND = "04";//拼团退款
    }

    // 小票图片宽度 58,76,80 ESC打印时需要用到，TSC打印时和走server 有关 一般为76的宽度
    interface TicketMaxImageWidth {
        /**
         * Multiplying by 1f and casting back to int leaves each value unchanged: 384 * 1f is
         * 384.0f, which casts to 384. Each name gives the paper width and each value the image
         * width, so 58 maps to 384, 76 to 420 and 80 to 576.
         */
        int WIDTH_58 = (int) (384 * 1f);//58
        int WIDTH_76 = (int) (420 * 1f);//76
        int WIDTH_80 = (int) (576 * 1f);//80
    }

    //商品进货方式
    interface GoodPurchaseType {
        String STOCK = "01";//备货
        String PURCHASE = "02";//采购
    }

    //预定单
    interface ReserveOrderFlag {
        String RESERVE_ORDER = "RESERVE_ORDER";//预定单
    }

    //订单类型
    interface OrderType {
        String SHOP = "01";
        String CELL = "02";
        String SAAS = "03";
    }
    /**
     * 订单处理类型
     */
    interface OrderDealType {
        /**
         * OUT_FOOD is the four-digit "1002", and FINISH "03" is declared after PREPARE_ORDER "04",
         * so order of declaration says nothing about the codes.
         */
        String CANCEL = "00";
        String GET_ORDER = "01";
        String PREPARE_ORDER = "04";
        String FINISH = "03";
        String CALL_SEND_CELL = "02";
        String OUT_FOOD = "1002";
    }

    //打印对齐模式 00--无设置 01--左对齐 02--居中 03--右对齐
    interface AlignmentMode {
        String NO_SET = "00";
        String LEFT = "01";
        String CENTER = "02";
        String RIGHT = "03";
    }

    interface YesNO {
        /**
         * Uses "00" and "01", while OnOff and AutoOrder use "0" and "1"; "1".equals("01") is
         * false, so a value must be checked against the set it came from.
         */
        String NO = "00";
        String YES = "01";
    }

    interface OnOff {
        String OFF = "0";
        String ON = "1";
    }

    interface AutoOrder {
        String OFF = "0";
        String ON = "1";
    }

    interface QueryFromType {
        int MQTT = 1;
        int QUERY = 2;
    }

    interface StrapCheckStatus {
        String STRAP_WAIT_CONFIRM = "11";
        String STRAP_NO_CONFIRM = "12";
    }

    //会员打折类型 00--无 01--倍率 02--调价
    interface MemberDiscountType {
        /**
         * DiscountItemType below swaps these codes: multiply is "01" here but "02" there, and
         * subtract is "02" here but "01" there.
         */
        String NONE = "00";
        String DISCOUNT_TYPE_MULTIPLY = "01";
        String DISCOUNT_TYPE_SUBTRACT = "02";
    }

    //次卡类型
    interface TimesCardType {
        String TIMES = "00";//次卡
        String PETROL = "01";//汽油卡
        String DIESEL = "02";//柴油卡
        String NATURAL_GAS = "03";//天然气
    }

    /**
     * @ODT_KEY 键盘折扣
     * @ODT_GROUP_COUPAN 团购打折
     * @ODT_CLEAR_ZERO 抹零打折
     */
    interface OrderDiscountType {
        int ODT_KEY = 0;
        int ODT_GROUP_COUPAN = 1;
        int ODT_CLEAR_ZERO = 2;
        int ODT_CASHIER = 3;
    }

    /**
     * 后台小票打印类型
     */
    interface DBTicketAction {
        int MAKE_UP = 1;//制作票补单
        int PRINT_LIST = 2;//打印小票
        int CENTER_RSP_STATE = 3;        //更新打印中心回复状态
    }

    /**
     * 云打印小票类型
     */
    interface CouldPrintType {
        /**
         * Kitchen tickets take "0" to "3" and front-desk tickets "5" to "7", with "4" unassigned
         * and the front refund ticket at "99".
         */
        String BACK_MAKE_TICKET = "0";//后厨制作票
        String BACK_ADD_TICKET = "1";//后厨加菜票
        String BACK_REFUND_TICKET = "2";//后厨退菜票
        String BACK_HURRY_TICKET = "3";//后厨催单票
        String FRONT_CUSTOMER_TICKET = "5";//前台顾客票
        String FRONT_ADVANCE_TICKET = "6";//前台预结票
        String FRONT_PAY_TICKET = "7";//前台结账票
        String FRONT_REFUND_TICKET = "99";//前台退款票
    }

    interface CommentState {
        String ANTI_CHECKOUT = "7";//反结账
        String ORDER_MERGE = "8";//合并订单
        String ERROR_AMT = "9";//金额异常
    }

    interface PrintDevieQueryType {
        /**
         * ALL "1" sits between local "0" and cloud "2"; the values are plain codes, not bit flags
         * that combine.
         */
        String LOCAL_PRINT = "0";//本地打印机
        String ALL = "1";//全部
        String CLOUD_PRINT = "2";//云打印机
    }

    interface EmployeeType {
        String EMPLOYEE_TYPE_SKILL = "00";
        String EMPLOYEE_TYPE_BUY = "01";
    }

    interface RechargeRuleType {
        String FIX_AMT = "01";//固定规则
        String PROPORTION = "02";//倍率规则
        String MANUL_INPUT = "03";//手动输入
    }

    interface DeskReserveState {
        String NO_CONFIRM = "00";//待处理
        String CONFIRM = "01";//确认预定
        String CANCEL = "02";//取消
        String DONE = "03";//完成

        /**
         * Holds the pending and confirmed states only; CANCEL and DONE are not in it.
         */
        List<String> NP_DONE_LIST = Arrays.asList(NO_CONFIRM, CONFIRM);//不是完成不能操作的列表
    }

    interface DeskReserveType {
        String SW = "1";//商务宴请
        String QL = "2";//亲朋聚餐
        String JT = "3";//家庭聚餐
        String PY = "4";//朋友聚餐
        String OTHER = "5";//其他
    }

    interface DBTicketType {
        int TICKET = 0;//小票
        int LABEL = 1;//标签
    }

    interface DiscountItemType {
        String DISCOUNT_TYPE_SUBTRACT = "01";//每点额度金额减少
        String DISCOUNT_TYPE_MULTIPLY = "02";//每点额度折扣
        String DISCOUNT_TYPE_PART_SUBTRACT = "03";//满点额度金额减少
        String DISCOUNT_TYPE_PART_MULTIPLY = "04";//满点额度折扣

        /**
         * MULTIPLY_DIS_LIST holds the even codes "02" and "04"; MULTIPLY_DIS_AMT_LIST holds the
         * odd subtract codes "01" and "03", despite MULTIPLY in its name.
         */
        List<String> MULTIPLY_DIS_LIST = Arrays.asList(DISCOUNT_TYPE_MULTIPLY, DISCOUNT_TYPE_PART_MULTIPLY);
        List<String> MULTIPLY_DIS_AMT_LIST = Arrays.asList(DISCOUNT_TYPE_SUBTRACT, DISCOUNT_TYPE_PART_SUBTRACT);
    }

    interface TmModelType {
        String NONE = "";
        String WLAN_XBY_PRINT = "LAN-XBY-CD-ZDJ";//小贝印连接
        String WLAN_XY_PRINT = "LAN-XY-CD-ZDJ";//熊印连接
        String WLAN_RONGDA_PRINT = "LAN-RD-CD-ZDJ";//容大
        String WLAN_AYHL_PRINT = "LAN-AYHL-CD-ZDJ";//安亦
        String WLAN_MHT_PRINT = "LAN-MHT-CD-ZDJ";//市面上卖的都是这样的
        String WLAN_MHT_P80H = "LAN-MHT-P80H";//80mm usb 打印机

        String WLAN_HY_PRINT = "LAN-HY-CD-ZDJ";//没有4000端口
        String WLAN_SM_PRINT ="LAN-SM-CD-ZDJ";//四模POS的打印
        String WLAN_FY_RD = "WLAN_FY_RD";
        String WLAN_JB_PRINT = "LAN-JB-CD-ZDJ";//图灵H10打印

        String WLAN_STAR_PRINT = "LAN-STAR-CD-ZDJ";
        String WLAN_EPSON_PRINT = "LAN-EPSON-CD-ZDJ";

        /**
         * Five model strings, including WLAN_FY_RD, whose value does not follow the LAN-...-CD-ZDJ
         * pattern; matching is by exact string, so a model reported with different case or extra
         * text is not found.
         */
        List<String> CUT_RONGDA_LIST = Arrays.asList(WLAN_RONGDA_PRINT, WLAN_AYHL_PRINT, WLAN_MHT_PRINT, WLAN_MHT_P80H,WLAN_FY_RD);//容大自动切刀
        /**
         * A one-element list holding only WLAN_HY_PRINT.
         */
        List<String> PORT_NOT_4000_LIST = Arrays.asList(WLAN_HY_PRINT);//4000端口被占用，不能用

    }

    /**
     * 打印方式分类 00 - 产品自增编号 01 - 产品分类绑定打印机 02 - 档口绑定打印机 03 - 产品批量绑定打印机
     */
    interface PrintDeviceBindType {
        String PRODUCT = "00";
        String PRODUCT_TYPE = "01";
        String STALL = "02";
        String PARCTICE = "03";
        /**
         * Lists all four bind types above, "00" to "03"; a new type also has to be added here for
         * contains() to accept it.
         */
        List<String> supportBindTypeList = Arrays.asList(PRODUCT, PRODUCT_TYPE, STALL, PARCTICE);//只支持以上操作
    }

    interface PrintCmdType {
        /**
         * Only "0" and "2" are declared; "1" has no constant here.
         */
        String PRINT_CMD_TICKET = "0";//小票命令
        String PRINT_CMD_LABEL = "2";//标签命令
    }


    /**
     * 打印机连接模式 01 - WIFI连接本地 02 - 云打印
     */
    interface PrintConnectType {
        String DEVICE_CONNECT_LOCAL_NETWORK = "01";
        String DEVICE_CONNECT_CLOUD = "02";
    }

    interface BusinessModelType {
        /**
         * SoftwareType reuses the names SAAS and RETAIL with the values "01" and "03", so the two
         * interfaces' constants are not interchangeable.
         */
        String SAAS = "MEAL";
        String RETAIL = "RETAIL";
    }

    interface SoftwareType {
        String SAAS = "01";//餐饮
        String RETAIL = "03";//零售
        String QS = "05";//千社
    }

    /**
     * 默认小票排序
     * 01，按商品,00默认，按订单
     */
    interface DishTicketSortType {
        String SORT_BY_GOODS = "01";
        String SORT_BY_ORDER = "00";
    }

    interface BATCH_TYPE {
        /**
         * Ints run contiguously from 1 to 19 with no 0, so a default int field matches no batch
         * action.
         */
        int BACK_PRINTER_SETTING = 1;//后台出单设置
        int BATCH_SET_PRODUCT_TYPE = 2;//设置产品归属耳目分类
        int BATCH_SET_PRODUCT_SELL_OUT_OR_CANCEL = 3;//批量修改产品为沽清状态或取消沽清状态
        int BATCH_CASHIER_QI_STOP_SELL = 4;//批量设置收银端启停售
        int BATCH_SMALL_APP_QI_STOP_SELL = 5;//批量设置小程序端启停售
        int BATCH_SET_ADD_FEEDING = 6;//加料and喂菜
        int BATCH_SET_SHU_XING = 7;//批量设置属性
        int BATCH_SET_MARK_PRINT = 8;//菜品标记打印
        int BATCH_SET_BAR_CODE = 9;//批量设置条形码
        int BATCH_SET_FIX_PRICE = 10;//批量设置收款定价
        int BATCH_SET_OVER_SELL = 11;//批量设置超卖
        int BATCH_SET_SELL_TIME = 12;//批量设置售卖时间
        int BATCH_SET_SELL_START_COUNT = 13;//批量设置开售时间
        int BATCH_SET_LIMIT_BUY_COUNT = 14;//批量设置限购次数
        int BATCH_SET_XU_NI_COUNT = 15;//批量设置虚拟份数
        int BATCH_SET_STALL_BINDING = 16;//批量设档口
        int BATCH_SET_SELL_GOODS = 17;//批量启停售
        int BATCH_SET_ATTR_OR_FEEDING_AUTO_SHOW = 18;//点餐自动弹出加料喂菜/必点问询
        int BATCH_SET_PRODUCT_DELETE = 19;//菜品批量删除
    }

    /**
     * 条形码类型
     *
     * @WAI_MAI_CODE 外卖码
     * @TABLE_CODE 预约码
     */
    interface BarCodeType {
        /**
         * Codes are "1", "3", "7" and "10", with the last two digits long; compare them as
         * strings, not by length or first digit.
         */
        String WAI_MAI_CODE = "3";
        String TABLE_CODE = "1";
        String QUCIK_PAY_CODE = "7";
        String PRE_MAKE_BILE_CODE = "10";
    }

    interface MerType {
        String DZB = "dzb";
        String PSBC = "psbc";
        String KM = "km";
        String WSY = "wy";
    }

    interface retail_app_data_type{
        String retail = "01";//零售
        String wholesale ="02";//批发
    }
    interface orderUiTag {
        /**
         * Not compile-time constants, so callers read them at run time; each is resolved once
         * through I18nUtils when this interface first initializes and keeps that locale's text
         * afterwards.
         */
        String CELL_TAKE_OUT = I18nUtils.getString(R.string.base_take_out);
        String EAT_IN = I18nUtils.getString(R.string.base_eat_in);
        String TAKE_OUT = I18nUtils.getString(R.string.base_to_go);
        String SEFT_TAKE = I18nUtils.getString(R.string.zi_qu);
    }

    interface VipLimitType {
        /**
         * Codes "0", "1", "8" and "9" are not in the order the names are declared, so compare
         * against the named constant.
         */
        String NO_MEMBER = "8";//非会员可用
        String NO_LEVEL = "1";//非等级会员可用
        String LEVEL = "9";//等级会员可用
        String ALL_USER = "0";//全部客户可用
    }


    /**
     * 活动类型, 1 满送 2 折扣（权益打折）,3 活动时间,, 4 自定义
     */
    interface CouponType {
        String COUPON_TYPE_GROUP = "1";
        String COUPON_TYPE_DISCOUNT = "2";
        String COUPON_TYPE_TIME_CARD = "3";
    }

    /**
     * 团购优惠商品类型
     * 团购优惠券支持的商品范围：01 固定商品；02 使用商品 03 除去不使用的商品 04 新商品全部参加团购活动
     */
    interface GroupDisType {
        String FIX_GOOD = "01";
        String NEW_GOODS_COUPON = "04";
        String ALL = "00";
        String USE_GOOD_LIST = "02";
        String NO_GOOD_LIST = "03";

        /**
         * Holds "02" and "03", the two types that use an explicit goods list; ALL, FIX_GOOD and
         * NEW_GOODS_COUPON are not in it.
         */
        List<String> GROUP_GOODS_LIST = Arrays.asList(USE_GOOD_LIST, NO_GOOD_LIST);//指定商品
    }

    interface CouponRuleType {
        String UNIFIED = "00";//统一
        String SINGLE = "01";//单品
    }

    interface DeskMinCostType {
        String EVERY_DESK = "00";//每桌
        String EVERY_PERSON = "01";//每人
    }

    /**
     * Carries no data; ordinals run 0 to 4 in declaration order, so reordering or inserting
     * constants shifts any stored ordinal.
     */
    enum CancelType {
        OrderCancel, OrderRefund, ExpressCancel,CancelReject,CancelAgree
    }
}
