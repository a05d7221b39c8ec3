package app.table.support;

import java.util.HashMap;
import java.util.Map;

import app.graph.Graph;
import app.graph.Item;

/**
 * Knows which items wrap content: each wrapper item holds a graph of content items. Only wrappers
 * are accepted.
 */
public class ItemFilter
{
    private final Map<Item, Graph> contents;

    public ItemFilter( Map<Item, Graph> contents )
    {
        this.contents = new HashMap<>( contents );
    }

    public boolean accepts( Item item )
    {
        return contents.containsKey( item );
    }

    /** The wrapper whose content holds the item, or null. */
    public Item getWrapper( Item item )
    {
        for ( Map.Entry<Item, Graph> entry : contents.entrySet() )
        {
            if ( entry.getValue() == item.getOwner() )
                return entry.getKey();
        }
        return null;
    }

    public Graph getContent( Item item )
    {
        return contents.get( item );
    }

    public void unwrap( Item item )
    {
        contents.remove( item );
    }
}
