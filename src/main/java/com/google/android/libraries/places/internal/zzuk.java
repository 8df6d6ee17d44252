/*
 * Companion of zzul, always constructed around zzul's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzuk extends zzagl implements zzahx {
   private zzuk() {
      super(zzul.zzb);
   }

   zzuk(zzub marker) {
      this();
   }
}
