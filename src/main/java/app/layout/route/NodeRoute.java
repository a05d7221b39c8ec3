/*
 * Route for a label owned by an edge. When unlocked, its segments are the candidates the label's
 * model generates along the owning edge's path between its end-node boxes. When locked, it holds
 * one link placed from the label's current oriented rectangle, the edge style and the end boxes,
 * using the stored or default parameter.
 */
package app.layout.route;

import app.geom.Pose;
import app.graph.Edge;
import app.graph.EdgeSet;
import app.geom.Box;
import app.layout.Control;
import app.layout.ControlLink;
import app.layout.ControlModel;
import app.layout.ControlRules;
import app.layout.RoadMap;
import app.layout.Style;

class NodeRoute extends Route {
    Control label;

    public NodeRoute(int level, Control label) {
        super(level);
        // Priority 1, above the 0 used by EdgeRoute.
        this.priority = 1;
        this.label = label;
    }

    public void applyLayout(RoadMap roadMap) {
        ControlModel labelModel = this.label.getModel();
        Object modelParam = this.label.getModelParameter();
        Edge owner = roadMap.getEdge(this.label);
        if (isLocked()) {
            // A locked label without a model keeps whatever segments it had.
            if (labelModel == null) {
                return;
            }
            if (modelParam == null) {
                modelParam = labelModel.getDefaultParameter();
            }
            Style ownerStyle = roadMap.getStyle(owner);
            Box srcBox = roadMap.getBox(owner.source());
            Box dstBox = roadMap.getBox(owner.target());
            Pose pose = labelModel.createPose(this.label.getLayout().getOrientedRect(), ownerStyle, srcBox, dstBox, modelParam);
            ControlRules rules = this.label.getRules();
            ControlLink link = new ControlLink(pose, modelParam, this.label, rules.getPlacement());
            this.segments = new EdgeSet();
            this.segments.add(link);
            if (GraphLayout.flag == 0) {
                return;
            }
        }
        // Candidates replace the previous segments whenever the route is unlocked.
        this.segments = labelModel.getCandidates(this.label, roadMap.getPath(owner),
                roadMap.getBox(owner.source()), roadMap.getBox(owner.target()));
    }

    /**
     * Writes the default parameter back to the label, undoing a chosen placement.
     */
    public void reset() {
        this.label.setModelParameter(this.label.getModel().getDefaultParameter());
    }

    public String toString() {
        return this.label.toString();
    }
}
