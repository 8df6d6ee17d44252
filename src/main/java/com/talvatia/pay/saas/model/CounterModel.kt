/*
 * Immutable counter record extending BaseModel; equality and copy come from constructor
 * properties.
 */
package com.talvatia.pay.saas.model

data class CounterModel(
    val counterId:Int,//int收银台编号
    val counterName:String,
    val mchntCd:String, //商户号
    val reserve1:String,
    val reserve2:String,
    val updUser:String

):BaseModel()
