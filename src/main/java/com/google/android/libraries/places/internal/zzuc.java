/*
 * Companion of zzud, always constructed around zzud's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzuc extends zzagl implements zzahx {
   private zzuc() {
      super(zzud.zzb);
   }

   zzuc(zzub marker) {
      this();
   }
}
