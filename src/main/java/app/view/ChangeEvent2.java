package app.view;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Item;
import java.util.HashMap;
import java.util.Map;

/**
 * The graph backend: a graph that maps caller objects to its items and edges.
 */
public class ChangeEvent2 extends Graph {
   private final Map<Object, Item> items = new HashMap<>();
   private final Map<Object, Edge> edges = new HashMap<>();
   private int version;

   public Item createItem(Object node) {
      Item item = createItem();
      items.put(node, item);
      return item;
   }

   public Edge createEdge(Object edge, Item source, Item target) {
      Edge created = createEdge(source, target);
      edges.put(edge, created);
      return created;
   }

   /**
    * The item made for the caller object, or the object itself when it is an item of this graph;
    * null when unknown.
    */
   public Item findItem(Object node) {
      if (node instanceof Item && ((Item) node).getOwner() == this) {
         return (Item) node;
      }
      return items.get(node);
   }

   public Edge findEdge(Object edge) {
      if (edge instanceof Edge && ((Edge) edge).getOwner() == this) {
         return (Edge) edge;
      }
      return edges.get(edge);
   }

   /**
    * Counts the items added, removed and reinserted.
    */
   public int version() {
      return version;
   }

   public Item createItem() {
      version++;
      return super.createItem();
   }

   public void removeNode(Item item) {
      version++;
      super.removeNode(item);
   }

   public void reinsertNode(Item item) {
      version++;
      super.reinsertNode(item);
   }
}
