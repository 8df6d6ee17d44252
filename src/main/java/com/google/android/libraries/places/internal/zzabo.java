/*
 * Singleton zzags implementation. zzabp lists its instance zza in its field table.
 */
package com.google.android.libraries.places.internal;

final class zzabo implements zzags {
    static final zzags zza = new zzabo();

    private zzabo() {
    }
}
