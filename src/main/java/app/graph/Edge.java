/*
 * Links a source and a target item of one graph. Graph.removeNode sets the hidden flag and
 * Graph.reinsertEdge clears it; while the flag is set, getOwner returns null and Item.getEdges
 * skips the edge.
 */
package app.graph;

public class Edge {
   private final Graph graph;
   private final Item source;
   private final Item target;
   /**
    * Package-private, so only app.graph code, namely Graph, can hide or show the edge.
    */
   boolean hidden;

   Edge(Graph graph, Item source, Item target) {
      this.graph = graph;
      this.source = source;
      this.target = target;
   }

   public Item source() {
      return source;
   }

   public Item target() {
      return target;
   }

   public Item opposite(Item end) {
      // Returns source for any item other than source, even one not on this edge. For a self-loop,
      // both ends are the same item.
      return end == source ? target : source;
   }

   public Graph getGraph() {
      return graph;
   }

   /**
    * The graph holding this edge, or null once it is removed.
    */
   public Graph getOwner() {
      return hidden ? null : graph;
   }
}
