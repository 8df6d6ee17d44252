/*
 * A gas charge rule: an amount to charge plus a bonus amount, with a localized text for that
 * bonus.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class GasRuleModel {

    public int chargeRuleId = 0;
    public long charge;
    public long free = 0;

    public String getFreeTxt(){
        // A bonus of zero or less gives an empty string. Otherwise the text is the localized
        // prefix, then free formatted by formatMoneyFen, then the currency label.
        if(free<=0){
            return "";
        }
        return I18nUtils.getString(R.string.price_free) +StringHelp.formatMoneyFen(free)+ I18nUtils.getString(R.string.yuan);
    }
}
