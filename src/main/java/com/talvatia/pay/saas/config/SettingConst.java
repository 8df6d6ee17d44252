/*
 * Holds the app's settings codes and shared flags, and builds the option lists for choice-type
 * settings along with the maps that turn server values into those options and back. Each list
 * getter fills its static list on the first call and hands back that same list after that. The map
 * getters fill the list first and then read it by position, so the order of each list is part of
 * how the server values are paired. getConfigJson turns the default server config into the local
 * settings JSON. All of these caches are static and live for the whole process.
 */
package com.talvatia.pay.saas.config;

import android.util.ArrayMap;

import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
import com.talvatia.pay.saas.config.adapter.NetToLocalAdapter;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.netset.NetSettingConst;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static or an interface of constants, so the class is only used through its name
 * and keeps one copy of each cache for the process.
 */
public class SettingConst {

    /**
     * A process-wide switch that starts as false. Nothing in this class reads or writes it.
     */
    public static boolean hasProductLanguageConfig = false;

    public static boolean hasFixedTempProduct = false;

    /**
     * Charset names in the form Java's Charset lookup accepts: GB2312, Shift_JIS and UTF-8.
     */
    public interface CharsetNameType{
        String GB_2312 = "GB2312";
        String JIS = "Shift_JIS";
        String UTF_8 = "UTF-8";
    }

    /**
     * Layout codes for product tiles. getShowPicTypes uses NONE and SAMLL as option values, next
     * to the big and middle codes from NetSettingConst.ProductPicType. The value -1 for NONE keeps
     * it apart from SAMLL, which is 0.
     */
    public interface  ProductPicType{
        /**
         * 无图大号商品排版
         */
        int NONE=-1;
        /**
         * 小商品排版
         */
        int SAMLL=0;

        /**
         * 无图断屏
         */
        int NONE_THREE_COLUMN=3;
    }

    /**
     * Three-digit codes for the settings sections. In each nested interface below, an item code
     * begins with the code of its section. For example, PRODUCT is "002" and
     * ProductConfigType.COLUNM is "002001". Member interfaces of an interface are public by the
     * language rules, so the nested groups can be reached from outside the package.
     */
    public interface SystemConfigType{
        String GENERAL = "001";
        String PRODUCT = "002";
        String TICKET = "003";
        String LABEL = "004";
        String DEVICE = "005";
        String SCREEN = "006";
        String ACCOUNT_SET = "007";
        String ABOUT_US = "008";
        String SHOP = "009";
        String DESK = "010";

        /**
         * Item codes in the product section, "002". The numbers are not all consecutive: there is
         * no "002010".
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
            String BIND_GAS_GUN = "002009";
            String PRODUCT_TEXT_SIZE = "002011";
            String PRODUCT_TEXT_BOLD = "002012";
            String SEARCH_PRODUCT_CONTINE = "002013";
        }

        interface DeskConfigType{
            String COLUNM = "010001";
            String CART_WIDTH = "010002";
            String TYPE_DESK_COUNT = "010007";
        }

        /**
         * Item codes in the device section. Some keys take a base code and add a suffix, such as
         * "005001_usb" or "005001_net". TICKET_CONNECT_BLE and TICKET_CONNECT_NET are plain words
         * and do not follow the section-code form.
         */
        interface DeviceConfigType {
            String TICKET = "005001";
            String TICKET_USE = "005001_usb";
            String TICKET_COMPANY = "005001_company";
            String TICKET_CLOUD = "005cloud";
            String TICKET_NET = "005001_net";
            String TICKET_BLE = "005001_ble";
            String TICKET_IN = "005001_in";
            String TICKET_SET = "005001_set";
            String TICKET_CONNECT_TYPE = "005001_connect";
            String TICKET_CONNECT_BLE = "ble";
            String TICKET_CONNECT_NET = "net";

            String LABEL = "005002";
            String LABEL_USE = "005002_usb";
            /**
             * Shares the base code "005003" with LABEL_NET and LABEL_NET_USE, and differs only by
             * its suffix.
             */
            String LABEL_NET_TABLE = "005003_table";
            String LABEL_NET = "005003";
            String LABEL_NET_USE = "005003_net";

            String WEIGHT = "005004";
            String WEIGHT_USE = "005004_usb";
        }

        /**
         * Item codes in the ticket section, "003". The print-count and print-width items are
         * paired with the options from getPrintCounts and getPrintWidths, whose key prefixes are
         * "013" and "008".
         */
        interface TicketConfigType {
            String PRINT_COUNT = "003001";
            String PRINT_WIDTH = "003002";
            String PRINT_LOG = "003003";
            String BEEP = "003004";
            String DEPTH = "003005";
            String QRCODE = "003006";
            String LABEL_PRINT_COUNT = "003007";
            String CANCEL_PRINT_RECEIPT = "003008";
            String EXPRESS_RECEIPT_PRINT_COUNT = "003009";
            String MINI_PROGRAM_PRINT_COUNT = "003010";
            String PRINT_CUSTOMER_TICKET = "003011";
            String PRINT_BACK_TICKET = "003012";
            String BUZZER = "003013";
            String PRINT_VIP_CHARGE_COUNT = "003016";
            /**
             * 打印客户小票联数
             */
            String PRINT_CUSTOMER_TICKET_COUNT="003020";

