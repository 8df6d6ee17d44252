/*
 * Builder over zzqn.zzb; zzqn's hook creates it with a null zzqj.
 */
package com.google.android.libraries.places.internal;

public final class zzqm extends zzagl implements zzahx {
  private zzqm() {
    super(zzqn.zzb);
  }

  zzqm(zzqj ignored) {
    super(zzqn.zzb);
  }
}
