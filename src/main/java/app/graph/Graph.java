/*
 * Owns the items in a list whose position is each item's index, and creates edges between items.
 * createItem appends and sets index = size - 1. removeNode clears the item's owner, hides all its
 * edges and renumbers: removing b from a, b, c moves c from index 2 to 1. reinsertNode appends the
 * item again with the last index, but its edges stay hidden until reinsertEdge is called for each
 * one.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * Items and edges. A removed item is hidden with its edges; its index goes to the items still in
 * the graph, so indexes stay dense.
 */
public class Graph {
   private final List<Item> items = new ArrayList<>();
   /**
    * Stays null until setLookup is called; newLookup does not attach the lookup it creates.
    */
   private IndexLookup lookup;

   public Item createItem() {
      Item item = new Item(this);
      items.add(item);
      item.index = items.size() - 1;
      return item;
   }

   public Edge createEdge(Item source, Item target) {
      Edge edge = new Edge(this, source, target);
      source.edges.add(edge);
      // A self-loop is added only once to its single item's edge list.
      if (target != source) {
         target.edges.add(edge);
      }
      return edge;
   }

   public ItemIterator items() {
      // The iterator and the cursor walk copies, so removing or adding items during a walk does
      // not disturb them.
      return new ItemIterator(new ArrayList<>(items));
   }

   public NodeCursor nodes() {
      return new NodeCursor(new ArrayList<>(items));
   }

   public int getItemCount() {
      return items.size();
   }

   public Item[] nodesArray() {
      return items.toArray(new Item[0]);
   }

   public IndexLookup newLookup() {
      return new IndexLookup();
   }

   public void setLookup(IndexLookup lookup) {
      this.lookup = lookup;
   }

   public IndexLookup getLookup() {
      return lookup;
   }

   public void removeNode(Item item) {
      // An item that is not in the list leaves everything unchanged, so removing it twice is
      // harmless.
      if (items.remove(item)) {
         item.owner = null;
         for (Edge edge : item.edges) {
            edge.hidden = true;
         }
         renumber();
      }
   }

   public void reinsertNode(Item item) {
      // Only an item whose owner was cleared by removeNode is added back, which keeps an item
      // already present from appearing twice.
      if (item.owner == null) {
         item.owner = this;
         items.add(item);
         renumber();
      }
   }

   public void reinsertEdge(Edge edge) {
      edge.hidden = false;
   }

   private void renumber() {
      for (int i = 0; i < items.size(); i++) {
         items.get(i).index = i;
      }
   }
}
