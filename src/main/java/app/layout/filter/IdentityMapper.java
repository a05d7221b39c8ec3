/*
 * Object lookup that maps every key to itself, so consumers see the original items unchanged.
 */
package app.layout.filter;

import app.util.LookupAdapter;

class IdentityMapper extends LookupAdapter {
    private final PartialLayouter outer;

    IdentityMapper(PartialLayouter outer) {
        this.outer = outer;
    }

    public Object get(Object value) {
        return value;
    }
}
