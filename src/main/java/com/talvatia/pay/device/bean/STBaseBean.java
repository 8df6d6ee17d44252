package com.talvatia.pay.device.bean;

import java.io.Serializable;

/**
 * Packet sent to a socket peer: a SocketType code and a body of type T.
 */
public class STBaseBean<T> implements Serializable {

    private int type;
    private T t;

    public STBaseBean(int type) {
        this.type = type;
    }

    public STBaseBean(int type, T t) {
        this.type = type;
        this.t = t;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "STBaseBean{" +
                "type=" + type +
                ", t=" + t +
                '}';
    }
}
