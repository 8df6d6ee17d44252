/*
 * Builder over zzpy.zzb; its package constructor takes an ignored zzpv.
 */
package com.google.android.libraries.places.internal;

public final class zzpw extends zzagl implements zzahx {
  private zzpw() {
    super(zzpy.zzb);
  }

  zzpw(zzpv ignored) {
    super(zzpy.zzb);
  }
}
