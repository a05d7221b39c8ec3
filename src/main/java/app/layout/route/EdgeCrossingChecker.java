/*
 * Collision callback that flags a label candidate link when its pose crosses an edge segment,
 * tested with a tolerance of 0.001. Only pairs of one link and one annotated edge segment are
 * examined. In strict mode an edge label is not counted against an edge that shares its primary or
 * secondary group value, and a fixed edge label is not counted against segments of its own edge.
 */
package app.layout.route;

import app.abort.AbortHandler;
import app.geom.IntersectionHandler;
import app.geom.Pose;
import app.graph.DataLookup;
import app.graph.Edge;
import app.graph.FlagMap;
import app.layout.Control;
import app.layout.LayoutKeys;
import app.layout.Link;
import app.layout.RoadMap;

class EdgeCrossingChecker implements IntersectionHandler {
    private static final int MAX_STEPS = 20;
    private final AbortHandler abortHandler;
    private final FlagMap sink;
    RoadMap layout;
    boolean strict;
    private int stepsLeft = MAX_STEPS;

    EdgeCrossingChecker(RoadMap roadMap, boolean strict, FlagMap collisionList) {
        this.strict = strict;
        this.layout = roadMap;
        this.sink = collisionList;
        this.abortHandler = AbortHandler.forGraph(this.layout);
    }

    public void checkIntersection(Object segA, Object segB) {
        // The abort check runs on the 21st call and every 21 calls after.
        if (this.stepsLeft-- == 0) {
            this.abortHandler.check();
            this.stepsLeft = MAX_STEPS;
        }
        Link link = null;
        AnnotatedEdge edgeSegment = null;
        if (segA instanceof Link) {
            link = (Link) segA;
        } else if (segA instanceof AnnotatedEdge) {
            edgeSegment = (AnnotatedEdge) segA;
        }
        second:
        {
            // When both arguments are links, the second is kept and no segment is found, so the
            // pair is ignored.
            if (segB instanceof Link) {
                link = (Link) segB;
                if (GraphLayout.flag == 0) {
                    break second;
                }
            }
            if (segB instanceof AnnotatedEdge) {
                edgeSegment = (AnnotatedEdge) segB;
            }
        }
        if (link != null && edgeSegment != null) {
            // Shared-group exemptions apply only in strict mode and to edge labels; the secondary
            // group is tested the same way as the primary.
            if (this.strict && edgeSegment.getEdge() instanceof Edge && link.getSignal() instanceof Control) {
                Edge edge = edgeSegment.getEdge();
                // links of edges sharing a group are not counted as crossings
                DataLookup primaryGroups = this.layout.getDataLookup(LayoutKeys.PRIMARY_GROUP_KEY);
                Object group = primaryGroups.get(edge);
                // Group values are compared with equals, and a null group on the crossed edge
                // never exempts; two edges in the same group ignore each other's labels.
                if (group != null && group.equals(primaryGroups.get(this.layout.getEdge((Control) link.getSignal())))) {
                    return;
                }
                DataLookup secondaryGroups = this.layout.getDataLookup(LayoutKeys.SECONDARY_GROUP_KEY);
                Object secondaryGroup = secondaryGroups.get(edge);
                if (secondaryGroup != null && secondaryGroup.equals(secondaryGroups.get(this.layout.getEdge((Control) link.getSignal())))) {
                    return;
                }
            }
            // Applies in both modes: a fixed label may overlap its own edge's segments.
            if (link.isFixed() && link.getSignal() instanceof Control
                    && this.layout.getEdge((Control) link.getSignal()) == edgeSegment.getEdge()) {
                return;
            }
            // Flags are only set here, never cleared, so one crossing anywhere marks the link.
            if (Pose.intersects(link.getPose(), edgeSegment, 0.001d)) {
                this.sink.setBool(link, true);
            }
            return;
        }
    }
}
