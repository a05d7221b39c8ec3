package app.graph;

/**
 * Writes a boolean flag under a key; IndexLookup implements it.
 */
public interface FlagMap {
   void setBool(Object key, boolean value);
}
