package com.ixdevo.android.deeplink.sdk

/**
 * <p>
 * Type 定义参考
 * <main>
 * PosTradeCardCancel, PosTradeCardConsume, PosTradeCardRefund, PosTradeCardReversal,
 * PosTradeOrderDetailQuery, PosTradeOrderQuery, PosTradeQrcode,
 * PosTradeQueryPayType, PosTradeScan, PosTradeScanRefund, PosTradeSettlement
 * </main>
 * <main/>
 * Type的其他内容 :挂载 {@link android.content.ContentProvider}的schema
 */
interface ActionType {
    /**
     * Values are shared by name with the POS app, so renaming one breaks older callers. Each
     * Req.type returns one of these strings.
     */
    companion object {
        //pos 内容提供者
        const val COMMON_PROVIDER: String = "content://com.ixdevo.android.sgpos.provider/"

        //聚合码收款
        const val POS_TRADE_QRCODE: String = "pos_trade_qrcode"

        //聚合码交易信息查询
        const val POS_TRADE_ORDER_QUERY: String = "pos_trade_order_query"

        //聚合码交易信息详单查询
        const val POS_TRADE_ORDER_DETAIL_QUERY: String = "pos_trade_order_detail_query"

        //聚合码退款
        @Deprecated("use POS_TRADE_CARD_REVERSAL")
        const val POS_TRADE_CARD_REFUND: String = "pos_trade_card_refund"

        //扫码付款（B扫C）
        const val POS_TRADE_SCAN: String = "pos_trade_scan"

        //扫码付款的退款 （请求参数同POS_TRADE_CARD_REFUND)
        @Deprecated("use POS_TRADE_CARD_REVERSAL")
        const val POS_TRADE_SCAN_REFUND: String = "pos_trade_scan_refund"

        //查询支持的支付渠道
        const val POS_TRADE_QUERY_PAY_TYPE: String = "pos_trade_query_pay_type"

        //银行卡消费，向下兼容请不要改动含义
        const val POS_TRADE_CARD_CONSUME: String = "pos_trade_card_consume"

        //银行卡的撤销/冲正，向下兼容请不要改动含义和字段
        @Deprecated("use POS_TRADE_CARD_REVERSAL")
        const val POS_TRADE_CARD_CANCEL: String = "pos_trade_card_cancel"

        //冲正
        const val POS_TRADE_CARD_REVERSAL: String = "pos_trade_card_reversal"

        //结算
        const val POS_TRADE_SETTLEMENT: String = "pos_trade_settlement"
    }
}
