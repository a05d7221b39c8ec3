package app.layout;

import java.util.Random;

/**
 * Ranges are half-open: low is included, high is not.
 */
public class RandomSource extends Random {
   public RandomSource(long seed) {
      super(seed);
   }

   public int nextInRange(int low, int high) {
      return low + nextInt(high - low);
   }

   public double nextInRange(double low, double high) {
      return low + nextDouble() * (high - low);
   }
}
