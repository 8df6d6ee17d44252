/*
 * Holds the fixed codes, display labels and SQL value fragments for order discounts, coupons,
 * promotions, member limits, wipe-zero rounding, tax, tips and surcharges, grouped into nested
 * static classes by the kind of field each code belongs to. Almost every code is a String, often
 * with a leading zero, so codes are compared with equals, and "04" never matches "4". Only ZERO
 * and the four cashier discount types are ints. Many strings repeat across groups: "04" alone
 * names a birthday discount, a first-order fixed discount, a temporary category and a buy-A
 * coupon, so a code only has meaning next to the field it came from. MEM_CALC_DIS_TYPE is a
 * fixed-size list from Arrays.asList, and the two WholeOrder lists are ordinary mutable ArrayLists
 * built once when the class initializes.
 */
package com.talvatia.saas.order.client.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static, so the class is used by name and never needs an instance; the nested
 * classes act only as namespaces and add no behaviour.
 */
public class DisConstants
{
    /**
     * 常量默认为0
     */
    public static final int ZERO = 0;

    /**
     * 收银优惠类型
     */
    public static final int CASHIER_DISCOUNT_TYPE_NORMAL = 0;

    /**
     * The cashier discount types are ints, so they compare with == rather than equals; NORMAL is 0
     * and thus equals ZERO, and GROUP is 1.
     */
    public static final int CASHIER_DISCOUNT_TYPE_GROUP = 1;

    /**
     * Value 2; the cashier types run from 0 to 3 with no gaps.
     */
    public static final int CASHIER_DISCOUNT_TYPE_WIPE_ZERO = 2;

    /**
     * Value 3, the last of the contiguous 0 to 3 range.
     */
    public static final int CASHIER_DISCOUNT_TYPE_CUSTOMIZED = 3;

    /**
     * 表名后缀
     */
    public static final String TABLE_SUFFIX = "_";

    /**
     * >= 0 相关配置为打开
     */
    public static final String MAX_LIMI_AMT = "1";
    /**
     * Both limit flags are one-character strings: MAX_LIMI_POINT is "0" while MAX_LIMI_AMT is "1",
     * and neither equals a two-digit code such as "00" or "01", because the lengths differ.
     */
    public static final String MAX_LIMI_POINT = "0";

    /**
     * 临时类别
     */
    public static final String N_FAVB_M_TYPE = "04";

    /**
     * 首单固定优惠
     */
    public static final String FIRST_ORDER_FIXED_DISCOUNT = "04";

    /**
     * 会员信息
     */
    public static final String MEM_DIS_TYPE_FIRST = "05";

    /**
     * Display text for the first-order code MEM_DIS_TYPE_FIRST, "05"; nothing in this class maps a
     * code to its text, so callers keep each pair together themselves.
     */
    public static final String MEM_DIS_TYPE_FIRST_NAME = "首单整单打折";

    /**
     * The string "04" is shared with N_FAVB_M_TYPE, FIRST_ORDER_FIXED_DISCOUNT and BUY_A_FREE_A,
     * so a raw "04" identifies the birthday discount only when it was read from a member discount
     * type field.
     */
    public static final String MEM_DIS_TYPE_BIRTHDAY = "04";

    /**
     * Label that pairs with MEM_DIS_TYPE_BIRTHDAY, "04".
     */
    public static final String MEM_DIS_TYPE_BIRTHDAY_NAME = "会员生日优惠";

    /**
     * 会员计算
     */
    public static final List<String> MEM_CALC_DIS_TYPE = Arrays.asList("03", "04", "05");


    /**
     * 买A赠B A为主优惠券
     */
    public static final String BUY_A_FREE_A = "04";
    /**
     * 买A赠B B为赠送的优惠券优惠券
     */
    public static final String BUY_A_FREE_B = "05";

    /**
     * 优惠券单日使用次数限制
     */
    public static final String COUPON_EVERYDAY_USED = "01";

