/*
 * Orders items in a TreeSet by a pair kept in entries: the priority, then an insertion counter
 * that breaks ties, so two distinct items never compare as equal. Each change takes the item out
 * of the tree before touching its pair, because the tree finds it by that pair.
 */
package app.util.heap;

import app.graph.Graph;
import app.graph.Item;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Items ordered by priority, lowest first; equal priorities keep the order of insertion.
 */
public class NodePriorityQueue {
   private final Map<Item, double[]> entries = new HashMap<>();
   private final TreeSet<Item> order = new TreeSet<>(Comparator
         .<Item>comparingDouble(item -> entries.get(item)[0])
         .thenComparingDouble(item -> entries.get(item)[1]));
   private long added;

   public NodePriorityQueue(Graph graph) {
   }

   public void add(Item item, double priority) {
      // Adding an item that is already present replaces it, and it gets a new place after all
      // earlier insertions.
      remove(item);
      entries.put(item, new double[] {priority, added++});
      order.add(item);
   }

   public void remove(Item item) {
      if (entries.containsKey(item)) {
         order.remove(item);
         entries.remove(item);
      }
   }

   public void changePriority(Item item, double priority) {
      double[] entry = entries.get(item);
      if (entry != null) {
         // Keeps the item's tie-break counter; an unknown item is ignored.
         order.remove(item);
         entry[0] = priority;
         order.add(item);
      }
   }

   public boolean isEmpty() {
      return order.isEmpty();
   }

   /**
    * Removes and returns the item of lowest priority.
    */
   public Item first() {
      // On an empty queue pollFirst gives null, and null is returned.
      Item item = order.pollFirst();
      entries.remove(item);
      return item;
   }
}