            /**
             * 打印交班单 联数
             */
            String PRINT_SHIFT_TICKET_COUNT ="003021";
        }

        /**
         * Item codes in the label section, "004", which the LABEL entry of SystemConfigType names.
         */
        interface LabelPrintConfigType{

            /**
             * 标签打印位置x坐标
             */
            String POINT_X = "004001";

            /**
             * 标签打印位置y坐标
             */
            String POINT_Y = "004002";

            /**
             * 标签纸间隙
             */
            String GAP = "004003";

            /**
             * 标签宽度
             */
            String WIDTH = "004004";

            /**
             * 标签高度
             */
            String HEIGHT = "004005";


            /**
             * 背面打印（0：正面；1：背面）
             */
            String BACK_PRINT = "004006";

        }

       /**
        * Item codes in the general section, "001". CURRENCY, DECIMAL_AFTER_COUNT,
        * NOTIFY_SPACE_SECOND, PRODUCT_INVAIL_NOTIFY and CLEAR_POINT_TYPE have option lists and
        * server maps further down this class.
        */
       interface GeneralConfigType {
            String CURRENCY = "001001";
           String IMPREST = "001002";
           String DECIMAL_AFTER_COUNT = "001004";
            String NOTIFY_SPACE_SECOND = "001005";
            String PRODUCT_INVAIL_NOTIFY = "001006";
            String TOTAL_DEVIATION = "001007";
           String DISCOUNT_DEVIATION = "001008";
           String SINGLE_TOTAL_DEVIATION = "001009";
           String SINGLE_DISCOUNT_DEVIATION = "001010";
            String CLEAR_POINT_TYPE = "001011";
            String CALL_NUM_TYPE = "001012";
        }

        /**
         * Item codes in the shop section, "009". They are not listed in numeric order, but no two
         * of them are the same, so a lookup by code always finds one item.
         */
        interface ShopConfigType{
            String MEAL_CODE_START = "009002";
            String MEAL_CODE_END = "009003";
            String MINI_WX_AUTO_ORDER= "009007";
            String MONEY_VOICE_PLAY= "009004";
           String NEW_ORDER_VOICE_PLAY= "009005";
            String MT_AUTO_ORDER= "009010";
            String ELM_AUTO_ORDER= "009011";
            String QUERY_VIP_TO_PAY= "009016";
            String ORDER_PLAY_VOICE = "009017";
            String ORDER_PLAY_VOICE_DETAIL = "009019";
            String SMALL_ORDER_CALL_VOICE = "009018";
            String LIANDI_SCAN_SET = "009020";
           String TYPE_DESK_INPUT_GUREST_COUNT = "009022";//桌台开单是否输入客户数
           String PAY_CLEAR_POINT_TYPE = "009023";//付款抹零方式
           String CART_CAN_LOGIN_MEMBER = "009024";//购物车切换是否登录会员
           String PAY_MEMBER_NEED_SHOW_INFO = "009025";//付款时是否显示会员信息
           String CART_CLEAR_NEED_CLEAR_MEMBER = "009026";//清空购物车时自动清空会员
           String LOCAL_DEVICE_TABLE = "009027";//本机设备列表，是否显示外设

            String AUTO_COMPLETE = "009001";
            String CHOOSE_CASHIER = "009014";
           String FETCH_GOODS_NEED_SMS = "009015";

           String CASHIER_AUTO_COMPLETE = "009009";//付清后自动完成订单
           String ORDER_REFUND_MARK = "009008";
        }

        /**
         * Item codes in the screen section, "006". The picture period item goes with the options
         * from getPlayPicPeriods.
         */
        interface ScreenConfigType {
            String PLAY_AD = "006001";
            String VICE_SCREEN_AD = "006006";
            String PLAY_VIDEO = "006002";
            String PLAY_PIC = "006003";
            String PLAY_PIC_PERIOD = "006005";
            String PLAY_AUDIO = "006004";
            String STATIONARY_SHOP_CART = "006007";
        }
    }

    /**
     * Upload states, counted from 1. The value 0 is not one of the states.
     */
    public interface UploadState{
        int NOT_UPLOAD=0x01;

        int UPLOADING=0x02;

        int UPLOADED=0x03;
    }

    /**
     * The kinds of row in the settings list, numbered 0 to 7. COUNT is 8, which is the number of
     * kinds above it. A new kind must take the next number and raise COUNT by one, or the count of
     * kinds will no longer match.
     */
    public interface ItemType{
        int TITLE = 0;
        int TITLE_TEXT = 1;
        int TITLE_CHECK = 2;
        int TITLE_CHECK_VAL = 3;
        int TITLE_RADIO = 4;
        int TITLE_INPUT = 5;
        int EMPTY = 6;
        int TITLE_PROGRESS = 7;
        int COUNT = 8;
    }

    /**
     * Input modes for the editable rows. The numbers are not in the order they are declared: IP is
     * 1, NUMBER is 2, TEXT is 3 and NUMBER_INTEGER is 4.
     */
    public interface InputType{
        int TEXT  = 3;
        int IP = 1;
        int NUMBER = 2;
        int NUMBER_INTEGER = 4;
    }

