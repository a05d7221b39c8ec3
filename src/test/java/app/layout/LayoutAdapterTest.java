/*
 * Checks LayoutAdapter over a backend holding items a and b and edge ab, each registered under a
 * string. It covers lookups by caller object and by backend object, layout nodes and edges found
 * through the view, null, unknown and removed keys, and an adapter with no graph. It also checks
 * LayoutEvent's values and NodeRefreshTask's reset.
 */
package app.layout;

import static org.junit.Assert.*;

import app.graph.Edge;
import app.graph.Item;
import app.view.ChangeEvent2;
import org.junit.Test;

public class LayoutAdapterTest {
   private final ChangeEvent2 backend = new ChangeEvent2();
   private final Item a = backend.createItem("a");
   private final Item b = backend.createItem("b");
   private final Edge ab = backend.createEdge("ab", a, b);
   private final GraphView view = new GraphView(backend, 1);
   private final LayoutAdapter adapter = new LayoutAdapter(new LayoutDriver(view));

   @Test
   public void mapsCallerObjectsToBackendAndLayoutItems() {
      assertSame(a, adapter.toNode("a"));
      assertSame(ab, adapter.toEdge("ab"));
      assertSame(view.nodeOf(a), adapter.findLayoutNode(a));
      assertSame(view.layoutEdgeOf(ab), adapter.findLayoutEdge(ab));
      // Both the string and the backend item work: findItem returns an item of its own graph
      // unchanged.
      assertSame(view.nodeOf(b), adapter.visitNode(view, "b"));
      assertSame(view.nodeOf(b), adapter.visitNode(view, b));
      assertSame(view.edgeHandle(ab), adapter.visitEdge(view, "ab"));
      assertSame(view.edgeHandle(ab), adapter.visitEdge(view, ab));
   }

   @Test
   public void nullUnknownRemovedAndNoGraph() {
      // Null keys are expected to throw, while unknown keys give null.
      assertThrows(NullPointerException.class, () -> adapter.toNode(null));
      assertThrows(NullPointerException.class, () -> adapter.toEdge(null));
      assertNull(adapter.toNode("x"));
      assertNull(adapter.visitNode(view, "x"));
      assertNull(adapter.visitEdge(view, "x"));
      // After b is removed, neither its layout node nor the layout edge of ab, which touches b, is
      // found.
      backend.removeNode(b);
      assertNull(adapter.findLayoutNode(b));
      assertNull(adapter.findLayoutEdge(ab));

      // A driver with no view leaves the adapter without a backend, so every lookup gives null.
      LayoutAdapter none = new LayoutAdapter(new LayoutDriver(null));
      assertNull(none.getBackend());
      assertNull(none.toNode("a"));
      assertNull(none.toEdge("ab"));
      assertNull(none.visitNode(view, "a"));
   }

   @Test
   public void layoutEventCarriesViewNodeAndValues() {
      // The six values come in the order x, y, z, radius, weight, stiffness, and the view serves
      // as both source and layout.
      LayoutEvent event = new LayoutEvent(view, view.nodeOf(a), 1, 2, 3, 4, 5, 6);
      assertSame(view, event.getSource());
      assertSame(view, event.getLayout());
      assertSame(view.nodeOf(a), event.getNode());
      assertArrayEquals(new double[] {1, 2, 3, 4, 5, 6}, new double[] {event.getX(), event.getY(),
            event.getZ(), event.getRadius(), event.getWeight(), event.getStiffness()}, 0);
   }

   @Test
   public void refreshTaskResetsTheItemsLayoutNode() {
      MutableLayoutNode node = view.nodeOf(a);
      node.setOffset(new Point3F(1, 1, 1));
      node.setVelocity(new Point3F(2, 0, 0));
      node.setTemperature(0.5);
      // The node has a nonzero offset, velocity and temperature beforehand; after run, its force,
      // velocity and temperature are all zero.
      new NodeRefreshTask(new LayoutRunner(view), a).run();
      assertTrue(new Point3F().equalsWithin(node.getForce()));
      assertTrue(new Point3F().equalsWithin(node.getVelocity()));
      assertEquals(0, node.getTemperature(), 0);
   }
}
