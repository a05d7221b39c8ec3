package app.util;

import app.graph.Graph;

/**
 * Plain stand-in for the library's progress hook: tick reports nowhere.
 */
public class Monitor {
   public static Monitor of(Graph graph) {
      return new Monitor();
   }

   public void tick() {
   }
}
