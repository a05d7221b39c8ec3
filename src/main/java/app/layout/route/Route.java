/*
 * Base for label routes: each holds a level fixed at construction, a priority set by subclasses, a
 * lock flag that starts cleared, and a segment set. The segment set stays null until applyLayout
 * or setSegments assigns it, and applyLayout fills it from a RoadMap.
 */
package app.layout.route;

import app.graph.EdgeSet;
import app.layout.RoadMap;

abstract class Route {
    public static final int ROUTE_ORTHOGONAL = 1;
    public static final int ROUTE_SIMPLE = 0;
    protected EdgeSet segments;
    protected int priority;
    private int level;
    private boolean locked;

    public Route(int level) {
        this.level = level;
        this.locked = false;
    }

    public int getLevel() {
        return this.level;
    }

    public EdgeSet getSegments() {
        return this.segments;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    void setSegments(EdgeSet segments) {
        this.segments = segments;
    }

    public abstract void applyLayout(RoadMap roadMap);

    public abstract void reset();
}
