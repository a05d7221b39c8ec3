package app.layout.route;

import app.util.LookupAdapter;

import java.util.HashMap;

class MapMembershipFilter extends LookupAdapter {
    private final GraphLayout outer;
    private final HashMap h;

    MapMembershipFilter(GraphLayout orthogonalRouter, HashMap hashMap) {
        this.outer = orthogonalRouter;
        this.h = hashMap;
    }

    /**
     * A key mapped to null counts as absent, the same as a missing key.
     */
    public boolean getBool(Object value) {
        return this.h.get(value) != null;
    }
}
