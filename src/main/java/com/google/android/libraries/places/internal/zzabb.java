/*
 * Defines a message type whose fields share one int presence mask, zzd, with one bit per field.
 * Each static access method stores a value and sets that field's bit. zzb answers generic
 * operations by method id: the cached flag, a field table built from the shared default zzb, a new
 * instance, a zzaaw builder, or the default itself. The static block registers the default with
 * zzago, and zza obtains a builder from that default through zzw.
 */
package com.google.android.libraries.places.internal;

public final class zzabb extends zzago implements zzahx {
    static final zzabb zzb = new zzabb();
    private zzadp zzA;
    private boolean zzB;
    zzzu zzD;
    boolean zzE;
    private int zzG;
    int zzJ;
    int zzd;
    private int zze;
    zzod zzg;
    private zzrd zzh;
    private int zzi;
    private float zzj;
    zzacn zzl;
    private zzzx zzn;
    private zzaae zzo;
    zzacf zzp;
    zzabp zzq;
    private zzaby zzr;
    private zzabu zzs;
    private zzack zzt;
    zzaaq zzu;
    private zzabd zzv;
    private zzaca zzw;
    private zzaat zzx;
    private zzaah zzy;
    private zzzk zzz;
    /**
     * Cached flag returned for method id 1. It starts at 2, and the default branch of zzb
     * overwrites it with 0 or 1.
     */
    private byte zzL = 2;
    /**
     * Starts at 1, not 0, so a message whose bit 2 is unset still reads 1 here.
     */
    int zzf = 1;
    /**
     * The two zzagw lists start as the value zzB returns, so they are not null on a new message.
     */
    private zzagw zzk = zzB();
    private zzagw zzm = zzB();
    private String zzC = "";
    String zzF = "";
    String zzH = "";
    private String zzI = "";
    String zzK = "";

    static {
        zzago.zzI(zzabb.class, zzb);
    }

    private zzabb() {
    }

    public static zzaaw zza() {
        return (zzaaw) zzb.zzw();
    }

    /**
     * Each object and string setter that calls getClass throws NullPointerException on null before
     * anything is stored, so the field and its bit stay unchanged. Here bit 0x40 marks zzl.
     */
    static void access$5700(zzabb message, zzacn value) {
        value.getClass();
        message.zzl = value;
        message.zzd |= 0x40;
    }

    static void access$6000(zzabb message, zzacf value) {
        value.getClass();
        message.zzp = value;
        message.zzd |= 0x200;
    }

    static void access$6100(zzabb message, zzabp value) {
        value.getClass();
        message.zzq = value;
        message.zzd |= 0x400;
    }

    static void access$6400(zzabb message, zzod value) {
        value.getClass();
        message.zzg = value;
        message.zzd |= 4;
    }

    static void access$6500(zzabb message, zzaaq value) {
        value.getClass();
        message.zzu = value;
        message.zzd |= 0x4000;
    }

    static void access$6600(zzabb message, zzzu value) {
        value.getClass();
        message.zzD = value;
        message.zzd |= 0x800000;
    }

    static void access$6800(zzabb message, String value) {
        value.getClass();
        message.zzd |= 0x2000000;
        message.zzF = value;
    }

    static void access$7100(zzabb message, String value) {
        value.getClass();
        message.zzd |= 0x40000000;
        message.zzK = value;
    }

    // Handles the message operation selected by the method id.
    @Override
    protected final Object zzb(int method, Object input, Object extra) {
        // Ids are shifted down by one: id 1 returns zzL, 3 the field table, 4 a new message, 5 a
        // new builder, 6 the shared default. Any other id, such as 2, goes to the default branch.
        switch (method - 1) {
            case 0:
                return zzL;
            case 2:
                Object[] objects = {"", "", zzaay.zza, "", "", "", zzadt.class, "", "", zzzx.class, "",
                        "", "", zzaax.zza, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", "", zzaaz.zza, "", "",
                        "", zzaba.zza, ""};
                return zzF(zzb, "", objects);
            case 3:
                return new zzabb();
            case 4:
                return new zzaaw(null);
            case 5:
                return zzb;
            default:
                // A null input stores 0, and any other input stores 1. The method then returns
                // null.
                zzL = input == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    /**
     * The setters from here on make no getClass call. The bit is ORed into zzd beside the value.
     */
    static void access$7300(zzabb message, boolean value) {
        message.zzd |= 0x1000000;
        message.zzE = value;
    }

    static void access$7500(zzabb message, String value) {
        message.zzd |= 0x8000000;
        message.zzH = value;
    }

    static void access$7600(zzabb message, int value) {
        message.zzf = value;
        message.zzd |= 2;
    }

    static void access$7700(zzabb message, int value) {
        // Stores one less than the argument: passing 3 leaves zzJ at 2 and sets bit 0x20000000.
        message.zzJ = value - 1;
        message.zzd |= 0x20000000;
    }
}
