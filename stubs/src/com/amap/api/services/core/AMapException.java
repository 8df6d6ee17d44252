// Stand-in for the AMap search SDK (not served): search error; CODE_AMAP_SUCCESS is the
// result code of a successful search, CODE_AMAP_SERVICE_UNAVAILABLE that of a search the
// (stand-in) server did not answer.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_SERVICE_UNAVAILABLE = 1803;

    public AMapException(String message) {
        super(message);
    }
}
