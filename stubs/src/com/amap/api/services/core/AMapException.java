// Stand-in for the AMap search SDK (not served): search error; CODE_AMAP_SUCCESS is the
// result code of a successful search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
