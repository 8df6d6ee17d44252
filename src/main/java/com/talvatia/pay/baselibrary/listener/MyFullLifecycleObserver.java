package com.talvatia.pay.baselibrary.listener;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer with one method per lifecycle event. It builds on DefaultLifecycleObserver,
 * so a Lifecycle delivers each event to these methods.
 */
public interface MyFullLifecycleObserver extends DefaultLifecycleObserver {

    @Override
    void onCreate(@NonNull LifecycleOwner owner);

    @Override
    void onStart(@NonNull LifecycleOwner owner);

    @Override
    void onResume(@NonNull LifecycleOwner owner);

    @Override
    void onPause(@NonNull LifecycleOwner owner);

    @Override
    void onStop(@NonNull LifecycleOwner owner);

    @Override
    void onDestroy(@NonNull LifecycleOwner owner);
}
