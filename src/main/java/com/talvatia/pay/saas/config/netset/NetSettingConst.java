/*
 * Holds the code tables behind the cash register settings: string codes for each setting group and
 * setting, small int enumerations for row, input and upload kinds, and the option lists shown in
 * drop-down rows. Each option list is built on its getter's first call and then cached in a static
 * field. Paired NET_TO_NATIVE and NATIVE_TO_NET maps, cached the same way, translate between the
 * value a server config carries and the RadioModel option in a list, so each map getter first
 * calls its list getter and then reads the list by position. getConfigJson converts the default
 * NetConfigModel once into the JSON settings tree. The class fields are static and non-final, and
 * they are shared by every caller.
 */
package com.talvatia.pay.saas.config.netset;

import android.util.ArrayMap;

import com.talvatia.pay.saas.config.R;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so the class is used only through its name, and its caches last as long
 * as the class stays loaded.
 */
public class NetSettingConst {
    /**
     * Starts true. The five flags that follow start false, which is Java's default for an
     * unassigned static boolean. None of these flags is final, so a write from anywhere changes
     * the value every reader sees.
     */
    public static boolean isCustomMealCode = true;
    public static boolean isPad;
    public static boolean isHeavyBusi;
    public static boolean isLightBusi;
    public static boolean isBarBusi;
    public static boolean isRetailBusi;
    public static boolean isHasClearZeroPermission = true;//是否有取消抹零权限

    /**
     * Three-digit codes for the top-level setting groups. The nested interfaces give each group's
     * settings six-digit codes that begin with the group's code, such as PRODUCT "002" and its
     * COLUNM "002001". A third level appends three more digits, as with GROSS_WEIGHT "002010" and
     * its items "002010001". Declaration order is not code order: SCREEN "006" is listed after
     * DESK "010".
     */
    public interface SystemConfigType {
        String GENERAL = "001";
        String PRODUCT = "002";
        String TICKET = "003";
        String LABEL = "004";
        String DEVICE = "005";
        String ACCOUNT_SET = "007";
        String ABOUT_US = "008";
        String SHOP = "009";
        String DESK = "010";
        String SCREEN = "006";
        String FAQ = "011";

        /**
         * Settings of group LABEL ("004"). PRICE_TAG_TYPE, PRICE_TAG_PRINT_DIRECTION and
         * PRICE_TAG_OFFSET share their names with RadioType members "014" to "016", whose codes
         * prefix the options in the three price-tag lists below.
         */
        interface LabelPrintConfigType {
            String POINT_X = "004001";
            String POINT_Y = "004002";
            String GAP = "004003";
            String WIDTH = "004004";
            String HEIGHT = "004005";
            String BACK_PRINT = "004006";
            String PRICE_TAG_TYPE = "004007";
            String PRICE_TAG_PRINT_DIRECTION = "004008";
            String PRICE_TAG_OFFSET = "004009";
            String MARK_PRINT_COUNT = "004010";
        }

        /**
         * Codes of group DESK ("010"). The numbering jumps from 010002 to 010007. COLUNM and
         * CART_WIDTH reuse the names of ProductConfigType members that have other codes, so the
         * enclosing interface has to be named wherever either is used.
         */
        interface DeskConfigType {
            String COLUNM = "010001";
            String CART_WIDTH = "010002";
            String TYPE_DESK_COUNT = "010007";
        }

        /**
         * Codes of group SCREEN ("006"). PLAY_PIC_PERIOD shares its name with
         * RadioType.PLAY_PIC_PERIOD, but that one is "010", the prefix of the option codes in
         * getPlayPicPeriods, not this "006005".
         */
        interface ScreenConfigType {
            String PLAY_AD = "006001";
            String PLAY_VIDEO = "006002";
            String PLAY_PIC = "006003";
            String PLAY_AUDIO = "006004";
            String PLAY_PIC_PERIOD = "006005";
            String VICE_SCREEN_AD = "006006";
            String STATIONARY_SHOP_CART = "006007";
        }

        /**
         * Codes of group GENERAL ("001"). The numbering jumps from 001002 to 001004.
         * SINGLE_TOTAL_DEVIATION ("001009") is declared after SINGLE_DISCOUNT_DEVIATION
         * ("001010"), so the listing order here is not the code order.
         */
        interface GeneralConfigType {
            String CURRENCY = "001001";
            String IMPREST = "001002";
            String DECIMAL_AFTER_COUNT = "001004";
            String NOTIFY_SPACE_SECOND = "001005";
            String PRODUCT_INVAIL_NOTIFY = "001006";
            String TOTAL_DEVIATION = "001007";
            String DISCOUNT_DEVIATION = "001008";
            String SINGLE_DISCOUNT_DEVIATION = "001010";
            String SINGLE_TOTAL_DEVIATION = "001009";
            String CLEAR_POINT_TYPE = "001011";
            String CALL_NUM_TYPE = "001012";
            String OPEN_QUICK_PAY = "001013";
            String PAY_SUC_TIMER = "001014";
            String IS_RETAIL_AUTO_PAY = "001015";
            String IS_ORDER_INPUT_PEOPLE_NUMBER = "001016";
            String SHOW_SUCTION_CODE = "001017";
            String VOICE_BROADCAST_NUM = "001018";
            String SHOW_EATIN_OR_TAKEOUT_ON_ORDER = "001019";
            String PACKING_BOX_AMT = "001020";

        }

        /**
         * Codes of group PRODUCT ("002"). Only GROSS_WEIGHT carries a further nested level of
         * keys.
         */
        interface ProductConfigType {
            String COLUNM = "002001";
            String CART_WIDTH = "002002";
            String SHOW_PIC_TYPE = "002003";
            String PRODUCT_SAME_ONE = "002004";
            String SCAN_SHOW_INFO = "002005";
            String SHOW_STOCK_COUNT = "002006";
            String TYPE_PRODUCT_COUNT = "002007";
            String SCALE_SWITCH = "002008";
            String RETAIL_LEFT_WIDTH = "002009";
            String GROSS_WEIGHT = "002010";
            String PRODUCT_TEXT_SIZE = "002011";

            /**
             * Nine-digit keys, each formed by appending 001, 002 or 003 to GROSS_WEIGHT's
             * "002010".
             */
            interface GrossWeightInputModelKey {
                String GROSS_WEIGHT_ITEM_1 = "002010001";
                String GROSS_WEIGHT_ITEM_2 = "002010002";
                String GROSS_WEIGHT_ITEM_3 = "002010003";
            }
        }

