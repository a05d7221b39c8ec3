/*
 * Paints each painter onto a 40×40 white image and checks single pixels. Every case uses bounds at
 * (10, 10) with size 20, and probes the interior, the edges and points just outside.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.function.Consumer;

import org.junit.Test;

public class PaintersTest {
  /**
   * The white fill makes any pixel the painter leaves alone read as white. The graphics context is
   * disposed before the image is returned.
   */
  static BufferedImage paint(Consumer<Graphics2D> painter) {
    BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 40, 40);
    painter.accept(g);
    g.dispose();
    return image;
  }

  @Test
  public void nodePainterPaintsTheForegroundOverTheBackground() {
    NodePainter node = new NodePainter();
    node.bounds = new Rectangle(10, 10, 20, 20);
    node.background = Color.RED;
    node.foreground = Color.BLUE;
    BufferedImage image = paint(node::paint);
    assertEquals(Color.RED.getRGB(), image.getRGB(20, 20));
    // The corner at (10, 10) and the pixel at x = 10 + 20 = 30 are blue, so the foreground edge
    // covers one pixel past the red interior.
    assertEquals(Color.BLUE.getRGB(), image.getRGB(10, 10));
    assertEquals(Color.BLUE.getRGB(), image.getRGB(30, 20));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(5, 5));
  }

  @Test
  public void overlaysPaintTheirParts() {
    Rectangle bounds = new Rectangle(10, 10, 20, 20);
    Overlayer outline = new OutlinePainter(), handles = new HandlerPainter(), border = new BorderPainter();
    // All three overlays share the same Rectangle instance.
    outline.bounds = handles.bounds = border.bounds = bounds;

    BufferedImage image = paint(outline::paintOverlay);
    assertEquals(Color.GRAY.getRGB(), image.getRGB(20, 10));
    // The outline draws only the gray edge and leaves the interior white.
    assertEquals(Color.WHITE.getRGB(), image.getRGB(20, 20));

    image = paint(handles::paintOverlay);
    // Handles reach (9, 31) and (31, 9), one pixel outside the corners of the bounds, while the
    // middle of the top edge stays white.
    assertEquals(Color.BLACK.getRGB(), image.getRGB(9, 31));
    assertEquals(Color.BLACK.getRGB(), image.getRGB(31, 9));
    assertEquals(Color.WHITE.getRGB(), image.getRGB(20, 10));

    image = paint(border::paintOverlay);
    assertEquals(Color.BLUE.getRGB(), image.getRGB(20, 10));
    // Blue at both y = 10 and y = 11 shows the border is at least two pixels thick.
    assertEquals(Color.BLUE.getRGB(), image.getRGB(20, 11));
  }
}
