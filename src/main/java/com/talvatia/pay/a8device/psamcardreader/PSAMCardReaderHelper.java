/*
 * Declares an empty helper class with no fields or methods.
 */
package com.talvatia.pay.a8device.psamcardreader;

public class PSAMCardReaderHelper {
}
