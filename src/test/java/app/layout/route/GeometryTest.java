package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Bounds;
import app.geom.Point;
import app.geom.Pose;
import app.geom.Segment;
import org.junit.Test;

public class GeometryTest {
    // Scene.rect(0, 0) covers x 0 to 20 and y 0 to 10; turned covers x 0 to 10 and y 0 to 20.
    static final Pose turned = new Pose(new Point(0, 0), 1, 0, 20, 10);

    @Test
    public void overlapIsTheCoveredShareOfThePose() {
        Pose pose = Scene.rect(0, 0);
        assertEquals(1, Geometry.overlap(pose, new Bounds(-5, -5, 30, 20)), 1e-9);
        assertEquals(0.25, Geometry.overlap(pose, new Bounds(10, 5, 30, 30)), 1e-9);
        assertEquals(0, Geometry.overlap(pose, new Bounds(30, 0, 5, 5)), 0);
        assertEquals(0.5, Geometry.overlap(turned, new Bounds(0, 0, 10, 10)), 1e-9);
        Segment across = new Segment(new Point(5, -10), new Point(5, 30));
        assertEquals(10 / Math.hypot(20, 10), Geometry.overlap(pose, across), 1e-9);
        assertEquals(20 / Math.hypot(20, 10), Geometry.overlap(turned, across), 1e-9);
        assertEquals(0, Geometry.overlap(pose, new Segment(new Point(30, 0), new Point(30, 10))), 0);
    }

    @Test
    public void metricsGiveTheLeastDistance() {
        Pose pose = Scene.rect(0, 0);
        Segment flat = new Segment(new Point(0, 0), new Point(10, 0));
        assertEquals(5, Metrics.distance(flat, new Point(-3, 4)), 1e-9);
        assertEquals(4, Metrics.distance(flat, new Point(5, 4)), 1e-9);
        assertEquals(10, Metrics.distance(new Bounds(30, 0, 5, 5), pose), 1e-9);
        assertEquals(0, Metrics.distance(new Bounds(5, 2, 5, 5), pose), 0);
        assertEquals(5, Metrics.distance(pose, new Point(23, 14)), 1e-9);
        assertEquals(0, Metrics.distance(pose, new Point(5, 5)), 0);
        assertEquals(5, Metrics.distance(turned, new Point(13, 24)), 1e-9);
        assertEquals(2, Metrics.distance(pose, new Segment(new Point(22, -5), new Point(22, 20))), 1e-9);
        assertEquals(0, Metrics.distance(pose, new Segment(new Point(-5, 5), new Point(30, 5))), 0);
    }
}
