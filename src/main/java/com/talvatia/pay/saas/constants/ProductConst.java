/*
 * Gathers the shared codes used across product, order, stock, fee, promotion, coupon and printing
 * logic, mostly as short string codes grouped into nested interfaces, so callers write names such
 * as ProductConst.StockType.STOCK_TYPE_SELF and compare with equals. A few lists and maps turn
 * single codes into sets or translations: the top-level fee lists classify fee line codes, and the
 * GroupPayChannel and GroupCouponType maps convert between two separate coupon channel code sets.
 * Every field is implicitly public static final, so the String and int values are inlined into
 * callers at compile time, while the lists, maps and arrays are single shared instances built when
 * their interface is first initialized.
 */
package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public interface ProductConst {
    String ORDER_GOODS_CUS_CHARGING_FEE = "CUS_CHARGING_FEE";
    //押金菜
    String DP_DEPOSIT_TYPE = "CUS_DEPOSIT";
    String PRODUCT_DEPOSIT_NAME = "押金";
    //低消
    String DP_MIN_COST = "CUS_MINCOST";
    String PRODUCT_MIN_FEE_NAME = "不足低消部分";
    // 快速支付
    String PRODUCT_FAST_PAY = "订单快速收银";
    //餐盒费
    String DP_PACKAGE = "CUS_PACKFEE";
    String PRODUCT_PACKAGE_NAME = "餐盒费";
    //包时段
    String CUS_TIME_FEE = "CUS_TIMEFEE";
    //服务费比例
    String CUS_SER_PEE = "CUS_SERFEE";
    //服务费人数
    String CUS_SER_PEO = "CUS_SERPEO";
    String PRODUCT_SERVER_FEE = "服务费";
    //台卡
    String PRODUCT_TAI_KA = "台卡支付";
    /**
     * 标准品项 编号
     */
    String CUS_TABLE_LEVEL = "STANDARD_GOODS";

    /**
     * 小费金额
     */
    String CUSTOMER_SMALL_AMT_NAME = "小费";

    /**
     * 税费
     */
    String CUS_TAX_PEE = "CUS_TAXFEE";
    /**
     * A separate code from CUS_TAX_PEE, yet both sit in each of the two lists below, so a
     * membership check treats the two tax codes the same way.
     */
    String CUS_TAX_NEW_PEE = "CUS_NEW_TAXFEE";
    String PRODUCT_TAX_FEE = "税费";

    /**
     * 塑料袋费
     */
    String PRODUCT_PLASTIC_BAG_NAME="塑料袋费";

    /**
     * 配送费
     */
    String PRODUCT_EXPRESS_NAME = "配送费";

    // 保存AI 特殊计费 ，保存临时数据的key
    String SAVE_AI_COUNT_DEFINE_1 = "ai_define_amt_1";
    String SAVE_AI_COUNT_DEFINE_2 = "ai_define_amt_2";
    String SAVE_AI_COUNT_DEFINE_3 = "ai_define_amt_3";

    /**
     * 自定义特殊明细表 type
     * QUICK_PAY_GOODS 快速收银的金额之和
     */
    String DETAIL_TYPE_QUICK_PAY_GOODS = "QUICK_PAY_GOODS";

    //套餐品项分类标签
    String DP_PKG_CHANGE_DISH_TYPE = "PKG_CHANGE_DISH";

    /**
     * Seven fee line codes. The list is built by Arrays.asList, so it is fixed-size and add or
     * remove throws UnsupportedOperationException. The ProductFee constants repeat the strings of
     * CUS_SER_PEE, CUS_SER_PEO, DP_MIN_COST, CUS_TIME_FEE and CUS_TAX_PEE, so either name matches
     * with equals.
     */
    List<String> PRODUCT_EXT_AMT_LIST = Arrays.asList(DP_DEPOSIT_TYPE, DP_MIN_COST, DP_PACKAGE, CUS_TIME_FEE, CUS_SER_PEE, CUS_TAX_PEE, CUS_TAX_NEW_PEE);
    /**
     * Four-code subset of PRODUCT_EXT_AMT_LIST that leaves out DP_DEPOSIT_TYPE, DP_PACKAGE and
     * CUS_TIME_FEE. For example, "CUS_PACKFEE" passes contains on the list above but fails it
     * here, while "CUS_MINCOST" passes both. CUS_SER_PEO is in neither list.
     */
    List<String> PRODUCT_NO_CART_AMT_LIST = Arrays.asList(DP_MIN_COST, CUS_SER_PEE, CUS_TAX_PEE, CUS_TAX_NEW_PEE);

    interface FromType {
        int DEFAULT = 0;
        int SCAN_PRE_13 = 1;
        int SCAN_PRE_18 = 2;
    }

    interface ChargeType
    {
        //不加价
        String DIS_PRICE = "01";
        //加价 或 打折
        String PRICE = "02";

        //加价 或 打折 原价加价
        String GOODS_PAY_AMT = "03";
    }

    //产品抽取费用
    interface ProductFee
    {
        //服务费
        String CUS_SERFEE = "CUS_SERFEE";
        //服务费人数
        String CUS_SERPEO = "CUS_SERPEO";
        //低消
        String CUS_MINCOST = "CUS_MINCOST";
        //计时金额
        String CUS_TIMEFEE = "CUS_TIMEFEE";
        //税费
        String CUS_TAX_PEE = "CUS_TAXFEE";
    }


    //规定状态
    interface Status {
        String OBTAINED = "00";
        //正常
        String NORMAL = "01";
    }

    /**
     * Single-constant enum pairing tag "logo" with id 0. Because toString returns the tag, string
     * concatenation and logging show the tag field rather than name().
     */
    enum ShopPicType
    {
        logo("logo", 0);

        private String tag;
        private int id;

        ShopPicType(String tag, int id) {
            this.tag = tag;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        @Override
        public String toString() {
            return tag;
        }
    }

    /**
     * Same shape as ShopPicType: one constant with tag "small" and id 0, and toString returns the
     * tag.
     */
    enum ProductPicType
    {
        SMALL("small", 0);

        private String tag;
        private int id;

        ProductPicType(String tag, int id) {
            this.tag = tag;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        @Override
        public String toString() {
            return tag;
        }
    }

    /**
     * Each constant carries a two-digit type code, a ratio label and width divided by height in
     * hostValue. Constant order is not code order: Aspect_2_1 with type "04" has ordinal 3 and
     * Aspect_9_16 with "03" has ordinal 4, so look a constant up by comparing type rather than by
     * ordinal or values() index.
     */
    enum AspectType
    {
        Aspect_1_1("00", "1:1", 1.0),
        /**
         * 16 / 9 = 1.777..., stored at double precision.
         */
        Aspect_16_9("01", "16:9", 1.7777777777777777),

        /**
         * hostValue is 4 / 3 = 1.333...
         */
        Aspect_4_3("02", "4:3", 1.3333333333333333),

        Aspect_2_1("04", "2:1", 2.0),

        Aspect_9_16("03", "9:16", 0.56),
        /**
         * The lone semicolon closes the constant list; it must stay because fields and a
         * constructor follow.
         */
        ;
        public String type;
        public String sizeStr;
        public double hostValue;

        AspectType(String type,String sizeStr,double hostValue){
            this.type = type;
            this.sizeStr = sizeStr;
            this.hostValue = hostValue;
        }
    }


    /**
     * 商品属性
     */
    interface ProductTag {
        //套餐标签
        String PCK = "(套餐)";
        //套餐分字段
        String PCK_PRODUCT = "-";
    }

    //是否保质期商品
    interface ProductShelfLife {

        //使用保质期
        String USE_SHELF_LIFE = "1";
        //不适用
        String NOT_USE_SHELF_LIFE = "0";
    }

    //是否自采商品
    interface ProductPurchaseType {
        String PRODUCT_IS_OWN_PURCHASE = "1";
        String PRODUCT_NOT_OWN_PURCHASE = "0";
    }


    //是否可售商品
    interface ProductSellType {

        //可售商品
        String PRODUCT_CAN_SELL = "1";
        //不可售商品
        String PRODUCT_CANNOT_SELL = "0";

        //套餐中可售，单独点单不可售
        String PRODUCT_ONLY_PACKAGE_SELL = "2";

    }

    //可否做配方商品
    interface ProductIsFormula {

        //可以做配方商品
        String PRODUCT_CAN_FORMULA = "1";
        //不可以做配方商品
        String PRODUCT_CANNOT_FORMULA = "0";
    }

    //配方商品类型
    interface ProductFormulaType {

        //主商品
        String PRODUCT_FORMULA = "00";
        //自身商品
        String PRODUCT_SEFT = "01";
        //拆料商品
        String PRODUCT_SPLIT = "02";
    }

    //是否有配方
    interface ProductHasFormula {

        //配方商品
        String PRODUCT_HAS_FORMULA = "02";
        //没有配方
        String PRODUCT_NONE_FORMULA = "01";
    }

    //是否有拆料
    interface ProductHasSplitFormula {

        //可以拆料商品
        String PRODUCT_HAS_SPLIT_FORMULA = "02";
        //没有拆料
        String PRODUCT_NONE_SPLIT_FORMULA = "01";
    }

    /**
     * Uses the same three codes as StockType, "01", "02" and "03", so a value from either
     * interface compares equal to its counterpart in the other.
     */
    interface ProductManagerStockType {
        //自身库存
        String STOCK_TYPE_SELF = "01";
        //加工
        String STOCK_TYPE_FORMULA = "02";
        //无库存
        String STOCK_TYPE_NO_DES = "03";
    }

    /**
     * 库存类型
     */
    interface StockType {

        //自身库存
        String STOCK_TYPE_SELF = "01";
        //加工、配方、辅料
        String STOCK_TYPE_FORMULA = "02";
        //无库存、不计入库存
        String STOCK_TYPE_SPEC_COUNT = "03";
    }

    //库存计量单位
    interface StockUnit {
        /**
         * Nine unit codes; only six of them, the weight units, appear in the two maps below.
         */
        String STOCK_UNIT_NUM = "num";
        String STOCK_UNIT_COPY = "copy";
        String STOCK_UNIT_CUP = "cup";
        String STOCK_UNIT_G = "g";
        String STOCK_UNIT_KG = "kg";
        String STOCK_UNIT_JIN = "jin";
        String STOCK_UNIT_LIANG = "liang";
        String STOCK_UNIT_HK_LIANG = "two";
        String STOCK_UNIT_HK_JIN = "GJ1";

        /**
         * Maps each weight unit code to its Chinese label. num, copy and cup have no entry, so get
         * returns null for them. A LinkedHashMap iterates in insertion order, so a loop yields kg,
         * jin, GJ1, liang, two, g. The double-brace initializer fills it once, when StockUnit is
         * initialized.
         */
        LinkedHashMap<String, String> weightUnitMap = new LinkedHashMap<String, String>() {
            {
                put(StockUnit.STOCK_UNIT_KG, "千克");
                put(StockUnit.STOCK_UNIT_JIN, "斤");
                put(StockUnit.STOCK_UNIT_HK_JIN, "港斤");
                put(StockUnit.STOCK_UNIT_LIANG, "两");
                put(StockUnit.STOCK_UNIT_HK_LIANG, "兩");
                put(StockUnit.STOCK_UNIT_G, "克");
            }
        };
        // 提供给UI展示的
        LinkedHashMap<String, String> weightShowUnitMap = new LinkedHashMap<String, String>() {
            {
                // Holds the same six entries in the same order as weightUnitMap, but it is a
                // separate instance, so a put or remove on one leaves the other unchanged.
                put(StockUnit.STOCK_UNIT_KG, "千克");
                put(StockUnit.STOCK_UNIT_JIN, "斤");
                put(StockUnit.STOCK_UNIT_HK_JIN, "港斤");
                put(StockUnit.STOCK_UNIT_LIANG, "两");
                put(StockUnit.STOCK_UNIT_HK_LIANG, "兩");
                put(StockUnit.STOCK_UNIT_G, "克");
            }
        };
    }

    /**
     * 商品规格
     */
    interface ProductSpec {

        //普通商品
        String NORMAL = "00";
        //燃气商品
        String OIL = "01";
        //行为商品
        public static final String SPEC_PRACTICE = "02";
    }


    /**
     * 商品等级
     */
    interface ProductTypeLevel {
        //全部等级
        int LEVEL_1 = 0;
        int NONE = -1;
    }

    /**
     * 订单商品消费状态
     */
    interface OrderProductPayState {
        //未支付（未消费）
        String PAY_NO_PAY = "0";
        //已支付(已消费）
        String PAY_SUCCESS = "1";
        //已退款
        String PAY_REFUND = "9";
    }

    /**
     * 订单消费状态
     */
    interface OrderPayState {
        //未支付（未消费）
        String PAY_NO_PAY = "00";
        //已支付(已消费）
        String PAY_SUCCESS = "01";
        //退款收银订单
        String PAY_REFUND = "02";
        //取消退款
        String PAY_REFUND_RECORD = "03";

    }

    /**
     * 菜品催单状态类型定义
     */
    interface DishHurryState {
        String NONE = "0";
        String HURRY = "1";
        String WAITMake = "2";
        String EAT_AFTER_PAY = "3";
        String WAKE_UP = "4";
    }

    /**
     * 商品营销类型
     */
    interface PromotionType {
        //买N件M折
        String BUY_N_DISCOUNT_M = "01";
        //买赠
        String BUY_A_GIFT_B = "02";
        //加价打折
        String PROMOTION_DISCOUNT = "03";
        //加价不打折
        String PROMOTION_PRICE = "04";
        //不加价打折
        String PROMOTION__DIS_PRICE = "05";
        //买数量，一口价
        String BUY_COUNT_DIS_PRICE = "06";
        //整单折扣 商品折扣除外
        String PROMOTION_DISCOUNT_GOOD_LIST = "07";
        //多商品，一口价
        String PROMOTION_MORE_PRODUCT_ONE_PRICE = "09";
        //单品一口价
        String SP_ONE_PRICE = "10";


        //加价类型
        List<String> ADD_DISCOUNT_PRICE_LIST = Arrays.asList(PROMOTION_DISCOUNT, PROMOTION_PRICE);
        //买其它、得本品类型
        List<String> BUY_DISCOUNT_OTHER_PRICE_LIST = Arrays.asList(BUY_N_DISCOUNT_M, BUY_A_GIFT_B);

        //本品发起类型
        List<String> LAUNCH_SELF_LIST = Arrays.asList(BUY_N_DISCOUNT_M,PROMOTION_DISCOUNT, BUY_COUNT_DIS_PRICE, PROMOTION_PRICE,SP_ONE_PRICE);

    }

    /**
     * 营销方式
     */
    interface PromotionWay {


        String MPT_LAUNCH = "1";
        String MPT_DISCOUNT = "2";
        String NONE = "";

    }

    /**
     * 会员折扣
     */
    interface ProductDisType {

        int NONE = 0;
        int DIS_TYPE_CASHIER = 1;
        int DIS_TYPE_MEMBER = 2;
    }

    interface ProductDisCalcType {
        //不参与计算
        int NONE = 0;
        //优惠参与计算
        int PROMOTION = 1;

        int COUPON = 2;
        int MEMBER_AMT = 3;
        int CASHIER_AMT = 4;
    }

    /**
     * 商品价格类型
     */
    interface ProductDiscountType {
        //原价
        int PRODUCT_DISCOUNT_ORIGINAL_PRICE = 0;
        //优惠后
        int PRODUCT_DISCOUNT_PROMOTION_PRICE = 0;
        //折后
        int PRODUCT_DISCOUNT_MAMAL_PRICE = 0;
    }

    /**
     * 商品状态
     */
    interface ProductState {
        //无效商品
        String DELETE = "0";
        //正常商品
        String NORMAL = "1";
        //延时商品
        String SEND_DELAY = "2";
    }


    //库存 调整
    interface StockMethod {
        //入库
        String IN_BY_COMPANY = "01";
        //出库
        String OUT_PRODUCT = "02";
        //盘点
        String SHIFT_PRODUCT = "03";
        //预定
        String BOOK_PRODUCT = "05";
        //兑换
        String EXCHANGE_PRODUCT = "06";
        //发货
        String SHIPMENT_PRODUCT = "07";
    }

    interface ProductDefType {
        String DEF_CUSTOMER = "00";
        String DEF_DESK = "01";
    }

    //商品类型
    interface ProductGroupType {
        //普通商品
        String NORMAL = "00";

        //扫码支付
        String FINANCE = "02";
    }

    //商品模型-》非零售商品，展示服务或者项目
    interface ProductModelType {
        //燃气模式品项
        String GAS_PRODUCT = "01";
        //展示服务模式品项
        String SERVICE_PRODUCT = "02";
        //品类管理模式
        String CLASS_PRODUCT = "03";
        String BOX_PRODUCT = "04";
        String DESK_SERVICE_PRODUCT = "05";
        String FIX_TMP_PRODUCT = "06";
        //零售品项
        String NORMAL_PRODUCT = "00";
        //专柜等级
        String ZZC_LEVEL_PRODUCT = "07";

        /**
         * Five model codes, in the order 00, 01, 03, 04, 06. SERVICE_PRODUCT "02",
         * DESK_SERVICE_PRODUCT "05" and ZZC_LEVEL_PRODUCT "07" are absent, so a scan over this
         * array finds none of them.
         */
        String[]  SHOW_PRODUCT_TYPES = new String[]{NORMAL_PRODUCT,GAS_PRODUCT,CLASS_PRODUCT,BOX_PRODUCT,FIX_TMP_PRODUCT};

    }

    /**
     * 计量方式
     */
    interface SpceType {
        /**
         * Uses the same three codes as ProductSpec ("00", "01", "02"), so values from either
         * interface compare equal.
         */
        String NORMAL = "00";
        String GAS = "01";
        String BEHAVIOR = "02";
    }

    /**
     * 多品项收费方式
     */
    interface MarkupType
    {
        //多收费
        String NORMAL = "01";
        //多品项同价
        String MORE_TO_ONE = "02";
    }

    /**
     * 订单的类型（包含含有预定点单类型）
     */
    interface DBOrderType
    {
        int DEFAULT = 0;
        //分离订单类型 （预定点单，便捷点单 ，便捷收银或收银台点单）
        //单清台，为便捷点单，且点单后为立即收款
        int LIGHT_ORDER = 1;
        int LIGHT_ON_PAY_ORDER = 2;

        int DESK_CLONE = 10;
    }

    /**
     * 套餐类型
     */
    interface ProductPackageType {
        String NONE = "0";
        //套餐
        String PACKAGE = "1";
        //套餐子商品
        String PACKAGE_CHILD = "2";
    }

    /**
     * 服务费类型
     */
    interface ChargeFeeType {
        //服务费
        String SERVICE_FEE = "01";
        //税费
        String TAX_FEE = "02";
    }



    /**
     * 费用折扣方式
     */
    interface FeeDisCountType {
        int TYPE_DISCOUNT = 0;
        int TYPE_FIXED = 1;
    }

    interface CouponDetailType
    {
        //普通券
        String COUPON_TYPE_NORMAL = "00";
        //品项券
        String COUPON_TYPE_GOODS = "01";
    }

    /**
     * 抽取生效范围
     */
    interface ChargeFeeScopeType {
        /**
         * 全部
         */
        String ALL = "00";
        /**
         * 使用列表
         */
        String USE_LIST = "01";

        /**
         * 非使用列表
         */
        String NOT_USE_LIST = "02";
    }

    /**
     * 全渠道券相关配置信息
     */
    interface GroupPayChannel {
        //自开
        String GROUP_PAY_CUSTOM = "0";
        //联邦
        String GROUP_PAY_FY = "8";
        //美团
        String GROUP_PAY_MT = "1";
        //抖音
        String GROUP_PAY_DOUYIN = "2";
        //京东
        String GROUP_PAY_JD = "4";
        //淘宝
        String GROUP_PAY_TAOBAO = "5";
        //支付宝
        String GROUP_PAY_ALIPAY = "6";
        //高德
        String GROUP_PAY_GD = "7";
        //快手
        String GROUP_PAY_KS = "9";


        //第三方渠道
        List<String> THIRD_COUPON_LIST = Arrays.asList(GROUP_PAY_MT, GROUP_PAY_DOUYIN, GROUP_PAY_JD, GROUP_PAY_TAOBAO, GROUP_PAY_ALIPAY,
                GROUP_PAY_GD, GROUP_PAY_FY, GROUP_PAY_KS);

        /**
         * 只能其它第三方使用券
         */
        HashMap<String, String> COUPON_TYPE_MAP = new HashMap<String, String>() {{
            // Keys are GroupCouponType codes and values are GroupPayChannel codes. The digits do
            // not line up one for one: GroupCouponType.GD "08" maps to GROUP_PAY_GD "7", and FY
            // "07" maps to GROUP_PAY_FY "8", so convert through this map rather than by trimming a
            // leading zero. GROUP_PAY_CUSTOM is mapped here but is absent from THIRD_COUPON_LIST,
            // which holds the other eight channel codes. A code with no entry gives null from get.
            put(GroupCouponType.CUSTOM, GROUP_PAY_CUSTOM);
            put(GroupCouponType.FY, GROUP_PAY_FY);
            put(GroupCouponType.MT, GROUP_PAY_MT);
            put(GroupCouponType.DOUYIN, GROUP_PAY_DOUYIN);
            put(GroupCouponType.JD, GROUP_PAY_JD);
            put(GroupCouponType.TAOBAO, GROUP_PAY_TAOBAO);
            put(GroupCouponType.ALIPAY, GROUP_PAY_ALIPAY);
            put(GroupCouponType.GD, GROUP_PAY_GD);
            put(GroupCouponType.KS, GROUP_PAY_KS);
        }

        };
    }

    interface GroupCouponType {
        //自开
        String CUSTOM = "00";
        //美团
        String MT = "01";
        //抖音
        String DOUYIN = "02";
        //京东
        String JD = "04";
        //淘宝
        String TAOBAO = "05";
        //支付宝
        String ALIPAY = "06";
        // 高德
        String GD = "08";
        // 联邦
        String FY = "07";

        //快手
        String KS = "09";

        /**
         * 只能其它第三方使用券
         */
        HashMap<String, String> GROUP_PAY_CHANNEL_MAP = new HashMap<String, String>() {{
            // Reverse of GroupPayChannel.COUPON_TYPE_MAP with the same nine pairs, so a round trip
            // returns the starting code, e.g. "7" to "08" and back to "7". The two interfaces
            // refer to each other only through String constants, which the compiler inlines, so
            // building either map does not depend on the other interface being initialized.
            put(GroupPayChannel.GROUP_PAY_CUSTOM, CUSTOM);
            put(GroupPayChannel.GROUP_PAY_FY, FY);
            put(GroupPayChannel.GROUP_PAY_MT, MT);
            put(GroupPayChannel.GROUP_PAY_DOUYIN, DOUYIN);
            put(GroupPayChannel.GROUP_PAY_JD, JD);
            put(GroupPayChannel.GROUP_PAY_TAOBAO, TAOBAO);
            put(GroupPayChannel.GROUP_PAY_ALIPAY, ALIPAY);
            put(GroupPayChannel.GROUP_PAY_GD, GD);
            put(GroupPayChannel.GROUP_PAY_KS, KS);
        }
        };
    }

    /**
     * 联邦打印来源
     */
    interface ReceiptChannel {
        String MT_ONE_ORDER = "1004";
    }

    //商品类型
    interface DishGroupType {
        //普通商品，无其它属性
        String NORMAL = "0";
        //（规则1）全渠道普通券
        //（规则2）点单，门店点单，需要显示点单后的金额 1.25  （点单菜品金额）， 点单后券的抵扣金额 0.25（抵扣金额 + 结账金额）
        String NEW_GROUP_COUPON = "1";
        //菜品券，渠道属性，比如六元券或者是买10元立享，15元券
        String DISH_COUPON = "2";

        String COUPON_ONE_ORDER = "3";

        /**
         * Holds every DishGroupType code except NORMAL "0", so contains separates the three coupon
         * kinds from a plain dish.
         */
        List<String> NEW_COUPON_TYPE_LIST = Arrays.asList(NEW_GROUP_COUPON, DISH_COUPON, COUPON_ONE_ORDER);
    }

    /**
     * 菜，对应打印机的绑定类型
     */
    interface PrintBindType {

        String BIND_PRODUCT_ID = "00";

        String BIND_PRODUCT_TYPE_ID = "01";

        String BIND_STALL_ID = "02";

        String BIND_PRACTICE_ID = "03";

        /**
         * Holds all four bind codes, with BIND_PRACTICE_ID listed first, so list order is not code
         * order; contains on any other code returns false. As an Arrays.asList list it cannot grow
         * or shrink.
         */
        List<String> supportTypes = Arrays.asList(PrintBindType.BIND_PRACTICE_ID, PrintBindType.BIND_PRODUCT_ID, PrintBindType.BIND_PRODUCT_TYPE_ID, PrintBindType.BIND_STALL_ID);
    }

    /**
     * 操作商品点击类型
     */
    interface ProductItemCLick {
        //选择、取消选择商品
        int SELECT = 0;

        /**
         * Codes 1 and 2 change the quantity, unlike SELECT 0, which toggles selection.
         */
        int ADD_COUNT = 1;

        int REMOVE_COUNT = 2;
    }
}
