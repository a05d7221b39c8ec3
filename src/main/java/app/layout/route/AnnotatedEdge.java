/*
 * Copies a segment's end points and tags them with the graph edge they belong to.
 */
package app.layout.route;

import app.geom.Segment;
import app.graph.Edge;

class AnnotatedEdge extends Segment {
    Edge edge;

    AnnotatedEdge(Segment segment, Edge edge) {
        super(segment.getStart(), segment.getEnd());
        this.edge = edge;
    }

    Edge getEdge() {
        return this.edge;
    }
}
