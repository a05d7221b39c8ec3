package app.table;

/**
 * Edits the canvas shown in its view; the view also shows the editor's magnifier lens.
 */
class Editor
{
    final HandlerEvent view;
    private final MagnifierLens lens;

    Editor( HandlerEvent view )
    {
        this.view = view;
        lens = new MagnifierLens( this, new HandlerEvent() );
        view.addDrawable( lens );
    }

    NodeBase getGraph()
    {
        return view.getGraph();
    }

    /** The lens leaves itself out when it collects the drawables it magnifies. */
    static MagnifierLens excludedDrawable( Editor editor )
    {
        return editor.lens;
    }
}
