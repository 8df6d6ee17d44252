// Stand-in for the Huawei scan kit (not served): one decoded code; the app also builds these
// itself from typed or externally scanned text.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public String originalValue;

    public HmsScan() {
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
