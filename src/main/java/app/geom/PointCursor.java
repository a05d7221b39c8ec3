package app.geom;

import java.util.List;

/**
 * Steps through a list of points starting at index 0. ok() stays true while the position is inside
 * the list, point() reads the current point and next() moves on. Only code in app.geom can create
 * one; Chain.points does so with a copied list.
 */
public class PointCursor {
   private final List<Point> points;
   private int position;

   PointCursor(List<Point> points) {
      this.points = points;
   }

   public boolean ok() {
      return position < points.size();
   }

   public Point point() {
      return points.get(position);
   }

   public void next() {
      position++;
   }
}
