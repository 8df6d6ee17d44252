/*
 * Builder for zzabi. Each setter calls zzu, writes through a zzabi access method to the message in
 * zza, and returns this for chaining.
 */
package com.google.android.libraries.places.internal;

public final class zzabh extends zzagl implements zzahx {
    private zzabh() {
        super(zzabi.zzb);
    }

    public final zzabh zza(int value) {
        zzu();
        zzabi.access$6100((zzabi) zza, value);
        return this;
    }

    public final zzabh zzb(zzach value) {
        zzu();
        zzabi.access$5700((zzabi) zza, value);
        return this;
    }

    zzabh(zzyp marker) {
        super(zzabi.zzb);
    }
}
