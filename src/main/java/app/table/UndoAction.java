/*
 * Swing action labelled Undo, disabled at creation; running it calls undo on the document and then
 * updateUndoState for it.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class UndoAction extends AbstractAction
{
    private final Document document;

    UndoAction( Document document )
    {
        super( "Undo" );
        this.document = document;
        setEnabled( false );
    }

    public void actionPerformed( ActionEvent e )
    {
        document.undo();
        Document.updateUndoState( document );
    }

}
