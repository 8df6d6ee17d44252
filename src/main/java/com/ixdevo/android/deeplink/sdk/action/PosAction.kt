/*
 * Builds dot-separated action strings at compile time from the private TRADE and CARD prefixes,
 * grouped in nested objects. Fixed holds standalone names, two of them under a MANAGER prefix.
 * Feature.Trade nests QrCode, Scan and Card, and each of these has its own ACTION that its Type
 * object extends.
 */
package com.ixdevo.android.deeplink.sdk.action

object PosAction {
    private const val CARD_NAME: String = "CARD"

    private const val TRADE_NAME: String = "TRADE"

    object Fixed {
        const val PRINT: String = "MANAGER.PRINT"
        const val SETTLEMENT: String = "MANAGER.SETTLEMENT"
        const val CANCEL: String = "CANCEL"
        const val ORDER_QUERY: String = "ORDER_QUERY"
        const val ORDER_DETAIL_QUERY: String = "ORDER_DETAIL_QUERY"
        const val AVAILABLE_FEATURES: String = "AVAILABLE_FEATURES"
    }

    object Feature {
        object Trade {
            const val ACTION: String = TRADE_NAME
            /**
             * Built directly from the prefix, so it resolves to TRADE.CODE.REFUND and does not sit
             * under Scan or QrCode.
             */
            const val CODE_REFUND: String = "$TRADE_NAME.CODE.REFUND"

            object QrCode {
                const val ACTION: String = "$TRADE_NAME.QRCODE"
            }

            object Scan {
                const val ACTION: String = "$TRADE_NAME.SCAN"

                object Type {
                    const val RECEIPT_OF_PAYMENT: String =
                        ("$ACTION.RECEIPT_OF_PAYMENT")
                    /**
                     * Here ACTION means Scan.ACTION, so this is TRADE.SCAN.REFUND, not Card's
                     * TRADE.CARD.REFUND.
                     */
                    const val REFUND: String = "$ACTION.REFUND"
                }
            }

            object Card {
                const val ACTION: String = "$TRADE_NAME.$CARD_NAME"

                object Type {
                    /**
                     * Resolves to TRADE.CARD.CONSUME. Changing TRADE_NAME or CARD_NAME changes
                     * every string built from them.
                     */
                    const val CONSUME_ACTION: String = "$ACTION.CONSUME"
                    const val REFUND_ACTION: String = "$ACTION.REFUND"
                    const val REVERSAL_ACTION: String = "$ACTION.REVERSAL"
                    const val CANCEL_ACTION: String = "$ACTION.CANCEL"
                }
            }
        }
    }
}