    /**
     * 优惠券每周使用次数限制
     */
    public static final String COUPON_WEEK_USED = "02";

    /**
     * 优惠券每月使用次数限制
     */
    public static final String COUPON_MONTH_USED = "03";

    /**
     * 优惠券是否有有效期
     */
    public static final String HAVE_EXPIRE_1 = "1";

    /**
     * ON and OPEN both hold "1", so the two names are interchangeable in equals checks.
     */
    public static final String ON = "1";

    /**
     * Single-digit off flag; it does not equal the two-digit "00" or "01" used by LIMIT_OFF and
     * the FlAG constants.
     */
    public static final String OFF = "0";

    public static final String OPEN = "1";

    /**
     * Two-digit "00"; the same string is also OPEN_FlAG below, MemberDisType.NONE and
     * WipeZeroType.DOWN_TO_YUAN.
     */
    public static final String LIMIT_OFF = "00";

    /**
     * In this pair the open state is "00" and the off state is "01", the reverse of ON "1" and OFF
     * "0" above, so a field must be checked against the pair it was written with: a "1" checked
     * against OPEN_FlAG and OFF_FlAG matches neither.
     */
    public static final String OPEN_FlAG = "00";

    public static final String OFF_FlAG = "01";

    /**
     * The goods requirement codes are "1" and "2" and have no "0" member, so a field holding "0"
     * or null matches neither constant.
     */
    public static final String REQUIRE_GOODS_USE_COUPON = "1";

    public static final String REQUIRE_GOODS_NOT_USE_COUPON = "2";

    /**
     * The groupon limit codes cover the two-digit range "00" to "03" but are declared out of
     * numeric order, so their values, not their positions, carry the meaning.
     */
    public static final String GROUPON_OPTIONAL_GOODS_CAN_USE_TYPE = "02";

    public static final String GROUPON_OPTIONAL_GOODS_CANNOT_USE_TYPE = "03";

    public static final String GROUPON_NOT_LIMIT_TYPE = "00";

    public static final String GROUPON_WITHOUT_FIXED_TYPE = "01";

    public static final String POINT_CAN_CUT_OUT = "1";

    /**
     * Single-digit "2", unlike the two-digit groupon limit codes just above, so "02" and "2" are
     * distinct values.
     */
    public static final String GROUPON_TYPE_GOODS = "2";

    /**
     * The value is the same text as the constant's own name.
     */
    public static final String YFK = "YFK";

    /**
     * Holds the same "1" as MAX_LIMI_AMT, so an equals check against either constant gives the
     * same result.
     */
    public static final String ITG_MAX_LIMIT_AMT = "1";

    /**
     * OTHER_PAY and GROUP_PAY hold their own names as values rather than numeric codes.
     */
    public static final String OTHER_PAY = "OTHER_PAY";

    public static final String GROUP_PAY = "GROUP_PAY";

    /**
     * Holds a complete lowercase identifier rather than a short code, and is not built from
     * TABLE_SUFFIX.
     */
    public static final String SCTE_DISCOUNT_LEVEL_LIMIT = "t_scte_discount_level_limit";

    /**
     * 优惠券时间规则
     */

    public static class DIS_TIME_RULE
    {
        /**
         * 每天
         */
        public static final String EVERY_DAY = "0";

        /**
         * 每周
         */
        public static final String EVERY_WEEK = "1";

        /**
         * 每月
         */
        public static final String EVERY_MONTH = "2";

    }

    /**
     * 商品促销参与对象
     */
    public static final String GOODS_PROMOTION_ALL_MEMBER = "1";

    /**
     * ALL_USER is "0" and ALL_MEMBER is "1"; both are single digits, so "00" and "01" match
     * neither.
     */
    public static final String GOODS_PROMOTION_ALL_USER = "0";

