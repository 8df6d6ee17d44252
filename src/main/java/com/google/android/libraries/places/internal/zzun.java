/*
 * Companion of zzuo, always constructed around zzuo's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzun extends zzagl implements zzahx {
   private zzun() {
      super(zzuo.zzb);
   }

   zzun(zzub marker) {
      this();
   }
}
