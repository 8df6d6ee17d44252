/*
 * Companion of zzvc, always constructed around zzvc's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzvb extends zzagl implements zzahx {
   private zzvb() {
      super(zzvc.zzb);
   }

   zzvb(zzub marker) {
      this();
   }
}
