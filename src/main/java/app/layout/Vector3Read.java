/*
 * Read-only view of a vector's x, y and z components.
 */
package app.layout;

public interface Vector3Read {
   double getX();

   double getY();

   double getZ();
}
