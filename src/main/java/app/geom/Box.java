/*
 * A read-only view of a rectangle's corner position, width and height.
 */
package app.geom;

public interface Box {
   double getX();

   double getY();

   double getWidth();

   double getHeight();
}
