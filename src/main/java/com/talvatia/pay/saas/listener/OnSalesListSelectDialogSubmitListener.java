/*
 * Two callbacks, onSubmit and onEmpty, each of which carries its own boolean flag.
 */
package com.talvatia.pay.saas.listener;

public interface OnSalesListSelectDialogSubmitListener {
    public void onSubmit(boolean submit);

    public void onEmpty(boolean empty);
}
