/*
 * Defines zzux, a type with an int, a long, a zzagw field and two zzagt fields. Its shared
 * instance is held in zze, while zzb and zzd hold a zzus and a zzut. Its dispatcher returns a zzuu
 * for code 5 and zze for code 6. Code 3 builds an array that refers to zzuw.class and to zzpu.zza
 * twice.
 */
package com.google.android.libraries.places.internal;

public final class zzux extends zzago implements zzahx {
   private static final zzagu zzb = new zzus();
   private static final zzagu zzd = new zzut();
   static final zzux zze;
   private int zzf;
   private long zzh;
   private zzagw zzg;
   private zzagt zzi;
   private zzagt zzj;

   private zzux() {
      super();
      // zzg comes from zzB() and both zzagt fields from zzz(), all set before the static block
      // passes the instance to zzago.zzI.
      this.zzg = zzB();
      this.zzi = zzz();
      this.zzj = zzz();
   }

   // Dispatches by operation index; unknown indexes return null.
   @Override
   protected final Object zzb(int methodId, Object input, Object extra) {
      int index = methodId - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  return index != 5 ? null : zze;
               } else {
                  return new zzuu(null);
               }
            } else {
               return new zzux();
            }
         } else {
            Object[] objects = new Object[8];
            objects[0] = "";
            objects[1] = "";
            objects[2] = zzuw.class;
            objects[3] = "";
            objects[4] = "";
            zzags verifier = zzpu.zza;
            objects[5] = verifier;
            objects[6] = "";
            objects[7] = verifier;
            return zzF(zze, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      zzux instance = new zzux();
      zze = instance;
      zzago.zzI(zzux.class, instance);
   }
}
