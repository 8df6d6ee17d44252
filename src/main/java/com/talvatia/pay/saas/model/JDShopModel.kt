/*
 * Plain shop record: ids, merchant code, city, POI data, creation time and couponAuth, all strings
 * except id.
 */
package com.talvatia.pay.saas.model

class JDShopModel {
    /**
     * id : 2
     * createTime : 2019-08-08 18:06:31
     * couponAuth : 0
     */

    var id = 0
    var shopId = ""
    var mchntCd = ""
    var cityName = ""
    var createTime = ""
    var poiId = ""
    var poiName = ""
    var coordinateAddress = ""
    var couponAuth = ""

}
