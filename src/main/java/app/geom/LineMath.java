package app.geom;

public final class LineMath {
   private LineMath() {
   }

   /**
    * The point where the line through p1 along d1 meets the line through p2 along d2, p1 itself
    * for a zero d1, or null for parallel lines.
    */
   public static Point intersect(Point p1, Vector d1, Point p2, Vector d2) {
      if (d1.dx == 0.0d && d1.dy == 0.0d) {
         return p1;
      }
      double cross = d1.dx * d2.dy - d1.dy * d2.dx;
      if (cross == 0.0d) {
         return null;
      }
      double t = ((p2.x - p1.x) * d2.dy - (p2.y - p1.y) * d2.dx) / cross;
      return new Point(p1.x + t * d1.dx, p1.y + t * d1.dy);
   }
}
