/*
 * Boolean lookup that selects objects belonging to the given subgraph node set, checked against
 * the live set on every call.
 */
package app.layout.filter;

import app.util.LookupAdapter;

import java.util.HashSet;

class SubgraphNodeFilter extends LookupAdapter {
    private final PartialLayouter outer;
    private final HashSet subgraphNodeSet;

    SubgraphNodeFilter(PartialLayouter outer, HashSet subgraphNodeSet) {
        this.outer = outer;
        this.subgraphNodeSet = subgraphNodeSet;
    }

    public boolean getBool(Object value) {
        return this.subgraphNodeSet.contains(value);
    }
}
