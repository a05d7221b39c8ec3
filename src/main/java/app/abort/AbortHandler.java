package app.abort;

import app.graph.Graph;

/**
 * Plain stand-in for the library's cancel hook: check never cancels.
 */
public class AbortHandler {
   public static AbortHandler forGraph(Graph graph) {
      return new AbortHandler();
   }

   public void check() {
   }
}
