/*
 * Serializable banner entry holding image and link URLs; its predicates test bannerType against
 * three fixed literals, so an empty or unknown type matches none of them.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class BannerModel : Serializable{

    var imgUrl : String = ""
    var linkUrl : String = ""
    var bannerType : String = ""

    fun isDgt() = "dgt" == bannerType

    fun isSyj() = "syj" == bannerType

    fun isDefault() = "default" == bannerType

}
