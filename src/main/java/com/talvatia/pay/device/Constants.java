/*
 * Constants for the device layer: receipt print alignment, pixel and font sizes, characters per
 * line by paper width, receipt field types, device and balance codes, and connection kinds.
 */
package com.talvatia.pay.device;

import com.talvatia.pay.baselibrary.util.AppGlobals;

public interface Constants {

    interface TicketPrintConst {
        int ALIGN_LEFT = 0;
        int ALIGN_CENTER = 1;
        int ALIGN_RIGHT = 2;
        /**
         * 一毫米多少像素
         */
        int MM_TO_PX = 8;
        /**
         * 中文字宽
         */
        int SIZE_CHINESE = 24;
        /**
         * Width of one Latin character, half of the 24 used for a Chinese character.
         */
        int SIZE_ENGLISH = 12;


        /**
         * 最大字号
         */
        float FONT_SIZE_MAX_BIG = 48;

        /**
         * 大字号
         */
        float FONT_SIZE_BIG = 32;

        /**
         * 默认字号
         */
        float FONT_SIZE_NORMAL = 24;

        float FONT_SIZE_SAMLL = 14;
    }

    interface LineSize {
        /**
         * This is computed once, when the interface is first initialised, because it calls
         * AppGlobals. A CTAQ7 device gets 27 characters on 58 mm paper and every other device gets
         * 32.
         */
        int WIDTH_58_LINE_SIZE = AppGlobals.INSTANCE.isCTAQ7Device() ? 27 : 32;
        int WIDTH_72_LINE_SIZE = 38;
        int WIDTH_76_LINE_SIZE = 38;
        int WIDTH_80_LINE_SIZE = 46;
    }

    /**
     * These codes are not contiguous: no field type uses 2.
     */
    interface FieldType {
        /**
         * 文本
         */
        int FIELD_TYPE_TEXT = 0;

        /**
         * 文本列表
         */
        int FIELD_TYPE_TEXT_LIST = 1;

        /**
         * 图片url
         */
        int FIELD_TYPE_IMG_URL = 3;

        /**
         * 图片hex
         */
        int FIELD_TYPE_IMG_HEX = 4;

        /**
         * 条形码
         */
        int FIELD_TYPE_BARCODE = 5;

        /**
         * 二维码
         */
        int FIELD_TYPE_QR = 6;
    }

    interface BeanType {
        int ORDER = 1;

    }

    interface DeviceType {
        /**
         * 标签机
         */
        String GP_LABEL = "01";

        /**
         * Device type codes are two-digit strings, next to "01" for the label printer.
         */
        String WEIGHT = "02";
    }

    interface BalanceDeviceType {

        int DAHUA = 1;
    }


    interface ConnectType {
        int USB = 1;
        int WIFI = 2;
    }
}
