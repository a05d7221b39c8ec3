/*
 * Action that takes the canvas items that are both selected and accepted by the filter, deselects
 * them, and processes each one inside a batched update. Processing unwraps an item through the
 * filter, resets its element, and moves it (with its former content) by the offset from its reset
 * frame to its old location. Notifications from a wrapper's selection are switched off while its
 * item is processed. When restoresSelection is true, the earlier selection is set again
 * afterwards.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;

import app.geom.Point;
import app.graph.Item;
import app.graph.ItemIterator;
import app.graph.ItemList;
import app.layout.Mover;
import app.table.support.Flagged;
import app.table.support.ItemFilter;
import app.table.support.Selection;

public class SelectionAction extends ItemAction
{
    public SelectionAction()
    {
        this ( null );
    }

    public SelectionAction( HandlerEvent owner )
    {
        super( Labels.SELECTION_ACTION.toString(), owner );
    }

    public void actionPerformed( ActionEvent e )
    {
        HandlerEvent view;
        // Without a view from the event, the action does nothing.
        if ( ( view = getView( e ) ) == null )
            return ;

        performAction( view );
    }

    //performs the action on a particular view to all the items of a selection
    public void performAction( HandlerEvent view )
    {
        NodeBase canvas = view.getGraph();
        ItemFilter filter = getFilter( canvas );

        // Without a filter, nothing is collected, deselected or processed.
        if ( filter == null )
            return ;

        // Collect the items to be processed
        //-------------------------------------------------

        ItemList selection = new ItemList();

        // Traverse the items of the canvas to find the selected items
        //------------------------------------------------------------
        for ( ItemIterator items = canvas.items(); items.hasNext(); items.advance() )
        {
            Item next = items.next();

            // Items are gathered into a list first, so the canvas is only changed after the
            // traversal finishes.
            if ( isSelectable( canvas, next ) )
                selection.add( next );
        }

        // Remember the current selection
        //-------------------------------------------------

        ItemList previousSelection = new ItemList( canvas
                .selectedItems() );

        // The previous selection was copied before deselecting, so it still holds the processed
        // items. beginUpdate is paired with endUpdate in finally, even if an item fails.
        canvas.beginUpdate();
        try
        {
            canvas.deselect( selection.cursor() );

            for ( ItemIterator items = selection.cursor(); items.hasNext(); items
                    .advance() )
            {
                Item next = items.next();
                Item wrapper = filter.getWrapper( next );

                if ( wrapper != null )
                {
                    Selection selItem = canvas.getElement( wrapper )
                            .getSelection();

                    // Only an enabled selection gets disabled, and only that one is re-enabled in
                    // finally, so an already disabled selection stays disabled.
                    boolean deferNotification = ( selItem != null ) && selItem
                            .isEnabled();

                    if ( deferNotification )
                        selItem.setEnabled( false );

                    try
                    {
                        processItem( next, canvas );
                    }
                    finally
                    {
                        if ( deferNotification )
                            selItem.setEnabled( true );
                    }
                }
                else
                    processItem( next, canvas );
            }
        }
        finally
        {
            canvas.endUpdate();
        }

        // Restore the previous selection if requested
        //-----------------------------------------

        if ( restoresSelection() )
        {
            for ( ItemIterator items = previousSelection.cursor(); items
                    .hasNext(); items.advance() )
                canvas.setSelected( items.next(), true );
        }
    }

    protected boolean isSelectable( NodeBase canvas, Item el )
    {
        ItemFilter filter = getFilter( canvas );

        // Expects getFilter to be non-null here; performAction checks this before calling.
        return canvas.isSelected( el )
                && filter.accepts( el );
    }

    //performs the specific action on each item of the selection
    public void processItem( Item el, NodeBase canvas )
    {

        // Each item gets its own nested update, and canvas.update() runs once that update is
        // closed.
        canvas.beginUpdate();

        try
        {
            beforeItem( el, canvas );
            moveItem( canvas, el );
            afterItem( el, canvas );
        }
        finally
        {
            canvas.endUpdate();
        }
        canvas.update();
    }

    private void moveItem( final NodeBase canvas, Item el )
    {

        // Unwrap the item and move it, together with its former content,
        // back to its old position
        //-----------------------------------------

        ItemFilter filter = getFilter( canvas );

        // Get the old position
        //-----------------------

        Point oldPos = canvas.getLocation( el );

        // The old position and former content are both taken before unwrap, so they describe the
        // item as it was while wrapped.
        ItemList formerContent = new ItemList( filter.getContent( el )
                .items() );

        filter.unwrap( el );

        // Reset the Diagram element

        DebugFlags element = canvas.getElement( el );

        resetItem( element );
        // The frame is reset to an empty rectangle and then read back. The move is oldPos minus
        // that frame's corner, e.g. an old position of (40, 30) with the frame at (0, 0) moves by
        // (40, 30).
        element.setFrame( new Rectangle2D.Double() );

        Rectangle2D.Double frame = element.getFrame();

        // With former content, the item joins it and all of them move by the same offset, keeping
        // their relative layout; otherwise the item moves alone.
        if ( formerContent.size() > 0 )
        {
            formerContent.add( el );
            Mover.moveBy(
                    canvas,
                    formerContent.cursor(),
                    oldPos.x - frame.x,
                    oldPos.y - frame.y );
            if ( !DebugFlags.halt )
                return ;
        }

        Mover.moveBy( canvas, el, oldPos.x - frame.x, oldPos.y
                - frame.y );

    }

    //resets a group element to its first element and clears the flag of that element
    protected void resetItem( DebugFlags el )
    {
        // Check if it is a group
        //--------------------------------

        if ( el instanceof Group )
        {
            // A group is switched to its first element. Its closed state is saved first and put
            // back only when selecting is true.
            Group g = ( (Group) el );
            boolean closed = g.isClosed();
            el = g.getElementAt( 0 );
            g.setCurrentElement( el );


            if ( isSelecting() )
                g.setClosed( closed );

            // Now reset it

            if ( el instanceof Flagged && ((Flagged)el).isFlagged() )
            {
                ( (Flagged) el ).setFlagged( false );
                if ( !DebugFlags.halt )
                    return ;
            }
        }

        // For a non-group element this clears its flag; for a group, el now refers to its first
        // element.
        if ( el instanceof Flagged && ((Flagged)el).isFlagged() )
            ( (Flagged) el ).setFlagged( false );
    }

    public boolean isSelecting()
    {
        return selecting;
    }

    // Property ``selecting''

    public void setSelecting( boolean selecting )
    {
        this.selecting = selecting;
    }

    private boolean selecting;
}
