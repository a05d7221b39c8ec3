/*
 * Tests an oriented rectangle against axis-parallel Bounds or against a Segment by the
 * separating-axis method: both shapes are projected onto each candidate axis, and if the two
 * ranges fail to meet on any axis, the shapes are apart. The public intersects overloads build the
 * other shape's points and axes. The private overload adds the rectangle's own two axes and its
 * margin-grown corners, and separates, together with project, compares the ranges. getBounds gives
 * the axis-parallel box around the four corners.
 */
package app.geom;

/**
 * Oriented rectangle: the anchor is the lower left corner, the up vector points from it to the
 * upper side, and the width runs along (-upY, upX). Up (0, -1) gives an axis-parallel rectangle
 * whose anchor is its bottom left corner in y-down coordinates.
 */
public class Pose {
   private final Point anchor;
   private final double upX;
   private final double upY;
   private final double width;
   private final double height;

   public Pose(Point anchor, double upX, double upY, double width, double height) {
      // Scales the up vector to length 1, so the corner and axis arithmetic can use it directly;
      // for example, (0, -2) becomes (0, -1).
      double length = Math.hypot(upX, upY);
      this.anchor = anchor;
      this.upX = upX / length;
      this.upY = upY / length;
      this.width = width;
      this.height = height;
   }

   public Point getAnchor() {
      return anchor;
   }

   public double getUpX() {
      return upX;
   }

   public double getUpY() {
      return upY;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }

   public Bounds getBounds() {
      // Uses the corners at zero margin. With anchor (0, 10), up (0, -1), width 4 and height 3,
      // the corners are (0, 10), (4, 10), (4, 7) and (0, 7), which gives Bounds(0, 7, 4, 3).
      Point[] corners = corners(this);
      double minX = corners[0].x;
      double minY = corners[0].y;
      double maxX = minX;
      double maxY = minY;
      for (int i = 1; i < corners.length; i++) {
         minX = Math.min(minX, corners[i].x);
         minY = Math.min(minY, corners[i].y);
         maxX = Math.max(maxX, corners[i].x);
         maxY = Math.max(maxY, corners[i].y);
      }
      return new Bounds(minX, minY, maxX - minX, maxY - minY);
   }

   /**
    * Anchor, lower right, upper right, upper left.
    */
   public static Point[] corners(Pose pose) {
      return corners(pose, 0.0d);
   }

   /**
    * True when the rectangle, widened on every side by margin (narrowed if it is negative), meets
    * the bounds. Touching counts.
    */
   public static boolean intersects(Pose pose, Bounds bounds, double margin) {
      double x = bounds.getX();
      double y = bounds.getY();
      double w = bounds.getWidth();
      double h = bounds.getHeight();
      // The four box corners and the x and y axes are all that the separating-axis test needs for
      // an axis-parallel box.
      Point[] other = {new Point(x, y), new Point(x + w, y), new Point(x + w, y + h), new Point(x, y + h)};
      return intersects(pose, other, margin, new double[][] {{1.0d, 0.0d}, {0.0d, 1.0d}});
   }

   public static boolean intersects(Pose pose, Segment segment, double margin) {
      Point[] other = {segment.getStart(), segment.getEnd()};
      // A segment is treated as a flat shape whose only edge normal is (-dy, dx); together with
      // the rectangle's own axes this covers every axis that could separate the two.
      return intersects(pose, other, margin, new double[][] {{-segment.getDeltaY(), segment.getDeltaX()}});
   }

   private static boolean intersects(Pose pose, Point[] other, double margin, double[][] axes) {
      // A negative margin can shrink a side below zero, leaving no rectangle at all, so the result
      // is false. Width 2 with margin -1.5 gives -1, while margin -1 gives 0, and that flat
      // rectangle is still tested.
      if (pose.width + 2.0d * margin < 0.0d || pose.height + 2.0d * margin < 0.0d) {
         return false;
      }
      Point[] corners = corners(pose, margin);
      // These are the rectangle's up and right directions, the normals of its edges, so they are
      // its candidate separating axes.
      double[][] own = {{pose.upX, pose.upY}, {-pose.upY, pose.upX}};
      return !separates(own, corners, other) && !separates(axes, corners, other);
   }

   private static boolean separates(double[][] axes, Point[] a, Point[] b) {
      for (int i = 0; i < axes.length; i++) {
         double[] rangeA = project(axes[i], a);
         double[] rangeB = project(axes[i], b);
         // The strict comparisons mean that ranges which only share an end value do not separate,
         // and that is why touching counts as intersecting.
         if (rangeA[1] < rangeB[0] || rangeB[1] < rangeA[0]) {
            return true;
         }
      }
      return false;
   }

   private static double[] project(double[] axis, Point[] points) {
      // The infinite starting values let the first projected point set both the minimum and the
      // maximum.
      double min = Double.POSITIVE_INFINITY;
      double max = Double.NEGATIVE_INFINITY;
      for (int i = 0; i < points.length; i++) {
         double value = axis[0] * points[i].x + axis[1] * points[i].y;
         min = Math.min(min, value);
         max = Math.max(max, value);
      }
      return new double[] {min, max};
   }

   private static Point[] corners(Pose pose, double margin) {
      double rightX = -pose.upY;
      double rightY = pose.upX;
      // Moves the anchor back by margin along both right and up, then grows each side by 2 *
      // margin, so every edge moves outward by margin. With anchor (0, 10), up (0, -1) and margin
      // 1, the anchor becomes (-1, 11).
      double x = pose.anchor.x - margin * (rightX + pose.upX);
      double y = pose.anchor.y - margin * (rightY + pose.upY);
      double w = pose.width + 2.0d * margin;
      double h = pose.height + 2.0d * margin;
      return new Point[] {
            new Point(x, y),
            new Point(x + w * rightX, y + w * rightY),
            new Point(x + w * rightX + h * pose.upX, y + w * rightY + h * pose.upY),
            new Point(x + h * pose.upX, y + h * pose.upY)};
   }
}
