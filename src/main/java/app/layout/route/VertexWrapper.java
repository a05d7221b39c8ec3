/*
 * Copies a footprint's bounds and pairs them with the graph item they belong to.
 */
package app.layout.route;

import app.graph.Item;
import app.geom.Footprint;

final class VertexWrapper extends Footprint {
    Item vertex;
	public VertexWrapper(Footprint foot, Item vertex) {
		super(foot.left, foot.top, foot.right, foot.bottom);
		this.vertex = vertex;
	}
}