        /**
         * Codes of group TICKET ("003"). These differ from RadioType.PRINT_WIDTH ("008") and
         * RadioType.DEPTH ("009"), which prefix the option codes of getPrintWidths and getDepths,
         * so a setting code and an option code never come from the same table.
         */
        interface TicketConfigType {
            String PRINT_COUNT = "003001";
            String PRINT_WIDTH = "003002";
            String PRINT_LOG = "003003";
            String BEEP = "003004";
            String DEPTH = "003005";
            String QRCODE = "003006";
            String LABEL_PRINT_COUNT = "003007";
            String CANCEL_PRINT_RECEIPT = "003008";//退货后自动打印
            String EXPRESS_RECEIPT_PRINT_COUNT = "003009";//外卖配送联
            String MINI_PROGRAM_PRINT_COUNT = "003010";//小程序外卖小票
            String PRINT_CUSTOMER_TICKET = "003011";//单据打印样式选择
            String PRINT_BACK_TICKET = "003012";
            String BUZZER = "003013"; //开启蜂鸣器
            String PRINT_ALL_TICKET = "003014";
            String FORCE_PRINT = "003015";//商品不打印小票flag
            String VIP_CHARGE_PRINT_COUNT = "003016";//会员充值小票打印份数
            String ORDER_TYPE_CUSTOM = "003017";//挂单默认模式
            String PRINT_REFUND_NOTE = "003018";//打印退单联
            String PRINT_BACK_ORDER_FULL_NAME = "003019";//退菜小票打印全名
            String CUSTOMER_ORDER_PRINT_COUNT = "003020";//客显和餐牌单据的打印份数，包括挂单，下单，退款，交接班，挂单退单，交接班

            String SHIFT_PRINT_COUNT = "003021";//交接班打印份数

            /**
             * Nine-digit keys under ORDER_TYPE_CUSTOM ("003017"), one per mode, numbered 001 to
             * 004 in declaration order.
             */
            interface OrderTypeCustomInputModelKey {
                String INPUT_MODE_EAT_IN = "003017001";
                String INPUT_MODE_TAKE_OUT = "003017002";
                String INPUT_MODE_CASHIER_AUTO = "003017003";
                String INPUT_MODE_CASH_OUT = "003017004";
            }
        }

        /**
         * Codes of group DEVICE ("005"). Several entries append "_usb", "_net", "_in" or "_table"
         * to a six-digit code, so these keys are not all six characters and not all numeric.
         * LABEL_NET_USE uses the "005003" stem of LABEL_NET, not the "005002" stem of LABEL.
         */
        interface DeviceConfigType {
            String TICKET = "005001";//小票打印机
            String TICKET_USE = "005001_usb";//小票usb
            String TICKET_NET = "005001_net";//小票网络
            String TICKET_IN = "005001_in";
            String LABEL = "005002";//标签打印机为收银外的usb链接的普通打印机
            String LABEL_USE = "005002_usb";//usb
            String LABEL_NET_USE = "005003_net";//网络
            String WEIGHT = "005004";//电子称
            String WEIGHT_USE = "005004_usb";//电子称USB
            String TSPL = "005005";//标签打印机
            String TSPL_USE = "005005_usb";//标签usb
            String CASH_SET = "005006";//钱箱
            String CHECK_CAMERA = "005007";//摄像头
            String LABEL_NET = "005003";//标签打印机为收银外的网络链接的普通打印机
            String LABEL_NET_TABLE = "005003_table";//餐饮特殊
        }

        /**
         * Codes of group SHOP ("009"). Listing order differs from code order; for example,
         * MT_AUTO_ORDER "009010" comes after ELM_AUTO_ORDER "009011". The strings "009001" to
         * "009006" also appear as option codes in getDepths, so a code only has meaning together
         * with the table it comes from.
         */
        interface ShopConfigType {
            String AUTO_COMPLETE = "009001";
            String MEAL_CODE_START = "009002";
            String MEAL_CODE_END = "009003";
            String MONEY_VOICE_PLAY = "009004";
            String NEW_ORDER_VOICE_PLAY = "009005";
            String CASHIER_AUTO_COMPLETE = "009009";
            String ELM_AUTO_ORDER = "009011";
            String MT_AUTO_ORDER = "009010";
            String MINI_WX_AUTO_ORDER = "009007";
            String MINI_EAT_IN_STATE = "009012";
            String MINI_TAKE_OUT = "009013";//小程序单独开启外卖
            String FETCH_GOODS_NEED_SMS = "009015";//取货单条件
            String CHOOSE_CASHIER = "009014";//选择收银员
            String ORDER_REFUND_MARK = "009008";//记录单笔
        }

        interface FAQConfigType {
            String NET_WORK = "011001";
        }
    }

    /**
     * The same ints serve as the int value of each option in getPrintWidths and as the server-side
     * keys in getNetToNativePrintWidth. Changing one here changes both sides together.
     */
    public interface TicketWidth {
        int WIDTH_58 = 58;
        int WIDTH_76 = 76;
        int WIDTH_80 = 80;
    }

    /**
     * List order does not follow these values. getShowPicTypes lists NONE (-1), BIG (2), MIDDLE
     * (1), SAMLL (0), and the server codes "00" to "03" follow that list order, so "01" means BIG,
     * not MIDDLE.
     */
    public interface ProductPicType {
        int SAMLL = 0;
        int MIDDLE = 1;
        int BIG = 2;
        int NONE = -1;
    }

    /**
     * The values are not sequential in declaration order: TEXT is 3 and NUMBER_INTEGER is 4.
     * Compare by name rather than relying on order or ranges.
     */
    public interface InputType {
        int IP = 1;//ip
        int NUMBER = 2;
        int NUMBER_INTEGER = 4;//整数
        int TEXT = 3;//普通文本
    }

    /**
     * Numbering starts at 1, so an int field left at Java's default of 0 matches none of these
     * states.
     */
    public interface UploadState {
        int NOT_UPLOAD = 1;//未上传
        int UPLOADING = 2;//上传中
        int UPLOADED = 3;//已上传
    }

    /**
     * Row kinds are 0 to 6, and COUNT is 7, one past the last kind. Any new kind needs a value
     * below COUNT, with COUNT raised to match, if COUNT is used as the total.
     */
    public interface ItemType {
        int TITLE = 0;
        int TITLE_TEXT = 1;
        int TITLE_CHECK = 2;
        int TITLE_CHECK_VAL = 3;
        int TITLE_RADIO = 4;//下拉条目
        int TITLE_INPUT = 5;//输入条目
        int EMPTY = 6;
        int COUNT = 7;
    }

    /**
     * Each three-digit code here prefixes the six-digit option codes of the matching list below;
     * for example, CLEAR_POINT_TYPE "011" prefixes "011001" to "011006". The values are not in
     * declaration order: COLUNM "006" follows REFUND_RULE "017".
     */
    public interface RadioType {
        //类型+唯一编号
        String CURRENCY = "001";
        String NET = "002";
        String PRODUCT_INVAIL_NOTIFY = "003";
        String DECIMAL_AFTER_COUNT = "004";
        String NOTIFY_SPACE_SECOND = "005";
        String CLEAR_POINT_TYPE = "011";
        String CALL_NUM_TYPE = "012";
        String REFUND_RULE = "017";

        String COLUNM = "006";
        String SHOW_PIC_TYPE = "007";
        String PRINT_WIDTH = "008";
        String DEPTH = "009";
        String PLAY_PIC_PERIOD = "010";
        String PAY_SUC_TIMER = "013";//支付成功展示时间
        String VOICE_BROADCAST_NUM = "018";//支付(语音播报次数)

