package app.table;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The view: it draws its drawables in paint order on white, scaled by the zoom. setCenter fixes
 * the top-left of the visible area from the size and zoom of that moment.
 */
public class HandlerEvent extends JComponent
{
    private final List<CanvasItem> drawables = new ArrayList<>();
    private NodeBase graph;
    private double zoom = 1.0;
    private final Point2D.Double origin = new Point2D.Double();

    public NodeBase getGraph()
    {
        return graph;
    }

    /** The canvas refreshes this view on its updates until it removes the view. */
    public void setGraph( NodeBase graph )
    {
        this.graph = graph;
        graph.views.add( this );
    }

    public double getZoom()
    {
        return zoom;
    }

    public void setZoom( double zoom )
    {
        this.zoom = zoom;
    }

    public Point2D getCenter()
    {
        return new Point2D.Double( origin.x + getWidth() / ( 2 * zoom ),
                origin.y + getHeight() / ( 2 * zoom ) );
    }

    public void setCenter( double x, double y )
    {
        origin.setLocation( x - getWidth() / ( 2 * zoom ), y - getHeight() / ( 2 * zoom ) );
    }

    public void addDrawable( CanvasItem drawable )
    {
        drawables.add( drawable );
        updateView();
    }

    /** Removes the first occurrence only. */
    public void removeDrawable( CanvasItem drawable )
    {
        drawables.remove( drawable );
        updateView();
    }

    public List<CanvasItem> getDrawables()
    {
        return drawables;
    }

    public void render( Graphics2D g )
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor( Color.WHITE );
        g2.fillRect( 0, 0, getWidth(), getHeight() );
        g2.scale( zoom, zoom );
        g2.translate( -origin.x, -origin.y );
        // A snapshot, since a drawable may re-register itself while it paints.
        for ( CanvasItem drawable : new ArrayList<>( drawables ) )
            drawable.paint( g2 );
        g2.dispose();
    }

    public void updateView()
    {
        repaint();
    }

    protected void paintComponent( Graphics g )
    {
        render( (Graphics2D) g );
    }
}