    /**
     * 优惠券 立减
     */
    public static final String FULL_CUT_COUPON_TYPE = "00";
    /**
     * 优惠券 折扣
     */
    public static final String FAVB_COUPON_TYPE = "01";
    /**
     * 优惠券 兑换
     */
    public static final String EXCHANGE_COUPON_TYPE = "02";
    /**
     * 优惠券 阶梯券
     */
    public static final String STAIR_COUPON_TYPE = "03";

    /**
     * 优惠券 买赠券
     */
    public static final String BUY_FREE_COUPON_TYPE = "05";
    /**
     * 不需商品条件的通用类优惠券包括：
     * 阶梯券，兑换券
     */
    public static final String UNREQUIRE_COUPON_TYPE = "unRequire";

    /**
     * 优惠券门槛类型
     */
    public static final String GOODS_THRESHOLD_TYPE = "02";


    /**
     * The promotion codes are two-digit strings that skip "05", "06", "08", "10" and "11", and
     * ACROSS_GOODS_MANY_NUM_PRICE "09" is declared before "07", so match them by value, never by
     * position or by assuming a contiguous range; "01" to "04" also reuse strings that mean other
     * things in other groups of this file.
     */
    public static class PROMOTION_TYPE
    {
        /**
         * N件M惠
         */
        public static final String N_NUM_M_DISCOUNT = "01";

        /**
         * 买A赠B
         */
        public static final String BUY_A_GIFT_B = "02";

        /**
         * 特价优惠
         */
        public static final String SPECIAL_DISCOUNT = "03";

        /**
         * 特价
         */
        public static final String SPECIAL_PRICE = "04";

        /**
         * 跨品多件特价
         */
        public static final String ACROSS_GOODS_MANY_NUM_PRICE = "09";

        /**
         * 跨品N件M惠
         */
        public static final String ACROSS_GOODS_N_NUM_M_DISCOUNT = "07";

        /**
         * 天猫促销活动-第二件半价
         */
        public static final String TMALL_SECOND_HALF_PRICE = "13";

        /**
         * 天猫促销活动-加1元换购
         */
        public static final String TMALL_ADD_1_PRICE_EXCHANGE = "14";

        /**
         * 天猫促销活动-加N元换购
         */
        public static final String TMALL_ADD_N_PRICE_EXCHANGE = "15";

        /**
         * 天猫促销活动-买A赠B
         */
        public static final String TMALL_BUY_A_GIFT_B = "12";

        /**
         * 跨品N件优惠
         */
        public static final String ACROSS_GOODS_N_NUM_DISCOUNT = "16";

        /**
         * 商品满(*)件享优惠
         */
        public static final String NUM_EXCHANGE_BUY = "17";

        /**
         * 商品满(*)元享优惠
         */
        public static final String AMT_EXCHANGE_BUY = "18";

        /**
         * N件M惠1折
         */
        public static final String N_NUM_REDUCE_M_PRICE = "19";
        /**
         * N件M惠同价
         */
        public static final String N_NUM_M_SINGLE_PRICE = "20";

        /**
         * N件M惠某一部分象限同价,其余同原价
         */
        public static final String SPECIAL_N_NUM_DISCOUNT = "21";


    }

    /**
     * 商品限定会员等级使用SQL
     */
    public static class VIP_LIMIT_TYPE_SQL
    {
        /**
         * 不限制
         */
        public static final String NO_LIMIT = "'0'";

        /**
         * 只要是会员就可以使用账户（储值卡余额）
         */
        public static final String ALL_LEVEL = "'0','1'";

        /**
         * 选择会员
         * 具体点说，个定等级的SQL，或者更直接点，“在这些等级中”
         */
        public static final String CHOSE_LEVEL = "'0','1','9'";

    }

    /**
     * Like VIP_LIMIT_TYPE_SQL but without the '0' no-limit code and with no NO_LIMIT entry:
     * ALL_LEVEL gives '1' and CHOSE_LEVEL gives '1','9'. The values are already quoted and
     * comma-separated, so they fit inside an SQL IN list as written, and the quotes make the codes
     * compare as text.
     */
    public static class VIP_LIMIT_TYPE_LEVEL_SQL
    {

