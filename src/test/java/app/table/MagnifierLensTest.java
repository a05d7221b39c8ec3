/*
 * Paints a 200 by 200 view centred at (100,100), holding red, green and blue squares, into an
 * image and reads pixels. Editor.excludedDrawable adds a MagnifierLens of radius 50 at the centre
 * as the fourth drawable. The first paint shows the plain scene and asks for repaints. The second
 * shows magnified content inside the circle and a black pixel at radius 50. The third is plain
 * again. A client property switches off double buffering, and getLensFrame divides the radius by
 * the zoom.
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

import app.geom.Point;

public class MagnifierLensTest {
  static final int RED = Color.RED.getRGB(), GREEN = Color.GREEN.getRGB(), BLUE = Color.BLUE.getRGB(),
      WHITE = Color.WHITE.getRGB(), BLACK = Color.BLACK.getRGB();

  /**
   * Counts the repaint requests that reach the view; the override does not call the inherited
   * repaint.
   */
  int repaints;
  final HandlerEvent view = new HandlerEvent() {
    public void repaint(long tm, int x, int y, int width, int height) {
      repaints++;
    }
  };
  final NodeBase canvas = new NodeBase();
  final MagnifierLens lens;

  static CanvasItem square(Color color, int x, int size) {
    return new CanvasItem() {
      public void paint(Graphics2D g) {
        g.setColor(color);
        g.fill(getBounds());
      }

      public Rectangle getBounds() {
        return new Rectangle(x, x, size, size);
      }
    };
  }

  public MagnifierLensTest() {
    view.setSize(200, 200);
    view.setCenter(100, 100);
    view.setGraph(canvas);
    view.addDrawable(square(Color.RED, 90, 20));
    view.addDrawable(square(Color.GREEN, 76, 8));
    view.addDrawable(square(Color.BLUE, 10, 20));
    lens = Editor.excludedDrawable(new Editor(view));
    lens.setRadius(50);
    lens.setCenter(new Point(100, 100));
  }

  BufferedImage paint() {
    BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 200, 200);
    view.paint(g);
    g.dispose();
    return image;
  }

  // Pixel (80,80) shows document point (90,90) when magnified; (78,80) shows the empty (89,90);
  // (55,55) is inside the frame but outside the circle.
  @Test
  public void paintsMagnifiedContentInsideTheCircleOnEverySecondPaint() {
    repaints = 0;
    BufferedImage first = paint();
    // Unmagnified, pixel (80,80) lies in the green square, which spans 76 to 84.
    assertEquals(GREEN, first.getRGB(80, 80));
    assertEquals(WHITE, first.getRGB(50, 100));
    assertSame(lens, view.getDrawables().get(3));
    assertTrue(repaints > 0);

    BufferedImage second = paint();
    // The red square starts at (90,90), so the magnified pixel turns red, while (20,20), far
    // outside the circle, still shows the plain blue square.
    assertEquals(RED, second.getRGB(80, 80));
    assertEquals(WHITE, second.getRGB(78, 80));
    assertEquals(WHITE, second.getRGB(55, 55));
    assertEquals(BLUE, second.getRGB(20, 20));
    // (50,100) lies exactly 50 from the centre and is black on this paint, though it was white on
    // the first.
    assertEquals(BLACK, second.getRGB(50, 100));
    // The canvas still has exactly one view after a magnified paint.
    assertEquals(1, canvas.views.size());
    assertEquals(GREEN, paint().getRGB(80, 80));

    lens.setCenter(new Point(60, 140));
    // The lens centre shows its own document point, and no square covers (60,140).
    assertEquals(WHITE, paint().getRGB(60, 140));
  }

  @Test
  public void paintsDirectlyClippedToTheCircleWithoutDoubleBuffering() {
    view.putClientProperty("MagnifierViewMode.noDoubleBuffering", Boolean.TRUE);
    paint();
    BufferedImage image = paint();
    // At twice the size, (100,81) shows (100,90.5) inside the red square, and (100,125) shows
    // (100,112.5) below it.
    assertEquals(RED, image.getRGB(100, 81));
    assertEquals(WHITE, image.getRGB(100, 125));
    assertEquals(WHITE, image.getRGB(55, 55));
    assertEquals(BLACK, image.getRGB(50, 100));
    assertEquals(1, canvas.views.size());
  }

  @Test
  public void lensFrameDividesTheRadiusByTheViewZoom() {
    view.setZoom(2);
    // Zoom 2 turns radius 50 into 25, giving a 50 by 50 frame centred on (100,100).
    assertEquals(new java.awt.geom.Rectangle2D.Double(75, 75, 50, 50), lens.getLensFrame());
  }
}
