/*
 * Defines integer result codes: zero for success, two service-wide failures, and one nested group
 * per module for magnetic stripe, RF card, printer, pinpad, scanner and PBOC/EMV results. The
 * groups are plain objects with no shared numbering, so the same number can appear in several
 * groups. A code has one meaning only once the module that returned it is known.
 */
package com.peldarex.deviceservice.aidl.constant

/**
 * Some numbers repeat across groups. 0xFF01 (65281) is both SERVICE_CRASH and
 * Pinpad.EXTEND_ERR_INPUT_TIMEOUT, and 0xFF02 is both REQUEST_EXCEPTION and
 * Pinpad.EXTEND_ERR_INPUT_COMM_ERR. 0xB3 (179) is both RFCardReader.ERROR_CARDNOACT and
 * Printer.ERROR_CUTFAULT, and 0 is both ERROR_NONE and PBOC.SUCCESS. The two swipe errors differ:
 * MagCardReader.MAG_SWIPE_ERROR is 0x5A (90) while PBOC.MAG_SWIPE_ERROR is 1.
 * RFCardReader.ERROR_INVALID_CALL, at -1, is the only negative value.
 */
object ErrorCode {

    /**
     * 执行成功
     */
    const val ERROR_NONE = 0

    /**
     * 服务在初始化时crash
     */
    const val SERVICE_CRASH = 0xFF01

    /**
     * 设备服务在执行请求过程中发生异常
     */
    const val REQUEST_EXCEPTION = 0xFF02

    /**
     * 磁条卡刷卡错误码
     */
    object MagCardReader {
        /**
         * 读取磁道信息失败
         */
        const val MAG_SWIPE_ERROR = 0x5A;
    }

    /**
     * RF卡刷卡错误码
     */
    object RFCardReader {
        /**
         * 卡传输错误
         */
        const val ERROR_TRANSERR = 0xA2;

        /**
         * 卡协议错误
         */
        const val ERROR_PROTERR = 0xA3;

        /**
         * 多卡错误
         */
        const val ERROR_MULTIERR = 0xA4;

        /**
         * 卡超时
         */
        const val ERROR_CARDTIMEOUT = 0xA7;

        /**
         * 卡取走超时
         */
        const val ERROR_CARDNOACT = 0xB3;

        /**
         * 非法调用（和其他模块交互错误）
         */
        const val ERROR_INVALID_CALL = -1;
    }

    /**
     * 打印机错误码
     */
    object Printer {
        /**
         * 缺纸
         */
        const val ERROR_PAPERENDED = 0xF0;

        /**
         * 打印机开盖
         */
        const val ERROR_OPENCOVER = 0xB1;

        /**
         * 切刀错误
         */
        const val ERROR_CUTERROR = 0xB0;

        /**
         * 切刀内有杂物或割纸刀未复位
         */
        const val ERROR_CUTCLEAN = 0xB2;

        /**
         * 打印机缺少三角标(变倍指示)
         */
        const val ERROR_BMBLACK = 0xF8;

        /**
         * 过热
         */
        const val ERROR_OVERHEAT = 0xF3;

        /**
         * 低温错误
         */
        const val ERROR_LOWTEMP = 0xE3;

        /**
         * 电压过低
         */
        const val ERROR_LOWVOL = 0xE1;

        /**
         * 打印头抬起
         */
        const val ERROR_LIFTHEAD = 0xE0;

        /**
         * 打印机硬件故障
         */
        const val ERROR_HARDERR = 0xF2;

        /**
         * 纸张卡纸
         */
        const val ERROR_PAPERJAM = 0xEE;

        /**
         * 打印指令切刀时切刀位置错误
         */
        const val ERROR_CUTPOSITIONERR = 0xE2;

        /**
         * 打印指令切刀时切刀故障
         */
        const val ERROR_CUTFAULT = 0xB3;

        /**
         * 打印机忙
         */
        const val ERROR_BUSY = 0xF7;

        /**
         * 打印机电机故障
         */
        const val ERROR_MOTORERR = 0xFB;

        /**
         * 打印机未找到笔
         */
        const val ERROR_PENOFOUND = 0xFC;

        /**
         * 打印机下传的点阵数据大于255字节，且未找到字库文件
         */
        const val ERROR_NOBM = 0xF6;

        /**
         * 打印机缓存溢出
         */
        const val ERROR_BUFOVERFLOW = 0xF5;

        /**
         * 纸将尽
         */
        const val ERROR_PAPERENDING = 0xF4;

        /**
         * 打印机未初始化
         */
        const val ERROR_WORKON = 0xE6;
    }

    /**
     * 密码输入错误码
     */
    object Pinpad {

        /**
         * 不存在的pinpad设备
         */
        const val ERROR_NO_SUCH_PINPAD = 0x20;

        /**
         * 非法参数
         */
        const val ERROR_INVALID_ARGUMENT = 0x21;

        /**
         * 超时
         */
        const val ERROR_TIME_OUT = 0x23;

        /**
         * 通讯错误
         */
        const val ERROR_COMM_ERR = 0x24;

        /**
         * 不支持的方法
         */
        const val ERROR_UNSUPPORTED_FUNC = 0x25;

