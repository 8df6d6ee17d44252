// Stand-in for the Alipay IoT BPaaS SDK (not served): final response and intermediate events
// of a BPaaS service call.
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

public interface BPaaSCallback {
    void onResponse(BPaaSResponse response);

    void onEvent(String eventId, String content, Bundle extra);
}
