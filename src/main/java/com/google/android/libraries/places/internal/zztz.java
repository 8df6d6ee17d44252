/*
 * Companion of zzua, always constructed around zzua's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zztz extends zzagl implements zzahx {
   private zztz() {
      super(zzua.zzb);
   }

   zztz(zzrv marker) {
      this();
   }
}
