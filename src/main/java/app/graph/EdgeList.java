package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps edges in insertion order. Each cursor walks a copy, so edges added during a walk do not
 * show up in it.
 */
public class EdgeList {
   private final List<Edge> edges = new ArrayList<>();

   public void add(Edge edge) {
      edges.add(edge);
   }

   public EdgeCursor edgeCursor() {
      return new EdgeCursor(new ArrayList<>(edges));
   }
}
