/*
 * Names verification actions as enum constants, each holding a six-digit or S-prefixed code that
 * getValue and toString return in place of the constant name. The two static lists hold codes, not
 * constants, for contains checks.
 */
package com.talvatia.pay.saas.constants;

import java.util.Arrays;
import java.util.List;

public enum VerifyAction
{
    //桌位取消
    OrderDeskCancel("500101"),
    //退订单金额
    RefundOrderAmt("500102"),
    //监听商品折扣
    ProductDiscountZero("500103"),
    //监听商品打包
    ProductAcrap("500104"),
    //监听修改商品数量
    UpdateProductCount("500105"),
    //查询订单所有的未起单的商品
    QueryLogoutDate("500106"),
    //商品入库单最后一步，输入后确认
    StockUpdateCountConfirm("500107"),
    //商品入库单 企业提交
    StockInSubmit("500108"),
    //桌位合并
    OrderDeskMerge("500109"),
    //桌位移除商品
    OrderRemoveProduct("500110"),
    //快速收银订单
    OrderPayOrder("500111"),
    //桌位反结账
    OrderAntiCheckOut("500112"),
    //免单
    FREE_ORDER("500118"),
    //当班交班
    ShiftChange("500113"),
    //客戶挂账
    CREDIT_ORDER("500114"),
    /*盘点确认*/
    STOCK_CHECK_CONFRIM("600105"),
    /*库存数量扣减*/
    STRAP_REQUIRE_CONFRIM("600107"),
    //会员充值退款
    CUSTOMER_RECHARGE_RUFUND("500115"),
    //直接抹零
    DISCOUNT("500117"),
    /*盘点未完成*/
    STOCK_ERR_NOT_CHECK("600104"),
    /*会员编辑*/
    VIP_EDIT("600111"),
    /*退菜退库存 */
    REFUND_AND_RETURN_STOCK("600113"),
    /*入库不改价 */
    IN_STOCK_NOT_CHANGE_PRICE("600115"),
    /*会员支付验证*/
    VIP_PAY_VERIFY("500119"),
    /*营销查看全部商品*/
    SHOP_ALL_SYAN("S000001"),
    /*店铺菜单*/
    SHOP_MENU("S000002"),
    /*挂单*/
    GUA_DAN("500126"),
    /*菜品折扣*/
    PRODUCT_DIS("500127"),
    /*赠菜*/
    FREE_DISH("500128"),
    /*商品改价*/
    PRODUCT_EDIT_PRICE("600101"),
    /*商品信息修改*/
    PRODUCT_EDIT("600106"),
    /*商品添加 */
    PRODUCT_ADD("600103"),
    /*商品品类选择*/
    PRODUCT_ADD_TYPE("600116"),
    /*商品添加或提交时校验*/
    PRODUCT_ADD_FEED("600118"),
    /*参数属性相关验证 */
    PRODUCT_PORERTIEA_MANAGER("600119"),
    //部分退
    ORDER_PART_REFUND("600301"),

    /*防丢包*/
    NO_TEMP_DISH("600304");


    /**
     * Holds "S000001" and "S000002" as strings, so test an action with
     * contains(action.toString()); contains(action) compares a String to an enum and is false.
     */
    public static final List<String> VERIFY_CASHIER_ACTIONS = Arrays.asList(VerifyAction.SHOP_ALL_SYAN.toString(),VerifyAction.SHOP_MENU.toString());

    /**
     * Enum static fields are initialized after every constant, so each toString call here already
     * sees its code: "600301" and "600304".
     */
    public static final List<String> ANTI_ACTIONS = Arrays.asList(VerifyAction.ORDER_PART_REFUND.toString(),VerifyAction.NO_TEMP_DISH.toString());

    String value;

    VerifyAction(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Enum.valueOf still matches constant names, so finding a constant from a code such as
     * "500101" means scanning values() and comparing getValue.
     */
    @Override
    public String toString() {
        return this.value;
    }
}
