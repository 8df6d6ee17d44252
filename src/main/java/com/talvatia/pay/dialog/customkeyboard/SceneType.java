package com.talvatia.pay.dialog.customkeyboard;

/**
 * What a number keyboard is used for; it decides the keyboard's title rows and what input is
 * accepted. KeyBoardDialog.canInput reads the position of some scenes: AMT_INPUT (4) allows two
 * decimals, PRINT_LABEL (2) and AMT_DISCOUNT (5) whole numbers only, AMT_STOCK_INPUT (10) four
 * decimals, so new scenes go at the end.
 */
public enum SceneType {
    NORMAL("普通输入"),
    STOCK_QUERY("库存查询"),
    PRINT_LABEL("打印标签"),
    STOCK_CHECK("库存盘点"),
    AMT_INPUT("金额输入"),
    AMT_DISCOUNT("金额折扣输入"),
    MEAL_CODE_AND_PEOPLE("取餐号和人数"),
    RETURN_PRODUCT("退货"),
    IN_PRODUCT("入库"),
    IN_PRODUCT_CONFIRM("确认进库"),
    AMT_STOCK_INPUT("出入库打印金额输入"),
    DESK_GUEST_INPUT("堂食就餐人数"),
    K12_FIX_AMT("固定金额"),
    STOCK_MUTLI_CHECK("多规格盘点"),
    PAY_GROUP_COUPON("团购券"),
    EDIT_INPUT("编辑输入");

    private final String desc;

    SceneType(String desc) {
        this.desc = desc;
    }

    /**
     * A number that stands for the scene, for example in an InputFilter; it is the scene's
     * position.
     */
    public int getCode() {
        return ordinal();
    }

    public String getDesc() {
        return desc;
    }
}
