package com.talvatia.pay.saas.model;

import java.io.Serializable;
import java.util.List;

/**
 * A region (province, city or district) with its sub regions and the number of shops in it, from
 * the WeChat account shop distribution query.
 */
public class RegionTreeModel implements Serializable {

    private String code;

    private String name;

    private int shopCount;

    private List<RegionTreeModel> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public List<RegionTreeModel> getChildren() {
        return children;
    }

    public void setChildren(List<RegionTreeModel> children) {
        this.children = children;
    }
}
