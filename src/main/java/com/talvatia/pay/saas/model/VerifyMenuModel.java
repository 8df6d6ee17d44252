package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * A shop setting for a sensitive action (an item of the user's shopMenuList, from
 * menu/shopMenuList.action). menuId is the VerifyAction code; verifyPwd asks for the shop
 * password before the action; shopConfirm is the switch of the setting itself.
 */
public class VerifyMenuModel implements Serializable {

    private String menuId;

    private String menuName;

    /**
     * 操作前需要输入门店权限密码
     */
    private boolean verifyPwd;

    /**
     * 门店开启了该设置
     */
    private boolean shopConfirm;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public boolean isVerifyPwd() {
        return verifyPwd;
    }

    public void setVerifyPwd(boolean verifyPwd) {
        this.verifyPwd = verifyPwd;
    }

    public boolean isShopConfirm() {
        return shopConfirm;
    }

    public void setShopConfirm(boolean shopConfirm) {
        this.shopConfirm = shopConfirm;
    }
}
