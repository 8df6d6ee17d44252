/*
 * Companion of zzty, always constructed around zzty's shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zztx extends zzagl implements zzahx {
   private zztx() {
      super(zzty.zzb);
   }

   zztx(zzrv marker) {
      this();
   }
}
