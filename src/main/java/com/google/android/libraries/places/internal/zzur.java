/*
 * Defines zzur, a type with one int and five boolean fields, plus a shared instance passed to
 * zzago.zzI at class load. Its dispatcher returns a zzuq for code 5 and a fresh zzur for code 4.
 * For code 3 it gives zzF a six-entry array of strings along with the shared instance zzb.
 */
package com.google.android.libraries.places.internal;

public final class zzur extends zzago implements zzahx {
   static final zzur zzb;
   private int zzd;
   private boolean zze;
   private boolean zzf;
   private boolean zzg;
   private boolean zzh;
   private boolean zzi;

   private zzur() {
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
                  return new zzuq(null);
               }
            } else {
               return new zzur();
            }
         } else {
            Object[] objects = new Object[6];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            objects[5] = "";
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzur instance = new zzur();
      zzb = instance;
      zzago.zzI(zzur.class, instance);
   }
}
