package app.graph;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A singly linked list of items, with head and tail for constant-time appends and a running size.
 * The cursors and iterators walk a snapshot list taken at call time. sort rebuilds the list from
 * new cells, so a ListCell obtained from head() before sorting no longer belongs to the list.
 */
public class ItemList {
   private ListCell head;
   private ListCell tail;
   private int size;

   public ItemList() {
   }

   public ItemList(ItemIterator items) {
      for (; items.hasNext(); items.advance()) {
         add(items.next());
      }
   }

   public void add(Item item) {
      ListCell cell = new ListCell(item);
      // An empty list has a null tail, and the first cell becomes the head as well.
      if (tail == null) {
         head = cell;
      } else {
         tail.next = cell;
      }
      tail = cell;
      size++;
   }

   public int size() {
      return size;
   }

   /**
    * The raw Comparator receives Item objects. Equal items keep their order, because List.sort is
    * stable.
    */
   public void sort(Comparator comparator) {
      List<Item> items = toList();
      items.sort(comparator);
      head = null;
      tail = null;
      size = 0;
      for (Item item : items) {
         add(item);
      }
   }

   public ItemIterator cursor() {
      return new ItemIterator(toList());
   }

   public ListCell head() {
      return head;
   }

   public NodeCursor nodeCursor() {
      return new NodeCursor(toList());
   }

   private List<Item> toList() {
      List<Item> items = new ArrayList<>(size);
      for (ListCell cell = head; cell != null; cell = cell.next) {
         items.add(cell.item);
      }
      return items;
   }
}
