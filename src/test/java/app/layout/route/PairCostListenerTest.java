/*
 * Feeds pairs of Attachments to PairCostListener and watches the router. A label candidate paired
 * with an overlapping node footprint or a foreign edge segment gets a lower link cost. A node
 * label inside its own node keeps its cost. Overlapping candidates of different labels are joined
 * in the conflict graph by an edge of cost 0.7. Two candidates of e's label stay unjoined.
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Bounds;
import app.geom.Footprint;
import app.geom.Point;
import app.geom.Segment;
import app.graph.Edge;
import app.graph.Item;
import app.layout.Link;
import org.junit.Test;

public class PairCostListenerTest {
    @Test
    public void acceptChargesCandidatesAndJoinsConflicts() {
        Scene s = new Scene();
        Route[] routes = s.join(new NodeRoute(0, s.control), new EdgeRoute(1, s.yield)).getRoutes();
        Router router = s.router;
        PairCostListener listener = new PairCostListener(router);
        Link near = Scene.link(routes[0], 0);
        Link right = Scene.link(routes[1], 5);
        Link centre = Scene.link(routes[1], 4);
        Item c = s.map.createItem();
        s.map.setBox(c, new Bounds(50, 0, 20, 20));

        double before = router.getLinkCost(near);
        // c's footprint starts at x = 50 and overlaps candidate 0 of e's label, which spans 46 to
        // 66.
        listener.accept(new Attachment(c, new VertexWrapper(new Footprint(50, 0, 70, 20), c), (byte) 0),
                new Attachment(s.e, near, (byte) 2));
        assertTrue(router.getLinkCost(near) < before);
        before = router.getLinkCost(near);
        listener.accept(new Attachment(s.e, near, (byte) 2),
                new Attachment(c, new VertexWrapper(new Footprint(45, -5, 75, 25), c), (byte) 3));
        assertTrue(router.getLinkCost(near) < before);
        before = router.getLinkCost(near);
        Edge f = s.map.createEdge(s.b, c);
        listener.accept(new Attachment(s.e, near, (byte) 2), new Attachment(f, new Segment(new Point(60, 0), new Point(60, 20)), (byte) 1));
        assertTrue(router.getLinkCost(near) < before);

        before = router.getLinkCost(centre);
        // Candidate 4 of a's label sits at (10,5), inside a's own footprint, and its cost stays
        // exactly the same.
        listener.accept(new Attachment(s.a, centre, (byte) 2),
                new Attachment(s.a, new VertexWrapper(new Footprint(0, 0, 40, 20), s.a), (byte) 0));
        assertEquals(before, router.getLinkCost(centre), 0);

        before = router.getLinkCost(right);
        // Candidate 5 (x 40 to 60) and candidate 0 of e's label (x 46 to 66) overlap at the same
        // height.
        listener.accept(new Attachment(s.a, right, (byte) 2), new Attachment(s.e, near, (byte) 2));
        Item first = (Item) router.linkNodes.get(right);
        // The first edge at right's conflict node must lead to near's node.
        Edge conflict = first.getEdges().next();
        assertSame(router.linkNodes.get(near), conflict.opposite(first));
        assertEquals(0.7, router.edgeCosts.getDouble(conflict), 1e-9);
        assertTrue(router.getLinkCost(right) < before);

        Link next = Scene.link(routes[0], 1);
        // Pairing two candidates of e's own label leaves the second node without any conflict
        // edge.
        listener.accept(new Attachment(s.e, near, (byte) 2), new Attachment(s.e, next, (byte) 2));
        assertFalse(((Item) router.linkNodes.get(next)).getEdges().hasNext());
    }
}
