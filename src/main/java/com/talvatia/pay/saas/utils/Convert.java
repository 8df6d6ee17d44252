package com.talvatia.pay.saas.utils;

/**
 * The digest and hex helpers of the http module (MD5EncodeToHex, hexStringToByte, ...) under the
 * app's utils package.
 */
public class Convert extends com.talvatia.pay.http.utils.Convert {
}
