package org.devio.hi.ui.cityselector

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class City: District(), Parcelable, Serializable{
    var districts:ArrayList<District> = ArrayList()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only one int goes into the parcel; districts and inherited fields are not written.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            // Reads back that single int, so the rebuilt City always has empty districts.
            parcel.readInt()
            return City()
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
