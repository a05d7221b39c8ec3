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

/**
 * Marks a link as colliding when its pose overlaps a node's area, unless the node is a group that
 * is an ancestor of the label's owner and fully contains the label.
 */
class DummyRouteVisitor implements IntersectionHandler {
    private static final int MAX_STEPS = 20;
    private final AbortHandler cache;
    private final FlagMap sink;
    NodeIndex router;
    RoadMap layout;
    private int stepsLeft = 20;

    public DummyRouteVisitor(RoadMap roadMap, NodeIndex nodeLayout, FlagMap collisionList) {
        this.router = nodeLayout;
        this.layout = roadMap;
        this.sink = collisionList;
        this.cache = AbortHandler.forGraph(this.layout);
    }

    public void checkIntersection(Object obj, Object obj2) {
        int i = GraphLayout.flag;
        // Abort checks run once every 21 calls, the same cadence as in the edge crossing check.
        if (this.stepsLeft-- == 0) {
            this.cache.check();
            this.stepsLeft = 20;
        }
        Link link = null;
        Item item = null;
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
            // Example: a 100 by 40 node at (10, 20) is tested as (10.001, 20.001, 99.998, 39.998).
            // A side shorter than 0.002 clamps to zero.
            if (!Pose.intersects(link.getPose(), area, 0.0d)) {
                return;
            }
            if (link instanceof YieldLink) {
                YieldLink aYieldLink = (YieldLink) link;
                // Fixed labels are never reported.
                if (aYieldLink.isFixed()) {
                    return;
                }
                // Without group information, or against a node that is not a group, any overlap
                // counts as a collision.
                if (this.router == null || !this.router.isGroup(item)) {
                    this.sink.setBool(link, true);
                    return;
                }
                Box box = this.layout.getBox(item);
                Bounds labelBounds = aYieldLink.getBounds();
                Item ancestor = this.layout.getNode((Yield) aYieldLink.getSignal());
                // Walks up from the label's owner node. The overlap is excused only when the group
                // is one of its ancestors and encloses the label's bounds; reaching the top
                // without a match reports it.
                do {
                    if (ancestor == null) {
                        this.sink.setBool(link, true);
                        return;
                    }
                    if (ancestor == item && box.getX() <= labelBounds.getX() && box.getY() <= labelBounds.getY()
                            && box.getX() + box.getWidth() >= labelBounds.getX() + labelBounds.getWidth()
                            && box.getY() + box.getHeight() >= labelBounds.getY() + labelBounds.getHeight()) {
                        return;
                    }
                    ancestor = this.router.getParent(ancestor);
                } while (i == 0);
            }
            // For a label on an edge, a group enclosing either endpoint may contain the label
            // without a collision.
            if (link instanceof ControlLink && this.router != null && this.router.isGroup(item)) {
                ControlLink aPortLink = (ControlLink) link;
                Edge edge = this.layout.getEdge((Control) aPortLink.getSignal());
                Box box2 = this.layout.getBox(item);
                Bounds labelBounds2 = aPortLink.getBounds();
                // walks the ancestors of the source node first, then those of the target node
                Item ancestor = this.router.getParent(edge.source());
                boolean atTarget = false;
                while (true) {
                    if (ancestor == null) {
                        if (atTarget) {
                            break;
                        }
                        ancestor = this.router.getParent(edge.target());
                        atTarget = true;
                        continue;
                    }
                    if (ancestor == item && box2.getX() <= labelBounds2.getX() && box2.getY() <= labelBounds2.getY()
                            && box2.getX() + box2.getWidth() >= labelBounds2.getX() + labelBounds2.getWidth()
                            && box2.getY() + box2.getHeight() >= labelBounds2.getY() + labelBounds2.getHeight()) {
                        return;
                    }
                    ancestor = this.router.getParent(ancestor);
                    if (i != 0) {
                        break;
                    }
                }
            }
            // Any overlap not excused above counts as a collision.
            this.sink.setBool(link, true);
            return;
        }
    }
}
