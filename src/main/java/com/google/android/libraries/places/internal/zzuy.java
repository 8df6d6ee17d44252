/*
 * Companion of zzuz, always constructed around zzuz's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzuy extends zzagl implements zzahx {
   private zzuy() {
      super(zzuz.zzb);
   }

   zzuy(zzub marker) {
      this();
   }
}