        /**
         * 只要是会员就可以使用账户（储值卡余额）
         */
        public static final String ALL_LEVEL = "'1'";

        /**
         * 选择会员
         * 具体点说，个定等级的SQL，或者更直接点，“在这些等级中”
         */
        public static final String CHOSE_LEVEL = "'1','9'";

    }

    /**
     * 商品限定会员等级
     */

    public static class PROMOTION_VIP_LIMIT_TYPE
    {
        /**
         * 不限制
         */
        public static final String NO_LIMIT = "0";

        /**
         * 只要是会员就可以使用账户（储值卡余额）
         */
        public static final String ALL_LEVEL = "1";

        /**
         * 选择会员
         * 具体点说，个定等级的SQL，或者更直接点，“在这些等级中”
         */
        public static final String CHOSE_LEVEL = "9";

    }

    /**
     * The benefit codes run from "1" to "4" as single digits, so they must not be compared with
     * two-digit codes such as MemberDisType's, where "01" and "1" differ.
     */
    public static class BenefitsType
    {
        /**
         * 优惠券
         */
        public static final String BENEFITS_TYPE_COUPON = "1";

        /**
         * 积分
         */
        public static final String BENEFITS_TYPE_INTEGRAL = "2";

        /**
         * 双倍积分
         */
        public static final String BENEFITS_TYPE_INTEGRAL_DOUBLE = "3";

        /**
         * 下单
         */
        public static final String BENEFITS_TYPE_ORDER = "4";

    }

    /**
     * 会员等级配置
     */
    public static class MemberLevel
    {
        /**
         * 等级优惠
         */
        public static final String LEVEL_DISCOUNT = "00";

        /**
         * 等级折扣优惠
         */
        public static final String LEVEL_DIS_AMT = "01";


    }

    /**
     * 会员日活动
     */

    public static class MemberDayAct
    {
        /**
         * 减免金额
         */
        public static final String FIX_DIS_TYPE_CUT = "02";
        /**
         * 打折
         */
        public static final String FIX_DIS_TYPE_DIS = "01";
    }

    /**
     * 整单打折
     */
    public static class WholeOrder
    {
        /**
         * 打折
         */
        public static final String DIS_TYPE_DIS = "02";
        /**
         * 减免
         */
        public static final String DIS_TYPE_CUT = "01";


        /**
         * 部分打折
         */
        public static final String DIS_TYPE_PART_DIS = "04";
        /**
         * 部分减免
         */
        public static final String DIS_TYPE_PART_CUT = "03";


        /**
         * An anonymous ArrayList subclass filled in by its own initializer, so the list is mutable
         * and shared: an add or a remove by any caller changes it for every other user. It holds
         * all four whole-order types, both reductions and both discounts, whole and partial; for
         * example, contains("02") is true and contains("05") is false.
         */
        public static final List<String> WHOLE_DISCOUNT_LIST = new ArrayList<String>()
        {
            {
                // These adds run in the instance initializer while the class initializes; because
                // the referenced fields are compile-time constants, the list ends up as "01",
                // "02", "03", "04".
                add(DIS_TYPE_CUT);
                add(DIS_TYPE_DIS);
                add(DIS_TYPE_PART_CUT);
                add(DIS_TYPE_PART_DIS);
            }
        };

        /**
         * Holds only DIS_TYPE_CUT "01" and DIS_TYPE_PART_CUT "03", a subset of
         * WHOLE_DISCOUNT_LIST, so contains is true for the whole and partial reduction codes and
         * false for "02" and "04". It is a separate mutable ArrayList, so a change to one list
         * leaves the other as it was.
         */
        public static final List<String> WHOLE_SUT_DISCOUNT_LIST = new ArrayList<String>()
        {
            {
                add(DIS_TYPE_CUT);
                add(DIS_TYPE_PART_CUT);
            }
        };

        /**
         * 0:  多级固定优惠，满金额时减免具体的固定金额；
         */
        public static final String FULL_ORDER_FIXED_DIS = "0";

