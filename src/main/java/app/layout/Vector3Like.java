/*
 * Writable three-component vector, adding setters and a reset to the read view.
 */
package app.layout;

public interface Vector3Like extends Vector3Read {
   void setX(double x);

   void setY(double y);

   void setZ(double z);

   void set(double x, double y, double z);

   void reset();
}
