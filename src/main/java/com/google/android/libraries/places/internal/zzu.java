/*
 * Defines zzu, a type holding a zzcb reference, numeric and boolean fields and two zzagw fields,
 * with a shared instance passed to zzago.zzI at class load. Its dispatcher returns a zzs for code
 * 5. Its code 3 branch gives zzF an entry array that mixes strings with singletons and Class
 * objects.
 */
package com.google.android.libraries.places.internal;

public final class zzu extends zzago implements zzahx {
   static final zzu zzb;
   private int zzd;
   private zzcb zze;
   private int zzf;
   private long zzg;
   private int zzh;
   private int zzi;
   private long zzj;
   private long zzk;
   private long zzl;
   private float zzm_2;
   private long zzn;
   private int zzo;
   private boolean zzp;
   private int zzq;
   private int zzt_2;
   private int zzu;
   private long zzv;
   private zzagw zzr;
   private zzagw zzs;

   private zzu() {
      super();
      // Both zzagw fields are filled by zzB() in the constructor, before the static block hands
      // the shared instance to zzago.zzI.
      this.zzr = zzB();
      this.zzs = zzB();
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
                  return new zzs(null);
               }
            } else {
               return new zzu();
            }
         } else {
            // The non-string entries are zzt.zza, zzas.zza, zzm.zza, zzab.zza and zzar.class;
            // zzar.class appears twice.
            Object[] objects = new Object[25];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = zzt.zza;
            objects[4] = "";
            objects[5] = "";
            objects[6] = zzas.zza;
            objects[7] = "";
            objects[8] = zzm.zza;
            objects[9] = "";
            objects[10] = "";
            objects[11] = "";
            objects[12] = "";
            objects[13] = "";
            objects[14] = "";
            objects[15] = "";
            objects[16] = "";
            objects[17] = zzab.zza;
            objects[18] = "";
            objects[19] = zzar.class;
            objects[20] = "";
            objects[21] = zzar.class;
            objects[22] = "";
            objects[23] = "";
            objects[24] = "";
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzu instance = new zzu();
      zzb = instance;
      zzago.zzI(zzu.class, instance);
   }
}
