/*
 * Finds the point on a polyline nearest to a given point by projecting it onto each segment in
 * turn and clamping the projection to the segment's ends. The path's first point seeds the best
 * result, and a segment replaces it only when strictly closer. The length along the path is summed
 * as segments are walked and turned into a fraction of the total length at the end.
 */
package app.layout.route;

import app.geom.LineMath;
import app.geom.Point;
import app.geom.Chain;
import app.geom.Segment;
import app.geom.SegmentCursor;
import app.geom.Vector;

class ClosestIntersection {
    private ClosestIntersection() {
    }

    /**
     * Returns {x, y, distance, segment index, position on the segment, relative position along the path}
     * of the path point nearest to the given point, or null for an empty path.
     */
    static double[] findNearestPoint(Chain polyline, Point point) {
        int i = GraphLayout.flag;
        double[] result = new double[6];
        // cumLen is the path length through the current segment and currentLen the length before
        // it, which together give the chosen point's offset along the whole path.
        double cumLen = 0.0d;
        SegmentCursor segments = polyline.segments();
        if (!segments.ok()) {
            return null;
        }
        Point first = segments.segment().getStart();
        double min = Point.distance(point.getX(), point.getY(), first.getX(), first.getY());
        result[0] = first.getX();
        result[1] = first.getY();
        result[2] = min;
        result[3] = 0.0d;
        result[4] = 0.0d;
        result[5] = 0.0d;
        int segIndex = 0;
        double currentLen = 0.0d;
        int sign;
        while (true) {
            if (segments.ok()) {
                Segment seg = segments.segment();
                Point p1 = seg.getStart();
                Point p2 = seg.getEnd();
                Vector dir = new Vector(p2, p1);
                double segLen = dir.length();
                cumLen += segLen;
                dir.normalize();
                // closest is the foot of the perpendicular from the query point onto the segment's
                // line; dot is its signed offset from p1 along the unit direction, and lenSeg
                // equals segLen.
                Point closest = LineMath.intersect(p1, dir, point, Vector.orthogonal(dir));
                Vector diff = new Vector(closest, p1);
                double lenSeg = Vector.dot(new Vector(p2, p1), dir);
                double dot = Vector.dot(diff, dir);
                sign = dot < 0.0d ? -1 : dot == 0.0d ? 0 : 1;
                if (i != 0) {
                    break;
                }
                double dist;
                Point nearest;
                double p;
                // Clamps the foot to the segment: an offset at or before p1 picks p1 with
                // parameter 0, an offset at or past lenSeg picks p2 with parameter 1, and anything
                // in between picks the foot with parameter dot/lenSeg.
                pick:
                {
                    if (sign <= 0) {
                        dist = Point.distance(point, p1);
                        nearest = p1;
                        p = 0.0d;
                        if (i == 0) {
                            break pick;
                        }
                    }
                    if (dot >= lenSeg) {
                        dist = Point.distance(point, p2);
                        nearest = p2;
                        p = 1.0d;
                        if (i != 0) {
                            dist = Point.distance(point, closest);
                            nearest = closest;
                            p = dot / lenSeg;
                        }
                    } else {
                        dist = Point.distance(point, closest);
                        nearest = closest;
                        p = dot / lenSeg;
                    }
                }
                // The strict comparison keeps the earliest segment on ties. Example: for the path
                // (0,0)-(10,0)-(10,10) and the point (12,5), the start gives 13, segment 0 clamps
                // to (10,0) at about 5.39, and segment 1 gives the foot (10,5) at 2 with parameter
                // 0.5, so the path offset is 10*0.5+10 = 15.
                if (dist < min) {
                    min = dist;
                    result[0] = nearest.getX();
                    result[1] = nearest.getY();
                    result[2] = min;
                    result[3] = segIndex;
                    result[4] = p;
                    result[5] = segLen * p + currentLen;
                }
                segIndex++;
                currentLen = cumLen;
                segments.next();
                if (i == 0) {
                    continue;
                }
            }
            sign = cumLen > 0.0d ? 1 : cumLen == 0.0d ? 0 : -1;
            break;
        }
        // The path offset becomes a fraction of the total length, 15/20 = 0.75 in the example; a
        // zero-length path gets 0 instead of a division by zero.
        if (sign > 0) {
            result[5] = result[5] / cumLen;
            if (i == 0) {
                return result;
            }
        }
        result[5] = 0.0d;
        return result;
    }
}
