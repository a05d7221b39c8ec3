package app.layout.route;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.EdgeSet;
import app.graph.Item;
import app.graph.ItemList;
import app.graph.ListCursor;
import app.graph.NodeCursor;
import app.layout.Link;

/**
 * Collects the nodes, edges and routes of one component so that the graph can be narrowed to just
 * them.
 */
class ComponentCollector {
    private EdgeList edgeList;
    private EdgeSet routes;
    private ItemList nodeList;
    private final RouterBase outer;

    public ComponentCollector(RouterBase orthogonalRouterBase) {
        this.outer = orthogonalRouterBase;
        this.nodeList = new ItemList();
        this.edgeList = new EdgeList();
        this.routes = new EdgeSet();
    }

    public void addNode(Item vertex) {
        this.nodeList.add(vertex);
    }

    public void addEdge(Edge edge) {
        this.edgeList.add(edge);
    }

    public void addEdge(Route compositeEdge) {
        this.routes.add(compositeEdge);
    }

    public String toString() {
        int i = GraphLayout.flag;

        Route[] routes2 = getRoutes();
        StringBuffer ownbuffer = new StringBuffer();
        for (int i2 = 0; i2 < routes2.length; i2++) {
            // Lists one route per line.
            ownbuffer = ownbuffer.append(routes2[i2].toString() + "\n");
            if (i != 0) {
                return ownbuffer.toString();
            }
        }
        return ownbuffer.toString();
    }

    public Route[] getRoutes() {
        int i = GraphLayout.flag;

        // The array is sized to the route count and filled in cursor order.
        Route[] ownroutes = new Route[this.routes.size()];
        int i2 = 0;
        ListCursor aEdgeCursor = this.routes.cursor();
        while (aEdgeCursor.ok()) {
            if (i != 0) {
                return ownroutes;
            }
            ownroutes[i2++] = (Route) aEdgeCursor.current();
            aEdgeCursor.next();
            if (i != 0) {
                break;
            }
        }
        return ownroutes;
    }

    /**
     * Numbers the routes from 0 and writes each route's number on the node of every segment it
     * has. A node shared by several routes keeps the last number written.
     */
    public void assignNodeIndices() {
        int i = GraphLayout.flag;

        int ownindex = 0;
        ListCursor aEdgeCursor = this.routes.cursor();
        while (aEdgeCursor.ok()) {
            ListCursor aEdgeCursor2 = ((Route) aEdgeCursor.current()).getSegments().cursor();
            while (true) {
                if (aEdgeCursor2.ok()) {
                    Link link = (Link) aEdgeCursor2.current();
                    Item vertex = (Item) this.outer.linkNodes.get(link);
                    this.outer.indexes.setInt(vertex, ownindex);
                    aEdgeCursor2.next();
                    if (i != 0) {
                        break;
                    }
                    continue;
                }
                ownindex++;
                aEdgeCursor.next();
                break;
            }
            if (i != 0) {
                return;
            }
        }
    }

    /**
     * First removes every node from the graph. Then it reinserts only the collected nodes, and
     * after them the collected edges, so each edge's endpoints are already back.
     */
    public void applyLayoutChanges() {
        int i = GraphLayout.flag;

        NodeCursor iNodeCursor = this.outer.graph.nodes();
        while (true) {
            if (iNodeCursor.ok()) {
                this.outer.graph.removeNode(iNodeCursor.node());
                iNodeCursor.next();
                if (i != 0) {
                    break;
                }
                continue;
            }
            iNodeCursor = this.nodeList.nodeCursor();
            break;
        }
        while (iNodeCursor.ok()) {
            if (i != 0) {
                break;
            }
            this.outer.graph.reinsertNode(iNodeCursor.node());
            iNodeCursor.next();
        }
        EdgeCursor eEdgeCursor = this.edgeList.edgeCursor();
        while (eEdgeCursor.ok()) {
            this.outer.graph.reinsertEdge(eEdgeCursor.edge());
            eEdgeCursor.next();
            if (i != 0) {
                return;
            }
        }
    }
}
