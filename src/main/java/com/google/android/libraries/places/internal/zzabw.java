/*
 * Singleton zzags implementation, listed in zzaby's field table.
 */
package com.google.android.libraries.places.internal;

final class zzabw implements zzags {
    static final zzags zza = new zzabw();

    private zzabw() {
    }
}
