package com.talvatia.pay.saas.model;

import java.util.Arrays;
import java.util.List;

/**
 * Ids of the cart (table order) actions that have names, and the groups of action ids the order
 * screens use to enable or hide actions. The other actions are written as literals ("ca_3" print
 * customer ticket, "ca_6" change table, "ca_22" batch call-up, ...). Ids containing "ca_" need no
 * cashier permission. The ids are compile-time constants, so == comparisons in callers hold.
 */
public class CartAction {

    /** 催菜 */
    public static final String PRODUCT_EXPEDTED = "ca_1";
    /** 退菜 */
    public static final String PRODUCT_CANCEL = "ca_2";
    /** 商品折扣 */
    public static final String PRODUCT_DISCOUNT = "ca_14";
    /** 赠菜 */
    public static final String PRODUCT_FREE = "ca_16";
    /** 取消优惠 */
    public static final String PRODUCT_CANCEL_DISCOUNT = "ca_17";
    /** 打印预结单 */
    public static final String ORDER_PRINT = "ca_18";
    /** 撤单 */
    public static final String ORDER_CANCEL = "ca_19";
    /** 撤台 */
    public static final String ORDER_CANCEL_DESK = "ca_20";
    /** 转菜（选择菜品转台） */
    public static final String ORDER_PRODUCT_CHANGE_TABLE = "ca_21";
    /** 一键催菜 */
    public static final String PRODUCT_BATCH_EXPEDTED = "ca_32";
    /** 批量转菜 */
    public static final String BATCH_TRANGER_DISH = "ca_33";

    /** 新下单商品：折扣 */
    public static final String NEW_PRODUCT_DISCOUNT = "ca__newproduct7";
    /** 新下单商品：赠送 */
    public static final String NEW_PRODUCT_GIVEAWAY = "ca__newproduct8";
    /** 新下单商品：取消赠送 */
    public static final String NEW_PRODUCT_GIVEAWAY_CANCEL = "ca__newproduct9";

    /**
     * Actions on the selected dish of an order; they need a dish selected and are off while the
     * order is locked.
     */
    public static final List<String> simpleProductAction = Arrays.asList(
            PRODUCT_EXPEDTED, "ca_23", PRODUCT_CANCEL, PRODUCT_DISCOUNT, PRODUCT_FREE,
            PRODUCT_CANCEL_DISCOUNT, "ca_12", "ca_13", ORDER_PRODUCT_CHANGE_TABLE);

    /** The dish actions that a package line allows. */
    public static final List<String> simplePackageAction = Arrays.asList(
            PRODUCT_EXPEDTED, "ca_23", PRODUCT_CANCEL, "ca_13");

    /** The only actions left on a table waiting to be cleared (paid, state "04"). */
    public static final List<String> clearDeskAction = Arrays.asList(
            "ca_3", "ca_4", "ca_11", "ca_29");

    /** Order actions that change the order and so are off while the order is locked. */
    public static final List<String> lockAction = Arrays.asList(
            "ca_6", "ca_7", "ca_11", "ca_25", "ca_31", ORDER_CANCEL, ORDER_CANCEL_DESK,
            ORDER_PRODUCT_CHANGE_TABLE, BATCH_TRANGER_DISH);

    /** Dish-level discounts, not allowed on a dish under a table-level discount. */
    public static final List<String> standardProductDisAction = Arrays.asList(
            PRODUCT_DISCOUNT, PRODUCT_FREE, PRODUCT_CANCEL_DISCOUNT,
            NEW_PRODUCT_DISCOUNT, NEW_PRODUCT_GIVEAWAY, NEW_PRODUCT_GIVEAWAY_CANCEL);
}
