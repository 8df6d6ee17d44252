/*
 * Builder over zzpg.zzb, created by zzpg's hook with a null argument.
 */
package com.google.android.libraries.places.internal;

public final class zzpe extends zzagl implements zzahx {
  private zzpe() {
    super(zzpg.zzb);
  }

  zzpe(zzot ignored) {
    super(zzpg.zzb);
  }
}
