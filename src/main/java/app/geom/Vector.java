package app.geom;

public class Vector {
   double dx;
   double dy;

   /**
    * The vector from b to a, that is a - b.
    */
   public Vector(Point a, Point b) {
      this(a.x - b.x, a.y - b.y);
   }

   public Vector(double dx, double dy) {
      this.dx = dx;
      this.dy = dy;
   }

   public double length() {
      return Math.hypot(dx, dy);
   }

   /**
    * Scales this vector to length 1 in place; a zero vector stays zero.
    */
   public void normalize() {
      double length = length();
      if (length > 0.0d) {
         dx /= length;
         dy /= length;
      }
   }

   public static Vector orthogonal(Vector v) {
      return new Vector(-v.dy, v.dx);
   }

   public static double dot(Vector a, Vector b) {
      return a.dx * b.dx + a.dy * b.dy;
   }

   /**
    * The angle from a to b in radians, in [0, 2 pi).
    */
   public static double angle(Vector a, Vector b) {
      double angle = Math.atan2(a.dx * b.dy - a.dy * b.dx, dot(a, b));
      return angle < 0.0d ? angle + 2.0d * Math.PI : angle;
   }
}
