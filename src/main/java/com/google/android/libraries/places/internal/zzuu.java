/*
 * Companion of zzux, built around zzux's shared instance, which is zze.
 */
package com.google.android.libraries.places.internal;

public final class zzuu extends zzagl implements zzahx {
   private zzuu() {
      super(zzux.zze);
   }

   zzuu(zzub marker) {
      this();
   }
}
