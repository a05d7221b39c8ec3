/*
 * Collision callback that flags a label candidate link in the sink when its pose overlaps a node's
 * area. Each call gets two objects, and only a pair made of a link and a vertex wrapper is
 * examined. An overlap with a group node is excused when that group encloses the label's owner and
 * its box fully contains the label's bounds.
 */
package app.layout.route;

import app.abort.AbortHandler;
import app.geom.Bounds;
import app.geom.IntersectionHandler;
import app.geom.Pose;
import app.graph.Edge;
import app.graph.FlagMap;
import app.graph.Item;
import app.geom.Box;
import app.layout.Control;
import app.layout.ControlLink;
import app.layout.Link;
import app.layout.RoadMap;
import app.layout.Yield;
import app.layout.YieldLink;
import app.layout.grouping.NodeIndex;

class DummyRouteVisitor implements IntersectionHandler {
    /**
     * Calls between abort checks: the post-decrement test fires on the 21st call, then every 21
     * calls after each reset.
     */
    private static final int MAX_STEPS = 20;
    private final AbortHandler abortHandler;
    private final FlagMap sink;
    NodeIndex groups;
    RoadMap layout;
    private int stepsLeft = MAX_STEPS;

    public DummyRouteVisitor(RoadMap roadMap, NodeIndex groups, FlagMap collisionList) {
        this.groups = groups;
        this.layout = roadMap;
        this.sink = collisionList;
        this.abortHandler = AbortHandler.forGraph(this.layout);
    }

    public void checkIntersection(Object obj, Object obj2) {
        int i = GraphLayout.flag;
        if (this.stepsLeft-- == 0) {
            this.abortHandler.check();
            this.stepsLeft = MAX_STEPS;
        }
        Link link = null;
        Item item = null;
        // Either argument may be the link or the node; when both are links the second wins and no
        // node is found, so nothing is flagged.
        if (obj instanceof Link) {
            link = (Link) obj;
        } else if (obj instanceof VertexWrapper) {
            item = ((VertexWrapper) obj).vertex;
        }
        second:
        {
            if (obj2 instanceof Link) {
                link = (Link) obj2;
                if (i == 0) {
                    break second;
                }
            }
            if (obj2 instanceof VertexWrapper) {
                item = ((VertexWrapper) obj2).vertex;
            }
        }
        if (link != null && item != null) {
            // the node's area, shrunk slightly so that touching borders do not count
            Bounds area = new Bounds(this.layout.getX(item) + 0.001d, this.layout.getY(item) + 0.001d,
                    Math.max(0.0d, this.layout.getWidth(item) - 0.002d),
                    Math.max(0.0d, this.layout.getHeight(item) - 0.002d));
            // A candidate that only touches the node's border misses the shrunk area and is not
            // flagged; for example, a node at (10,10) sized 20x20 is tested as (10.001,10.001)
            // sized 19.998x19.998.
            if (!Pose.intersects(link.getPose(), area, 0.0d)) {
                return;
            }
            if (link instanceof YieldLink) {
                YieldLink yieldLink = (YieldLink) link;
                // Fixed candidates are not flagged against nodes.
                if (yieldLink.isFixed()) {
                    return;
                }
                // Without group information, or against a plain node, any overlap counts as a
                // collision.
                if (this.groups == null || !this.groups.isGroup(item)) {
                    this.sink.setBool(link, true);
                    return;
                }
                Box box = this.layout.getBox(item);
                Bounds labelBounds = yieldLink.getBounds();
                // The climb starts at the label's own node and then moves up through parents;
                // running out of ancestors means the group does not enclose the owner, so the
                // overlap counts.
                Item ancestor = this.layout.getNode((Yield) yieldLink.getSignal());
                do {
                    if (ancestor == null) {
                        this.sink.setBool(link, true);
                        return;
                    }
                    // Containment is inclusive, so a label lying exactly on the group's border
                    // counts as inside.
                    if (ancestor == item && box.getX() <= labelBounds.getX() && box.getY() <= labelBounds.getY()
                            && box.getX() + box.getWidth() >= labelBounds.getX() + labelBounds.getWidth()
                            && box.getY() + box.getHeight() >= labelBounds.getY() + labelBounds.getHeight()) {
                        return;
                    }
                    ancestor = this.groups.getParent(ancestor);
                } while (i == 0);
            }
            // Edge labels are excused only by groups enclosing an end node; any other overlapping
            // link kind, and any case not excused, reaches the final flag.
            if (link instanceof ControlLink && this.groups != null && this.groups.isGroup(item)) {
                ControlLink controlLink = (ControlLink) link;
                Edge edge = this.layout.getEdge((Control) controlLink.getSignal());
                Box box = this.layout.getBox(item);
                Bounds labelBounds = controlLink.getBounds();
                // walks the ancestors of the source node first, then those of the target node
                Item ancestor = this.groups.getParent(edge.source());
                boolean atTarget = false;
                while (true) {
                    if (ancestor == null) {
                        if (atTarget) {
                            break;
                        }
                        // Once the source side is used up, the walk restarts from the target's
                        // parent; using that up too leaves the loop and flags the link.
                        ancestor = this.groups.getParent(edge.target());
                        atTarget = true;
                        continue;
                    }
                    if (ancestor == item && box.getX() <= labelBounds.getX() && box.getY() <= labelBounds.getY()
                            && box.getX() + box.getWidth() >= labelBounds.getX() + labelBounds.getWidth()
                            && box.getY() + box.getHeight() >= labelBounds.getY() + labelBounds.getHeight()) {
                        return;
                    }
                    ancestor = this.groups.getParent(ancestor);
                    if (i != 0) {
                        break;
                    }
                }
            }
            this.sink.setBool(link, true);
            return;
        }
    }
}
