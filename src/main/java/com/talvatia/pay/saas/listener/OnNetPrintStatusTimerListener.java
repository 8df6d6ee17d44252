package com.talvatia.pay.saas.listener;

/**
 * description:  网络打印机巡检定时器回调
 */
public interface OnNetPrintStatusTimerListener {
    /**
     * 巡检结束
     *
     * @param totalStatus 巡检结果，PrinterConfig.TOTAL_XXX
     */
    void onNetPrintCheckEnd(int totalStatus);
}
