/*
 * Describes how a ticket row is laid out in columns: which keys fill it, a weight and alignment
 * for each column, and one text size for the row.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import java.util.List;

public class PrintColumnModel {
    /**
     * keys
     */
    public List<String> keys;

    /**
     * 所有 keys(包括keys)
     */
    public List<String> allKeys;

    /**
     * 每列占比
     */
    public int[] weights;

    /**
     * 每列对齐
     */
    public TicketAlign[] aligns;

    /**
     * 文字大小
     */
    public TicketTextSize textSize;
}
