/*
 * Holds two ints and a zzagw field, with one static default instance zzb registered through zzI at
 * class load; the zzb hook hands out zzb, fresh instances, zzoz builders, or zzF schema info.
 */
package com.google.android.libraries.places.internal;

public final class zzpa extends zzago implements zzahx {
  static final zzpa zzb;
  private int zzd;
  private int zzf;
  private zzagw zze = zzB();

  private zzpa() {}

  static {
    zzb = new zzpa();
    zzI(zzpa.class, zzb);
  }

  // Generated hook: 0 init check, 2 schema info, 3 new instance, 4 new builder, 5 default instance.
  @Override
  protected final Object zzb(int method, Object argument, Object extraArgument) {

    // The case index is method minus one, so method 1 hits case 0; method 2 and any unlisted value
    // end up returning null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:

        break;
      case 2:
        Object[] objects = new Object[] {
          "",
          "",
          zzov.class,
          "",
        };

        return zzF(zzb, "", objects);
      case 3:
        return new zzpa();
      case 4:
        return new zzoz(null);
      case 5:
        return zzb;

      default:
        return null;
    }
    return null;

  }
}
