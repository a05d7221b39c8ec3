/*
 * A callback that takes a pair of objects and returns nothing.
 */
package app.geom;

public interface IntersectionHandler {
   void checkIntersection(Object first, Object second);
}
