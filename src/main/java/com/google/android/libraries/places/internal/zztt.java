/*
 * Defines zztt, a type with six private numeric fields and one shared instance that is created at
 * class load and passed to zzago.zzI. Its dispatcher answers integer codes: code 1 gives the byte
 * 1, code 3 passes an entry array and the shared instance to zzF, code 4 makes a fresh zztt, code
 * 5 makes a zzts, and code 6 returns the shared instance.
 */
package com.google.android.libraries.places.internal;

public final class zztt extends zzago implements zzahx {
   static final zztt zzb;
   private int zzd;
   private int zze;
   private float zzf;
   private int zzg;
   private float zzh;
   private int zzi;

   private zztt() {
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
                  return new zzts(null);
               }
            } else {
               return new zztt();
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
      zztt instance = new zztt();
      zzb = instance;
      zzago.zzI(zztt.class, instance);
   }
}
