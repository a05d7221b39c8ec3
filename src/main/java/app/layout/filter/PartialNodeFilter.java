/*
 * Boolean lookup that marks as partial exactly the objects in the given set, read live by
 * reference on each query.
 */
package app.layout.filter;

import app.util.LookupAdapter;

import java.util.HashSet;

class PartialNodeFilter extends LookupAdapter {
    private final PartialLayouter outer;
    private final HashSet partialNodes;

    PartialNodeFilter(PartialLayouter outer, HashSet partialNodes) {
        this.outer = outer;
        this.partialNodes = partialNodes;
    }

    public boolean getBool(Object value) {
        return this.partialNodes.contains(value);
    }
}
