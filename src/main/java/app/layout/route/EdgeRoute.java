/*
 * Route for a label owned by a node: its segments are the placement candidates that the label's
 * model offers around the owning node's box. A locked route is instead cut down to a single link
 * built from the label's current oriented rectangle.
 */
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
    Yield label;
    private static final long KEY = PackedKey.of(7878144008638225710L, -4409099087324712411L, null).mix(265661913650307L);

    public EdgeRoute(int level, Yield label) {
        super(level);
        // Priority 0 here, against 1 in NodeRoute.
        this.priority = 0;
        this.label = label;
    }

    public void applyLayout(RoadMap roadMap) {
        long key = KEY ^ 0x494a1c1df6edL;
        int i = GraphLayout.flag;

        YieldModel labelModel = this.label.getModel();
        Object modelParam = this.label.getModelParameter();
        Item owner = roadMap.getNode(this.label);
        if (isLocked()) {
            if (labelModel != null) {
                // A missing parameter falls back to the model's default, so the locked link always
                // has one.
                if (modelParam == null) {
                    modelParam = labelModel.getDefaultParameter();
                }
                Pose pose = this.label.getLayout().getOrientedRect();
                this.segments = new EdgeSet();
                this.segments.add(new YieldLink(labelModel.createPose(pose, roadMap.getBox(owner), modelParam), modelParam, this.label, false));
                if (i == 0) {
                    return;
                }
            }
            // A locked label without a model keeps its previous segments and only logs a warning.
            Log.warn("Label Model null !");
            if (i == 0) {
                return;
            }
        }
        // Unlocked labels get the full candidate set, replacing any earlier segments.
        this.segments = labelModel.getCandidates(this.label, roadMap.getBox(owner));
    }

    /**
     * Restores the model's default parameter on the label itself, discarding any placement chosen
     * before.
     */
    public void reset() {
        this.label.setModelParameter(this.label.getModel().getDefaultParameter());
    }

    public String toString() {
        return this.label.toString();
    }
}
