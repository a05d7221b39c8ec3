/*
 * Maps backend items and edges to layout nodes and edge geometries, each made on first request in
 * concurrent maps, so repeated or concurrent calls get one object per key; offsets() averages
 * every item's position into a centre.
 */
package app.layout;

import app.graph.Edge;
import app.graph.Item;
import app.graph.ItemIterator;
import app.view.ChangeEvent2;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The layout objects of a backend graph's items and edges, each made on first use.
 */
public class LayoutGraph {
   private final ChangeEvent2 backend;
   private final double scale;
   private final Map<Item, MutableLayoutNode> nodes = new ConcurrentHashMap<>();
   private final Map<Edge, EdgeGeometry> edges = new ConcurrentHashMap<>();

   public LayoutGraph(ChangeEvent2 backend, double scale) {
      this.backend = backend;
      this.scale = scale;
   }

   public ChangeEvent2 backend() {
      return backend;
   }

   public LayoutNode layoutNodeOf(Item item) {
      return nodes.computeIfAbsent(item, MutableLayoutNode::new);
   }

   public EdgeGeometry layoutEdgeOf(Edge edge) {
      return edges.computeIfAbsent(edge, e -> new EdgeGeometry());
   }

   public double scale() {
      return scale;
   }

   /**
    * Offsets towards the mean position of the backend's items.
    */
   public GraphOffsets offsets() {
      Point3F centre = new Point3F();
      for (ItemIterator it = backend.items(); it.hasNext(); it.advance()) {
         // Asking for each node also creates nodes for items not seen before, and their positions
         // join the sum.
         centre.add(layoutNodeOf(it.next()).getPosition());
      }
      // Dividing by at least 1 leaves an empty graph's centre at the origin instead of dividing by
      // zero; items at (0,0,0) and (2,4,0) give (1,2,0).
      centre.scale(1.0d / Math.max(1, backend.getItemCount()));
      return new GraphOffsets(centre);
   }
}
