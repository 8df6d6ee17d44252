/*
 * Builder over zzr.zzb; its package constructor takes an ignored zza.
 */
package com.google.android.libraries.places.internal;

public final class zzq extends zzagl implements zzahx {
  private zzq() {
    super(zzr.zzb);
  }

  zzq(zza ignored) {
    super(zzr.zzb);
  }
}
