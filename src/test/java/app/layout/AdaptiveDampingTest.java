/*
 * Checks AdaptiveDamping.computeDelta on one node whose velocity is set before each call, so
 * successive calls see a history of speeds.
 */
package app.layout;

import static org.junit.Assert.*;

import app.view.ChangeEvent2;
import org.junit.Test;

public class AdaptiveDampingTest {
   private final ChangeEvent2 backend = new ChangeEvent2();
   private final GraphView view = new GraphView(backend, 1);
   private final LayoutRun run = new LayoutRun(view, new LayoutConfig(false), new RandomSource(1));
   private final MutableLayoutNode node = view.nodeOf(backend.createItem());
   private final AdaptiveDamping damping = new AdaptiveDamping();

   private double next(double speed) {
      node.setVelocity(new Point3F(0, speed, 0));
      return damping.computeDelta(node, run);
   }

   @Test
   public void temperatureFollowsTheVelocityHistory() {
      node.setTemperature(0.5);
      // Each expected value is 0.5 plus or minus the change in speed times one factor: a rise to 5
      // uses upFactor, a drop of 3 uses highFactor, a drop of 1 uses lowFactor, and a rise of 3
      // uses downFactor.
      assertEquals(0.5 + 5 * damping.upFactor, next(5), 1e-12);
      assertEquals(0.5 - 3 * damping.highFactor, next(2), 1e-12);
      assertEquals(0.5 - 1 * damping.lowFactor, next(1), 1e-12);
      assertEquals(0.5 + 3 * damping.downFactor, next(4), 1e-12);
      // With energy 1 the result is exactly 0 whatever the speed.
      node.setEnergy(1);
      assertEquals(0, next(9), 0);
   }

   @Test
   public void resultsStayWithinZeroAndOne() {
      node.setTemperature(0.98);
      assertEquals(1, next(100), 0);
      node.setTemperature(0);
      assertEquals(0, next(1), 0);
   }
}
