/*
 * Force curve that falls linearly from 1 at distance 0 to 0 at distance 0.75, and returns 0 at or
 * beyond that distance.
 */
package app.layout;

import app.table.PackedKey;

class LinearClampCurve implements ForceCurve {
   private static final long key = PackedKey.of(-2009631079413925754L, -8491234887226272309L, null).mix(142346746552674L);

   /**
    * Example: distance 0.375 gives -0.5 + 1 = 0.5, and negative distances give values above 1.
    */
   public double evaluate(double dist) {
      if (isAboveThreshold(dist))
         return 0.0d;
      else
         return -4.0d * dist / 3.0d + 1.0d;
   }

   public boolean isAboveThreshold(double dist) {
      return dist >= 0.75d;
   }

   public String describe() {
      long mask = (key
            ^ (0x6fdf8cb909e3L));

      return "Linear 0.75 NEG";
   }
}
