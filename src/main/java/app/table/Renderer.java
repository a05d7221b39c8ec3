package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints a node's bounds in one color: filled as background, outlined as foreground.
 */
class Renderer {
  private final Color color;
  private final Rectangle bounds;

  Renderer(Color color, Rectangle bounds) {
    this.color = color;
    this.bounds = bounds;
  }

  void paintBackground(Graphics2D g) {
    g.setColor(color);
    g.fill(bounds);
  }

  void paintForeground(Graphics2D g) {
    g.setColor(color);
    g.draw(bounds);
  }
}
