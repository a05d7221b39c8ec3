/*
 * Queue of graph nodes keyed on their stored double values, each entered with priority -100 minus
 * the node's value; process queues every node of a list that way. setOffset writes a new value to
 * the lookup and re-keys the node in one step, keeping lookup and queue consistent.
 */
package app.layout.route;

import app.graph.Graph;
import app.graph.IndexLookup;
import app.graph.Item;
import app.graph.ItemList;
import app.graph.NodeCursor;
import app.util.heap.NodePriorityQueue;

final class PositionUpdater implements PathQueue {
    private final IndexLookup values;
    private final NodePriorityQueue queue;

    public PositionUpdater(Graph graph, IndexLookup values) {
        this.values = values;
        this.queue = new NodePriorityQueue(graph);
    }

    public void process(ItemList list) {
        int i = GraphLayout.flag;

        NodeCursor nodeCursor = list.nodeCursor();
        while (nodeCursor.ok()) {
            shiftNode(nodeCursor.node());
            nodeCursor.next();
            if (i != 0) {
                return;
            }
        }
    }

    public void shiftNode(Item node) {
        // Example: a value of 5 gives priority -105, and larger values give lower priorities.
        this.queue.add(node, -100.0d - this.values.getDouble(node));
    }

    public void removeNode(Item node) {
        this.queue.remove(node);
    }

    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    public Item peekNode() {
        return this.queue.first();
    }

    public void setOffset(Item node, double value) {
        this.values.setDouble(node, value);
        this.queue.changePriority(node, -100.0d - value);
    }
}
