/*
 * Pairs a goods id with its sort number goodsSn.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class SortProductModel : Serializable {
    var goodsId: Long = 0
    var goodsSn = 0
}
