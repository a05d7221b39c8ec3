package app.graph;

import java.util.List;

/**
 * next() returns the item at the position without moving; advance() moves on.
 */
public class ItemIterator {
   private final List<Item> items;
   private int position;

   ItemIterator(List<Item> items) {
      this.items = items;
   }

   public boolean hasNext() {
      return position < items.size();
   }

   public Item next() {
      return items.get(position);
   }

   public void advance() {
      position++;
   }
}
