package app.table;

import app.table.support.Selection;

/**
 * A diagram element that shows one of its elements at a time; it starts with the first.
 */
class Group extends DebugFlags
{
    private final DebugFlags[] elements;
    DebugFlags current;
    private boolean closed;

    Group( Selection selection, DebugFlags... elements )
    {
        super( selection );
        this.elements = elements;
        current = elements[0];
    }

    boolean isClosed()
    {
        return closed;
    }

    void setClosed( boolean closed )
    {
        this.closed = closed;
    }

    DebugFlags getElementAt( int index )
    {
        return elements[index];
    }

    /** Showing an element opens the group. */
    void setCurrentElement( DebugFlags element )
    {
        current = element;
        closed = false;
    }
}
