package app.graph;

import java.util.List;

/**
 * next() returns the edge at the position without moving; advance() moves on.
 */
public class EdgeIterator {
   private final List<Edge> edges;
   private int position;

   EdgeIterator(List<Edge> edges) {
      this.edges = edges;
   }

   public boolean hasNext() {
      return position < edges.size();
   }

   public Edge next() {
      return edges.get(position);
   }

   public void advance() {
      position++;
   }
}
