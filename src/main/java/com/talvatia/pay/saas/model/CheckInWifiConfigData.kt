/*
 * Holds one Wi-Fi network, by id, SSID and BSSID, for check-in configuration.
 */
package com.talvatia.pay.saas.model

data class CheckInWifiConfigData(val wifiId: Long,
                                 val ssid: String,
                                 val bssid: String)
