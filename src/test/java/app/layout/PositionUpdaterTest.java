/*
 * Runs PositionUpdater over 30 nodes spaced along the x axis, using NodeOffsetForce, a constant
 * strategy that records each node and thread it runs on, a RepulsionForce solver and
 * AdaptiveDamping. The node with energy 1 is expected to be skipped and left with zero force and
 * temperature. Batched passes are expected to spread over several threads including the caller,
 * and unbatched passes to stay on the caller.
 */
package app.layout;

import static org.junit.Assert.*;

import app.graph.Item;
import app.view.ChangeEvent2;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Before;
import org.junit.Test;

public class PositionUpdaterTest {
   private final ChangeEvent2 backend = new ChangeEvent2();
   private final GraphView view = new GraphView(backend, 1);
   private final PositionUpdater updater = new PositionUpdater();
   /**
    * Concurrent sets, because the strategy may run on several threads at once.
    */
   private final Set<Thread> threads = ConcurrentHashMap.newKeySet();
   private final Set<Item> worked = ConcurrentHashMap.newKeySet();
   private Item still;

   @Before
   public void setUp() {
      for (int i = 0; i < 30; i++) {
         MutableLayoutNode node = view.nodeOf(backend.createItem());
         node.setPosition(new Point3F(i, 0, 0));
         node.setVelocity(new Point3F(3, 4, 0));
         node.setTemperature(0.5);
      }
      still = backend.nodesArray()[0];
      view.nodeOf(still).setEnergy(1);
      view.nodeOf(still).setOffset(new Point3F(5, 5, 5));
      PositionStrategy constant = (node, run, v) -> {
         threads.add(Thread.currentThread());
         worked.add(node.getNode());
         v.set(1, 2, 3);
         return v;
      };
      updater.setStrategies(Arrays.asList(new NodeOffsetForce(), constant));
      updater.setSolver(new RepulsionForce());
      updater.setDamping(new AdaptiveDamping());
   }

   private void layout(boolean batched) {
      updater.layout(new LayoutRun(view, new LayoutConfig(batched), new RandomSource(7)));
      for (Item item : backend.nodesArray()) {
         MutableLayoutNode node = view.nodeOf(item);
         if (item == still) {
            assertTrue(new Point3F().equalsWithin(node.getForce()));
            assertEquals(0, node.getTemperature(), 0);
         } else {
            // 15.5 - x is 14.5 - x, the gap to the mean of the x values 0 to 29, plus the constant
            // strategy's 1; only the node at x 1 also gets a repulsion term.
            double repulsion = node.getX() == 1 ? Math.exp(-0.25) / 4 : 0;
            assertTrue(new Point3F(15.5 - node.getX() + repulsion, 2, 3).equalsWithin(node.getForce()));
            // A rise from the starting 0.5 that scales with the speed 5 of the velocity (3, 4, 0).
            assertEquals(0.5 + 5 * 0.0399999, node.getTemperature(), 1e-12);
         }
      }
      // 29 nodes: every node except the one with energy 1.
      assertEquals(29, worked.size());
      assertFalse(worked.contains(still));
   }

   @Test
   public void batchedPassRunsLargeBatchesInParallel() {
      layout(true);
      assertTrue(threads.contains(Thread.currentThread()));
      assertTrue(threads.size() > 1);
   }

   @Test
   public void unbatchedPassAndRebuildOnNewVersion() {
      layout(false);
      assertEquals(Set.of(Thread.currentThread()), threads);
      // createItem bumps the backend's version, and the next layout is expected to include the new
      // node.
      Item added = backend.createItem();
      updater.layout(new LayoutRun(view, new LayoutConfig(false), new RandomSource(7)));
      assertTrue(worked.contains(added));
      // 435 is the sum of 0 to 29; with the new node at zero there are 31 x values, so its offset
      // is 435/31, plus 1 from the constant strategy.
      assertTrue(new Point3F(435.0 / 31 + 1, 2, 3).equalsWithin(view.nodeOf(added).getForce()));
   }
}
