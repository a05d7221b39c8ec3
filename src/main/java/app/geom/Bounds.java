/*
 * Holds an axis-parallel rectangle as a corner (x, y) plus width and height, all final, and serves
 * as both a Box and its own BoundsProvider.
 */
package app.geom;

public class Bounds implements Box, BoundsProvider {
   private final double x;
   private final double y;
   private final double width;
   private final double height;

   public Bounds(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }

   /**
    * Returning this instead of a copy works because no field can change after construction.
    */
   public Bounds getBounds() {
      return this;
   }
}
