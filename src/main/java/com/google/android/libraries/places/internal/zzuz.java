/*
 * Defines zzuz, a type holding an int plus references to a zzux and a zzup, with a shared instance
 * passed to zzago.zzI when the class loads. Its dispatcher returns a zzuy for code 5 and a fresh
 * zzuz for code 4. For code 3 it hands zzF a three-entry string array.
 */
package com.google.android.libraries.places.internal;

public final class zzuz extends zzago implements zzahx {
   static final zzuz zzb;
   private int zzd;
   private zzux zze;
   private zzup zzf;

   private zzuz() {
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
                  return new zzuy(null);
               }
            } else {
               return new zzuz();
            }
         } else {
            Object[] objects = new Object[3];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzuz instance = new zzuz();
      zzb = instance;
      zzago.zzI(zzuz.class, instance);
   }
}
