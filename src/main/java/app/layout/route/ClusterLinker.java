/*
 * Counts conflicts between two positioned items by incrementing the index of both. A conflict is
 * two line segments that cross, a line that touches the other item's point, or two items that are
 * not joined source-to-target.
 */
package app.layout.route;

import app.geom.Listener;
import app.geom.Segment;
import app.util.Monitor;

class ClusterLinker implements Listener {

	private final Monitor tracker;
	private final GraphState state;

	ClusterLinker(GraphState state) {
		this.state = state;
		this.tracker = Monitor.of(GraphState.roadMapOf(state));
	}

	public void accept(Object anchor, Object arrow) {
        int mode = Flags.mode;

        tracker.tick();
		PositionedItem n1 = (PositionedItem) anchor;
		PositionedItem n2 = (PositionedItem) arrow;

		// segment intersections (kind 1: the source is a segment)
		if (n1.kind == PositionedItem.KIND_LINE
				&& n2.kind == PositionedItem.KIND_LINE) {
			// In mode 0 a pair of lines stops in this block whether or not the segments cross, so
			// each call adds at most one.
			if (Segment.intersection((Segment) n1.source,
					(Segment) n2.source) == null)
				return;
			
			// should always penalize if geometries intersect
			n1.index++;
			n2.index++;
			if (mode == 0)
				return;
		}

		if (n1.kind == PositionedItem.KIND_LINE || n2.kind == PositionedItem.KIND_LINE) {
			Segment s = (Segment) (n1.kind == PositionedItem.KIND_LINE ? n1.source
					: n2.source);
			if (!s.touches(n1.kind == PositionedItem.KIND_LINE ? n2.getPoint() : n1
					.getPoint()))
				return;
			n1.index++;
			n2.index++;
			if (mode == 0)
				return;
		}

		// In mode 0 only two non-line items get here. If either item's target is the other's
		// source, the pair is left unpenalized.
		if (n1.target != n2.source)
			if (n2.target != n1.source) {
				n1.index++;
				n2.index++;
			}
	}
}
