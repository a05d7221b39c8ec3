package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import app.geom.Point;

/**
 * The handle a tracker starts with: it draws nothing and has empty bounds at the tracked position.
 */
class NullHandle implements CanvasItem
{
    private final MotionTracker tracker;

    NullHandle( MotionTracker tracker )
    {
        this.tracker = tracker;
    }

    public void paint( Graphics2D g )
    {
    }

    public Rectangle getBounds()
    {
        Point p = tracker.getPosition();
        return new Rectangle( (int) p.x, (int) p.y, 0, 0 );
    }
}
