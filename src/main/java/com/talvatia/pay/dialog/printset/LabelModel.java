package com.talvatia.pay.dialog.printset;

import java.io.Serializable;

/**
 * One label a label print may carry: a name, whether it is printed, and for INPUT labels the text
 * typed for it.
 */
public class LabelModel implements Serializable {

    public enum LabelType {
        /** Only checked or not. */
        CHECK,
        /** Checked labels also take a typed value. */
        INPUT
    }

    public int id;
    public String labelName = "";
    public String val = "";
    public boolean check;
    public LabelType type = LabelType.CHECK;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Never null: "" when nothing was set.
     */
    public String getVal() {
        return val == null ? "" : val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public LabelType getType() {
        return type;
    }

    public void setType(LabelType type) {
        this.type = type;
    }
}
