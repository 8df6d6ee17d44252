/*
 * Holds card search options; PBOCHelper.searchCard reads its package-private fields directly.
 */
package com.talvatia.pay.a8device.pboc;

public class SearchCardParams {
    boolean supportIc;
    boolean supportMag;
    boolean supportRf;
    String deviceName;
    /**
     * Given to ipboc.searchCard as a separate argument, not inside the Bundle.
     */
    int timeout;

    public SearchCardParams(boolean supportIc, boolean supportMag, boolean supportRf, String deviceName, int timeout) {
        this.supportIc = supportIc;
        this.supportMag = supportMag;
        this.supportRf = supportRf;
        this.deviceName = deviceName;
        this.timeout = timeout;
    }

}
