/*
 * Holds three ints, a nested zzqn and a zzagw field, with static default instance zzb registered
 * through zzI; the zzb hook serves zzb, new instances, zzqo builders, and zzF schema info.
 */
package com.google.android.libraries.places.internal;

public final class zzqr extends zzago implements zzahx {
  static final zzqr zzb;


  private zzqr() {}

  private int zzd;
  private zzqn zze;
  private int zzg;
  private int zzh;
  private zzagw zzf = zzB();


  static {
    zzb = new zzqr();
    zzI(zzqr.class, zzb);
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
        // Besides strings, the list carries zzql.class, then zzqq.zza, then zzqp.zza, in that
        // order.
        Object[] objects = new Object[] {
          "",
          "",
          "",
          zzql.class,
         "",
         zzqq.zza,
         "",
         zzqp.zza
         ,
        };
        return zzF(zzb, "", objects);
      case 3:
        return new zzqr();
      case 4:
        return new zzqo(null);
      case 5:
        return zzb;

      default:
        return null;
    }
    return null;

  }
}
