/*
 * A two-dimensional point with public, writable coordinates, plus static helpers for the distance
 * between points and their midpoint.
 */
package app.geom;

public class Point {
   public static final Point ORIGIN = new Point(0.0d, 0.0d);
   public double x;
   public double y;

   public Point(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   public static double distance(Point a, Point b) {
      return distance(a.x, a.y, b.x, b.y);
   }

   public static double distance(double x1, double y1, double x2, double y2) {
      // Math.hypot avoids overflow in the intermediate squares; from (0, 0) to (3, 4) it gives 5.
      return Math.hypot(x2 - x1, y2 - y1);
   }

   public static Point midpoint(Point a, Point b) {
      // Averages each coordinate separately: (0, 0) and (4, 2) give (2, 1).
      return new Point((a.x + b.x) / 2.0d, (a.y + b.y) / 2.0d);
   }
}
