/*
 * A single-method interface for anything that can report an axis-parallel Bounds.
 */
package app.geom;

public interface BoundsProvider {
   Bounds getBounds();
}
