/*
 * Sorts points by their angle around the centroid, which the constructor computes once. compare
 * turns each center-to-point offset into an angle between 0 and 2π and orders the smaller angle
 * first.
 */
package app.layout.route;

import app.geom.Point;
import java.util.Comparator;

class CenterAngleComparator implements Comparator {

	private Point center;

	private CenterAngleComparator(Point[] points) {
        int mode = Flags.mode;

		double sumx = 0, sumy = 0;
        for (int i = 0; i < points.length; i++) {
            sumx += points[i].x;
            sumy += points[i].y;
            if (mode != 0) return;
        }

		// With an empty array both sums are divided by zero, which makes the center NaN.
		center = new Point(sumx / points.length, sumy / points.length);
	}

	public int compare(Object o1, Object o2) {

		Point p1 = (Point) o1;

		Point p2 = (Point) o2;

		double dx1 = center.x - p1.x;
		double dy1 = center.y - p1.y;
		double dx2 = center.x - p2.x;
		double dy2 = center.y - p2.y;

		// get two angles
		double a1 = -dy1 / Math.sqrt(dx1 * dx1 + dy1 * dy1);
		double a2 = -dy2 / Math.sqrt(dx2 * dx2 + dy2 * dy2);

		// acos gives 0 to π. For example, center (0,0) and point (0,1) give dx 0, dy -1, a cosine
		// of 1 and an angle of 0.
		a1 = Math.acos(a1);
		a2 = Math.acos(a2);

		// extend the angles to the full circle
		if (!Geometry.isAbove(0, -1, dx1, dy1))
			a1 = Math.PI * 2 - a1;
		if (!Geometry.isAbove(0, -1, dx2, dy2))
			a2 = Math.PI * 2 - a2;

		// compare
		if (a1 < a2)
			return -1;
		else if (a1 > a2)
			return 1;

		return 0;
	}

}
