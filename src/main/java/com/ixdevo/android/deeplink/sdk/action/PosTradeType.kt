package com.ixdevo.android.deeplink.sdk.action

/**
 * 扫码类型
 */
data class PosTradeType(
        /** 二维码的图标   */
        val iconUrl: String,
        /** 条码支付的图标 */
        val logoUrl: String,
        /**   等级 */
        val level: Int,
        /**   顺序 */
        val sort: Int,
        /**  二维码  */
        val qrCodeUrl: String,
        /** 扫码上送的url  */
        val scanUrl: String,
        /**  交易类型编号   */
        val tradeCode: String,
        /**  交易类型名称  */
        val tradeName: String,
        /**    二维码失效时间 */
        val qrExpireTime: Int
)
