/*
 * Builder over zzpd.zzb, created by zzpd's hook with a null argument.
 */
package com.google.android.libraries.places.internal;

public final class zzpb extends zzagl implements zzahx {
  private zzpb() {
    super(zzpd.zzb);
  }

  zzpb(zzot ignored) {
    super(zzpd.zzb);
  }
}
