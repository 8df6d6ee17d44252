/*
 * Defines zzuh, a type with two ints, a String and a zzagw field, and a shared instance passed to
 * zzago.zzI at class load. Its dispatcher returns a zzue for code 5. For code 3 it passes zzF a
 * five-entry array that ends with zzug.class.
 */
package com.google.android.libraries.places.internal;

public final class zzuh extends zzago implements zzahx {
   static final zzuh zzb;
   private int zzd;
   private int zzf;
   private String zze;
   private zzagw zzg;

   private zzuh() {
      super();
      // zze starts as an empty String, not null, in each new instance.
      this.zze = "";
      this.zzg = zzB();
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
                  return new zzue(null);
               }
            } else {
               return new zzuh();
            }
         } else {
            Object[] objects = new Object[5];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = zzug.class;
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzuh instance = new zzuh();
      zzb = instance;
      zzago.zzI(zzuh.class, instance);
   }
}
