/*
 * Persists a table or terminal slot as an ObjectBox entity keyed by tableId. It holds term ids, a
 * name, a number, an area, a bound goods id and a state code. Equality and hashing use termId
 * alone, so collections treat objects with the same termId as one even when their tableId differs.
 * isSelect lives in memory only.
 */
package com.talvatia.pay.saas.model;

import java.util.Objects;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

@Entity
public class GasTermModel extends DBBaseModel {

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * assignable = true lets the caller supply tableId. The put in GasTermModelCursor writes the
     * stored id back into this field.
     */
    @Id(assignable = true)
    private long tableId;

    /**
     * Because of the empty-string defaults, an object that never had these fields set still stores
     * a value. tableNm and tmUserCd default to null and are left out of the stored row until they
     * are set.
     */
    private String termId = "";
    private String parentTermId = "";
    private String tableNm;
    private String tmUserCd;
    // 桌号
    private long tableSn;
    private long areaId = 0;

    //对应绑定了商品的ID
    private long goodsId = 0;
    //08启用桌位   09停用桌位
    private String tableState = "";

    @Transient
    private boolean isSelect = false;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getParentTermId() {
        return parentTermId;
    }

    public void setParentTermId(String parentTermId) {
        this.parentTermId = parentTermId;
    }

    public String getTableNm() {
        return tableNm;
    }

    public void setTableNm(String tableNm) {
        this.tableNm = tableNm;
    }

    public String getTmUserCd() {
        return tmUserCd;
    }

    public void setTmUserCd(String tmUserCd) {
        this.tmUserCd = tmUserCd;
    }

    public long getTableSn() {
        return tableSn;
    }

    public void setTableSn(long tableSn) {
        this.tableSn = tableSn;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Reports tableId as the id for the base type; this is the same value the id getter hands to
     * the store.
     */
    @Override
    public long getId()
    {
        return tableId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GasTermModel that = (GasTermModel) o;
        // Only termId is compared. Two objects with equal termId, including both null, are equal
        // whatever their tableId, tableState or isSelect.
        return Objects.equals(termId, that.termId);
    }

    @Override
    public int hashCode() {

        // Hashes the same single field that equals compares, so equal objects land in the same
        // hash bucket, as HashSet and HashMap require.
        return Objects.hash(termId);
    }
}
