/*
 * Holds constants only: three print-density codes and string keys. It has no state or behaviour.
 */
package com.dorvafen.yapi.device.printer;

public class PrinterConfig {
    /**
     * Density codes are negative: -3, -2 and -1, from dense to light.
     */
    public static final int PRINT_DENSITY_DENSE = -3;
    public static final int PRINT_DENSITY_NORMAL = -2;
    public static final int PRINT_DENSITY_LIGHT = -1;
    public static final String COMMON_GRAYLEVEL = "graylevel";
    public static final String COMMON_IS_CUTPAPER = "is_cutpaper";
    public static final String COMMON_TYPEFACE = "typeface";
    public static final String COMMON_TYPEFACE_PATH = "typefacePath";
    public static final String COMMON_TEXT_DIRECTION = "text_direction";
    public static final String COMPRESS_DATA_FLAG = "COMPRESS_DATA_FLAG";

    public PrinterConfig() {
    }
}
