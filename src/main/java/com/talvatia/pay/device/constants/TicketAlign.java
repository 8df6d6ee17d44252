package com.talvatia.pay.device.constants;

/**
 * Alignment of a ticket line; getVal gives the printer value 0 left, 1 centre, 2 right.
 */
public enum TicketAlign {
    LEFT(0),
    CENTER(1),
    RIGHT(2);

    private final int val;

    TicketAlign(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
