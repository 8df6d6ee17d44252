/*
 * Holds one member label's name, value, type code and checked state, where type "01" marks a
 * custom label.
 */
package com.talvatia.pay.saas.model.vip;

class VipLabelModel
{
    public String labelName;
    public String labelValue;
    public String labelType;
    public boolean isCheck = false;

    /**
     * 是否为自定义标签
     *
     */
    public boolean isDefineLabel()
    {
        return "01".equals(labelType);
    }
}
