/*
 * Defines zzty, a small type with two ints and a float, and a shared instance that is passed to
 * zzago.zzI when the class loads. Its dispatcher maps code 3 to a four-entry array handed to zzF,
 * code 4 to a new zzty, code 5 to a zztx and code 6 to the shared instance.
 */
package com.google.android.libraries.places.internal;

public final class zzty extends zzago implements zzahx {
   static final zzty zzb;
   private int zzd;
   private int zze;
   private float zzf;

   private zzty() {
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
                  return new zztx(null);
               }
            } else {
               return new zzty();
            }
         } else {
            Object[] objects = new Object[4];
            objects[0] = "";
            objects[1] = "";
            objects[2] = zzpu.zza;
            objects[3] = "";
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzty instance = new zzty();
      zzb = instance;
      zzago.zzI(zzty.class, instance);
   }
}
