package app.graph;

/**
 * Reads the raw value stored under a key, or a boolean flag.
 */
public interface DataLookup {
   Object get(Object key);

   boolean getBool(Object key);
}
