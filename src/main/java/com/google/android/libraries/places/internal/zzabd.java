/*
 * Message type with a presence mask zzd and five private int fields. Its dispatch always reports
 * the flag value 1, builds its field table with zzyx.zza, and creates new instances or zzabc
 * builders. Unmatched ids return null without storing anything.
 */
package com.google.android.libraries.places.internal;

public final class zzabd extends zzago implements zzahx {
    static final zzabd zzb = new zzabd();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;

    static {
        zzago.zzI(zzabd.class, zzb);
    }

    private zzabd() {
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", zzyx.zza};
                return zzF(zzb, "", objects);
            case 3:
                return new zzabd();
            case 4:
                return new zzabc(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
