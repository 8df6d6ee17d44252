/*
 * Message type whose mask zzd uses bit 2 for zzf, 4 for zzg and 8 for zzh, with a private zzzz
 * field zze. zza returns a zzabn builder from the default zzb, and the builder sets fields through
 * the access methods.
 */
package com.google.android.libraries.places.internal;

public final class zzabp extends zzago implements zzahx {
    static final zzabp zzb = new zzabp();
    int zzd;
    private zzzz zze;
    int zzf;
    int zzg;
    zzach zzh;

    static {
        zzago.zzI(zzabp.class, zzb);
    }

    private zzabp() {
    }

    public static zzabn zza() {
        return (zzabn) zzb.zzw();
    }

    /**
     * getClass throws on null, so zzh and bit 8 are left unchanged.
     */
    static void access$5700(zzabp message, zzach value) {
        value.getClass();
        message.zzh = value;
        message.zzd |= 8;
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", zzabo.zza, "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzabp();
            case 4:
                return new zzabn(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    static void access$6100(zzabp message, int value) {
        message.zzd |= 4;
        message.zzg = value;
    }

    /**
     * Stores value minus one, so zzc(3) leaves zzf at 2. It also sets bit 2.
     */
    static void access$6400(zzabp message, int value) {
        message.zzf = value - 1;
        message.zzd |= 2;
    }
}
