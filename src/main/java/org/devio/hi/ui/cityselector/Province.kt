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
        // Like City, the whole Province, cities and selections included, goes into the parcel.
        out.writeSerializable(this)
    }

    class Creator : Parcelable.Creator<Province> {
        override fun createFromParcel(parcel: Parcel): Province {
            return parcel.readSerializable() as Province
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
