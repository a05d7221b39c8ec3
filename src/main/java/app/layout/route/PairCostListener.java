/*
 * Turns a candidate pair from a geometric listener into cost registrations on the RouterBase. One
 * attachment must be of kind 2, a label candidate. The other attachment's kind chooses what is
 * recorded: a node overlap or contact, a link pairing with a crossing cost, or a segment overlap.
 * The overlap tests use a tolerance of 0.001.
 */
package app.layout.route;

import app.graph.Edge;
import app.graph.Item;
import app.geom.Footprint;
import app.geom.Intersections;
import app.geom.Listener;
import app.geom.Segment;
import app.layout.Link;
import app.util.Monitor;

class PairCostListener implements Listener {

	private final Monitor tracker;
	private final RouterBase base;

	public PairCostListener(RouterBase base) {
		this.base = base;
		this.tracker = Monitor.of(base.roadMap);
	}

	public void accept(Object a, Object b) {
        int mode = Flags.mode;

        tracker.tick();
		Attachment anchor = null;
		Attachment arrow = null;
		// If both attachments are kind 2, a is the anchor. If neither is, the pair is ignored.
		if (((Attachment) a).getKind() == 2) // 2 = label candidate
		{
			anchor = (Attachment) a;
			arrow = (Attachment) b;
		} else if (((Attachment) b).getKind() == 2){
            anchor = (Attachment) b;
            arrow = (Attachment) a;
		}

		if (anchor != null) {
			Link link = anchor.getOwner();
			if (arrow.getKind() == 0) {
				// The pair is skipped when the label has no value or already shares its value with
				// the node.
				if (anchor.getValue() == null || anchor.getValue() == arrow.getValue())
					return;
				Footprint foot = (Footprint) arrow.getDelegate();
				if (Intersections.overlaps(link.getPose(), foot, 0.001)) {
					base.registerNodeOverlap(link, (Item) arrow.getValue(), foot);
					if (mode == 0)
						return;
				}
				// An anchor-node overlap is recorded only in strict mode and only when the anchor
				// carries extra data.
				if (!RouterBase.isStrict(base) || anchor.getExtra() == null)
					return;
				RouterBase.registerAnchorNodeOverlap(base, link, anchor.getExtra(), (Item) arrow.getValue(), foot);
				if (mode == 0)
					return;
			}
			if (arrow.getKind() == 3) {
				if (anchor.getValue() == null || anchor.getValue() == arrow.getValue())
					return;
				base.registerNodeContact(link, (Item) arrow.getValue(), (Footprint) arrow.getDelegate());
				if (mode == 0)
					return;
			}
			if (arrow.getKind() == 2) {
				Link other = arrow.getOwner();
				Item first = (Item) base.linkNodes.get(link);
				Item second = (Item) base.linkNodes.get(other);
				// links of the same index group are not compared
				if (((Integer) base.indexes.get(first)).equals(base.indexes.get(second)))
					return;
				// The pair edge is created and registered even when both links share a value. In
				// that case only the crossing cost is skipped.
				Edge pairEdge = base.graph.createEdge(first, second);
				base.registerLinkPair(link, other, pairEdge);
				if (arrow.getValue() == anchor.getValue())
					return;
				double cost = base.edgeCosts.getDouble(pairEdge);
				RouterBase.registerLinkCrossing(base, link, other, cost);
				if (mode == 0)
					return;
			}
			// In mode 0 only kinds other than 0, 2 and 3 get here. Their value is taken as an edge
			// and their delegate as a segment.
			Edge edge = (Edge) arrow.getValue();
			Segment segment = (Segment) arrow.getDelegate();
			if (Intersections.overlaps(link.getPose(), segment, 0.001)) {
				base.registerEdgeOverlap(link, edge, segment);
				if (mode == 0)
					return;
			}
			if (RouterBase.isStrict(base) && arrow.getValue() != anchor.getValue() && anchor.getExtra() != null) {
				RouterBase.registerAnchorEdgeOverlap(base, link, anchor.getExtra(), segment);
			}
		}
	}
}