        String PRICE_TAG_TYPE = "014";//标签类型
        String PRICE_TAG_PRINT_DIRECTION = "015";//打印方向
        String PRICE_TAG_OFFSET = "016";//打印偏移量


    }

    /**
     * Assigned only inside getConfigJson, so it is null until that method first runs. After that
     * it holds either the converted default settings or an empty list.
     */
    private static List<TitleItem> INIT_CONFIG_DATA;

    /**
     * Like every list cache below, this is null until its getter first runs. The getter then fills
     * it once and returns the same list object on every later call, so a change a caller makes to
     * the returned list is seen by all callers and by the maps built from it.
     */
    private static List<RadioModel> CURRENCY_SYMBOL;

    /**
     * Holds a single option. getNetToNativeCurr and getNativeToNetCurr read element 0 directly, so
     * that entry must stay first.
     */
    public static List<RadioModel> getCurrencySymbols() {
        if (CURRENCY_SYMBOL == null) {
            CURRENCY_SYMBOL = new ArrayList<>();
            CURRENCY_SYMBOL.add(new RadioModel("￥", "001001", "￥"));
        }
        return CURRENCY_SYMBOL;
    }

    private static List<RadioModel> NET_TYPE;

    /**
     * Two of the four labels are fixed text and two come from I18nUtils. As with every list here,
     * the localized labels are looked up only on the first call, because later calls return the
     * cached list.
     */
    public static List<RadioModel> getNetTypes() {
        if (NET_TYPE == null) {
            NET_TYPE = new ArrayList<>();
            NET_TYPE.add(new RadioModel("WIFI", "002001"));
            NET_TYPE.add(new RadioModel(I18nUtils.getString(R.string.sangyi_dong), "002002"));
            NET_TYPE.add(new RadioModel(I18nUtils.getString(R.string.sanglian_tong_gdian_xin), "002003"));
            NET_TYPE.add(new RadioModel("4G", "002004"));
        }
        return NET_TYPE;
    }

    private static List<RadioModel> DECIMAL_AFTER_COUNT;

    /**
     * The int on each option (2 or 3) is the same number the decimal maps use as the server value.
     * Those maps read positions 0 and 1, so reordering this list breaks both of them.
     */
    public static List<RadioModel> getDecimalAfterCounts() {
        if (DECIMAL_AFTER_COUNT == null) {
            DECIMAL_AFTER_COUNT = new ArrayList<>();
            DECIMAL_AFTER_COUNT.add(new RadioModel("2", "004001", 2));
            DECIMAL_AFTER_COUNT.add(new RadioModel("3", "004002", 3));
        }
        return DECIMAL_AFTER_COUNT;
    }

    private static List<RadioModel> CLEAR_POINT_TYPE;

