/*
 * Describes a rectangle by its four edge coordinates and derives its size from them: width is
 * right - left and height is bottom - top. With left 2 and right 5 the width is 3. If right lies
 * below left, the width comes out negative.
 */
package app.geom;

public class Footprint implements Box, BoundsProvider {
   public final double left;
   public final double top;
   public final double right;
   public final double bottom;

   public Footprint(double left, double top, double right, double bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public double getX() {
      return left;
   }

   public double getY() {
      return top;
   }

   public double getWidth() {
      return right - left;
   }

   public double getHeight() {
      return bottom - top;
   }

   public Bounds getBounds() {
      // Builds a new Bounds on each call, with the top-left corner (left, top) and the derived
      // size.
      return new Bounds(left, top, getWidth(), getHeight());
   }
}
