/*
 * Serializable base whose subclasses each return an integer bean type.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

public abstract class BaseBean  implements Serializable{
    public abstract int getBeanType();
}
