package app.layout;

public class LayoutDriver {
   private final LayoutGraph graph;

   /**
    * The graph may be null while there is none to lay out.
    */
   public LayoutDriver(LayoutGraph graph) {
      this.graph = graph;
   }

   public LayoutGraph graph() {
      return graph;
   }
}
