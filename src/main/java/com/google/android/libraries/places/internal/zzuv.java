/*
 * Companion of zzuw, always constructed around zzuw's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzuv extends zzagl implements zzahx {
   private zzuv() {
      super(zzuw.zzb);
   }

   zzuv(zzub marker) {
      this();
   }
}
