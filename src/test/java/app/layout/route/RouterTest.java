/*
 * Checks the router's choice of one candidate per label on the Scene. chosen runs router.route and
 * maps each returned cell back to its link. score makes the cost model return fixed fallback
 * values at blend factor 1, so costs come only from the given map, 0.1 by default, and from
 * conflict edges added through PairCostListener. The tests cover cost expansion under two factors,
 * a run with strategy 5 where the locked label keeps its place, and ComponentCollector numbering
 * routes and narrowing the graph.
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.graph.Edge;
import app.graph.Item;
import app.graph.ListCell;
import app.graph.ListCursor;
import app.layout.Link;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RouterTest {
    static List<Object> chosen(Router router, Route[] routes) {
        List<Object> links = new ArrayList<>();
        for (ListCell cell = router.route(routes).head(); cell != null; cell = cell.next()) {
            links.add(router.links.get(cell.getItem()));
        }
        return links;
    }

    static void score(Scene s, Map<Link, Double> scores) {
        // At blend factor 1 the model's own score drops out and only these fixed values count.
        s.router.costModel.setFallbackScorer(link -> scores.getOrDefault(link, 0.1));
        s.router.costModel.setBlendFactor(1);
    }

    @Test
    public void costExpansionPicksTheBestFreeCandidateOfEachRoute() {
        Scene s = new Scene();
        Route[] routes = s.join(new NodeRoute(0, s.control), new EdgeRoute(1, s.yield)).getRoutes();
        Link right = Scene.link(routes[1], 5);
        Link near = Scene.link(routes[0], 0);
        Link next = Scene.link(routes[0], 1);
        score(s, Map.of(right, 0.9, near, 0.8, next, 0.7));
        new PairCostListener(s.router).accept(new Attachment(s.a, right, (byte) 2), new Attachment(s.e, near, (byte) 2));
        s.router.factor = 1;
        // near (0.8) conflicts with right (0.9), so route 0 gets next (0.7) instead.
        assertEquals(Arrays.asList(right, next), chosen(s.router, routes));
        // getCosts returns the same lookup object that the router's graph hands out.
        assertSame(s.router.graph.getLookup(), s.router.getCosts());
    }

    /** Label e's only place, locked at 0.1, overlaps by half the best place of the label on a. */
    static Route[] lockedConflict(Scene s) {
        s.control.setModelParameter(0.1d);
        NodeRoute locked = new NodeRoute(0, s.control);
        locked.setLocked(true);
        Route[] routes = s.join(locked, new EdgeRoute(1, s.yield)).getRoutes();
        Link right = Scene.link(routes[1], 5);
        // right scores 0.9, candidate 3 of a's label 0.6 and the locked label 0.8; every other
        // candidate defaults to 0.1.
        score(s, Map.of(right, 0.9, Scene.link(routes[1], 3), 0.6, Scene.link(locked, 0), 0.8));
        new PairCostListener(s.router).accept(new Attachment(s.a, right, (byte) 2),
                new Attachment(s.e, Scene.link(locked, 0), (byte) 2));
        return routes;
    }

    @Test
    public void costExpansionDropsOnlyCandidatesLoweredBelowTheLimit() {
        Scene s = new Scene();
        Route[] routes = lockedConflict(s);
        s.router.factor = 300;
        // With factor 300 only right is chosen, and the locked label that conflicts with it is
        // left out.
        assertEquals(Arrays.asList(Scene.link(routes[1], 5)), chosen(s.router, routes));
    }

    @Test
    public void sortedPassTakesLockedRoutesFirst() {
        Scene s = new Scene();
        Route[] routes = lockedConflict(s);
        s.router.strategy = 5;
        // With strategy 5 the locked label keeps its place, and a's label gets candidate 3 (0.6)
        // instead of the conflicting right.
        assertEquals(Arrays.asList(Scene.link(routes[0], 0), Scene.link(routes[1], 3)), chosen(s.router, routes));
    }

    @Test
    public void collectorNumbersRoutesAndNarrowsTheGraph() {
        Scene s = new Scene();
        // Both routes are built with id 0, yet the loop below finds them numbered 0 and 1 in the
        // order they were added.
        ComponentCollector collector = s.join(new NodeRoute(0, s.control), new EdgeRoute(0, s.yield));
        Route[] routes = collector.getRoutes();
        assertEquals(2, routes.length);
        assertTrue(routes[1] instanceof EdgeRoute);
        for (int i = 0; i < routes.length; i++) {
            for (ListCursor links = routes[i].getSegments().cursor(); links.ok(); links.next()) {
                assertEquals(i, s.router.indexes.getInt(s.router.linkNodes.get(links.current())));
            }
        }
        Item first = (Item) s.router.linkNodes.get(Scene.link(routes[0], 0));
        Item second = (Item) s.router.linkNodes.get(Scene.link(routes[1], 5));
        Item dropped = (Item) s.router.linkNodes.get(Scene.link(routes[1], 4));
        Edge kept = s.router.graph.createEdge(first, second);
        Edge gone = s.router.graph.createEdge(second, dropped);
        // Only first, second and the edge between them are handed to the collector, so applying
        // the changes leaves two nodes and removes dropped and the edge gone.
        collector.addNode(first);
        collector.addNode(second);
        collector.addEdge(kept);
        collector.applyLayoutChanges();
        assertEquals(2, s.router.graph.getItemCount());
        assertNull(dropped.getOwner());
        assertSame(s.router.graph, kept.getOwner());
        assertNull(gone.getOwner());
    }
}