        /**
         * 1:多级百分比打折，满金额减免固定比例
         */
        public static final String FULL_ORDER_RATIO_DIS = "1";


        /**
         * 是否自动选择会员等级
         * 0：否
         * 1：是
         */
        public static final String IS_AUTO_SELECT = "1";
        /**
         * The auto-select flags are "1" and "0"; any other value, null included, matches neither.
         */
        public static final String NOT_AUTO_SELECT = "0";

        /**
         * 等级选择9，会员选择1
         */
        public static final String VIP_LIMIT_LEVEL_TYPE = "9";
        /**
         * These two values equal PROMOTION_VIP_LIMIT_TYPE.CHOSE_LEVEL "9" and ALL_LEVEL "1", so a
         * code that matches one class also matches the other.
         */
        public static final String VIP_LIMIT_MEMBER_TYPE = "1";
    }


    /**
     * 抹零配置
     */
    public static class WipeZeroType
    {

        /**
         * 不抹零
         */
        public static final String NONE = "07";

        /**
         * 自定义
         */
        public static final String CUSTOM = "09";

        /**
         * 抹到角
         */
        public static final String DOWN_TO_JIAO = "03";

        /**
         * 四舍五入抹到角
         */
        public static final String HALF_UP_TO_JIAO = "05";

        /**
         * 向上抹到角
         */
        public static final String UP_TO_JIAO = "04";

        /**
         * 抹到5角
         */
        public static final String DOWN_TO_5_JIAO = "08";
        /**
         * 抹到5分
         */
        public static final String TO_5_FEN = "10";

        /**
         * 抹到元
         */
        public static final String DOWN_TO_YUAN = "00";

        /**
         * 四舍五入抹到元
         */
        public static final String HALF_UP_TO_YUAN = "01";

        /**
         * 向上抹到元
         */
        public static final String UP_TO_YUAN = "02";

        /**
         * 抹到10元
         */
        public static final String DOWN_TO_TEN_YUAN = "06";

        /**
         * 抹到100元
         */
        public static final String DOWN_TO_HUNDRED_YUAN = "13";

        /**
         * 四舍五入抹到100元
         */
        public static final String HALF_UP_TO_HUNDRED_YUAN = "11";

        /**
         * 向上抹到100元
         */
        public static final String UP_TO_HUNDRED_YUAN = "12";

        /**
         * 抹到1000元
         */
        public static final String DOWN_TO_THOUSAND_YUAN = "16";

        /**
         * 四舍五入抹到1000元
         */
        public static final String HALF_UP_TO_THOUSAND_YUAN = "14";

        /**
         * 向上抹到1000元
         */
        public static final String UP_TO_THOUSAND_YUAN = "15";

    }


    /**
     * 支付抵扣优惠MemberDisType
     */

    public static class MemberDisType
    {
        /**
         * 不限制
         */
        public static final String NONE = "00";

        /**
         * 积分
         */
        public static final String INTEGRAL = "01";

        /**
         * 优惠券
         */
        public static final String COUPON = "02";

        /**
         * 等级优惠
         */
        public static final String LEVEL = "03";

        /**
         * 价格优惠
         */
        public static final String PRICE = "04";

        /**
         * 日活动优惠
         */
        public static final String DAY = "05";



        /**
         * 充值次数卡
         */
        public static final String TIMES_CARD = "06";

        /**
         * The three labels are plain strings with no link to the codes above; MemberDisType offers
         * no lookup from a code to its label.
         */
        public static final String MEM_DIS_NAME_PRICE = "会员价优惠";

        public static final String MEM_DIS_TYPE_LEVEL_NAME = "会员等级专属优惠";

        public static final String MEM_DIS_TYPE_DAY_NAME = "会员日优惠";

    }

    /**
     * 限制打印次数
     */
    public static class CashierLimitType
    {
        /**
         * 不限制
         */
        public static final String NONE = "0";

