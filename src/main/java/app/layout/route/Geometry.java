package app.layout.route;

import app.geom.Box;
import app.geom.Point;
import app.geom.Pose;
import app.geom.Segment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Geometry {
    private Geometry() {
    }

    /**
     * True when v lies to the left of u or along it (the cross product u x v is not negative).
     */
    static boolean isAbove(double ux, double uy, double vx, double vy) {
        return ux * vy - uy * vx >= 0.0d;
    }

    /**
     * The share of the pose's area that the box covers, 0 to 1.
     */
    static double overlap(Pose pose, Box box) {
        // Clips the pose's outline by the four sides of the box, each side keeping a*x + b*y >= c.
        double[][] sides = {{1.0d, 0.0d, box.getX()}, {-1.0d, 0.0d, -box.getX() - box.getWidth()},
                {0.0d, 1.0d, box.getY()}, {0.0d, -1.0d, -box.getY() - box.getHeight()}};
        List<Point> outline = new ArrayList<>(Arrays.asList(Pose.corners(pose)));
        for (double[] side : sides) {
            List<Point> kept = new ArrayList<>();
            for (int i = 0; i < outline.size(); i++) {
                Point p = outline.get(i);
                Point q = outline.get((i + 1) % outline.size());
                double dp = side[0] * p.x + side[1] * p.y - side[2];
                double dq = side[0] * q.x + side[1] * q.y - side[2];
                if (dp >= 0.0d) {
                    kept.add(p);
                }
                if (dp * dq < 0.0d) {
                    double t = dp / (dp - dq);
                    kept.add(new Point(p.x + t * (q.x - p.x), p.y + t * (q.y - p.y)));
                }
            }
            outline = kept;
        }
        double area = 0.0d;
        for (int i = 0; i < outline.size(); i++) {
            Point p = outline.get(i);
            Point q = outline.get((i + 1) % outline.size());
            area += p.x * q.y - q.x * p.y;
        }
        return Math.abs(area) / 2.0d / (pose.getWidth() * pose.getHeight());
    }

    /**
     * A segment has no area, so this is the share of the pose it passes through: the length of
     * its part inside the pose over the pose's diagonal, 0 to 1.
     */
    static double overlap(Pose pose, Segment segment) {
        Point anchor = pose.getAnchor();
        double ux = pose.getUpX();
        double uy = pose.getUpY();
        // The segment in the pose's frame: u along the width (-uy, ux), v along up.
        double sx = segment.getStart().x - anchor.x;
        double sy = segment.getStart().y - anchor.y;
        double su = -sx * uy + sy * ux;
        double sv = sx * ux + sy * uy;
        double du = -segment.getDeltaX() * uy + segment.getDeltaY() * ux;
        double dv = segment.getDeltaX() * ux + segment.getDeltaY() * uy;
        double[] p = {-du, du, -dv, dv};
        double[] q = {su, pose.getWidth() - su, sv, pose.getHeight() - sv};
        double from = 0.0d;
        double to = 1.0d;
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0.0d) {
                if (q[i] < 0.0d) {
                    return 0.0d;
                }
            } else if (p[i] < 0.0d) {
                from = Math.max(from, q[i] / p[i]);
            } else {
                to = Math.min(to, q[i] / p[i]);
            }
        }
        return to <= from ? 0.0d : (to - from) * segment.length() / Math.hypot(pose.getWidth(), pose.getHeight());
    }
}
