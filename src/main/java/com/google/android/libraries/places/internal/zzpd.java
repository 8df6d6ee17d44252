/*
 * Holds two ints and a String that starts empty, with static default instance zzb registered
 * through zzI at class load; the zzb hook serves zzb, new instances, zzpb builders, and zzF schema
 * info whose object list carries zzpc.zza.
 */
package com.google.android.libraries.places.internal;

public final class zzpd extends zzago implements zzahx {
  static final zzpd zzb;


  private zzpd() {}

  private int zzd;
  private int zze;
  private String zzf = "";


  static {
    // Assigned before zzI runs so the instance it registers is already built.
    zzb = new zzpd();
    zzI(zzpd.class, zzb);
  }

  // Generated hook: 0 init check, 2 schema info, 3 new instance, 4 new builder, 5 default instance.
  @Override
  protected final Object zzb(int method, Object argument, Object extraArgument) {

    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:

        break;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          zzpc.zza,
          ""
         ,
        };
        return zzF(zzb, "", objects);
      case 3:
        return new zzpd();
      case 4:
        return new zzpb(null);
      case 5:
        return zzb;

      default:
        return null;
    }
    return null;

  }
}
