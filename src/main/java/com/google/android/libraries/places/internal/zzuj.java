/*
 * Defines zzuj, a type with int, float, long, boolean and String fields, and a shared instance
 * passed to zzago.zzI at class load. Its dispatcher returns a zzui for code 5 and a new zzuj for
 * code 4. Code 3 hands zzF a ten-entry array whose fourth entry is the zzva.zza singleton.
 */
package com.google.android.libraries.places.internal;

public final class zzuj extends zzago implements zzahx {
   static final zzuj zzb;
   private int zzd;
   private int zzf;
   private int zzg;
   private float zzh;
   private float zzi;
   private float zzj;
   private long zzk;
   private boolean zzl;
   private String zze;

   private zzuj() {
      super();
      // zze begins as an empty String, never null, in every instance this constructor makes,
      // including the shared one.
      this.zze = "";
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
                  return new zzui(null);
               }
            } else {
               return new zzuj();
            }
         } else {
            Object[] objects = new Object[10];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = zzva.zza;
            objects[4] = "";
            objects[5] = "";
            objects[6] = "";
            objects[7] = "";
            objects[8] = "";
            objects[9] = "";
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzuj instance = new zzuj();
      zzb = instance;
      zzago.zzI(zzuj.class, instance);
   }
}
