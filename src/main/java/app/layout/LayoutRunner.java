/*
 * Holds one graph view and hands it out through a static accessor.
 */
package app.layout;

class LayoutRunner {
   private final GraphView view;

   LayoutRunner(GraphView view) {
      this.view = view;
   }

   static GraphView refresher(LayoutRunner r) {
      return r.view;
   }
}
