/*
 * Groups integer and string constants as nested interfaces, whose fields are implicitly public
 * static final: card types, PIN pad key slots and algorithms, printer alignment, fonts and status
 * codes, scanner cameras and errors, beeper timing, magnetic card field keys and PBOC results.
 */
package com.talvatia.pay.a8device;

public interface DeviceConstant {
    /**
     * Card type codes start at 1, so 0 matches none of them.
     */
    int MAG_CARD = 1;
    int IC_CARD = 2;
    int RF_CARD = 3;

    interface PinpadConstant {
        /**
         * Key slot numbers overlap: MAC_KEY_SM4_ID and MAIN_KEY_ID are both 1, so a slot value
         * alone does not tell which key was meant.
         */
        int MAC_KEY_TDEA_ID = 3;
        int MAC_KEY_SM4_ID = 1;
        int MAIN_KEY_ID = 1;
        int PIN_KEY_SM4_ID = 2;
        /**
         * MAC_PADDING_MODE_1 and MM_ALG_ISO9797 are both 0, so a zero value does not show which
         * group it came from.
         */
        int MAC_PADDING_MODE_1 = 0;
        int MAC_PADDING_MODE_2 = 0x10;
        int MM_ALG_AES = 0x1;
        int MM_ALG_TDES_CBC = 0x2;
        int MM_ALG_SM4 = 0x3;
        int MM_ALG_ISO9797 = 0x0;
    }

    interface PrinterConstans {
        int ALIGN_LEFT = 0;
        int ALIGN_CENTER = 1;
        int ALIGN_RIGHT = 2;

        int FONT_SMALL = 0;
        int FONT_NORMAL = 1;
        int FONT_LARGE = 2;

        int STATUS_NORMAL = 0;
        /**
         * The two negative codes sit apart from the positive status codes listed after them, so a
         * sign check separates them.
         */
        int STATUS_ERROR_REMOTE = -1;
        int ERROR_UNKOWN = -10;
        int STATUS_ERROR_PAPERJAM = 238;
        int STATUS_ERROR_CUTERROR = 176;
        //打印机盖打开
        int STATUS_ERROR_OPENCOVER = 177;
        //切刀清洁错误
        int STATUS_ERROR_CUTCLEAN = 178;
        //切刀故障
        int STATUS_ERROR_CUTFAULT = 179;
        // 打印机缺纸状态
        int STATUS_ERROR_PAPERENDED = 240;
        int STATUS_ERROR_HARDERR = 242;
        // 打印头过热
        int STATUS_ERROR_OVERHEAT = 243;
        int STATUS_ERROR_PAPERENDING = 244;
        // 打印缓冲区满
        int STATUS_ERROR_BUFOVERFLOW = 245;
        int STATUS_ERROR_NOBM = 246;
        // 打印机忙
        int STATUS_ERROR_BUSY = 247;
        // 打印机打印数据发现黑块
        int STATUS_ERROR_BMBLACK = 248;
        int STATUS_ERROR_PENOFOUND = 252;
        // 抬头未复位
        int STATUS_ERROR_LIFTHEAD = 224;
        //  电压错误
        int STATUS_ERROR_LOWVOL = 225;
        //  切刀位置不对
        int STATUS_ERROR_CUTPOSITIONERR = 226;
        //  打印头温度过低
        int STATUS_ERROR_LOWTEMP = 227;
        int STATUS_ERROR_WORKON = 230;
        //	步进电机错误
        int STATUS_ERROR_MOTORERR = 251;
    }

    interface ScannerConstant {
        /**
         * DeviceManager.getScannerHelper also accepts camera id 3, which has no constant here.
         */
        int CAMERA_ID_FRONT = 1;
        int CAMERA_ID_BACK = 2;

        int ERROR_CODE_CANCEL = 1;
        int ERROR_CODE_TIMEOUT = 2;
        int ERROR_CODE_UNKOWN = 3;
    }


    interface BeeperConstant {
        long SHORT_BEEP_TIME = 200;
    }

    interface MAGReaderConstant {
        /**
         * Each key's value equals its own field name as a string.
         */
        String PAN = "PAN";
        String EXPIRED_DATE = "EXPIRED_DATE";
        String SERVICE_CODE = "SERVICE_CODE";
        String TRACK1 = "TRACK1";
        String TRACK2 = "TRACK2";
        String TRACK3 = "TRACK3";
    }

    interface PBOCConstant {
        int SUCCESS = 1;
        int FAIL = 2;
    }

    interface RFReaderConstant {

    }
}
