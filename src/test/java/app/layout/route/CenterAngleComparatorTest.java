/*
 * Builds a CenterAngleComparator through its non-public constructor by reflection and checks the
 * order it gives the corners of a 2 by 2 square: (0,2), (0,0), (2,0), (2,2). The centroid (1,1)
 * compares equal to the corner (0,0).
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Point;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;

public class CenterAngleComparatorTest {
    @Test
    public void ordersPointsByAngleAroundTheirCentroid() throws Exception {
        Point[] square = {new Point(0, 0), new Point(2, 0), new Point(2, 2), new Point(0, 2)};
        Constructor<CenterAngleComparator> make = CenterAngleComparator.class.getDeclaredConstructor(Point[].class);
        make.setAccessible(true);
        // The cast to Object passes the whole array as the one constructor argument instead of
        // letting newInstance spread it as varargs.
        Comparator comparator = make.newInstance((Object) square);
        List<Point> points = Arrays.asList(square[2], square[0], square[3], square[1]);
        points.sort(comparator);
        assertEquals(Arrays.asList(square[3], square[0], square[1], square[2]), points);
        assertEquals(0, comparator.compare(new Point(1, 1), square[0]));
    }
}
