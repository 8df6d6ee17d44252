/*
 * Abstract pay-type base adding a common-pay flag, an optional discount list, display content and
 * a click flag that defaults to true.
 */
package com.talvatia.pay.saas.model.oldModels

import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.model.BaseModel

abstract  class OldPaytypeModel : BaseModel(){

    open var isCommondPay: Boolean = false //是否是常用的支付
    open var tmPaydiscountList: List<DiscountItemModel>? = null

    open var content: String = ""

    open var isClickEnable: Boolean = true;  //默认可以点击

}
