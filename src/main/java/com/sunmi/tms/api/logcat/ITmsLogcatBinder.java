/*
 * Gives callers the remote logcat proxy, or an exception while it is unbound.
 */
package com.sunmi.tms.api.logcat;

import com.sunmi.tms.exception.TmsServiceDisconnectedException;
import com.sunmi.tmsmaster.aidl.logcat.ILogcatService;

public interface ITmsLogcatBinder {

    ILogcatService getLogcatService() throws TmsServiceDisconnectedException;
}
