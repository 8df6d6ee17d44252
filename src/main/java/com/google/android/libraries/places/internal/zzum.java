/*
 * Companion of zzup, always constructed around zzup's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzum extends zzagl implements zzahx {
   private zzum() {
      super(zzup.zzb);
   }

   zzum(zzub marker) {
      this();
   }
}
