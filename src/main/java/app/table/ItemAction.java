package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import app.graph.Item;
import app.table.support.ItemFilter;

/**
 * An action on the items of a view's canvas.
 */
abstract class ItemAction extends AbstractAction
{
    private final HandlerEvent view;

    ItemAction( String name, HandlerEvent view )
    {
        super( name );
        this.view = view;
    }

    /** The view given at construction, else the event's source if that is a view. */
    protected HandlerEvent getView( ActionEvent e )
    {
        if ( view != null )
            return view;
        return e.getSource() instanceof HandlerEvent ? (HandlerEvent) e.getSource() : null;
    }

    protected ItemFilter getFilter( NodeBase canvas )
    {
        return canvas.filter;
    }

    /** Whether the items selected before the action are selected again after it. */
    protected boolean restoresSelection()
    {
        return true;
    }

    protected void beforeItem( Item item, NodeBase canvas )
    {
    }

    protected void afterItem( Item item, NodeBase canvas )
    {
    }
}
