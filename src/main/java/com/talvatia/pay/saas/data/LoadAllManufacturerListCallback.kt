/*
 * On success, turns the response payload into a list of ManufacturerModel and gives each model a
 * key/value pair. It then passes the response to the optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.ManufacturerModel

class LoadAllManufacturerListCallback(
    private val onDataListener: OnDataListener<List<ManufacturerModel>>?
) : HttpCallback() {


    override fun onResponse(response: HttpStatus<Any>) {
        if (response.success) {
            val list = ObjectJsonMapper.parseJsonList<ManufacturerModel>(
                response.obj.toString(), ManufacturerListTypeToken()
            )
            for (model in list) {
                // mftName is passed first and id second.
                model.setKeyAndValue( model.mftName, model.id)
            }
            response.obj = list
        }
        // The listener is also called on failure. In that case obj is left as the server sent it,
        // and the cast only relabels the generic type.
        if( onDataListener != null ) {
            @Suppress("UNCHECKED_CAST")
            onDataListener.callBack(response as HttpStatus<List<ManufacturerModel>> )
        }
    }


}
