/*
 * Describes one goods item bound to a menu and can be passed as a Parcelable or Java-serialized.
 */
package com.talvatia.pay.saas.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class DetailTempBindGoodModel(var goodsId: Long,
                                   var goodsName: String,
                                   var menuName: String,
                                   var menuId: Long
): Parcelable, Serializable {

    /**
     * tmpNm takes no part in parceling or Java serialization. It is also left out of the generated
     * equals, hashCode, toString and copy.
     */
    @IgnoredOnParcel
    @Transient
    var tmpNm: Int = -1

    /**
     * This overload applies only when the argument's static type is DetailTempBindGoodModel?, and
     * calls through Any use the generated equals. Null returns false, and any other non-matching
     * case falls back to Any.equals, which is reference identity.
     */
    fun equals(model2: DetailTempBindGoodModel?): Boolean{
        model2 ?: return false
        if(model2.goodsId == goodsId && goodsId == goodsId){
            return true
        }
        return super.equals(model2)
    }

    companion object {
        const val MENU_TYPE = -8888L
    }


}
