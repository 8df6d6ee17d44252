/*
 * Empty model type that extends BaseModel and adds no members of its own.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

public class MemberCardInfo extends BaseModel
{
}
