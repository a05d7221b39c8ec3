/*
 * Overlay painter that draws the handles and nothing else.
 */
package app.table;

import java.awt.Graphics2D;

class HandlerPainter extends Overlayer
{
    void paintOverlay( Graphics2D g )
    {
        paintHandles( g );
    }
}
