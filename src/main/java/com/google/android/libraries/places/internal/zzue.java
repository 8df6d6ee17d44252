/*
 * Companion of zzuh, always constructed around zzuh's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzue extends zzagl implements zzahx {
   private zzue() {
      super(zzuh.zzb);
   }

   zzue(zzub marker) {
      this();
   }
}