        /**
         * 限制打印4次
         */
        public static final String N_COPYS = "4";

    }


    /**
     * 税费计算方式
     */
    public static class TaxChargeType
    {
        /**
         * 基于原价
         */
        public static final String ORIGIN = "02";

        /**
         * 基于优惠后（折扣后）的应收金额
         */
        public static final String AFTER_PROMOTION = "01";

        /**
         * 实付金额
         */
        public static final String AFTER_DIS = "03";


    }

    /**
     * 订单交易类型
     */
    public static class OrderType
    {
        /**
         * 普通交易
         */
        public static final String EAT_IN = "01";

        /**
         * 外卖交易
         */
        public static final String TAKE_OUT = "02";

        /**
         * 自提交易
         */
        public static final String PICK_UP = "03";

    }

    /**
     * 商品税费类型
     */
    public static class TaxType
    {
        /**
         * 内含
         */
        public static final String IN = "01";

        /**
         * 外加
         */
        public static final String OUT = "02";

    }

    /**
     * 小费追加方式
     * 01：自动计算并追加固定金额小费
     * 02：自动计算并追加比例计算的小费
     * 03：自动计算小费并追加四舍五入到最接近的数值
     */
    public static class TipChargeMode
    {
        /**
         * 使用固定金额
         */
        public static final String FIXED_AMT = "01";

        /**
         * 比例收费
         */
        public static final String PERCENT = "02";
        /**
         * 收取整数
         */
        public static final String ROUND_UP = "03";
    }

    /**
     * 计算小费方式
     */
    public static class TipChargeType
    {
        /**
         * 自定义
         */
        public static final String CUSTOM = "02";

        /**
         * 按规则
         */
        public static final String BY_RULE = "01";
    }


    /**
     * 是否找零
     * 00：否
     * 01：是
     */
    public static class TipAllowCashChange
    {
        /**
         * 是
         */
        public static final String ON = "01";

        /**
         * 否
         */
        public static final String OFF = "00";
    }

    /**
     * 计算小费的方式，含税/未税
     * 01：含税
     * 02：未税
     */
    public static class TipTaxType
    {
        /**
         * 含税
         */
        public static final String AFTER_TAX = "01";

        /**
         * 未税
         */
        public static final String BEFORE_TAX = "02";
    }


    /**
     * 小费取整方式
     */
    public static class TipRoundType
    {
        /**
         * 找零转为小费
         */
        public static final String CHANGE_TO_TIP = "04";

        /**
         * 取整到十元
         */
        public static final String TO_TEN_YUAN = "01";

        /**
         * 取整到五十元
         */
        public static final String TO_FIFTY_YUAN = "02";

        /**
         * 取整到百元
         */
        public static final String TO_HUNDRED_YUAN = "03";

        /**
         * 取整到元
         */
        public static final String TO_YUAN = "00";
    }


    /**
     * The stored value has a CUS_ prefix that the field name lacks, so checks must compare with
     * the constant and not with a string built from the name.
     */
    public static class SurchargeType
    {

        /**
         * 服务费
         */
        public static final String SERVICE_FEE = "CUS_SERVICE_FEE";


    }

    /**
     * Codes "01" to "03" repeat the values and names of TaxChargeType's AFTER_PROMOTION, ORIGIN
     * and AFTER_DIS, while "04" to "06" exist only here.
     */
    public static class SurchargeChargeType
    {

        /**
         * Value "04"; it is declared before the "01" to "03" codes, so the declaration order here
         * does not follow the value order.
         */
        public static final String PER_ORDER = "04";


        public static final String PER_QUANTITY = "05";


        /**
         * PRE_TAX, "06", is the highest code in this class.
         */
        public static final String PRE_TAX = "06";


        public static final String AFTER_PROMOTION = "01";

        public static final String ORIGIN = "02";


        public static final String AFTER_DIS = "03";


    }

    /**
     * FIXED_AMT "01" and PERCENT "02" hold the same values as the TipChargeMode members of the
     * same names.
     */
    public static class SurchargeChargeMode
    {

