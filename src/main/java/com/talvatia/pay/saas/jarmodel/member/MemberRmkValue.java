/*
 * Plain model for one remark entry, plus a helper that classifies the entry by its rmkValue.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

public class MemberRmkValue extends BaseModel
{
    public String rmkName;
    public String rmkAddValue;
    public String rmkValue;
    public String userSetRmkValue;

    /**
     * This is true only when rmkValue is exactly the string "4". A null value gives false, because
     * equals is called on the literal.
     */
    public boolean isRemarkField() {
        return "4".equals(rmkValue);
    }
}
