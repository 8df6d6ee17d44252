/*
 * Gives six MyFullLifecycleObserver callbacks empty default bodies, so an implementing class
 * overrides only the lifecycle events it cares about and the rest do nothing.
 */
package com.talvatia.pay.baselibrary.listener;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * 统一接口管理
 */

public interface MyDefaultLifecycleObserver extends MyFullLifecycleObserver {


    /**
     * Runs nothing unless overridden.
     */
    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {

    }


    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {

    }


    @Override
    default void onPause(@NonNull LifecycleOwner owner) {

    }


    @Override
    default void onResume(@NonNull LifecycleOwner owner) {

    }


    @Override
    default void onStart(@NonNull LifecycleOwner owner) {

    }


    @Override
    default void onStop(@NonNull LifecycleOwner owner) {

    }
}
