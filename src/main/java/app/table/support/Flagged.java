/*
 * Adds one boolean flag to the diagram element base; it starts false and changes only through
 * setFlagged.
 */
package app.table.support;

import app.table.DebugFlags;

/**
 * A diagram element that carries a flag.
 */
public class Flagged extends DebugFlags
{
    private boolean flagged;

    public Flagged( Selection selection )
    {
        super( selection );
    }

    public boolean isFlagged()
    {
        return flagged;
    }

    public void setFlagged( boolean flagged )
    {
        this.flagged = flagged;
    }
}
