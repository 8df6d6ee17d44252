/*
 * Holds two ints, two longs and three Strings that start empty, with static default instance zzb
 * registered through zzI; the zzb hook serves zzb, new instances, zzqf builders, and zzF schema
 * info built from seven strings, and zzqi names zzqg.class in its own list.
 */
package com.google.android.libraries.places.internal;

public final class zzqg extends zzago implements zzahx {
  static final zzqg zzb;


  private zzqg() {}

  private int zzd;
  private long zzg;
  private long zzh;
  private int zzi;
  private String zze = "";
  private String zzf = "";
  private String zzj = "";


  static {
    zzb = new zzqg();
    zzI(zzqg.class, zzb);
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
          "",
          "",
         "",
         "",
         ""
         ,
        };
        return zzF(zzb, "", objects);
      case 3:
        return new zzqg();
      case 4:
        // Null fills the ignored zzpv parameter.
        return new zzqf(null);
      case 5:
        return zzb;

      default:
        return null;
    }
    return null;

  }
}
