/*
 * Bundles bound-goods data: a total bind count, the bound goods in a linked list, and sets of Long
 * ids kept per menu category in a LongSparseArray.
 */
package com.talvatia.pay.saas.model

import android.util.LongSparseArray
import java.util.HashSet
import java.util.LinkedList

class DetailTempBindGoodInfoModel {
    /** 总的绑定次数 */
    var bindCount: Long = 0

    /** 所有绑定的商品信息 */
    var bindGoods: LinkedList<DetailTempBindGoodModel>? = null

    /** 每个菜单分类绑定商品数量 */
    var menuMapGoods: LongSparseArray<HashSet<Long>>? = null

}
