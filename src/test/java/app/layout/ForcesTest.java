/*
 * Checks parts that compute forces, using nodes placed on the x axis: RepulsionForce in its
 * pulling and pushing forms, NodeOffsetForce, GraphBackend's random position and LinearClampCurve.
 * Every node comes from one view over one backend and shares a run seeded with 3.
 */
package app.layout;

import static org.junit.Assert.*;

import app.graph.Item;
import app.view.ChangeEvent2;
import org.junit.Test;

public class ForcesTest {
   private final ChangeEvent2 backend = new ChangeEvent2();
   private final GraphView view = new GraphView(backend, 1);
   private final LayoutRun run = new LayoutRun(view, new LayoutConfig(false), new RandomSource(3));

   private MutableLayoutNode node(double x, double radius) {
      MutableLayoutNode node = view.nodeOf(backend.createItem());
      node.setPosition(new Point3F(x, 0, 0));
      node.setRadius(radius);
      return node;
   }

   @Test
   public void repulsionForceAttractsOrRepelsWithinRange() {
      MutableLayoutNode node = node(0, 0);
      // The magnitude expected for a node one unit from the point with the value 2; the pull and
      // the push differ only in sign.
      double strength = Math.exp(-1 / 16d) / 16;
      Point3F pull = new Point3F(9, 9, 9);
      // The output point is returned and overwritten, so its 9s do not survive.
      assertSame(pull, new RepulsionForce(new Point3F(1, 0, 0), 2, true).computeForce(node, run, pull));
      assertTrue(pull.equalsWithin(new Point3F(strength, 0, 0)));
      Point3F push = new Point3F();
      // The two-argument constructor pushes away from the point.
      new RepulsionForce(new Point3F(1, 0, 0), 2).computeForce(node, run, push);
      assertTrue(push.equalsWithin(new Point3F(-strength, 0, 0)));
      Point3F far = new Point3F(9, 9, 9);
      // At distance 5 the output keeps its 9s: out of range, the force leaves the point unchanged
      // rather than zeroing it.
      new RepulsionForce(new Point3F(5, 0, 0), 2, true).computeForce(node, run, far);
      assertTrue(far.equalsWithin(new Point3F(9, 9, 9)));
   }

   @Test
   public void repellingMeasuresFromTheRimAttractingFromTheCentre() {
      MutableLayoutNode node = node(0, 0.5);
      Point3F pull = new Point3F();
      Point3F push = new Point3F();
      new RepulsionForce(new Point3F(1, 0, 0), 2, true).computeForce(node, run, pull);
      new RepulsionForce(new Point3F(1, 0, 0), 2, false).computeForce(node, run, push);
      // With radius 0.5 the push is minus twice the pull.
      assertEquals(-2 * pull.getX(), push.getX(), 1e-12);
      MutableLayoutNode big = node(0, 1.5);
      pull.reset();
      push.reset();
      // With radius 1.5 and distance 3 the pull is exactly zero, while the push still points away.
      new RepulsionForce(new Point3F(3, 0, 0), 2, true).computeForce(big, run, pull);
      new RepulsionForce(new Point3F(3, 0, 0), 2, false).computeForce(big, run, push);
      assertEquals(0, pull.getX(), 0);
      assertTrue(push.getX() < 0);
   }

   @Test
   public void nodeOffsetForceAndGraphBackendFillThePoint() {
      MutableLayoutNode node = node(0, 0);
      view.nodeOf(backend.createItem()).setPosition(new Point3F(2, 4, 6));
      Point3F out = new Point3F();
      assertSame(out, new NodeOffsetForce().applyPosition(node, run, out));
      // With a second node at (2, 4, 6), the offset written for the node at the origin is (1, 2,
      // 3).
      assertTrue(out.equalsWithin(new Point3F(1, 2, 3)));

      // A fresh source with the run's seed replays the expected draws, each mapped by d * 2 - 1.
      RandomSource same = new RandomSource(3);
      new GraphBackend().applyPosition(node, run, out);
      assertTrue(out.equalsWithin(new Point3F(same.nextDouble() * 2 - 1, same.nextDouble() * 2 - 1,
            same.nextDouble() * 2 - 1)));
   }

   @Test
   public void linearClampCurve() {
      LinearClampCurve curve = new LinearClampCurve();
      // Falls in a straight line from 1 at 0 to 0 at 0.75, passing 0.5 at 0.375, and stays 0
      // beyond that.
      assertEquals(1, curve.evaluate(0), 1e-12);
      assertEquals(0.5, curve.evaluate(0.375), 1e-12);
      assertEquals(0, curve.evaluate(0.75), 0);
      assertEquals(0, curve.evaluate(3), 0);
   }
}
