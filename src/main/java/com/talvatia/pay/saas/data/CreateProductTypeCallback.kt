/*
 * Adjusts the response status before forwarding it: one extra code is marked successful, and a
 * non-null body is converted to a Long for the listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class CreateProductTypeCallback(private val listener: OnDataListener<Long>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any?>) {
        // 返回码 100023 也按成功处理
        if(status.code=="100023"){
            status.success=true
        }
        if (status.obj!=null){
            try{
                // A body whose text is "42" becomes 42L, but a Double 42.0 prints as "42.0", fails
                // toLong, is logged and stays unconverted.
                status.obj=status.obj.toString().toLong()
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        if (listener != null) {
            listener.callBack(status as HttpStatus<Long>)
        }
    }
}
