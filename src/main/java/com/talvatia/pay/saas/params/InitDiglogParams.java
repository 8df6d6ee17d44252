/*
 * Configures the table-selection dialog: a dialog type from DiglogType, the desk statuses to show,
 * area and desk lists, the current desk, and flags for partial counts, batch mode and multiple
 * selection.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;

import java.util.List;

/**
 * 桌台选择界面参数类
 */

public class InitDiglogParams {
    private String[] deskStatus;
    public DeskInfoModel currentModel;
    public List<DeskAreaModel> deskTypelList;
    public List<DeskInfoModel> deskList;
    public int dialogType;
    public boolean isPartCount = false;
    public double count = 0;
    public String str = "";
    public boolean isBatch = false;
    public boolean canMoreSelect = false;
    /**
     * 当updateCount时，是否需要将单个的快捷栏上显示的金额刷新
     */
    public boolean needShowMoney = true;
    /**
     * Integer constants for dialogType, numbered 0 to 6, one for each mode documented below.
     */
    public interface DiglogType {
        /**
         * 展示所有
         */
        int SHOW_ALL = 0;
        /**
         * 切台
         */
        int CHANGE_TABLE = 1;
        /**
         * 并单
         */
        int MEGER_ODER = 2;
        /**
         * 菜品转台
         */
        int DISH_CHANGE_TABLE = 3;
        /**
         * 桌台并台
         */
        int DESK_CLONE = 4;
        /**
         * 触摸传单 -> 绑桌
         */
        int WEB_APP = 5;
        /**
         * 桌台扫码 -> 绑桌
         */
        int TQ_BIND_TABLE = 6;
    }


    /**
     * Sets the type and the statuses; currentModel is set to null explicitly, and the lists stay
     * null until assigned.
     */
    public InitDiglogParams(int dialogType, String[] deskStatus) {
        this.currentModel = null;
        this.dialogType = dialogType;
        this.deskStatus = deskStatus;
    }

    public String[] getDeskStatus() {
        return deskStatus;
    }

    /**
     * Takes varargs, so calling setDeskStatus() with no arguments stores an empty array, not null.
     */
    public void setDeskStatus(String... deskStatus) {
        this.deskStatus = deskStatus;
    }

    /**
     * Resets count, the lists, the statuses, the current desk and str to zero or null; dialogType
     * and the boolean flags keep their values. str becomes null here even though it starts as an
     * empty string.
     */
    public void clear() {
        count = 0;
        deskTypelList = null;
        deskList = null;
        deskStatus = null;
        currentModel = null;
        str = null;
    }
}