    /**
     * Each option's third argument, "00" to "05", equals the server code that
     * getNetToNativeClearPoint maps to it. The maps read positions 0 to 5, so the entries must
     * stay in this order.
     */
    public static List<RadioModel> getClearPointTypes() {
        if (CLEAR_POINT_TYPE == null) {
            CLEAR_POINT_TYPE = new ArrayList<>();
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_yuan), "011001", "00"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_yuan), "011002", "01"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.jin_wei_dao_yuan), "011003", "02"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_jiao), "011004", "03"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.jin_wei_dao_jiao), "011005", "04"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_jiao), "011006", "05"));
        }
        return CLEAR_POINT_TYPE;
    }

    private static List<RadioModel> REFUND_RULE_TYPE;

    /**
     * Built with the four-argument RadioModel constructor, whose last argument is an empty string
     * here. The codes "00" to "02" line up by position with the keys of getNetToNativeRefundRule.
     */
    public static List<RadioModel> getRefundRules() {
        if (REFUND_RULE_TYPE == null) {
            REFUND_RULE_TYPE = new ArrayList<>();
            REFUND_RULE_TYPE.add(new RadioModel(I18nUtils.getString(R.string.ding_dan_wan_cheng_hou_bu_ke_tui), "017001", "00", ""));
            REFUND_RULE_TYPE.add(new RadioModel(I18nUtils.getString(R.string.sui_shi_ke_tui), "017002", "01", ""));
            REFUND_RULE_TYPE.add(new RadioModel(I18nUtils.getString(R.string.fen_zhong_nei_ke_tui), "017003", "02", ""));
        }
        return REFUND_RULE_TYPE;
    }

    private static List<RadioModel> CALL_NUM_TYPE;

    /**
     * The int on each option, 0 to 5, equals both its position and its server value in
     * getNetToNativeCallNum.
     */
    public static List<RadioModel> getCallNumTypes() {
        if (CALL_NUM_TYPE == null) {
            CALL_NUM_TYPE = new ArrayList<>();
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.bu_jiao_hao), "012001", 0));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.yi_ci), "012002", 1));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.liang_ci), "012003", 2));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.san_ci), "012004", 3));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_ci), "012005", 4));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.wu_ci), "012006", 5));
        }
        return CALL_NUM_TYPE;
    }

    //选择语音播报次数
    private static List<RadioModel> VOICE_BROADCAST_NUM;

    /**
     * Same 0-to-5 layout as getCallNumTypes, and it reuses five of that list's label resources. It
     * is still a separate list with codes prefixed "018", so the two lists never share RadioModel
     * objects.
     */
    public static List<RadioModel> getVoiceBroadcastNum() {
        if (VOICE_BROADCAST_NUM == null) {
            VOICE_BROADCAST_NUM = new ArrayList<>();
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.bu_bo_bao), "018001", 0));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.yi_ci), "018002", 1));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.liang_ci), "018003", 2));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.san_ci), "018004", 3));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.si_ci), "018005", 4));
            VOICE_BROADCAST_NUM.add(new RadioModel(I18nUtils.getString(R.string.wu_ci), "018006", 5));
        }
        return VOICE_BROADCAST_NUM;
    }

    private static List<RadioModel> PAY_SUC_TIMER;

    /**
     * The ints 0 to 5 match list positions, and getNetToNativePaySucTimer uses the same numbers as
     * server keys.
     */
    public static List<RadioModel> getPaySucTimerList() {
        if (PAY_SUC_TIMER == null) {
            PAY_SUC_TIMER = new ArrayList<>();
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.bu_yan_chi), "013001", 0));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.yimiao), "013002", 1));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.ermiao), "013003", 2));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.sanmiao), "013004", 3));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.simiao), "013005", 4));
            PAY_SUC_TIMER.add(new RadioModel(I18nUtils.getString(R.string.wumiao), "013006", 5));
        }
        return PAY_SUC_TIMER;
    }

    private static List<RadioModel> PRICE_TAG_TYPE;

    /**
     * The labels are fixed sizes, so nothing is looked up through I18nUtils. The ints 0 to 2 equal
     * the list positions. No translation map is built for this list in this class.
     */
    public static List<RadioModel> getPriceTagTypeList() {
        if (PRICE_TAG_TYPE == null) {
            PRICE_TAG_TYPE = new ArrayList<>();
            PRICE_TAG_TYPE.add(new RadioModel("70mm*38mm", "014001", 0));
            PRICE_TAG_TYPE.add(new RadioModel("95mm*38mm", "014002", 1));
            PRICE_TAG_TYPE.add(new RadioModel("78mm*35mm", "014003", 2));
        }
        return PRICE_TAG_TYPE;
    }

    private static List<RadioModel> PRICE_TAG_PRINT_DIRECTION;

    /**
     * Two options whose ints, 0 and 1, equal their positions.
     */
    public static List<RadioModel> getPriceTagPrintDirectionList() {
        if (PRICE_TAG_PRINT_DIRECTION == null) {
            PRICE_TAG_PRINT_DIRECTION = new ArrayList<>();
            PRICE_TAG_PRINT_DIRECTION.add(new RadioModel(I18nUtils.getString(R.string.zheng_xiang), "015001", 0));
            PRICE_TAG_PRINT_DIRECTION.add(new RadioModel(I18nUtils.getString(R.string.fan_xiang), "015002", 1));
        }
        return PRICE_TAG_PRINT_DIRECTION;
    }

    private static List<RadioModel> PRICE_TAG_OFFSET;

    /**
     * Thirteen options from -6 to 6 mm in steps of one; entry i carries the int i - 6.
     * getPriceTagOffsetListIndex depends on this layout, so inserting or removing an entry breaks
     * that method.
     */
    public static List<RadioModel> getPriceTagOffsetList() {
        if (PRICE_TAG_OFFSET == null) {
            PRICE_TAG_OFFSET = new ArrayList<>();
            PRICE_TAG_OFFSET.add(new RadioModel("-6mm", "016001", -6));
            PRICE_TAG_OFFSET.add(new RadioModel("-5mm", "016002", -5));
            PRICE_TAG_OFFSET.add(new RadioModel("-4mm", "016003", -4));
            PRICE_TAG_OFFSET.add(new RadioModel("-3mm", "016004", -3));
            PRICE_TAG_OFFSET.add(new RadioModel("-2mm", "016005", -2));
            PRICE_TAG_OFFSET.add(new RadioModel("-1mm", "016006", -1));
            PRICE_TAG_OFFSET.add(new RadioModel("0mm", "016007", 0));
            PRICE_TAG_OFFSET.add(new RadioModel("1mm", "016008", 1));
            PRICE_TAG_OFFSET.add(new RadioModel("2mm", "016009", 2));
            PRICE_TAG_OFFSET.add(new RadioModel("3mm", "016010", 3));
            PRICE_TAG_OFFSET.add(new RadioModel("4mm", "016011", 4));
            PRICE_TAG_OFFSET.add(new RadioModel("5mm", "016012", 5));
            PRICE_TAG_OFFSET.add(new RadioModel("6mm", "016013", 6));
        }
        return PRICE_TAG_OFFSET;
    }

    // the list starts at -6mm, so the offset shifted by 6 is its index
    public static int getPriceTagOffsetListIndex(int priceTagOffset) {
        // An offset of 3 gives 9, the "3mm" entry. An offset of 7 gives 13, which equals the list
        // size, so it falls back to 0, the "-6mm" entry; so does -7, which gives -1. The upper
        // bound is read from the list, but the shift of 6 is fixed.
        int priceTagOffsetListIndex = priceTagOffset + 6;
        if (priceTagOffsetListIndex >= getPriceTagOffsetList().size() || priceTagOffsetListIndex < 0) {
            priceTagOffsetListIndex = 0;
        }
        return priceTagOffsetListIndex;
    }

    private static List<RadioModel> NOTIFY_SPACE_SECOND;

    /**
     * The first option carries -1, while its server value in getNetToNativeNotice is 0, so the int
     * on an option is not always its server value. The other options carry 1, 2, 5 and 10, which
     * match their server values.
     */
    public static List<RadioModel> getNotifySpaceSeconds() {
        if (NOTIFY_SPACE_SECOND == null) {
            NOTIFY_SPACE_SECOND = new ArrayList<>();
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.bu_zhong_fu_ti_xing), "005001", -1));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.yifen_zhong), "005002", 1));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.erfen_zhong), "005003", 2));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.wufen_zhong), "005004", 5));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.yilingfen_zhong), "005005", 10));
        }
        return NOTIFY_SPACE_SECOND;
    }

    private static List<RadioModel> PRODUCT_INVAIL_NOTIFY;

    /**
     * Fifteen options built with the two-argument constructor, so they carry no int. Both the
     * labels "1" to "15" and the server ints in getNetToNativeProductInvail equal position + 1.
     */
    public static List<RadioModel> getProductInvailNotifys() {
        if (PRODUCT_INVAIL_NOTIFY == null) {
            PRODUCT_INVAIL_NOTIFY = new ArrayList<>();
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("1", "003001"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("2", "003002"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("3", "003003"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("4", "003004"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("5", "003005"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("6", "003006"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("7", "003007"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("8", "003008"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("9", "003009"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("10", "003010"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("11", "003011"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("12", "003012"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("13", "003013"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("14", "003014"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("15", "003015"));
        }
        return PRODUCT_INVAIL_NOTIFY;
    }

    private static List<RadioModel> COLUNM;

    /**
     * Column counts from 2 to 6. The int on each option is its position + 2, the same number the
     * column maps use as the server value.
     */
    public static List<RadioModel> getColunmNums() {
        if (COLUNM == null) {
            COLUNM = new ArrayList<>();
            COLUNM.add(new RadioModel("2", "006001", 2));
            COLUNM.add(new RadioModel("3", "006002", 3));
            COLUNM.add(new RadioModel("4", "006003", 4));
            COLUNM.add(new RadioModel("5", "006004", 5));
            COLUNM.add(new RadioModel("6", "006005", 6));
        }
        return COLUNM;
    }

    private static List<RadioModel> SHOW_PIC_TYPE;

    /**
     * List order, not ProductPicType order, decides the server code: getNetToNativeShowPicType
     * assigns "00" to "03" to positions 0 to 3.
     */
    public static List<RadioModel> getShowPicTypes() {
        if (SHOW_PIC_TYPE == null) {
            SHOW_PIC_TYPE = new ArrayList<>();
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.wu_tu), "007001", ProductPicType.NONE));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.da_tu), "007002", ProductPicType.BIG));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.zhong_tu), "007003", ProductPicType.MIDDLE));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.xiao_tu), "007004", ProductPicType.SAMLL));
        }
        return SHOW_PIC_TYPE;
    }

    private static List<RadioModel> PRINT_WIDTH;

    /**
     * Built from the TicketWidth constants, so the option ints and the print-width map keys stay
     * in step.
     */
    public static List<RadioModel> getPrintWidths() {
        if (PRINT_WIDTH == null) {
            PRINT_WIDTH = new ArrayList<>();
            PRINT_WIDTH.add(new RadioModel("58mm", "008001", TicketWidth.WIDTH_58));
            PRINT_WIDTH.add(new RadioModel("76mm", "008002", TicketWidth.WIDTH_76));
            PRINT_WIDTH.add(new RadioModel("80mm", "008003", TicketWidth.WIDTH_80));
        }
        return PRINT_WIDTH;
    }

    private static List<RadioModel> DEPTH;

    /**
     * Six levels, 1 to 6. The labels "1" to "6" match the string server keys in
     * getNetToNativeDepth. Marking a static method final only stops a subclass from hiding it; it
     * does not change the result.
     */
    public static final List<RadioModel> getDepths() {
        if (DEPTH == null) {
            DEPTH = new ArrayList<>();
            DEPTH.add(new RadioModel("1", "009001", 1));
            DEPTH.add(new RadioModel("2", "009002", 2));
            DEPTH.add(new RadioModel("3", "009003", 3));
            DEPTH.add(new RadioModel("4", "009004", 4));
            DEPTH.add(new RadioModel("5", "009005", 5));
            DEPTH.add(new RadioModel("6", "009006", 6));
        }
        return DEPTH;
    }

    private static List<RadioModel> PLAY_PIC_PERIOD;

    /**
     * The labels and ints run from 5 to 120 seconds. getNetToNativePlayPicPeriod keys the options
     * by those same ints and reads positions 0 to 6.
     */
    public static final List<RadioModel> getPlayPicPeriods() {
        if (PLAY_PIC_PERIOD == null) {
            PLAY_PIC_PERIOD = new ArrayList<>();
            PLAY_PIC_PERIOD.add(new RadioModel("5s", "010001", 5));
            PLAY_PIC_PERIOD.add(new RadioModel("10s", "010002", 10));
            PLAY_PIC_PERIOD.add(new RadioModel("15s", "010003", 15));
            PLAY_PIC_PERIOD.add(new RadioModel("30s", "010004", 30));
            PLAY_PIC_PERIOD.add(new RadioModel("60s", "010005", 60));
            PLAY_PIC_PERIOD.add(new RadioModel("90s", "010006", 90));
            PLAY_PIC_PERIOD.add(new RadioModel("120s", "010006", 120));
        }
        return PLAY_PIC_PERIOD;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_CURR;

    /**
     * Turns the server currency string into the currency option. Only "CNY" is mapped, so any
     * other code gets null from get. getCurrencySymbols has to run before CURRENCY_SYMBOL is read,
     * because the field is null until that getter fills it.
     */
    public static Map<String, RadioModel> getNetToNativeCurr() {
        if (NET_TO_NATIVE_CURR == null) {
            getCurrencySymbols();
            NET_TO_NATIVE_CURR = new HashMap<>();
            NET_TO_NATIVE_CURR.put("CNY", CURRENCY_SYMBOL.get(0));
        }
        return NET_TO_NATIVE_CURR;
    }

    private static Map<String, String> NATIVE_TO_NET_CURR;

    /**
     * Reverse of getNetToNativeCurr, keyed by the option's key field. Any key other than that one
     * option's gets null.
     */
    public static Map<String, String> getNativeToNetCurr() {
        if (NATIVE_TO_NET_CURR == null) {
            getCurrencySymbols();
            NATIVE_TO_NET_CURR = new HashMap<>();
            NATIVE_TO_NET_CURR.put(CURRENCY_SYMBOL.get(0).key, "CNY");
        }
        return NATIVE_TO_NET_CURR;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_DECIMAL;

    /**
     * Maps server value 2 or 3 to its option. The map values are the very RadioModel objects held
     * in the decimal list. For example, get(3) returns element 1, labelled "3", and get(4) returns
     * null.
     */
    public static Map<Integer, RadioModel> getNetToNativeDecimal() {
        if (NET_TO_NATIVE_DECIMAL == null) {
            getDecimalAfterCounts();
            NET_TO_NATIVE_DECIMAL = new HashMap<>();
            NET_TO_NATIVE_DECIMAL.put(2, DECIMAL_AFTER_COUNT.get(0));
            NET_TO_NATIVE_DECIMAL.put(3, DECIMAL_AFTER_COUNT.get(1));
        }
        return NET_TO_NATIVE_DECIMAL;
    }

    private static Map<String, Integer> NATIVE_TO_NET_DECIMAL;

    /**
     * Keyed by each option's key field and returns a boxed 2 or 3. Any other key gets null, and
     * assigning that null to an int throws a NullPointerException on unboxing.
     */
    public static Map<String, Integer> getNativeToNetDecimal() {
        if (NATIVE_TO_NET_DECIMAL == null) {
            getDecimalAfterCounts();
            NATIVE_TO_NET_DECIMAL = new HashMap<>();
            NATIVE_TO_NET_DECIMAL.put(DECIMAL_AFTER_COUNT.get(0).key, 2);
            NATIVE_TO_NET_DECIMAL.put(DECIMAL_AFTER_COUNT.get(1).key, 3);
        }
        return NATIVE_TO_NET_DECIMAL;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_CLEAR_POINT;

    /**
     * For example, server code "03" yields element 3, the option whose third argument is also
     * "03". Codes outside "00" to "05" yield null.
     */
    public static Map<String, RadioModel> getNetToNativeClearPoint() {
        if (NET_TO_NATIVE_CLEAR_POINT == null) {
            getClearPointTypes();
            NET_TO_NATIVE_CLEAR_POINT = new HashMap<>();
            NET_TO_NATIVE_CLEAR_POINT.put("00", CLEAR_POINT_TYPE.get(0));
            NET_TO_NATIVE_CLEAR_POINT.put("01", CLEAR_POINT_TYPE.get(1));
            NET_TO_NATIVE_CLEAR_POINT.put("02", CLEAR_POINT_TYPE.get(2));
            NET_TO_NATIVE_CLEAR_POINT.put("03", CLEAR_POINT_TYPE.get(3));
            NET_TO_NATIVE_CLEAR_POINT.put("04", CLEAR_POINT_TYPE.get(4));
            NET_TO_NATIVE_CLEAR_POINT.put("05", CLEAR_POINT_TYPE.get(5));
        }
        return NET_TO_NATIVE_CLEAR_POINT;
    }

    private static Map<String, String> NATIVE_TO_NET_CLEAR_POINT;

    /**
     * Reverse lookup: an option key gives back the two-character server code at the same position,
     * or null for an unknown key.
     */
    public static Map<String, String> getNativeToNetClearPoint() {
        if (NATIVE_TO_NET_CLEAR_POINT == null) {
            getClearPointTypes();
            NATIVE_TO_NET_CLEAR_POINT = new HashMap<>();
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(0).key, "00");
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(1).key, "01");
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(2).key, "02");
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(3).key, "03");
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(4).key, "04");
            NATIVE_TO_NET_CLEAR_POINT.put(CLEAR_POINT_TYPE.get(5).key, "05");
        }
        return NATIVE_TO_NET_CLEAR_POINT;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_REFUND_RULE;

    /**
     * Server codes "00" to "02" map to list positions 0 to 2. The list getter runs first so that
     * REFUND_RULE_TYPE is filled before it is indexed.
     */
    public static Map<String, RadioModel> getNetToNativeRefundRule() {
        if (NET_TO_NATIVE_REFUND_RULE == null) {
            getRefundRules();
            NET_TO_NATIVE_REFUND_RULE = new HashMap<>();
            NET_TO_NATIVE_REFUND_RULE.put("00", REFUND_RULE_TYPE.get(0));
            NET_TO_NATIVE_REFUND_RULE.put("01", REFUND_RULE_TYPE.get(1));
            NET_TO_NATIVE_REFUND_RULE.put("02", REFUND_RULE_TYPE.get(2));
        }
        return NET_TO_NATIVE_REFUND_RULE;
    }

    private static Map<String, String> NATIVE_TO_NET_REFUND_RULE;

    /**
     * Reverse lookup from an option key to "00", "01" or "02".
     */
    public static Map<String, String> getNativeToNetRefundRule() {
        if (NATIVE_TO_NET_REFUND_RULE == null) {
            getRefundRules();
            NATIVE_TO_NET_REFUND_RULE = new HashMap<>();
            NATIVE_TO_NET_REFUND_RULE.put(REFUND_RULE_TYPE.get(0).key, "00");
            NATIVE_TO_NET_REFUND_RULE.put(REFUND_RULE_TYPE.get(1).key, "01");
            NATIVE_TO_NET_REFUND_RULE.put(REFUND_RULE_TYPE.get(2).key, "02");
        }
        return NATIVE_TO_NET_REFUND_RULE;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_CALL_NUM;

    /**
     * The Integer keys 0 to 5 are autoboxed. A lookup with a Long or a String finds nothing,
     * because HashMap matches keys with equals, and Integer is never equal to another type.
     */
    public static Map<Integer, RadioModel> getNetToNativeCallNum() {
        if (NET_TO_NATIVE_CALL_NUM == null) {
            getCallNumTypes();
            NET_TO_NATIVE_CALL_NUM = new HashMap<>();
            NET_TO_NATIVE_CALL_NUM.put(0, CALL_NUM_TYPE.get(0));
            NET_TO_NATIVE_CALL_NUM.put(1, CALL_NUM_TYPE.get(1));
            NET_TO_NATIVE_CALL_NUM.put(2, CALL_NUM_TYPE.get(2));
            NET_TO_NATIVE_CALL_NUM.put(3, CALL_NUM_TYPE.get(3));
            NET_TO_NATIVE_CALL_NUM.put(4, CALL_NUM_TYPE.get(4));
            NET_TO_NATIVE_CALL_NUM.put(5, CALL_NUM_TYPE.get(5));
        }
        return NET_TO_NATIVE_CALL_NUM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_CALL_NUM;

    /**
     * Reverse lookup: each option key gives back its position, 0 to 5, as the server value.
     */
    public static Map<String, Integer> getNativeToNetCallNum() {
        if (NATIVE_TO_NET_CALL_NUM == null) {
            getCallNumTypes();
            NATIVE_TO_NET_CALL_NUM = new HashMap<>();
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(0).key, 0);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(1).key, 1);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(2).key, 2);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(3).key, 3);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(4).key, 4);
            NATIVE_TO_NET_CALL_NUM.put(CALL_NUM_TYPE.get(5).key, 5);
        }
        return NATIVE_TO_NET_CALL_NUM;
    }


    private static Map<Integer, RadioModel> NET_TO_NATIVE_VOICE_BROADCAST_NUM;

    /**
     * Server values 0 to 5 map to the options at the same positions in the voice list, not the
     * call-number list.
     */
    public static Map<Integer, RadioModel> getNetToNativeVoiceBroadcastNum() {
        if (NET_TO_NATIVE_VOICE_BROADCAST_NUM == null) {
            getVoiceBroadcastNum();
            NET_TO_NATIVE_VOICE_BROADCAST_NUM = new HashMap<>();
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(0, VOICE_BROADCAST_NUM.get(0));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(1, VOICE_BROADCAST_NUM.get(1));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(2, VOICE_BROADCAST_NUM.get(2));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(3, VOICE_BROADCAST_NUM.get(3));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(4, VOICE_BROADCAST_NUM.get(4));
            NET_TO_NATIVE_VOICE_BROADCAST_NUM.put(5, VOICE_BROADCAST_NUM.get(5));
        }
        return NET_TO_NATIVE_VOICE_BROADCAST_NUM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_VOICE_BROADCAST_NUM;

    /**
     * Reverse lookup from a voice option key to its server value, 0 to 5.
     */
    public static Map<String, Integer> getNativeToNetVoiceBroadcastNum() {
        if (NATIVE_TO_NET_VOICE_BROADCAST_NUM == null) {
            getVoiceBroadcastNum();
            NATIVE_TO_NET_VOICE_BROADCAST_NUM = new HashMap<>();
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(VOICE_BROADCAST_NUM.get(0).key, 0);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(VOICE_BROADCAST_NUM.get(1).key, 1);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(VOICE_BROADCAST_NUM.get(2).key, 2);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(VOICE_BROADCAST_NUM.get(3).key, 3);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(VOICE_BROADCAST_NUM.get(4).key, 4);
            NATIVE_TO_NET_VOICE_BROADCAST_NUM.put(VOICE_BROADCAST_NUM.get(5).key, 5);
        }
        return NATIVE_TO_NET_VOICE_BROADCAST_NUM;
    }


    private static Map<Integer, RadioModel> NET_TO_NATIVE_PAY_SUC_TIMER;

    /**
     * Server values 0 to 5 map to the options at the same positions. Any other value yields null.
     */
    public static Map<Integer, RadioModel> getNetToNativePaySucTimer() {
        if (NET_TO_NATIVE_PAY_SUC_TIMER == null) {
            getPaySucTimerList();
            NET_TO_NATIVE_PAY_SUC_TIMER = new HashMap<>();
            NET_TO_NATIVE_PAY_SUC_TIMER.put(0, PAY_SUC_TIMER.get(0));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(1, PAY_SUC_TIMER.get(1));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(2, PAY_SUC_TIMER.get(2));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(3, PAY_SUC_TIMER.get(3));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(4, PAY_SUC_TIMER.get(4));
            NET_TO_NATIVE_PAY_SUC_TIMER.put(5, PAY_SUC_TIMER.get(5));
        }
        return NET_TO_NATIVE_PAY_SUC_TIMER;
    }

    private static Map<String, Integer> NATIVE_TO_NET_PAY_SUC_TIMER;

    /**
     * Reverse lookup from an option key to its server value, 0 to 5.
     */
    public static Map<String, Integer> getNativeToNetPaySucTimer() {
        if (NATIVE_TO_NET_PAY_SUC_TIMER == null) {
            getPaySucTimerList();
            NATIVE_TO_NET_PAY_SUC_TIMER = new HashMap<>();
            NATIVE_TO_NET_PAY_SUC_TIMER.put(PAY_SUC_TIMER.get(0).key, 0);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(PAY_SUC_TIMER.get(1).key, 1);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(PAY_SUC_TIMER.get(2).key, 2);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(PAY_SUC_TIMER.get(3).key, 3);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(PAY_SUC_TIMER.get(4).key, 4);
            NATIVE_TO_NET_PAY_SUC_TIMER.put(PAY_SUC_TIMER.get(5).key, 5);
        }
        return NATIVE_TO_NET_PAY_SUC_TIMER;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_NOTICE;

    /**
     * Here the map is created before the list getter runs. The order still works because
     * NOTIFY_SPACE_SECOND is only indexed after getNotifySpaceSeconds has run. For example, server
     * 0 yields the first option, whose int is -1, and server 5 yields position 3.
     */
    public static Map<Integer, RadioModel> getNetToNativeNotice() {
        if (NET_TO_NATIVE_NOTICE == null) {
            NET_TO_NATIVE_NOTICE = new HashMap<>();
            getNotifySpaceSeconds();
            NET_TO_NATIVE_NOTICE.put(0, NOTIFY_SPACE_SECOND.get(0));
            NET_TO_NATIVE_NOTICE.put(1, NOTIFY_SPACE_SECOND.get(1));
            NET_TO_NATIVE_NOTICE.put(2, NOTIFY_SPACE_SECOND.get(2));
            NET_TO_NATIVE_NOTICE.put(5, NOTIFY_SPACE_SECOND.get(3));
            NET_TO_NATIVE_NOTICE.put(10, NOTIFY_SPACE_SECOND.get(4));
        }
        return NET_TO_NATIVE_NOTICE;
    }

    private static Map<String, Integer> NATIVE_TO_NET_NOTICE;

    /**
     * Turns the first option back into 0, not its -1, so a round trip through both maps returns
     * the original server value.
     */
    public static Map<String, Integer> getNativeToNetNotice() {
        if (NATIVE_TO_NET_NOTICE == null) {
            NATIVE_TO_NET_NOTICE = new HashMap<>();
            getNotifySpaceSeconds();
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(0).key, 0);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(1).key, 1);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(2).key, 2);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(3).key, 5);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(4).key, 10);
        }
        return NATIVE_TO_NET_NOTICE;
    }


    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRODUCT_INVAIL;

    /**
     * Server value n, from 1 to 15, maps to position n - 1. A value of 0 or 16 yields null.
     */
    public static Map<Integer, RadioModel> getNetToNativeProductInvail() {
        if (NET_TO_NATIVE_PRODUCT_INVAIL == null) {
            NET_TO_NATIVE_PRODUCT_INVAIL = new HashMap<>();
            getProductInvailNotifys();
            NET_TO_NATIVE_PRODUCT_INVAIL.put(1, PRODUCT_INVAIL_NOTIFY.get(0));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(2, PRODUCT_INVAIL_NOTIFY.get(1));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(3, PRODUCT_INVAIL_NOTIFY.get(2));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(4, PRODUCT_INVAIL_NOTIFY.get(3));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(5, PRODUCT_INVAIL_NOTIFY.get(4));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(6, PRODUCT_INVAIL_NOTIFY.get(5));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(7, PRODUCT_INVAIL_NOTIFY.get(6));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(8, PRODUCT_INVAIL_NOTIFY.get(7));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(9, PRODUCT_INVAIL_NOTIFY.get(8));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(10, PRODUCT_INVAIL_NOTIFY.get(9));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(11, PRODUCT_INVAIL_NOTIFY.get(10));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(12, PRODUCT_INVAIL_NOTIFY.get(11));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(13, PRODUCT_INVAIL_NOTIFY.get(12));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(14, PRODUCT_INVAIL_NOTIFY.get(13));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(15, PRODUCT_INVAIL_NOTIFY.get(14));
        }
        return NET_TO_NATIVE_PRODUCT_INVAIL;
    }

    private static Map<String, Integer> NATIVE_TO_NET__PRODUCT_INVAIL;

    /**
     * Reverse lookup: each option key gives back its position + 1 as the server value.
     */
    public static Map<String, Integer> getNativeToNetProductInvail() {
        if (NATIVE_TO_NET__PRODUCT_INVAIL == null) {
            NATIVE_TO_NET__PRODUCT_INVAIL = new HashMap<>();
            getProductInvailNotifys();
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(0).key, 1);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(1).key, 2);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(2).key, 3);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(3).key, 4);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(4).key, 5);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(5).key, 6);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(6).key, 7);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(7).key, 8);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(8).key, 9);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(9).key, 10);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(10).key, 11);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(11).key, 12);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(12).key, 13);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(13).key, 14);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(14).key, 15);

        }
        return NATIVE_TO_NET__PRODUCT_INVAIL;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_SHOW_PIC_TYPE;

    /**
     * For example, "00" yields the NONE option and "03" the SAMLL option, because the codes follow
     * list positions.
     */
    public static Map<String, RadioModel> getNetToNativeShowPicType() {
        if (NET_TO_NATIVE_SHOW_PIC_TYPE == null) {
            NET_TO_NATIVE_SHOW_PIC_TYPE = new HashMap<>();
            getShowPicTypes();
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("00", SHOW_PIC_TYPE.get(0));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("01", SHOW_PIC_TYPE.get(1));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("02", SHOW_PIC_TYPE.get(2));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("03", SHOW_PIC_TYPE.get(3));
        }
        return NET_TO_NATIVE_SHOW_PIC_TYPE;
    }

    private static Map<String, String> NATIVE_TO_NET_SHOW_PIC_TYPE;

    /**
     * Reverse lookup from an option key to its two-character server code, following list
     * positions.
     */
    public static Map<String, String> getNativeToNetShowPicType() {
        if (NATIVE_TO_NET_SHOW_PIC_TYPE == null) {
            NATIVE_TO_NET_SHOW_PIC_TYPE = new HashMap<>();
            getShowPicTypes();
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(0).key, "00");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(1).key, "01");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(2).key, "02");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(SHOW_PIC_TYPE.get(3).key, "03");

        }
        return NATIVE_TO_NET_SHOW_PIC_TYPE;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_PRINT_WIDTH;

    /**
     * The keys are the TicketWidth ints 58, 76 and 80. Any other width, such as 57, yields null
     * rather than the closest option.
     */
    public static Map<Integer, RadioModel> getNetToNativePrintWidth() {
        if (NET_TO_NATIVE_PRINT_WIDTH == null) {
            NET_TO_NATIVE_PRINT_WIDTH = new HashMap<>();
            getPrintWidths();
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_58, PRINT_WIDTH.get(0));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_76, PRINT_WIDTH.get(1));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_80, PRINT_WIDTH.get(2));
        }
        return NET_TO_NATIVE_PRINT_WIDTH;
    }

    private static Map<String, Integer> NATIVE_TO_NET_PRINT_WIDTH;

    /**
     * Reverse lookup from an option key to 58, 76 or 80.
     */
    public static Map<String, Integer> getNativeToNetPrintWidth() {
        if (NATIVE_TO_NET_PRINT_WIDTH == null) {
            NATIVE_TO_NET_PRINT_WIDTH = new HashMap<>();
            getPrintWidths();
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(0).key, TicketWidth.WIDTH_58);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(1).key, TicketWidth.WIDTH_76);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(2).key, TicketWidth.WIDTH_80);
        }
        return NATIVE_TO_NET_PRINT_WIDTH;
    }

    private static Map<String, RadioModel> NET_TO_NATIVE_DEPTH;

    /**
     * Uses Android's ArrayMap rather than HashMap; both follow the Map contract, so lookups behave
     * the same. The keys are the strings "1" to "6", so get(1) with an int finds nothing.
     */
    public static Map<String, RadioModel> getNetToNativeDepth() {
        if (NET_TO_NATIVE_DEPTH == null) {
            getDepths();
            NET_TO_NATIVE_DEPTH = new ArrayMap<>();
            NET_TO_NATIVE_DEPTH.put("1", DEPTH.get(0));
            NET_TO_NATIVE_DEPTH.put("2", DEPTH.get(1));
            NET_TO_NATIVE_DEPTH.put("3", DEPTH.get(2));
            NET_TO_NATIVE_DEPTH.put("4", DEPTH.get(3));
            NET_TO_NATIVE_DEPTH.put("5", DEPTH.get(4));
            NET_TO_NATIVE_DEPTH.put("6", DEPTH.get(5));
        }
        return NET_TO_NATIVE_DEPTH;
    }

    private static Map<String, String> NATIVE_TO_NET_DEPTH;

    /**
     * Reverse lookup from an option key to the string "1" to "6" that the server side uses, unlike
     * the int values returned by most other reverse maps.
     */
    public static Map<String, String> getNativeToNetDepth() {
        if (NATIVE_TO_NET_DEPTH == null) {
            getDepths();
            NATIVE_TO_NET_DEPTH = new HashMap<>();
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(0).key, "1");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(1).key, "2");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(2).key, "3");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(3).key, "4");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(4).key, "5");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(5).key, "6");
        }
        return NATIVE_TO_NET_DEPTH;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_PLAY_PIC_PERIOD;

    /**
     * Server values of 5 to 120 seconds map to positions 0 to 6. The list getter runs first
     * because PLAY_PIC_PERIOD is indexed directly.
     */
    public static Map<Integer, RadioModel> getNetToNativePlayPicPeriod() {
        if (NET_TO_NATIVE_PLAY_PIC_PERIOD == null) {
            getPlayPicPeriods();
            NET_TO_NATIVE_PLAY_PIC_PERIOD = new HashMap<>();
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(5, PLAY_PIC_PERIOD.get(0));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(10, PLAY_PIC_PERIOD.get(1));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(15, PLAY_PIC_PERIOD.get(2));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(30, PLAY_PIC_PERIOD.get(3));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(60, PLAY_PIC_PERIOD.get(4));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(90, PLAY_PIC_PERIOD.get(5));
            NET_TO_NATIVE_PLAY_PIC_PERIOD.put(120, PLAY_PIC_PERIOD.get(6));
        }
        return NET_TO_NATIVE_PLAY_PIC_PERIOD;
    }

    private static Map<String, Integer> NATIVE_TO_NET_PLAY_PIC_PERIOD;

    public static Map<String, Integer> getNativeToNetPlayPicPeriod() {
        if (NATIVE_TO_NET_PLAY_PIC_PERIOD == null) {
            getPlayPicPeriods();
            NATIVE_TO_NET_PLAY_PIC_PERIOD = new HashMap<>();
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(0).key, 5);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(1).key, 10);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(2).key, 15);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(3).key, 30);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(4).key, 60);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(5).key, 90);
            NATIVE_TO_NET_PLAY_PIC_PERIOD.put(PLAY_PIC_PERIOD.get(6).key, 120);
        }
        return NATIVE_TO_NET_PLAY_PIC_PERIOD;
    }

    private static Map<Integer, RadioModel> NET_TO_NATIVE_COLUNM;

    /**
     * Server column counts 2 to 6 map to positions 0 to 4. Values outside that range yield null.
     */
    public static Map<Integer, RadioModel> getNetToNativeColunm() {
        if (NET_TO_NATIVE_COLUNM == null) {
            getColunmNums();
            NET_TO_NATIVE_COLUNM = new HashMap<>();
            NET_TO_NATIVE_COLUNM.put(2, COLUNM.get(0));
            NET_TO_NATIVE_COLUNM.put(3, COLUNM.get(1));
            NET_TO_NATIVE_COLUNM.put(4, COLUNM.get(2));
            NET_TO_NATIVE_COLUNM.put(5, COLUNM.get(3));
            NET_TO_NATIVE_COLUNM.put(6, COLUNM.get(4));
        }
        return NET_TO_NATIVE_COLUNM;
    }

    private static Map<String, Integer> NATIVE_TO_NET_COLUNM;

    /**
     * Reverse lookup: each option key gives back its position + 2 as the server column count.
     */
    public static Map<String, Integer> getNativeToNetColunm() {
        if (NATIVE_TO_NET_COLUNM == null) {
            getColunmNums();
            NATIVE_TO_NET_COLUNM = new HashMap<>();
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(0).key, 2);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(1).key, 3);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(2).key, 4);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(3).key, 5);
            NATIVE_TO_NET_COLUNM.put(COLUNM.get(4).key, 6);
        }
        return NATIVE_TO_NET_COLUNM;
    }

    /**
     * Null until getConfigJson first finishes. From then on it holds the same string for as long
     * as the class stays loaded, even when the conversion failed.
     */
    private static String CONFIG_JSON;

    /**
     * The default settings tree, as {"configs":[...]}, saved when nothing is stored yet: what
     * CashNetToLocalAdapter makes of the default server config, kept in INIT_CONFIG_DATA. Built
     * once; if the conversion fails the tree is empty.
     */
    public static String getConfigJson() {
        // The null check makes the conversion and serialization run at most once after a normal
        // return. Later calls return the stored string without touching INIT_CONFIG_DATA.
        if (CONFIG_JSON == null) {
            try {
                // Any Exception from building or converting the default model lands in the catch.
                // An Error is not caught: it leaves CONFIG_JSON null, so the next call tries
                // again.
                INIT_CONFIG_DATA = new CashNetToLocalAdapter().adapter(NetConfigModel.createDefault()).configInfos;
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback list serializes as [], so the result then reads {"configs":[]}.
                INIT_CONFIG_DATA = new ArrayList<>();
            }
            // Gson serializes the list's objects by their fields. The wrapper is built by plain
            // string concatenation into a JSON object with the single key configs.
            CONFIG_JSON = "{\"configs\":" + new Gson().toJson(INIT_CONFIG_DATA) + "}";
        }
        return CONFIG_JSON;
    }


}
