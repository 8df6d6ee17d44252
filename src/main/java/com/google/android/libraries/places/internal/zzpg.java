/*
 * Holds three ints and a zzov field, with static default instance zzb registered through zzI at
 * class load; the zzb hook serves zzb, new instances, zzpe builders, and zzF schema info listing
 * zzpf.zza among its entries.
 */
package com.google.android.libraries.places.internal;

public final class zzpg extends zzago implements zzahx {
  static final zzpg zzb;


  private zzpg() {}

  private int zzd;
  /**
   * No initializer, so this stays null until something sets it.
   */
  private zzov zze;
  private int zzf;
  private int zzg;


  static {
    zzb = new zzpg();
    zzI(zzpg.class, zzb);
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
          zzpf.zza,
          ""
         ,
        };
        return zzF(zzb, "", objects);
      case 3:
        return new zzpg();
      case 4:
        return new zzpe(null);
      case 5:
        return zzb;

      default:
        return null;
    }
    return null;

  }
}
