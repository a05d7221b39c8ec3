/*
 * Runs one layout pass over every node of the graph view, in an order it caches and keeps
 * permuting between passes. In batched mode, nodes go in windows of batchSize. The non-fixed nodes
 * of each window are submitted as ScheduledNode tasks, then get their solver force, and then the
 * window is reshuffled. Otherwise one pass applies the strategy list to every node, and a second
 * pass applies solver forces and reshuffles one node at a time. Nodes with energy exactly 1.0 only
 * have their force cleared and temperature recomputed. The order array and the scratch vector are
 * shared across calls, so the class expects to be driven from one thread.
 */
package app.layout;

import app.graph.Item;
import java.util.ArrayList;

class PositionUpdater extends AbstractLayoutModel {
   /**
    * Rebuilt from the view when it is null or when graphVersion no longer matches view.version().
    */
   private Item[] nodeOrder;
   private int graphVersion;
   private boolean shuffle;
   /**
    * Set in prepareNodes to a third of the item count plus one, so 30 items give 11.
    */
   private int batchSize;
   private double dampingFactor = 0.25d;
   /**
    * Scratch vector reused by each applyForce call and reset before each use.
    */
   private Vector3Like tmpVector = new Point3F();

   PositionUpdater() {
      this(false);
   }

   PositionUpdater(boolean shuffle) {
      this.shuffle = shuffle;
   }

   public double getDampingFactor() {
      return dampingFactor;
   }

   public void setDampingFactor(double dampingFactor) {
      this.dampingFactor = dampingFactor;
   }

   public boolean isShuffle() {
      return shuffle;
   }

   public void setShuffle(boolean shuffle) {
      this.shuffle = shuffle;
   }

   /**
    * Setting the order to null is enough to force a rebuild on the next layout call.
    */
   public void reset() {
      nodeOrder = null;
      graphVersion = -1;
   }

   public void layout(LayoutRun run) {
      GraphView view = run.graphView();

      if (nodeOrder == null || graphVersion != view.version()) {
         nodeOrder = prepareNodes(view);
      }

      if (run.model().isBatched()) {
         ArrayList batch = new ArrayList(nodeOrder.length);
         int start = 0;

         while (start < nodeOrder.length) {
            batch.clear();
            // With 30 nodes and batchSize 11 the windows are 0 to 10, 11 to 21, and 22 to 29.
            int end = Math.min((start + batchSize) - 1, nodeOrder.length - 1);

            for (int i = start; i <= end; ++i) {
               MutableLayoutNode node = view.nodeOf(nodeOrder[i]);

               // Nodes at energy 1.0 skip both the strategies and the solver; with AdaptiveDamping
               // their temperature becomes 0.
               if (node.getEnergy() == 1.0d) {
                  node.clearForce();
                  node.setTemperature(damping.computeDelta(node, run));
               } else {
                  batch.add(new ScheduledNode(this, node, run));
               }
            }

            // small batches are not worth running in parallel
            (batch.size() < 10 ? run.sequential() : run.parallel()).submit(batch);

            // Forces are applied on this thread after submit, in batch order, using the shared
            // tmpVector.
            for (Object scheduled : batch) {
               applyForce(((ScheduledNode) scheduled).node(), run);
            }
            // The reshuffle runs after the window's forces, so it only changes the order used by
            // later windows and passes.
            randomizeRange(start, end, run);
            start += batchSize;
         }
         return;
      }

      int i = 0;

      while (i < nodeOrder.length) {
         MutableLayoutNode node = view.nodeOf(nodeOrder[i]);

         if (node.getEnergy() == 1.0d) {
            node.clearForce();
            node.setTemperature(damping.computeDelta(node, run));
         } else {
            applyStrategies(node, run);
         }

         ++i;
      }

      // The second pass starts only after every node's strategies have run, so every force
      // computation sees the offsets set by the first pass.
      i = 0;

      while (i < nodeOrder.length) {
         MutableLayoutNode node = view.nodeOf(nodeOrder[i]);

         if (node.getEnergy() != 1.0d) {
            applyForce(node, run);
            randomizeRange(i, i, run);
         }
         ++i;
      }
   }

   /**
    * With shuffle off, each index in the range is swapped with the index drawn by nextInt(i + 1).
    * With shuffle on, hot nodes move one window ahead, and then random pairs beyond the range are
    * swapped.
    */
   private void randomizeRange(int start, int end, LayoutRun run) {
      LayoutGraph graph = run.layoutGraph();
      double scale = graph.scale();

      if (shuffle) {
         int window = (end - start) + 1;

         for (int i = start; i <= end; ++i) {
            // With scale 1 and the default damping factor of 0.25, the threshold is 1.75. Example:
            // window 11, 30 nodes, i = 25 swaps with 36 % 30 = 6.
            if (graph.layoutNodeOf(nodeOrder[i]).getTemperature() > scale * (2.0d - dampingFactor)) {
               swapNodes(i, (i + window) % nodeOrder.length);
            }
         }

         // With two or fewer nodes the random pair swaps are skipped.
         if (nodeOrder.length <= 2) {
            return;
         }

         for (int i = start; i <= end; ++i) {
            // A draw of 1 from nextInRange(0, 2) triggers a swap of two indices drawn from end + 1
            // to end + batchSize, wrapped modulo the node count.
            if (run.random().nextInRange(0, 2) == 1) {
               swapNodes((run.random().nextInRange(end + 1, end + batchSize)) % nodeOrder.length,
                     (run.random().nextInRange(end + 1, end + batchSize)) % nodeOrder.length);
            }
         }
         return;
      }

      for (int i = start; i <= end; ++i) {
         swapNodes(i, run.random().nextInt(i + 1));
      }
   }

   /**
    * Clears the force, then runs every entry of strategies in list order. Each entry must be a
    * PositionStrategy, and one scratch vector is reset before each call.
    */
   protected void applyStrategies(MutableLayoutNode node, LayoutRun run) {
      node.clearForce();

      // A fresh vector is used here instead of tmpVector, and it is reset before each strategy.
      Vector3Like temp = new Point3F();

      int i = 0;

      while (i < strategies.size())
      {
         PositionStrategy strategy = (PositionStrategy) this.strategies.get(i);
         temp.reset();

         beforeNode(node);

         // Each strategy's result is passed to setOffset in list order, between the beforeNode and
         // afterStep hooks, which do nothing in this class.
         node.setOffset(strategy.applyPosition(node, run, temp));
         afterStep(strategy);

         ++i;
      }
   }

   /**
    * Temperature is updated before the solver runs, so computeForce sees the new value.
    */
   private void applyForce(MutableLayoutNode node, LayoutRun run) {
      node.setTemperature(damping.computeDelta(node, run));
      tmpVector.reset();

      node.setOffset(solver.computeForce(node, run, tmpVector));
   }

   /**
    * Records the view version with the array, so a later change to the version triggers another
    * rebuild.
    */
   private Item[] prepareNodes(GraphView view) {
      graphVersion = view.version();
      batchSize = view.structure().getItemCount() / 3 + 1;

      return view.structure().nodesArray();
   }

   protected void beforeNode(MutableLayoutNode node) {
   }

   protected void afterStep(PositionStrategy strategy) {
   }

   /**
    * Swapping an index with itself is a no-op.
    */
   private void swapNodes(int first, int second) {
      if (first != second) {
         Item temp = nodeOrder[second];
         nodeOrder[second] = nodeOrder[first];
         nodeOrder[first] = temp;
      }
   }
}
