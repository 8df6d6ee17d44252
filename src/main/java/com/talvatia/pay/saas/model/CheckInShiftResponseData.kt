/*
 * Wraps the shift and Wi-Fi lists. Check-in is allowed only when the current Wi-Fi matches a
 * configured entry.
 */
package com.talvatia.pay.saas.model

data class CheckInShiftResponseData(
    val shifts: List<CheckInShiftData>?,
    val wifis: List<CheckInWifiConfigData>?
) {
    fun isCanCheckIn(wifiInfo: FyWifiInfo): Boolean {
        // Both ssid and bssid must match, ignoring case. A null wifis list gives false.
        val config = wifis?.find { it.ssid.lowercase() == wifiInfo.ssid.lowercase() && it.bssid.lowercase() == wifiInfo.bssid.lowercase() }

        return config != null
    }
}
