package com.talvatia.pay.saas.model

/**
 * Wifi 明文信息
 */
data class FyWifiInfo(val ssid:String,val bssid:String)
