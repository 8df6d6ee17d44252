/*
 * Appends each uploaded picture from the flow to the shared screenNetPics list and logs its path
 * and sort value.
 */
package com.talvatia.pay.saas.activity

import android.util.Log

import com.talvatia.pay.saas.model.ShopAdvertPicModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.FlowCollector

class SecondScreenSettingActivityUploadedPicCollector(private val screenNetPics: AtomicReference<MutableList<ShopAdvertPicModel>?>) :
    FlowCollector<ShopAdvertPicModel> {
    override suspend fun emit(value: ShopAdvertPicModel) {
        // The reference must already hold a list, because this only appends to it and never
        // creates it.
        screenNetPics.get()!!.add(value)
        Log.i(
            "kxyu_e", "   collect  :  " + value.advertPicture
                    + "   tmSort :  " + value.tmSort
        )
    }
}
