/*
 * Empty model type that extends BaseModel and adds no fields or methods.
 */
package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.BaseModel;

public class MchntRechargeRule extends BaseModel
{
}
