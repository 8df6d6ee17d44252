/*
 * Holds one zzags singleton, zza, used in the entry arrays of zzuj, zzuw and zzvc.
 */
package com.google.android.libraries.places.internal;

final class zzva implements zzags {
   static final zzags zza = new zzva();

   private zzva() {
      super();
   }
}
