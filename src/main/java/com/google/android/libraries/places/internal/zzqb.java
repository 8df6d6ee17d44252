/*
 * Builder over zzqc.zzb; its package constructor ignores its zzpv argument.
 */
package com.google.android.libraries.places.internal;

public final class zzqb extends zzagl implements zzahx {
  private zzqb() {
    super(zzqc.zzb);
  }

  zzqb(zzpv ignored) {
    super(zzqc.zzb);
  }
}
