/*
 * Wraps a road map and gives the bounds a label would have for a candidate parameter. It finds the
 * owner's boxes (both end nodes of an edge label's edge, or a node label's node), passes them to
 * the label's model to build a pose, and returns that pose's bounds.
 */
package app.layout.route;

import app.geom.Bounds;
import app.graph.Edge;
import app.layout.Control;
import app.layout.RoadMap;
import app.layout.Yield;

/**
 * The road map that positioned items read their places from.
 */
class GraphState {
    private final RoadMap roadMap;

    GraphState(RoadMap roadMap) {
        this.roadMap = roadMap;
    }

    static RoadMap roadMapOf(GraphState state) {
        return state.roadMap;
    }

    /**
     * Returns the same road map as roadMapOf.
     */
    static RoadMap graphOf(GraphState state) {
        return state.roadMap;
    }

    static Bounds boundsOf(GraphState state, Control control, Object parameter) {
        // The label must have been registered with setEdge; otherwise owner is null and
        // owner.source() throws.
        Edge owner = state.roadMap.getEdge(control);
        return control.getModel().createPose(control.getLayout().getOrientedRect(), state.roadMap.getStyle(owner),
                state.roadMap.getBox(owner.source()), state.roadMap.getBox(owner.target()), parameter).getBounds();
    }

    static Bounds boundsOf(GraphState state, Yield yield, Object parameter) {
        return yield.getModel().createPose(yield.getLayout().getOrientedRect(),
                state.roadMap.getBox(state.roadMap.getNode(yield)), parameter).getBounds();
    }
}
