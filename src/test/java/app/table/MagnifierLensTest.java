package app.table;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

import app.geom.Point;

public class MagnifierLensTest {
  static final int RED = Color.RED.getRGB(), WHITE = Color.WHITE.getRGB(), BLACK = Color.BLACK.getRGB();

  final HandlerEvent view = new HandlerEvent();
  final NodeBase canvas = new NodeBase();
  final CanvasItem square = new CanvasItem() {
    public void paint(Graphics2D g) {
      g.setColor(Color.RED);
      g.fill(getBounds());
    }

    public Rectangle getBounds() {
      return new Rectangle(60, 60, 80, 80);
    }
  };
  final MagnifierLens lens;

  public MagnifierLensTest() {
    view.setSize(200, 200);
    view.setCenter(100, 100);
    view.setGraph(canvas);
    view.addDrawable(square);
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

  // Pixel (58,100) is red only when magnified; (55,55) is inside the frame but outside the circle.
  @Test
  public void paintsMagnifiedContentInsideTheCircleOnEverySecondPaint() {
    BufferedImage first = paint();
    assertEquals(WHITE, first.getRGB(58, 100));
    assertEquals(WHITE, first.getRGB(50, 100));
    assertSame(lens, view.getDrawables().get(1));

    BufferedImage second = paint();
    assertEquals(RED, second.getRGB(58, 100));
    assertEquals(RED, second.getRGB(100, 60));
    assertEquals(WHITE, second.getRGB(55, 55));
    assertEquals(BLACK, second.getRGB(50, 100));
    assertEquals(1, canvas.views.size());
    assertEquals(WHITE, paint().getRGB(58, 100));
  }

  @Test
  public void paintsDirectlyClippedToTheCircleWithoutDoubleBuffering() {
    view.putClientProperty("MagnifierViewMode.noDoubleBuffering", Boolean.TRUE);
    paint();
    BufferedImage image = paint();
    assertEquals(RED, image.getRGB(58, 100));
    assertEquals(WHITE, image.getRGB(55, 55));
    assertEquals(BLACK, image.getRGB(50, 100));
    assertEquals(1, canvas.views.size());
  }

  @Test
  public void lensFrameDividesTheRadiusByTheViewZoom() {
    view.setZoom(2);
    assertEquals(new java.awt.geom.Rectangle2D.Double(75, 75, 50, 50), lens.getLensFrame());
  }
}
