/*
 * Plain holder for one drag: the active flag, start coordinates stored as bytes, the style, and
 * the source and target items with their points and anchors.
 */
package app.table;

import app.graph.Item;
import app.geom.Point;
import app.layout.Style;

class DragState
{

    boolean active;
    byte startX, startY;
    Style style;
    Item fromItem;
    Item toItem;
    Point fromPoint;
    Point toPoint;
    Anchor fromAnchor;
    Anchor toAnchor;

    /**
     * Constructs a DragState instance using the values given.
     */
    DragState( boolean active, byte startX, byte startY, Style style,
            Item from, Item to )
    {
        // The constructor leaves the points and anchors null.
        this.active = active;
        this.startX = startX;
        this.startY = startY;
        this.fromItem = from;
        this.toItem = to;
        this.style = style;
    }
}
