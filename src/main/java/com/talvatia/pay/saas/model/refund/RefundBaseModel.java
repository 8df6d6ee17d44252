/*
 * Base for refund list rows that wrap a model. Each subclass reports TYPE_TITLE or TYPE_PRODUCT
 * through getType to mark which kind of row it is.
 */
package com.talvatia.pay.saas.model.refund;

public abstract class RefundBaseModel<T> {

    public final static int TYPE_TITLE = 0;
    public final static int TYPE_PRODUCT = 1;

    protected T model;

    public RefundBaseModel(T model) {
        this.model = model;
    }

    public abstract int getType();


    public T getModel() {
        return model;
    }
}
