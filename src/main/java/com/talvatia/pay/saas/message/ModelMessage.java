/*
 * Wraps one typed model object together with a message code.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

public class ModelMessage<T> extends BaseMessage{
    public T model;
    public ModelMessage(int what, T model){
        super(what);
        this.model = model;
    }
    /**
     * Leaves what as BaseMessage's no-arg constructor sets it; subclasses assign their own code.
     */
    public ModelMessage(T model){
        this.model = model;
    }
}
