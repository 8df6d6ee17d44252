/*
 * Describes one shop advert picture; advertType "01" means full screen and is set by setFunScreen,
 * while setBanScreen sets "02".
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class ShopAdvertPicModel : Serializable {
    var sort: Int = 0

    /**
     * Marked transient, so Java serialization skips it.
     */
    @Transient
    var tmSort: Int = 0
    var advertPicture: String = ""// 宣传图片
    var advertType: String = ""// 宣传类型

    fun isFullScreen(): Boolean {
        return "01" == advertType
    }

    fun setFunScreen() {
        advertType = "01"
    }

    fun setBanScreen() {
        advertType = "02"
    }
}
