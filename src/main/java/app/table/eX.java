/*
 * Receives an element together with its bounds; the node registry stores implementations as a
 * configuration part.
 */
package app.table;

import java.awt.geom.Rectangle2D;

public interface eX {
  void handleBounds(DebugFlags element, Rectangle2D bounds);
}
