/*
 * One double value, read by getValue and set by setValue.
 */
package app.value;

public interface Slider
{
    double getValue();

    void setValue( double value );
}
