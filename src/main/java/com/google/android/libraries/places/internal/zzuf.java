/*
 * Companion of zzug, always constructed around zzug's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzuf extends zzagl implements zzahx {
   private zzuf() {
      super(zzug.zzb);
   }

   zzuf(zzub marker) {
      this();
   }
}
