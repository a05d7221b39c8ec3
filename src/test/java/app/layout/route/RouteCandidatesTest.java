/*
 * Checks how NodeRoute and EdgeRoute turn a label into 20 by 10 candidate links on the Scene map.
 * NodeRoute gives five candidates along edge e, and EdgeRoute gives nine around node a. When
 * locked, each gives a single fixed candidate at the label's current place. reset restores the
 * model parameter. A label without a model keeps a preset segment set on a locked layout, and
 * EdgeRoute then prints an error line.
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Bounds;
import app.graph.EdgeSet;
import app.layout.Control;
import app.layout.ControlLink;
import app.layout.Link;
import app.layout.Yield;
import app.layout.YieldLink;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class RouteCandidatesTest {
    static void assertAt(Link link, double x, double y) {
        Bounds bounds = link.getBounds();
        assertEquals(x, bounds.getX(), 1e-9);
        assertEquals(y, bounds.getY(), 1e-9);
        assertEquals(20, bounds.getWidth(), 1e-9);
        assertEquals(10, bounds.getHeight(), 1e-9);
    }

    @Test
    public void nodeRoutePlacesLabelsAlongTheEdge() {
        Scene s = new Scene();
        NodeRoute route = new NodeRoute(0, s.control);
        route.applyLayout(s.map);
        assertEquals(5, route.getSegments().size());
        Link first = Scene.link(route, 0);
        assertTrue(first instanceof ControlLink);
        assertSame(s.control, first.getSignal());
        assertFalse(first.isFixed());
        // Candidates step along the edge from x 46 to 174, 128 units over four gaps, so 32 apart,
        // each box centred on the line y = 10.
        assertAt(first, 46, 5);
        assertAt(Scene.link(route, 4), 174, 5);

        route.setLocked(true);
        route.applyLayout(s.map);
        assertEquals(1, route.getSegments().size());
        // Locked, the single candidate is the current place (110,5), the middle of the edge.
        assertAt(Scene.link(route, 0), 110, 5);
        assertTrue(Scene.link(route, 0).isFixed());

        // reset puts the parameter back to 0.5 after it was moved to 0.9.
        s.control.setModelParameter(0.9d);
        route.reset();
        assertEquals(0.5d, s.control.getModelParameter());

        NodeRoute bare = new NodeRoute(1, new Control(null, null, null, null));
        EdgeSet kept = new EdgeSet();
        bare.setSegments(kept);
        bare.setLocked(true);
        bare.applyLayout(s.map);
        // Without a model, the locked layout keeps the very set it was handed.
        assertSame(kept, bare.getSegments());
    }

    @Test
    public void edgeRoutePlacesLabelsAroundTheNode() {
        Scene s = new Scene();
        EdgeRoute route = new EdgeRoute(0, s.yield);
        route.applyLayout(s.map);
        assertEquals(9, route.getSegments().size());
        assertTrue(Scene.link(route, 0) instanceof YieldLink);
        // Candidate 1 sits above the node at (10,-10), candidate 4 at its centre (10,5) and
        // candidate 5 just right of its right side at (40,5).
        assertAt(Scene.link(route, 1), 10, -10);
        assertAt(Scene.link(route, 4), 10, 5);
        assertAt(Scene.link(route, 5), 40, 5);

        route.setLocked(true);
        route.applyLayout(s.map);
        assertEquals(1, route.getSegments().size());
        assertAt(Scene.link(route, 0), 10, 5);

        s.yield.setModelParameter(7);
        route.reset();
        // reset moves the parameter from 7 back to 4.
        assertEquals(4, s.yield.getModelParameter());

        EdgeRoute bare = new EdgeRoute(1, new Yield(null, null, null));
        EdgeSet kept = new EdgeSet();
        bare.setSegments(kept);
        bare.setLocked(true);
        // System.err is swapped for a buffer to capture the message and restored in finally, so a
        // failing layout cannot leave later tests writing into the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            bare.applyLayout(s.map);
        } finally {
            System.setErr(err);
        }
        assertSame(kept, bare.getSegments());
        assertTrue(log.toString().contains("Label Model null !"));
    }
}
