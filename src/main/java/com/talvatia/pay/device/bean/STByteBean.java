/*
 * Byte-array payload bean. Both public constructors use type 200, and the private ones pass their
 * type through.
 */
package com.talvatia.pay.device.bean;

public class STByteBean extends STBaseBean<byte[]> {
    public STByteBean() {
        super(200);
    }

    private STByteBean(int type) {
        super(type);
    }

    private STByteBean(int type, byte[] body) {
        super(type, body);
    }

    public STByteBean(byte[] body) {
        super(200, body);
    }
}
