/*
 * Adds to the layout graph a handle per edge, the backend's version, typed access to nodes and a
 * reset of one node's motion; handles sit in a concurrent map, so an edge keeps one handle across
 * calls.
 */
package app.layout;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Item;
import app.view.ChangeEvent2;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GraphView extends LayoutGraph {
   private final Map<Edge, EdgeHandle> handles = new ConcurrentHashMap<>();

   public GraphView(ChangeEvent2 backend, double scale) {
      super(backend, scale);
   }

   /**
    * Changes whenever the backend gains or loses an item.
    */
   public int version() {
      return backend().version();
   }

   public MutableLayoutNode nodeOf(Item item) {
      // The cast holds because layoutNodeOf only creates MutableLayoutNode objects.
      return (MutableLayoutNode) layoutNodeOf(item);
   }

   public Graph structure() {
      return backend();
   }

   public EdgeHandle edgeHandle(Edge edge) {
      // A null edge returns null before reaching the map, which rejects null keys.
      return edge == null ? null : handles.computeIfAbsent(edge, e -> new EdgeHandle());
   }

   public void refreshNode(Item item) {
      MutableLayoutNode node = nodeOf(item);
      // Clears force, velocity and temperature but leaves the position, so the node restarts at
      // rest where it stands.
      node.clearForce();
      node.setVelocity(new Point3F());
      node.setTemperature(0.0d);
   }
}
