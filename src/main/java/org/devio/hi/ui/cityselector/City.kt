package org.devio.hi.ui.cityselector

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class City: District(), Parcelable, Serializable{
    var districts:ArrayList<District> = ArrayList()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The whole City, districts and inherited fields included, goes into the parcel.
        out.writeSerializable(this)
    }

    class Creator : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            // Reads back the serialized City with all its data.
            return parcel.readSerializable() as City
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds CREATOR as a static field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()
    }
}
