package app.table.support;

/**
 * The selection state of a diagram element; a disabled selection is left alone by the actions.
 */
public class Selection
{
    private boolean enabled = true;

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled( boolean enabled )
    {
        this.enabled = enabled;
    }
}
