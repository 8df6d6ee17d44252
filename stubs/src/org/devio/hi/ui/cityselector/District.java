// Stand-in for District of the devio hi-ui city selector library (not served): base of the selector's area entries.
package org.devio.hi.ui.cityselector;

import android.os.Parcelable;

import java.io.Serializable;

public abstract class District implements Parcelable, Serializable {
    @Override
    public int describeContents() {
        return 0;
    }
}
