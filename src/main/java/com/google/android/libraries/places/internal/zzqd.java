/*
 * Builder over zzqe.zzb; its package constructor ignores its zzpv argument.
 */
package com.google.android.libraries.places.internal;

public final class zzqd extends zzagl implements zzahx {
  private zzqd() {
    super(zzqe.zzb);
  }

  zzqd(zzpv ignored) {
    super(zzqe.zzb);
  }
}
