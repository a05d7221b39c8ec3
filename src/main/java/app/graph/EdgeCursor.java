package app.graph;

import java.util.List;

/**
 * Steps through a list of edges starting at index 0, using ok(), edge() and next(). EdgeList hands
 * it a copied list.
 */
public class EdgeCursor {
   private final List<Edge> edges;
   private int position;

   EdgeCursor(List<Edge> edges) {
      this.edges = edges;
   }

   public boolean ok() {
      return position < edges.size();
   }

   public Edge edge() {
      return edges.get(position);
   }

   public void next() {
      position++;
   }
}
