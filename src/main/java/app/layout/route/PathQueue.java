package app.layout.route;

import app.graph.Item;
import app.graph.ItemList;

/**
 * Nodes ordered by a stored value, the largest value first.
 */
interface PathQueue {
    void process(ItemList list);

    boolean isEmpty();

    Item peekNode();

    void removeNode(Item node);

    void setOffset(Item node, double position);
}
