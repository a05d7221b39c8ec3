package app.graph;

import java.util.List;

/**
 * Steps through a list of any objects starting at index 0, using ok(), current() and next().
 * EdgeSet passes it a copy.
 */
public class ListCursor {
   private final List<?> elements;
   private int position;

   ListCursor(List<?> elements) {
      this.elements = elements;
   }

   public boolean ok() {
      return position < elements.size();
   }

   public Object current() {
      return elements.get(position);
   }

   public void next() {
      position++;
   }
}
