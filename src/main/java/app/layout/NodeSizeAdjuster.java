/*
 * Resizes group nodes that are not visible so they enclose their members. It walks the layouter's
 * node list and, for each such group, builds an axis-aligned box around every member, with each
 * member widened by its own radius. It then takes half of the box's largest side, with a floor of
 * 50, as the target radius. The node's radius moves 60% of the way toward that target. Nothing
 * happens when the layouter has no node index.
 */
package app.layout;

import app.graph.Item;
import app.graph.ItemList;
import app.graph.ListCell;
import app.layout.grouping.NodeIndex;

final class NodeSizeAdjuster implements LayoutPhase {
   private final GraphLayouter layouter;

   NodeSizeAdjuster(GraphLayouter layouter) {
      this.layouter = layouter;
   }

   public void adjustSizes(LayoutRun run, GraphView view) {
      NodeIndex nodeIndex = GraphLayouter.nodeIndex(layouter);
      if (nodeIndex == null) {
         return;
      }

      ListCell cell = GraphLayouter.nodeList(layouter).head();

      while (cell != null) {

         Item item = cell.getItem();

         // hidden group nodes are resized to enclose their members
         if (nodeIndex.isGroup(item) && !view.layoutNodeOf(item).isVisible()) {

            ItemList members = nodeIndex.groupOf(item);

            // The min and max values start at the opposite extremes; an empty group leaves the
            // sides at negative infinity, so its target radius falls to the floor of 50.
            double minX = Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            double minZ = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE;
            double maxY = -Double.MAX_VALUE;
            double maxZ = -Double.MAX_VALUE;

            ListCell head = members.head();
            while (head != null) {
               LayoutNode node = view.layoutNodeOf(head.getItem());

               double x = node.getX();
               double y = node.getY();
               double z = node.getZ();

               double childRadius = node.getRadius();

               minX = Math.min(minX, x - childRadius);
               maxX = Math.max(maxX, x + childRadius);
               minY = Math.min(minY, y - childRadius);
               maxY = Math.max(maxY, y + childRadius);
               minZ = Math.min(minZ, z - childRadius);
               maxZ = Math.max(maxZ, z + childRadius);

               head = head.next();
            }

            MutableLayoutNode parentNode = view.nodeOf(item);

            double dx = maxX - minX;
            double dy = maxY - minY;
            double dz = maxZ - minZ;

            // Example: members spanning dx 200, dy 80, dz 0 give max(50, 100) = 100.
            double radius = Math.max(50.0d, Math.max(Math.max(dx / 2, dy / 2), dz / 2));
            // Blends 40% old with 60% new: an old radius of 60 and a target of 100 give 24 + 60 =
            // 84, so repeated passes converge on the target.
            parentNode.setRadius(parentNode.getRadius() * 0.4d + radius * 0.6d);
         }

         cell = cell.next();
      }
   }
}
