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
    Control node;

    public NodeRoute(int level, Control node2) {
        super(level);
        this.priority = 1;
        this.node = node2;
    }

    /**
     * A locked route with a model yields a single link built from the control's current rectangle.
     * A locked route with no model leaves the segments unchanged. An unlocked route takes all
     * candidates from the model.
     */
    public void applyLayout(RoadMap roadMap) {
        ControlModel nodeLabelModel = this.node.getModel();
        Object modelParam = this.node.getModelParameter();
        Edge owner = roadMap.getEdge(this.node);
        if (isLocked()) {
            if (nodeLabelModel == null) {
                return;
            }
            // A missing parameter falls back to the model's default.
            if (modelParam == null) {
                modelParam = nodeLabelModel.getDefaultParameter();
            }
            Style ownerStyle = roadMap.getStyle(owner);
            Box srcBox = roadMap.getBox(owner.source());
            Box dstBox = roadMap.getBox(owner.target());
            Pose pose = nodeLabelModel.createPose(this.node.getLayout().getOrientedRect(), ownerStyle, srcBox, dstBox, modelParam);
            ControlRules pp = this.node.getRules();
            ControlLink portLink = new ControlLink(pose, modelParam, this.node, pp.getPlacement());
            this.segments = new EdgeSet();
            this.segments.add(portLink);
            if (GraphLayout.flag == 0) {
                return;
            }
        }
        this.segments = nodeLabelModel.getCandidates(this.node, roadMap.getPath(owner),
                roadMap.getBox(owner.source()), roadMap.getBox(owner.target()));
    }

    /**
     * Restores the model's default parameter; this requires a model to be set.
     */
    public void reset() {
        this.node.setModelParameter(this.node.getModel().getDefaultParameter());
    }

    public String toString() {
        return this.node.toString();
    }
}
