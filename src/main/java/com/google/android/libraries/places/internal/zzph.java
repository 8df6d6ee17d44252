/*
 * Builder over zzpi.zzb, created by zzpi's hook with a null argument.
 */
package com.google.android.libraries.places.internal;

public final class zzph extends zzagl implements zzahx {
  private zzph() {
    super(zzpi.zzb);
  }

  zzph(zzot ignored) {
    super(zzpi.zzb);
  }
}
