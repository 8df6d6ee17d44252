/*
 * Defines the widest message type shown here. It holds ints, a boolean and thirteen nested message
 * fields, including zzxe. Its default instance is registered with zzago when the class loads. The
 * zzb method answers runtime requests with that default, a fresh instance, a zzxv builder or a zzF
 * table.
 */
package com.google.android.libraries.places.internal;

public final class zzxy extends zzago implements zzahx {
    static final zzxy zzb = new zzxy();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private boolean zzi;
    private int zzk;
    private zzxe zzl;
    private zzxu zzm;
    private zzwf zzn;
    private zzxo zzo;
    private zzxk zzp;
    private zzxq zzq;
    private zzwi zzr;
    private zzwn zzs;
    private zzyf zzt;
    private zzym zzu;
    private zzww zzv;
    private zzws zzw;
    /**
     * Initialized from zzz() during construction, so each instance gets its own value, including
     * the default instance zzb and every copy made for id 4.
     */
    private zzagt zzj = zzz();

    static {
        zzago.zzI(zzxy.class, zzb);
    }

    private zzxy() {
    }

    // Dispatches the lite runtime's method requests by their one-based id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return zzb;
                    }
                    return new zzxv(null);
                }
                return new zzxy();
            }
            // Twenty-two entries, with zzxw.zza at position 2 and zzxx.zza at position 4.
            Object[] objects = {"", "", zzxw.zza, "", zzxx.zza, "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", ""};
            return zzF(zzb,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
