/*
 * A graph node that knows its owner graph, its dense index and every edge touching it, hidden ones
 * included. Graph writes the package-private fields as items are created, removed and reinserted.
 * getEdges and getNeighbors return iterators over fresh lists that leave out hidden edges.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Item {
   /**
    * Also keeps hidden edges, so that reinsertEdge can make them visible again; every reader must
    * filter them out.
    */
   final List<Edge> edges = new ArrayList<>();
   Graph owner;
   int index;

   Item(Graph owner) {
      this.owner = owner;
   }

   public int getIndex() {
      return index;
   }

   public EdgeIterator getEdges() {
      List<Edge> shown = new ArrayList<>();
      for (Edge edge : edges) {
         // An edge with a null owner is hidden, so it is left out.
         if (edge.getOwner() != null) {
            shown.add(edge);
         }
      }
      return new EdgeIterator(shown);
   }

   public ItemIterator getNeighbors() {
      List<Item> neighbors = new ArrayList<>();
      for (EdgeIterator it = getEdges(); it.hasNext(); it.advance()) {
         // A self-loop makes this item its own neighbour, listed once.
         neighbors.add(it.next().opposite(this));
      }
      return new ItemIterator(neighbors);
   }

   /**
    * The graph holding this item, or null once it is removed.
    */
   public Graph getOwner() {
      return owner;
   }
}
