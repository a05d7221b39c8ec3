/*
 * Static helpers that test a Pose against a footprint's bounds or against a segment, widened by a
 * margin, by handing the work to Pose.intersects.
 */
package app.geom;

public final class Intersections {
   private Intersections() {
   }

   public static boolean overlaps(Pose pose, Footprint footprint, double margin) {
      return Pose.intersects(pose, footprint.getBounds(), margin);
   }

   public static boolean overlaps(Pose pose, Segment segment, double margin) {
      return Pose.intersects(pose, segment, margin);
   }
}
