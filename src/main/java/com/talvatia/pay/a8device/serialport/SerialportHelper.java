/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.talvatia.pay.a8device.serialport;

public class SerialportHelper {

}
