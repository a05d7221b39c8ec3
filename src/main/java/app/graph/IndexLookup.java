/*
 * Stores values of any type under any key in a HashMap, with typed getters and setters. It
 * implements DataLookup, FlagMap and EdgeCosts, so one instance can serve all three interfaces.
 */
package app.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Values keyed by any object. A missing key reads as null, 0 or false.
 */
public class IndexLookup implements DataLookup, FlagMap, EdgeCosts {
   private final Map<Object, Object> values = new HashMap<>();

   /**
    * Package-private, so code outside app.graph obtains one through Graph.newLookup.
    */
   IndexLookup() {
   }

   public Object get(Object key) {
      return values.get(key);
   }

   public int getInt(Object key) {
      Object value = values.get(key);
      // Reads any stored Number, so a value stored with setDouble as 2.7 reads back here as 2. A
      // value that is not a Number throws ClassCastException.
      return value == null ? 0 : ((Number) value).intValue();
   }

   public void setInt(Object key, int value) {
      values.put(key, value);
   }

   public double getDouble(Object key) {
      Object value = values.get(key);
      return value == null ? 0.0d : ((Number) value).doubleValue();
   }

   public void setDouble(Object key, double value) {
      values.put(key, value);
   }

   public boolean getBool(Object key) {
      // Missing keys and non-Boolean values both read as false.
      return Boolean.TRUE.equals(values.get(key));
   }

   public void setBool(Object key, boolean value) {
      values.put(key, value);
   }
}
