/*
 * Gathers the nodes, edges and routes of one component so the router's shared graph can be
 * narrowed to them. Routes are numbered in set order: assignNodeIndices writes each route's number
 * onto the node that routerBase.linkNodes maps each of its links to, and getRoutes returns the
 * routes in that same order. applyLayoutChanges then empties routerBase.graph and puts back only
 * the collected nodes and edges, so it belongs after the add calls.
 */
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

class ComponentCollector {
    private EdgeList edgeList;
    private EdgeSet routes;
    /**
     * Nodes and edges restored into the router graph by applyLayoutChanges, filled only through
     * addNode and addEdge.
     */
    private ItemList nodeList;
    private final RouterBase routerBase;

    public ComponentCollector(RouterBase routerBase) {
        this.routerBase = routerBase;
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

    public void addRoute(Route route) {
        this.routes.add(route);
    }

    /**
     * One line per route, in getRoutes order; an empty string when no routes were added.
     */
    public String toString() {
        int i = GraphLayout.flag;

        Route[] all = getRoutes();
        StringBuffer buffer = new StringBuffer();
        for (int i2 = 0; i2 < all.length; i2++) {
            buffer.append(all[i2].toString() + "\n");
            if (i != 0) {
                return buffer.toString();
            }
        }
        return buffer.toString();
    }

    /**
     * Filled in cursor order, so positions match the indices from assignNodeIndices as long as the
     * route set is unchanged in between.
     */
    public Route[] getRoutes() {
        int i = GraphLayout.flag;

        Route[] result = new Route[this.routes.size()];
        int i2 = 0;
        ListCursor routeCursor = this.routes.cursor();
        while (routeCursor.ok()) {
            if (i != 0) {
                return result;
            }
            result[i2++] = (Route) routeCursor.current();
            routeCursor.next();
            if (i != 0) {
                break;
            }
        }
        return result;
    }

    /**
     * Example: with route A (links a1, a2) and route B (link b1), the nodes for a1 and a2 get 0
     * and the node for b1 gets 1.
     */
    public void assignNodeIndices() {
        int i = GraphLayout.flag;

        int routeIndex = 0;
        ListCursor routeCursor = this.routes.cursor();
        while (routeCursor.ok()) {
            ListCursor linkCursor = ((Route) routeCursor.current()).getSegments().cursor();
            while (true) {
                if (linkCursor.ok()) {
                    Link link = (Link) linkCursor.current();
                    Item vertex = (Item) this.routerBase.linkNodes.get(link);
                    this.routerBase.indexes.setInt(vertex, routeIndex);
                    linkCursor.next();
                    if (i != 0) {
                        break;
                    }
                    continue;
                }
                // The route index advances only after all of the route's links are done.
                routeIndex++;
                routeCursor.next();
                break;
            }
            if (i != 0) {
                return;
            }
        }
    }

    /**
     * Every node now in the router graph is removed first, so reinsertion leaves exactly the
     * collected nodes; edges are reinserted after all nodes.
     */
    public void applyLayoutChanges() {
        int i = GraphLayout.flag;

        NodeCursor nodeCursor = this.routerBase.graph.nodes();
        while (true) {
            if (nodeCursor.ok()) {
                this.routerBase.graph.removeNode(nodeCursor.node());
                nodeCursor.next();
                if (i != 0) {
                    break;
                }
                continue;
            }
            nodeCursor = this.nodeList.nodeCursor();
            break;
        }
        while (nodeCursor.ok()) {
            if (i != 0) {
                break;
            }
            this.routerBase.graph.reinsertNode(nodeCursor.node());
            nodeCursor.next();
        }
        EdgeCursor edgeCursor = this.edgeList.edgeCursor();
        while (edgeCursor.ok()) {
            this.routerBase.graph.reinsertEdge(edgeCursor.edge());
            edgeCursor.next();
            if (i != 0) {
                return;
            }
        }
    }
}
