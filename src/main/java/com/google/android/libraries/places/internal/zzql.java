/*
 * Holds two ints, a boolean, a long and a zzod field, with static default instance zzb registered
 * through zzI; the zzb hook serves zzb, new instances, zzqk builders, and zzF schema info, and
 * zzqr names zzql.class in its list.
 */
package com.google.android.libraries.places.internal;

public final class zzql extends zzago implements zzahx {
  static final zzql zzb;


  private zzql() {}

  private int zzd;
  private boolean zze;
  private long zzf;
  /**
   * No initializer, so this stays null until set.
   */
  private zzod zzg;
  private int zzh;


  static {
    zzb = new zzql();
    zzI(zzql.class, zzb);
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
         ""
         ,
        };
        return zzF(zzb, "", objects);
      case 3:
        return new zzql();
      case 4:
        return new zzqk(null);
      case 5:
        return zzb;

      default:
        return null;
    }
    return null;

  }
}
