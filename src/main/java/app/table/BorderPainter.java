/*
 * Overlay painter that draws the outline first and the border over it.
 */
package app.table;

import java.awt.Graphics2D;

class BorderPainter extends Overlayer
{
    void paintOverlay( Graphics2D g )
    {
        paintOutline( g );
        paintBorder( g );
    }
}
