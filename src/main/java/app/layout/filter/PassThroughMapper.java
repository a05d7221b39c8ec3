/*
 * Object lookup that returns each key as its own value, so mapped items stay identical.
 */
package app.layout.filter;

import app.util.LookupAdapter;

class PassThroughMapper extends LookupAdapter {
    private final PartialLayouter outer;

    PassThroughMapper(PartialLayouter outer) {
        this.outer = outer;
    }

    public Object get(Object value) {
        return value;
    }
}
