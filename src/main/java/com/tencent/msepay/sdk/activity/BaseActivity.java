/*
 * Base activity that writes a debug line through Logger for each lifecycle callback and for
 * finish, naming the concrete subclass by its simple name, then runs the platform's own handling
 * unchanged.
 */
package com.tencent.msepay.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.msepay.sdk.c.Logger;

public abstract class BaseActivity extends Activity {

    /**
     * Logger prepends MsePay.SDK. to this, so these lines appear under the tag MsePay.SDK.a.
     */
    private static final String TAG = "a";

    @Override
    public void finish() {
        Logger.logDebug(TAG, this.getClass().getSimpleName() + " finish");
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.logDebug(TAG, this.getClass().getSimpleName() + " onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Logger.logDebug(TAG, this.getClass().getSimpleName() + " onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.logDebug(TAG, this.getClass().getSimpleName() + " onNewIntent");
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras; without it a
        // reused activity keeps reading the intent it was first started with.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        Logger.logDebug(TAG, this.getClass().getSimpleName() + " onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.logDebug(TAG, this.getClass().getSimpleName() + " onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Logger.logDebug(TAG, this.getClass().getSimpleName() + " onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.logDebug(TAG, this.getClass().getSimpleName() + " onStop");
        super.onStop();
    }
}
