package app.util;

import app.graph.DataLookup;

/**
 * A lookup that knows nothing: get gives null and getBool false. Subclasses answer what they know.
 */
public class LookupAdapter implements DataLookup {
   public Object get(Object key) {
      return null;
   }

   public boolean getBool(Object key) {
      return false;
   }
}
