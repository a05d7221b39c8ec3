/*
 * Bounds provider chosen by kind: kind 1 uses a segment's own bounds, kinds 3 and 2 ask GraphState
 * for the bounds of a Control or Yield source against the target, and any other kind copies the
 * source's box from the state's graph. The centre point is derived from those bounds on each call.
 */
package app.layout.route;

import app.geom.Bounds;
import app.geom.BoundsProvider;
import app.geom.Point;
import app.geom.Segment;
import app.geom.Box;
import app.layout.Control;
import app.layout.Yield;

class PositionedItem implements BoundsProvider {
    static final byte KIND_NONE = 0;
    static final byte KIND_EDGE = 2;
    static final byte KIND_LINE = 1;
    static final byte KIND_PORT = 3;
    private final GraphState state;
    boolean flipped;
    byte kind;
    Object target;
    Object source;
    int index;

    PositionedItem(GraphState state, Object source, Object target, byte kind, boolean flipped) {
        this.state = state;
        this.source = source;
        this.target = target;
        this.kind = kind;
        this.flipped = flipped;
    }

    /**
     * Kinds 2 and 3, the ones resolved through GraphState, count as labels.
     */
    public boolean isLabel() {
        return this.kind == 2 || this.kind == 3;
    }

    public Bounds getBounds() {
        if (this.kind == KIND_LINE) {
            return ((Segment) this.source).getBounds();
        }
        if (this.kind == 3) {
            return GraphState.boundsOf(this.state, (Control) this.source, this.target);
        } else if (this.kind == 2) {
            return GraphState.boundsOf(this.state, (Yield) this.source, this.target);
        } else {
            Box box = GraphState.graphOf(this.state).getBox(this.source);
            return new Bounds(box.getX(), box.getY(), box.getWidth(), box.getHeight());
        }
    }

    /**
     * Centre of the bounds; for example, bounds at (0,0) sized 10x4 give (5,2).
     */
    public Point getPoint() {
        Bounds bounds = getBounds();
        return new Point(bounds.getX() + bounds.getWidth() / 2.0d, bounds.getY() + bounds.getHeight() / 2.0d);
    }
}
