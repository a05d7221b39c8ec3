package app.graph;

/**
 * Reads a double value stored under a key; IndexLookup implements it.
 */
public interface EdgeCosts {
   double getDouble(Object key);
}
