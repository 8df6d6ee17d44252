/*
 * Holds warning category labels looked up through I18nUtils. These are not compile-time constants,
 * so each is computed once, when WarnType is first initialized, and keeps that text afterwards.
 */
package com.talvatia.pay.saas.constants;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

public interface WarnType {
    /**
     * 订单预警
     */
    String ORDER = I18nUtils.getString(R.string.ding_dan_yu_jing);
    /**
     * 订单打印机预警
     */
    String ORDER_TICKET = I18nUtils.getString(R.string.ding_dan_da_yin_yu_jing);
    /**
     * 小票打印机预警
     */
    String TICKET = I18nUtils.getString(R.string.xiao_piao_da_yin_ji_yu_jing);
    /**
     * 标签打印机异常
     */
    String LABEL = I18nUtils.getString(R.string.biao_qian_da_yin_ji_yi_chang);
}
