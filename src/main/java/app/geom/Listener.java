package app.geom;

/**
 * A callback that receives a pair of objects and returns nothing.
 */
public interface Listener {
   void accept(Object first, Object second);
}
