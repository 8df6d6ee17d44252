/*
 * Defines a message that holds other messages from this package, among them zztb, zzsp, zzsl, zzsr
 * and zzst, plus two ints and two zzagw lists. Message references start null, and the lists come
 * from zzB() for each new instance. Code 5 returns a zztc and code 6 returns the shared zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzte extends zzago implements zzahx {
    static final zzte zzb = new zzte();
    private int zzd;
    private zztb zze;
    private zzsn zzg;
    private zzsn zzh;
    private zzpl zzi;
    private int zzj;
    private zzsp zzk;
    private zzsl zzl;
    private zzsi zzm;
    private zzsr zzn;
    private zzsg zzp;
    private zzst zzq;
    private zzrx zzr;
    private zztw zzs;
    private zzty zzt;
    private zzagw zzf = zzB();
    private zzagw zzo = zzB();

    static {
        zzago.zzI(zzte.class, zzb);
    }

    private zzte() {
    }

    // Generated-message operations: initialization state, message info, new instance, new builder, default instance.
    @Override
    protected final Object zzb(int method, Object first, Object second) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The array has twenty entries: zztg.class is fourth, zztd.zza ninth and
                // zzsx.class fifteenth, and zzF receives them with zzb.
                Object[] objects = {"", "", "", zztg.class, "", "", "", "", zztd.zza, "", "", "",
                        "", "", zzsx.class, "", "", "", "", ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzte();
            case 4:
                return new zztc(null);
            case 5:
                return zzb;
        }
    }
}
