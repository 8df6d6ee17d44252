/*
 * Holds goods data: a goods id, a scope string, a copies amount and a list of stock goods.
 * Equality and hashing are value-based over all four fields.
 */
package com.talvatia.pay.saas.model;

import java.util.List;
import java.util.Objects;

public class DefGoodsInfo extends BaseModel {

    private Long goodsId;
    private String defGoodsScope;
    private double defGoodsCopies;
    private List<StockGoodsModel> stockGoodsModelList;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getDefGoodsScope() {
        return defGoodsScope;
    }

    public void setDefGoodsScope(String defGoodsScope) {
        this.defGoodsScope = defGoodsScope;
    }

    public double getDefGoodsCopies() {
        return defGoodsCopies;
    }

    public void setDefGoodsCopies(double defGoodsCopies) {
        this.defGoodsCopies = defGoodsCopies;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The `getClass` check, rather than `instanceof`, means a subclass instance is never equal
        // to a plain `DefGoodsInfo`, even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;
        DefGoodsInfo that = (DefGoodsInfo) o;
        // `Double.compare` treats NaN as equal to itself and 0.0 as different from -0.0. This
        // matches `Double.hashCode`, so `equals` and `hashCode` stay consistent.
        return Double.compare(that.defGoodsCopies, defGoodsCopies) == 0 &&
                Objects.equals(goodsId, that.goodsId) &&
                Objects.equals(defGoodsScope, that.defGoodsScope) &&
                Objects.equals(stockGoodsModelList, that.stockGoodsModelList);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields that `equals` compares. `defGoodsCopies` is boxed, so two
        // values compare equal exactly when their hashes come from the same bits.
        return Objects.hash(goodsId, defGoodsScope, defGoodsCopies, stockGoodsModelList);
    }
}