        /**
         * 无此密钥
         */
        const val ERROR_NO_SUCH_KEY = 0x27;

        /**
         * 取消
         */
        const val ERROR_ABOLISH = 0x1b;

        /**
         * 当前服务状态不允许该操作
         */
        const val ERROR_BAD_STATUS = 0x2e;

        /**
         * KAP已经存在
         */
        const val ERROR_KAP_ALREADY_EXIST = 0x33;

        /**
         * KAP不存在
         */
        const val ERROR_NO_SUCH_KAP = 0x32;

        /**
         * 错误的KAP操作模式
         */
        const val ERROR_WRONG_KAP_MODE = 0x40;

        /**
         * 输入数值超时
         */
        const val EXTEND_ERR_INPUT_TIMEOUT = 0xFF01;

        /**
         * 输入密码模块通信错误
         */
        const val EXTEND_ERR_INPUT_COMM_ERR = 0xFF02;

        /**
         * 未知错误
         */
        const val EXTEND_ERR_INPUT_UNKNOWN = 0xFF03;
    }

    /**
     * 扫码相关错误码
     */
    object Scanner {
        /**
         * Scanner codes run from 1 to 5 in declaration order and carry no doc comments. The value
         * 1 is also PBOC.MAG_SWIPE_ERROR, so read it as this constant only for results from the
         * scanner.
         */
        const val ERROR_INIT_FAIL = 1;

        /**
         * Value 2, which PBOC.IC_INSERT_ERROR also uses, so the group and not the number selects
         * the meaning.
         */
        const val ERROR_ALREADY_INIT = 2;

        /**
         * Value 3, the same number as PBOC.IC_POWERUP_ERROR and, in a different object,
         * Constant.CameraID.LASER; they share only the number.
         */
        const val ERROR_INIT_ENGINE = 3;

        /**
         * Value 4, the same number as PBOC.RF_PASS_ERROR, Constant.LED.RED and
         * Constant.PsamSlot.SLOT4.
         */
        const val ERROR_AUTH_LICENSE = 4;

        /**
         * Value 5 ends the scanner range, so a scanner result of 0 or above 5 matches none of
         * these constants. PBOC.RF_ACTIVATE_ERROR also uses 5.
         */
        const val ERROR_OPEN_CAMERA = 5;
    }

    /**
     * PBOC 错误码
     */
    object PBOC {
        /**
         * 刷卡成功
         */
        const val SUCCESS = 0;

        /**
         * 交易终止，刷卡失败
         */
        const val MAG_SWIPE_ERROR = 1;

        /**
         * 交易终止，插卡失败
         */
        const val IC_INSERT_ERROR = 2;

        /**
         * 交易终止，有卡无法上电
         */
        const val IC_POWERUP_ERROR = 3;

        /**
         * 交易终止，传递交易数据失败
         */
        const val RF_PASS_ERROR = 4;

        /**
         * 交易终止，卡激活失败
         */
        const val RF_ACTIVATE_ERROR = 5;

        /**
         * 交易终止，请重试
         * */
        const val RF_NEED_RETRY = 6;

        /**
         * 交易终止，暂停于多应用界面
         * */
        const val RF_MULTI_CARD = 7;

        /**
         * 交易结果为AAC
         * */
        const val EMV_RESULT_AAC = 0xff10;

        /**
         * 交易终止，其他卡无法处理
         */
        const val EMV_RESULT_ALL_FLASH_CARD = 0xee0f;

        /**
         * 交易终止，APDU指令错误
         * */
        const val EMV_RESULT_APDU_ERROR = 0xee0d;

        /**
         * 交易终止，APDU指令执行失败
         * */
        const val EMV_RESULT_APDU_STATUS_ERROR = 0xee0e;

        /**************************
         * EMV 错误
         **************************/

        /**
         * 交易终止，应用锁定
         * */
        const val EMV_RESULT_APPLOCK = 0xee0b;

        /**
         * 交易终止，卡锁
         */
        const val EMV_RESULT_CARDLOCK = 0xee0a;

        /**
         * 交易终止，超出连续脱机交易上限
         */
        const val EMV_RESULT_EXCEED_CTLMT = 0xee0c;

        /**
         * 交易终止，设备忙碌
         */
        const val EMV_RESULT_BUSY = 0xee01;

        /**
         * 交易终止，无可用应用
         */
        const val EMV_RESULT_NOAPP = 0xee02;

        /**
         * 交易终止，无公钥
         */
        const val EMV_RESULT_NOPUBKEY = 0xee03;

        /**
         * 交易终止，应用过期
         */
        const val EMV_RESULT_EXPIRY = 0xee04;

        /**
         * 交易终止，其他卡无法处理
         */
        const val EMV_RESULT_FLASHCARD = 0xee06;

        /**
         * 交易终止，其他卡无法处理
         */
        const val EMV_RESULT_STOP = 0xee07;

        /**
         * 交易终止，无法启动
         */
        const val EMV_RESULT_REPOWERICC = 0xee08;

        /**
         * 交易终止，拒绝服务
         * */
        const val EMV_RESULT_REFUSESERVICE = 0xee09;

        /**
         * 交易终止，未定义错误类型
         */
        const val EMV_RESULT_UNDEFINE = 0xffff;
    }
}
