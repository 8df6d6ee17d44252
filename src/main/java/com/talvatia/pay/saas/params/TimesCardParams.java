/*
 * Adds two long fields, c and u, and a list gt of TimesCardParam that starts empty.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class TimesCardParams  extends BaseParams {
    // 字段名即序列化后的参数名
    public long c;
    public long u;
    public List<TimesCardParam> gt = new ArrayList<>();
}
