/*
 * One entry of TimesCardParams.gt: a times-card id in i and a count in t, both strings.
 */
package com.talvatia.pay.saas.params.vip;

public class TimesCardParam {
    public TimesCardParam(String timesId, String times) {
        this.i = timesId;
        this.t = times;
    }

    public String t;//次数
    public String i;//计次卡ID
}
