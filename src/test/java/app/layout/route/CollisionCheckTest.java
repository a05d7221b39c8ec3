/*
 * Checks two intersection checkers that flag label candidates in a boolean sink lookup, taking the
 * pair in either order. DummyRouteVisitor flags a movable node label overlapping a node or a group
 * that does not hold the label's node, but not a fixed label. EdgeCrossingChecker flags labels
 * crossed by edge segments, their own edge included, but not fixed ones. In strict mode, an edge
 * label is not flagged by an edge of the same primary group, while a node label still is.
 */
package app.layout.route;

import static org.junit.Assert.*;

import app.geom.Bounds;
import app.geom.Footprint;
import app.geom.Point;
import app.geom.Segment;
import app.graph.Edge;
import app.graph.IndexLookup;
import app.graph.Item;
import app.layout.LayoutKeys;
import app.layout.Link;
import app.layout.YieldLink;
import app.layout.grouping.NodeIndex;
import org.junit.Test;

public class CollisionCheckTest {
    @Test
    public void routeVisitorFlagsLabelsOverNodesButNotInsideTheirGroups() {
        Scene s = new Scene();
        EdgeRoute route = new EdgeRoute(0, s.yield);
        route.applyLayout(s.map);
        Item c = s.map.createItem();
        s.map.setBox(c, new Bounds(50, 0, 20, 20));
        Item g = s.map.createItem();
        s.map.setBox(g, new Bounds(-10, -20, 100, 60));
        Item h = s.map.createItem();
        s.map.setBox(h, new Bounds(-10, -20, 100, 60));
        NodeIndex groups = new NodeIndex();
        groups.setGroup(g, true);
        groups.setGroup(h, true);
        groups.setParent(s.a, g);
        IndexLookup sink = s.map.newLookup();
        DummyRouteVisitor visitor = new DummyRouteVisitor(s.map, groups, sink);

        // Candidate 5 spans x 40 to 60, so its box overlaps node c's footprint, which starts at
        // 50.
        Link right = Scene.link(route, 5);
        VertexWrapper plain = new VertexWrapper(new Footprint(50, 0, 70, 20), c);
        visitor.checkIntersection(right, plain);
        assertTrue(sink.getBool(right));
        // A fixed label at the same pose overlaps c just as much but stays unflagged.
        YieldLink fixed = new YieldLink(right.getPose(), 5, s.yield, true);
        visitor.checkIntersection(plain, fixed);
        assertFalse(sink.getBool(fixed));

        // Candidate 1 at (10,-10) overlaps g and h, which share one box, and only h, the group
        // without a, raises the flag.
        Link above = Scene.link(route, 1);
        visitor.checkIntersection(above, new VertexWrapper(new Footprint(-10, -20, 90, 40), g));
        assertFalse(sink.getBool(above));
        visitor.checkIntersection(above, new VertexWrapper(new Footprint(-10, -20, 90, 40), h));
        assertTrue(sink.getBool(above));
        Link left = Scene.link(route, 3);
        // Candidate 3 is flagged against g, so a's membership in g does not exempt every
        // candidate.
        visitor.checkIntersection(left, new VertexWrapper(new Footprint(-10, -20, 90, 40), g));
        assertTrue(sink.getBool(left));
    }

    @Test
    public void crossingCheckerFlagsLabelsOnEdgeSegments() {
        Scene s = new Scene();
        NodeRoute route = new NodeRoute(0, s.control);
        route.applyLayout(s.map);
        Link near = Scene.link(route, 0);
        Link next = Scene.link(route, 1);
        Edge f = s.map.createEdge(s.b, s.a);
        // This segment of f runs down x = 56 through candidate 0 of e's label, whose box spans x
        // 46 to 66.
        AnnotatedEdge cross = new AnnotatedEdge(new Segment(new Point(56, 0), new Point(56, 30)), f);
        AnnotatedEdge own = new AnnotatedEdge(s.map.getPath(s.e).segment(0), s.e);
        IndexLookup sink = s.map.newLookup();
        EdgeCrossingChecker checker = new EdgeCrossingChecker(s.map, false, sink);
        checker.checkIntersection(cross, near);
        assertTrue(sink.getBool(near));
        // Without strict mode a label is flagged even by a segment of its own edge.
        checker.checkIntersection(next, own);
        assertTrue(sink.getBool(next));
        // Locking leaves one fixed candidate at the current place, and the same segment no longer
        // flags it.
        route.setLocked(true);
        route.applyLayout(s.map);
        Link fixed = Scene.link(route, 0);
        checker.checkIntersection(own, fixed);
        assertFalse(sink.getBool(fixed));

        IndexLookup groups = s.map.newLookup();
        groups.setInt(s.e, 1);
        groups.setInt(f, 1);
        // e and f share primary group 1 and the secondary lookup holds no values; with these set,
        // strict mode does not flag e's label against f's segment.
        s.map.setDataLookup(LayoutKeys.PRIMARY_GROUP_KEY, groups);
        s.map.setDataLookup(LayoutKeys.SECONDARY_GROUP_KEY, s.map.newLookup());
        IndexLookup strictSink = s.map.newLookup();
        EdgeCrossingChecker strict = new EdgeCrossingChecker(s.map, true, strictSink);
        strict.checkIntersection(near, cross);
        assertFalse(strictSink.getBool(near));
        EdgeRoute nodeLabels = new EdgeRoute(0, s.yield);
        nodeLabels.applyLayout(s.map);
        // The node label's candidate 5 spans x 40 to 60 and y 5 to 15, so f's segment at x = 56
        // still flags it in strict mode.
        Link right = Scene.link(nodeLabels, 5);
        strict.checkIntersection(right, cross);
        assertTrue(strictSink.getBool(right));
    }
}
