/*
 * Maps arbitrary node and edge objects onto the current backend's items and edges, and from those
 * onto the driver graph's layout nodes and edges. The backend is looked up through the driver on
 * every call, so a replaced graph is picked up at once. Null arguments throw NullPointerException,
 * while a missing graph or backend yields null. The visit methods skip the lookup when the object
 * already belongs to the current backend, unless debug flags are on.
 */
package app.layout;

import app.graph.Edge;
import app.graph.Item;
import app.table.PackedKey;
import app.view.ChangeEvent2;

public class LayoutAdapter
     extends BaseLayout {

   private static final long seed = PackedKey.of(-7564689507518184466L, -4240108553799121141L, null).mix(257883646194293L);

   public LayoutAdapter(LayoutDriver driver) {
      this.driver = driver;
   }

   /**
    * Returns null while the driver has no graph.
    */
   public ChangeEvent2 getBackend() {
      LayoutGraph graph = driver.graph();
      if (graph == null) {
         return null;
      }
      return graph.backend();
   }

   /**
    * The null check runs before the backend lookup, so a null node throws even when no graph is
    * loaded.
    */
   public Item toNode(Object node) {
      long mask = (seed ^ (0x2ff55505013cL));
      if (node == null)
         throw new NullPointerException("Node must not be null");

      ChangeEvent2 backend = getBackend();
      if (backend == null)
         return null;

      return backend.findItem(node);
   }

   public Edge toEdge(Object edge) {
      long mask = (seed ^ (0x103802bed513L));
      if (edge == null)
         throw new NullPointerException("Edge must not be null");

      ChangeEvent2 backend = getBackend();
      if (backend == null)
         return null;

      return backend.findEdge(edge);
   }

   /**
    * Returns null when the item is not found or has no owner.
    */
   public LayoutNode findLayoutNode(Item node) {
      Item backendNode = toNode(node);
      if (backendNode == null || backendNode.getOwner() == null)
         return null;

      LayoutGraph graph = driver.graph();

      // Any NullPointerException raised while looking up the layout node is turned into a null
      // result.
      try {
         return graph.layoutNodeOf(backendNode);
      } catch (NullPointerException e) {
         return null;
      }
   }

   public EdgeGeometry findLayoutEdge(Edge edge) {
      Edge backendEdge = toEdge(edge);
      if (backendEdge == null || backendEdge.getOwner() == null)
         return null;

      LayoutGraph graph = driver.graph();

      try {
         return graph.layoutEdgeOf(backendEdge);
      } catch (NullPointerException e) {
         return null;
      }
   }

   public EdgeHandle visitEdge(GraphView view, Object edge) {
      Edge backendEdge = null;
      // Fast path: an Edge already owned by the current backend is used directly, but with debug
      // flags on it is resolved through toEdge.
      if ((edge instanceof Edge) && ((Edge) edge).getOwner() == getBackend()) {
         if (!DebugFlags.enabled) {
            backendEdge = (Edge) edge;
         } else
            backendEdge = toEdge(edge);
      } else
         backendEdge = toEdge(edge);

      return view.edgeHandle(backendEdge);
   }

   public MutableLayoutNode visitNode(GraphView view, Object node) {
      Item backendNode = null;
      // Same fast path as visitEdge, but a failed lookup returns null here instead of reaching the
      // view.
      if ((node instanceof Item) && ((Item) node).getOwner() == getBackend() && !DebugFlags.enabled) {
         backendNode = (Item) node;
      } else {
         backendNode = toNode(node);
      }
      if (backendNode == null) {
         return null;
      }

      return view.nodeOf(backendNode);
   }

}
