/*
 * Holds one zzags singleton, zza, placed in zztw's entry array.
 */
package com.google.android.libraries.places.internal;

final class zztv implements zzags {
   static final zzags zza = new zztv();

   private zztv() {
      super();
   }
}
