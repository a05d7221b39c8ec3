/*
 * Mutable three-component double vector. Most arithmetic changes this object in place, while
 * subtractInto writes to a caller-supplied result and distance, dot and length return scalars. The
 * tolerance checks compare each component against a fixed 1e-5.
 */
package app.layout;

import app.table.PackedKey;
import java.text.NumberFormat;

public final class Point3F implements Vector3Like {
   private double x;
   private double y;
   private double z;
   private static final boolean VERBOSE = false;
   private static final long KEY = PackedKey.of(-6841902402334057090L, -7924609681709423257L, null).mix(277254769053162L);

   public Point3F() {
   }

   /**
    * Reads the other vector's components once, so later changes to it do not affect this point.
    */
   public Point3F(Vector3Read other) {
      this(other.getX(), other.getY(), other.getZ());
   }

   public Point3F(double x, double y, double z) {
      setX(x);
      setY(y);
      setZ(z);
   }

   public void reset() {
      x = 0.0d;
      y = 0.0d;
      z = 0.0d;
   }

   public double length() {
      return Math.sqrt(x * x + y * y + z * z);
   }

   /**
    * Computes this minus other, component by component; passing this as the result also works,
    * since each component reads only its own fields.
    */
   public Vector3Like subtractInto(Vector3Read other, Vector3Like result) {
      result.setX(x - other.getX());
      result.setY(y - other.getY());
      result.setZ(z - other.getZ());
      return result;
   }

   public double distance(Vector3Read o) {
      return Math
            .sqrt((x - o.getX()) * (x - o.getX()) + (y - o.getY()) * (y - o.getY()) + (z - o.getZ()) * (z - o.getZ()));
   }

   /**
    * Skips the square root of distance: from (0,0,0) to (1,2,2) it gives 9, while distance gives
    * 3.
    */
   public double squaredDistance(Vector3Read o) {
      return (x - o.getX()) * (x - o.getX()) + (y - o.getY()) * (y - o.getY()) + (z - o.getZ())
            * (z - o.getZ());
   }

   /**
    * A null argument is ignored, unlike in addScaled and the other methods that take a vector.
    */
   public void add(Vector3Read other) {
      if (other == null) {
         return;
      }
      x += other.getX();
      y += other.getY();
      z += other.getZ();
   }

   public void translate(double dx, double dy, double dz) {
      x += dx;
      y += dy;
      z += dz;
   }

   public void addScaled(Vector3Read other, double factor) {
      this.x += other.getX() * factor;
      this.y += other.getY() * factor;
      this.z += other.getZ() * factor;
   }

   public double dot(Vector3Read o) {
      return x * o.getX() + y * o.getY() + z * o.getZ();
   }

   public void scale(double factor) {
      x *= factor;
      y *= factor;
      z *= factor;
   }

   public boolean isZero() {
      return (x == 0.0d && y == 0.0d && z == 0.0d);
   }

   public void normalize() {
      setLength(1.0d);
   }

   /**
    * Scales by length divided by the current length: (3,4,0) with length 10 uses a factor of 2 and
    * becomes (6,8,0). A zero vector is left unchanged, so normalizing it keeps it zero, and a
    * negative length reverses the direction.
    */
   public void setLength(double length) {
      double current = length();
      if (current == 0)
         return;
      double factor = length / current;
      x *= factor;
      y *= factor;
      z *= factor;
   }

   public double getX() {
      return x;
   }

   public void setX(double x) {
      this.x = x;
   }

   public double getY() {
      return y;
   }

   public void setY(double y) {
      this.y = y;
   }

   public double getZ() {
      return z;
   }

   public void setZ(double z) {
      this.z = z;
   }

   public void set(double x, double y, double z) {
      setX(x);
      setY(y);
      setZ(z);
   }

   public String toString() {
      long mask = (KEY
            ^ (0x47a075f386afL));

      return "Point3F{" +
            "x=" + x +
            ", y=" + y +
            ", z=" + z +
            '}';
   }

   /**
    * Uses the default locale's number format with exactly two fraction digits and grouping, so
    * 1234.5 prints as "1,234.50" in an English locale.
    */
   public static String formatPoint(Vector3Read p) {
      long mask = (KEY
            ^ (0x428cce999117L));

      NumberFormat format = NumberFormat.getNumberInstance();
      format.setMaximumFractionDigits(2);
      format.setMinimumFractionDigits(2);
      return format.format(p.getX()) + " : " + format.format(p.getY()) + " : " + format.format(p.getZ());
   }

   /**
    * Each component may differ by up to 1e-5 inclusive; a difference of exactly 1e-5 still counts
    * as equal.
    */
   public boolean equalsWithin(Vector3Read other) {
      if (Math.abs(other.getX() - x) > 1.0E-5d) {
         return false;
      }
      if (Math.abs(other.getY() - y) > 1.0E-5d) {
         return false;
      }
      return Math.abs(other.getZ() - z) <= 1.0E-5d;
   }

   /**
    * Static form of equalsWithin with the same per-component rule.
    */
   public static boolean approxEquals(Vector3Read a, Vector3Read b) {
      if (Math.abs(b.getX() - a.getX()) > 1.0E-5d) {
         return false;
      }
      if (Math.abs(b.getY() - a.getY()) > 1.0E-5d) {
         return false;
      }
      if (Math.abs(b.getZ() - a.getZ()) > 1.0E-5d) {
         return false;
      }
      return true;
   }
}
