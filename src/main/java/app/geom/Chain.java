/*
 * Keeps an ordered list of points and exposes it either point by point or as the segments joining
 * consecutive points. Both cursors walk lists built at call time, so a cursor is unaffected by
 * later calls on the chain.
 */
package app.geom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path through its points, read as points or as the segments between them.
 */
public class Chain {
   private final List<Point> points;

   public Chain(Point... points) {
      // Copies the varargs array into a new list, so later writes to the caller's array do not
      // reach the chain.
      this.points = new ArrayList<>(Arrays.asList(points));
   }

   public SegmentCursor segments() {
      List<Segment> segments = new ArrayList<>();
      // Builds every segment anew on each call, so the cursor reflects the points as they are at
      // this moment.
      for (int i = 0; i < segmentCount(); i++) {
         segments.add(segment(i));
      }
      return new SegmentCursor(segments);
   }

   public PointCursor points() {
      return new PointCursor(new ArrayList<>(points));
   }

   public Segment segment(int index) {
      // Joins point index and index + 1, so valid indexes run from 0 to pointCount() - 2; the last
      // point has no following segment.
      return new Segment(points.get(index), points.get(index + 1));
   }

   public int pointCount() {
      return points.size();
   }

   public int segmentCount() {
      // Math.max keeps an empty chain at 0 segments instead of -1; a single point also gives 0.
      return Math.max(0, points.size() - 1);
   }
}
