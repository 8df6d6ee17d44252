/*
 * Defines zzul, a type with four int fields and a shared instance that is created and passed to
 * zzago.zzI when the class loads. Its dispatcher gives a zzuk for code 5, a new zzul for code 4
 * and the shared instance for code 6. For code 3 it passes a four-entry string array to zzF.
 */
package com.google.android.libraries.places.internal;

public final class zzul extends zzago implements zzahx {
   static final zzul zzb;
   private int zzd;
   private int zze;
   private int zzf;
   private int zzg;

   private zzul() {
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
                  return new zzuk(null);
               }
            } else {
               return new zzul();
            }
         } else {
            Object[] objects = new Object[4];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzul instance = new zzul();
      zzb = instance;
      zzago.zzI(zzul.class, instance);
   }
}
