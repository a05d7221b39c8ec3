package app.graph;

import java.util.List;

/**
 * Steps through a list of items starting at index 0, using ok(), node() and next(). Graph and
 * ItemList pass it copies.
 */
public class NodeCursor {
   private final List<Item> items;
   private int position;

   NodeCursor(List<Item> items) {
      this.items = items;
   }

   public boolean ok() {
      return position < items.size();
   }

   public Item node() {
      return items.get(position);
   }

   public void next() {
      position++;
   }
}
