package app.layout.route;

import app.graph.Graph;
import app.graph.IndexLookup;
import app.graph.Item;
import app.graph.ItemList;
import app.graph.NodeCursor;
import app.util.heap.NodePriorityQueue;

/**
 * Node queue keyed by -100 minus each node's stored value. setOffset updates the lookup and the
 * priority together so they stay in step.
 */
final class PositionUpdater implements PathQueue {
    private final IndexLookup values;
    private final NodePriorityQueue walker;

    public PositionUpdater(Graph graph, IndexLookup quantity) {
        this.values = quantity;
        this.walker = new NodePriorityQueue(graph);
    }

    public void process(ItemList list) {
        int i = GraphLayout.flag;

        NodeCursor iNodeCursor = list.nodeCursor();
        while (iNodeCursor.ok()) {
            shiftNode(iNodeCursor.node());
            iNodeCursor.next();
            if (i != 0) {
                return;
            }
        }
    }

    public void shiftNode(Item vertex2) {
        // Example: a stored value of 5 gives priority -105, and a larger value gives a lower
        // priority.
        this.walker.add(vertex2, -100.0d - this.values.getDouble(vertex2));
    }

    public void removeNode(Item vertex2) {
        this.walker.remove(vertex2);
    }

    public boolean isEmpty() {
        return this.walker.isEmpty();
    }

    public Item peekNode() {
        return this.walker.first();
    }

    public void setOffset(Item node, double position) {
        this.values.setDouble(node, position);
        this.walker.changePriority(node, -100.0d - position);
    }
}
