/*
 * A plain holder for a gas times card, with its names, the user's card id and its charge rules.
 */
package com.talvatia.pay.saas.model.vip;

import java.util.ArrayList;
import java.util.List;

public class GasTimeCardInfoModel {

    public String timesCardId;
    public String cardName;//名称
    public String goodsName;//油品
    public String userCardId;
    /**
     * Starts as an empty list, so it is non-null unless it is reassigned.
     */
    public List<GasRuleModel> chargeRuleList = new ArrayList<>();
}
