// Stand-in for Apache Cordova (not served): what a plugin may ask of its host.
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
