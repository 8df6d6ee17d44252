/*
 * Holds the order-list display settings as string codes and integer sizes, with read-only
 * properties that turn the "01" codes into booleans and pass the sizes through unchanged;
 * showPicType both reads and normalizes the picture code.
 */
package com.talvatia.pay.saas.config.model

/**
 * 门店基础配置信息  订单列表展示设置
 */
class TermInfoConfig : BaseConfig() {
    /**
     * 同款商品合并展示
     */
    var mergeGoods = "01"

    /**
     * hall_img_type 菜品图片显示
     */
    var showImgType = "00"

    /**
     * 显示数量
     */
    var showNum = 1

    /**
     * 餐桌状态
     */
    var showState = "01"

    /**
     * 商品字体大小
     */
    var fontConfigureSize = 15

    /**
     * 商品字体加粗 01加粗
     */
    var fontBoldSwitch = "00"

    /**
     * 桌台字体大小
     */
    var tableFontConfigureSize = 15

    /**
     * 桌台字体加粗 01加粗
     */
    var tableFontBoldSwitch = "00"

    /**
     * 是否商品加粗
     */
    val isProductTextBold: Boolean
        get() = "01" == fontBoldSwitch

    /**
     * 获取商品字体尺寸
     */
    val productTextSize: Int
        get() = fontConfigureSize

    /**
     * 是否加粗
     */
    val isTableTextBold: Boolean
        get() = "01" == tableFontBoldSwitch

    /**
     * 获取自定义文字尺寸
     */
    val tableTextSize: Int
        get() = tableFontConfigureSize

    /**
     * 是否展示桌台状态
     */
    val isShowState: Boolean
        get() = "01" == showState

    /**
     * 是否商品做法合并 01是 00否
     */
    val isProductSameOne: Boolean
        get() = "01" == mergeGoods

    /**
     * 仅支持 00、01、04，其他值重置为 00
     */
    val showPicType: String
        get() {
            // A value outside the three accepted codes, such as "02" or an empty string, fails all
            // three comparisons and enters the branch.
            if (showImgType != "00"
                && showImgType != "01"
                && showImgType != "04"
            ) {
                // The getter writes back, so after one read showImgType itself holds "00" for all
                // later readers.
                showImgType = "00"
            }
            // The result is one of "00", "01" or "04".
            return showImgType
        }
}
