/*
 * Extends Graph with side tables in plain hash maps, one per kind of data, each written by a
 * setter and read by a getter; a later set for the same key replaces the earlier value. Getters
 * return null for keys never set, but getX, getY, getWidth and getHeight dereference the box
 * directly, so they throw NullPointerException for a node without a box.
 */
package app.layout;

import app.geom.Box;
import app.geom.Chain;
import app.graph.DataLookup;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Item;
import java.util.HashMap;
import java.util.Map;

/**
 * The graph whose labels are placed: the box of each node, the path of each edge, the owner of
 * each label, the style of each edge and data by key.
 */
public class RoadMap extends Graph {
   /**
    * Keyed by Object so getBox takes any key, though setBox only stores items.
    */
   private final Map<Object, Box> boxes = new HashMap<>();
   private final Map<Edge, Chain> paths = new HashMap<>();
   /**
    * Edge labels map to their edges and node labels to their nodes; GraphState follows these to
    * find a label's owner boxes.
    */
   private final Map<Control, Edge> controlEdges = new HashMap<>();
   private final Map<Yield, Item> yieldNodes = new HashMap<>();
   private final Map<Edge, Style> styles = new HashMap<>();
   private final Map<Object, DataLookup> lookups = new HashMap<>();

   public void setBox(Item node, Box box) {
      boxes.put(node, box);
   }

   public Box getBox(Object node) {
      return boxes.get(node);
   }

   public double getX(Item node) {
      return boxes.get(node).getX();
   }

   public double getY(Item node) {
      return boxes.get(node).getY();
   }

   public double getWidth(Item node) {
      return boxes.get(node).getWidth();
   }

   public double getHeight(Item node) {
      return boxes.get(node).getHeight();
   }

   public void setPath(Edge edge, Chain path) {
      paths.put(edge, path);
   }

   public Chain getPath(Edge edge) {
      return paths.get(edge);
   }

   public void setEdge(Control label, Edge edge) {
      controlEdges.put(label, edge);
   }

   public Edge getEdge(Control label) {
      return controlEdges.get(label);
   }

   public void setNode(Yield label, Item node) {
      yieldNodes.put(label, node);
   }

   public Item getNode(Yield label) {
      return yieldNodes.get(label);
   }

   public void setStyle(Edge edge, Style style) {
      styles.put(edge, style);
   }

   public Style getStyle(Edge edge) {
      return styles.get(edge);
   }

   public void setDataLookup(Object key, DataLookup lookup) {
      lookups.put(key, lookup);
   }

   public DataLookup getDataLookup(Object key) {
      return lookups.get(key);
   }
}
