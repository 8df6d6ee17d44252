/*
 * Loads practice and spec-template data and flattens it into two lists for the lambda: the specs
 * themselves and all of their detail items. Custom practices come first with tmDefinePracticeType
 * true, followed by goods spec templates with it false. Every spec gets specType "03", and each
 * detail's isDefineParctice copies its parent's flag.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.model.ParcticeInfoModel
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel

class SPDataLoadParcticeDataCallback : HttpCallback {
    /**
     * Receives the status, the spec list and the detail list. It is called on every response, with
     * empty lists after a failure or a null parse.
     */
    private var callBack: (HttpStatus<Any>, datas1: List<ShopSpecModel>, datas2: List<ShopSpecItemModel>) -> Unit

    constructor(callBack: (HttpStatus<Any>, datas1: List<ShopSpecModel>, datas2: List<ShopSpecItemModel>) -> Unit) {
        this.callBack = callBack
    }

    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onResponse(status: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        val devDatas = ArrayList<ShopSpecModel>()
        val devDatas2 = ArrayList<ShopSpecItemModel>()
        if (status.success) {
            val data = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ParcticeInfoModel::class.java)
            if (data != null) {
                // For example, two custom practices with 3 and 1 details plus one template with 2
                // details give 3 specs and 6 details, in that order.
                for (d in data.tScteCustomPracticeInfoList) {
                    d.specType = "03"
                    d.tmDefinePracticeType = true
                    devDatas.add(d)
                    for (dd in d.detailList) {
                        dd.isDefineParctice = true
                        devDatas2.add(dd)
                    }
                }

                for (d in data.tScteGoodsSpecTempList) {
                    d.specType = "03"
                    d.tmDefinePracticeType = false
                    devDatas.add(d)
                    for (dd in d.detailList) {
                        dd.isDefineParctice = false
                        devDatas2.add(dd)
                    }
                }
            }
        }
        callBack(status, devDatas, devDatas2)
    }
}
