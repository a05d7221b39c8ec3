package app.layout;

import app.graph.Edge;
import app.graph.Item;
import app.table.PackedKey;
import app.view.ChangeEvent2;

/**
 * Maps caller-supplied node and edge objects to backend items, and to their layout counterparts,
 * through the driver's current graph.
 */
public class LayoutAdapter
     extends BaseLayout {

   private static final long seed = PackedKey.of(-7564689507518184466L, -4240108553799121141L, null).mix(257883646194293L);

   public LayoutAdapter(LayoutDriver driver) {
      this.b = driver;
   }

   /**
    * Returns null while the driver has no graph. The cast requires the graph's backend to be a
    * ChangeEvent2.
    */
   public ChangeEvent2 getBackend() {
      {
         LayoutGraph graph = b.graph();
         if (graph == null) {
            return null;
         }
         return (ChangeEvent2) graph.backend();
      }
   }

   /**
    * A null argument throws. A missing backend gives null rather than an exception.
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

   public LayoutNode findLayoutNode(Item node) {
      Item sourceNode = toNode((Object) node);
      if (sourceNode == null || sourceNode.getOwner() == null)
         return null;

      LayoutGraph graph = null;
      {
         graph = b.graph();
      }

      // Any NullPointerException from the lookup, including one from a null graph, becomes a null
      // result.
      try {
         return graph.layoutNodeOf(sourceNode);
      } catch (NullPointerException e) {
         return null;
      }
   }

   public EdgeGeometry findLayoutEdge(Edge edge) {
      Edge backendEdge = toEdge((Object) edge);
      if (backendEdge == null || backendEdge.getOwner() == null)
         return null;

      LayoutGraph graph = null;
      {
         graph = b.graph();
      }

      // Any NullPointerException from the lookup, including one from a null graph, becomes a null
      // result.
      try {
         return graph.layoutEdgeOf(backendEdge);
      } catch (NullPointerException e) {
         return null;
      }
   }

   public EdgeHandle visitEdge(GraphView view, Object edge) {
      Edge backendEdge = null;
      // Edges already owned by the current backend are used directly. When DebugFlags.enabled is
      // set, they still go through toEdge.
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
      Item targetNode = null;
      if ((node instanceof Item) && ((Item) node).getOwner() == getBackend() && !DebugFlags.enabled) {
         targetNode = (Item) node;
      } else {
         targetNode = toNode(node);
      }
      // toNode gives null when there is no backend, so there is no layout node to return.
      if (targetNode == null) {
         return null;
      }

      return view.nodeOf(targetNode);
   }

}
