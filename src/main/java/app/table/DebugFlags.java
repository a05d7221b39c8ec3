package app.table;

import java.awt.geom.Rectangle2D;

import app.table.support.Selection;

/**
 * A diagram element: the frame an item is drawn in, and its selection state (may be null).
 */
public class DebugFlags
{
    /** Left false. */
    public static boolean halt;

    private final Selection selection;
    private Rectangle2D.Double frame = new Rectangle2D.Double();

    public DebugFlags( Selection selection )
    {
        this.selection = selection;
    }

    public Selection getSelection()
    {
        return selection;
    }

    public void setFrame( Rectangle2D.Double frame )
    {
        this.frame = frame;
    }

    public Rectangle2D.Double getFrame()
    {
        return frame;
    }
}
