/*
 * Holds two ints and a zzod field, with static default instance zzb registered through zzI; the
 * zzb hook serves zzb, new instances, zzpz builders, and zzF schema info.
 */
package com.google.android.libraries.places.internal;

public final class zzqa extends zzago implements zzahx {
  static final zzqa zzb;
  private zzqa() {}

  private int zzd;
  private int zze;
  private zzod zzf;

  static {
    zzb = new zzqa();
    zzI(zzqa.class, zzb);
  }

  // Generated hook: 0 init check, 2 schema info, 3 new instance, 4 new builder, 5 default instance.
  @Override
  protected final Object zzb(int method, Object argument, Object extraArgument) {
    // There is no case 1, so method 2 reaches default and returns null, as do unlisted values.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          ""
         ,
        };
        return zzF(zzb, "", objects);
      case 3:
        return new zzqa();
      case 4:
        return new zzpz(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }
}
