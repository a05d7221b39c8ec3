package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a view draws, in document coordinates.
 */
public interface CanvasItem
{
    void paint( Graphics2D g );

    Rectangle getBounds();
}
