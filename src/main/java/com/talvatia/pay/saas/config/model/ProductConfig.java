/*
 * Keeps product-screen settings in memory for a BaseConfig subclass: same-item counting, row
 * count, cart width, picture mode, scan info, count display, scale switch and a bound gas gun
 * name. Two accessors repair values: cart width is raised to at least 25, and picture type is
 * forced to SAMLL unless it is already SAMLL or NONE. The load and save hooks are overridden with
 * empty bodies.
 */
package com.talvatia.pay.saas.config.model;

import com.talvatia.pay.saas.config.SettingConst;

public class ProductConfig extends BaseConfig {
    /**
     * 数量，多个同商品按加1处理，默认开启
     */
    private boolean productSameOne = true;

    /**
     * 同品类商品行数
     */
    private int productRowCount = 3;
    /**
     * 购 物车宽度
     */
    private int shopCartWidth = 25;

    /**
     * 0 出图 -1文字
     */
    private int showPicType = SettingConst.ProductPicType.SAMLL;
    /**
     * 扫描成功翻译商品属性
     */
    private boolean scanShowInfo = false;
    /*展示商品数量*/
    private boolean showCount = true;

    /**
     * 分类中是否展示商品数量
     */
    private boolean typeProductCount = true;

    /**
     * 计称商品开关
     */
    private boolean scaleSwitch;

    /*绑定的加油枪名称*/
    private String bindGasGun = "";

    public boolean isProductSameOne() {
        return productSameOne;
    }

    public void setProductSameOne(boolean productSameOne) {
        this.productSameOne = productSameOne;
    }

    public int getProductRowCount() {
        return productRowCount;
    }

    public void setProductRowCount(int productRowCount) {
        this.productRowCount = productRowCount;
    }

    public int getShopCartWidth() {
        // The getter, not the setter, enforces the minimum and writes it back: after
        // setShopCartWidth(10) this returns 25 and the field now holds 25, while 40 is returned
        // unchanged.
        if (shopCartWidth < 25) {
            shopCartWidth = 25;
        }
        return shopCartWidth;
    }

    public void setShopCartWidth(int shopCartWidth) {
        this.shopCartWidth = shopCartWidth;
    }

    public int getShowPicType() {
        // Repeats the setter's check, so a value that reached the field without passing the setter
        // still reads as SAMLL or NONE; the repaired value is also stored.
        if (showPicType != SettingConst.ProductPicType.SAMLL && showPicType != SettingConst.ProductPicType.NONE) {
            showPicType = SettingConst.ProductPicType.SAMLL;
        }
        return showPicType;
    }

    public void setShowPicType(int showPicType) {
        // Any value other than SAMLL or NONE is replaced by SAMLL before storing, so only those
        // two constants reach the field through this setter.
        if (showPicType != SettingConst.ProductPicType.SAMLL && showPicType != SettingConst.ProductPicType.NONE) {
            showPicType = SettingConst.ProductPicType.SAMLL;
        }
        this.showPicType = showPicType;
    }

    public boolean isScanShowInfo() {
        return scanShowInfo;
    }

    public void setScanShowInfo(boolean scanShowInfo) {
        this.scanShowInfo = scanShowInfo;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public boolean isTypeProductCount() {
        return typeProductCount;
    }

    public void setTypeProductCount(boolean typeProductCount) {
        this.typeProductCount = typeProductCount;
    }

    public boolean isScaleSwitch() {
        return scaleSwitch;
    }

    public void setScaleSwitch(boolean scaleSwitch) {
        this.scaleSwitch = scaleSwitch;
    }

    public String getBindGasGun() {
        return bindGasGun;
    }

    public void setBindGasGun(String bindGasGun) {
        this.bindGasGun = bindGasGun;
    }

    /**
     * 配置信息
     */
    @Override
    protected void loadConfig() {

    }

    @Override
    protected void saveCofnig() {

    }
}
