/*
 * Defines zzud, a type with two int fields and a shared instance passed to zzago.zzI at class
 * load. Its dispatcher returns a zzuc for code 5 and a new zzud for code 4. For code 3 it hands
 * zzF a three-entry array whose last entry is the zzvl.zza singleton.
 */
package com.google.android.libraries.places.internal;

public final class zzud extends zzago implements zzahx {
   static final zzud zzb;
   private int zzd;
   private int zze;

   private zzud() {
      super();
   }

   // Dispatches by operation index; unknown indexes return null.
   @Override
   protected final Object zzb(int methodId, Object input, Object extra) {
      int index = methodId - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  return index != 5 ? null : zzb;
               } else {
                  return new zzuc(null);
               }
            } else {
               return new zzud();
            }
         } else {
            Object[] objects = new Object[3];
            objects[0] = "";
            objects[1] = "";
            objects[2] = zzvl.zza;
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzud instance = new zzud();
      zzb = instance;
      zzago.zzI(zzud.class, instance);
   }
}