    /**
     * Ticket paper widths in millimetres. getPrintWidths and its two maps use only 58 and 80.
     * WIDTH_76 is not used anywhere in this class.
     */
    public interface TicketWidth{
        int WIDTH_80 = 80;
        int WIDTH_58 = 58;
        int WIDTH_76 = 76;
    }

    /**
     * Three-digit prefixes for the keys of the option lists below. For example, "011" begins every
     * clear-point key, from "011001" to "011099". Each list in this class uses the prefix of its
     * own entry here.
     */
    public interface RadioType{
        String CURRENCY = "001";
        String NET = "002";
        String PRODUCT_INVAIL_NOTIFY = "003";
        String DECIMAL_AFTER_COUNT = "004";
        String NOTIFY_SPACE_SECOND = "005";
        String COLUNM = "006";
        String SHOW_PIC_TYPE = "007";
        String PRINT_WIDTH = "008";
        String DEPTH = "009";
        String PLAY_PIC_PERIOD = "010";
        String CLEAR_POINT_TYPE = "011";
        String CALL_NUM_TYPE = "012";
        String PRINT_COUNT = "013";
        String LAINDI_SCAN_SETTING = "014";
    }

    /**
     * Created empty with an initial capacity of 5. This class adds no entries to it.
     */
    public static HashMap<String,String> payChannelMap = new HashMap<>(5);

    /**
     * Market and build flags. Each starts as false, and none of them is read in this class.
     */
    public static boolean isCountryID = false;

    public static boolean isCountryVN = false;

    public static boolean isRetailApp = false;

    public static boolean isGasBusi = false;

    public static boolean isBarBusi = false;

    public static boolean isHeavyBusi = false;

    public static boolean isNewGasBusi = false;

    public static boolean isPad = false;

    /**
     * 台卡项目特殊改造项
     */
    public static boolean isDeskProject = false;

    /**
     * 开单时支付时是否切换语言
     */
    public static boolean isChangeLanguage = false;

    /**
     * 是否显示优惠
     */
    public static boolean showOffDiscount = false;

    /**
     * Declares no members.
     */
    interface ScannerConstant{

    }

    /**
     * The default currency text, the same as the label and value of the single option in
     * getCurrencySymbols.
     */
    public static String moneySymbol = "￥";

    private static List<RadioModel> CURRENCY_SYMBOL = null;
    /**
     * Returns one option with the label "￥", key "001001" and value "￥". Callers get the cached
     * list itself, not a copy. A change made through one caller is seen by every later caller and
     * by the currency maps, which read element 0.
     */
    public static List<RadioModel> getCurrencySymbols() {
        if(CURRENCY_SYMBOL==null){
            CURRENCY_SYMBOL = new ArrayList<>();
            CURRENCY_SYMBOL.add(new RadioModel("￥","001001","￥"));
        }
        return CURRENCY_SYMBOL;
    }

    private static List<RadioModel> NET_TYPE = null;
    /**
     * Returns four network options with no value, keyed "002001" to "002004". Two labels come from
     * I18nUtils on the first call and are then kept, so they stay in the language that was active
     * at that moment.
     */
    public static List<RadioModel> getNetTypes() {
        if(NET_TYPE ==null){
            NET_TYPE = new ArrayList<>();
            NET_TYPE.add(new RadioModel("WIFI","002001"));
            NET_TYPE.add(new RadioModel(I18nUtils.getString(R.string.sangyi_dong),"002002"));
            NET_TYPE.add(new RadioModel(I18nUtils.getString(R.string.sanglian_tong_gdian_xin),"002003"));
            NET_TYPE.add(new RadioModel("4G","002004"));
        }

        return NET_TYPE;
    }




    private static List<RadioModel> DECIMAL_AFTER_COUNT = null;
    /**
     * Returns the options for 2 and 3 decimal places. The value of each option is that number, and
     * the key is "004001" or "004002". The decimal maps read index 0 as 2 and index 1 as 3.
     */
    public static List<RadioModel> getDecimalAfterCounts() {
        if(DECIMAL_AFTER_COUNT ==null){
            DECIMAL_AFTER_COUNT = new ArrayList<>();
            DECIMAL_AFTER_COUNT.add(new RadioModel("2","004001",2));
            DECIMAL_AFTER_COUNT.add(new RadioModel("3","004002",3));
        }
        return DECIMAL_AFTER_COUNT;
    }

