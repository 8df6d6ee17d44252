/*
 * Ticket font sizes, each holding a base value and mapping it to the size a given printer path
 * expects. The two large sizes shrink to 28 on the device that AppGlobals flags, and they become
 * ESC size 17. The width-X1 and height-X1 entries become FONT_SIZE_BIG's 32 for the sunmi and
 * liandi paths. All other entries keep their own value.
 */
package com.talvatia.pay.device.constants;

import com.talvatia.pay.baselibrary.util.AppGlobals;

public enum TicketTextSize {
    FONT_SIZE_BIG(32f),
    FONT_SIZE_MAX_BIG(48f),
    FONT_SIZE_WIDTH_X1(101f),
    FONT_SIZE_HEIGHT_X1(102f),
    FONT_SIZE_NORMAL(24f),
    FONT_SIZE_SAMLL(14f),
    HIDE(0F);

    float val;

    TicketTextSize(float val) {
        this.val = val;
    }

    public float getVal() {
        // The check compares values rather than constants, so only the entries holding 32 or 48
        // match here.
        if ((val == FONT_SIZE_BIG.val || val == FONT_SIZE_MAX_BIG.val) && AppGlobals.INSTANCE.isCTAQ7Device()) {
            return 28F;
        }
        return val;
    }

    public int getESCTextSize() {
        if (val == FONT_SIZE_BIG.val || val == FONT_SIZE_MAX_BIG.val) {
            return 17;
        }
        return 0;
    }

    /**
     * sunmi
     */
    public float getSunmiTextSize() {
        // The switch has no default, so every other entry falls through to its own value. For
        // example, FONT_SIZE_SAMLL returns 14.
        switch (this) {
            case FONT_SIZE_WIDTH_X1:
            case FONT_SIZE_HEIGHT_X1:
                return FONT_SIZE_BIG.val;
        }
        return val;
    }

    /**
     * liandi
     */
    public float getLiandiTextSize() {
        switch (this) {
            case FONT_SIZE_WIDTH_X1:
            case FONT_SIZE_HEIGHT_X1:
                return FONT_SIZE_BIG.val;
        }
        return val;
    }

}
