// Stand-in for the Huawei scan kit (not served): the camera scan view, here a plain FrameLayout
// with no camera. It accepts the lifecycle calls and callbacks; its scan source is SOURCE: each
// time continuous scanning resumes, the next code put there is decoded and handed to the result
// callback, as the camera would hand a code held in front of it. The torch state is only a flag.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

public class RemoteView extends FrameLayout {
    private boolean lightOn;
    private OnResultCallback resultCallback;
    private OnErrorCallback errorCallback;
    private OnLightVisibleCallBack lightVisibleCallback;

    /** The codes in front of the camera, decoded one at each resume of continuous scanning. */
    public static final java.util.Deque<String> SOURCE = new java.util.concurrent.ConcurrentLinkedDeque<>();

    private RemoteView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        resultCallback = null;
        errorCallback = null;
        lightVisibleCallback = null;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnErrorCallback(OnErrorCallback callback) {
        errorCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    public void pauseContinuouslyScan() {
    }

    public void resumeContinuouslyScan() {
        String code = SOURCE.poll();
        if (code != null && resultCallback != null) {
            com.huawei.hms.ml.scan.HmsScan scan = new com.huawei.hms.ml.scan.HmsScan();
            scan.originalValue = code;
            resultCallback.onResult(new com.huawei.hms.ml.scan.HmsScan[] {scan});
        }
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            return this;
        }

        public RemoteView build() {
            if (context == null) {
                throw new IllegalStateException("RemoteView.Builder needs setContext");
            }
            return new RemoteView(context);
        }
    }
}
