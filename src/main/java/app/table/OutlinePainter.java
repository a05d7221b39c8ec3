/*
 * Overlay painter that draws only the outline, without the border.
 */
package app.table;

import java.awt.Graphics2D;

class OutlinePainter extends Overlayer
{
    void paintOverlay( Graphics2D g )
    {
        paintOutline( g );
    }
}
