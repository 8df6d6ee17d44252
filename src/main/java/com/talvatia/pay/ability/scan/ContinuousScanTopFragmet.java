package com.talvatia.pay.ability.scan;

/**
 * The continuous-scan top bar under the name the stock scan screens use; it is ContScanTopFragmet.
 */
public class ContinuousScanTopFragmet extends ContScanTopFragmet {
}
