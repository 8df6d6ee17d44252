/*
 * Message type with a presence mask zzd, a zzzm field, several ints, a boolean and a long. Its
 * dispatch builds the field table with zzzn.zza, zzabx.zza, zzabw.zza and zzyq.zza. It returns 1
 * for the flag and creates instances or zzabv builders.
 */
package com.google.android.libraries.places.internal;

public final class zzaby extends zzago implements zzahx {
    static final zzaby zzb = new zzaby();
    private int zzd;
    private zzzm zze;
    private int zzf;
    private int zzg;
    private boolean zzh;
    private long zzi;
    private int zzj;
    private int zzk;
    private int zzl;

    static {
        zzago.zzI(zzaby.class, zzb);
    }

    private zzaby() {
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        // Unmatched ids return null and change no state.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", zzzn.zza, "", zzabx.zza, "", "", "", zzabw.zza, "",
                        "", zzyq.zza};
                return zzF(zzb, "", objects);
            case 3:
                return new zzaby();
            case 4:
                return new zzabv(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
