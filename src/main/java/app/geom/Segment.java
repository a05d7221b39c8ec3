/*
 * Holds a straight segment between two points and provides its box, length, direction, a
 * point-on-segment test and the meeting point of two segments. Both tests allow a small EPSILON
 * tolerance for floating-point error.
 */
package app.geom;

public class Segment implements BoundsProvider {
   private static final double EPSILON = 1.0E-9d;
   private final Point start;
   private final Point end;

   public Segment(Point start, Point end) {
      this.start = start;
      this.end = end;
   }

   public Point getStart() {
      return start;
   }

   public Point getEnd() {
      return end;
   }

   public Bounds getBounds() {
      // Min and abs keep the box's width and height non-negative even when the end lies left of or
      // above the start.
      return new Bounds(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.abs(getDeltaX()),
            Math.abs(getDeltaY()));
   }

   public double length() {
      return Point.distance(start, end);
   }

   public Vector toVector() {
      // Vector(a, b) is a - b, so this gives end - start, matching getDeltaX and getDeltaY.
      return new Vector(end, start);
   }

   public double getDeltaX() {
      return end.x - start.x;
   }

   public double getDeltaY() {
      return end.y - start.y;
   }

   /**
    * True when the point lies on this segment.
    */
   public boolean touches(Point p) {
      // The cross product is zero exactly when p lies on the infinite line through the segment,
      // and its size grows with the segment's length times p's distance from that line.
      double cross = getDeltaX() * (p.y - start.y) - getDeltaY() * (p.x - start.x);
      // Scales the tolerance by the length, because the cross product grows with it; Math.max
      // keeps at least EPSILON for segments shorter than 1.
      if (Math.abs(cross) > EPSILON * Math.max(1.0d, length())) {
         return false;
      }
      // Being on the line is not enough, so this box check, widened by EPSILON, rejects collinear
      // points beyond either end.
      return Math.min(start.x, end.x) - EPSILON <= p.x && p.x <= Math.max(start.x, end.x) + EPSILON
            && Math.min(start.y, end.y) - EPSILON <= p.y && p.y <= Math.max(start.y, end.y) + EPSILON;
   }

   /**
    * The point the two segments share, or null when they do not meet. Overlapping collinear
    * segments give the first shared endpoint.
    */
   public static Point intersection(Segment a, Segment b) {
      Vector da = a.toVector();
      Vector db = b.toVector();
      double cross = da.dx * db.dy - da.dy * db.dx;
      // A zero cross product covers parallel, collinear and zero-length cases. Endpoints are tried
      // in the order b.start, b.end, a.start, a.end, and the first one lying on both segments is
      // returned; parallel segments that are not collinear fail every test and give null.
      if (cross == 0.0d) {
         Point[] candidates = {b.start, b.end, a.start, a.end};
         for (int i = 0; i < candidates.length; i++) {
            if (a.touches(candidates[i]) && b.touches(candidates[i])) {
               return candidates[i];
            }
         }
         return null;
      }
      double ex = b.start.x - a.start.x;
      double ey = b.start.y - a.start.y;
      // Solves a.start + t * da = b.start + u * db. For a from (0, 0) to (2, 0) and b from (1, -1)
      // to (1, 1): cross = 4, e = (1, -1), t = 0.5 and u = 0.5, which gives (1, 0).
      double t = (ex * db.dy - ey * db.dx) / cross;
      double u = (ex * da.dy - ey * da.dx) / cross;
      // The EPSILON slack accepts hits that land a hair beyond an endpoint because of rounding.
      if (t < -EPSILON || t > 1.0d + EPSILON || u < -EPSILON || u > 1.0d + EPSILON) {
         return null;
      }
      return new Point(a.start.x + t * da.dx, a.start.y + t * da.dy);
   }
}
