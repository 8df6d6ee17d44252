/*
 * Plain holder for one attribute group: its name, whether several items may be chosen, its
 * ShopSpecItemModel items and the template id it belongs to.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

/**
 *
 * 属性管理界选择属性页
 */

public class AttriOrderData {
    private String name;//属性名
    private boolean isSupportMulChoice;//是否多选
    /**
     * Has no initializer, so it is null until setSpecModelList is called.
     */
    private List<ShopSpecItemModel> specModelList;

    //属性所属模板id
    private long specTempId;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSupportMulChoice() {
        return isSupportMulChoice;
    }

    /**
     * Drops the is prefix of the field name, the usual JavaBean form for a boolean isX field.
     */
    public void setSupportMulChoice(boolean supportMulChoice) {
        isSupportMulChoice = supportMulChoice;
    }

    public List<ShopSpecItemModel> getSpecModelList() {
        return specModelList;
    }

    public void setSpecModelList(List<ShopSpecItemModel> specModelList) {
        this.specModelList = specModelList;
    }

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }
}
