package app.table;

import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 * The edits of a document, with the action that undoes them.
 */
class Document extends UndoManager
{
    final UndoAction undoAction = new UndoAction( this );

    public synchronized boolean addEdit( UndoableEdit edit )
    {
        boolean added = super.addEdit( edit );
        updateUndoState( this );
        return added;
    }

    /** The undo action is enabled exactly while there is an edit to undo. */
    static void updateUndoState( Document document )
    {
        document.undoAction.setEnabled( document.canUndo() );
    }
}
