/*
 * Carries a product's stock count to display, a limit-sale flag, an optional set of formula
 * product ids, and whether the count may be shown, which the local configuration's
 * show-stock-count setting gates.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.config.SSAppConfig;

import java.util.HashSet;

public class ProductOrderSceneShowCountModel {
    private double showCount;
    private boolean isLimitSale;
    /**
     * Read from configuration once, at construction; formulaProductIds stays null until set.
     */
    private boolean needShowCount = SSAppConfig.getLocalConfig().isShowStockCount();
    private HashSet<Long> formulaProductIds;

    public double getShowCount() {
        return showCount;
    }

    public void setShowCount(double showCount) {
        this.showCount = showCount;
    }

    public boolean isLimitSale() {
        return isLimitSale;
    }

    public void setLimitSale(boolean limitSale) {
        isLimitSale = limitSale;
    }

    public HashSet<Long> getFormulaProductIds() {
        return formulaProductIds;
    }

    public void setFormulaProductIds(HashSet<Long> formulaProductIds) {
        this.formulaProductIds = formulaProductIds;
    }

    public boolean isNeedShowCount() {
        return needShowCount;
    }

    /**
     * The argument is ANDed with the configuration flag read at call time, so passing true still
     * yields false while the configuration disables stock counts.
     */
    public void setNeedShowCount(boolean needShowCount) {
        if (SSAppConfig.getLocalConfig().isShowStockCount() && needShowCount) {
            this.needShowCount = true;
        } else {
            this.needShowCount = false;
        }
    }
}
