/*
 * Picks a frontier of graph items for the given routes, with at most one item per index group.
 * routeAll chooses between two methods. The first is a cost-driven expansion that lowers neighbor
 * costs through a PositionUpdater queue and then installs the cost lookup on the graph. The
 * second, used for strategy 5, is a greedy pass over items sorted by score that skips the
 * neighbors of items already picked.
 */
package app.layout.route;

import app.graph.Edge;
import app.graph.EdgeCosts;
import app.graph.EdgeIterator;
import app.graph.Graph;
import app.graph.IndexLookup;
import app.graph.Item;
import app.graph.ItemIterator;
import app.graph.ItemList;
import app.layout.Link;
import app.layout.RoadMap;
import app.util.Monitor;

public class Router extends RouterBase {

	/**
	 * This is the lowest neighbor offset the queue keeps. A neighbor whose offset falls below it
	 * is removed and marked finished.
	 */
	private final static double MIN_DELTA = -100d;

	private final static ItemList expandFrontier(
        Route[] routes,
        Graph g,
        RoadMap map,
        IndexLookup indices,
        EdgeCosts edgeCosts,
        IndexLookup costs,
        double factor) {
        int mode = Flags.mode;

		ItemList frontier = new ItemList();
		// The array is indexed by each item's group value from indices, so every group value must
		// be below routes.length.
		boolean[] visited = new boolean[routes.length];
        PathQueue queue = new PositionUpdater(g, costs);
		queue.process(new ItemList(g.items()));
		boolean[] finished = new boolean[g.getItemCount()];

		Monitor tracker = Monitor.of(map);

		while (true) {
			boolean blocked = queue.isEmpty();
			scan: while (true) {
				if (!blocked) {
					Item n = queue.peekNode();
					tracker.tick();
					if (!visited[indices.getInt(n)]) {
						frontier.add(n);
						visited[indices.getInt(n)] = true;

						EdgeIterator ei = n.getEdges();
						do {
							if (!ei.hasNext())
								break;
							Edge e = ei.next();
							Item m = e.opposite(n);
							blocked = finished[m.getIndex()];
							if (mode != 0)
								continue scan;
							// relaxing edges outward
							if (!blocked && !visited[indices.getInt(m)]) {
								// For example, cost 10, edge cost 50 and factor 3 give -140, which
								// is below MIN_DELTA, so m is dropped. With edge cost 20 the
								// result is -50, which is stored as m's offset.
								double c = costs.getDouble(m) - (edgeCosts.getDouble(e) * factor);
								if (c < MIN_DELTA) {
									queue.removeNode(m);
									finished[m.getIndex()] = true;
									if (mode != 0) queue.setOffset(m, c);
								} else {
									queue.setOffset(m, c);
								}
							}
							ei.advance();
						} while (mode == 0);
					}
					// n is marked finished whether or not its group was new, so later relaxations
					// skip it.
					finished[n.getIndex()] = true;
					if (mode == 0)
						break;
				}
				return frontier;
			}
		}
	}

	ItemList route(Route[] routes) {
		return routeAll(routes, this);
	}

    static ItemList routeAll(Route[] routes, RouterBase base) {
        int mode = Flags.mode;

		if (base.getStrategy() != 5) {
	        IndexLookup costs = base.graph.newLookup();
			ItemIterator nodes = base.graph.items();
			nodes: while (nodes.hasNext()) {
	            Link link = (Link) base.links.get(nodes.next());
	            costs.setDouble(nodes.next(), base.getLinkCost(link));
	            nodes.advance();
	            if (mode != 0) break nodes;
	        }

	        ItemList frontier = expandFrontier(routes, base.graph, base.roadMap,
	                base.indexes, base.edgeCosts, costs, base.getFactor());
	        // The lookup filled from each item's link cost stays on the graph after the expansion.
	        base.graph.setLookup(costs);
	        return frontier;
		}

		return markReachable(base.graph, base.roadMap, base.indexes, routes,
                base.getCosts());
	}

    private static ItemList markReachable(
            Graph g, RoadMap map, IndexLookup indices, Route[] routes,
            IndexLookup costs) {
        int mode = Flags.mode;

		Monitor tracker = Monitor.of(map);

        ItemList nodes = new ItemList(g.items());
		nodes.sort(new ScoreComparator2(routes, indices, costs));

        ItemList frontier = new ItemList();

		boolean[] visited = new boolean[routes.length];
        boolean[] processed = new boolean[g.getItemCount()];

		ItemIterator ni = nodes.cursor();
		nodes: while (ni.hasNext()) {
			Item n = ni.next();
			
			tracker.tick();
			// Suppose A and B are in group 0, C is in group 1, A is adjacent to C, and the sort
			// order is A, C, B. A is picked and marks C processed, so C is skipped. B's group is
			// already taken, so the frontier is [A].
			if (!processed[n.getIndex()] && !visited[indices.getInt(n)]) {
				frontier.add(n);
				visited[indices.getInt(n)] = true;
				ItemIterator neighbors = n.getNeighbors();
				while (neighbors.hasNext()) {
                    processed[neighbors.next().getIndex()] = true;
                    neighbors.advance();
                    if (mode != 0) break nodes;
                }
            }
            ni.advance();
            if (mode != 0) break nodes;
        }

        return frontier;
	}

	protected IndexLookup getCosts() {
        return super.getCosts();
	}
}
