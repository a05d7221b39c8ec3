package app.layout.route;

import app.geom.Footprint;
import app.geom.Pose;
import app.geom.Segment;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.IndexLookup;
import app.graph.Item;
import app.graph.ItemIterator;
import app.layout.Link;
import app.layout.RoadMap;
import java.util.HashMap;
import java.util.Map;

/**
 * State of one placement pass: the road map, the conflict graph with one node per candidate link
 * and one edge per conflicting pair, and the cost model that the register methods feed.
 */
public class RouterBase {
    RoadMap roadMap;
    CostModel costModel;
    int strategy;
    double factor;
    boolean strict;
    final Graph graph = new Graph();
    final Map links = new HashMap();
    final Map linkNodes = new HashMap();
    final IndexLookup indexes = graph.newLookup();
    final IndexLookup edgeCosts = graph.newLookup();

    int getStrategy() {
        return strategy;
    }

    double getFactor() {
        return factor;
    }

    static boolean isStrict(RouterBase base) {
        return base.strict;
    }

    double getLinkCost(Link link) {
        return costModel.score(link);
    }

    /**
     * The costs last installed on the conflict graph, else each candidate's score.
     */
    protected IndexLookup getCosts() {
        IndexLookup costs = graph.getLookup();
        if (costs == null) {
            costs = graph.newLookup();
            for (ItemIterator nodes = graph.items(); nodes.hasNext(); nodes.advance()) {
                costs.setDouble(nodes.next(), getLinkCost((Link) links.get(nodes.next())));
            }
        }
        return costs;
    }

    void registerNodeOverlap(Link link, Item node, Footprint footprint) {
        costModel.addSpeed(link, node, footprint);
    }

    static void registerAnchorNodeOverlap(RouterBase base, Link link, Pose anchor, Item node, Footprint footprint) {
        base.costModel.addDistance(link, anchor, footprint);
    }

    /**
     * Charges the overlap with the footprint beyond the overlap with the node's own box.
     */
    void registerNodeContact(Link link, Item node, Footprint footprint) {
        costModel.addDelta(link, node, roadMap.getBox(node), footprint);
    }

    void registerEdgeOverlap(Link link, Edge edge, Segment segment) {
        costModel.addOccupancy(link, edge, segment);
    }

    static void registerAnchorEdgeOverlap(RouterBase base, Link link, Pose anchor, Segment segment) {
        base.costModel.addCrossing(link, anchor, segment);
    }

    static void registerLinkCrossing(RouterBase base, Link link, Link other, double overlap) {
        base.costModel.addPairPenalty(link, other, overlap);
    }

    /**
     * The conflict edge weighs the share of the link's rectangle that the other link covers.
     */
    void registerLinkPair(Link link, Link other, Edge pairEdge) {
        edgeCosts.setDouble(pairEdge, Geometry.overlap(link.getPose(), other.getBounds()));
    }
}
