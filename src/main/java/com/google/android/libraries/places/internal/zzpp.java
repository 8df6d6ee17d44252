/*
 * Builder over zzpr.zzb; zzpr's hook creates it with a null zzpm.
 */
package com.google.android.libraries.places.internal;

public final class zzpp extends zzagl implements zzahx {
  private zzpp() {
    super(zzpr.zzb);
  }

  zzpp(zzpm ignored) {
    super(zzpr.zzb);
  }
}
