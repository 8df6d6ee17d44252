// Stand-in for the obnovia (TEKPAL) barcode scanner SDK (not served). There is no scanner
// hardware or service on this host: init() only keeps the listener and no code ever arrives.
package com.obnovia.scanner;

import android.content.Context;

public final class XcBarcodeScanner {
    private static ScannerResult listener;

    private XcBarcodeScanner() {
    }

    public static void init(Context context, ScannerResult result) {
        listener = result;
    }

    public static void deInit(Context context) {
        listener = null;
    }
}
