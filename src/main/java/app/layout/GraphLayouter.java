package app.layout;

import app.graph.ItemList;
import app.layout.grouping.NodeIndex;

class GraphLayouter {
   private final NodeIndex nodeIndex;
   private final ItemList nodes;

   /**
    * The node index may be null when the graph has no groups.
    */
   GraphLayouter(NodeIndex nodeIndex, ItemList nodes) {
      this.nodeIndex = nodeIndex;
      this.nodes = nodes;
   }

   static NodeIndex nodeIndex(GraphLayouter l) {
      return l.nodeIndex;
   }

   static ItemList nodeList(GraphLayouter l) {
      return l.nodes;
   }
}
