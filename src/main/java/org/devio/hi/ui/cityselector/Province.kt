package org.devio.hi.ui.cityselector

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A province entry of the city selector: its cities, plus the city and district picked in it.
 */
class Province : District(), Parcelable, Serializable {
    var cities: ArrayList<City> = ArrayList()
    var selectCity: City? = null
    var selectDistrict: District? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Like City, only one int goes into the parcel; cities and selections are not written.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<Province> {
        override fun createFromParcel(parcel: Parcel): Province {
            parcel.readInt()
            return Province()
        }

        override fun newArray(size: Int): Array<Province?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Province> = Creator()
    }
}
