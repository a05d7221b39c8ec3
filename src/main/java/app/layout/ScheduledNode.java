package app.layout;

/**
 * The strategy work of one node, as a task for a TaskRunner.
 */
class ScheduledNode implements Runnable {
   private final PositionUpdater updater;
   private final MutableLayoutNode node;
   private final LayoutRun run;

   ScheduledNode(PositionUpdater updater, MutableLayoutNode node, LayoutRun run) {
      this.updater = updater;
      this.node = node;
      this.run = run;
   }

   @Override
   public void run() {
      updater.applyStrategies(node, run);
   }

   MutableLayoutNode node() {
      return node;
   }
}
