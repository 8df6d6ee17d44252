/*
 * Passes a card number string, read over NFC, to the listener.
 */
package com.talvatia.pay.saas.listener;

public interface NfcReadCallBack {
    void readNFCCardNo(String cardNo);
}
