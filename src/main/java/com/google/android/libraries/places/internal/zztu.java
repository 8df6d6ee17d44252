/*
 * Companion of zztw, always constructed around zztw's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zztu extends zzagl implements zzahx {
   private zztu() {
      super(zztw.zzb);
   }

   zztu(zzrv marker) {
      this();
   }
}
