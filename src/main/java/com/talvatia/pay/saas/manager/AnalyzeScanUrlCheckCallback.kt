package com.talvatia.pay.saas.manager

/**
 * The check callback AnalyzeScanUrlLambda hands to ScanCodeManager.check is the one
 * analyzeScanUrlTask uses: show the warning dialog on the UI thread (ConfirmHintFunction).
 */
typealias AnalyzeScanUrlCheckCallback = ConfirmHintFunction
