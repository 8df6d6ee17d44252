// Stand-in for the obnovia (TEKPAL) barcode scanner SDK (not served): receives scanned codes.
package com.obnovia.scanner;

public interface ScannerResult {
    void onResult(String code);
}
