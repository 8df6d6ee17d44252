/*
 * Request for deducting uses from times cards, built from two ids and a list of TimesCardParam
 * entries.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.params.BaseParams;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 计次卡扣次使用请求Model
 */
public class TimesCardParams extends BaseParams {
    public long c;//卡ID
    public long u;//会员卡ID
    /**
     * Starts empty, not null.
     */
    public List<TimesCardParam> gt =new ArrayList<>();//扣次列表
}
