/*
 * Function object given to ScanCodeManager.check to show a warm-tips hint. On the UI thread it
 * clears handleCode, then shows a dialog with the given text and button labels. The optional
 * callback is wrapped in HintDismissCallback, so the dialog is dismissed before that callback
 * runs.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.HintDialog

class ConfirmHintFunction(val activity: BaseActivity) :
    (String, String, String, ((hintDialog: HintDialog, isConfirmClick: Boolean) -> Unit)?) -> Unit {

    override fun invoke(
        hintContent: String, posStr: String, navStr: String,
        function: ((hintDialog: HintDialog, isConfirmClick: Boolean) -> Unit)?
    ) {
        activity.runOnUiThread {
            ScanCodeManager.handleCode = false
            DialogUtil.showHintDialog(
                activity,
                FyRes.getString(R.string.dialog_warm_tips),
                hintContent,
                posStr, navStr,
                HintDismissCallback(function)
            )
        }
    }
}
