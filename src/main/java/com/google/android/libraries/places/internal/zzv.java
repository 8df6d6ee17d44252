/*
 * Companion of zzw, always constructed around zzw's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzv extends zzagl implements zzahx {
   private zzv() {
      super(zzw.zzb);
   }

   zzv(zza marker) {
      this();
   }
}
