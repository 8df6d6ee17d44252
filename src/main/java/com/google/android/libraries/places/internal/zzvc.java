/*
 * Defines zzvc, a type with two ints and a float, and a shared instance passed to zzago.zzI at
 * class load. Its dispatcher returns a zzvb for code 5 and a new zzvc for code 4. For code 3 it
 * gives zzF a four-entry array whose third entry is the zzva.zza singleton.
 */
package com.google.android.libraries.places.internal;

public final class zzvc extends zzago implements zzahx {
   static final zzvc zzb;
   private int zzd;
   private int zze;
   private float zzf;

   private zzvc() {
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
                  return new zzvb(null);
               }
            } else {
               return new zzvc();
            }
         } else {
            Object[] objects = new Object[4];
            objects[0] = "";
            objects[1] = "";
            objects[2] = zzva.zza;
            objects[3] = "";
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzvc instance = new zzvc();
      zzb = instance;
      zzago.zzI(zzvc.class, instance);
   }
}
