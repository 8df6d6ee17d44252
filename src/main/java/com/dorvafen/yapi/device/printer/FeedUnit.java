/*
 * Holds the feed-unit code, with LINE as value 0.
 */
package com.dorvafen.yapi.device.printer;

public class FeedUnit {
    public static final int LINE = 0;
}