    private static List<RadioModel> CLEAR_POINT_TYPE = null;
    /**
     * Returns nine rounding options, each with a two-digit string value. The values do not follow
     * the key order. The option keyed "011008" carries "08", and the last option, keyed "011099",
     * carries "07". The two clear-point maps cover only the first three options.
     */
    public static List<RadioModel> getClearPointTypes() {
        if(CLEAR_POINT_TYPE ==null){
            CLEAR_POINT_TYPE = new ArrayList<>();
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_yuan),"011001","00"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_yuan),"011002","01"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.jin_wei_dao_yuan),"011003","02"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_jiao),"011004","03"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.jin_wei_dao_jiao),"011005","04"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_she_wu_ru_dao_jiao),"011006","05"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_shi_wei_yuan),"011007","06"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.mo_ling_dao_wu_jiao),"011008","08"));
            CLEAR_POINT_TYPE.add(new RadioModel(I18nUtils.getString(R.string.bu_mo_ling),"011099","07"));
        }
        return CLEAR_POINT_TYPE;
    }

    private static List<RadioModel> NOTIFY_SPACE_SECOND = null;
    /**
     * Returns five reminder options with the values -1, 1, 2, 5 and 10, keyed "005001" to
     * "005005". getNativeToNetNotice sends each value back as it is, except -1.
     */
    public static List<RadioModel> getNotifySpaceSeconds() {
        if(NOTIFY_SPACE_SECOND ==null){
            NOTIFY_SPACE_SECOND = new ArrayList<>();
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.bu_zhong_fu_ti_xing),"005001",-1));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.yifen_zhong),"005002",1));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.erfen_zhong),"005003",2));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.wufen_zhong),"005004",5));
            NOTIFY_SPACE_SECOND.add(new RadioModel(I18nUtils.getString(R.string.yilingfen_zhong),"005005",10));
        }
        return NOTIFY_SPACE_SECOND;
    }

    private static List<RadioModel> PRODUCT_INVAIL_NOTIFY = null;
    /**
     * Returns fifteen options with no value. Their labels run from "1" to "15" and their keys from
     * "003001" to "003015". The number in the label, the last digits of the key and the server
     * number all agree. For example, "003007" is the label "7", and the server sends 7 for it.
     */
    public static List<RadioModel> getProductInvailNotifys() {
        if(PRODUCT_INVAIL_NOTIFY ==null){
            PRODUCT_INVAIL_NOTIFY = new ArrayList<>();
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("1","003001"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("2","003002"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("3","003003"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("4","003004"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("5","003005"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("6","003006"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("7","003007"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("8","003008"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("9","003009"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("10","003010"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("11","003011"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("12","003012"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("13","003013"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("14","003014"));
            PRODUCT_INVAIL_NOTIFY.add(new RadioModel("15","003015"));
        }
        return PRODUCT_INVAIL_NOTIFY;
    }


    private static List<RadioModel> COLUNM = null;
    /**
     * Returns the column counts 2, 3 and 4 as values, keyed "006001" to "006003".
     */
    public static List<RadioModel> getColunmNums() {
        if(COLUNM ==null){
            COLUNM = new ArrayList<>();
            COLUNM.add(new RadioModel("2","006001",2));
            COLUNM.add(new RadioModel("3","006002",3));
            COLUNM.add(new RadioModel("4","006003",4));
        }
        return COLUNM;
    }

    private static List<RadioModel> SHOW_PIC_TYPE = null;
    /**
     * Returns four options at positions 0 to 3. The show-picture maps pair these positions with
     * the server codes "00" to "03".
     */
    public static List<RadioModel> getShowPicTypes() {
        if(SHOW_PIC_TYPE ==null){
            SHOW_PIC_TYPE = new ArrayList<>();
            // The key prefix "007" matches RadioType.SHOW_PIC_TYPE, and the last value is the
            // picture layout (none, big, middle, small).
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.wu_tu),"007001",ProductPicType.NONE));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.da_tu),"007002",NetSettingConst.ProductPicType.BIG));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.zhong_tu),"007003",NetSettingConst.ProductPicType.MIDDLE));
            SHOW_PIC_TYPE.add(new RadioModel(I18nUtils.getString(R.string.xiao_tu),"007004",ProductPicType.SAMLL));
        }
        return SHOW_PIC_TYPE;
    }

    private static List<RadioModel> CALL_NUM_TYPE = null;
    /**
     * Six options whose position in the list is the same as their value. Both call-number maps
     * depend on this.
     */
    public static List<RadioModel> getCallNumTypes() {
        if(CALL_NUM_TYPE ==null){
            CALL_NUM_TYPE = new ArrayList<>();
            // The key prefix "012" matches RadioType.CALL_NUM_TYPE, and the last value is the call
            // count, 0 to 5.
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.bu_jiao_hao),"012001",0));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.yi_ci),"012002",1));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.liang_ci),"012003",2));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.san_ci),"012004",3));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.si_ci),"012005",4));
            CALL_NUM_TYPE.add(new RadioModel(I18nUtils.getString(R.string.wu_ci),"012006",5));
        }
        return CALL_NUM_TYPE;
    }

    private static List<RadioModel> PRINT_COUNT = null;
    /**
     * No map in this class converts these options. They are only offered as choices.
     */
    public static List<RadioModel> getPrintCounts() {
        if(PRINT_COUNT ==null){
            PRINT_COUNT = new ArrayList<>();
            // The key prefix "013" matches RadioType.PRINT_COUNT, and the last value is the number
            // of copies, 1 to 5.
            PRINT_COUNT.add(new RadioModel("1","013001",1));
            PRINT_COUNT.add(new RadioModel("2","013002",2));
            PRINT_COUNT.add(new RadioModel("3","013003",3));
            PRINT_COUNT.add(new RadioModel("4","013004",4));
            PRINT_COUNT.add(new RadioModel("5","013005",5));
        }
        return PRINT_COUNT;
    }

    private static List<RadioModel> PRINT_WIDTH = null;
    /**
     * Returns the 58 mm and 80 mm options, keyed "008001" and "008002". Their values are the
     * TicketWidth numbers, and the print-width maps pair them by position.
     */
    public static List<RadioModel> getPrintWidths() {
        if(PRINT_WIDTH ==null){
            PRINT_WIDTH = new ArrayList<>();
            PRINT_WIDTH.add(new RadioModel("58mm","008001",TicketWidth.WIDTH_58));
            PRINT_WIDTH.add(new RadioModel("80mm","008002",TicketWidth.WIDTH_80));
        }
        return PRINT_WIDTH;
    }

    private static List<RadioModel> DEPTH = null;
    /**
     * Returns print depths 1 to 6 as values, keyed "009001" to "009006". The depth maps use these
     * positions to pair them with the server strings "1" to "6".
     */
    public static final List<RadioModel> getDepths() {
        if(DEPTH ==null){
            DEPTH = new ArrayList<>();
            DEPTH.add(new RadioModel("1","009001",1));
            DEPTH.add(new RadioModel("2","009002",2));
            DEPTH.add(new RadioModel("3","009003",3));
            DEPTH.add(new RadioModel("4","009004",4));
            DEPTH.add(new RadioModel("5","009005",5));
            DEPTH.add(new RadioModel("6","009006",6));
        }
        return DEPTH;
    }

    private static List<RadioModel> PLAY_PIC_PERIOD = null;
    /**
     * Returns seven periods in seconds, from 5 to 120. The value of each option is the number of
     * seconds, and both period maps are built from those values.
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

    /**
     * Cache for getConfigJson. It stays null until the first call.
     */
    private static String CONFIG_JSON = null;

    /**
     * Cache for getNativeToNetCurr. It is declared here but filled only when that method is first
     * called.
     */
    private static Map<String,String> NATIVE_TO_NET_CURR = null;

    /**
     * Holds the list set by setGasGunItem and does not build a default. getGasGunItem returns null
     * until a list has been set.
     */
    private static List<RadioModel> GAS_GUN_TIEM = null;

    /**
     * 设置加油设备枪
     * @param gasItems
     */
    public static void setGasGunItem(List<RadioModel> gasItems){
        // Keeps the caller's list reference itself, so later changes the caller makes to that list
        // show up through getGasGunItem.
        GAS_GUN_TIEM = gasItems;
    }
    public static List<RadioModel> getGasGunItem(){
        return GAS_GUN_TIEM;
    }

    private static Map<Integer,RadioModel> NET_TO_NATIVE_DECIMAL = null;
    /**
     * Turns the server's count of decimal places into an option. For example, 3 gives the option
     * keyed "004002". Any count other than 2 or 3 gives null.
     */
    public static Map<Integer, RadioModel> getNetToNativeDecimal() {
        if(NET_TO_NATIVE_DECIMAL== null){
            getDecimalAfterCounts();
            NET_TO_NATIVE_DECIMAL = new HashMap<>();
            NET_TO_NATIVE_DECIMAL.put(2,getDecimalAfterCounts().get(0));
            NET_TO_NATIVE_DECIMAL.put(3,getDecimalAfterCounts().get(1));
        }
        return NET_TO_NATIVE_DECIMAL;
    }

    private static Map<String,Integer> NATIVE_TO_NET_DECIMAL = null;
    /**
     * The reverse of the previous map: "004001" gives 2 and "004002" gives 3. An unknown key gives
     * null, and unboxing that null into an int would throw.
     */
    public static Map<String, Integer> getNativeToNetDecimal() {
        if(NATIVE_TO_NET_DECIMAL== null){
            getDecimalAfterCounts();
            NATIVE_TO_NET_DECIMAL = new HashMap<>();
            NATIVE_TO_NET_DECIMAL.put(getDecimalAfterCounts().get(0).key,2);
            NATIVE_TO_NET_DECIMAL.put(getDecimalAfterCounts().get(1).key,3);
        }
        return NATIVE_TO_NET_DECIMAL;
    }

    private static Map<String,RadioModel> NET_TO_NATIVE_CLEAR_POINT = null;
    /**
     * Only the server codes "00", "01" and "02" are mapped, to list positions 0 to 2. Any other
     * code, such as "05", gives null.
     */
    public static Map<String, RadioModel> getNetToNativeClearPoint() {
        if(NET_TO_NATIVE_CLEAR_POINT== null){
            getClearPointTypes();
            NET_TO_NATIVE_CLEAR_POINT = new HashMap<>();
            NET_TO_NATIVE_CLEAR_POINT.put("00",getClearPointTypes().get(0));
            NET_TO_NATIVE_CLEAR_POINT.put("01",getClearPointTypes().get(1));
            NET_TO_NATIVE_CLEAR_POINT.put("02",getClearPointTypes().get(2));
        }
        return NET_TO_NATIVE_CLEAR_POINT;
    }

    private static Map<String,String> NATIVE_TO_NET_CLEAR_POINT = null;
    /**
     * Sends the first three rounding keys, "011001" to "011003", back as "00" to "02". The other
     * six keys give null.
     */
    public static Map<String, String> getNativeToNetClearPoint() {
        if(NATIVE_TO_NET_CLEAR_POINT== null){
            getClearPointTypes();
            NATIVE_TO_NET_CLEAR_POINT = new HashMap<>();
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(0).key,"00");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(1).key,"01");
            NATIVE_TO_NET_CLEAR_POINT.put(getClearPointTypes().get(2).key,"02");
        }
        return NATIVE_TO_NET_CLEAR_POINT;
    }

    private static Map<Integer,RadioModel> NET_TO_NATIVE_PRODUCT_INVAIL = null;
    /**
     * Turns the server numbers 1 to 15 into the options at positions 0 to 14. For example, 7 gives
     * the option keyed "003007". Any number outside 1 to 15 gives null.
     */
    public static Map<Integer, RadioModel> getNetToNativeProductInvail() {
        if(NET_TO_NATIVE_PRODUCT_INVAIL== null){
            NET_TO_NATIVE_PRODUCT_INVAIL = new HashMap<>();
            // This call is what fills PRODUCT_INVAIL_NOTIFY, which the lines below read directly.
            // Without it, the first call would throw a NullPointerException.
            getProductInvailNotifys();
            NET_TO_NATIVE_PRODUCT_INVAIL.put(1,PRODUCT_INVAIL_NOTIFY.get(0));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(2,PRODUCT_INVAIL_NOTIFY.get(1));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(3,PRODUCT_INVAIL_NOTIFY.get(2));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(4,PRODUCT_INVAIL_NOTIFY.get(3));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(5,PRODUCT_INVAIL_NOTIFY.get(4));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(6,PRODUCT_INVAIL_NOTIFY.get(5));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(7,PRODUCT_INVAIL_NOTIFY.get(6));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(8,PRODUCT_INVAIL_NOTIFY.get(7));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(9,PRODUCT_INVAIL_NOTIFY.get(8));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(10,PRODUCT_INVAIL_NOTIFY.get(9));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(11,PRODUCT_INVAIL_NOTIFY.get(10));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(12,PRODUCT_INVAIL_NOTIFY.get(11));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(13,PRODUCT_INVAIL_NOTIFY.get(12));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(14,PRODUCT_INVAIL_NOTIFY.get(13));
            NET_TO_NATIVE_PRODUCT_INVAIL.put(15,PRODUCT_INVAIL_NOTIFY.get(14));
        }
        return NET_TO_NATIVE_PRODUCT_INVAIL;
    }

    private static Map<String,Integer> NATIVE_TO_NET__PRODUCT_INVAIL = null;
    /**
     * Sends each key back as its number. For example, "003015" gives 15.
     */
    public static Map<String, Integer> getNativeToNetProductInvail() {
        if(NATIVE_TO_NET__PRODUCT_INVAIL== null){
            NATIVE_TO_NET__PRODUCT_INVAIL = new HashMap<>();
            // Fills the list that the lines below read straight from the field.
            getProductInvailNotifys();
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(0).key,1);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(1).key,2);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(2).key,3);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(3).key,4);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(4).key,5);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(5).key,6);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(6).key,7);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(7).key,8);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(8).key,9);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(9).key,10);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(10).key,11);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(11).key,12);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(12).key,13);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(13).key,14);
            NATIVE_TO_NET__PRODUCT_INVAIL.put(PRODUCT_INVAIL_NOTIFY.get(14).key,15);
        }
        return NATIVE_TO_NET__PRODUCT_INVAIL;
    }

    private static Map<Integer,RadioModel> NET_TO_NATIVE_PRINT_WIDTH = null;
    /**
     * Pairs the server widths 58 and 80 with the two options. A width of 76, or any other width,
     * gives null.
     */
    public static Map<Integer, RadioModel> getNetToNativePrintWidth() {
        if(NET_TO_NATIVE_PRINT_WIDTH== null){
            NET_TO_NATIVE_PRINT_WIDTH = new HashMap<>();
            // Fills PRINT_WIDTH, which is read directly below.
            getPrintWidths();
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_58,PRINT_WIDTH.get(0));
            NET_TO_NATIVE_PRINT_WIDTH.put(TicketWidth.WIDTH_80,PRINT_WIDTH.get(1));
        }
        return NET_TO_NATIVE_PRINT_WIDTH;
    }

    private static Map<String,Integer> NATIVE_TO_NET_PRINT_WIDTH = null;
    /**
     * The reverse of the previous map: "008001" gives 58 and "008002" gives 80.
     */
    public static Map<String, Integer> getNativeToNetPrintWidth() {
        if(NATIVE_TO_NET_PRINT_WIDTH== null){
            NATIVE_TO_NET_PRINT_WIDTH = new HashMap<>();
            // Fills PRINT_WIDTH, which is read directly below.
            getPrintWidths();
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(0).key,TicketWidth.WIDTH_58);
            NATIVE_TO_NET_PRINT_WIDTH.put(PRINT_WIDTH.get(1).key,TicketWidth.WIDTH_80);
        }
        return NATIVE_TO_NET_PRINT_WIDTH;
    }

    private static Map<String,RadioModel> NET_TO_NATIVE_DEPTH = null;
    /**
     * The server sends depth as a string, "1" to "6", and each string selects the option at the
     * position one lower. For example, "4" gives the option keyed "009004".
     */
    public static Map<String, RadioModel> getNetToNativeDepth() {
        if(NET_TO_NATIVE_DEPTH== null){
            // Fills DEPTH before the lines below read it directly.
            getDepths();
            // Android's ArrayMap is used here instead of a HashMap. Lookups behave the same for
            // callers that use it only as a Map.
            NET_TO_NATIVE_DEPTH = new ArrayMap<>();
            NET_TO_NATIVE_DEPTH.put("1",DEPTH.get(0));
            NET_TO_NATIVE_DEPTH.put("2",DEPTH.get(1));
            NET_TO_NATIVE_DEPTH.put("3",DEPTH.get(2));
            NET_TO_NATIVE_DEPTH.put("4",DEPTH.get(3));
            NET_TO_NATIVE_DEPTH.put("5",DEPTH.get(4));
            NET_TO_NATIVE_DEPTH.put("6",DEPTH.get(5));
        }
        return NET_TO_NATIVE_DEPTH;
    }

    private static Map<String,String> NATIVE_TO_NET_DEPTH = null;

    /**
     * Sends each depth key back as its server string. For example, "009006" gives "6".
     */
    public static Map<String, String> getNativeToNetDepth() {
        if(NATIVE_TO_NET_DEPTH== null){
            // Fills DEPTH before the lines below read it directly.
            getDepths();
            NATIVE_TO_NET_DEPTH = new HashMap<>();
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(0).key,"1");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(1).key,"2");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(2).key,"3");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(3).key,"4");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(4).key,"5");
            NATIVE_TO_NET_DEPTH.put(DEPTH.get(5).key,"6");
        }
        return NATIVE_TO_NET_DEPTH;
    }

    /**
     * The default settings tree, as {"configs":[...]}, that is saved when nothing is stored yet.
     * It is what NetToLocalAdapter makes of the default server config, so it holds the same
     * sections and rows a server sync gives. Built once, on first call.
     */
    public static String getConfigJson() {
        if (CONFIG_JSON == null) {
            // Builds the local model from the default server config, so the default tree and a
            // synced tree come out of the same conversion.
            NativeConfigModel model = new NetToLocalAdapter().adapter(NetConfigModel.createDefault());
            // Only configInfos is serialized, and the text is wrapped by hand under the key
            // "configs". The shape of the string therefore follows how Gson writes that field.
            CONFIG_JSON = "{\"configs\":" + new Gson().toJson(model.configInfos) + "}";
        }
        return CONFIG_JSON;
    }

    private static Map<String,RadioModel> NET_TO_NATIVE_CURR = null;
    /**
     * Any server currency other than "CNY" gives null.
     */
    public static Map<String, RadioModel> getNetToNativeCurr() {
        if(NET_TO_NATIVE_CURR== null){
            // Only one currency is offered: the server type "CNY" is the first symbol option.
            NET_TO_NATIVE_CURR = new HashMap<>();
            NET_TO_NATIVE_CURR.put("CNY",getCurrencySymbols().get(0));
        }
        return NET_TO_NATIVE_CURR;
    }

    public static Map<String, String> getNativeToNetCurr() {
        if(NATIVE_TO_NET_CURR== null){
            // The reverse of the net-to-native currency map: the key "001001" goes back to "CNY".
            NATIVE_TO_NET_CURR = new HashMap<>();
            NATIVE_TO_NET_CURR.put(getCurrencySymbols().get(0).key,"CNY");
        }
        return NATIVE_TO_NET_CURR;
    }

    private static Map<String,Integer> NATIVE_TO_NET_NOTICE = null;
    public static Map<String, Integer> getNativeToNetNotice() {
        if(NATIVE_TO_NET_NOTICE== null){
            // Fills NOTIFY_SPACE_SECOND, which the entries below read directly.
            getNotifySpaceSeconds();
            // The server counts minutes and uses 0 for no repeated reminder, so the first option
            // goes back to 0, not to its stored -1.
            NATIVE_TO_NET_NOTICE = new HashMap<>();
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(0).key,0);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(1).key,1);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(2).key,2);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(3).key,5);
            NATIVE_TO_NET_NOTICE.put(NOTIFY_SPACE_SECOND.get(4).key,10);
        }
        return NATIVE_TO_NET_NOTICE;
    }

    private static Map<String,RadioModel> NET_TO_NATIVE_SHOW_PIC_TYPE = null;
    public static Map<String, RadioModel> getNetToNativeShowPicType() {
        if(NET_TO_NATIVE_SHOW_PIC_TYPE== null){
            // Server codes "00" to "03" follow the order of the picture-type list.
            NET_TO_NATIVE_SHOW_PIC_TYPE = new HashMap<>();
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("00",getShowPicTypes().get(0));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("01",getShowPicTypes().get(1));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("02",getShowPicTypes().get(2));
            NET_TO_NATIVE_SHOW_PIC_TYPE.put("03",getShowPicTypes().get(3));
        }
        return NET_TO_NATIVE_SHOW_PIC_TYPE;
    }

    private static Map<String,String> NATIVE_TO_NET_SHOW_PIC_TYPE = null;
    /**
     * Sends the picture-type keys "007001" to "007004" back as the server codes "00" to "03".
     */
    public static Map<String, String> getNativeToNetShowPicType() {
        if(NATIVE_TO_NET_SHOW_PIC_TYPE== null){
            NATIVE_TO_NET_SHOW_PIC_TYPE = new HashMap<>();
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(getShowPicTypes().get(0).key,"00");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(getShowPicTypes().get(1).key,"01");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(getShowPicTypes().get(2).key,"02");
            NATIVE_TO_NET_SHOW_PIC_TYPE.put(getShowPicTypes().get(3).key,"03");
        }
        return NATIVE_TO_NET_SHOW_PIC_TYPE;
    }

    private static Map<Integer,RadioModel> NET_TO_NATIVE_CALL_NUM = null;
    public static Map<Integer, RadioModel> getNetToNativeCallNum() {
        if(NET_TO_NATIVE_CALL_NUM== null){
            // The server value is the call count, 0 to 5, which is also the list position.
            NET_TO_NATIVE_CALL_NUM = new HashMap<>();
            // The getter is called on each pass, but after the first call it returns the cached
            // list, so every pass reads the same six options. For example, the server value 3
            // gives the option keyed "012004".
            for (int i = 0; i < getCallNumTypes().size(); i++) {
                NET_TO_NATIVE_CALL_NUM.put(i,getCallNumTypes().get(i));
            }
        }
        return NET_TO_NATIVE_CALL_NUM;
    }

    private static Map<String,Integer> NATIVE_TO_NET_CALL_NUM = null;
    /**
     * The reverse of the previous map: a key gives back its position. For example, "012004" gives
     * 3, and "012001" gives 0, which means no call.
     */
    public static Map<String, Integer> getNativeToNetCallNum() {
        if(NATIVE_TO_NET_CALL_NUM== null){
            NATIVE_TO_NET_CALL_NUM = new HashMap<>();
            for (int i = 0; i < getCallNumTypes().size(); i++) {
                NATIVE_TO_NET_CALL_NUM.put(getCallNumTypes().get(i).key,i);
            }
        }
        return NATIVE_TO_NET_CALL_NUM;
    }

    private static Map<Integer,RadioModel> NET_TO_NATIVE_PLAY_PIC_PERIOD = null;
    /**
     * Each period in seconds is different, so all seven options can be reached. For example, 30
     * gives the "30s" option and 120 gives the "120s" option. A period of 45 gives null.
     */
    public static Map<Integer, RadioModel> getNetToNativePlayPicPeriod() {
        if(NET_TO_NATIVE_PLAY_PIC_PERIOD== null){
            // Fills PLAY_PIC_PERIOD before the loop reads it directly.
            getPlayPicPeriods();
            // The server value is the period in seconds, the value each option carries.
            NET_TO_NATIVE_PLAY_PIC_PERIOD = new HashMap<>();
            for (RadioModel model : PLAY_PIC_PERIOD) {
                // The cast only works because each option here was built with an int value, which
                // Java boxes as an Integer.
                NET_TO_NATIVE_PLAY_PIC_PERIOD.put((Integer) model.value,model);
            }
        }
        return NET_TO_NATIVE_PLAY_PIC_PERIOD;
    }

    private static Map<String,Integer> NATIVE_TO_NET_PLAY_PIC_PERIOD = null;
    public static Map<String, Integer> getNativeToNetPlayPicPeriod() {
        if(NATIVE_TO_NET_PLAY_PIC_PERIOD== null){
            // Fills PLAY_PIC_PERIOD before the loop reads it directly.
            getPlayPicPeriods();
            // The 90s and 120s options share the key "010006", so that key gives 120, the later
            // entry.
            NATIVE_TO_NET_PLAY_PIC_PERIOD = new HashMap<>();
            for (RadioModel model : PLAY_PIC_PERIOD) {
                NATIVE_TO_NET_PLAY_PIC_PERIOD.put(model.key,(Integer) model.value);
            }
        }
        return NATIVE_TO_NET_PLAY_PIC_PERIOD;
    }

    private static Map<Integer,RadioModel> NET_TO_NATIVE_COLUNM = null;
    public static Map<Integer, RadioModel> getNetToNativeColunm() {
        if(NET_TO_NATIVE_COLUNM== null){
            // Fills COLUNM before the loop reads it directly. For example, the server value 3
            // gives the option keyed "006002".
            getColunmNums();
            // The server value is the column count, the value each option carries; other counts
            // give null.
            NET_TO_NATIVE_COLUNM = new HashMap<>();
            for (RadioModel model : COLUNM) {
                NET_TO_NATIVE_COLUNM.put((Integer) model.value,model);
            }
        }
        return NET_TO_NATIVE_COLUNM;
    }
}