        /**
         * "收费方式"
         */
        public static final String FIXED_AMT = "01";

        /**
         * "收费比例"
         */
        public static final String PERCENT = "02";


    }

    /**
     * 下单返回提示信息码
     */
    public static class MsgCode
    {
        /**
         * 特价商品与整单会员优惠冲突
         */
        public static final String MEMBER_WHOLE_SHARE_CONFLICT = "800001";
        /**
         * 会员优惠不允许支付
         */
        public static final String PAY_MEMBER_DIS_NOT_ALLOWED = "800002";
        /**
         * 会员价优惠不允许支付
         */
        public static final String PAY_MEMBER_PRICE_NOT_ALLOWED = "800003";
        /**
         * 等级优惠不允许支付
         */
        public static final String PAY_MEMBER_LEVEL_NOT_ALLOWED = "800004";
        /**
         * 会员日优惠不允许支付
         */
        public static final String PAY_MEMBER_DAY_NOT_ALLOWED = "800005";
        /**
         * 优惠券优惠不允许支付
         */
        public static final String PAY_COUPON_NOT_ALLOWED = "800006";
        /**
         * 积分优惠不允许支付
         */
        public static final String PAY_INTEGRAL_NOT_ALLOWED = "800007";
        /**
         * 本金优惠不允许支付
         */
        public static final String BALANCE_MEMBER_DIS_NOT_ALLOWED = "800008";
        /**
         * 本金优惠不适用整单会员优惠不允许支付
         */
        public static final String BALANCE_WHOLE_DIS_NOT_ALLOWED = "800009";

        /**
         * 团购券超过商品
         */
        public static final String GROUPON_OVER_SPECIFIED_GOODS = "800010";

        /**
         * 团购券超过排除商品
         */
        public static final String GROUPON_OVER_EXCLUDE_GOODS = "800011";
        /**
         * 团购券超过商品限制总数
         */
        public static final String GROUPON_OVER_ALL_GOODS = "800012";
        /**
         * 团购券超过商品限制总数（已经包括固定价格商品和排除商品）
         */
        public static final String GROUPON_OVER_EXCLUDE_FIXED = "800013";

        /**
         * 优惠券：不在有效时间内
         */
        public static final String COUPON_DATE_NOT_USE = "800015";

        /**
         * 优惠券：休息日不能使用
         */
        public static final String COUPON_WEEK_NOT_USE = "800014";

        /**
         * 优惠券：下单商品不适用
         */
        public static final String COUPON_ORDER_GOODS_NOT_USE = "800016";

        /**
         * 优惠券：适用商品数量不足
         */
        public static final String COUPON_GOODS_NUM_NOT_REACH = "800017";
        /**
         * 优惠券：无适用商品
         */
        public static final String COUPON_NO_APPLICABLE_GOODS = "800018";

        /**
         * 优惠券：指定商品未下单
         */
        public static final String COUPON_APPOINTED_GOODS_NOT_IN_ORDER = "800019";

        /**
         * 优惠券：适用商品金额不足
         */
        public static final String COUPON_APPLICABLE_GOODS_AMT_NOT_REACH = "800020";

        /**
         * 优惠券：订单金额不足
         */
        public static final String COUPON_ORDER_AMT_NOT_REACH = "800021";

        /**
         * 优惠券：订单优惠减免超应收金额
         */
        public static final String COUPON_REMAIN_AMT_NOT_REACH = "800022";

        /**
         * 优惠券：优惠派发的优惠商品未下单
         */
        public static final String COUPON_BUY_GIFT_GOODS_EMPTY = "800023";

        /**
         * 优惠券：优惠派发的优惠商品数不足
         */
        public static final String COUPON_BUY_GIFT_NUM_NOT_REACH = "800024";

        /**
         * 优惠券：优惠为增加一口价，订单所有商品不适用
         */
        public static final String COUPON_ALL_FIXED_PRICE = "800025";

    }
}
