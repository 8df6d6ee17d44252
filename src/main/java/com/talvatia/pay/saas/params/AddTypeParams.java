/*
 * Carries the fields for adding a goods type: an action code, a reserve value, a type name, a menu
 * id string and an optional parent id, with extra data available through the attach map inherited
 * from BaseParams.
 */
package com.talvatia.pay.saas.params;

public class AddTypeParams extends BaseParams {
    public String menuIds;

    /**
     * Starts as null and has no getter or setter; the constructor never sets it, so callers assign
     * it directly.
     */
    public Long pid = null;
    public String actonCode;
    public String reserve1;
    public String typeName;


    /**
     * Sets only the three naming fields; menuIds and pid stay unset until assigned.
     */
    public AddTypeParams(String actonCode, String reserve1, String typeName) {
        this.actonCode = actonCode;
        this.reserve1 = reserve1;
        this.typeName = typeName;
    }

    public String getActonCode() {
        return actonCode;
    }

    public void setActonCode(String actonCode) {
        this.actonCode = actonCode;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(String menuIds) {
        this.menuIds = menuIds;
    }
}
