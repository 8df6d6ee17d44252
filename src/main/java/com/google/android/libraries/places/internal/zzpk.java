/*
 * Builder over zzpl.zzb; zzpl's hook creates it with a null zzpj.
 */
package com.google.android.libraries.places.internal;

public final class zzpk extends zzagl implements zzahx {
  private zzpk() {
    super(zzpl.zzb);
  }

  zzpk(zzpj ignored) {
    super(zzpl.zzb);
  }
}
