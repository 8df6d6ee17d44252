/*
 * Receives barcode scan broadcasts for three scanner actions and hands the scanned text to the
 * listener given at construction. newIntentFilter builds the filter for those same three actions,
 * and the caller registers that filter with this receiver. onReceive then reads the extra key that
 * matches the action that arrived.
 */
package com.talvatia.pay.saas.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.talvatia.pay.saas.listener.OnScannerListener

/**
 * Description:
 * 扫码枪
 */
class RedScanReceiver(private var scannerListener: OnScannerListener) : BroadcastReceiver() {

    /**
     * Each action reads its own extra key. getStringExtra gives null when that key is absent, and
     * the value is passed to the listener unchanged. Any other action is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            SCANNER_SUNMI_ACTION -> {
                val stringExtra = intent.getStringExtra(SCANNER_SUNMI_KEY)
                scannerListener.onScannerResult(stringExtra)
            }
            SCANNER_SHANGRUI_ACTION -> {
                val stringExtra = intent.getStringExtra(SCANNER_SHANGRUI_KEY)
                scannerListener.onScannerResult(stringExtra)
            }
            SCANNER_PDA_ACTION -> {
                val stringExtra = intent.getStringExtra(SCANNER_PDA_KEY)
                scannerListener.onScannerResult(stringExtra)
            }
        }
    }

    companion object {
        /**
         * 扫码枪
         */
        @JvmStatic
        fun newIntentFilter(): IntentFilter {
            return IntentFilter().apply {
                addAction(SCANNER_SUNMI_ACTION)
                addAction(SCANNER_PDA_ACTION)
                addAction(SCANNER_SHANGRUI_ACTION)
            }
        }

        /**
         * Each action pairs with the key constant of the same vendor name below, for example
         * SCANNER_PDA_ACTION with SCANNER_PDA_KEY.
         */
        const val SCANNER_SUNMI_ACTION = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED"
        const val SCANNER_PDA_ACTION = "android.intent.ACTION_DECODE_DATA"
        const val SCANNER_SHANGRUI_ACTION = "android.scanner.scan"
        const val SCANNER_SUNMI_KEY = "data"
        const val SCANNER_PDA_KEY = "barcode_string"
        const val SCANNER_SHANGRUI_KEY = "result"
    }


}
