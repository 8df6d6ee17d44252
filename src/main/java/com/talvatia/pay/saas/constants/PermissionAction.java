/*
 * String codes that each name one permission-checked action, such as opening the cash drawer,
 * refunds, stock moves, table handling and reprinting, going by the Chinese notes. Most are
 * six-digit codes starting with 501, one is eight digits ("50160401"), and two are lowercase words
 * ("product_manager", "table_qr_code"). All are declared as strings, not numbers. No two constants
 * share a value.
 */
package com.talvatia.pay.saas.constants;

/**
 * Codes are not listed in numeric order: 501148 sits among the 50113x codes, and 501133 and 501134
 * appear further down. Before adding a constant, search the whole list for its code, because the
 * value and not the name tells one action from another.
 */
public interface PermissionAction {
    //打开钱箱
    String PA_OPEN_CASH = "501101";
    //库存信息
    String PA_STOCK_QUERY = "501104";
    //入库
    String PA_IN_STOCK = "501105";
    //移位
    String PA_SHIFT_STOCK = "501106";
    //出库
    String PA_RETURN_STOCK = "501107";
    //物流管理
    String PA_LOGISTICS_MANAGE = "501108";
    //生产
    String PA_PRODUCE = "501109";
    //挂失
    String PA_STRAP = "501110";
    //取消挂单
    String PA_DESK_CANCEL_ORDER = "501111";
    //解锁
    String PA_DESK_LOCK = "501112";
    //取消菜品
    String PA_DESK_CANCEL_PRODUCT = "501113";
    //配送
    String PA_DESK_DISTION = "501114";
    //取消配送
    String PA_DESK_DISTION_CANCEL = "501115";
    //标记预结账
    String PA_DESK_READY_PRINT = "501116";
    //挂单结账
    String PA_ORDER_PAY = "501117";
    //记单挂单
    String PA_GO_ORDER_PAY = "501118";
    //交接班
    String PA_SHIFT_CHANGE = "501119";
    //查看商家订单
    String PA_QUERY_SHOP_ORDER = "501120";
    //沽清
    String PA_SELL_OUT = "501121";
    //反结账
    String PA_ANTI_CHECJK_OUT = "501122";
    //订单退款
    String PA_ORDER_REFUND = "501123";
    //预约桌位
    String PA_BOOK_PRODUCT = "501124";
    //查看隐藏号码
    String PA_CHECK_HIDE = "501125";
    //查看挂单金额
    String PA_WAIT_ORDER_AMT = "501126";
    //清零
    String PA_CLEAR_ZERO = "501127";
    //盘点
    String PA_STOCK_RETURN_CHAHGE_STOCK = "501128";
    //客用充值退款
    String PA_CUSTOMER_RECHARGE_REFUND = "501129";
    //清台
    String PA_CLEAR_TABLE = "501130";
    //开桌
    String PA_OPEN_TABLE = "501131";
    //加菜/点菜
    String PA_ADD_DISH_AND_ORDER = "501132";
    //停菜
    String PA_DESK_CANCEL = "501148";
    //解绑客用手机号码
    String UNBIND_VIP_PHONE = "501135";
    //充值
    String PA_RECHARGE = "501136";
    //交接班充值
    String PA_SHIFT_CHANGE_RECHARGE = "501137";
    //入库显示成本价
    String PA_STOCK_IN_SHOW_PRICE = "501138";
    //标记
    String PA_VIP_MARK = "501139";
    //批量盘点
    String PA_STOCK_COUNT_SHOW = "501140";
    //选择店员
    String PA_SELECT_CASHIER = "501141";
    //菜品转台
    String PA_TRANSFER_DISH = "501143";
    //修改称重菜品数量
    String PA_WEIGHT_CHANGE_COUNT = "501147";
    //吃了再付
    String PA_EAT_AFTER_PAY = "501145";
    //快速收银
    String PA_FAST_CASH = "501146";
    //新增商品
    String ADD_PRODUCT  = "501133";
    //编辑商品
    String EDIT_PRODUCT  = "501134";
    //门店管理
    String PA_SHOP_MANAGER  = "501701";
    //盒子店-商品分组管理
    String PA_MENU_PRODUCT_MANAGER  = "product_manager";
    // 桌台二维码
    String PA_MENU_TABLE_QR_CODE  = "table_qr_code";
    //注册会员
    String PA_VIP_REGISTER = "501301";
    //查看客用手机号码
    String PA_VIP_PHONE_MASK = "501305";
    //客用充值赠送余额
    String PA_CUSTOM_RECHARGE_GIVE_MONEY = "501313";
    //客用充值赠送积分
    String PA_CUSTOM_RECHARGE_GIVE_INTEGRAL = "501314";

    //入库立即入库
    String PA_IN_STOCK_IMMEDIATE = "501201";

    //盒子店点餐
    String PA_MORE_GOODS_SHOP_DESK_SETTING  = "50160401";
    //餐后付款
    String PA_EAT_AFTER_PAY_MINI  = "501178";

    /**
     *
     *临时收银
     */
    String TEMPORARY_CASHIER  = "501168";

    /**
     * 开关灯
     */
    String RECREATION_TURN_LIGHT  = "501158";

    /**
     * 暂停计费并关灯
     */
    String RECREATION_PAUSE_CHARGE_AND_LIGHT_OFF  = "501171";

    /**
     * 临时开灯
     */
    String RECREATION_TEMP_TURN_LIGHT  = "501161";

    /**
     * 暂停计费
     */
    String RECREATION_PAUSE_CHARGE  = "501154";

    /**
     * 美食街非现金赠菜
     */
    String PA_DESK_FREE_DISH = "501163";
    /**
     * 小票重打印
     */
    String PRINT_RE_TICKET_PRINT  = "501173";
    /**
     * 存酒配置项
     */
    String PA_STORE_WINE = "501602";
}
