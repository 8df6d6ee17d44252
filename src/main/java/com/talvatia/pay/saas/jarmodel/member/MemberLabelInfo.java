/*
 * Plain model holding one label entry together with a selection flag.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

public class MemberLabelInfo extends BaseModel
{
    /**
     * New instances start unselected.
     */
    public boolean isCheck=false;
    public String labelValue;           // 标签值
    public String labelName ;        // 标签值名称
    public String labelType;          // 标签类型

}
