/*
 * Paints the parts of an overlay around one bounds rectangle: a gray outline, black corner squares
 * and a thick blue border, each setting its own color. Subclasses choose which parts paintOverlay
 * calls. paintBorder leaves its 3-pixel stroke set on the graphics.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints an overlay around bounds; each subclass chooses its parts.
 */
abstract class Overlayer
{
    Rectangle bounds = new Rectangle();

    abstract void paintOverlay( Graphics2D g );

    void paintOutline( Graphics2D g )
    {
        g.setColor( Color.GRAY );
        g.draw( bounds );
    }

    /** A small square on each corner. */
    void paintHandles( Graphics2D g )
    {
        g.setColor( Color.BLACK );
        for ( int x : new int[] { bounds.x, bounds.x + bounds.width } )
            for ( int y : new int[] { bounds.y, bounds.y + bounds.height } )
                g.fillRect( x - 2, y - 2, 5, 5 );
    }

    void paintBorder( Graphics2D g )
    {
        g.setColor( Color.BLUE );
        g.setStroke( new BasicStroke( 3 ) );
        g.draw( bounds );
    }
}
