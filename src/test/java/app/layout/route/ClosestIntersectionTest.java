/*
 * Pins down the six values that ClosestIntersection.findNearestPoint returns for a chain and a
 * query point. As the cases show, these are the nearest point's x and y, its distance, the segment
 * index, the position along that segment and the fraction of the whole chain length. An empty
 * chain gives null.
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Chain;
import app.geom.Point;
import org.junit.Test;

public class ClosestIntersectionTest {
    @Test
    public void findsTheNearestPointOnThePath() {
        Chain path = new Chain(new Point(0, 0), new Point(3, 0), new Point(3, 4));
        double[] nearest = ClosestIntersection.findNearestPoint(path, new Point(5, 2));
        // (3,2) lies 2 away, halfway along the second segment, and 3 + 2 = 5 of the chain's 7
        // units of length gives 5/7.
        assertArrayEquals(new double[] {3, 2, 2, 1, 0.5, 5.0 / 7.0}, nearest, 1e-9);
        assertNull(ClosestIntersection.findNearestPoint(new Chain(), new Point(5, 2)));
        // A chain of one repeated point yields that point and its distance 5, from a 3-4-5
        // triangle, with zeros for the rest.
        assertArrayEquals(new double[] {1, 1, 5, 0, 0, 0}, ClosestIntersection.findNearestPoint(
                new Chain(new Point(1, 1), new Point(1, 1)), new Point(4, 5)), 1e-9);
        // The nearest point (1,0) is one third along the second segment and one third of the total
        // length 3, so the zero-length first segment adds nothing to the fraction.
        assertArrayEquals(new double[] {1, 0, 1, 1, 1.0 / 3, 1.0 / 3}, ClosestIntersection.findNearestPoint(
                new Chain(new Point(0, 0), new Point(0, 0), new Point(3, 0)), new Point(1, 1)), 1e-9);
    }

    @Test
    public void clampsToTheEndsAndKeepsTheEarlierSegmentOnATie() {
        Chain path = new Chain(new Point(0, 0), new Point(3, 0), new Point(3, 4));
        assertArrayEquals(new double[] {0, 0, 1, 0, 0, 0},
                ClosestIntersection.findNearestPoint(path, new Point(-1, 0)), 1e-9);
        assertArrayEquals(new double[] {3, 4, 1, 1, 1, 1},
                ClosestIntersection.findNearestPoint(path, new Point(3, 5)), 1e-9);
        // (4,-1) is sqrt 2 from the shared corner (3,0) on both segments, and the result reports
        // the first segment at its end, 3 of 7 units along.
        assertArrayEquals(new double[] {3, 0, Math.sqrt(2), 0, 1, 3.0 / 7.0},
                ClosestIntersection.findNearestPoint(path, new Point(4, -1)), 1e-9);
    }
}
