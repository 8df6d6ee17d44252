/*
 * Lists the key names for request fields. Each constant's value is spelled exactly like its own
 * name, so a field is looked up by its declared spelling.
 */
package com.ixdevo.android.deeplink.sdk.action

/**
 *
 *
 * 动态化协议定义，业务数据不再
 *
 * @see .PosAction
 */
object PosActionFieldName {
    const val action: String = "action"
    const val numberOfCopiesToPrint: String = "numberOfCopiesToPrint"
    const val orderId: String = "orderId"
    const val refundId: String = "refundId"
    const val amount: String = "amount"
    const val refundAmount: String = "refundAmount"
    const val originalVoucherNo: String = "originalVoucherNo"
    const val originalTradeDate: String = "originalTradeDate"
    const val originalRefNo: String = "originalRefNo"
    const val tradeType: String = "tradeType"

    const val bizSettlementFlowId: String = "bizSettlementFlowId"
    /**
     * These differ from orderId and refundId only by the biz prefix, so they are separate keys.
     */
    const val bizOrderId: String = "bizOrderId"//组装特征
    const val bizRefundId: String = "bizRefundId"//组装特征
}
