/*
 * Callback delivering a typed value together with an int num.
 */
package com.talvatia.pay.saas.data;

public interface SqlDataCallback<T> {

    void callback(T value, int num);

}
