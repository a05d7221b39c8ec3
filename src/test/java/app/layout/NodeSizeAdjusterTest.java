/*
 * Checks that NodeSizeAdjuster resizes only hidden group nodes, blending each group's old radius
 * with a target taken from its members, and that it changes nothing when given no NodeIndex.
 */
package app.layout;

import static org.junit.Assert.*;

import app.graph.Item;
import app.graph.ItemList;
import app.layout.grouping.NodeIndex;
import app.view.ChangeEvent2;
import org.junit.Test;

public class NodeSizeAdjusterTest {
   private final ChangeEvent2 backend = new ChangeEvent2();
   private final GraphView view = new GraphView(backend, 1);
   private final LayoutRun run = new LayoutRun(view, new LayoutConfig(false), new RandomSource(1));
   private final NodeIndex index = new NodeIndex();

   /**
    * Registers the parent in the index before placing the node and setting its radius and
    * visibility.
    */
   private Item node(Item parent, double x, double y, double radius, boolean visible) {
      Item item = backend.createItem();
      index.setParent(item, parent);
      view.nodeOf(item).setPosition(new Point3F(x, y, 0));
      view.nodeOf(item).setRadius(radius);
      view.nodeOf(item).setVisible(visible);
      return item;
   }

   private Item group(boolean visible) {
      Item group = node(null, 0, 0, 50, visible);
      index.setGroup(group, true);
      return group;
   }

   private double radius(Item item) {
      return view.nodeOf(item).getRadius();
   }

   @Test
   public void onlyHiddenGroupsAreResized() {
      Item hidden = group(false);
      node(hidden, 0, 0, 10, true);
      node(hidden, 180, 40, 10, true);
      Item shown = group(true);
      node(shown, 0, 0, 300, true);
      Item empty = group(false);
      view.nodeOf(empty).setRadius(100);
      Item plain = node(null, 0, 0, 50, false);
      ItemList nodes = new ItemList(backend.items());

      // With a null index nothing changes, so the hidden group keeps 50.
      new NodeSizeAdjuster(new GraphLayouter(null, nodes)).adjustSizes(run, view);
      assertEquals(50, radius(hidden), 0);

      new NodeSizeAdjuster(new GraphLayouter(index, nodes)).adjustSizes(run, view);
      // The blend is 0.4 of the old radius plus 0.6 of a target: the hidden group, at 50 with a
      // target of 100, ends at 80; the empty group, at 100 with a target of 50, ends at 70.
      assertEquals(0.4 * 50 + 0.6 * 100, radius(hidden), 1e-12);
      // The visible group keeps 50 despite its child of radius 300, and the hidden non-group node
      // keeps 50 as well.
      assertEquals(50, radius(shown), 0);
      assertEquals(0.4 * 100 + 0.6 * 50, radius(empty), 1e-12);
      assertEquals(50, radius(plain), 0);
   }
}
