/*
 * Contract shared by config rows: refresh, export values, validate, mark checked.
 */
package com.talvatia.pay.saas.views.configSet

interface ItemAction {
    fun updateUi()
    fun getKeyValue():Map<String,Any> //如需显示以该值为key
    fun check():Boolean
    fun setTrue(trueStr:String)//勾选按钮
}
