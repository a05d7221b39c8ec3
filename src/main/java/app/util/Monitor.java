package app.util;

import app.graph.Graph;

/**
 * Plain stand-in for the library's progress hook: it counts ticks and reports them nowhere.
 */
public class Monitor {
   private long ticks;

   public static Monitor of(Graph graph) {
      return new Monitor();
   }

   public void tick() {
      ticks++;
   }
}
