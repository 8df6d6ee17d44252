// Stand-in for android.support.v4.app.ActivityCompat (Android Support Library, served only from Google's
// Maven repository): the two calls ARouter 1.5.2 (arouter-api, built against the support library and used
// here without Jetifier) makes to start a route's Activity. They hand on to androidx's ActivityCompat, as
// Jetifier's rewrite of arouter-api would.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
