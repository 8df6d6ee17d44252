/*
 * Defines the largest message here, with sixteen single-valued fields and eight zzagw list fields.
 * The single values are longs and ints plus a zzse and two zzua references, all starting at 0 or
 * null. Code 5 returns a zzta and code 6 returns the shared zzb.
 */
package com.google.android.libraries.places.internal;

public final class zztb extends zzago implements zzahx {
    static final zztb zzb = new zztb();
    private int zzd;
    private long zze;
    private long zzh;
    private long zzi;
    private long zzj;
    private int zzk;
    private int zzl;
    private long zzm;
    private long zzn;
    private int zzo;
    private int zzp;
    private long zzq;
    private zzse zzr;
    private long zzs;
    private zzua zzv;
    private zzua zzw;
    /**
     * Each list field is assigned from zzB() as every new zztb is built, rather than being left
     * null like zzr, zzv and zzw.
     */
    private zzagw zzf = zzB();
    private zzagw zzg = zzB();
    private zzagw zzt = zzB();
    private zzagw zzu = zzB();
    private zzagw zzx = zzB();
    private zzagw zzy = zzB();
    private zzagw zzz = zzB();
    private zzagw zzA = zzB();

    static {
        zzago.zzI(zztb.class, zzb);
    }

    private zztb() {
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
                // The array has thirty-two entries, eight of them class references: zzti, zztk,
                // zztt twice, zzsz twice, zzto and zztr.
                Object[] objects = {"", "", "", zzti.class, "", zztk.class, "", "", "", "", "", "",
                        "", "", "", "", "", "", "", zztt.class, "", zztt.class, "", "", "",
                        zzsz.class, "", zzsz.class, "", zzto.class, "", zztr.class};
                return zzF(zzb, "", objects);
            case 3:
                return new zztb();
            case 4:
                return new zzta(null);
            case 5:
                return zzb;
        }
    }
}
