/*
 * Base for selectable spec entries that track a checked and a grayed state. Subclasses decide how
 * a change of the check updates the gray state of a SalesGoodsStatisModel's spec list.
 */
package com.talvatia.pay.saas.model;

public abstract class BaseSalesCheckModel {
    protected boolean isCheck;
    protected String specName;
    protected boolean isGray;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Sets isCheck first; checking then passes this entry's specName to setSpecListGray, and
     * unchecking calls setSpecListNotGray.
     */
    public void setCheck(SalesGoodsStatisModel mainModel, boolean check) {
        isCheck = check;
        if (check) {
            setSpecListGray(mainModel, specName, true);
        } else {
            setSpecListNotGray(mainModel);
        }
    }

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }


    /**
     * Package-private, so subclasses must live in this package.
     */
    abstract void setSpecListGray(SalesGoodsStatisModel model, String specName, boolean isGray);

    abstract void setSpecListNotGray(SalesGoodsStatisModel model);
}
