/*
 * Boolean lookup that reports the given border dummy item as a group and hands every other key to
 * the original group lookup, when one was supplied.
 */
package app.layout.filter;

import app.graph.DataLookup;
import app.graph.Item;
import app.util.LookupAdapter;

class BorderDummyFilter extends LookupAdapter {
    private final PartialLayouter outer;
    private final Item borderDummy;
    private final DataLookup origNode2IsGroupDP;

    BorderDummyFilter(PartialLayouter outer, Item borderDummy, DataLookup origNode2IsGroupDP) {
        this.outer = outer;
        this.borderDummy = borderDummy;
        this.origNode2IsGroupDP = origNode2IsGroupDP;
    }

    public boolean getBool(Object value) {
        if (value == this.borderDummy) {
            return true;
        }
        // Without an original lookup, only the border dummy counts as a group.
        if (this.origNode2IsGroupDP != null) {
            return this.origNode2IsGroupDP.getBool(value);
        }
        return false;
    }
}
