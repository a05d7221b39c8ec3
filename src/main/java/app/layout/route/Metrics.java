/*
 * Computes least distances between segments, points, boxes and oriented rectangles. Each shape
 * pair first goes through an intersection test and returns 0 when the shapes meet. Otherwise both
 * become corner lists, and between checks every corner of each against every side of the other,
 * which gives the exact gap for disjoint convex outlines.
 */
package app.layout.route;

import app.geom.Bounds;
import app.geom.Box;
import app.geom.Point;
import app.geom.Pose;
import app.geom.Segment;

/**
 * Least Euclidean distances; 0 where the shapes meet.
 */
final class Metrics {
    private Metrics() {
    }

    static double distance(Segment segment, Point point) {
        Point start = segment.getStart();
        double dx = segment.getDeltaX();
        double dy = segment.getDeltaY();
        double square = dx * dx + dy * dy;
        // Projects the point onto the segment's line and clamps to the ends; a zero-length segment
        // uses its start. Segment (0,0)-(4,0) and point (6,3): t = 24/16 = 1.5, clamped to 1,
        // distance to (4,0) is about 3.61.
        double t = square == 0.0d ? 0.0d : ((point.x - start.x) * dx + (point.y - start.y) * dy) / square;
        t = Math.max(0.0d, Math.min(1.0d, t));
        return Point.distance(point.x, point.y, start.x + t * dx, start.y + t * dy);
    }

    static double distance(Box box, Pose pose) {
        Bounds bounds = new Bounds(box.getX(), box.getY(), box.getWidth(), box.getHeight());
        if (Pose.intersects(pose, bounds, 0.0d)) {
            return 0.0d;
        }
        double right = box.getX() + box.getWidth();
        double bottom = box.getY() + box.getHeight();
        return between(Pose.corners(pose), new Point[] {new Point(box.getX(), box.getY()), new Point(right, box.getY()),
                new Point(right, bottom), new Point(box.getX(), bottom)});
    }

    static double distance(Pose pose, Point point) {
        // A point is treated as a zero-length segment, so both pose checks follow one path.
        return distance(pose, new Segment(point, point));
    }

    static double distance(Pose pose, Segment segment) {
        if (Pose.intersects(pose, segment, 0.0d)) {
            return 0.0d;
        }
        // The segment acts as a two-corner outline whose two sides are the segment itself.
        return between(Pose.corners(pose), new Point[] {segment.getStart(), segment.getEnd()});
    }

    /**
     * For two convex outlines that do not meet: the least distance from a corner of either to a
     * side of the other.
     */
    private static double between(Point[] a, Point[] b) {
        double least = Double.MAX_VALUE;
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                least = Math.min(least, distance(new Segment(a[i], a[(i + 1) % a.length]), b[j]));
                least = Math.min(least, distance(new Segment(b[j], b[(j + 1) % b.length]), a[i]));
            }
        }
        return least;
    }
}
