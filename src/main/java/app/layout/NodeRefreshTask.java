/*
 * Deferred task that captures a runner and a node, and asks the runner's refresher to refresh that
 * node only when run is called.
 */
package app.layout;

import app.graph.Item;

class NodeRefreshTask implements Runnable {
   private final Item originalNode;
   private final LayoutRunner runner;

   NodeRefreshTask(LayoutRunner runner, Item originalNode) {
      this.runner = runner;
      this.originalNode = originalNode;
   }

   @Override
   public void run() {
      LayoutRunner.refresher(runner).refreshNode(originalNode);
   }
}
