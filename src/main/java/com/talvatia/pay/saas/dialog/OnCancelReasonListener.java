package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;

/**
 * The reason chosen or typed in a reason dialog, with the dialog so the caller can close it when
 * its own work allows.
 */
public interface OnCancelReasonListener {
    void onDialogClick(String reason, DialogInterface dialog);
}
