/*
 * Paints a node as a canvas item, with the background first and the foreground drawn over it, each
 * renderer chosen by the node's current state.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class NodePainter extends NodeBase implements CanvasItem {
  public void paint(Graphics2D g2d) {
    getBackgroundRenderer(getBackgroundState()).paintBackground(g2d);
    getForegroundRenderer(getForegroundState()).paintForeground(g2d);
  }
  
  public Rectangle getBounds() {
    return getItemBounds();
  }
}
