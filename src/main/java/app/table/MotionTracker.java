package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import app.geom.Point;
import app.geom.Vector;

/**
 * Each action event, for example from a timer, moves the target's center one step along the
 * direction. The offset lets getPosition report the tracked point.
 */
public class MotionTracker implements ActionListener
{
    private double scale = 1.0;

    private double speed;
    private double dx;
    private double dy;
    private double unitX;
    private double unitY;

    private boolean attached;
    private boolean dragging;
    private HandlerEvent m_target;
    private CanvasItem m_handle;

    /**
     * The x-component of the offset between the tracked position and the
     * target's center.
     */
    private double offsetX;

    /**
     * The y-component of the offset between the tracked position and the
     * target's center.
     */
    private double offsetY;

    public MotionTracker( HandlerEvent target, double x, double y )
    {
        // The default handle keeps m_handle non-null from the start.
        m_handle = new NullHandle( this );
        attach( target, x, y );
    }

    public void attach( HandlerEvent target, double x, double y )
    {
        // A null target is ignored, and the previous target and offsets are kept.
        if ( target != null )
        {
            // Detach the handle from the previous target view
            //---------------------------

            if ( attached  && ( m_target != null )
                    && ( m_handle != null ) )
            {
                m_target.removeDrawable( m_handle );
                attached = false;
            }

            m_target = target;

            // Must follow the assignment of m_target, because setDirection calls updateView on it.
            setDirection( 0.0, 0.0 );

            // Reset the motion and remember the offset to the target's center
            //---------------------------

            dragging = true;
            // Example: x = 110 with the center at x = 100 gives offsetX 10, so getPosition stays
            // 10 right of the center.
            offsetY = y - target.getCenter().getY();
            offsetX = x - target.getCenter().getX();
            dx = 0.0;
            dy = 0.0;
            unitX = 0.0;
            unitY = 0.0;
        }
    }

    // Property ``scale''

    public void setScale( double scale )
    {
        this.scale = scale;
    }

    public double getScale()
    {
        return scale;
    }

    // Property ``handle''

    public void setHandle( CanvasItem handle )
    {
        // The old handle leaves the view. The new one is shown only after attachHandle.
        if ( attached  && m_target != null
                && m_handle != null )
        {
            m_target.removeDrawable( m_handle );
            attached = false;
        }

        m_handle = handle;
    }

    public CanvasItem getHandle()
    {
        return m_handle;
    }

    /**
     * Attaches the handle to the target view if it is not attached yet and
     * updates the view.
     */
    public void attachHandle()
    {
        if ( m_target != null )
        {
            // The attached flag keeps the same handle from being added twice.
            if ( !attached && ( m_handle != null ) )
            {
                m_target.addDrawable( m_handle );
                attached = true;
            }

            m_target.updateView();
        }
    }

    /**
     * Detaches the handle from the canvas, if it is attached.
     */
    public void detachHandle()
    {
        if ( m_target != null )
        {
            if ( attached )
            {
                m_target.removeDrawable( m_handle );
                attached = false;
            }

            m_target.updateView();
        }
    }

    /**
     * Set the direction vector according to the proportion between the arguments.
     * Unit vector is calculated for this direction and the speed for this motion
     */
    public void setDirection( double x, double y )
    {
        double mag = Math.sqrt( x * x + y * y );

        dx = x;
        dy = y;

        // A zero vector gives a zero unit vector, so the target does not move.
        if ( mag == 0.0 )
        {
            unitX = 0.0;
            unitY = 0.0;
            if ( DebugFlags.halt )
            {
                unitX = x / mag;
                unitY = y / mag;
            }
        }
        else
        {
            unitX = x / mag;
            unitY = y / mag;
        }

        // Direction (3,4): mag 5, unit (0.6,0.8), speed sqrt 5, about 2.24 at scale 1. The speed
        // is fixed here, so a later setScale takes effect only on the next setDirection.
        speed = scale * Math.sqrt( mag );

        m_target.updateView();
    }

    public void actionPerformed( ActionEvent e )
    {
        moveTarget();

        m_target.updateView();

    }

    /** Moves the target's center one step along the direction. */

    private void moveTarget()
    {
        Point2D p = m_target.getCenter();

        m_target.setCenter( p.getX() + speed * unitX, p.getY() + speed * unitY );
    }

    /**
     * Returns the unit direction vector of this motiontracker.
     */
    public Vector getDirection()
    {
        return new Vector( unitX, unitY );
    }

    /** Returns the actual position of the tracked item */
    public Point getPosition()
    {
        double x = m_target.getCenter().getX() + offsetX;
        double y = m_target.getCenter().getY() + offsetY;

        return new Point( x, y );
    }

    /**
     * These accessors give the package access to the tracker's internal state.
     */
    static HandlerEvent targetOf( MotionTracker tracker )
    {
        return tracker.m_target;
    }

    static double getOffsetX( MotionTracker tracker )
    {
        return tracker.offsetX;
    }

    static double getOffsetY( MotionTracker tracker )
    {
        return tracker.offsetY;
    }

    static double getDx( MotionTracker tracker )
    {
        return tracker.dx;
    }

    static double getDy( MotionTracker tracker )
    {
        return tracker.dy;
    }

    static double getUnitX( MotionTracker tracker )
    {
        return tracker.unitX;
    }

    static double getUnitY( MotionTracker tracker )
    {
        return tracker.unitY;
    }
}
