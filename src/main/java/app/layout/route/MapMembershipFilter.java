/*
 * Boolean lookup that is true when the map holds a non-null value for the key, so keys mapped to
 * null count as absent.
 */
package app.layout.route;

import app.util.LookupAdapter;

import java.util.HashMap;

class MapMembershipFilter extends LookupAdapter {
    private final GraphLayout outer;
    private final HashMap map;

    MapMembershipFilter(GraphLayout layout, HashMap map) {
        this.outer = layout;
        this.map = map;
    }

    public boolean getBool(Object value) {
        return this.map.get(value) != null;
    }
}
