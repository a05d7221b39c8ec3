/*
 * Draws a circular magnifier over the editor's view. Paint calls alternate between only
 * re-registering the lens with the view and actually painting. When painting, the view's drawables
 * are lent to the owner view, rendered at a higher zoom, and a black ring is stroked around the
 * lens frame. Content goes either straight into a context clipped to the circle or through a
 * reusable offscreen buffer whose pixels outside the circle are overwritten. Each owner render
 * needs collectShapes before it and drainPending after it.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import app.graph.EdgeSet;
import app.geom.Point;

class MagnifierLens implements CanvasItem
{
    private final Editor editor;

    MagnifierLens( Editor editor, HandlerEvent owner )
    {
        this.editor = editor;
        // Starting true makes the first paint call only re-register the lens; painting starts on
        // the second call.
        repaintPending = true;
        pending = new EdgeSet();
        zoom = 2.0;
        radius = 100;
        center = Point.ORIGIN;
        this.owner = owner;
    }

    /**
     * Paints the lens. Every other call only re-registers the lens with the
     * editor's view instead of painting.
     */
    public void paint( Graphics2D g )
    {
        // The flag flips on each call, so re-registering and painting strictly alternate.
        if ( repaintPending )
        {
            editor.view.addDrawable( this );
            editor.view.removeDrawable( this );
            repaintPending = false;
            return ;
        }

        repaintPending = true;

        // Copy the context given and tweak it
        //-------------------------------------

        Graphics2D g2 = (Graphics2D) g.create();

        // Use parent coordinates when painting the shadow (aka black border).
        //--------------------------------------------------------------------

        Rectangle2D frame = getLensFrame();
        // The ring uses the frame in the caller's coordinates and is drawn after the transform and
        // clip are restored, so the translate, clip and scale below don't shift it.
        Ellipse2D.Double shadow = new Ellipse2D.Double();
        shadow.setFrame( frame );

        // manualScale undoes the view zoom. At zoom 2 it is 0.5, so a 200-pixel buffer (radius
        // 100) spans 100 document units, which is the frame width.
        double docScale = editor.view.getZoom();
        double manualScale = 1.0/docScale;

        // Paint the magnified content only if the lens actually zooms
        //---------------------------------------------------

        if ( zoom != 1.0 )
        {
            // Remember clip and transform to restore them afterwards
            //-------------------------------------------------

            Shape clip = g2.getClip();
            AffineTransform at = g2.getTransform();

            // With this client property set, content is painted straight into g2 clipped to the
            // ellipse. Otherwise it goes through the buffer and the outside pixels are blanked by
            // hand.
            if ( editor.view
                    .getClientProperty( "MagnifierViewMode.noDoubleBuffering" ) != null )
            {
                g2.clip( shadow );
                g2.translate( frame.getX(), frame.getY() );
                paintLens( g2 );
            }
            else
            {

                g2.translate( frame.getX(), frame.getY() );

                // The buffer is sized in pixels from radius alone. A larger reused buffer is
                // clipped and drawn only over its top-left diameter square.
                int diameter = radius*2;
                //--------------------------------
                // Put the contents of the lens in a buffer
                //--------------------------------

                if ( this.buffer == null
                        || this.buffer.getWidth() < diameter
                        || this.buffer.getHeight() < diameter )
                    this.buffer = createBuffer( g2, diameter, diameter );

                Graphics2D g3 = this.buffer.createGraphics();

                g3.addRenderingHints( g2.getRenderingHints() );
                g3.setClip( 0, 0, diameter, diameter );

                // Format g3 the way paintLens(Graphics2D) formats the Graphics2D given
                //-------------------------------------

                collectShapes();
                NodeBase canvas = editor.getGraph();
                owner.setGraph( canvas );

                owner.setSize( diameter, diameter );
                // Zoom is the lens zoom times docScale because the image is later scaled by
                // 1/docScale; lens zoom 2 at view zoom 1.5 renders at 3.
                owner.setZoom( zoom * docScale );
                owner.setCenter( center.x, center.y );

                owner.render( g3 );
                canvas.removeView( owner );
                drainPending();

                g3.dispose();

                // Blank out the pixels outside the circle and draw the buffer
                //   unscaled
                //-------------------------------------

                final int edge = radius * radius;

                // In each column, pixels are blanked from the top until the first one inside the
                // circle. y then jumps to its mirror diameter - y, which is also inside, and the
                // pixels after it are blanked. With radius 100, column 0 is inside only at y =
                // 100. Column 100 is inside at y = 0, which jumps to 200 and leaves the column
                // untouched.
                for ( int x = 0; x < diameter; x++ )
                {
                    for ( int y = 0; y < diameter; y++ )
                    {
                        int dx = x - radius;
                        int dy = y - radius;
                        if ( dx * dx + dy * dy > edge )
                        {
                            this.buffer.setRGB( x, y, 16777215 ); // Transparent white

                            if ( DebugFlags.halt )
                            {
                                y = Math.max( y, diameter - y );
                            }
                        }
                        else
                        {
                            y = Math.max( y, diameter - y );
                        }
                    }
                }
                // Translating to the frame corner and then scaling by 1/docScale maps the
                // diameter-pixel buffer exactly onto the frame.
                g2.scale( manualScale, manualScale );
                g2.drawImage(
                        this.buffer,
                        0,
                        0,
                        diameter,
                        diameter,
                        0,
                        0,
                        diameter,
                        diameter,
                        null );

            }

            // Restore the Graphics2D context to its initial state.
            //------------------------------------------------

            g2.setTransform( at );
            g2.setClip( clip );

        }

        // Draw the magnifier.
        //-----------------------

        g2.setColor( Color.BLACK );
        // Stroke width is 1.5 divided by the view zoom, e.g. 0.75 at zoom 2.
        g2.setStroke( new BasicStroke( (float) ( 1.5 * manualScale ) ) );
        g2.draw( shadow );

        g2.dispose();
    }

    /**
     * Paints the lens content directly into the given, already clipped,
     * graphics context.
     */
    private void paintLens( Graphics2D g )
    {
        collectShapes();
        NodeBase canvas = editor.getGraph();
        owner.setGraph( canvas );

        // pad is 20 divided by the view zoom (10 at zoom 2) and enlarges only the height, in the
        // second setSize call.
        double pad = 20.0 / editor.view.getZoom();

        owner.setSize( (int) ( 2 * radius / editor.view.getZoom() ), (int) ( 2
                * radius / editor.view.getZoom() ) );
        // This path gives the owner the lens zoom alone, while the buffered path multiplies it by
        // the view zoom.
        owner.setZoom( zoom );
        owner.setCenter( center.x, center.y );
        owner.setSize( (int) ( 2 * radius / editor.view.getZoom() ),
                (int) ( 2 * radius / editor.view.getZoom() + pad ) );

        owner.render( g );
        canvas.removeView( owner );
        drainPending();
    }

    public Rectangle2D getLensFrame()
    {
        Rectangle2D.Double shadow = new Rectangle2D.Double();

        // radius counts in view units: radius 100 at zoom 2 gives a frame 100 units wide around
        // center.
        double shadowRadius = radius / editor.view.getZoom();

        shadow
                .setFrame( center.x - shadowRadius,
                        center.y - shadowRadius, 2 * shadowRadius,
                        2 * shadowRadius );

        return shadow;
    }

    /** Adds the drawables of the editor's view, except the excluded one, to the lens view. */
    public void collectShapes()
    {
        for ( CanvasItem next : editor.view
                .getDrawables() )
        {
            if ( next == Editor.excludedDrawable( editor ) )
                continue;

            // Recording each lent drawable lets drainPending remove exactly these; two calls
            // without a drain add them twice.
            pending.push( next );
            owner.addDrawable( next );
        }
    }

    /** Removes the drawables added by collectShapes() from the lens view again. */
    public void drainPending()
    {
        // Pops until the stack is empty, removing drawables in reverse order and leaving the stack
        // ready for the next collectShapes.
        while ( !pending.isEmpty() )
        {
            CanvasItem next = (CanvasItem) pending.pop();
            owner.removeDrawable( next );
        }
    }


    public Rectangle getBounds()
    {
        Rectangle r = new Rectangle();
        r.setFrame( getLensFrame() );

        return r;
    }

    // Property ``center''

    /** Sets the lens center. */
    public void setCenter( Point pos )
    {
        this.center = pos;
    }

    public Point getCenter()
    {
        return center;
    }

    // Property ``radius''

    public int getRadius()
    {
        return radius;
    }

    public void setRadius( int radius )
    {
        this.radius = radius;
    }

    // Property ``zoom''

    public double getZoom()
    {
        return zoom;
    }

    public void setZoom( double zoom )
    {
        this.zoom = zoom;
    }

    private Point center;
    private int radius;
    private double zoom;
    private HandlerEvent owner;
    private BufferedImage buffer;
    private boolean repaintPending;

    EdgeSet pending;

    /** Creates a translucent image compatible with the device of g. */

    private BufferedImage createBuffer( Graphics2D g, int width, int height )
    {
        GraphicsConfiguration gc = g.getDeviceConfiguration();
        // A translucent compatible image keeps alpha for the blanked pixels; without a device
        // configuration a plain ARGB image is used.
        if ( gc != null )
            return gc.createCompatibleImage( width, height, Transparency.TRANSLUCENT );

        return new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );

    }
}
