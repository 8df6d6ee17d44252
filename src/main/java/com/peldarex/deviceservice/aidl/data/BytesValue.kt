/*
 * Wraps a nullable byte array as a Parcelable. writeToParcel writes the one array, and both
 * CREATOR and readFromParcel read it back with createByteArray, so the write and read sides must
 * stay matched.
 */
package com.peldarex.deviceservice.aidl.data

import android.os.Parcel
import android.os.Parcelable

class BytesValue : Parcelable {

    var data: ByteArray? = null

    constructor()

    private constructor(`in`: Parcel) {
        data = `in`.createByteArray()
    }

    fun readFromParcel(`in`: Parcel) {
        data = `in`.createByteArray()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null data is written as a null array, and createByteArray then returns null, so null
        // survives the round trip.
        dest.writeByteArray(this.data)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BytesValue> = object : Parcelable.Creator<BytesValue> {
            override fun createFromParcel(source: Parcel): BytesValue {
                return BytesValue(source)
            }

            override fun newArray(size: Int): Array<BytesValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
