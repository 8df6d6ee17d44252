/*
 * Menu entry with name, sort position, id and an isAdd flag that can travel as Parcelable or
 * Serializable. The Parcel constructor must read fields in the order writeToParcel writes them
 * (sort, menuId, menuName, isAdd), or values land in the wrong fields.
 */
package com.talvatia.pay.saas.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class DecorationModel() : Parcelable,Serializable{
    var menuName: String = ""
    var sort: Int = 0
    var menuId: Long = 0;
    var isAdd = false;

    constructor(parcel: Parcel) : this() {
        sort = parcel.readInt()
        menuId = parcel.readLong()
        menuName = parcel.readString().toString()
        // isAdd travels as a single byte, 1 or 0; any nonzero byte reads back as true.
        isAdd = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sort)
        dest.writeLong(menuId)
        dest.writeString(menuName)
        dest.writeByte(if (isAdd) 1 else 0)
    }

    /**
     * 0 declares no special objects such as file descriptors in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "menuName : $menuName sort : $sort";
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<DecorationModel> {
        override fun createFromParcel(parcel: Parcel): DecorationModel {
            return DecorationModel(parcel)
        }

        override fun newArray(size: Int): Array<DecorationModel?> {
            return arrayOfNulls(size)
        }
    }

}
