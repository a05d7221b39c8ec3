/*
 * Exercises CostModel.score on candidates from the shared Scene. Each add method records an
 * interaction with a node, a box, a segment or another candidate and lowers the score. A pair
 * penalty of 0.5 leaves the score as it was, while 0.6 lowers it. Occupancy by the label's own
 * edge costs half as much as by another edge. With every weight but congestion at zero, the score
 * blends linearly with a fallback scorer by a factor clamped to [0, 1].
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Bounds;
import app.geom.Footprint;
import app.geom.Point;
import app.geom.Segment;
import app.layout.Link;
import org.junit.Test;

public class CostModelTest {
    @Test
    public void scoreFallsAsTheSumsGrow() {
        Scene s = new Scene();
        Route[] routes = s.join(new NodeRoute(0, s.control), new EdgeRoute(1, s.yield)).getRoutes();
        CostModel model = s.router.costModel;
        Link label = Scene.link(routes[0], 0);
        Footprint node = new Footprint(50, 0, 70, 20);
        // The one-element array lets the lambda update the last score; each run asserts a strict
        // fall and records the new value.
        double[] last = {model.score(label)};
        Runnable falls = () -> {
            double now = model.score(label);
            assertTrue(now < last[0]);
            last[0] = now;
        };
        model.addSpeed(label, s.b, node);
        falls.run();
        model.addDistance(label, label.getPose(), new Footprint(60, 0, 70, 20));
        falls.run();
        model.addDelta(label, s.b, new Bounds(0, 0, 0, 0), node);
        falls.run();
        model.addCrossing(label, label.getPose(), new Segment(new Point(50, 0), new Point(50, 20)));
        falls.run();
        model.addPairPenalty(label, Scene.link(routes[1], 5), 0.5);
        // A penalty of 0.5 changes nothing, while 0.6 on the next call does lower the score.
        assertEquals(last[0], model.score(label), 0);
        model.addPairPenalty(label, Scene.link(routes[1], 5), 0.6);
        falls.run();
    }

    @Test
    public void occupancyOfTheLabelsOwnEdgeCountsHalf() {
        Scene s = new Scene();
        Route[] routes = s.join(new NodeRoute(0, s.control)).getRoutes();
        CostModel model = s.router.costModel;
        Link label = Scene.link(routes[0], 0);
        Segment across = new Segment(new Point(56, 0), new Point(56, 20));
        double before = model.score(label);
        model.addOccupancy(label, s.e, across);
        // own is the drop from the label's own edge e, and another edge over the same segment must
        // drop the score by twice that.
        double own = before - model.score(label);
        before = model.score(label);
        model.addOccupancy(label, s.map.createEdge(s.b, s.a), across);
        assertEquals(2 * own, before - model.score(label), 1e-9);
    }

    @Test
    public void blendFactorIsClampedAndBlendsLinearly() {
        Scene s = new Scene();
        EdgeRoute route = new EdgeRoute(0, s.yield);
        route.setLocked(true);
        s.join(route);
        CostModel model = s.router.costModel;
        model.setDistanceWeight(0);
        model.setOccupancyWeight(0);
        model.setTurnWeight(0);
        model.setLengthWeight(0);
        model.setBias(0);
        model.setCrossingWeight(0);
        model.setRouteWeight(0);
        model.setCongestionWeight(1);
        Link only = Scene.link(route, 0);
        // With only congestion weighted, the locked single candidate scores 0.5.
        assertEquals(0.5, model.score(only), 1e-9);
        model.setFallbackScorer(link -> 0.8);
        // A fallback of 0.8 gives 0.53 = 0.5 + f × (0.8 − 0.5), so the default blend factor f
        // works out as 0.1.
        assertEquals(0.53, model.score(only), 1e-9);
        // 1.5 clamps to 1, giving the fallback value alone; −1 clamps to 0, giving the model's own
        // 0.5.
        model.setBlendFactor(1.5);
        assertEquals(1, model.getBlendFactor(), 0);
        assertEquals(0.8, model.score(only), 1e-9);
        model.setBlendFactor(-1);
        assertEquals(0, model.getBlendFactor(), 0);
        assertEquals(0.5, model.score(only), 1e-9);
    }
}
