/*
 * Serializable wrapper that holds a shop's list of advertisement pictures.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class ShopAdvertModel : Serializable {
    var advertList: List<ShopAdvertPicModel> = mutableListOf()

}
