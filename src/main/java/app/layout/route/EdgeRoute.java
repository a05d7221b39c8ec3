package app.layout.route;

import app.geom.Pose;
import app.graph.EdgeSet;
import app.graph.Item;
import app.layout.RoadMap;
import app.layout.Yield;
import app.layout.YieldLink;
import app.layout.YieldModel;
import app.table.PackedKey;
import app.util.Log;

class EdgeRoute extends Route {
    Yield edge;
    private static final long KEY = PackedKey.of(7878144008638225710L, -4409099087324712411L, null).mix(265661913650307L);

    public EdgeRoute(int i, Yield yield) {
        super(i);
        this.priority = 0;
        this.edge = yield;
    }

    /**
     * A locked label yields one link placed by its current rectangle around the owner node. A
     * locked label with no model only logs a warning and keeps its old segments. An unlocked label
     * takes all model candidates.
     */
    public void applyLayout(RoadMap option) {
        long key = KEY ^ 0x494a1c1df6edL;
        int i = GraphLayout.flag;

        YieldModel edgeLabelModel = this.edge.getModel();
        Object modelParam = this.edge.getModelParameter();
        Item owner = option.getNode(this.edge);
        if (isLocked()) {
            if (edgeLabelModel != null) {
                // A missing parameter falls back to the model's default.
                if (modelParam == null) {
                    modelParam = edgeLabelModel.getDefaultParameter();
                }
                Pose pose = this.edge.getLayout().getOrientedRect();
                this.segments = new EdgeSet();
                this.segments.add(new YieldLink(edgeLabelModel.createPose(pose, option.getBox(owner), modelParam), modelParam, this.edge, false));
                if (i == 0) {
                    return;
                }
            }
            Log.warn("Label Model null !");
            if (i == 0) {
                return;
            }
        }
        this.segments = edgeLabelModel.getCandidates(this.edge, option.getBox(owner));
    }

    /**
     * Restores the model's default parameter; this requires a model to be set.
     */
    public void reset() {
        this.edge.setModelParameter(this.edge.getModel().getDefaultParameter());
    }

    public String toString() {
        return this.edge.toString();
    }
}
