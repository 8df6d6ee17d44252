/*
 * Companion of zzuj, always constructed around zzuj's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzui extends zzagl implements zzahx {
   private zzui() {
      super(zzuj.zzb);
   }

   zzui(zzub marker) {
      this();
   }
}
