/*
 * Builder over zzql.zzb; zzql's hook creates it with a null zzqj.
 */
package com.google.android.libraries.places.internal;

public final class zzqk extends zzagl implements zzahx {
  private zzqk() {
    super(zzql.zzb);
  }

  zzqk(zzqj ignored) {
    super(zzql.zzb);
  }
}
