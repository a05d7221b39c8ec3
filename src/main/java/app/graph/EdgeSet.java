package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * General list of any objects in insertion order; push and pop work at its end.
 */
public class EdgeSet {
   private final List<Object> elements = new ArrayList<>();

   public void add(Object element) {
      elements.add(element);
   }

   public int size() {
      return elements.size();
   }

   public boolean isEmpty() {
      return elements.isEmpty();
   }

   public Object first() {
      return elements.get(0);
   }

   public void push(Object element) {
      elements.add(element);
   }

   public Object pop() {
      return elements.remove(elements.size() - 1);
   }

   public ListCursor cursor() {
      return new ListCursor(new ArrayList<>(elements));
   }
}
