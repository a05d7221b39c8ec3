/*
 * Moves the frames of canvas elements by dx and dy in place, either for one item or for every item
 * an iterator yields.
 */
package app.layout;

import java.awt.geom.Rectangle2D;

import app.graph.Item;
import app.graph.ItemIterator;
import app.table.NodeBase;

/**
 * Shifts the frames of canvas elements.
 */
public class Mover {
   public static void moveBy(NodeBase canvas, ItemIterator items, double dx, double dy) {
      // Consumes the caller's iterator, leaving it at its end.
      for (; items.hasNext(); items.advance()) {
         moveBy(canvas, items.next(), dx, dy);
      }
   }

   public static void moveBy(NodeBase canvas, Item item, double dx, double dy) {
      Rectangle2D.Double frame = canvas.getElement(item).getFrame();
      frame.x += dx;
      frame.y += dy;
   }
}
