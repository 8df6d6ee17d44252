/*
 * Pairs an id with a times value, both strings, in fields i and t.
 */
package com.talvatia.pay.saas.params;

public class TimesCardParam {
    // 字段名即序列化后的参数名
    public String i;
    public String t;
    public TimesCardParam(String id, String times) {
        this.i = id;
        this.t = times;
    }
}
