/*
 * Two no-argument callbacks, onSubmit and onEmpty, for the implementer to handle.
 */
package com.talvatia.pay.saas.listener;

public interface OnSpecSelectDialogSubmitListener {
    public void onSubmit();

    public void onEmpty();
}
