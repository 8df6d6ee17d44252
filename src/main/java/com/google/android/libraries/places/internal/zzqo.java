/*
 * Builder over zzqr.zzb; zzqr's hook creates it with a null zzqj.
 */
package com.google.android.libraries.places.internal;

public final class zzqo extends zzagl implements zzahx {
  private zzqo() {
    super(zzqr.zzb);
  }

  zzqo(zzqj ignored) {
    super(zzqr.zzb);
  }
}
