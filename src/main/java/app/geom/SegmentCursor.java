package app.geom;

import java.util.List;

/**
 * Steps through a list of segments starting at index 0, using ok(), segment() and next().
 * Chain.segments builds that list fresh for each cursor.
 */
public class SegmentCursor {
   private final List<Segment> segments;
   private int position;

   SegmentCursor(List<Segment> segments) {
      this.segments = segments;
   }

   public boolean ok() {
      return position < segments.size();
   }

   public Segment segment() {
      return segments.get(position);
   }

   public void next() {
      position++;
   }
}
