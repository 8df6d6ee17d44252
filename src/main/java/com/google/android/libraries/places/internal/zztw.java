/*
 * Defines zztw, a type with many boolean, int and float fields plus one zzagw field, and a shared
 * instance created at class load and passed to zzago.zzI. Its dispatcher uses the same codes as
 * its sibling types and returns a zztu for code 5. Its code 3 branch builds the largest entry
 * array in this group.
 */
package com.google.android.libraries.places.internal;

public final class zztw extends zzago implements zzahx {
   static final zztw zzb;
   private boolean zzA;
   private int zzd;
   private int zze;
   private boolean zzf;
   private boolean zzg;
   private float zzh;
   private float zzi;
   private boolean zzj;
   private boolean zzk;
   private boolean zzl;
   private boolean zzm;
   private int zzn;
   private int zzo;
   private boolean zzp;
   private int zzq;
   private float zzr;
   private int zzs;
   private int zzt;
   private int zzu;
   private int zzv;
   private int zzw;
   private int zzy;
   private float zzz;
   private zzagw zzx;

   private zztw() {
      super();
      // zzx is set in the constructor, so the shared instance built in the static block already
      // has it before it goes to zzago.zzI.
      this.zzx = zzB();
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
                  return new zztu(null);
               }
            } else {
               return new zztw();
            }
         } else {
            // The array has thirty-one entries; besides strings it carries zztv.zza, zzpt.zza four
            // times, zzpu.zza and the Class object zztm.class.
            Object[] objects = new Object[31];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = "";
            objects[4] = "";
            objects[5] = "";
            objects[6] = "";
            objects[7] = "";
            objects[8] = "";
            objects[9] = "";
            objects[10] = "";
            objects[11] = "";
            objects[12] = "";
            objects[13] = "";
            objects[14] = zztv.zza;
            objects[15] = "";
            objects[16] = "";
            // One zzpt.zza reference is reused for all four slots that take it.
            zzags verifier = zzpt.zza;
            objects[17] = verifier;
            objects[18] = "";
            objects[19] = verifier;
            objects[20] = "";
            objects[21] = verifier;
            objects[22] = "";
            objects[23] = verifier;
            objects[24] = "";
            objects[25] = zzpu.zza;
            objects[26] = "";
            objects[27] = zztm.class;
            objects[28] = "";
            objects[29] = "";
            objects[30] = "";
            return zzF(zzb, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zztw instance = new zztw();
      zzb = instance;
      zzago.zzI(zztw.class, instance);
   }
}
