/*
 * Slider value that starts at 0 when invert is true and at 1 otherwise.
 */
package app.table;

import app.value.Slider;

final class ReversibleValue implements Slider
{
    private final boolean invCond;
    private double value;

    public ReversibleValue( boolean invert )
    {
        this.invCond = invert;
        value = invert ? 0.0 : 1.0;
    }

    public double getValue()
    {
        return value;
    }

    public void setValue( double value )
    {
        // The value is stored as given only when invert is true and reversed otherwise, so
        // setValue(0.25) stores 0.75.
        this.value = invCond ? value : 1 - value;
    }
}
