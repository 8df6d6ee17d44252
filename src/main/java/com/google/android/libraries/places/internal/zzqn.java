/*
 * Holds four ints, a long and two zzagt fields from the inherited zzz(), with static default
 * instance zzb registered through zzI; the zzb hook serves zzb, new instances, zzqm builders, and
 * zzF schema info, and zzqr holds one as its zze field.
 */
package com.google.android.libraries.places.internal;

public final class zzqn extends zzago implements zzahx {
  static final zzqn zzb;


  private zzqn() {}

  private int zzd;
  private int zzg;
  private int zzh;
  private long zzi;
  private int zzj;
  /**
   * Each zzagt field gets its own zzz() call at construction.
   */
  private zzagt zze = zzz();
  private zzagt zzf = zzz();


  static {
    zzb = new zzqn();
    zzI(zzqn.class, zzb);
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
        return new zzqn();
      case 4:
        return new zzqm(null);
      case 5:
        return zzb;

      default:
        return null;
    }
    return null;

  }
}
