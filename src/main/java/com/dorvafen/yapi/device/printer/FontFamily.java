/*
 * Maps three font sizes to int codes 0, 1 and 2.
 */
package com.dorvafen.yapi.device.printer;

public class FontFamily {
    public static final int SMALL = 0;
    public static final int MIDDLE = 1;
    public static final int BIG = 2;
}
