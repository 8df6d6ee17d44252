/*
 * Payment credential and device IP and MAC fields, on top of the attach map inherited from
 * BaseParams.
 */
package com.talvatia.pay.saas.params;

public class K12Params extends BaseParams {

    public String payCredential;
    public String deviceInfoIp;
    public String deviceInfoMac;
}
