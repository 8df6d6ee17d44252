/*
 * Message type with presence mask zzd, an int zzg, a zzach zzh, a private int zzf and a zzagw list
 * zze. zza hands out a zzabh builder from the default zzb. The builder writes zzg and zzh through
 * the access methods.
 */
package com.google.android.libraries.places.internal;

public final class zzabi extends zzago implements zzahx {
    static final zzabi zzb = new zzabi();
    int zzd;
    private int zzf;
    int zzg;
    zzach zzh;
    private zzagw zze = zzago.zzB();

    static {
        zzago.zzI(zzabi.class, zzb);
    }

    private zzabi() {
    }

    public static zzabh zza() {
        return (zzabh) zzb.zzw();
    }

    /**
     * getClass throws on null before zzh or bit 4 changes.
     */
    static void access$5700(zzabi message, zzach value) {
        value.getClass();
        message.zzh = value;
        message.zzd |= 4;
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        // Id 1 returns 1, 3 the field table using zzze.zza, 4 a new message, 5 a zzabh builder, 6
        // the default. Others return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", zzze.zza, "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzabi();
            case 4:
                return new zzabh(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    /**
     * Sets bit 2 and stores the int unchanged.
     */
    static void access$6100(zzabi message, int value) {
        message.zzd |= 2;
        message.zzg = value;
    }
}
