package app.table;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * The view: it draws its drawables in paint order, scaled by the zoom, with the center point in
 * the middle of the component.
 */
public class HandlerEvent extends JComponent
{
    private final List<CanvasItem> drawables = new ArrayList<>();
    private NodeBase graph;
    private double zoom = 1.0;
    private final Point2D.Double center = new Point2D.Double();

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
        return new Point2D.Double( center.x, center.y );
    }

    public void setCenter( double x, double y )
    {
        center.setLocation( x, y );
    }

    public void addDrawable( CanvasItem drawable )
    {
        drawables.add( drawable );
    }

    /** Removes the first occurrence only. */
    public void removeDrawable( CanvasItem drawable )
    {
        drawables.remove( drawable );
    }

    public List<CanvasItem> getDrawables()
    {
        return drawables;
    }

    public void render( Graphics2D g )
    {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate( getWidth() / 2.0, getHeight() / 2.0 );
        g2.scale( zoom, zoom );
        g2.translate( -center.x, -center.y );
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
