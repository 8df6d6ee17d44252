/*
 * Companion of zzur, always constructed around zzur's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzuq extends zzagl implements zzahx {
   private zzuq() {
      super(zzur.zzb);
   }

   zzuq(zzub marker) {
      this();
   }
}
