/*
 * Boolean lookup that is true exactly for members of the supplied set, which is held by reference,
 * so later changes to it show through.
 */
package app.layout.filter;

import app.util.LookupAdapter;

import java.util.HashSet;

class EdgesToRouteFilter extends LookupAdapter {
    private final PartialLayouter outer;
    private final HashSet edgesToRoute;

    EdgesToRouteFilter(PartialLayouter outer, HashSet edgesToRoute) {
        this.outer = outer;
        this.edgesToRoute = edgesToRoute;
    }

    public boolean getBool(Object value) {
        return this.edgesToRoute.contains(value);
    }
}
