package com.google.android.libraries.places.internal;

/**
 * Adds strings to zzzz's package-visible list zzf; zzzz.zza supplies this type.
 */
public final class zzzy extends zzagl implements zzahx {
    private zzzy() {
        super(zzzz.zzb);
    }

    public final zzzy zza(String value) {
        zzu();
        zzzz instance = (zzzz) this.zza;
        zzagw protobufList = instance.zzf;
        // When zzc() is false, zzf is replaced by zzago.zzC(protobufList) and re-read before add,
        // so the value lands in the replacement list.
        if (!protobufList.zzc()) {
            instance.zzf = zzago.zzC(protobufList);
        }
        instance.zzf.add(value);
        return this;
    }

    zzzy(zzyp switchMapHolder) {
        super(zzzz.zzb);
    }
}
