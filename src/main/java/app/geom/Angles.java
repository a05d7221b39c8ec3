/*
 * Converts radians to degrees through Math.toDegrees, and the private constructor keeps the class
 * from being instantiated.
 */
package app.geom;

public final class Angles {
   private Angles() {
   }

   public static double toDegrees(double radians) {
      return Math.toDegrees(radians);
   }
}
